// Stand-in for com.google.android.gms.internal.maps.zza: a binder proxy whose transactions run in process.
package com.google.android.gms.internal.maps;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zza {
    /** A parcel for the call's arguments. */
    public Parcel obtainAndWriteInterfaceToken() {
        return Parcel.obtain();
    }

    /** Runs transaction code with the arguments (then recycled); returns the reply, read from its start. */
    public Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            data.setDataPosition(0);
            onTransact(code, data, reply);
        } finally {
            data.recycle();
        }
        reply.setDataPosition(0);
        return reply;
    }

    /** Runs transaction code with the arguments; no reply. */
    public void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        transactAndReadException(code, data).recycle();
    }

    /** What the remote side does for transaction code. */
    protected abstract void onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}
