/*
 * Season-style statistics tagged as OVERALL, covering the whole recorded span.
 */
package ua.jalnedex.generalyuk.Altavio.data.entity;

import app.model.VisitRecord;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.enums.StatType;

public class OverallStatInfo extends SeasonStatInfo {

    public OverallStatInfo(long startTime, long endTime, long skiingTime, long betweenDownhills,
                           int downhills, List<VisitRecord> liftList, int daysCount, float dayDownhills) {
        super(StatType.OVERALL, startTime, endTime, skiingTime, betweenDownhills, downhills, liftList, daysCount, dayDownhills);
    }

    @Override
    public String getLabel() {
        // Returns an empty label because the overall entry names no period, so callers get ""
        // rather than null.
        return "";
    }
}
