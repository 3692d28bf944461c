// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient: one set of config values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigCacheClient {
    public final Map<String, String> values = new HashMap<>();
    /** When these values were fetched; 0 = never. */
    public long fetchTime;
}
