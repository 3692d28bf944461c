/*
 * Checks how AppSettings resolves remote strings: keys with a default value return it, an unknown
 * key returns an empty string, and a value placed in the activated Remote Config cache overrides
 * the default.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ua.jalnedex.generalyuk.Altavio.R;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void remoteStringsFallBackToDefaultsThenEmpty() {
        AppSettings settings = AppSettings.instance;
        assertEquals("http://localhost:8080/skipass?q=%s", settings.getSkipassUrl());
        assertEquals("http://localhost:8080/skipass/full?number=%s&carrier=%s", settings.getRemoteString("skipass_full_url"));
        assertEquals("http://localhost:8080%s/webcams", settings.getRemoteString("webcam_url"));
        assertEquals("maps/ski-map.png", settings.getRemoteString(RuntimeEnvironment.getApplication().getString(R.string.map_path)));
        // An unknown key returns an empty string, not null, so callers can format or compare it
        // directly.
        assertEquals("", settings.getRemoteString("no_such_key"));

        // A fetched and activated value wins over the default.
        Map<String, String> activated = settings.getRemoteConfig().getHandler.activatedConfigsCache.values;
        activated.put("skipass_url", "https://resort.example/skipass?q=%s");
        try {
            assertEquals("https://resort.example/skipass?q=%s", settings.getSkipassUrl());
        } finally {
            // Removed in finally so the shared AppSettings instance returns to its defaults for
            // later tests.
            activated.remove("skipass_url");
        }
    }
}
