/*
 * Carries the descriptive fields shared by lift and trail schedule entries, bound to JSON keys
 * through Gson SerializedName. Identity rests on the name alone: equals and hashCode use only
 * mName, and isValid reports whether that name is present and non-empty.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity;

import com.google.gson.annotations.SerializedName;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Status;

public class Schedule {

    @SerializedName("id") public Long mId;

    @SerializedName("name") public String mName;

    /**
     * Heights and length are boxed so a missing JSON value stays null; their getters turn null
     * into 0.
     */
    @SerializedName("top") public Integer mTopHeight;

    @SerializedName("bottom") public Integer mBottomHeight;

    @SerializedName("length") public Integer mLength;

    @SerializedName("launch_date") public String mLaunchDate;

    @SerializedName("status") public Status mStatus;

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Schedule schedule = (Schedule) o;

        // A null name on this entry throws NullPointerException here, so entries that fail isValid
        // cannot be compared.
        return mName.equals(schedule.mName);
    }

    public int getBottomHeight() {
        return mBottomHeight == null ? 0 : mBottomHeight;
    }

    public Long getId() {
        return mId;
    }

    public String getLaunchDate() {
        return mLaunchDate;
    }

    public int getLength() {
        return mLength == null ? 0 : mLength;
    }

    public String getName() {
        return mName;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getTopHeight() {
        return mTopHeight == null ? 0 : mTopHeight;
    }

    @Override
    public int hashCode() {
        return mName.hashCode();
    }

    /**
     * For example, a null name or "" gives false, and "A1" gives true.
     */
    public boolean isValid() {
        return mName != null && !mName.isEmpty();
    }

    public void setBottomHeight(final Integer bottomHeight) {
        mBottomHeight = bottomHeight;
    }

    public void setId(final Long id) {
        mId = id;
    }

    public void setLaunchDate(final String launchDate) {
        mLaunchDate = launchDate;
    }

    public void setLength(final Integer length) {
        mLength = length;
    }

    public void setName(final String name) {
        mName = name;
    }

    public void setStatus(final Status status) {
        mStatus = status;
    }

    public void setTopHeight(final Integer topHeight) {
        mTopHeight = topHeight;
    }
}
