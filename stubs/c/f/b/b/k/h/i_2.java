// Stand-in for the IUiSettingsDelegate proxy (obfuscated c.f.b.b.k.h.i_2): sets its UiSettings in process.
package c.f.b.b.k.h;

import android.os.Parcel;

import c.f.b.b.k.g_2;

public class i_2 extends c.f.b.b.i.i.a_2 {
    private final g_2 settings;

    public i_2(g_2 settings) {
        this.settings = settings;
    }

    @Override
    protected void onTransact(int code, Parcel data, Parcel reply) {
        // 1 = setZoomControlsEnabled(boolean)
        if (code == 1) settings.zoomControlsEnabled = data.readInt() != 0;
    }
}
