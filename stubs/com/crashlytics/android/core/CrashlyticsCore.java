// Stand-in for com.crashlytics.android.core.CrashlyticsCore: logs to logcat.
package com.crashlytics.android.core;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsCore {
    /** Private in the library: true when reporting is off. */
    public boolean disabled;
    /** Private in the library: the crash handler. */
    public final CrashlyticsController controller = new CrashlyticsController();

    /** Logs the message. */
    public void log(String message) {
        Log.i("CrashlyticsCore", message);
    }

    /** Private in the library: whether Fabric.with set up Crashlytics; logs an error if not. */
    public static boolean ensureFabricWithCalled(String message) {
        if (Crashlytics.getInstance() != null) return true;
        Log.e("CrashlyticsCore", "Crashlytics must be initialized by calling Fabric.with(Context) " + message);
        return false;
    }
}
