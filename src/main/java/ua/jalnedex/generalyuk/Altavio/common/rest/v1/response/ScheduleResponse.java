/*
 * Holds lift and trail schedules, serialized under "lifts" and "trails". Both lists are created in
 * the no-arg constructor, which Gson also uses, so a key missing from the JSON leaves an empty
 * list rather than null.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;

public class ScheduleResponse implements Response {
    @SerializedName("lifts")
    public List<LiftSchedule> mLiftSchedules;

    @SerializedName("trails")
    public List<TrailSchedule> mTrailSchedules;

    public ScheduleResponse() {
        mLiftSchedules = new ArrayList<>();
        mTrailSchedules = new ArrayList<>();
    }

    public void addLiftSchedule(LiftSchedule liftSchedule) {
        mLiftSchedules.add(liftSchedule);
    }

    public void addTrailSchedule(TrailSchedule trailSchedule) {
        mTrailSchedules.add(trailSchedule);
    }

    public List<LiftSchedule> getLiftSchedules() {
        return mLiftSchedules;
    }

    public List<TrailSchedule> getTrailSchedules() {
        return mTrailSchedules;
    }

    /**
     * hasData needs either list to be non-empty, whereas isValid below needs both; one lift and no
     * trails gives true here and false there.
     */
    public boolean hasData() {
        return (!mLiftSchedules.isEmpty()) || (!mTrailSchedules.isEmpty());
    }

    public boolean isValid() {
        return (!mLiftSchedules.isEmpty()) && (!mTrailSchedules.isEmpty());
    }
}
