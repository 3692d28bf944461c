// Stand-in for com.google.android.gms.maps.UiSettings (obfuscated c.f.b.b.k.g_2): keeps the settings it is given.
package c.f.b.b.k;

import c.f.b.b.k.h.i_2;

public class g_2 {
    /** The settings delegate (IUiSettingsDelegate). */
    public final i_2 a = new i_2(this);
    public boolean zoomControlsEnabled = true;
    public boolean myLocationButtonEnabled = true;

    /** setMyLocationButtonEnabled */
    public void a(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
