package app.drawer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;

import app.db.SkiPassDao;
import ua.jalnedex.generalyuk.Altavio.AltavioActivity;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.R;

public class SkiPassListJobsTest extends AppTest {

    /** J1: a fresh start shows the list screen with its empty view. */
    @Test
    public void startShowsEmptyList() {
        AltavioActivity activity = launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skipass_list_empty_layout).getVisibility());
    }

    /** J4: a number typed into the add form is fetched, saved and shown. */
    @Test
    public void addByNumber() {
        AltavioActivity activity = launch().get();
        View add = activity.findViewById(R.id.skipass_list_add_btn);
        add.performClick();
        settle();
        ((EditText) activity.findViewById(R.id.skipass_number)).setText("01-2345-67-890");
        add.performClick();
        settle(4000);
        GridView grid = (GridView) activity.findViewById(R.id.skipass_grid);
        assertEquals(1, grid.getAdapter().getCount());
        SQLiteDatabase db = new SkiPassDao(activity).database;
        try (Cursor c = db.rawQuery("SELECT balance FROM skipass WHERE skipass_number = ?", new String[]{"01-2345-67-890"})) {
            assertTrue(c.moveToFirst());
            assertEquals(16, c.getInt(0));
        }
    }
}
