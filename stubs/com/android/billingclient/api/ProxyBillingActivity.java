// Stand-in for com.android.billingclient.api.ProxyBillingActivity: the store screen of a purchase; here it shows nothing and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
