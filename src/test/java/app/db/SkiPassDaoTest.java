/*
 * Runs SkiPassDao against a real SQLite database under Robolectric, covering saving passes with
 * rides, renaming, reading back and ride statistics for a set of numbers. fetched() and ride()
 * build the entities, and count() reads row counts directly. Results from the dao's callbacks are
 * read only after the main looper is idled.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.SkiPassUsing;
import ua.jalnedex.generalyuk.Altavio.data.entity.SeasonStatInfo;
import ua.jalnedex.generalyuk.Altavio.data.entity.StatInfo;
import ua.jalnedex.generalyuk.Altavio.enums.StatType;

@RunWith(RobolectricTestRunner.class)
public class SkiPassDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A pass as the resort client builds it: no id, no custom name. */
    private static SkiPass fetched(String number, int balance, Lift... lifts) {
        // Only the number, balance and rides vary between calls; the usage is always USED, which
        // the first test reads back.
        SkiPass pass = new SkiPass(null, "Day pass", 1000L, "01-1-1", number, null, SkiPassUsing.USED, 2000L, balance);
        pass.addLifts(Arrays.asList(lifts));
        return pass;
    }

    private static Lift ride(String number, String lift, int year, int month, int day, int hour, int minute) {
        // GregorianCalendar months start at 0, hence month - 1, so month 12 becomes index 11; the
        // time is in the default zone.
        long time = new GregorianCalendar(year, month - 1, day, hour, minute).getTimeInMillis();
        return new Lift(number, lift, time, 1, 0, lift.equals("5") ? LiftSubtype.MULTILIFT : LiftSubtype.LIFT);
    }

    private static int count(SkiPassDao dao, String sql, String number) {
        // COUNT(*) always yields one row, so moveToFirst needs no check; the cursor closes with
        // the try block.
        try (Cursor c = dao.database.rawQuery(sql, new String[]{number})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void saveUpsertsByNumberAndKeepsCustomName() {
        String number = "01-7777-00-001";
        SkiPassDao dao = new SkiPassDao(context);
        dao.saveSkiPass(fetched(number, 9, ride(number, "1", 2019, 12, 15, 9, 0), ride(number, "4", 2019, 12, 15, 10, 0)));
        SkiPass renamed = fetched(number, 9);
        renamed.setCustomName("Mine");
        dao.updateCustomName(renamed);

        // A new dao on the same context reaches the same database, so what follows checks stored
        // rows rather than state held by the first instance.
        dao = new SkiPassDao(context);
        SkiPass refetched = fetched(number, 7, ride(number, "2", 2019, 12, 16, 9, 0));
        dao.saveSkiPass(refetched);
        // A later fetch without rides keeps the stored rides.
        dao.saveSkiPass(fetched(number, 7));
        // Three saves of one number leave one skipass row. The single lift row is ride "2": the
        // second save replaced the first two rides, and the ride-less third save left that ride in
        // place.
        assertEquals(1, count(dao, "SELECT COUNT(*) FROM skipass WHERE skipass_number = ?", number));
        assertEquals(1, count(dao, "SELECT COUNT(*) FROM lift WHERE skipass_number = ?", number));

        List<SkiPass> read = new ArrayList<>();
        dao.getSkiPassByNumber(number, (pass, db) -> read.add((SkiPass) pass));
        shadowOf(Looper.getMainLooper()).idle();
        SkiPass stored = read.get(0);
        // Balance and rides come from the later fetch, while the custom name survives saves whose
        // pass carries none.
        assertEquals(refetched.getId(), stored.getId());
        assertEquals("Mine", stored.getCustomName());
        assertEquals(7, stored.getBalance());
        assertEquals(SkiPassUsing.USED, stored.getUsing());
        assertEquals("2", stored.getLifts().get(0).getLiftNumber());
        dao.database.close();
    }

    @Test
    public void statisticsGroupByDayMonthSeasonAndOverall() {
        // other rides on the same day as b but is not in numbers, so its ride must appear in no
        // count.
        String a = "01-7777-00-002", b = "01-7777-00-003", other = "01-7777-00-004";
        SkiPassDao dao = new SkiPassDao(context);
        dao.saveSkiPass(fetched(a, 1,
                ride(a, "1", 2018, 12, 30, 10, 0),
                ride(a, "1", 2019, 12, 15, 9, 0), ride(a, "4", 2019, 12, 15, 11, 0), ride(a, "1", 2019, 12, 15, 12, 0),
                ride(a, "2", 2019, 12, 21, 10, 0),
                ride(a, "3", 2020, 1, 2, 9, 0), ride(a, "3", 2020, 1, 2, 10, 0)));
        dao.saveSkiPass(fetched(b, 1, ride(b, "5", 2020, 1, 2, 9, 30)));
        dao.saveSkiPass(fetched(other, 1, ride(other, "6", 2020, 1, 2, 9, 45)));
        List<String> numbers = Arrays.asList(a, b);
        long hour = 3600000L;

        // Days come in time order: one ride in the earlier season, three on the next day, one
        // after that, and three on the last day (two by a, one by b), giving [1, 3, 1, 3].
        List<StatInfo> days = statistics(dao, numbers, StatType.DAY);
        assertEquals("[1, 3, 1, 3]", downhills(days));
        // A day's skiing time runs from its first to its last ride: 09:00 to 12:00 is 3 h, and
        // 09:00 to 10:00 on the last day is 1 h, with b's 09:30 inside.
        assertEquals(3 * hour, days.get(1).mSkiingTime);
        assertEquals("1", days.get(1).getLiftList().get(0).label);
        assertTrue(days.get(1).getLiftList().get(0).flagged);
        assertEquals(hour, days.get(3).mSkiingTime);

        List<StatInfo> months = statistics(dao, numbers, StatType.MONTH);
        // The month with two days adds their rides, 3 + 1 = 4, and their times, 3 h + 0, since a
        // one-ride day adds no time.
        assertEquals("[1, 4, 3]", downhills(months));
        assertEquals(2, ((SeasonStatInfo) months.get(1)).getDaysCount());
        assertEquals(3 * hour, months.get(1).mSkiingTime);

        List<StatInfo> seasons = statistics(dao, numbers, StatType.SEASON);
        // The later season takes both months, 4 + 3 = 7 rides over three days, and is labelled by
        // its two years.
        assertEquals("[1, 7]", downhills(seasons));
        assertEquals("2019-2020", seasons.get(1).getLabel());
        assertEquals(3, ((SeasonStatInfo) seasons.get(1)).getDaysCount());

        List<StatInfo> overall = statistics(dao, numbers, StatType.OVERALL);
        // 1 + 7 = 8 rides on four days, and 3 h + 1 h = 4 h, with the one-ride days adding
        // nothing.
        assertEquals("[8]", downhills(overall));
        assertEquals(4, ((SeasonStatInfo) overall.get(0)).getDaysCount());
        assertEquals(4 * hour, overall.get(0).mSkiingTime);
        assertTrue(statistics(dao, Arrays.asList("01-7777-00-005"), StatType.OVERALL).isEmpty());
        dao.database.close();
    }

    @SuppressWarnings("unchecked")
    private static List<StatInfo> statistics(SkiPassDao dao, List<String> numbers, StatType type) {
        List<StatInfo> out = new ArrayList<>();
        dao.getStatistics(numbers, type, (list, db) -> out.addAll((List<StatInfo>) list));
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    private static String downhills(List<StatInfo> stats) {
        // Gives the counts in list order as one string, so a single comparison checks both order
        // and values.
        List<Integer> counts = new ArrayList<>();
        for (StatInfo stat : stats) counts.add(stat.getDownhills());
        return counts.toString();
    }
}
