/*
 * Robolectric tests that open the schedule screen from the drawer and check both pager tabs, the
 * SQLite tables behind them, pull-to-refresh, the row characteristic dialogs, the help legend and
 * the offline path. Every test starts through openSchedule, which launches a fresh activity and
 * waits for the first fetch. The tab helper then reaches the trails or lifts fragment through the
 * fragment tags, and rows counts what was written to a table. Taps and gestures are always
 * followed by settle, so posted work and network answers finish before anything is asserted.
 */
package app.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.db.SkiPassDao;
import app.settings.AppSettings;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Schedule;

public class ScheduleJobsTest extends AppTest {

    /**
     * Each test gets its own launch, so state shown on screen comes only from this run's fetch and
     * database writes.
     */
    private static AltavioActivity openSchedule() {
        AltavioActivity activity = launch().get();
        tapDrawer(activity, R.id.drawer_item_schedule);
        // The 3000 ms wait lets the schedule request, the table writes and the grid layout all
        // complete before callers look at children.
        settle(3000);
        return activity;
    }

    /** The pager page the app's adapter made: 0 trails, 1 lifts. */
    private static ScheduleFragment<?> tab(AltavioActivity activity, int index) {
        // The outer fragment tagged FORECAST_FRAGMENT owns the pager, and its pages are found by
        // the "android:switcher:<pager id>:<index>" tag that the support FragmentPagerAdapter
        // gives each page; a page not yet created yields null.
        return (ScheduleFragment<?>) activity.getSupportFragmentManager().findFragmentByTag("FORECAST_FRAGMENT").getSupportChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.forecast_horizontal_pager + ":" + index);
    }

    private static int rows(AltavioActivity activity, String table) {
        // Only the row count matters, so selecting one column is enough; try-with-resources closes
        // the cursor even if getCount throws.
        try (Cursor c = new SkiPassDao(activity).database.rawQuery("SELECT name FROM " + table, null)) {
            return c.getCount();
        }
    }

    private static String text(Dialog dialog, int id) {
        // Fails with a cast or null error if the id is missing from the dialog or is not a
        // TextView, which makes the test fail at that field.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Both tabs list the resort's lifts and trails, the tables hold them, and the tab strip switches pages. */
    @Test
    public void scheduleShowsBothTabs() {
        AltavioActivity activity = openSchedule();
        // Both pages are present after one settle because the ViewPager keeps the page next to the
        // current one created.
        ScheduleFragment<?> trails = tab(activity, 0), lifts = tab(activity, 1);
        assertEquals(4, trails.gridView.getAdapter().getCount());
        assertEquals("Траса 1А", ((Schedule) trails.adapter.getItem(0)).getName());
        assertEquals(4, lifts.gridView.getAdapter().getCount());
        assertEquals("Крісельний 1", ((Schedule) lifts.adapter.getItem(0)).getName());
        // Four rows in each table and four cells in each grid show that the screen lists what was
        // stored, not something else.
        assertEquals(4, rows(activity, "trail_schedule"));
        assertEquals(4, rows(activity, "lift_schedule"));
        // Expected background per trail row: rows 0 and 1 green, row 2 yellow, row 3 gray.
        int[] backgrounds = {R.drawable.grid_item_green_selector, R.drawable.grid_item_green_selector,
                R.drawable.grid_item_yellow_selector, R.drawable.grid_item_gray_selector};
        for (int i = 0; i < 4; i++) {
            View row = trails.gridView.getChildAt(i);
            // getChildAt counts laid-out children, so all four rows must be visible; the
            // Robolectric shadow reports the resource id the background drawable was created from.
            assertEquals(backgrounds[i], shadowOf(row.findViewById(R.id.trails_forecast_layout_main).getBackground()).getCreatedFromResId());
        }
        TextView launch = trails.gridView.getChildAt(2).findViewById(R.id.trails_forecast_table_launchdate_list);
        assertEquals("з 05.01.2020", launch.getText().toString());
        // Row 2 shows its launch date while row 0 has the launch-date field hidden.
        assertEquals(View.GONE, trails.gridView.getChildAt(0).findViewById(R.id.trails_forecast_table_launchdate_list).getVisibility());
        TextView hard = trails.gridView.getChildAt(2).findViewById(R.id.trails_forecast_table_trail_list);
        // Row 2's trail name is drawn in the trail_hard colour.
        assertEquals(activity.getColor(R.color.trail_hard), hard.getCurrentTextColor());

        // The tab layout's first child is the strip holding one view per tab, so child 1 is the
        // lifts tab, checked by its label before it is clicked.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.forecast_tabs)).getChildAt(0);
        assertEquals(activity.getString(R.string.forecast_main_lifts), ((TextView) strip.getChildAt(1)).getText().toString());
        strip.getChildAt(1).performClick();
        // No settle is needed here: the click switches the pager's current item at once.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.forecast_horizontal_pager)).getCurrentItem());
    }

    /** A pull down on a tab fetches again, rewrites the table and the sync time. */
    @Test
    public void pullRefreshesSchedule() {
        AltavioActivity activity = openSchedule();
        // Emptying trail_schedule first means the four rows found afterwards can only come from
        // the refresh rewriting the table.
        new SkiPassDao(activity).database.delete("trail_schedule", null, null);
        // The sync time must be stamped at or after this moment, so a value kept from the first
        // load fails the check.
        long before = System.currentTimeMillis();
        View swipe = tab(activity, 0).swipeRefreshLayout;
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The drag goes down from y 20 to 120 and then to 420 within 150 ms before release, 400 px
        // in all, a pull the refresh layout acts on.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 120, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 420, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 420, 0));
        settle(3000);
        assertEquals(4, rows(activity, "trail_schedule"));
        assertTrue(AppSettings.instance.getForecastSyncTime() >= before);
    }

    /** Tapping a trail or a lift row opens its characteristics. */
    @Test
    public void rowOpensCharacteristics() {
        AltavioActivity activity = openSchedule();
        // Heights are shown as the number, a space and the short metre unit, e.g. "140" followed
        // by that suffix.
        String m = " " + activity.getString(R.string.trail_char_metre_short);
        ScheduleFragment<?> trails = tab(activity, 0);
        // Clicking cell 0 fires the grid's item click listener for position 0, which shows the
        // dialog for that trail.
        trails.gridView.performItemClick(trails.gridView.getChildAt(0), 0, 0);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Траса 1А", text(dialog, R.id.char_name));
        assertEquals("140" + m, text(dialog, R.id.char_heights_demand));
        assertEquals("900" + m, text(dialog, R.id.char_heights_length));
        // startsWith is used because the type text may carry more after the easy-trail label.
        assertTrue(text(dialog, R.id.char_type).startsWith(activity.getString(R.string.trail_type_easy)));

        ScheduleFragment<?> lifts = tab(activity, 1);
        // The lift click passes no view, so the lifts listener has to work from the position
        // alone.
        lifts.gridView.performItemClick(null, 0, 0);
        settle();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Крісельний 1", text(dialog, R.id.char_name));
        assertEquals("1420" + m, text(dialog, R.id.char_top_heights_value));
        assertEquals(activity.getString(R.string.lift_quad_chair), text(dialog, R.id.char_type));
    }

    /** The help menu item shows the legend. */
    @Test
    public void helpShowsLegend() {
        AltavioActivity activity = openSchedule();
        // clickMenuItem sends the help item to the activity's options-menu handling, as a real
        // menu tap would.
        shadowOf(activity).clickMenuItem(R.id.help);
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.help_dialog_title), shadowOf(dialog).getTitle().toString());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText searches the whole dialog window for the legend string, wherever the
        // layout puts it.
        dialog.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.legend_open), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    /** Offline, the schedule stays empty and says there is no internet. */
    @Test
    public void offlineSaysNoInternet() {
        // The active network is removed before launch, so the very first schedule fetch already
        // sees the device offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AltavioActivity activity = openSchedule();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // With no fetch the trails grid has no items at all.
        assertEquals(0, tab(activity, 0).gridView.getAdapter().getCount());
    }
}
