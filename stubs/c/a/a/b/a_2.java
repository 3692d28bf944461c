// Stand-in for com.android.billingclient.util.BillingHelper (obfuscated c.a.a.b.a_2).
package c.a.a.b;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {
    /** the number of processors, the size of the query pool */
    public static final int a = Runtime.getRuntime().availableProcessors();

    /** log verbose */
    public static void b(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** log warning */
    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The bundle's RESPONSE_CODE: none means 0 (OK), a value of another type 6 (ERROR). */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        c(tag, "Bad response code in bundle: " + code);
        return 6;
    }
}
