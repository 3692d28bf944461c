// Stand-in for the SuccessContinuation lambda in FirebaseRemoteConfig.fetch (obfuscated c.f.c.o.f_2): a fetch ends with no value.
package c.f.c.o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class f_2 implements SuccessContinuation<Void, Void> {
    public static final f_2 a = new f_2();

    @Override
    public Task<Void> then(Void fetchResponse) {
        return Task.forResult(null);
    }
}
