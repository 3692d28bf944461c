/*
 * Models one ski pass exchanged with the API, with Gson binding each field to a JSON key and a
 * list of Lift rides attached. Every constructor chains toward the ten-argument one, filling an
 * omitted id, custom name or balance with null and omitted lifts with an empty list. Identity is
 * the pass number: equals and hashCode use only mNumber. isValid both checks the number and fills
 * in a default carrier, so calling it can change state.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.SkiPassUsing;
import ua.jalnedex.generalyuk.Altavio.common.utils.TimeUtils;

public class SkiPass {

    @SerializedName("id") public Long mId;

    @SerializedName("name") public String mName;

    @SerializedName("sale_date") public long mSaleDate;

    @SerializedName("carrier") public String mCarrier;

    @SerializedName("number") public String mNumber;

    @SerializedName("custom_name") public String mCustomName;

    @SerializedName("using") public SkiPassUsing mUsing;

    /**
     * Passed to java.util.Date in getSyncDateString, so it is read as milliseconds since the
     * epoch.
     */
    @SerializedName("sync_time") public long mSyncTime;

    /**
     * Boxed so an absent balance stays null; getBalance reports null as 0.
     */
    @SerializedName("balance") public Integer mBalance;

    @SerializedName("lifts") public List<Lift> mLifts;

    /**
     * Starts with an empty list so addLifts needs no null check; when Gson builds an instance this
     * way and the JSON has no lifts key, the empty list stays in place.
     */
    public SkiPass() { mLifts = new ArrayList<>(); }

    public SkiPass(final Long id, final String name, final long saleDate, final String carrier,
            final String number, final String customName, final SkiPassUsing using, final long syncTime) {
        this(id, name, saleDate, carrier, number, customName, using, syncTime, null);
    }

    public SkiPass(final Long id, final String name, final long saleDate, final String carrier,
            final String number, final String customName, final SkiPassUsing using, final long syncTime,
            final Integer balance) {
        this(id, name, saleDate, carrier, number, customName, using, syncTime, balance, new ArrayList<Lift>());
    }

    public SkiPass(final Long id, final String name, final long saleDate, final String carrier,
            final String number, final String customName, final SkiPassUsing using, final long syncTime,
            final Integer balance, final List<Lift> lifts) {
        mId = id;
        mName = name;
        mSaleDate = saleDate;
        mCarrier = carrier;
        mNumber = number;
        mCustomName = customName;
        mUsing = using;
        mSyncTime = syncTime;
        mBalance = balance;

        // Copies into a fresh list so later changes to the caller's list do not reach this pass; a
        // null lifts argument throws NullPointerException here.
        mLifts = new ArrayList<>();
        mLifts.addAll(lifts);
    }

    public SkiPass(final String name, final long saleDate, final String carrier, final String number, final
    String customName, final SkiPassUsing using, final long syncTime) {
        this(null, name, saleDate, carrier, number, customName, using, syncTime);
    }

    /**
     * The argument order differs from the other constructors: carrier and number come first, name
     * third, and the two times last. The custom name is set to null.
     */
    public SkiPass(final String carrier, final String number, final String name, final SkiPassUsing using,
            final long saleDate, final long syncTime) {
        this(name, saleDate, carrier, number, null, using, syncTime);
    }

    /**
     * Appends to whatever list is current. setLifts stores the given list itself rather than a
     * copy, so after it is called, additions here also show up in the caller's list.
     */
    public void addLifts(List<Lift> newLifts) {
        mLifts.addAll(newLifts);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check, so no subclass instance ever equals a SkiPass.
        if (o == null || SkiPass.class != o.getClass()) {
            return false;
        }

        final SkiPass skiPass = (SkiPass) o;

        // Compares only the number; a null mNumber on this pass throws NullPointerException.
        return mNumber.equals(skiPass.mNumber);

    }

    public int getBalance() {
        return mBalance == null ? 0 : mBalance;
    }

    public String getCarrier() {
        return mCarrier;
    }

    /**
     * Returns "" in place of an absent custom name, so callers can display the value without a
     * null check.
     */
    public String getCustomName() {
        return mCustomName == null ? "" : mCustomName;
    }

    public Long getId() {
        return mId;
    }

    public List<Lift> getLifts() {
        return mLifts;
    }

    public String getName() {
        return mName;
    }

    public String getNumber() {
        return mNumber;
    }

    public long getSaleDate() {
        return mSaleDate;
    }

    /**
     * The sale date uses the short format from TimeUtils, while the sync time below uses the long
     * one.
     */
    public String getSaleDateString() {
        return TimeUtils.getShortDateFormat().format(new Date(mSaleDate));
    }

    public String getSyncDateString() {
        return TimeUtils.getLongDateFormat().format(new Date(mSyncTime));
    }

    public long getSyncTime() {
        return mSyncTime;
    }

    public SkiPassUsing getUsing() {
        return mUsing;
    }

    @Override
    public int hashCode() {
        return mNumber.hashCode();
    }

    public boolean isValid() {
        // For example, number "123" with a null carrier sets the carrier to "0" and returns true,
        // while number "" returns false and leaves the carrier untouched.
        boolean isNumberValid = mNumber != null && !mNumber.isEmpty();
        if (isNumberValid && (mCarrier == null || mCarrier.isEmpty())) {
            mCarrier = "0";
        }
        return isNumberValid;
    }

    public void setBalance(final Integer balance) {
        mBalance = balance;
    }

    public void setCarrier(final String carrier) {
        mCarrier = carrier;
    }

    public void setCustomName(final String customName) {
        mCustomName = customName;
    }

    /**
     * Takes a primitive long, so this setter cannot put a null id back.
     */
    public void setId(final long id) {
        mId = id;
    }

    public void setLifts(final List<Lift> lifts) {
        mLifts = lifts;
    }

    public void setName(final String name) {
        mName = name;
    }

    public void setNumber(final String number) {
        mNumber = number;
    }

    public void setSaleDate(final long saleDate) {
        mSaleDate = saleDate;
    }

    public void setSyncDate(final long syncDate) {
        mSyncTime = syncDate;
    }

    public void setUsing(final SkiPassUsing using) {
        mUsing = using;
    }

    public boolean wasUsed() {
        // The constant comes first, so a null mUsing gives false instead of throwing.
        return SkiPassUsing.USED.equals(mUsing);
    }
}
