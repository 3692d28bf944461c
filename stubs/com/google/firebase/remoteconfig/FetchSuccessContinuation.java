// Stand-in for com.google.firebase.remoteconfig.FetchSuccessContinuation: the SuccessContinuation lambda in FirebaseRemoteConfig.fetch; a fetch ends with no value.
package com.google.firebase.remoteconfig;

import c.f.b.b.p.SuccessContinuation;
import c.f.b.b.p.h_2;

public final class FetchSuccessContinuation implements SuccessContinuation<Void, Void> {
    public static final FetchSuccessContinuation INSTANCE = new FetchSuccessContinuation();

    @Override
    public h_2<Void> a(Void fetchResponse) {
        return h_2.forResult(null);
    }
}
