// Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler: reads a value from the activated or the default configs.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

public final class ConfigGetParameterHandler {
    /** The values of the last activated fetch. */
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    /** The values of setDefaults. */
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();

    /** The key's value in the cache, or null. */
    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        return cache.values.get(key);
    }

    /** Warns that the key has no value of that type. */
    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
