/*
 * Provides the donation dialog fragment. onCreateDialog builds the window and the list, then
 * creates the BillingHost with a DonationBillingListener. That listener fills skuDetails and
 * purchasedIds and sets the two loaded flags. updateList copies into adapterList the details whose
 * ids are not yet purchased. A tap calls purchaseItem, which records pendingSkuId and starts the
 * purchase flow. The listener later checks that id against the purchases. The skuList and adapter
 * values are built lazily on first use.
 */
package app.donation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import app.adapters.DonationsAdapter;
import billing.flow.BillingHost;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Donation dialog: lists the in-app items that are not yet purchased and starts a purchase when
 * one is tapped. The BillingHost exists only after onCreateDialog() has built the dialog.
 */
public final class DonationsFragment extends DialogFragment {

    /**
     * Property references in declaration order. Index 0 is skuList, the one
     * DonationBillingListener reads alongside the lazy delegate.
     */
    public static final KProperty[] PROPERTIES;
    public static final Companion COMPANION;
    /**
     * Holds the ids of the items offered, read from the donation_items_ids array.
     */
    public final kotlin.Lazy skuList$delegate;
    /**
     * The rows the adapter shows. updateList rewrites it, and purchaseItem indexes it by list
     * position.
     */
    public final ArrayList<c.a.a.a.j_2> adapterList;
    /**
     * Every detail returned by the last successful query, including items already bought.
     */
    public final ArrayList<c.a.a.a.j_2> skuDetails;
    public final ArrayList<String> purchasedIds;
    /**
     * Set true after a successful details query. updateList filters only once this and
     * purchasesLoaded are both true.
     */
    public boolean skuListLoaded;
    public final kotlin.Lazy adapter$delegate;
    public boolean purchasesLoaded;
    /**
     * Id of the item whose purchase was last started. It is cleared once that id appears in a
     * purchase update.
     */
    public String pendingSkuId;
    public ListView donationsList;
    public BillingHost billingManager;
    /**
     * Only cleared in onDestroyView. Nothing shown here fills it.
     */
    public HashMap viewCache;

    static {
        // Two slots, matching the two lazily initialized properties skuList and adapter.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl skuListProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DonationsFragment.class), "skuList", "getSkuList()Ljava/util/List;");
        Reflection.property1(skuListProperty);
        properties[0] = skuListProperty;
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DonationsFragment.class), "adapter",
                "getAdapter()Lua/jalnedex/examplecoder/Altavio/adapters/DonationAdapter;");
        Reflection.property1(adapterProperty);
        properties[1] = adapterProperty;
        PROPERTIES = properties;
        COMPANION = new Companion(null);
    }

    public DonationsFragment() {
        // Reads the ids of the donation items from the resources on first use
        final class SkuListInitializer extends Lambda<Object> implements Function0<Object> {
            public SkuListInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                String[] stringArray = DonationsFragment.this.getResources()
                        .getStringArray(R.array.donation_items_ids);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026array.donation_items_ids)");
                // The returned list is a fixed-size view backed by the resource array.
                List list = Arrays.asList(stringArray);
                Intrinsics.checkNotNullExpressionValue(list, "ArraysUtilJVM.asList(this)");
                return list;
            }
        }
        // Reading resources needs an attached fragment, so the ids are fetched on first access and
        // not in the constructor.
        skuList$delegate = kotlin.LazyKt.lazy(new SkuListInitializer());
        adapterList = new ArrayList<>();
        skuDetails = new ArrayList<>();
        purchasedIds = new ArrayList<>();
        // Creates the list adapter on first use
        final class AdapterInitializer extends Lambda<Object> implements Function0<Object> {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new DonationsAdapter(DonationsFragment.this.getActivity(), DonationsFragment.this.adapterList);
            }
        }
        // Lazy, so the adapter is built when onCreateDialog() first needs it, against the activity that exists
        // at that point.
        adapter$delegate = kotlin.LazyKt.lazy(new AdapterInitializer());
    }

    public final DonationsAdapter getAdapter() {
        // The first call creates the adapter, bound to adapterList, so later changes to that list
        // show after notifyDataSetChanged().
        return (DonationsAdapter) this.adapter$delegate.getValue();
    }

    /**
     * The position indexes adapterList, which is the filtered list of unpurchased items, not
     * skuDetails. This throws if called before onCreateDialog() has created billingManager.
     */
    public final void purchaseItem(int position) {
        String message = "selected item in spinner: " + position;
        Object item = this.adapterList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "adapterList[position]");
        String skuId = ((c.a.a.a.j_2) item).a();
        // The id is stored before the flow starts, so onPurchasesUpdated can tell when this item's
        // purchase arrives.
        this.pendingSkuId = skuId;
        BillingHost billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(skuId, "skuId");
        billingManager.launchPurchaseFlow(skuId, "inapp");
    }

    /**
     * Throws if the dialog was never created, because billingManager is assigned only in onCreateDialog().
     */
    @Override
    public void onDestroy() {
        BillingHost billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        // The billing connection is closed before the fragment's own teardown runs.
        billingManager.disconnect();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Window features have to be requested before content is set, so this call precedes
        // setContentView().
        window.requestFeature(1);
        dialog.setContentView(R.layout.donations_fragment);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The current window attributes are copied, then only width and height are overwritten and
        // applied, so other attributes keep their values.
        params.copyFrom(dialogWindow.getAttributes());
        params.width = -1;
        params.height = -2;
        dialogWindow.setAttributes(params);
        ((ViewStub) dialog.findViewById(R.id.donations__google_stub)).inflate();
        View listView = dialog.findViewById(R.id.donations_list);
        Intrinsics.checkNotNullExpressionValue(listView, "dialog.findViewById(R.id.donations_list)");
        this.donationsList = (ListView) listView;
        ListView list = this.donationsList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("donationsList");
            throw null;
        }
        // The progress bar is displayed whenever adapterList is empty, which includes the time
        // before both loads have finished.
        list.setEmptyView(dialog.findViewById(R.id.progress_bar));
        list = this.donationsList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("donationsList");
            throw null;
        }
        // The first call to getAdapter() here creates the adapter against the activity attached at
        // this point.
        list.setAdapter(this.getAdapter());
        list = this.donationsList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("donationsList");
            throw null;
        }
        list.setOnItemClickListener(new DonationItemClickListener(this));
        FragmentActivity activity = this.requireActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        DonationBillingListener listener = new DonationBillingListener(this);
        // Created last, so the views and adapter its callbacks update already exist when it
        // reports back.
        this.billingManager = new BillingHost(activity, listener);
        return dialog;
    }

    // Shows only the items that have not been purchased yet, once both lists are loaded
    public static final void updateList(DonationsFragment fragment) {
        // Does nothing until both the details and the purchases have arrived. Each listener
        // callback calls this, so whichever arrives second triggers the filter.
        if (fragment.purchasesLoaded && fragment.skuListLoaded) {
            Iterable skuDetails = fragment.skuDetails;
            Collection notPurchased = new ArrayList<>();
            for (Object item : skuDetails) {
                c.a.a.a.j_2 details = (c.a.a.a.j_2) item;
                // Example: skuDetails has ids a, b and c, and purchasedIds holds b. adapterList
                // becomes a, c, so tapping position 1 buys c.
                if (!fragment.purchasedIds.contains(details.a())) {
                    notPurchased.add(item);
                }
            }
            // The list is replaced in place because the adapter holds this same list object.
            fragment.adapterList.clear();
            fragment.adapterList.addAll(notPurchased);
            fragment.getAdapter().notifyDataSetChanged();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        public final DonationsFragment newInstance() {
            DonationsFragment fragment = new DonationsFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
