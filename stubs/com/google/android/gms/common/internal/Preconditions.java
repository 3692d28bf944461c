// Stand-in for com.google.android.gms.common.internal.Preconditions: the argument, null and main-thread checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

public class Preconditions {
    /**
     * The library's checkNotNull is generic and returns the argument's own type; this stub returns
     * Object, so callers must cast.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
