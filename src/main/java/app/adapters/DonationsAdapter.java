/*
 * Binds donation items to list rows. The constructor builds a map from each item id to an icon
 * drawable by pairing two resource arrays index by index, and getView fills a recycled row with
 * the item's title, price and that icon. Rows are inflated once, and their child views are cached
 * in a holder stored as the view tag, so later binds only set values.
 */
package app.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.jalnedex.generalyuk.Altavio.R;

public class DonationsAdapter extends ItemArrayAdapter<c.a.a.a.j_2> {

    /**
     * Filled once in the constructor. Keys are the strings from donation_items_ids, and each value
     * is the resource id at the same index of donate_icons_ids. A repeated item id keeps the icon
     * of its last index.
     */
    public final Map<String, Integer> iconsById;

    public DonationsAdapter(Context context, List<c.a.a.a.j_2> objects) {
        super(context, objects);
        this.iconsById = new HashMap<>();

        TypedArray iconIds = context.getResources().obtainTypedArray(R.array.donate_icons_ids);
        String[] itemIds = context.getResources().getStringArray(R.array.donation_items_ids);
        for (int i = 0 ; i < itemIds.length; i++) {
            // getResourceId(i, -1) yields -1 for an entry that holds no resource reference.
            iconsById.put(itemIds[i], iconIds.getResourceId(i, -1));
        }
        // recycle() releases the TypedArray, so it has to come after the loop and the array can't
        // be read afterwards.
        iconIds.recycle();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.donations_item_row, parent, false);

            DonationViewHolder viewHolder = new DonationViewHolder(); // view lookup cache stored in tag
            viewHolder.titleView = convertView.findViewById(R.id.donation_item_title);
            viewHolder.priceView = convertView.findViewById(R.id.donation_item_price);
            viewHolder.iconView = convertView.findViewById(R.id.donation_icon);

            convertView.setTag(viewHolder);
        }

        DonationViewHolder viewHolder = (DonationViewHolder) convertView.getTag();
        c.a.a.a.j_2 item =  getItem(position);

        // The lazy regex drops every space followed by a parenthesised group. For example, "Coffee
        // (Premium)" becomes "Coffee", and "A (x) B (y)" becomes "A B".
        viewHolder.titleView.setText(item.b.optString("title").replaceAll(" \\(.*?\\)", ""));
        viewHolder.priceView.setText(item.b.optString("price"));
        // The icon is looked up in the constructor's map by the value of a(). The MULTIPLY filter
        // then tints the drawable with the blue color.
        viewHolder.iconView.setImageResource(iconsById.get(item.a()));
        viewHolder.iconView.setColorFilter(getContext().getResources().getColor(R.color.material_blue_700),
                PorterDuff.Mode.MULTIPLY);

        return convertView;
    }

    public class DonationViewHolder {
        public TextView titleView;
        public TextView priceView;
        public ImageView iconView;
    }
}
