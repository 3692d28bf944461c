/*
 * Shows the donation items and reacts to purchases. It is the billing callback of
 * DonationsFragment. When billing is ready, onBillingReady asks for details of the fragment's item
 * ids and stores them in skuDetails. onPurchasesUpdated rebuilds purchasedIds. Either path ends in
 * DonationsFragment.updateList, which needs both loads to have finished. The exception is when the
 * purchase started from the list shows up among the purchased ids. Then the ad-free flag is set, a
 * thanks snackbar is shown and the dialog is dismissed instead.
 */
package app.donation;

import android.app.Activity;

import billing.flow.BillingHost;
import billing.flow.SkuDetailsTask;
import app.settings.AppSettings;

import c.a.a.a.h_2;
import c.a.a.a.j_2;
import c.a.a.a.k;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import kotlin.reflect.KProperty;

public final class DonationBillingListener implements BillingHost.PassListCallback {
    public final DonationsFragment fragment;

    public DonationBillingListener(DonationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBillingReady() {
        DonationsFragment owner = this.fragment;
        // billingManager is assigned only in onCreateDialog(), and that method passes this
        // listener to the BillingHost it builds, so the host normally exists by the time it calls
        // back here.
        BillingHost billing = owner.billingManager;
        if (billing == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        Lazy skuListDelegate = owner.skuList$delegate;
        KProperty property = DonationsFragment.PROPERTIES[0];
        // The first read runs the fragment's lazy initializer, which loads the id array from
        // resources.
        List skuList = (List) skuListDelegate.getValue();
        k callback = new k() {
            @Override
            public final void a(int responseCode, List<j_2> skuDetailsList) {
                // Only a response code of 0 replaces the stored details. Any other code leaves
                // skuDetails and skuListLoaded as they were, so the list stays unfiltered and
                // unloaded.
                if (responseCode == 0) {
                    fragment.skuDetails.clear();
                    fragment.skuDetails.addAll(skuDetailsList);
                    fragment.skuListLoaded = true;
                    // This only repaints if purchases have also been loaded, because updateList
                    // checks both flags.
                    DonationsFragment.updateList(fragment);
                }
            }
        };
        if (skuList == null) {
            Intrinsics.checkNotNullParameter(skuList, "skuList");
            throw null;
        }
        Runnable task = new SkuDetailsTask(billing, skuList, "inapp", callback);
        // Runs the query at once on a ready host and otherwise hands it to runWhenReady to start
        // later.
        if (billing.ready) {
            task.run();
        } else {
            billing.runWhenReady(task);
        }
    }

    @Override
    public void onPurchasesUpdated(List<? extends h_2> purchases) {
        if (purchases == null) {
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            throw null;
        }
        // The stored ids are cleared and refilled on each call, so they mirror only the latest
        // list passed in.
        this.fragment.purchasedIds.clear();
        ArrayList<String> purchasedIds = this.fragment.purchasedIds;
        Collection productIds = new ArrayList<>(purchases.size());
        Iterator<? extends h_2> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            // Collects the productId string of each purchase from its c_4 field.
            productIds.add(iterator.next().c_4.optString("productId"));
        }
        purchasedIds.addAll(productIds);
        DonationsFragment owner = this.fragment;
        owner.purchasesLoaded = true;
        Collection ids = owner.purchasedIds;
        String pendingSkuId = owner.pendingSkuId;
        if (ids == null) {
            Intrinsics.checkNotNullParameter(ids, "$this$contains");
            throw null;
        }
        // The id stored by purchaseItem() is matched against the fresh ids. For example, if
        // pendingSkuId is "a" and the ids are ["a", "b"], the thanks branch runs and updateList is
        // skipped.
        if (ids.contains(pendingSkuId)) {
            AppSettings.instance.setAdFreePurchased(true);
            DonationsFragment dialog = this.fragment;
            String thanks = dialog.getString(R.string.donations__thanks_dialog);
            Intrinsics.checkNotNullExpressionValue(thanks, "getString(R.string.donations__thanks_dialog)");
            Activity activity = dialog.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Snackbar.make(activity.findViewById(R.id.fragment_container), thanks, Snackbar.LENGTH_LONG).show();
            dialog.dismissInternal(false, false);
            // Clearing the pending id keeps a later purchase update from repeating the thanks path
            // for the same item.
            this.fragment.pendingSkuId = null;
        } else {
            DonationsFragment.updateList(this.fragment);
        }
    }
}
