// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (in the obfuscated package c.a.a.a).
package c.a.a.a;

import java.util.List;

public interface SkuDetailsResponseListener {
    /** Called once per query on the main thread: 0 with the details, otherwise the error code and null. */
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
