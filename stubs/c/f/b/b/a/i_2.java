// Stand-in for com.google.android.gms.ads.MobileAds (obfuscated c.f.b.b.a.i_2): no ad network exists here.
package c.f.b.b.a;

import android.content.Context;
import android.util.Log;

public class i_2 {
    /** initialize(Context, appId) */
    public static void a(Context context, String appId) {
        Log.i("MobileAds", "Mobile Ads stand-in initialised for " + appId);
    }
}
