/*
 * Hosts a navigation drawer whose buttons swap the main screen fragment, and reads NFC-V tags into
 * a ski pass number for the pass list screen. showFragment is the one path for changing screens.
 * It records currentFragmentType, which is saved and restored across recreation and used to skip
 * swapping to the screen already shown. Foreground NFC dispatch is on between onResume and onPause
 * and delivers tags to onNewIntent. onNewIntent turns the tag id into a decimal number with a
 * check digit, then either opens the pass list with it or fills it into the list already shown.
 */
package ua.jalnedex.generalyuk.Altavio;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import app.altavio.ui.AltavioPresenter;
import app.altavio.ui.LoadingViewModel;
import app.drawer.screens.ForecastFragment;
import app.drawer.screens.MapFragment;
import app.drawer.screens.QueuesFragment;
import app.drawer.screens.RescueFragment;
import app.drawer.screens.SkiPassListFragment;
import app.drawer.screens.WeatherFragment;
import app.drawer.screens.WebcamsFragment;
import app.donation.DonationsFragment;
import app.settings.AppSettings;
import billing.flow.BillingHost;
import common.util.CheckDigitCalculator;

import java.math.BigInteger;

import ua.jalnedex.generalyuk.Altavio.activities.ImageZoomActivity;
import ua.jalnedex.generalyuk.Altavio.activities.SettingsActivity;
import ua.jalnedex.generalyuk.Altavio.custom.views.DrawerView;
import ua.jalnedex.generalyuk.Altavio.fragments.AdFragment;
import androidx.lifecycle.ViewModelProviders;

@SuppressWarnings("ConstantConditions")
public class AltavioActivity extends AppCompatActivity implements DrawerView.OnDrawerButtonClickListener {
    public DrawerLayout drawerLayout;
    public DrawerView leftDrawer;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Type of the fragment last put in the container; it is null until the first showFragment or
     * restore, so that first call always goes ahead.
     */
    public FragmentType currentFragmentType;

    /**
     * Built with the looper of the thread creating the activity; it runs drawer actions after a
     * delay.
     */
    public final Handler handler = new Handler();

    public NfcAdapter nfcAdapter;
    public LoadingViewModel viewModel;
    public PendingIntent nfcPendingIntent;
    /**
     * The filters and tech lists are handed to enableForegroundDispatch in onResume.
     */
    public IntentFilter[] intentFilters;
    public String[][] techLists;
    public BillingHost lifecycleHelper;

    public enum FragmentType {
        SKIPASS_LIST_FRAGMENT,
        GOOGLE_MAP_FRAGMENT,
        FORECAST_FRAGMENT,
        WEBCAMS_FRAGMENT,
        QUEUES_CONTROL_FRAGMENT,
        RESCUE_SERVICE_FRAGMENT,
        WEATHER_FRAGMENT
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        viewModel = ViewModelProviders.of(this).get(LoadingViewModel.class);
        // On recreation only the type is read back; calling showFragment here with a null current
        // type would add another fragment next to the one the fragment manager restores.
        if (savedInstanceState != null) {
            currentFragmentType = FragmentType.valueOf(savedInstanceState.getString("FRAGMENT_TYPE_KEY"));
        } else {
            showFragment(FragmentType.SKIPASS_LIST_FRAGMENT);
        }

        // Released in onDestroy.
        lifecycleHelper = new BillingHost(this, new AltavioPresenter(this));
        //NFC init
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null adapter means the device has no NFC, and the view model publishes that.
        viewModel.nfcAvailable.setValue(nfcAdapter != null);
        // SINGLE_TOP delivers dispatched tags to this instance through onNewIntent instead of
        // starting a new activity.
        nfcPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, AltavioActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        final IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            tech.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }
        intentFilters = new IntentFilter[]{tech};
        // Only NfcV is listed, so tech-based dispatch is limited to NfcV tags.
        techLists = new String[][]{new String[]{NfcV.class.getName()}};
        //NFC init completed

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.toolbar_elevation));
        leftDrawer = findViewById(R.id.left_drawer);
        leftDrawer.setOnDrawerButtonClickListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);

        // This must come after drawerLayout and toolbar are assigned, because the toggle's
        // constructor receives both.
        drawerToggle = createDrawerToggle();
        // Set the drawer toggle as the DrawerListener
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

    }

    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.drawer_open,

                R.string.drawer_close

        ) {
            // The options menu is rebuilt each time the drawer opens or closes.
            @Override
            public void onDrawerOpened(View view) {
                ActivityCompat.invalidateOptionsMenu(AltavioActivity.this);
            }

            @Override
            public void onDrawerClosed(View view) {
                ActivityCompat.invalidateOptionsMenu(AltavioActivity.this);
            }
        };
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate's restore so the toggle indicator matches the drawer's restored
        // state.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!drawerToggle.mHomeAsUpIndicatorSet) {
            drawerToggle.getThemeUpIndicator();
        }
        drawerToggle.syncState();
    }

    @Override
    public void onButtonClick(DrawerView.DrawerButton button) {
        drawerLayout.closeDrawers();
        // Drops any drawer action still pending, so if buttons are tapped quickly only the last
        // one runs.
        handler.removeCallbacksAndMessages(null);
        // The chosen action runs 250 ms after the drawer starts closing.
        handler.postDelayed(() -> {
            switch (button) {
                case GOOGLE_MAP:
                    showFragment(FragmentType.GOOGLE_MAP_FRAGMENT);
                    break;
                case WEATHER:
                    showFragment(FragmentType.WEATHER_FRAGMENT);
                    break;
                case LIFT_TRAIL_SCHEDULE:
                    showFragment(FragmentType.FORECAST_FRAGMENT);
                    break;
                case SKIPASS_BALANCE:
                    showFragment(FragmentType.SKIPASS_LIST_FRAGMENT);
                    break;
                case WEB_CAM:
                    showFragment(FragmentType.WEBCAMS_FRAGMENT);
                    break;
                case QUEUES_CONTROL:
                    showFragment(FragmentType.QUEUES_CONTROL_FRAGMENT);
                    break;
                case RESCUE_SERVICE:
                    showFragment(FragmentType.RESCUE_SERVICE_FRAGMENT);
                    break;
                case SKI_MAP:
                    // The ski map, donation, settings and rate entries open other UI and leave
                    // currentFragmentType unchanged.
                    startActivity(new Intent(this, ImageZoomActivity.class));
                    break;
                case SUPPORT_PROJECT:
                    DonationsFragment.COMPANION.newInstance().show(getSupportFragmentManager(), "DonationsFragment");
                    break;
                case SETTINGS:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case RATE_IT:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=ua.jalnedex.example.Altavio")));
                    break;
            }
        }, 250);
    }

    /**
     * Returns false and does nothing when the requested type is already current, otherwise commits
     * the new fragment and returns true. args matter only for the pass list, where args[0] must be
     * a String carrier number.
     */
    public final boolean showFragment(FragmentType newFragmentType, Object... args) {
        if (newFragmentType.equals(currentFragmentType))
            return false;
        currentFragmentType = newFragmentType;
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final Fragment newFragment;
        switch (currentFragmentType) {
            case GOOGLE_MAP_FRAGMENT:
                newFragment = new MapFragment();
                break;
            case FORECAST_FRAGMENT:
                newFragment = new ForecastFragment();
                break;
            case WEATHER_FRAGMENT:
                newFragment = new WeatherFragment();
                break;
            case WEBCAMS_FRAGMENT:
                newFragment = new WebcamsFragment();
                break;
            case QUEUES_CONTROL_FRAGMENT:
                newFragment = new QueuesFragment();
                break;
            case RESCUE_SERVICE_FRAGMENT:
                newFragment = new RescueFragment();
                break;
            case SKIPASS_LIST_FRAGMENT:
                newFragment = new SkiPassListFragment();
                // args[0] is cast to String, so passing any other type throws ClassCastException.
                if (args.length > 0) {
                    final Bundle data = new Bundle();
                    data.putString("CARRIER_NFC_NUMBER", (String) args[0]);
                    newFragment.setArguments(data);
                }
                break;
            default:
                newFragment = new Fragment();
                break;
        }

        // The fragment is tagged with the enum name, which findFragment uses to look it up later.
        transaction.doAddOp(R.id.fragment_container, newFragment, currentFragmentType.name(), 2);
        // commit only schedules the transaction, so findFragment called right afterwards may not
        // find the new fragment yet.
        transaction.commit();


        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FRAGMENT_TYPE_KEY", currentFragmentType.name());
    }

    @Override
    public void onBackPressed() {
        //We should check for first fragment
        final Fragment skiPassListFragment = findFragment(FragmentType.SKIPASS_LIST_FRAGMENT);
        // Back is handled in this order: collapse the pass list's add form, close the drawer,
        // return to the pass list, and only then use default back handling.
        boolean isSkiPassListHandledBackPressed = false;
        if (skiPassListFragment != null) {
            final SkiPassListFragment listFragment = (SkiPassListFragment) skiPassListFragment;
            // An open add form in the list fragment is collapsed instead of leaving
            if (listFragment.addLayout.isExpanded()) {
                listFragment.addLayout.animateExpanded(false);
                isSkiPassListHandledBackPressed = true;
            }
        }
        if (isSkiPassListHandledBackPressed) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return;
        }

        // From any other screen, back returns to the pass list.
        if (skiPassListFragment == null) {
            showFragment(FragmentType.SKIPASS_LIST_FRAGMENT);
            return;
        }
        // Reached only when the pass list is present, its form is collapsed and the drawer is
        // closed.
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        final String[] techList = tag.getTechList();
        boolean knownTech = false;
        for (String tech : techList) {
            if (NfcV.class.getName().equals(tech)) {
                knownTech = true;
            }
        }
        // Tags that do not report NfcV are ignored.
        if (!knownTech)
            return;

        byte[] id = tag.getId();

        String tempStr = "";
        // If the first id byte is 0xE0 the bytes are read in array order, otherwise in reverse.
        // For example, id {0x04, 0xA1} is not flagged and gives "a104".
        boolean byteOrderReversed = (id[0] == (byte) 0xE0);

        for (int i = 0; i < id.length; i++) {
            int index = byteOrderReversed ? i : id.length - i - 1;
            // Each byte becomes two lowercase hex digits; %x formats a negative byte as unsigned,
            // so 0xA1 gives "a1".
            tempStr += String.format("%02x", id[index]);
        }

        // The hex is read as an unsigned value, written in decimal and prefixed with "01". For
        // example, "a104" is 41220, which gives "0141220".
        BigInteger bi = new BigInteger(tempStr, 16);
        tempStr = ("01" + bi.toString()).trim().toUpperCase();

// Trace the number char by char from right to left adding weight as we move.
        int sum = 0;
        for (int position = 0; position < tempStr.length(); position++)
        {
            // Position 0 is the rightmost character.
            int c = tempStr.charAt(tempStr.length() - position - 1);
            int n;
            if ("0123456789ABCDEFGHIJKLMNOPQRSTUVYWXZ_".indexOf(c) != -1) {
                // For digits, n is 0 to 9.
                n = c - '0';
            } else {
                throw new IllegalStateException(((char)c) + " is an invalid character");
            }

            // Double every second value, folding results above 9. Then sum it.
            sum += position % 2 == 0 ? (2 * n) - (9 * (n / 5)) : n;
        }

        int absSum = Math.abs(sum);
        // Takes the next multiple of ten strictly above the sum, and % 10 maps a gap of 10 to 0. A
        // sum of 7 gives 10 and digit 3; a sum of 20 gives 30 and digit 0.
        int ceil = ((absSum + 10) / 10) * 10;
        int checkDigit = (ceil - absSum) % 10;

        String skipPassNumber =  CheckDigitCalculator.appendCheckDigit(tempStr, checkDigit);
        // A false result means the pass list is already current, so the number goes into the
        // existing fragment instead.
        if (!showFragment(FragmentType.SKIPASS_LIST_FRAGMENT, skipPassNumber)) {
            //Already shown. Need to update fragment
            Fragment skiPassaListFragment = findFragment(FragmentType.SKIPASS_LIST_FRAGMENT);
            // The lookup can return null if an earlier commit has not run yet, and then nothing is
            // filled in.
            if (skiPassaListFragment != null) {
                ((SkiPassListFragment) skiPassaListFragment).fillCarrierNumber(skipPassNumber);
            }
        }
    }

    public final Fragment findFragment(FragmentType listFragmentType) {
        return getSupportFragmentManager().findFragmentByTag(listFragmentType.name());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch is on only while the activity is resumed and is paired with the
        // disable call in onPause.
        if (nfcAdapter != null)
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, intentFilters, techLists);
        // Ad visibility is rechecked on each resume, so settings changed while the activity was
        // paused apply on return.
        updateAdFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
    }

    public void updateAdFragment() {
        final AdFragment adFragment = (AdFragment) getSupportFragmentManager().findFragmentById(R.id.adFragment);
        if (adFragment != null) {
            // Ads are treated as removed when either setting flag is set.
            final boolean premiumPurchased = AppSettings.instance.isAdFreePurchased() || AppSettings.instance.isAdDisabled();
            adFragment.updateAdVisibility(premiumPurchased);
        }
    }

    @Override
    public void onDestroy() {
        // The billing helper is released before the superclass tears the activity down.
        lifecycleHelper.destroy();
        super.onDestroy();
    }
}
