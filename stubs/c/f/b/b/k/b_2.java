// Stand-in for com.google.android.gms.maps.GoogleMap (obfuscated c.f.b.b.k.b_2): draws nothing, keeps the type, camera, my-location flag and UI settings.
package c.f.b.b.k;

import c.f.b.b.e.n.f_2;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public int mapType = 1;
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    public boolean myLocationEnabled;
    public final g_2 uiSettings = new g_2();

    public b_2() {
        // MapsInitializer: a map exists, so CameraUpdateFactory can build updates.
        if (f_2.f_4 == null) f_2.f_4 = new c.f.b.b.k.h.h_2();
    }

    /** getUiSettings */
    public g_2 a() {
        return uiSettings;
    }

    /** setMapType (1 normal, 2 satellite, 3 terrain, 4 hybrid) */
    public void a(int type) {
        mapType = type;
    }

    /** setMyLocationEnabled */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** moveCamera */
    public void a(a_2 update) {
        cameraPosition = update.position();
    }
}
