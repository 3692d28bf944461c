// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: defaults from XML, fetched and activated values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final FirebaseApp app;
    /** The private fetchHandler. */
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    /** The private getHandler. */
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default FirebaseApp. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        // Firebase keeps one instance per app; this stub keeps one in all and swaps it when the
        // default app changes, dropping its values.
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /** Makes the fetched values current; false when there is nothing newer. */
    public boolean activateFetched() {
        ConfigCacheClient fetched = fetchHandler.fetched, activated = getHandler.activatedConfigsCache;
        if (fetched.fetchTime == 0 || fetched.fetchTime <= activated.fetchTime) return false;
        // Only in-memory maps change here; the library also keeps configs in files, which this
        // stub never touches.
        activated.values.clear();
        activated.values.putAll(fetched.values);
        activated.fetchTime = fetched.fetchTime;
        return true;
    }

    /** Reads <defaultsMap><entry><key/><value/></entry>... */
    public void setDefaults(int xmlResourceId) {
        Context context = app.getApplicationContext();
        ConfigCacheClient defaults = getHandler.defaultConfigsCache;
        defaults.values.clear();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) defaults.values.put(key, value);
                        key = value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Caught exception while parsing the defaults XML.", e);
        }
    }
}
