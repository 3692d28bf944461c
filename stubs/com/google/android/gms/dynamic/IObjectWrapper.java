// Stand-in for com.google.android.gms.dynamic.IObjectWrapper: an object handed through a binder.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    /** IObjectWrapper.Stub, here also the wrapper (ObjectWrapper) of one in-process object. */
    class Stub extends Binder implements IObjectWrapper {
        public final Object value;

        public Stub(Object value) {
            this.value = value;
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            return binder instanceof IObjectWrapper ? (IObjectWrapper) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
