// Stand-in for com.google.android.gms.maps.UiSettings: keeps the settings it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.UiSettingsDelegateProxy;

public class UiSettings {
    /** The settings delegate (IUiSettingsDelegate). */
    public final UiSettingsDelegateProxy delegate = new UiSettingsDelegateProxy(this);
    public boolean zoomControlsEnabled = true;
    public boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
