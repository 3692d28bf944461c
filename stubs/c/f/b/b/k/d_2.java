// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (obfuscated c.f.b.b.k.d_2).
package c.f.b.b.k;

public interface d_2 {
    /** onMapReady */
    void a(b_2 googleMap);
}
