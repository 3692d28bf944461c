// Stand-in for androidx.core.app.ActivityCompat (obfuscated b.h.d.a_2).
package b.h.d;

import android.app.Activity;

public class a_2 {
    /** invalidateOptionsMenu */
    public static boolean b(Activity activity) {
        activity.invalidateOptionsMenu();
        return true;
    }
}
