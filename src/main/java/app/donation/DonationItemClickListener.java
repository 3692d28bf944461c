/*
 * Forwards a tap on a row of the donations list to DonationsFragment.purchaseItem, using the
 * tapped row's position.
 */
package app.donation;

import android.view.View;
import android.widget.AdapterView;

public final class DonationItemClickListener implements AdapterView.OnItemClickListener {
    public final DonationsFragment fragment;

    public DonationItemClickListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is an index into the fragment's adapterList, the list the adapter displays.
        this.fragment.purchaseItem(position);
    }
}
