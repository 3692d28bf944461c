// Stand-in for com.crashlytics.android.core.CrashlyticsCore (obfuscated c.c.a.e.b0): logs to logcat.
package c.c.a.e;

import android.util.Log;

import c.c.a.a_2;

public class b0 {
    /** disabled */
    public boolean r;
    /** the crash handler */
    public final CrashlyticsController m = new CrashlyticsController();

    /** log */
    public void a(String message) {
        Log.i("CrashlyticsCore", message);
    }

    /** ensureFabricWithCalled */
    public static boolean b(String message) {
        if (a_2.l() != null) return true;
        Log.e("CrashlyticsCore", "Crashlytics must be initialized by calling Fabric.with(Context) " + message);
        return false;
    }
}
