/*
 * Adds a lift type, read from the lift_type key, to the common schedule fields. Equality still
 * rests only on the inherited name.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity;

import com.google.gson.annotations.SerializedName;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftType;

public class LiftSchedule extends Schedule {
    @SerializedName("lift_type") public LiftType mLiftType;

    public LiftType getLiftType() {
        return mLiftType;
    }

    public void setLiftType(LiftType liftType) {
        mLiftType = liftType;
    }
}
