// Stand-in for com.google.android.gms.maps.GoogleMap: draws nothing, keeps the type, camera, my-location flag and UI settings.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
    public int mapType = 1;
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    public boolean myLocationEnabled;
    public final UiSettings uiSettings = new UiSettings();

    public GoogleMap() {
        // MapsInitializer: a map exists, so CameraUpdateFactory can build updates.
        if (CameraUpdateFactory.delegate == null) CameraUpdateFactory.delegate = new com.google.android.gms.maps.internal.CameraUpdateFactoryDelegateProxy();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** 1 normal, 2 satellite, 3 terrain, 4 hybrid */
    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position();
    }
}
