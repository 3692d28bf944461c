/*
 * Shows one row per lift record, with number, date, downhill and balance columns. Rows are
 * inflated on first use and their text views cached in a holder in the view tag, so recycled rows
 * are only refilled.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;

public class LiftAdapter extends ItemArrayAdapter<Lift> {

    public LiftAdapter(Context context, List<Lift> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot is false because the list adds the row to its parent itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.skipass_info_custom_row, parent, false);

            LiftViewHolder viewHolder = new LiftViewHolder(); // view lookup cache stored in tag
            viewHolder.liftsView = convertView.findViewById(R.id.ticket_info_lift_table_lifts);
            viewHolder.dateView = convertView.findViewById(R.id.ticket_info_lift_table_date);
            viewHolder.downhillView = convertView.findViewById(R.id.ticket_info_lift_table_downhill);
            viewHolder.balanceView = convertView.findViewById(R.id.ticket_info_lift_table_balance);

            convertView.setTag(viewHolder);
        }

        LiftViewHolder viewHolder = (LiftViewHolder) convertView.getTag();

        // A MULTILIFT lift shows the short multilift label, a space and its number; for number 5
        // that gives "<label> 5". Any other subtype shows the number alone.
        viewHolder.liftsView.setText(getItem(position).getLiftSubtype().equals(LiftSubtype.MULTILIFT) ?
                getContext().getString(R.string.multilift_short)
                        + " " + getItem(position).getLiftNumber()
                : getItem(position).getLiftNumber());

        viewHolder.dateView.setText(getItem(position).getStringDate());
        // The numbers are turned into strings first, because an int passed straight to setText
        // would be taken as a string resource id.
        viewHolder.downhillView.setText(String.valueOf(getItem(position).getDownhill()));
        viewHolder.balanceView.setText(String.valueOf(getItem(position).getBalance()));

        return convertView;
    }

    public class LiftViewHolder {
        public TextView liftsView;
        public TextView dateView;
        public TextView downhillView;
        public TextView balanceView;
    }
}
