// Stand-in for com.android.billingclient.api.BillingFlowParams (in the obfuscated package c.a.a.a).
package c.a.a.a;

public class BillingFlowParams {
    /** SKU */
    public String a;
    /** SKU type ("inapp" or "subs") */
    public String b;
    /** the old SKU a subscription replaces, or null */
    public String c;
    /** account id, or null */
    public String d;
    /** VR purchase flow */
    public boolean e;
    /** proration mode of a replacement */
    public int f;

    /** getVrPurchaseFlow */
    public boolean a() {
        return e;
    }
}
