/*
 * Holds the statistics of a single day: the base totals plus the day's own timestamp, with start
 * and end rendered as clock times instead of dates.
 */
package ua.jalnedex.generalyuk.Altavio.data.entity;

import app.model.VisitRecord;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.enums.StatType;

public class DayStatInfo extends StatInfo {
    /**
     * Timestamp in milliseconds identifying the day; it drives the label and the weekday, not the
     * start and end times.
     */
    public final long mDay;

    public DayStatInfo(long startTime, long endTime, long skiingTime, long betweenDownhills,
                       int downhills, List<VisitRecord> liftList, long day) {
        super(StatType.DAY, startTime, endTime, skiingTime, betweenDownhills, downhills, liftList);
        mDay = day;
    }

    @Override
    public String getLabel() {
        return AppUtils.formatDate(mDay);
    }

    @Override
    public String formatStartTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(mStartTime));
    }

    @Override
    public String formatEndTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(mEndTime));
    }

    public String getDayOfWeek() {
        // Full weekday name in the default locale.
        return new SimpleDateFormat("EEEE").format(new Date(mDay));
    }
}
