// Stand-in for the proxy of com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate: builds camera updates in process.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdateFactoryDelegateProxy extends zza implements ICameraUpdateFactoryDelegate {
    @Override
    protected void onTransact(int code, Parcel data, Parcel reply) {
        // 7 = newCameraPosition(CameraPosition): the reply holds the wrapped position.
        if (code == 7) {
            CameraPosition position = data.readInt() != 0 ? CameraPosition.CREATOR.createFromParcel(data) : null;
            reply.writeStrongBinder(new IObjectWrapper.Stub(position));
        }
    }
}
