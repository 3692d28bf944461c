// Stand-in for the SuccessContinuation lambda in FirebaseRemoteConfig.fetch (obfuscated c.f.c.o.f_2): a fetch ends with no value.
package c.f.c.o;

import c.f.b.b.p.SuccessContinuation;
import c.f.b.b.p.h_2;

public final class f_2 implements SuccessContinuation<Void, Void> {
    public static final f_2 a = new f_2();

    @Override
    public h_2<Void> a(Void fetchResponse) {
        return h_2.forResult(null);
    }
}
