// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener under its obfuscated name c.a.a.a.k (method a).
package c.a.a.a;

import java.util.List;

public interface k extends SkuDetailsResponseListener {
    void a(int responseCode, List<j_2> skuDetailsList);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        a(responseCode, (List) skuDetailsList);
    }
}
