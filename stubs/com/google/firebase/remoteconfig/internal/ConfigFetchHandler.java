// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler : what FirebaseRemoteConfig.fetchHandler holds.
package com.google.firebase.remoteconfig.internal;

import c.f.b.b.p.h_2;

public final class ConfigFetchHandler {
    /** The last fetched values, not yet current until activated. */
    public final ConfigCacheClient fetched = new ConfigCacheClient();

    /** No remote server exists, so it succeeds with no remote values. */
    public h_2<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (fetched.fetchTime == 0 || now - fetched.fetchTime >= minimumFetchIntervalInSeconds * 1000) {
            fetched.values.clear();
            fetched.fetchTime = now;
        }
        return h_2.forResult(null);
    }
}
