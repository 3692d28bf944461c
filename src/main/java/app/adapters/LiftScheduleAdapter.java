/*
 * Lift schedule list that uses ScheduleAdapter's row binding unchanged and adds no bindSchedule
 * hook of its own.
 */
package app.adapters;

import android.content.Context;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;

public class LiftScheduleAdapter extends ScheduleAdapter<LiftSchedule> {

    public LiftScheduleAdapter(Context context, List<LiftSchedule> schedules) {
        super(context, schedules);
    }
}
