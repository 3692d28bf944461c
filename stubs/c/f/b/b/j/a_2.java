// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (obfuscated c.f.b.b.j.a_2): no location is known.
package c.f.b.b.j;

import android.location.Location;

import c.f.b.b.p.h_2;

public class a_2 {
    /** getLastLocation: succeeds with no location. */
    public h_2<Location> b() {
        return h_2.forResult(null);
    }
}
