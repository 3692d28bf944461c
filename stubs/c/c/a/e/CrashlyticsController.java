// Stand-in for com.crashlytics.android.core.CrashlyticsController (never named by the code; CrashlyticsCore.m).
package c.c.a.e;

import android.util.Log;

public class CrashlyticsController {
    /** writeNonFatalException */
    public void a(Thread thread, Throwable throwable) {
        Log.w("CrashlyticsCore", "Non-fatal exception on thread " + thread.getName(), throwable);
    }
}
