package billing.flow;

import android.app.Activity;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingClientStateListener;
import c.a.a.a.PurchasesUpdatedListener;
import c.a.a.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the billing client of one activity. Once connected it calls onBillingReady, runs the queued
 * work and hands the owned in-app purchases to the callback; completed purchases follow the same way.
 */
public final class BillingHost implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public final Activity activity;
    public final PassListCallback callback;
    public boolean ready;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public BillingHost(Activity activity, PassListCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.billingClient = new BillingClientImpl(activity, this);
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode != 0 || billingClient == null) {
                    return;
                }
                ready = true;
                callback.onBillingReady();
                List<Runnable> queued = new ArrayList<>(pending);
                pending.clear();
                for (Runnable r : queued) {
                    r.run();
                }
                onPurchasesUpdated(0, billingClient.queryPurchases("inapp"));
            }
        });
    }

    /** Runs r now when connected, otherwise once the connection is ready. */
    public void runWhenReady(Runnable r) {
        if (ready) {
            r.run();
        } else {
            pending.add(r);
        }
    }

    public void launchPurchaseFlow(String skuId, String skuType) {
        runWhenReady(new LaunchPurchaseFlow(this, null, skuId, skuType));
    }

    /** Called by LaunchPurchaseFlow before it builds its request; nothing needs doing here. */
    public void prepareFlow() {
    }

    /** Only a successful result reaches the callback: errors and cancels carry no purchases. */
    @Override
    public void onPurchasesUpdated(int responseCode, List<h_2> purchases) {
        if (responseCode == 0 && purchases != null) {
            callback.onPurchasesUpdated(purchases);
        }
    }

    public void destroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        billingClient = null;
        ready = false;
        pending.clear();
    }

    public void disconnect() {
        destroy();
    }

    public interface PassListCallback {
        void onBillingReady();

        void onPurchasesUpdated(List<? extends h_2> purchases);
    }
}
