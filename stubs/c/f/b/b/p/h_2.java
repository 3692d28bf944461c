// Stand-in for com.google.android.gms.tasks.Task (obfuscated c.f.b.b.p.h_2): a task that is complete when made; listeners run on the main thread.
package c.f.b.b.p;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class h_2<T> {
    private final T result;
    private final Exception exception;

    private h_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Tasks.forResult: a task that has succeeded with the result. */
    public static <T> h_2<T> forResult(T result) {
        return new h_2<>(result, null);
    }

    /** isSuccessful */
    public boolean e() {
        return exception == null;
    }

    /** getResult */
    public T b() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** addOnCompleteListener: called once, on the main thread. */
    public h_2<T> a(d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    /** addOnCompleteListener(Activity, ...): as above, but only while the activity lives. */
    public h_2<T> a(Activity activity, d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) listener.a(this);
        });
        return this;
    }

    /** onSuccessTask: the continuation's task, or this failure. */
    public <U> h_2<U> a(SuccessContinuation<T, U> continuation) {
        if (exception != null) return new h_2<>(null, exception);
        try {
            return continuation.a(result);
        } catch (Exception e) {
            return new h_2<>(null, e);
        }
    }
}
