// Stand-in for com.google.android.gms.internal.maps.zzc: parcel helpers.
package com.google.android.gms.internal.maps;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc {
    /** A parcelable as a presence flag and its fields. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
