package app.drawer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.activities.ImageZoomActivity;
import ua.jalnedex.generalyuk.Altavio.activities.VideoFullscreenActivity;
import ua.jalnedex.generalyuk.Altavio.activities.WebcamImageActivity;

public class WebcamsJobsTest extends AppTest {

    private static GridView openGrid(AltavioActivity activity, int drawerItem) {
        tapDrawer(activity, drawerItem);
        settle(3000);
        return activity.findViewById(R.id.webcams_list);
    }

    /** Width of the picture the view shows, 0 when it shows none (or only the placeholder). */
    private static int imageWidth(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : 0;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** Taps cell 0 and starts the screen it asks for. */
    private static <T extends Activity> T open(AltavioActivity activity, GridView grid, Class<T> screen) {
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        settle(3000);
        return started;
    }

    /** The webcam grid shows the resort's cameras with their weather and loaded snapshots. */
    @Test
    public void webcamsGrid() {
        AltavioActivity activity = launch().get();
        GridView grid = openGrid(activity, R.id.drawer_item_webcams);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getChildAt(0);
        assertEquals("Top station", text(cell, R.id.webcam_name));
        assertEquals("85%", text(cell, R.id.webcam_humidity));
        assertEquals(640, imageWidth(cell.findViewById(R.id.webcam_image)));
    }

    /** A still camera opens full screen with its image; a tap shows the bars, which hide again. */
    @Test
    public void stillWebcamFullScreen() {
        AltavioActivity activity = launch().get();
        WebcamImageActivity screen = open(activity, openGrid(activity, R.id.drawer_item_queues_control), WebcamImageActivity.class);
        assertEquals("Queue at lift 1", ((TextView) screen.findViewById(R.id.webcam_name_main)).getText().toString());
        assertEquals(640, imageWidth(screen.findViewById(R.id.webcam_image_main)));
        assertEquals(View.GONE, screen.findViewById(R.id.webcam_progress_main).getVisibility());
        // A tap brings the bars back; they hide again by themselves (3 s).
        View image = screen.findViewById(R.id.webcam_image_main);
        screen.findViewById(R.id.webcam_main_layout).performClick();
        assertEquals(0, image.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        settle(1000);
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, image.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** A video camera opens the player, which gets READY from the stand-in's stream. */
    @Test
    public void videoWebcamPlays() {
        AltavioActivity activity = launch().get();
        VideoFullscreenActivity screen = open(activity, openGrid(activity, R.id.drawer_item_webcams), VideoFullscreenActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        TextView name = screen.findViewById(R.id.webcam_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Top station", name.getText().toString());
    }

    /** The queue-control grid shows its cameras as still images. */
    @Test
    public void queuesGrid() {
        AltavioActivity activity = launch().get();
        GridView grid = openGrid(activity, R.id.drawer_item_queues_control);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getChildAt(1);
        assertEquals("Queue at lift 4", text(cell, R.id.webcam_name));
        assertEquals(640, imageWidth(cell.findViewById(R.id.webcam_image)));
    }

    /** The drawer's ski-map item shows the stored map image, and double taps zoom it in and back out. */
    @Test
    public void skiMapZooms() {
        AltavioActivity activity = launch().get();
        tapDrawer(activity, R.id.drawer_item_map);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ImageZoomActivity screen = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
        settle(3000);
        ImageView map = screen.imageView;
        assertEquals(800, imageWidth(map));
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        float before = scale(map);
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        // Double taps step to medium, to maximum, then back to the whole map.
        for (float zoom : new float[]{1.75f, 3f, 1f}) {
            long t = SystemClock.uptimeMillis();
            for (long at : new long[]{t, t + 120}) {
                map.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
            settle(1000);
            assertEquals(zoom * before, scale(map), 0.01f * before);
        }
    }

    /** Offline, the webcam grid says there is no internet and swaps its spinner for the empty text. */
    @Test
    public void offlineSaysNoInternet() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AltavioActivity activity = launch().get();
        GridView grid = openGrid(activity, R.id.drawer_item_webcams);
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewSwitcher) grid.getEmptyView()).getDisplayedChild());
    }

    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
