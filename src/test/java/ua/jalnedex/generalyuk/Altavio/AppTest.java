package ua.jalnedex.generalyuk.Altavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import resort.ResortServer;

/** Runs the app as the phone would, beside the resort website stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ResortServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ResortServer.stop();
    }

    /** Lets background work (network, database, images) finish and runs what it posts to the main thread. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        settle(1500);
    }

    public static ActivityController<AltavioActivity> launch() {
        ActivityController<AltavioActivity> app = Robolectric.buildActivity(AltavioActivity.class).setup();
        settle();
        return app;
    }

    /** Taps a drawer item as the user would and waits for the screen it opens. */
    public static void tapDrawer(AltavioActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        settle();
    }
}
