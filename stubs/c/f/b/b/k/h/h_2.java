// Stand-in for the ICameraUpdateFactoryDelegate proxy (obfuscated c.f.b.b.k.h.h_2): builds camera updates in process.
package c.f.b.b.k.h;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

public class h_2 extends c.f.b.b.i.i.a_2 implements a_2 {
    @Override
    protected void onTransact(int code, Parcel data, Parcel reply) {
        // 7 = newCameraPosition(CameraPosition): the reply holds the wrapped position.
        if (code == 7) {
            CameraPosition position = data.readInt() != 0 ? CameraPosition.CREATOR.createFromParcel(data) : null;
            reply.writeStrongBinder(new c.f.b.b.f.b_2.a_2(position));
        }
    }
}
