// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (obfuscated c.f.c.o.g_2): defaults from XML, fetched and activated values.
package c.f.c.o;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import c.f.c.o.n.ConfigCacheClient;
import c.f.c.o.n.ConfigFetchHandler;
import c.f.c.o.n.k;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

public final class g_2 {
    private static g_2 instance;
    private final FirebaseApp app;
    /** fetchHandler */
    public final ConfigFetchHandler g = new ConfigFetchHandler();
    /** getHandler */
    public final k h = new k();

    private g_2(FirebaseApp app) {
        this.app = app;
    }

    /** getInstance */
    public static synchronized g_2 b() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new g_2(app);
        return instance;
    }

    /** activateFetched: makes the fetched values current; false when there is nothing newer. */
    public boolean a() {
        ConfigCacheClient fetched = g.fetched, activated = h.a;
        if (fetched.fetchTime == 0 || fetched.fetchTime <= activated.fetchTime) return false;
        activated.values.clear();
        activated.values.putAll(fetched.values);
        activated.fetchTime = fetched.fetchTime;
        return true;
    }

    /** setDefaults(xml): reads <defaultsMap><entry><key/><value/></entry>... */
    public void a(int xmlResourceId) {
        Context context = app.getApplicationContext();
        ConfigCacheClient defaults = h.b;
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
