/*
 * Launches an in-app purchase for one SKU. It builds a BillingFlowParams from the requested SKU,
 * its type and the first of any old SKUs. It then checks that the client is ready and checks its
 * flags before asking the billing service for a buy intent. Each failed check hands an error code
 * to the client's a method and stops the flow. On success the returned pending intent is wrapped
 * in an Intent for ProxyBillingActivity and started from the host's activity. The host's
 * prepareFlow runs first, and its billingClient must be set or a NullPointerException is thrown.
 */
package billing.flow;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingFlowParams;

import c.a.a.b.a_2;

import com.android.billingclient.api.ProxyBillingActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class LaunchPurchaseFlow implements Runnable {
    public final BillingHost host;
    /**
     * Only the first element is read, as the SKU to replace; a null or empty list means a plain
     * purchase.
     */
    public final ArrayList oldSkus;
    public final String sku;
    public final String skuType;

    public LaunchPurchaseFlow(BillingHost billingHost, ArrayList arrayList, String str, String str2) {
        this.host = billingHost;
        this.oldSkus = arrayList;
        this.sku = str;
        this.skuType = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BillingHost billingHost = this.host;
        new StringBuilder("Launching in-app purchase flow. Replace old SKU? ").append(this.oldSkus != null).toString();
        billingHost.prepareFlow();
        String str = this.sku;
        String str2 = this.skuType;
        ArrayList arrayList = this.oldSkus;
        String str3 = null;
        // For example, oldSkus ["old"] makes str3 "old", while null or [] leaves it null.
        if (arrayList != null && arrayList.size() > 0) {
            str3 = (String) arrayList.get(0);
        }
        BillingFlowParams params = new BillingFlowParams();
        params.a = str;
        params.b = str2;
        params.c = str3;
        // With d null, e false and f zero, the extra-params check below can never reject this
        // flow.
        params.d = null;
        params.e = false;
        params.f = 0;
        BillingClient billingClient = billingHost.billingClient;
        // Intrinsics.throwNpe throws, so the throw null after it is never reached.
        if (billingClient == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Activity activity = billingHost.activity;
        BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
        if (!billingClientImpl.isReady()) {
            billingClientImpl.a(-1);
        } else {
            String str4 = params.b;
            String str5 = params.a;
            if (str5 == null) {
                a_2.c("BillingClient", "Please fix the input params. SKU can't be null.");
                billingClientImpl.a(5);
            } else if (str4 == null) {
                a_2.c("BillingClient", "Please fix the input params. SkuType can't be null.");
                billingClientImpl.a(5);
            } else if (str4.equals("subs") && !billingClientImpl.g) {
                a_2.c("BillingClient", "Current client doesn't support subscriptions.");
                billingClientImpl.a(-2);
            } else {
                // Replacement applies only when an old SKU was supplied, and it needs the client's
                // h flag.
                boolean replaceSkus = params.c != null;
                if (replaceSkus && !billingClientImpl.h) {
                    a_2.c("BillingClient", "Current client doesn't support subscriptions update.");
                    billingClientImpl.a(-2);
                } else if ((params.e || params.d != null || params.f != 0) && !billingClientImpl.i_4) {
                    a_2.c("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billingClientImpl.a(-2);
                } else {
                    try {
                        a_2.b("BillingClient", "Constructing buy intent for " + str5 + ", item type: " + str4);
                        Bundle buyIntent;
                        // Three request paths are tried in order. When i_4 is set,
                        // getBuyIntentExtraParams is called at API 7 or 6, chosen by params.a().
                        // Otherwise a replacement uses getBuyIntentToReplaceSkus at API 5, with
                        // the type fixed to subs. Otherwise getBuyIntent is called at API 3.
                        if (billingClientImpl.i_4) {
                            Bundle buildExtraParams = billingClientImpl.a(params);
                            buildExtraParams.putString("libraryVersion", "1.1");
                            int apiVersion = params.a() ? 7 : 6;
                            buyIntent = billingClientImpl.e.getBuyIntentExtraParams(apiVersion, billingClientImpl.d.getPackageName(), str5, str4, null, buildExtraParams);
                        } else if (replaceSkus) {
                            buyIntent = billingClientImpl.e.getBuyIntentToReplaceSkus(5, billingClientImpl.d.getPackageName(), Arrays.asList(new String[]{params.c}), str5, "subs", null);
                        } else {
                            buyIntent = billingClientImpl.e.getBuyIntent(3, billingClientImpl.d.getPackageName(), str5, str4, null);
                        }
                        int responseCode = a_2.a(buyIntent, "BillingClient");
                        // Any nonzero code read from the bundle goes to a unchanged, and no
                        // activity starts.
                        if (responseCode != 0) {
                            a_2.c("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                            billingClientImpl.a(responseCode);
                        } else {
                            // The pending intent is not fired here; ProxyBillingActivity receives
                            // it under the BUY_INTENT extra.
                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntent.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        }
                    } catch (RemoteException unused) {
                        a_2.c("BillingClient", "RemoteException while launching launching replace subscriptions flow: ; for sku: " + str5 + "; try to reconnect");
                        billingClientImpl.a(-1);
                    }
                }
            }
        }
    }
}
