package ua.jalnedex.generalyuk.Altavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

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

    /** Adds every pass on a card through the list's add form, carrier box ticked. */
    public static void addCard(AltavioActivity activity, String carrier) {
        View add = activity.findViewById(R.id.skipass_list_add_btn);
        add.performClick();
        settle();
        CheckBox box = activity.findViewById(R.id.carrier_ch_box);
        if (!box.isChecked()) box.performClick();
        ((EditText) activity.findViewById(R.id.skipass_number)).setText(carrier);
        add.performClick();
        settle(4000);
    }

    /** A finger put on the view (centre; near the top for a pull down), held (a long press when dx = dy = 0) or dragged by fractions of its size. */
    public static void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + (dy > 0 ? 4 : view.getHeight() / 2f);
        long down = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (dx == 0 && dy == 0) settle(1000);
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * view.getWidth() * i / 10, y + dy * view.getHeight() * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + dx * view.getWidth(), y + dy * view.getHeight(), 0));
        settle();
    }
}
