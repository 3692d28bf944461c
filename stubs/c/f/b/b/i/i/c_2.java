// Stand-in for com.google.android.gms.internal.maps.zzc (obfuscated c.f.b.b.i.i.c_2): parcel helpers.
package c.f.b.b.i.i;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    /** A parcelable as a presence flag and its fields. */
    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
