/*
 * Queries SKU details for a list of SKUs of one type and forwards the result to the caller's
 * listener. If the client is not ready, the listener gets -1 with null details, and an empty type
 * gets 5. Otherwise a d_2 task is submitted to the client's executor, which is created on first
 * use with a_2.a threads. The host's billingClient must be non-null.
 */
package billing.flow;

import android.text.TextUtils;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.SkuDetails;
import c.a.a.a.SkuDetailsResponseListener;
import c.a.a.a.d_2;

import c.a.a.b.a_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class SkuDetailsTask implements Runnable {
    public final BillingHost host;
    public final SkuDetailsResponseListener listener;
    public final List skus;
    public final String skuType;

    public SkuDetailsTask(BillingHost billingHost, List list, String str, SkuDetailsResponseListener skuDetailsResponseListener) {
        this.host = billingHost;
        this.skus = list;
        this.skuType = str;
        this.listener = skuDetailsResponseListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<String> list = this.skus;
        String str = this.skuType;
        BillingClient billingClient = this.host.billingClient;
        if (billingClient == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The SKU list is copied, so later changes to the caller's list do not reach the submitted
        // task.
        ArrayList<String> arrayList = new ArrayList<>(list);
        // The wrapper gives the early errors here and the d_2 task the same callback, and each
        // result is forwarded with its code and list unchanged.
        SkuDetailsResponseListener skuDetailsResponseListener = new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(int responseCode, List<SkuDetails> list) {
                SkuDetailsTask.this.listener.onSkuDetailsResponse(responseCode, list);
            }
        };
        BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
        if (!billingClientImpl.isReady()) {
            skuDetailsResponseListener.onSkuDetailsResponse(-1, null);
        } else if (TextUtils.isEmpty(str)) {
            a_2.c("BillingClient", "Please fix the input params. SKU type can't be empty.");
            skuDetailsResponseListener.onSkuDetailsResponse(5, null);
        } else {
            d_2 querySkuDetailsTask = new d_2(billingClientImpl, str, arrayList, skuDetailsResponseListener);
            // The pool is created once and kept on the client, so later queries reuse it.
            if (billingClientImpl.j == null) {
                billingClientImpl.j = Executors.newFixedThreadPool(a_2.a);
            }
            billingClientImpl.j.submit(querySkuDetailsTask);
        }
    }
}
