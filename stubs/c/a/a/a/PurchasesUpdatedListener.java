// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (in the obfuscated package c.a.a.a).
package c.a.a.a;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** The result of a purchase flow: code 0 with the purchases, otherwise the error code and null. */
    void onPurchasesUpdated(int responseCode, List<h_2> purchases);
}
