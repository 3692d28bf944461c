/*
 * Drives the main activity through its navigation drawer and checks what each item does. Items
 * either place a fragment in the container, start another activity, or launch an external intent
 * (dialer, store page). Other tests cover the map type menu, the donation dialog with its effect
 * on the ad banner, and the remote-config templates, which must resolve to pages served by
 * ResortServer. Every test shares the static test-purchase list and the AppSettings preferences.
 * noPurchases clears both before and after each test, so the tests do not depend on their run
 * order.
 */
package ua.jalnedex.generalyuk.Altavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import app.donation.DonationsFragment;
import app.drawer.screens.ForecastFragment;
import app.drawer.screens.MapFragment;
import app.drawer.screens.QueuesFragment;
import app.drawer.screens.RescueFragment;
import app.drawer.screens.SkiPassListFragment;
import app.drawer.screens.WeatherFragment;
import app.drawer.screens.WebcamsFragment;
import app.settings.AppSettings;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.h_2;
import resort.ResortServer;
import ua.jalnedex.generalyuk.Altavio.activities.ImageZoomActivity;
import ua.jalnedex.generalyuk.Altavio.activities.SettingsActivity;

public class DrawerJobsTest extends AppTest {

    @Before
    @After
    public void noPurchases() {
        // An empty list means no purchase flow can succeed until a test sets one.
        BillingClientImpl.setTestPurchases(Collections.emptyList());
        // commit writes synchronously, so the keys are gone before the next launch reads them.
        AppSettings.prefs.edit().remove("ad_free_purchased").remove("ad_disabled").remove("map_type").commit();
    }

    /**
     * Returns the fragment currently in the main container, or null if none is there.
     */
    private static Object screen(AltavioActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Goes through String.valueOf so a null title compares as text instead of throwing.
     */
    private static String title(AltavioActivity activity) {
        return String.valueOf(activity.getToolbar().getTitle());
    }

    /** Each drawer item puts its screen in the container with its title, or starts its activity. */
    @Test
    public void drawerOpensEachScreen() {
        AltavioActivity activity = launch().get();
        // Each row holds the drawer item id, the fragment class it must show and the string
        // resource for the toolbar title.
        Object[][] screens = {
                {R.id.drawer_item_schedule, ForecastFragment.class, R.string.fragment_name_schedule},
                {R.id.drawer_item_google_map, MapFragment.class, R.string.activity_gmaps_fragment},
                {R.id.drawer_item_webcams, WebcamsFragment.class, R.string.drawer_btn_webcam},
                {R.id.drawer_item_queues_control, QueuesFragment.class, R.string.drawer_btn_queues_control},
                {R.id.drawer_item_rescue, RescueFragment.class, R.string.drawer_btn_rescue},
                {R.id.drawer_item_weather, WeatherFragment.class, R.string.drawer_btn_weather},
                {R.id.drawer_item_ski_pass, SkiPassListFragment.class, R.string.activity_name_tickets}};
        for (Object[] s : screens) {
            // The ids are autoboxed in the Object array, so they are cast back to Integer.
            tapDrawer(activity, (Integer) s[0]);
            assertEquals(s[1], screen(activity).getClass());
            assertEquals(activity.getString((Integer) s[2]), title(activity));
        }
        // The map and settings items open activities rather than fragments. getNextStartedActivity
        // consumes each intent, so the two checks don't see each other's launch.
        tapDrawer(activity, R.id.drawer_item_map);
        assertEquals(ImageZoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapDrawer(activity, R.id.drawer_item_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The map screen shows a map; with the location layer once allowed; the setting gives the first type, the menu changes it. */
    @Test
    public void mapTypeMenu() {
        // The stored string "3" must become map type 3 when the screen opens. The menu then
        // switches it to 4 (hybrid) and 1 (normal).
        AppSettings.prefs.edit().putString("map_type", "3").commit();
        AltavioActivity activity = launch().get();
        // The permission is granted after launch but before the map screen opens, so the fragment
        // sees it when it sets up the location layer.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tapDrawer(activity, R.id.drawer_item_google_map);
        MapFragment map = (MapFragment) screen(activity);
        assertNotNull(map.getView());
        assertTrue(map.map.myLocationEnabled);
        assertEquals(3, map.map.mapType);
        shadowOf(activity).clickMenuItem(R.id.menu_type_hybrid);
        assertEquals(4, map.map.mapType);
        shadowOf(activity).clickMenuItem(R.id.menu_type_normal);
        assertEquals(1, map.map.mapType);
    }

    /** Each rescue number opens the dialer with that number. */
    @Test
    public void rescueDials() {
        AltavioActivity activity = launch().get();
        tapDrawer(activity, R.id.drawer_item_rescue);
        // Each row holds the button id and the exact dial URI its click must carry.
        Object[][] calls = {{R.id.call_emergency, "tel:+15555550101"}, {R.id.call_med_center, "tel:+15555550102"}};
        for (Object[] call : calls) {
            // A fake resolver entry is registered for each number's own intent, because the
            // registration is keyed by the whole intent, including its tel: data.
            ResolveInfo dialer = new ResolveInfo();
            dialer.activityInfo = new ActivityInfo();
            dialer.activityInfo.packageName = "dialer";
            dialer.activityInfo.name = "Dialer";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_DIAL, Uri.parse((String) call[1])), dialer);
            activity.findViewById((Integer) call[0]).performClick();
            // The started intent must carry the dial action and the same URI that was registered.
            Intent dial = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(call[1], dial.getDataString());
        }
    }

    /** The donation dialog lists every SKU; a purchase ends cancelled unless the store reports it bought, then ads go. */
    @Test
    public void donateAndAdFree() throws Exception {
        ActivityController<AltavioActivity> app = launch();
        AltavioActivity activity = app.get();
        View banner = activity.findViewById(R.id.ad_view);
        // The banner starts visible because noPurchases removed both the ad-free and the
        // ad-disabled preferences.
        assertEquals(View.VISIBLE, banner.getVisibility());
        tapDrawer(activity, R.id.drawer_item_support_project);
        // The donation screen is a dialog fragment found by its tag, not the fragment in the main
        // container.
        DonationsFragment dialog = (DonationsFragment) activity.getSupportFragmentManager().findFragmentByTag("DonationsFragment");
        ListView list = dialog.donationsList;
        String[] skus = activity.getResources().getStringArray(R.array.donation_items_ids);
        assertEquals(skus.length, list.getAdapter().getCount());
        for (int i = 0; i < skus.length; i++) {
            // The adapter must list the SKUs in resource order, and each item's a() must match the
            // id at the same index.
            assertEquals(skus[i], ((c.a.a.a.j_2) list.getAdapter().getItem(i)).a());
        }
        // Position 1 picks the second SKU. With nothing reported as owned, the flow ends
        // cancelled: the flag stays false and the dialog stays open.
        list.performItemClick(null, 1, 1);
        settle();
        assertFalse(AppSettings.instance.isAdFreePurchased());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DonationsFragment"));

        // Owning any donation SKU, not only the ad_free product, must set the ad-free flag.
        BillingClientImpl.setTestPurchases(Collections.singletonList(new h_2("{\"productId\":\"" + skus[1] + "\"}")));
        list.performItemClick(null, 1, 1);
        settle();
        assertTrue(AppSettings.instance.isAdFreePurchased());
        assertEquals(activity.getString(R.string.donations__thanks_dialog), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DonationsFragment"));
        // The banner is hidden only after a pause and resume, so visibility is reapplied on
        // resume.
        app.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());

        // Owned at the next start: the banner stays hidden; once nothing is owned it shows again.
        assertEquals(View.GONE, launch().get().findViewById(R.id.ad_view).getVisibility());
        BillingClientImpl.setTestPurchases(Collections.emptyList());
        assertEquals(View.VISIBLE, launch().get().findViewById(R.id.ad_view).getVisibility());
    }

    /** Rate opens the store page of the app. */
    @Test
    public void rateOpensMarket() {
        AltavioActivity activity = launch().get();
        tapDrawer(activity, R.id.drawer_item_rate_it);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store URI must carry the package id given here.
        assertEquals("market://details?id=ua.jalnedex.example.Altavio", market.getDataString());
    }

    /** The remote-config keys name pages the resort stand-in serves; an unknown key is "". */
    @Test
    public void remoteConfigPointsAtResort() throws Exception {
        // A launch is needed first so AppSettings has loaded the remote-config values.
        launch();
        AppSettings s = AppSettings.instance;
        // The templates are filled with a sample pass number, its "01" prefix, a language path or
        // an empty string, as each template expects.
        String[] urls = {
                String.format(s.getSkipassUrl(), "01-2345-67-890"),
                String.format(s.getRemoteString("skipass_full_url"), "01-2345-67-890", "01"),
                String.format(s.getRemoteString("webcam_url"), "/en"),
                String.format(s.getRemoteString("queues_control_url"), ""),
                s.getRemoteString("schedule_url")};
        for (String url : urls) {
            // Every template must resolve to the ResortServer port on localhost, so no test
            // reaches a real network.
            assertTrue(url, url.startsWith("http://localhost:" + ResortServer.port() + "/"));
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(url, 200, c.getResponseCode());
            // Reading one byte confirms the server returns a non-empty body, not just a status
            // code.
            try (InputStream in = c.getInputStream()) {
                assertTrue(in.read() >= 0);
            }
        }
        // The map path key is resolved through a string resource and yields a relative path, not a
        // full URL.
        assertEquals("maps/ski-map.png", s.getRemoteString(AltavioApp.appContext.getString(R.string.map_path)));
        assertEquals("", s.getRemoteString("no_such_key"));
    }
}
