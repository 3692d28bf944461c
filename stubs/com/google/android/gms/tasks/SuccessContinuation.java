// Stand-in for com.google.android.gms.tasks.SuccessContinuation (never named by the code; the type of c.f.c.o.f_2.a).
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, U> {
    Task<U> then(T result) throws Exception;
}
