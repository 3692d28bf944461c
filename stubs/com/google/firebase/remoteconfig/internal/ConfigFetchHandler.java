// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler: what FirebaseRemoteConfig.fetchHandler holds.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public final class ConfigFetchHandler {
    /** The last fetched values, not yet current until activated. */
    public final ConfigCacheClient fetched = new ConfigCacheClient();

    /** No remote server exists, so it succeeds with no remote values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (fetched.fetchTime == 0 || now - fetched.fetchTime >= minimumFetchIntervalInSeconds * 1000) {
            fetched.values.clear();
            fetched.fetchTime = now;
        }
        return Task.forResult(null);
    }
}
