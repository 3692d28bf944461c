/*
 * Checks that the ad-free flag in AppSettings follows only the purchases the billing client
 * reports as owned. The flag is tested at each activity launch and after a purchase flow.
 * BillingClientImpl.setTestPurchases holds the owned list in static state that survives
 * relaunches. For that reason the list is reset in a finally block, and the activity is destroyed
 * before each relaunch.
 */
package billing.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.settings.AppSettings;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.h_2;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;

public class BillingHostTest extends AppTest {

    @Test
    public void onlyWhatTheStoreReportsCountsAsAdFree() throws Exception {
        // The settings singleton outlives every activity launched here, so its flag carries state
        // between launches.
        AppSettings settings = AppSettings.instance;
        // A flag left from before: with nothing owned, the store's answer clears it.
        settings.setAdFreePurchased(true);
        ActivityController<AltavioActivity> app = launch();
        AltavioActivity activity = app.get();
        assertFalse(settings.isAdFreePurchased());
        // The banner follows the separate ad-disabled setting, not only the purchase flag.
        assertEquals(settings.isAdDisabled() ? View.GONE : View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());

        // Nothing can be paid: the purchase flow is cancelled and changes nothing.
        activity.lifecycleHelper.launchPurchaseFlow("ad_free", "inapp");
        settle();
        assertFalse(settings.isAdFreePurchased());

        // A single owned purchase whose product id matches the id passed to launchPurchaseFlow.
        BillingClientImpl.setTestPurchases(Collections.singletonList(new h_2("{\"productId\":\"ad_free\"}")));
        try {
            activity.lifecycleHelper.launchPurchaseFlow("ad_free", "inapp");
            settle();
            assertTrue(settings.isAdFreePurchased());
            assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
            // The old activity is torn down first so only one instance reacts to the billing
            // answer at the next launch.
            app.pause().stop().destroy();
            // Owned at the next start: still ad-free.
            app = launch();
            assertTrue(settings.isAdFreePurchased());
        } finally {
            // Resetting in finally keeps the owned purchase from leaking into later tests even
            // when an assertion fails.
            BillingClientImpl.setTestPurchases(Collections.emptyList());
        }
        app.pause().stop().destroy();
        launch();
        // With the list empty again, the next launch clears the flag that the purchase had set.
        assertFalse(settings.isAdFreePurchased());
    }
}
