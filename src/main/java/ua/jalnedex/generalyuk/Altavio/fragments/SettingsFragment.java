/*
 * Builds the settings screen from XML and shows a version summary whose click opens the about
 * dialog. Taps on the licenses entry open a dialog, and taps on the policy entry feed a hidden
 * counter that turns ads off after rapid tapping. Dialogs are shown through the hosting
 * SettingsActivity's fragment manager.
 */
package ua.jalnedex.generalyuk.Altavio.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import app.dialogs.DialogFactory;
import app.settings.AppSettings;

import com.google.android.material.snackbar.Snackbar;

import java.util.concurrent.TimeUnit;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.SettingsActivity;

public class SettingsFragment extends PreferenceFragment {
    /**
     * Uptimes of the last seven policy taps, oldest first. The array starts zero-filled, so fewer
     * than seven real taps never pass the one-second check once uptime exceeds a second.
     */
    public long[] recentClickTimes = new long[7];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.setting);

        Preference version = findPreference("version");
        String sVersion = getString(R.string.version_string, "2.80", 2019121015);
        version.setIcon(R.mipmap.ic_launcher);
        version.setSummary(sVersion);
        version.setOnPreferenceClickListener(v -> {
            DialogFactory.create(DialogFactory.DialogType.ABOUT_APP).show(((SettingsActivity)getActivity()).getSupportFragmentManager(), DialogFactory.DialogType.ABOUT_APP.name());
            return true;
        });
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        if (preference.getKey().equals("licenses")) {
            DialogFactory.create(DialogFactory.DialogType.LICENSES_INFO).show(((SettingsActivity)getActivity()).getSupportFragmentManager(), DialogFactory.DialogType.LICENSES_INFO.name());
            return true;
        }

        if (preference.getKey().equals("policy")) {
            // Seven clicks within one second turn ads off
            System.arraycopy(recentClickTimes, 1, recentClickTimes, 0, recentClickTimes.length-1);
            // Shifting everything left and writing the newest time last keeps a sliding window.
            // Taps at uptimes 10000, 10100 through 10600 leave 10000 in slot 0, which is at least
            // 10600 - 1000 = 9600, so the check passes.
            recentClickTimes[recentClickTimes.length-1] = SystemClock.uptimeMillis();
            boolean easterEggDiscovered = false;
            long interval = TimeUnit.SECONDS.toMillis(1);
            if(recentClickTimes[0] >= (SystemClock.uptimeMillis() - interval)) {
                if (!AppSettings.instance.isAdDisabled()) {
                    AppSettings.instance.disableAds();
                    easterEggDiscovered = true;
                }
                // The message shows only on the tap that actually disables ads; further fast taps
                // after that do nothing visible.
                if (easterEggDiscovered)
                    Snackbar.make(getView(), R.string.easter_egg_text, Snackbar.LENGTH_LONG).show();
            }

            // Returning true marks the tap as handled, so the superclass is not consulted.
            return true;
        }

        if (preference.getKey().equals("version")) {
            DialogFactory.create(DialogFactory.DialogType.ABOUT_APP).show(((SettingsActivity) getActivity()).getSupportFragmentManager(), DialogFactory.DialogType.ABOUT_APP.name());
            return true;
        }

        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
