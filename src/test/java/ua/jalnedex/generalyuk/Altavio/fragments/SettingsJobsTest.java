/*
 * Drives the settings screen as a user reaches it: launch the main activity, tap the drawer's
 * settings item, and build SettingsActivity from the intent that tap started. Each test then taps
 * preference rows by key through the fragment's list and checks what follows: stored values,
 * dialogs, a browser intent or the ad easter egg. The ad flags are cleared around every test so an
 * ad-free state one test unlocks cannot leak into the next.
 */
package ua.jalnedex.generalyuk.Altavio.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.settings.AppSettings;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.SettingsActivity;

public class SettingsJobsTest extends AppTest {

    /**
     * Runs before and after each test; commit() writes synchronously, so the removal is done
     * before anything reads the prefs.
     */
    @Before
    @After
    public void adsOn() {
        AppSettings.prefs.edit().remove("ad_disabled").remove("ad_free_purchased").commit();
    }

    /**
     * Set by openSettings so policyEasterEgg can pause and resume the main activity afterwards.
     */
    private ActivityController<AltavioActivity> app;

    /** Opens the settings screen from the drawer, as the user does. */
    private SettingsActivity openSettings() {
        app = launch();
        AltavioActivity activity = app.get();
        tapDrawer(activity, R.id.drawer_item_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        settle();
        return settings;
    }

    private static SettingsFragment fragment(SettingsActivity settings) {
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.setting_fragment);
    }

    /** Taps the preference row with this key in the settings list. */
    private static void tap(SettingsActivity settings, String key) {
        // Scans the adapter, whose items are Preference objects, for the key; performItemClick on
        // a view taken from the adapter follows the same click path as a real tap, and an unknown
        // key fails the test.
        ListView list = fragment(settings).getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    /** The drawer opens SettingsActivity with its preferences; a tapped preference is stored under the key the app reads. */
    @Test
    public void settingsScreen() {
        SettingsActivity settings = openSettings();
        SettingsFragment f = fragment(settings);
        for (String key : new String[]{"open_after_load", "statistics_sort", "map_type", "licenses", "policy"}) {
            assertNotNull(key, f.findPreference(key));
        }
        // The summary must equal version_string filled with the two values given, so this line
        // needs updating whenever those values change.
        assertEquals(settings.getString(R.string.version_string, "2.80", 2019121015), f.findPreference("version").getSummary());
        tap(settings, "open_after_load");
        // One tap turns the checkbox off, so it starts checked; the stored value must read false
        // even when true is passed as the default.
        assertFalse(((CheckBoxPreference) f.findPreference("open_after_load")).isChecked());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("open_after_load", true));
    }

    /** "version" opens the about dialog. */
    @Test
    public void aboutDialog() {
        SettingsActivity settings = openSettings();
        tap(settings, "version");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.about_app));
    }

    /** "licenses" opens the licenses dialog; a library row opens its page in the browser. */
    @Test
    public void licensesDialog() {
        SettingsActivity settings = openSettings();
        tap(settings, "licenses");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.parallaxscroll).performClick();
        Intent browse = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(settings.getString(R.string.parallaxscroll_url), browse.getDataString());
    }

    /** Seven quick taps on "policy" switch ads off and hide the banner; six, or seven spread over more than 1 s, don't. */
    @Test
    public void policyEasterEgg() {
        SettingsActivity settings = openSettings();
        // Six taps are one short of seven; idling 1100 ms afterwards lets the 1 s window run out
        // before the next round.
        for (int i = 0; i < 6; i++) tap(settings, "policy");
        assertFalse(AppSettings.instance.isAdDisabled());
        shadowOf(settings.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Taps land at 0, 200, 400 and so on up to 1200 ms, so the seventh comes 1200 ms after the
        // first, past the 1 s limit.
        for (int i = 0; i < 7; i++) {
            tap(settings, "policy");
            shadowOf(settings.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertFalse(AppSettings.instance.isAdDisabled());
        // Nothing idles the looper between these taps; the elapsed-time assertion guards that all
        // seven really fell within 1 s before the unlock is checked.
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < 7; i++) tap(settings, "policy");
        assertTrue(SystemClock.uptimeMillis() - start < 1000);
        assertTrue(AppSettings.instance.isAdDisabled());
        assertEquals(settings.getString(R.string.easter_egg_text), ShadowToast.getTextOfLatestToast());
        // The banner is checked only after a pause and resume of the main activity, so the ad flag
        // is expected to take effect by then.
        app.pause().resume();
        assertEquals(View.GONE, app.get().findViewById(R.id.ad_view).getVisibility());
    }
}
