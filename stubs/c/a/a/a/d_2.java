// Stand-in for the SKU-details query BillingClient.querySkuDetailsAsync runs on its executor (obfuscated c.a.a.a.d_2).
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class d_2 implements Runnable {
    private final BillingClientImpl client;
    private final String skuType;
    private final ArrayList<String> skus;
    private final SkuDetailsResponseListener listener;

    public d_2(BillingClientImpl client, String skuType, ArrayList<String> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    /** Builds details for exactly the SKUs asked (title from the id, price from its place) and answers on the main thread. */
    @Override
    public void run() {
        List<SkuDetails> details = new ArrayList<>();
        int code = 0;
        try {
            for (int i = 0; i < skus.size(); i++) {
                String sku = skus.get(i);
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", skuType)
                        .put("title", sku.replace('_', ' ')).put("price", "$" + (i + 1) + ".00")));
            }
        } catch (JSONException e) {
            code = 6;
        }
        final List<SkuDetails> answer = code == 0 ? details : null;
        final int responseCode = code;
        client.post(() -> listener.onSkuDetailsResponse(responseCode, answer));
    }
}
