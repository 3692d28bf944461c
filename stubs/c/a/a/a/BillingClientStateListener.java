// Stand-in for com.android.billingclient.api.BillingClientStateListener (in the obfuscated package c.a.a.a).
package c.a.a.a;

public interface BillingClientStateListener {
    /** Called on the main thread once connecting ends; 0 means connected. */
    void onBillingSetupFinished(int responseCode);
}
