// Stand-in for com.crashlytics.android.Crashlytics (obfuscated c.c.a.a_2): a Fabric kit that reports nowhere but the log.
package c.c.a;

import c.c.a.e.b0;

import e.a.a.a.Kit;
import e.a.a.a.f_2;

public class a_2 extends Kit {
    /** core */
    public final b0 h = new b0();

    /** checkInitialized */
    public static void k() {
        if (l() == null)
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.getInstance()");
    }

    /** getInstance */
    public static a_2 l() {
        return f_2.getKit(a_2.class);
    }
}
