// Stand-in for com.google.android.gms.location.LocationServices (obfuscated c.f.b.b.j.b_2).
package c.f.b.b.j;

import android.content.Context;

public class b_2 {
    /** getFusedLocationProviderClient */
    public static a_2 a(Context context) {
        return new a_2();
    }
}
