// Stand-in for androidx.core.view.ViewCompat (obfuscated b.h.k.q).
package b.h.k;

import android.view.View;

public class q {
    /** setElevation */
    public static void a(View view, float elevation) {
        view.setElevation(elevation);
    }
}
