/*
 * Statistics over several days: adds the number of days and the average downhills per day to the
 * base totals, and shows start and end as dates. The month and overall variants reuse it with
 * their own type.
 */
package ua.jalnedex.generalyuk.Altavio.data.entity;

import app.model.VisitRecord;

import app.util.AppUtils;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.enums.StatType;

public class SeasonStatInfo extends StatInfo {
    public final int mDaysCount;
    public final float mDayDownhills;

    public SeasonStatInfo(StatType statType, long startTime, long endTime, long skiingTime, long betweenDownhills,
                          int downhills, List<VisitRecord> liftList, int daysCount, float dayDownhills) {
        super(statType, startTime, endTime, skiingTime, betweenDownhills, downhills, liftList);
        mDaysCount = daysCount;
        mDayDownhills = dayDownhills;
    }

    @Override
    public String getLabel() {
        // The season spans two years, so if getSeason returns 2019 the label is "2019-2020".
        int startYear = AppUtils.getSeason(mStartTime);
        return String.valueOf(startYear) + "-" + String.valueOf(startYear+1);
    }

    @Override
    public String formatStartTime() {
        // Shows dates rather than clock times because a season covers many days.
        return AppUtils.formatDate(mStartTime);
    }

    @Override
    public String formatEndTime() {
        return AppUtils.formatDate(mEndTime);
    }

    public int getDaysCount() {
        return mDaysCount;
    }

    public float getDayDownhills() {
        return mDayDownhills;
    }
}
