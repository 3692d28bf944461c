// Stand-in for com.android.billingclient.api.SkuDetails under its real simple name; the same class as c.a.a.a.j_2.
package c.a.a.a;

import org.json.JSONObject;

public class SkuDetails extends j_2 {
    public SkuDetails(JSONObject json) {
        super(json);
    }
}
