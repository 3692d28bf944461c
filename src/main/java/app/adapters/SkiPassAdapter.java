/*
 * Lists ski passes as cards, kept sorted by a comparator built from the sort mode saved in
 * AppSettings. The mode is read in the constructor and changed through setSortOrder, which saves
 * it and triggers notifyDataSetChanged. The overridden notifyDataSetChanged re-sorts the list
 * before every refresh, so each change routed through it appears in the current order. getView
 * colors each card by whether the pass was used and by its balance.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

import app.settings.AppSettings;
import app.sort.SortMode;
import app.util.AppUtils;

public class SkiPassAdapter extends ItemArrayAdapter<SkiPass> {

    /**
     * Read by the notifyDataSetChanged override on every refresh, so it has to hold a value before
     * the first sort.
     */
    public SortMode sortOrder;

    public class SkiPassViewHolder {
        public TextView nameView;
        public TextView numberView;
        public TextView saleDateView;
        public TextView typeView;
        public TextView minBalanceView;
        public TextView unusedTextView;
        public LinearLayout usedLayout;
    }

    public SkiPassAdapter(Context context, List<SkiPass> objects) {
        super(context, objects);
        // Assigned before sort because ArrayAdapter.sort, with notify-on-change still on, calls
        // the overridden notifyDataSetChanged, which reads this field.
        this.sortOrder = AppSettings.instance.getSortType();

        sort(AppUtils.createLiftComparator(sortOrder));
    }

    public void setSortOrder(SortMode sortOrder) {
        // Saved first so that a newly built adapter starts in the same mode; notifyDataSetChanged
        // then re-sorts with the new field value.
        AppSettings.instance.setSortType(sortOrder);
        this.sortOrder = sortOrder;

        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.skipass_list_item_row, parent, false);

            SkiPassViewHolder viewHolder = new SkiPassViewHolder(); // view lookup cache stored in tag
            viewHolder.nameView = convertView.findViewById(R.id.skipass_name);
            viewHolder.numberView = convertView.findViewById(R.id.item_skipass_number);
            viewHolder.saleDateView = convertView.findViewById(R.id.skipass_sale_date);
            viewHolder.typeView = convertView.findViewById(R.id.skipass_type);
            viewHolder.minBalanceView = convertView.findViewById(R.id.ski_pass_min_balance);
            viewHolder.unusedTextView = convertView.findViewById(R.id.ski_pass_unused_text);
            viewHolder.usedLayout = convertView.findViewById(R.id.ski_pass_used_layout);

            convertView.setTag(viewHolder);
            ViewCompat.setElevation(convertView, getContext().getResources().getDimension(R.dimen.cards_elevation));
        }

        SkiPassViewHolder viewHolder = (SkiPassViewHolder) convertView.getTag();
        SkiPass skipass = getItem(position);

        // An empty or null custom name falls back to the pass name, which the type view shows as
        // well.
        viewHolder.nameView.setText(TextUtils.isEmpty(skipass.getCustomName()) ? skipass.getName() : skipass.getCustomName());
        viewHolder.numberView.setText(skipass.getNumber());
        viewHolder.saleDateView.setText(skipass.getSaleDateString());
        viewHolder.typeView.setText(skipass.getName());
        // The used layout and the unused text always take opposite visibility.
        viewHolder.usedLayout.setVisibility(skipass.wasUsed() ? View.VISIBLE : View.GONE);
        viewHolder.unusedTextView.setVisibility(skipass.wasUsed() ? View.GONE : View.VISIBLE);

        // Only used passes get their balance written. The card color that follows is green for an
        // unused pass, red for a used pass whose balance is exactly 0, and yellow for a used pass
        // with any other balance.
        if (skipass.wasUsed())
            viewHolder.minBalanceView.setText(String.valueOf(skipass.getBalance()));

        //setting color depending on pass state
        convertView.setBackgroundResource(!skipass.wasUsed() ? R.drawable.grid_item_green_selector :
                (skipass.getBalance() == 0 ? R.drawable.grid_item_red_selector :
                        R.drawable.grid_item_yellow_selector));

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Notify-on-change is switched off first because ArrayAdapter.sort would otherwise call
        // notifyDataSetChanged, reaching this override again and recursing without end.
        // super.notifyDataSetChanged turns notify-on-change back on.
        this.setNotifyOnChange(false);
        sort(AppUtils.createLiftComparator(sortOrder));
        super.notifyDataSetChanged();
    }
}
