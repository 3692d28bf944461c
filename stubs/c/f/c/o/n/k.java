// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler (obfuscated c.f.c.o.n.k).
package c.f.c.o.n;

import android.util.Log;

public final class k {
    /** activatedConfigsCache */
    public final ConfigCacheClient a = new ConfigCacheClient();
    /** defaultConfigsCache */
    public final ConfigCacheClient b = new ConfigCacheClient();

    /** getStringFromCache: the key's value in the cache, or null. */
    public static String a(ConfigCacheClient cache, String key) {
        return cache.values.get(key);
    }

    /** logParameterValueDoesNotExist */
    public static void a(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
