// Stand-in for gms Preconditions statics that R8 merged into the AndroidX-named class b.v.y.
package b.v;

import android.os.Looper;

public class y {
    /** checkNotNull(reference, errorMessage) */
    public static Object a(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** checkArgument(expression, errorMessage) */
    public static void b(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** checkMainThread(errorMessage) */
    public static void b(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
