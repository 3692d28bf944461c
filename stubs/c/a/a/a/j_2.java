// Stand-in for com.android.billingclient.api.SkuDetails (obfuscated c.a.a.a.j_2; also named c.a.a.a.SkuDetails).
package c.a.a.a;

import org.json.JSONObject;

public class j_2 {
    /** The details' JSON (productId, type, title, price). */
    public final JSONObject b;

    public j_2(JSONObject json) {
        this.b = json;
    }

    /** getSku */
    public String a() {
        return b.optString("productId");
    }
}
