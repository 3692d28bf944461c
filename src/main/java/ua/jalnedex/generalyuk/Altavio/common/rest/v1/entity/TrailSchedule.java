/*
 * Extends the common schedule fields with a trail type read from the trail_type key. Equality
 * still rests on the inherited name only.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity;

import com.google.gson.annotations.SerializedName;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.TrailType;

public class TrailSchedule extends Schedule {
    @SerializedName("trail_type") public TrailType mTrailType;

    public TrailType getTrailType() {
        return mTrailType;
    }

    public void setTrailType(TrailType trailType) {
        mTrailType = trailType;
    }
}
