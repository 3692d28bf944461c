/*
 * Base for statistics over a period. It stores the period type, the start and end timestamps, the
 * skiing time, the time between downhills, the downhill count and the visited lifts. Each subclass
 * supplies the label and the start/end formatting, and entries sort by start time.
 */
package ua.jalnedex.generalyuk.Altavio.data.entity;

import android.content.Context;

import app.util.AppUtils;

import app.model.VisitRecord;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.enums.StatType;
import ua.jalnedex.generalyuk.Altavio.interfaces.GsonSerializable;

public abstract class StatInfo implements Comparable<StatInfo>, GsonSerializable {
    public final StatType mStatType;
    public final long mStartTime;
    public final long mEndTime;
    public final long mSkiingTime;
    public final long mBetweenDownhills;
    /**
     * Unlike the fields above, the downhill count and the lift list are not final and may be
     * reassigned after construction.
     */
    public int mDownhills;
    public List<VisitRecord> mLiftList;

    public StatInfo(StatType statType, long startTime, long endTime, long skiingTime,
                    long betweenDownhills, int downhills, List<VisitRecord> liftList) {
        mStatType = statType;
        mEndTime = endTime;
        mStartTime = startTime;
        mSkiingTime = skiingTime;
        mBetweenDownhills = betweenDownhills;
        mDownhills = downhills;
        mLiftList = liftList;
    }

    public StatType getStatType() {
        return mStatType;
    }

    public abstract String getLabel();

    public abstract String formatStartTime();

    public abstract String formatEndTime();

    public List<VisitRecord> getLiftList() {
        return mLiftList;
    }

    public int getDownhills() {
        return mDownhills;
    }

    public String formatSkiingTime(Context context) {
        return AppUtils.formatDuration(mSkiingTime, context);
    }

    public String formatBetweenDownhills(Context context) {
        return AppUtils.formatDuration(mBetweenDownhills, context);
    }

    public long getBetweenDownhills() {
        return mBetweenDownhills;
    }

    @Override
    public int compareTo(StatInfo o) {
        // Boxing into Long lets compareTo order by start time without the overflow risk of
        // subtraction; an entry starting at 1000 sorts before one at 2000.
        Long l1 = mStartTime;
        return l1.compareTo(o.mStartTime);
    }
}
