/*
 * Season-style statistics tagged as MONTH, keeping the day count and per-day downhills but
 * labelled by month instead of by season.
 */
package ua.jalnedex.generalyuk.Altavio.data.entity;

import app.model.VisitRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.enums.StatType;

public class MonthStatInfo extends SeasonStatInfo {

    public MonthStatInfo(long startTime, long endTime, long skiingTime, long betweenDownhills,
                         int downhills, List<VisitRecord> liftList, int daysCount, float dayDownhills) {
        super(StatType.MONTH, startTime, endTime, skiingTime, betweenDownhills, downhills, liftList, daysCount, dayDownhills);
    }

    @Override
    public String getLabel() {
        // Stand-alone month name and four-digit year taken from the start time, for example "March
        // 2020" in an English locale.
        return new SimpleDateFormat("LLLL yyyy").format(new Date(mStartTime));
    }
}
