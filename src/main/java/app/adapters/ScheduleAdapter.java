/*
 * Binds schedule entries (name, optional launch date and a status color) into reused card rows,
 * then hands each row to bindSchedule so subclasses can add type-specific styling. The holder
 * cached in the view tag on first inflation keeps view lookups to once per row view.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Schedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Status;

public abstract class ScheduleAdapter<T extends Schedule> extends ItemArrayAdapter<T> {

    public ScheduleAdapter(Context context, List<T> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.trails_forecast_custom_row, parent, false);

            ScheduleViewHolder viewHolder = new ScheduleViewHolder(); // view lookup cache stored in tag
            viewHolder.nameView = convertView.findViewById(R.id.trails_forecast_table_trail_list);
            viewHolder.launchDateView = convertView.findViewById(R.id.trails_forecast_table_launchdate_list);
            ImageView lampView = convertView.findViewById(R.id.lamp_img);
            viewHolder.container = convertView.findViewById(R.id.trails_forecast_layout_main);

            convertView.setTag(viewHolder);
            // Elevation is set only when the row is inflated, and recycled rows keep it.
            ViewCompat.setElevation(convertView, getContext().getResources().getDimension(R.dimen.cards_elevation));
        }

        ScheduleViewHolder viewHolder = (ScheduleViewHolder) convertView.getTag();
        final Schedule schedule =  getItem(position);

        viewHolder.nameView.setText(schedule.getName());

        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state. An empty or null date hides the view.
        if (TextUtils.isEmpty(schedule.getLaunchDate())) {
            viewHolder.launchDateView.setVisibility(View.GONE);
        } else {
            viewHolder.launchDateView.setVisibility(View.VISIBLE);
            viewHolder.launchDateView.setText(schedule.getLaunchDate());
        }

        // The background is chosen by priority: OPEN status is green whatever the date; otherwise
        // a launch date gives yellow; with neither, the row is gray. So a closed entry that has a
        // launch date shows yellow.
        if (Status.OPEN.equals(schedule.getStatus())) {
            viewHolder.container.setBackgroundResource(R.drawable.grid_item_green_selector);
        } else if (!TextUtils.isEmpty(schedule.getLaunchDate())) {
            viewHolder.container.setBackgroundResource(R.drawable.grid_item_yellow_selector);
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.grid_item_gray_selector);
        }

        // Called last, so a subclass hook sees a fully bound row and its changes win. The
        // unchecked cast holds because items come from this adapter's list of T.
        bindSchedule((T) schedule, viewHolder);

        return convertView;
    }

    /**
     * The default does nothing; subclasses override it to style rows by schedule type.
     */
    public void bindSchedule(T schedule, ScheduleViewHolder holder) {}

    public class ScheduleViewHolder {
        public TextView nameView;
        public TextView launchDateView;
        public RelativeLayout container;
    }
}
