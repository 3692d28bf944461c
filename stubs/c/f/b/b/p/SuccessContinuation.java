// Stand-in for com.google.android.gms.tasks.SuccessContinuation (never named by the code; the type of com.google.firebase.remoteconfig.FetchSuccessContinuation.INSTANCE).
package c.f.b.b.p;

public interface SuccessContinuation<T, U> {
    /** then */
    h_2<U> a(T result) throws Exception;
}
