// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (never named by the code; FirebaseRemoteConfig.g).
package c.f.c.o.n;

import com.google.android.gms.tasks.Task;

public final class ConfigFetchHandler {
    /** The last fetched values, not yet current until activated. */
    public final ConfigCacheClient fetched = new ConfigCacheClient();

    /** fetch(minimumFetchIntervalInSeconds): no remote server exists, so it succeeds with no remote values. */
    public Task<Void> a(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (fetched.fetchTime == 0 || now - fetched.fetchTime >= minimumFetchIntervalInSeconds * 1000) {
            fetched.values.clear();
            fetched.fetchTime = now;
        }
        return Task.forResult(null);
    }
}
