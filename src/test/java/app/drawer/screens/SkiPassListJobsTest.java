/*
 * Drives AltavioActivity through its UI. Each test launches it, adds passes by typed number, card
 * number or NFC intent, then works on them through sorting, selection, the action bar, dialogs,
 * back presses and recreation. Results are checked two ways: numbers() reads the grid adapter in
 * display order, and stored() queries the skipass table through a fresh SkiPassDao. Steps that
 * fetch passes are followed by settle(4000), other UI steps by settle() or settle(300).
 */
package app.drawer.screens;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.jalnedex.generalyuk.Altavio.AltavioActivity.FragmentType.RESCUE_SERVICE_FRAGMENT;
import static ua.jalnedex.generalyuk.Altavio.AltavioActivity.FragmentType.SKIPASS_LIST_FRAGMENT;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.SkiPassDao;
import app.settings.AppSettings;
import app.sort.SortMode;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;

public class SkiPassListJobsTest extends AppTest {
    /**
     * CARD follows the card pattern and holds both other numbers, which follow the ticket pattern.
     * USED is the one stored with balance 16, and the two sort in opposite orders by balance and
     * by sale date.
     */
    private static final String CARD = "01-12345678901234567890-1", USED = "01-2345-67-890", UNUSED = "01-2345-67-891";

    /** A fresh start shows the list screen with its empty view. */
    @Test
    public void startShowsEmptyList() {
        AltavioActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skipass_list_empty_layout).getVisibility());
    }

    /** A number typed into the add form is fetched, saved and shown. */
    @Test
    public void addByNumber() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = submit(activity, USED);
        assertEquals(asList(USED), numbers(list));
        // stored() returns the column as text, hence "16" rather than 16.
        assertEquals("16", stored(activity, "balance", USED));
    }

    /** A malformed number is refused in the form; an unknown number reports "ticket not found". */
    @Test
    public void badAndUnknownNumbers() {
        AltavioActivity activity = launch().get();
        // A number shorter than the ticket pattern is stopped in the form, which stays expanded
        // and carries the error text.
        SkiPassListFragment list = submit(activity, "01-2345");
        assertTrue(list.addLayout.isExpanded());
        assertEquals(activity.getString(R.string.skipass_number_wrong),
                String.valueOf(((EditText) activity.findViewById(R.id.skipass_number)).getError()));
        ((EditText) activity.findViewById(R.id.skipass_number)).setText("01-0000-00-000");
        activity.findViewById(R.id.skipass_list_add_btn).performClick();
        settle(4000);
        assertEquals(activity.getString(R.string.ticket_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, numbers(list).size());
    }

    /** A card number brings every pass on the card into the grid and the database. */
    @Test
    public void addAllPassesOnCard() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = card(activity);
        assertEquals(2, numbers(list).size());
        assertTrue(numbers(list).containsAll(asList(USED, UNUSED)));
        assertEquals(CARD, stored(activity, "carrier_number", UNUSED));
        assertEquals(CARD, stored(activity, "carrier_number", USED));
        // Adding from a card keeps the user in this activity: no other activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An NfcV card held to the phone is read into its card number and its passes are fetched;
     *  either byte order of the id names the same card, other tag types are ignored. */
    @Test
    public void readCardByNfc() {
        // The controller is kept so that later tag intents reach the same activity through
        // newIntent.
        ActivityController<AltavioActivity> app = launch();
        AltavioActivity activity = app.get();
        // Starting from the rescue screen shows the NfcV read switching to the list screen.
        tapDrawer(activity, R.id.drawer_item_rescue);
        byte[] lsbFirst = {0x3D, 0x2C, 0x1B, 0x0A, 0x50, 0x01, 0x04, (byte) 0xE0};
        // With the tech code the comment marks as NfcA, the intent changes nothing and the rescue
        // screen stays current.
        app.newIntent(tagIntent(lsbFirst, 1)); // NfcA
        settle();
        assertEquals(RESCUE_SERVICE_FRAGMENT, activity.currentFragmentType);
        app.newIntent(tagIntent(lsbFirst, 5)); // NfcV: opens the list with the card number
        settle(4000);
        SkiPassListFragment list = listOf(activity);
        assertEquals(asList("01-4567-89-012"), numbers(list));
        assertEquals("01-16142028407681264701-4", stored(activity, "carrier_number", "01-4567-89-012"));
        // The first sync time is kept to show that the second read fetched the pass again.
        String synced = stored(activity, "sync_time", "01-4567-89-012");
        // The same eight bytes in reverse order. No toast is raised anywhere in the test, and the
        // pass's sync_time grows, so the reversed id counts as the same card and its pass is
        // fetched again.
        app.newIntent(tagIntent(new byte[]{(byte) 0xE0, 0x04, 0x01, 0x50, 0x0A, 0x1B, 0x2C, 0x3D}, 5));
        settle(4000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(Long.parseLong(stored(activity, "sync_time", "01-4567-89-012")) > Long.parseLong(synced));
    }

    /** The sort menu reorders the grid and keeps the chosen mode. */
    @Test
    public void sortList() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = card(activity);
        // Sorting by balance puts USED first and sorting by sale date flips the order; each choice
        // is written to AppSettings.instance.
        shadowOf(activity).clickMenuItem(R.id.sort_by_balance);
        assertEquals(asList(USED, UNUSED), numbers(list));
        assertEquals(SortMode.BY_BALANCE, AppSettings.instance.getSortType());
        shadowOf(activity).clickMenuItem(R.id.sort_by_sale_date);
        assertEquals(asList(UNUSED, USED), numbers(list));
        assertEquals(SortMode.BY_SALE_DATE, AppSettings.instance.getSortType());
    }

    /** Long-press selects a pass; refresh fetches only the selected passes again. */
    @Test
    public void refreshSelectedPasses() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = card(activity);
        String used = stored(activity, "sync_time", USED), unused = stored(activity, "sync_time", UNUSED);
        // Only USED is selected, so only its sync_time may move, and UNUSED's must match its value
        // from before the refresh.
        longPress(list, USED);
        action(list, R.id.skipass_refresh);
        settle(4000);
        assertNull(list.actionMode);
        // sync_time is read as text and compared as a long.
        assertTrue(Long.parseLong(stored(activity, "sync_time", USED)) > Long.parseLong(used));
        assertEquals(unused, stored(activity, "sync_time", UNUSED));
    }

    /** Delete asks first; "no" keeps everything, "yes" removes the selected cells and rows. */
    @Test
    public void deleteSelectedPasses() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = card(activity);
        longPress(list, USED);
        action(list, R.id.skipass_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(2, numbers(list).size());
        // The action is invoked again without a new long-press, which relies on the "no" answer
        // leaving the selection and its action mode in place.
        action(list, R.id.skipass_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(asList(UNUSED), numbers(list));
        assertNull(list.actionMode);
        // stored() gives null when no row matches, so the deleted pass's row is gone while the
        // other pass keeps its id.
        assertNull(stored(activity, "id", USED));
        assertNotNull(stored(activity, "id", UNUSED));
    }

    /** Rename is offered for exactly one selected pass; the new name is stored and drawn on its cell. */
    @Test
    public void renamePass() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = card(activity);
        longPress(list, UNUSED);
        GridView grid = list.skiPassGrid;
        int used = numbers(list).indexOf(USED);
        // UNUSED is already selected. Tapping USED's cell adds it, and with two passes rename is
        // hidden; tapping it again removes it, leaving one pass and showing rename.
        grid.performItemClick(grid.getChildAt(used), used, used);
        assertFalse(list.actionMode.getMenu().findItem(R.id.skipass_change_name).isVisible());
        grid.performItemClick(grid.getChildAt(used), used, used);
        assertTrue(list.actionMode.getMenu().findItem(R.id.skipass_change_name).isVisible());
        action(list, R.id.skipass_change_name);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.custom_name)).setText("Дитячий");
        // The name is non-ASCII text and must come back unchanged, both from the custom_name
        // column and on the cell's skipass_name label.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Дитячий", stored(activity, "custom_name", UNUSED));
        View cell = grid.getChildAt(numbers(list).indexOf(UNUSED));
        assertEquals("Дитячий", ((TextView) cell.findViewById(R.id.skipass_name)).getText().toString());
        assertNull(list.actionMode);
    }

    /** Back closes the add panel, then the drawer, returns to the list from another screen, then leaves. */
    @Test
    public void back() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = listOf(activity);
        activity.findViewById(R.id.skipass_list_add_btn).performClick();
        settle();
        // Each back press removes one layer in turn: the expanded add panel, the open drawer, and
        // another screen (returning to the list). Only after those does it close the activity.
        activity.onBackPressed();
        settle();
        assertFalse(list.addLayout.isExpanded());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        tapDrawer(activity, R.id.drawer_item_rescue);
        // listOf() gives null while the rescue screen is shown.
        assertNull(listOf(activity));
        activity.onBackPressed();
        settle();
        assertNotNull(listOf(activity));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Recreation keeps the open card-number form and the current screen, without a second fragment. */
    @Test
    public void recreationKeepsState() {
        ActivityController<AltavioActivity> app = launch();
        app.get().findViewById(R.id.skipass_list_add_btn).performClick();
        settle();
        // The carrier box is checked before recreation; the CARD submission after it yields two
        // passes, so card mode survived.
        app.get().findViewById(R.id.carrier_ch_box).performClick();
        app.recreate();
        settle();
        AltavioActivity activity = app.get();
        assertTrue(listOf(activity).addLayout.isExpanded());
        ((EditText) activity.findViewById(R.id.skipass_number)).setText(CARD);
        activity.findViewById(R.id.skipass_list_add_btn).performClick();
        settle(4000);
        assertEquals(2, numbers(listOf(activity)).size());
        tapDrawer(activity, R.id.drawer_item_rescue);
        app.recreate();
        settle();
        activity = app.get();
        assertEquals(RESCUE_SERVICE_FRAGMENT, activity.currentFragmentType);
        // After a second recreation on the rescue screen, the fragment container holds one
        // fragment, not a restored one plus a new one.
        assertEquals(1, activity.getFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
    }

    /** A form restored in card mode submits a card number as a card, though the box itself is unchecked. */
    @Test
    public void restoredCardModeSubmitsCard() {
        AltavioActivity activity = launch().get();
        SkiPassListFragment list = listOf(activity);
        // The form is expanded in code and the carrier box is never touched, yet CARD is handled
        // as a card and brings both passes.
        list.addLayout.setExpanded(true, true);
        ((EditText) activity.findViewById(R.id.skipass_number)).setText(CARD);
        activity.findViewById(R.id.skipass_list_add_btn).performClick();
        settle(4000);
        assertEquals(2, numbers(list).size());
    }

    /**
     * back() expects null here while another screen is shown.
     */
    private static SkiPassListFragment listOf(AltavioActivity activity) {
        return (SkiPassListFragment) activity.findFragment(SKIPASS_LIST_FRAGMENT);
    }

    /** Opens the add form, types the number and taps the button again. */
    private static SkiPassListFragment submit(AltavioActivity activity, String number) {
        // The same button opens the form on its first click and submits it on its second.
        View add = activity.findViewById(R.id.skipass_list_add_btn);
        add.performClick();
        settle();
        ((EditText) activity.findViewById(R.id.skipass_number)).setText(number);
        add.performClick();
        settle(4000);
        return listOf(activity);
    }

    /**
     * Every test that starts from CARD gets both USED and UNUSED in the grid.
     */
    private static SkiPassListFragment card(AltavioActivity activity) {
        addCard(activity, CARD);
        return listOf(activity);
    }

    private static List<String> numbers(SkiPassListFragment list) {
        List<String> numbers = new ArrayList<>();
        // Reads the adapter rather than the grid's child views, so the order is the adapter's and
        // cells off screen count too.
        for (int i = 0; i < list.adapter.getCount(); i++) numbers.add(list.adapter.getItem(i).getNumber());
        return numbers;
    }

    private static String stored(AltavioActivity activity, String column, String number) {
        // The column name is joined into the SQL text while the number is a bound parameter. With
        // no matching row the result is null, and any value comes back as a string.
        try (Cursor c = new SkiPassDao(activity).database.rawQuery(
                "SELECT " + column + " FROM skipass WHERE skipass_number = ?", new String[]{number})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Holds a finger on the pass's cell until the selection starts. */
    private static void longPress(SkiPassListFragment list, String number) {
        GridView grid = list.skiPassGrid;
        // getChildAt counts only the attached cells, so the adapter position is shifted by the
        // first visible position. A drag with zero offsets keeps the finger in place, and the test
        // expects that to start the selection.
        drag(grid.getChildAt(numbers(list).indexOf(number) - grid.getFirstVisiblePosition()), 0, 0);
        assertNotNull(list.actionMode);
    }

    /** Taps an item of the selection's action bar. */
    private static void action(SkiPassListFragment list, int itemId) {
        // Invokes the item as if it were tapped, then settles with 300, as every action-bar step
        // here does.
        list.actionMode.getMenu().performIdentifierAction(itemId, 0);
        settle(300);
    }

    private static Intent tagIntent(byte[] id, int tech) {
        // Builds a tag with the given id, a single technology code, one empty extras bundle for it
        // and handle 0, then wraps it in a tech-discovered intent under EXTRA_TAG.
        Tag tag = Tag.createMockTag(id, new int[]{tech}, new Bundle[]{new Bundle()}, 0);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }
}
