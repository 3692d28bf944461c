/*
 * Checks the ski pass details screen. Each test adds a card through the list form, which fetches
 * its passes from ResortServer. It then taps a pass's grid cell and builds the SkiPassInfoActivity
 * from the intent the list started. The tests read the shown page's fields, swipe between passes,
 * pull to refresh against the server, show error toasts, and delete passes. Database checks go
 * through SkiPassDao's SQLiteDatabase directly. The helpers and constants are package-visible
 * because SkiPassStatJobsTest reuses them.
 */
package ua.jalnedex.generalyuk.Altavio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.SkiPassDao;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;

public class SkiPassInfoJobsTest extends AppTest {
    /**
     * CARD is the carrier number typed into the add form. USED and UNUSED are the two passes found
     * on it: USED has balance 16 and four rides, UNUSED has no rides.
     */
    static final String CARD = "01-12345678901234567890-1", USED = "01-2345-67-890", UNUSED = "01-2345-67-891";

    /** Taps the pass's cell in the list grid and starts the details screen it asks for. */
    static SkiPassInfoActivity tap(AltavioActivity app, String number) {
        // Searches the adapter linearly for the position whose pass number matches.
        GridView grid = app.findViewById(R.id.skipass_grid);
        int pos = 0;
        while (!((SkiPass) grid.getAdapter().getItem(pos)).getNumber().equals(number)) pos++;
        // The child index is used as the adapter position, which holds only while the grid is
        // scrolled to its top.
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        // Robolectric records the started intent but doesn't run it, so the details activity is
        // built here from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities(); // Robolectric logs a fragment's start twice
        SkiPassInfoActivity info = Robolectric.buildActivity(SkiPassInfoActivity.class, intent).setup().get();
        settle();
        return info;
    }

    /** The page the pager shows now. */
    static View page(SkiPassInfoActivity info) {
        // Scans the pager's children in order and returns the first visible one; if none is
        // visible, the helper fails the test.
        ViewGroup pager = info.pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * longForQuery returns the first column of the first row, which fits both SELECT balance and
     * SELECT COUNT(*).
     */
    static long count(SQLiteDatabase db, String sql, String... args) {
        return DatabaseUtils.longForQuery(db, sql, args);
    }

    /** A tapped cell opens its pass's page with the card fields and lift history; a swipe shows the next pass. */
    @Test
    public void openDetailsAndSwipe() {
        AltavioActivity app = launch().get();
        addCard(app, CARD);
        SkiPassInfoActivity info = tap(app, USED);
        View page = page(info);
        assertEquals(USED, text(page, R.id.ticket_info_ticket_number));
        assertEquals(CARD, text(page, R.id.ticket_info_media_number));
        assertTrue(text(page, R.id.ticket_info_ticket).startsWith("Сезонний"));
        // Only the first ten characters, the dd.MM.yyyy date, are compared, so the time part is
        // not checked here.
        assertEquals("14.12.2019", text(page, R.id.ticket_info_date_of_sale).substring(0, 10));
        assertEquals("16", text(page, R.id.ticket_info_balance));
        assertEquals("4", text(page, R.id.ticket_info_all_downhills));
        ListView lifts = page.findViewById(R.id.ski_pass_info_list);
        // Header rows are subtracted so only lift rows are counted: 4, matching the downhill
        // total.
        assertEquals(4, lifts.getAdapter().getCount() - lifts.getHeaderViewsCount());
        // Position 1 is a row after the header. It is visible for a pass with rides and invisible
        // for the unused one.
        assertEquals(View.VISIBLE, lifts.getAdapter().getView(1, null, lifts).getVisibility());

        // The swipe direction depends on the current page: from page 0 a leftward drag of 0.6
        // widths moves forward, otherwise a rightward one moves back. With two passes, either way
        // reaches the other pass.
        drag(info.pager, info.pager.getCurrentItem() == 0 ? -0.6f : 0.6f, 0);
        page = page(info);
        assertEquals(UNUSED, text(page, R.id.ticket_info_ticket_number));
        // An unused pass shows the text "Unused" in place of a number balance.
        assertEquals("Unused", text(page, R.id.ticket_info_balance));
        assertEquals("0", text(page, R.id.ticket_info_all_downhills));
        lifts = page.findViewById(R.id.ski_pass_info_list);
        assertEquals(View.INVISIBLE, lifts.getAdapter().getView(1, null, lifts).getVisibility());
    }

    /** Pulling the page down fetches the pass again, saves it and shows the fresh balance and rides. */
    @Test
    public void pullRefreshesPass() {
        AltavioActivity app = launch().get();
        addCard(app, CARD);
        SQLiteDatabase db = new SkiPassDao(app).database;
        // The stored balance and rides are altered so the page first shows database values. This
        // lets the refresh be seen replacing them with the server's 16 and 4.
        db.execSQL("UPDATE skipass SET balance = 99 WHERE skipass_number = ?", new Object[]{USED});
        db.execSQL("DELETE FROM lift WHERE skipass_number = ?", new Object[]{USED});
        SkiPassInfoActivity info = tap(app, USED);
        assertEquals("99", text(page(info), R.id.ticket_info_balance));

        // dy 0.8 with dx 0 starts near the top of the view and drags down, which is the pull
        // gesture.
        drag(page(info).findViewById(R.id.swipe_container), 0, 0.8f);
        // The extra four seconds give the network fetch and database write time to finish.
        settle(4000);
        View page = page(info);
        assertEquals("16", text(page, R.id.ticket_info_balance));
        assertEquals("4", text(page, R.id.ticket_info_all_downhills));
        // A new DAO reads what the refresh saved.
        db = new SkiPassDao(app).database;
        assertEquals(16, count(db, "SELECT balance FROM skipass WHERE skipass_number = ?", USED));
        assertEquals(4, count(db, "SELECT COUNT(*) FROM lift WHERE skipass_number = ?", USED));
    }

    /** A pass the resort no longer knows says so, and offline says no internet. */
    @Test
    public void pullErrorsAreShown() {
        AltavioActivity app = launch().get();
        addCard(app, CARD);
        // The pass is renamed to a number the server does not know. The relaunch then rebuilds the
        // list from the database, so the grid holds the new number.
        new SkiPassDao(app).database.execSQL("UPDATE skipass SET skipass_number = '01-2345-67-899' WHERE skipass_number = ?",
                new Object[]{USED});
        app = launch().get();
        SkiPassInfoActivity info = tap(app, "01-2345-67-899");
        drag(page(info).findViewById(R.id.swipe_container), 0, 0.8f);
        settle(4000);
        assertEquals(app.getString(R.string.ticket_not_found), ShadowToast.getTextOfLatestToast());

        // Clearing the active network makes the next pull fail before any request is sent.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        drag(page(info).findViewById(R.id.swipe_container), 0, 0.8f);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    /** Menu delete, yes: the pass leaves the DB and the pager; deleting the last one closes the screen. */
    @Test
    public void deleteFromDetails() {
        AltavioActivity app = launch().get();
        addCard(app, CARD);
        SkiPassInfoActivity info = tap(app, USED);
        shadowOf(info).clickMenuItem(R.id.skipass_delete);
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        SQLiteDatabase db = new SkiPassDao(app).database;
        assertEquals(0, count(db, "SELECT COUNT(*) FROM skipass WHERE skipass_number = ?", USED));
        // Only UNUSED remains.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM skipass"));
        // The pager adapter shrinks without the screen being reopened.
        assertEquals(1, info.adapter.getCount());
        assertEquals(UNUSED, text(page(info), R.id.ticket_info_ticket_number));

        shadowOf(info).clickMenuItem(R.id.skipass_delete);
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Deleting the last pass leaves nothing to show, so the activity finishes.
        assertTrue(info.isFinishing());
    }
}
