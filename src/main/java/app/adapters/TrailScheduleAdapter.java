/*
 * Trail schedule list that extends ScheduleAdapter's row binding by coloring each trail name by
 * difficulty.
 */
package app.adapters;

import android.content.Context;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Schedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.TrailType;

public class TrailScheduleAdapter extends ScheduleAdapter {

    public TrailScheduleAdapter(Context context, List objects) {
        super(context, objects);
    }

    @Override
    public void bindSchedule(Schedule schedule, ScheduleViewHolder holder) {
        // Runs on every bind after ScheduleAdapter has set the name, so a recycled row always gets
        // the color of its current trail. The cast requires every item to be a TrailSchedule.
        // EASY, MEDIUM and HARD map to their own colors, and any other type maps to grey.
        TrailType type = ((TrailSchedule) schedule).getTrailType();
        if (type.equals(TrailType.EASY)) {
            holder.nameView.setTextColor(getContext().getResources().getColor(R.color.trail_easy));
        } else if (type.equals(TrailType.MEDIUM)) {
            holder.nameView.setTextColor(getContext().getResources().getColor(R.color.trail_medium));
        } else if (type.equals(TrailType.HARD)) {
            holder.nameView.setTextColor(getContext().getResources().getColor(R.color.trail_hard));
        } else {
            holder.nameView.setTextColor(getContext().getResources().getColor(R.color.material_grey_0));
        }
    }
}
