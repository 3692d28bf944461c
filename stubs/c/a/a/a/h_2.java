// Stand-in for com.android.billingclient.api.Purchase (obfuscated c.a.a.a.h_2).
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 {
    /** The purchase's JSON (productId, orderId, purchaseToken ...). */
    public final JSONObject c_4;

    public h_2(String json) throws JSONException {
        this.c_4 = new JSONObject(json);
    }
}
