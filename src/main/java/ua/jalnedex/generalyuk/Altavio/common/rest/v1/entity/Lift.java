/*
 * Holds one lift ride recorded for a ski pass. Gson's SerializedName binds each field to a JSON
 * key, and getStringDate formats the ride time for display. Both constructors store values as
 * given, with the shorter one fixing the id at null.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;
import ua.jalnedex.generalyuk.Altavio.common.utils.TimeUtils;

public class Lift {

    /**
     * Boxed Long so the id can be absent; the six-argument constructor and setId(null) leave it
     * null.
     */
    @SerializedName("id") public Long mId;

    @SerializedName("skipass_number") public String mSkipassNumber;

    @SerializedName("lift_number") public String mLiftNumber;

    /**
     * Passed straight to java.util.Date in getStringDate, so it is read as milliseconds since the
     * epoch.
     */
    @SerializedName("time") public long mTime;

    @SerializedName("downhill") public long mDownhill;

    @SerializedName("balance") public long mBalance;

    /**
     * Gson fills this from the subtype key; a value it cannot match to a LiftSubtype constant
     * leaves the field null.
     */
    @SerializedName("subtype") public LiftSubtype mLiftSubtype;

    /**
     * Delegates to the full constructor with a null id; every other argument is stored unchanged.
     */
    public Lift(final String skipassNumber, final String liftNumber, final long time, final long downhill,
            long balance, final LiftSubtype liftSubtype) {
        this(null, skipassNumber, liftNumber, time, downhill, balance, liftSubtype);
    }

    /**
     * Copies each argument into its field with no checks, so null strings or a null subtype are
     * kept as they are.
     */
    public Lift(final Long id, final String skipassNumber, final String liftNumber, final long time,
            final long downhill, final long balance, final LiftSubtype liftSubtype) {
        mId = id;
        mSkipassNumber = skipassNumber;
        mLiftNumber = liftNumber;
        mTime = time;
        mDownhill = downhill;
        mBalance = balance;
        mLiftSubtype = liftSubtype;
    }

    public long getBalance() {
        return mBalance;
    }

    public long getDownhill() {
        return mDownhill;
    }

    public Long getId() {
        return mId;
    }

    public String getLiftNumber() {
        return mLiftNumber;
    }

    public LiftSubtype getLiftSubtype() {
        return mLiftSubtype;
    }

    public String getSkipassNumber() {
        return mSkipassNumber;
    }

    /**
     * Formats mTime with the shared long date format from TimeUtils; for example, mTime of 0
     * yields the epoch start rendered in that format.
     */
    public String getStringDate() {
        return TimeUtils.getLongDateFormat().format(new Date(mTime));
    }

    public long getTime() {
        return mTime;
    }

    public void setBalance(final long balance) {
        mBalance = balance;
    }

    public void setDownhill(final long downhill) {
        mDownhill = downhill;
    }

    public void setId(final Long id) {
        mId = id;
    }

    public void setLiftNumber(final String liftNumber) {
        mLiftNumber = liftNumber;
    }

    public void setLiftSubtype(final LiftSubtype liftSubtype) {
        mLiftSubtype = liftSubtype;
    }

    public void setSkipassNumber(final String skipassNumber) {
        mSkipassNumber = skipassNumber;
    }

    public void setTime(final long time) {
        mTime = time;
    }
}
