package ua.jalnedex.generalyuk.Altavio.activities;

import android.os.Bundle;

import b.b.k.n;

import ua.jalnedex.generalyuk.Altavio.R;

/**
 * Hosts SettingsFragment, which its layout declares as the fragment setting_fragment. The
 * fragment shows its dialogs through this activity's f().
 */
public class SettingsActivity extends n {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }
}
