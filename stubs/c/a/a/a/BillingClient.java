// Stand-in for com.android.billingclient.api.BillingClient (Play Billing 1.1, in the obfuscated package c.a.a.a).
package c.a.a.a;

import java.util.List;

public abstract class BillingClient {
    public abstract boolean isReady();

    /** Connects to the billing service; the listener hears the result on the main thread. */
    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    /** The owned purchases of a SKU type, or null while not connected (real: a PurchasesResult). */
    public abstract List<h_2> queryPurchases(String skuType);
}
