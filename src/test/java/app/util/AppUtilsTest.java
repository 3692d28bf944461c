/*
 * Checks the helpers the app uses to order ski passes, format durations and split time into days,
 * months and seasons. The first test sorts three hand-made passes with the comparator for each
 * SortMode and reads the result as a string of pass numbers. The second test feeds fixed
 * millisecond values to the formatters and calendar helpers. Both tests run under Robolectric
 * because formatDuration takes an Android Context for its unit words.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sort.SortMode;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.SkiPassUsing;
import ua.jalnedex.generalyuk.Altavio.common.utils.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Builds a pass where only the fields the comparators read vary; the usage state and the "0"
     * string are the same for every pass. Note that the argument order differs from the SkiPass
     * constructor's.
     */
    private static SkiPass pass(long id, String number, String name, String customName, long sale, long sync, int balance) {
        return new SkiPass(id, name, sale, "0", number, customName, SkiPassUsing.USED, sync, balance);
    }

    @Test
    public void eachSortModeHasItsOrder() {
        // The values are chosen so that each mode gives a different order. Pass A has the newest
        // sale, B the latest sync, and C the highest balance. A and B share balance 5, so
        // BY_BALANCE has to fall back to the sale date (A 300 before B 100).
        List<SkiPass> passes = Arrays.asList(
                pass(1, "A", "B", null, 300, 10, 5),
                pass(2, "B", "A", "", 100, 30, 5),
                pass(3, "C", "C", "Z", 200, 20, 9));
        String[][] expected = {
                {"BY_SALE_DATE", "ACB"},   // newest sale first
                {"BY_UPDATE_TIME", "BCA"}, // latest sync first
                {"BY_NAME", "BAC"},        // custom name, then name
                {"BY_BALANCE", "CAB"},     // highest balance, then newest sale
                {"BY_ADD_TIME", "CBA"}};   // last added first
        // If a SortMode is added without a row here, the lengths differ and the test fails.
        assertEquals(SortMode.values().length, expected.length);
        for (String[] mode : expected) {
            // Each mode sorts a fresh copy of the input, so ties never keep an order left by the
            // previous mode.
            List<SkiPass> sorted = new ArrayList<>(passes);
            sorted.sort(AppUtils.createLiftComparator(SortMode.valueOf(mode[0])));
            StringBuilder order = new StringBuilder();
            for (SkiPass pass : sorted) order.append(pass.getNumber());
            // For BY_NAME, pass A has a null custom name and B an empty one, so both fall back to
            // their names ("B", "A"). Against C's "Z" that gives B, A, C.
            assertEquals(mode[0], mode[1], order.toString());
        }
    }

    @Test
    public void durationsDatesAndSeasons() {
        Context context = RuntimeEnvironment.getApplication();
        // 90061000 ms is 90061 s, which is 1 day plus 3661 s (1 h 1 min 1 s). With days shown, the
        // seconds are dropped.
        assertEquals("1 d 1 h 1 min", AppUtils.formatDuration(90061000L, context));
        // Exactly two hours still shows a "0 min" part.
        assertEquals("2 h 0 min", AppUtils.formatDuration(7200000L, context));
        // 3599 s is just under an hour, so the seconds are shown instead of hours.
        assertEquals("59 min 59 s", AppUtils.formatDuration(3599000L, context));

        // The resort's dates are Kyiv time whatever the phone's zone.
        assertEquals(ZonedDateTime.of(2019, 12, 14, 9, 30, 0, 0, ZoneId.of("EET")).toInstant().toEpochMilli(),
                TimeUtils.getTimestampFromShortDate("14.12.2019 09:30"));
        // The long form also carries seconds.
        assertEquals(ZonedDateTime.of(2019, 7, 15, 11, 2, 44, 0, ZoneId.of("EET")).toInstant().toEpochMilli(),
                TimeUtils.getTimestampFromLongDate("15.07.2019 11:02:44"));

        // A season runs from July to June and is named by the year it began.
        long lastJuneMoment = new GregorianCalendar(2020, Calendar.JUNE, 30, 23, 59, 59).getTimeInMillis();
        // These calendars use the JVM's default zone, the same one getSeason, getMonthMillis and
        // getDayMillis are expected to use.
        long firstJuly = new GregorianCalendar(2020, Calendar.JULY, 1).getTimeInMillis();
        long december = new GregorianCalendar(2019, Calendar.DECEMBER, 31).getTimeInMillis();
        // The last second of June 2020 still belongs to the season that began in July 2019.
        assertEquals(2019, AppUtils.getSeason(lastJuneMoment));
        assertEquals(2020, AppUtils.getSeason(firstJuly));
        assertEquals(2019, AppUtils.getSeason(december));
        assertEquals("2019-2020", TimeUtils.getSeasonTitle(lastJuneMoment));
        assertEquals("2020-2021", TimeUtils.getSeasonTitle(firstJuly));
        // getMonthMillis truncates to midnight on the first of the month. getDayMillis truncates
        // to midnight of the same day.
        assertEquals(new GregorianCalendar(2020, Calendar.JUNE, 1).getTimeInMillis(), TimeUtils.getMonthMillis(lastJuneMoment));
        assertEquals(new GregorianCalendar(2020, Calendar.JUNE, 30).getTimeInMillis(), TimeUtils.getDayMillis(lastJuneMoment));
    }
}
