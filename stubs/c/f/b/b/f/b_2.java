// Stand-in for com.google.android.gms.dynamic.IObjectWrapper (obfuscated c.f.b.b.f.b_2): an object handed through a binder.
package c.f.b.b.f;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {
    /** IObjectWrapper.Stub, here also the wrapper (ObjectWrapper) of one in-process object. */
    class a_2 extends Binder implements b_2 {
        public final Object value;

        public a_2(Object value) {
            this.value = value;
        }

        /** asInterface */
        public static b_2 a(IBinder binder) {
            return binder instanceof b_2 ? (b_2) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
