// Stand-in for androidx.core.content.ContextCompat (obfuscated b.h.e.a_2).
package b.h.e;

import android.content.Context;

public class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
