package ua.jalnedex.generalyuk.Altavio.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ua.jalnedex.generalyuk.Altavio.R;

/**
 * Hosts SettingsFragment, which its layout declares as the fragment setting_fragment. The
 * fragment shows its dialogs through this activity's getSupportFragmentManager().
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }
}
