// Stand-in for com.google.firebase.remoteconfig.FetchSuccessContinuation: the SuccessContinuation lambda in FirebaseRemoteConfig.fetch; a fetch ends with no value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class FetchSuccessContinuation implements SuccessContinuation<Void, Void> {
    public static final FetchSuccessContinuation INSTANCE = new FetchSuccessContinuation();

    @Override
    public Task<Void> then(Void fetchResponse) {
        return Task.forResult(null);
    }
}
