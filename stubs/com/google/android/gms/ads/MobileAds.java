// Stand-in for com.google.android.gms.ads.MobileAds: no ad network exists here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "Mobile Ads stand-in initialised for " + appId);
    }
}
