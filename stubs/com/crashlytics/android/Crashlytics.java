// Stand-in for com.crashlytics.android.Crashlytics: a Fabric kit that reports nowhere but the log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    /** The CrashlyticsCore kit. */
    public final CrashlyticsCore core = new CrashlyticsCore();

    /** Private in the library: throws unless Fabric.with set up Crashlytics. */
    public static void checkInitialized() {
        if (getInstance() == null)
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.getInstance()");
    }

    /** The set-up kit, or null. */
    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }
}
