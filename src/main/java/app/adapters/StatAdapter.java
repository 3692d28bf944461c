/*
 * Lists visit records as a label and a count per row, highlighting the count for flagged records.
 * Rows are inflated once and their views cached in a holder in the view tag.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;

import app.model.VisitRecord;

public class StatAdapter extends ItemArrayAdapter<VisitRecord> {

    /**
     * Captured from the first bound count view, before this adapter restyles any row, and shared
     * by all rows. Restyling always starts from this typeface, so NORMAL can undo an earlier BOLD
     * on a recycled view.
     */
    public Typeface typeface;

    public StatAdapter(Context context, List<VisitRecord> objects) {
        super(context, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.stat_custom_row, parent, false);

            StatViewHolder viewHolder = new StatViewHolder(); // view lookup cache stored in tag
            viewHolder.nameView = convertView.findViewById(R.id.stat_lift_name);
            viewHolder.countView = convertView.findViewById(R.id.stat_lift_count);

            convertView.setTag(viewHolder);
        }

        StatViewHolder viewHolder = (StatViewHolder) convertView.getTag();

        // Active records show the short multilift label, a space and the label; other records show
        // the label alone.
        viewHolder.nameView.setText(getItem(position).active ? getContext().getString(R.string.multilift_short) + " " + this.getItem(position).label : this.getItem(position).label);
        viewHolder.countView.setText(String.valueOf(this.getItem(position).count));
        if (typeface == null) typeface = viewHolder.countView.getTypeface();
        // Both branches set the color and the style, because a recycled row may still hold the
        // other state.
        if (this.getItem(position).flagged) {
            viewHolder.countView.setTextColor(getContext().getResources().getColor(R.color.material_green_A700));
            viewHolder.countView.setTypeface(typeface, Typeface.BOLD);
        } else {
            viewHolder.countView.setTextColor(getContext().getResources().getColor(R.color.material_blue_900));
            viewHolder.countView.setTypeface(typeface, Typeface.NORMAL);
        }

        return convertView;
    }

    public class StatViewHolder {
        public TextView nameView;
        public TextView countView;
    }
}
