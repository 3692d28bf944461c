// Stand-in for com.google.android.gms.maps.CameraUpdate (obfuscated c.f.b.b.k.a_2).
package c.f.b.b.k;

import com.google.android.gms.maps.model.CameraPosition;

public class a_2 {
    /** The wrapped CameraPosition. */
    public final c.f.b.b.f.b_2 a;

    public a_2(c.f.b.b.f.b_2 wrapped) {
        a = wrapped;
    }

    CameraPosition position() {
        return (CameraPosition) ((c.f.b.b.f.b_2.a_2) a).value;
    }
}
