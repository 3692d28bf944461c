// Stand-in for the proxy of com.google.android.gms.maps.internal.IUiSettingsDelegate: sets its UiSettings in process.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.UiSettings;

public class UiSettingsDelegateProxy extends zza {
    private final UiSettings settings;

    public UiSettingsDelegateProxy(UiSettings settings) {
        this.settings = settings;
    }

    /**
     * Any other transaction code is dropped here rather than passed on.
     */
    @Override
    protected void onTransact(int code, Parcel data, Parcel reply) {
        // 1 = setZoomControlsEnabled(boolean)
        if (code == 1) settings.zoomControlsEnabled = data.readInt() != 0;
    }
}
