// Stand-in for com.google.android.gms.tasks.SuccessContinuation (never named by the code; the type of com.google.firebase.remoteconfig.FetchSuccessContinuation.INSTANCE).
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, U> {
    Task<U> then(T result) throws Exception;
}
