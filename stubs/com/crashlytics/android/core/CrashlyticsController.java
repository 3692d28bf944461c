// Stand-in for com.crashlytics.android.core.CrashlyticsController: what CrashlyticsCore.controller holds.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsController {
    /** Records a caught exception. */
    public void writeNonFatalException(Thread thread, Throwable throwable) {
        Log.w("CrashlyticsCore", "Non-fatal exception on thread " + thread.getName(), throwable);
    }
}
