/*
 * Runs SkiResortClient calls against the local ResortServer and checks the parsed ski passes and
 * the ApiError that each failure maps to. The answer helper subscribes and reads the outcome as
 * soon as subscribe returns, so it relies on each call emitting on the calling thread. Remote
 * Config values are overridden through the activated cache, and the server is stopped and
 * restarted to force an unavailable service; both changes are undone in finally blocks.
 */
package app.ski.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.settings.AppSettings;
import io.reactivex.Single;
import resort.ResortServer;
import ua.jalnedex.generalyuk.Altavio.AppTest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.SkiPassUsing;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;

public class SkiResortClientTest extends AppTest {
    private final SkiResortClient client = new SkiResortClient();

    /** Runs the call on this thread: the response, or the ApiError it fails with. */
    private static <T> Object answer(Single<T> call) {
        // A one-element array lets the lambdas, which can only capture effectively final locals,
        // hand the result back.
        Object[] out = new Object[1];
        // Errors are turned into ApiError constants, so tests compare enum values instead of
        // exceptions.
        call.subscribe(response -> out[0] = response, error -> out[0] = ApiError.fromError(error));
        // Stays null if neither callback has run by the time subscribe returns.
        return out[0];
    }

    private List<SkiPass> passes(SkipassRequest request) {
        // The cast throws if the call failed, because the slot then holds an ApiError.
        return ((SkiPassResponse) answer(client.fetchSkipass(request))).getSkiPasses();
    }

    private static long eet(int y, int mo, int d, int h, int mi, int s) {
        // Converts a wall-clock time in the EET zone to epoch millis; e.g. 09:30 on 14 Dec 2019 in
        // EET (UTC+2 in winter) is 07:30 UTC.
        return ZonedDateTime.of(y, mo, d, h, mi, s, 0, ZoneId.of("EET")).toInstant().toEpochMilli();
    }

    @Test
    public void parsesPassesByNumberAndByCard() {
        // Only the number is given, so the card has to be found from it.
        SkipassRequest byNumber = new SkipassRequest("01-2345-67-890", null);
        SkiPass used = passes(byNumber).get(0);
        // The card is looked up first and kept on the request.
        assertEquals("01-12345678901234567890-1", byNumber.getCarrier());
        assertEquals("01-12345678901234567890-1", used.getCarrier());
        assertEquals("01-2345-67-890", used.getNumber());
        assertEquals("Сезонний (дорослий)", used.getName());
        assertEquals(eet(2019, 12, 14, 9, 30, 0), used.getSaleDate());
        assertEquals(SkiPassUsing.USED, used.getUsing());
        // Balance is the smallest remainder; the multi-lift row keeps its lift name.
        assertEquals(16, used.getBalance());
        List<Lift> lifts = used.getLifts();
        assertEquals(4, lifts.size());
        assertEquals("1", lifts.get(0).getLiftNumber());
        assertEquals(eet(2019, 12, 15, 9, 12, 5), lifts.get(0).getTime());
        // The first lift row keeps 19 rides while the pass shows 16, the smallest remainder across
        // its rows.
        assertEquals(19, lifts.get(0).getBalance());
        assertEquals("7", lifts.get(2).getLiftNumber());
        assertEquals(LiftSubtype.MULTILIFT, lifts.get(2).getLiftSubtype());
        assertEquals(LiftSubtype.LIFT, lifts.get(3).getLiftSubtype());

        // Looking up by card lists both passes on it, including the unused one with no lift rows.
        List<SkiPass> card = passes(new SkipassRequest(null, "01-12345678901234567890-1"));
        List<String> numbers = new ArrayList<>();
        for (SkiPass pass : card) numbers.add(pass.getNumber() + " " + pass.getUsing() + " " + pass.getLifts().size());
        assertEquals(List.of("01-2345-67-890 USED 4", "01-2345-67-891 UNUSED 0"), numbers);
    }

    @Test
    public void errors() throws Exception {
        // Empty number and empty card together are refused as BAD_REQUEST.
        assertEquals(ApiError.BAD_REQUEST, answer(client.fetchSkipass(new SkipassRequest("", ""))));
        assertEquals(ApiError.SKIPASS_NOT_FOUND, answer(client.fetchSkipass(new SkipassRequest("01-0000-00-000", null))));
        assertEquals(ApiError.SKIPASS_NOT_FOUND, answer(client.fetchSkipass(new SkipassRequest(null, "01-00000000000000000000-0"))));
        // Right number, wrong card: the full page is not found.
        assertEquals(ApiError.SKIPASS_NOT_FOUND,
                answer(client.fetchSkipass(new SkipassRequest("01-2345-67-890", "01-98765432109876543210-7"))));
        // A card page without tickets.
        assertEquals(ApiError.PARSE_ERROR, answer(client.fetchSkipass(new SkipassRequest(null, "01-11111111111111111111-1"))));

        // Remote Config pointing the schedule at a page without lifts or trails.
        Map<String, String> activated = AppSettings.instance.getRemoteConfig().getHandler.activatedConfigsCache.values;
        // Points the schedule request at a page that has no lifts or trails, and the result maps
        // to EMPTY_CONTENT.
        activated.put("schedule_url", "http://localhost:8080/en/queues");
        try {
            assertEquals(ApiError.EMPTY_CONTENT, answer(client.fetchSchedule()));
        } finally {
            activated.remove("schedule_url");
        }
        // With the override gone, the default schedule source parses into a ScheduleResponse.
        assertTrue(answer(client.fetchSchedule()) instanceof ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.ScheduleResponse);

        // Stopping the server makes both calls map to SERVICE_UNAVAILABLE; it is restarted in
        // finally so later tests can reach it.
        ResortServer.stop();
        try {
            assertEquals(ApiError.SERVICE_UNAVAILABLE, answer(client.fetchSkipass(new SkipassRequest("01-2345-67-890", null))));
            assertEquals(ApiError.SERVICE_UNAVAILABLE, answer(client.fetchSchedule()));
        } finally {
            ResortServer.start();
        }
    }
}
