// Stand-in for com.google.android.gms.maps.CameraUpdate.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {
    /** The wrapped CameraPosition. */
    public final IObjectWrapper wrapper;

    public CameraUpdate(IObjectWrapper wrapped) {
        wrapper = wrapped;
    }

    CameraPosition position() {
        return (CameraPosition) ((IObjectWrapper.Stub) wrapper).value;
    }
}
