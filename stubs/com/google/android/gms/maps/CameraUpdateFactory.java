// Stand-in for com.google.android.gms.maps.CameraUpdateFactory: only its delegate, which the code calls itself.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

public final class CameraUpdateFactory {
    /** The factory's delegate, set when Maps initialises. */
    public static ICameraUpdateFactoryDelegate delegate;

    private CameraUpdateFactory() {
    }
}
