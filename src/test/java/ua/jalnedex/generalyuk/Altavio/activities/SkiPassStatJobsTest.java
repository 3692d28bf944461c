/*
 * Checks the statistics screen, which groups a set of passes' rides into pages by day, month,
 * season or overall. The screen is opened from the details menu for one pass or for its whole
 * card, and from the list's action mode for several selected passes. Each entry builds
 * SkiPassStatActivity from the intent the source started. Tabs and page fields are read through
 * the helpers. The default time zone is set to EET before each test and restored after it, because
 * the grouping by day and the clock times shown depend on it. The card and pass constants and the
 * tap helper come from SkiPassInfoJobsTest.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.jalnedex.generalyuk.Altavio.activities.SkiPassInfoJobsTest.CARD;
import static ua.jalnedex.generalyuk.Altavio.activities.SkiPassInfoJobsTest.UNUSED;
import static ua.jalnedex.generalyuk.Altavio.activities.SkiPassInfoJobsTest.USED;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.drawer.screens.SkiPassListFragment;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassStatJobsTest extends AppTest {
    /**
     * CARD2 is a second carrier; OTHER is a pass on it whose rides fall on other days than USED's.
     */
    static final String CARD2 = "01-98765432109876543210-7", OTHER = "01-3456-78-123";
    /**
     * The zone is captured when each test instance is created, before atResort changes it, so back
     * can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** Days and clock times are the phone's: a phone at the resort. */
    @Before
    public void atResort() {
        TimeZone.setDefault(TimeZone.getTimeZone("EET"));
    }

    @After
    public void back() {
        TimeZone.setDefault(zone);
    }

    /** Long-presses the first pass's cell, taps the others, then picks statistics in the action mode. */
    static void statsOfSelected(AltavioActivity app, String... numbers) {
        // Selection needs an action mode, so the first cell is long-pressed (drag with no offset)
        // and later cells are tapped to join the selection.
        SkiPassListFragment list = (SkiPassListFragment) app.findFragment(AltavioActivity.FragmentType.SKIPASS_LIST_FRAGMENT);
        GridView grid = list.skiPassGrid;
        for (int n = 0; n < numbers.length; n++) {
            int pos = 0;
            while (!((SkiPass) grid.getAdapter().getItem(pos)).getNumber().equals(numbers[n])) pos++;
            // Scrolling the cell into view and letting layout settle is needed before its child
            // view exists.
            grid.setSelection(pos);
            settle(300);
            // Child indexes count from the first visible cell, so the scroll offset is subtracted.
            View cell = grid.getChildAt(pos - grid.getFirstVisiblePosition());
            if (n == 0) drag(cell, 0, 0);
            else grid.performItemClick(cell, pos, pos);
        }
        // The statistics action is invoked through the action mode's menu, not through a view
        // click.
        list.actionMode.getMenu().performIdentifierAction(R.id.skipass_statistics, 0);
        settle();
    }

    static SkiPassStatActivity start(Activity from) {
        // getNextStartedActivity consumes the intent, so each start call takes the next launch in
        // order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        SkiPassStatActivity stat = Robolectric.buildActivity(SkiPassStatActivity.class, intent).setup().get();
        settle();
        return stat;
    }

    /** The period tabs' texts. */
    static List<String> tabs(SkiPassStatActivity stat) {
        // The first child of pager_tabs is the strip that holds one TextView per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) stat.findViewById(R.id.pager_tabs)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) texts.add(((TextView) strip.getChildAt(i)).getText().toString());
        return texts;
    }

    /** The page shown now. */
    static View page(SkiPassStatActivity stat) {
        // The scan starts at index 1, so child 0 is never returned as a page.
        for (int i = 1; i < stat.pager.getChildCount(); i++) {
            if (stat.pager.getChildAt(i).getVisibility() == View.VISIBLE) return stat.pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    /** Taps each period tab and reads a field of the page it shows: tab text → field text. */
    static Map<String, String> perTab(SkiPassStatActivity stat, int id) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) stat.findViewById(R.id.pager_tabs)).getChildAt(0);
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).performClick();
            settle(300);
            values.put(tabs(stat).get(i), text(page(stat), id));
        }
        return values;
    }

    static String text(Activity activity, int id) {
        // Looks the id up under the content view, so the field is found from the activity itself.
        return text(activity.findViewById(android.R.id.content), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Statistics of one pass and of its card from the details menu, and of passes selected in the list. */
    @Test
    public void openStatistics() {
        AltavioActivity app = launch().get();
        addCard(app, CARD);
        addCard(app, CARD2);
        SkiPassInfoActivity info = SkiPassInfoJobsTest.tap(app, USED);

        shadowOf(info).clickMenuItem(R.id.statistics_skipass);
        SkiPassStatActivity stat = start(info);
        assertTrue(text(stat, R.id.stat_skipass_title).startsWith("Сезонний"));
        assertEquals(USED, text(stat, R.id.stat_skipass_subtitle));
        // The tab labels are sorted so the check does not depend on the order the screen lists
        // days in.
        assertEquals(Arrays.asList("December 15, 2019", "December 21, 2019"), sorted(tabs(stat)));
        assertEquals("09:12:05", perTab(stat, R.id.stat_first_downhill_value).get("December 15, 2019"));
        // After perTab, the shown page belongs to the last tab clicked. Its values (a Sunday, 3
        // downhills) match December 15, so that tab comes last.
        View page = page(stat);
        assertEquals("Sunday", text(page, R.id.stat_day_of_the_week_value));
        assertEquals("11:02:44", text(page, R.id.stat_last_downhill_value));
        assertEquals("3", text(page, R.id.stat_downhills_count_value));
        ListView lifts = page.findViewById(R.id.stat_list);
        assertEquals(3, lifts.getAdapter().getCount() - lifts.getHeaderViewsCount());

        // The card option lists every pass on the carrier. peekNextStartedActivity reads the
        // intent without consuming it, so start can still take it.
        shadowOf(info).clickMenuItem(R.id.statistics_carrier);
        settle();
        Intent card = shadowOf(info).peekNextStartedActivity();
        assertEquals(Arrays.asList(USED, UNUSED), sorted(card.getStringArrayListExtra("SKIPASS_NUMBERS_LIST")));
        stat = start(info);
        assertEquals(CARD, text(stat, R.id.stat_skipass_title));
        assertEquals(View.GONE, stat.findViewById(R.id.stat_skipass_subtitle).getVisibility());
        // Two tabs only: the unused pass adds no days, leaving USED's two.
        assertEquals(2, tabs(stat).size());

        // Passes from two cards give the shared title and the union of their four riding days.
        statsOfSelected(app, USED, OTHER);
        stat = start(app);
        assertEquals(app.getString(R.string.few_skipasses), text(stat, R.id.stat_skipass_title));
        assertEquals(4, tabs(stat).size());

        // A selection of only an unused pass shows a toast and starts nothing.
        statsOfSelected(app, UNUSED);
        assertEquals(app.getString(R.string.skipass_unused_toast_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Day, month, season and overall regroup the pages; tabs and swipes page through them. */
    @Test
    public void switchPeriod() {
        AltavioActivity app = launch().get();
        addCard(app, CARD);
        addCard(app, CARD2);
        statsOfSelected(app, USED, OTHER);
        SkiPassStatActivity stat = start(app);
        Map<String, String> days = new HashMap<>();
        // Day totals: 3 + 1 + 2 + 1 = 7 rides over four days. The month, season and overall checks
        // below regroup the same numbers.
        days.put("December 15, 2019", "3");
        days.put("December 21, 2019", "1");
        days.put("January 2, 2020", "2");
        days.put("January 3, 2020", "1");
        assertEquals(days, perTab(stat, R.id.stat_downhills_count_value));

        shadowOf(stat).clickMenuItem(R.id.menu_type_month);
        settle();
        Map<String, String> months = new HashMap<>();
        for (int i = 0; i < 2; i++) {
            // The month pages are reached by swiping, not tabs. The direction is chosen from the
            // current item, as in the details swipe, and the label is read from the tab at the
            // pager's current index.
            if (i > 0) drag(stat.pager, stat.pager.getCurrentItem() == 0 ? -0.6f : 0.6f, 0);
            months.put(tabs(stat).get(stat.pager.getCurrentItem()), text(page(stat), R.id.stat_downhills_count_value));
        }
        Map<String, String> expected = new HashMap<>();
        // December is 3 + 1 = 4 and January is 2 + 1 = 3.
        expected.put("December 2019", "4");
        expected.put("January 2020", "3");
        assertEquals(expected, months);

        shadowOf(stat).clickMenuItem(R.id.menu_type_season);
        settle();
        // Both months fall in the July-to-June season that began in 2019, so there is a single
        // tab.
        assertEquals(Arrays.asList("2019-2020"), tabs(stat));
        assertEquals("7", text(page(stat), R.id.stat_downhills_count_value));

        shadowOf(stat).clickMenuItem(R.id.menu_type_overall);
        settle();
        // Overall has one page, so the tab strip is hidden.
        assertEquals(View.GONE, stat.findViewById(R.id.pager_tabs).getVisibility());
        assertEquals(1, stat.pager.getAdapter().getCount());
        assertEquals("7", text(page(stat), R.id.stat_downhills_count_value));
        // Four distinct riding days across all the selected passes.
        assertEquals("4", text(page(stat), R.id.stat_skiing_days_value));
    }

    static List<String> sorted(List<String> list) {
        // A null comparator sorts by natural String order, in place. The same list is returned so
        // the call can be used inline.
        list.sort(null);
        return list;
    }
}
