/*
 * Scrapes ski-resort HTML pages with Jsoup and turns them into ski-pass, webcam and schedule
 * responses, each wrapped in an RxJava Single whose body runs a blocking fetch and parse on
 * whatever thread subscribes. Every page URL is a format string read from AppSettings and filled
 * with request values, and every connection uses ApiTimeouts.timeoutMillis. An IOException becomes
 * SERVICE_UNAVAILABLE, and a page that parses to nothing becomes EMPTY_CONTENT, SKIPASS_NOT_FOUND
 * or PARSE_ERROR. All ski-pass paths end in loadSkipass, which reports through a ResponseCallback
 * before it returns; fetchSkipass may first fetch another page to find a carrier or a list of pass
 * numbers, and fetchSkipasses runs fetchSkipass once per entry.
 */
package app.ski.remote;

import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.settings.AppSettings;
import org.jsoup.Jsoup;
import org.jsoup.helper.HttpConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;

import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiError;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.ApiThrowable;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.Lift;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.LiftSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.SkiPass;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.TrailSchedule;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.WebcamInfo;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftSubtype;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.LiftType;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.SkiPassUsing;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.Status;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.enums.TrailType;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.LocalizeRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassListRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.request.SkipassRequest;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.ScheduleResponse;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.SkiPassResponse;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.response.WebcamResponse;
import ua.jalnedex.generalyuk.Altavio.common.utils.TimeUtils;

/**
 * Holds no fields, so calls share no state; each method builds its own connection and response,
 * and the timeout comes from the ApiTimeouts interface it implements.
 */
public class SkiResortClient implements ApiTimeouts {
    public SkiResortClient() {
    }

    /**
     * Resolves one ski pass in one of three ways chosen by the request type's position in its
     * enum: a direct lookup, a lookup that first finds the carrier from the pass number, or a
     * fan-out over every pass number listed for a carrier. Runtime exceptions thrown while
     * parsing, such as a row with no cells, are not caught here, so Single.create delivers them to
     * the subscriber as errors.
     */
    public Single<SkiPassResponse> fetchSkipass(final SkipassRequest request) {
        return Single.create((SingleOnSubscribe<SkiPassResponse>) emitter -> {
            // Rejects a null or INVALID request before any network call; the return ends the
            // subscribe body so no other signal follows.
            if (request == null || request.getType() == SkipassRequest.Type.INVALID) {
                emitter.tryOnError(new ApiThrowable(ApiError.BAD_REQUEST));
                return;
            }

            // Every branch except the default reports through this callback, built from this
            // client and the emitter, rather than through the emitter directly.
            final ResponseCallback<SkiPassResponse> callback = new CallbackAdapter(this, emitter);

            // Dispatches on ordinal, so reordering the request type's constants changes which
            // branch runs.
            switch (request.getType().ordinal()) {
                case 0: {
                    loadSkipass(request, callback);
                    break;
                }
                case 1: {
                    // The same skipass URL format is filled with the pass number here and with the
                    // carrier in the next branch, so it must take a single value.
                    String url = AppSettings.instance.getSkipassUrl();
                    try {
                        HttpConnection connection = (HttpConnection) Jsoup.connect(String.format(url, request.getNumber()));
                        connection.timeout(ApiTimeouts.timeoutMillis);
                        Element doc = connection.get();
                        ArrayList<Element> results = doc.select("#result");

                        // No "#result" block means the lookup matched nothing; returning here
                        // skips loadSkipass entirely.
                        if (results.isEmpty()) {
                            callback.onError(new ApiThrowable(ApiError.SKIPASS_NOT_FOUND));
                            return;
                        }
                        ArrayList<Element> table = results.get(0).getElementsByTag("tr");
                        String carrier = null;

                        // Scans rows until the first whose first cell reads "№ картки" and takes
                        // that row's first <strong> text as the carrier; later matching rows are
                        // ignored.
                        for (Element row : table) {
                            Element td = row.child(0);
                            String label = td.text().trim();

                            if (label.equals("№ картки")) {
                                carrier = row.getElementsByTag("strong").get(0).text();
                                break;
                            }
                        }

                        // A missing or empty carrier falls back to "0", so loadSkipass still runs
                        // and decides whether the pass exists.
                        if (carrier == null || carrier.length() == 0)
                            carrier = "0";

                        // Writes the carrier into the caller's request object before reusing it
                        // for the full lookup.
                        request.setCarrier(carrier);
                        loadSkipass(request, callback);
                    } catch (IOException e) {
                        callback.onError(new ApiThrowable(ApiError.SERVICE_UNAVAILABLE));
                    }
                    break;
                }
                case 2: {
                    String url = AppSettings.instance.getSkipassUrl();
                    try {
                        HttpConnection connection = (HttpConnection) Jsoup.connect(String.format(url, request.getCarrier()));
                        connection.timeout(ApiTimeouts.timeoutMillis);
                        Element doc = connection.get();
                        ArrayList<Element> results = doc.select("#result");

                        if (results.isEmpty()) {
                            callback.onError(new ApiThrowable(ApiError.SKIPASS_NOT_FOUND));
                            return;
                        }

                        ArrayList<Element> table = results.get(0).getElementsByTag("tr");
                        List<String> numbers = new ArrayList<>();

                        // Unlike the carrier search, this loop keeps every row labelled "№
                        // квитка", taking only the first child node of its <strong>, so one
                        // carrier can yield several pass numbers.
                        for (Element row : table) {
                            Element td = row.child(0);
                            String label = td.text().trim();

                            if (label.equals("№ квитка"))
                                numbers.add(row.getElementsByTag("strong").get(0).childNode(0).toString().trim());
                        }

                        // Rows were found but none held a pass number, which is reported as a
                        // parse failure rather than not-found.
                        if (numbers.isEmpty()) {
                            callback.onError(new ApiThrowable(ApiError.PARSE_ERROR));
                            return;
                        }

                        // One response is shared by all appenders below; loadSkipass finishes its
                        // callback before returning, so every pass has been handled before
                        // onSuccess on the next lines.
                        SkiPassResponse response = new SkiPassResponse();

                        for (String number : numbers) {
                            loadSkipass(new SkipassRequest(number, request.getCarrier()),
                                    new SkiPassAppender(this, response));
                        }

                        // Succeeds whether or not any individual number loaded.
                        callback.onSuccess(response);
                    } catch (IOException e) {
                        callback.onError(new ApiThrowable(ApiError.SERVICE_UNAVAILABLE));
                    }
                    break;
                }
                // Any ordinal past 2 is treated as a bad request.
                default: {
                    emitter.tryOnError(new ApiThrowable(ApiError.BAD_REQUEST));
                    break;
                }
            }
        });
    }

    /**
     * Merges the passes from several requests into one response by subscribing to fetchSkipass for
     * each entry. Because that Single runs its body inline on subscribe, each result is added
     * before this emitter succeeds. Failed entries are dropped by the empty error handler, so the
     * response can hold fewer passes than requested, or none, and still succeeds.
     */
    public Single<SkiPassResponse> fetchSkipasses(SkipassListRequest request) {
        return Single.create((SingleOnSubscribe<SkiPassResponse>) emitter -> {
            if (request == null || request.isEmpty()) {
                emitter.tryOnError(new ApiThrowable(ApiError.BAD_REQUEST));
                return;
            }

            final SkiPassResponse response = new SkiPassResponse();

            // Each entry is subscribed separately, so one failing request does not stop the rest.
            for (SkipassRequest skipassRequest : request.getSkipassRequestList()) {
                fetchSkipass(skipassRequest)
                        .subscribe(res -> response.addSkiPassList(res.getSkiPasses()), error -> {});
            }

            emitter.onSuccess(response);
        });
    }

    /**
     * Builds the webcam list from a localized page: the language's URL code fills the "webcam_url"
     * format, and each anchor inside a ".cams-grid-item" becomes a WebcamInfo with a snapshot
     * image, a title and a stream URL made from the camera id.
     */
    public Single<WebcamResponse> fetchWebcams(LocalizeRequest request) {
        return Single.create((SingleOnSubscribe<WebcamResponse>) emitter -> {
            if (request == null || request.getLanguage() == null) {
                emitter.tryOnError(new ApiThrowable(ApiError.BAD_REQUEST));
                return;
            }
            String url = AppSettings.instance.getRemoteString("webcam_url");
            try {
                HttpConnection connection = (HttpConnection) Jsoup.connect(String.format(url, request.getLanguage().getUrlLang()));
                connection.timeout(ApiTimeouts.timeoutMillis);
                Element doc = connection.get();
                // Selecting anchors inside grid items keeps only linked cells; anchors without
                // "data-cam-id" are skipped next.
                ArrayList<Element> camList = doc.select(".cams-grid-item")
                        .select("a[href]");
                WebcamResponse response = new WebcamResponse();

                String webcamStreamUrl = AppSettings.instance.getRemoteString("webcam_stream_url");
                for (Element camEl : camList) {
                    if (!camEl.hasAttr("data-cam-id"))
                        continue;

                    String id = camEl.attr("data-cam-id");
                    // Takes the shortest text between "url(" and the following ")" in the inline
                    // style. For style "background:url('c1_th.jpg')" the group is "'c1_th.jpg'",
                    // and the replacements below turn it into c1_full.jpg.
                    Pattern p = Pattern.compile(Pattern.quote("url(") + "(.+?)" + Pattern.quote(")"));
                    Matcher m = p.matcher(camEl.attr("style"));

                    // A camera whose style holds no url(...) is left out of the response.
                    if (m.find()) {
                        String imgUrl = m.group(1);

                        imgUrl = imgUrl.replace("_th.jpg", "_full.jpg")
                                .replace("'", "");

                        // The stream URL is the "webcam_stream_url" format with the camera id
                        // inserted.
                        String title = camEl.attr("data-cam-title"),
                                streamUrl = String.format(webcamStreamUrl, id);

                        WebcamInfo info = new WebcamInfo(title, imgUrl, streamUrl);

                        // Temperature, humidity and height are optional attributes and are copied
                        // only when present.
                        if (camEl.hasAttr("data-cam-temp"))
                            info.setTemp(camEl.attr("data-cam-temp"));
                        if (camEl.hasAttr("data-cam-hum"))
                            info.setHumidity(camEl.attr("data-cam-hum"));
                        if (camEl.hasAttr("data-cam-height"))
                            info.setHeight(camEl.attr("data-cam-height"));

                        response.addWebcam(info);
                    }
                }

                // When no camera survives the filters, the call fails with EMPTY_CONTENT instead
                // of emitting an empty list.
                if (!response.isValid()) {
                    emitter.tryOnError(new ApiThrowable(ApiError.EMPTY_CONTENT));
                    return;
                }
                emitter.onSuccess(response);
            } catch (IOException e) {
                emitter.tryOnError(new ApiThrowable(ApiError.SERVICE_UNAVAILABLE));
            }
        });
    }

    /**
     * Parses one page into lift schedules from ".row-inner" rows and trail schedules from the
     * children of ".tracks-info.w100" containers. Both parts go into one ScheduleResponse, and the
     * call fails with EMPTY_CONTENT only if neither yields a valid entry. A row missing an
     * expected element or number throws, and Single.create delivers that as the error.
     */
    public Single<ScheduleResponse> fetchSchedule() {
        return Single.create((SingleOnSubscribe<ScheduleResponse>) emitter -> {
            String url = AppSettings.instance.getRemoteString("schedule_url");
            try {
                HttpConnection connection = (HttpConnection) Jsoup.connect(url);
                connection.timeout(ApiTimeouts.timeoutMillis);
                Element doc = connection.get();
                ScheduleResponse response = new ScheduleResponse();
                ArrayList<Element> liftList = doc.select(".row-inner");

                for (Element row : liftList) {
                    LiftSchedule schedule = new LiftSchedule();

                    // The name is the own text of the first status icon, so text inside its child
                    // elements is excluded.
                    schedule.setName(
                            row.select(".track-status-icon.info-hover").first()
                                    .ownText().trim()
                    );

                    // Only an open marker gives OPEN; a waiting or absent marker both give CLOSE.
                    Element status = row.select(".info-hover.status-open").first();
                    schedule.setStatus(status != null ? Status.OPEN : Status.CLOSE);

                    // A waiting row carries its expected launch as the text of an <i> element,
                    // stored as-is.
                    Element remains = row.select(".info-hover.status-waiting").first();
                    if (remains != null) {
                        String hint = remains.select("i").text().trim();
                        schedule.setLaunchDate(hint);
                    }

                    ArrayList<Element> icons = row.select("use");
                    // The type is read from the second <use> icon's xlink:href; the first icon is
                    // not consulted.
                    String xref = icons.get(1).attr("xlink:href");
                    LiftType type;

                    // Chairlifts are split by the seat number shown in the row, e.g. "3" gives
                    // THREE_SEATS; any other number, or an unrecognized icon, gives UNKNOWN.
                    if ("#type-lift".equals(xref)) {
                        String seatsText = row.select("span[class=number]").first().text().trim();

                        switch (seatsText) {
                            case "2":
                                type = LiftType.TWO_SEATS;
                                break;
                            case "3":
                                type = LiftType.THREE_SEATS;
                                break;
                            case "4":
                                type = LiftType.FOUR_SEATS;
                                break;
                            default:
                                type = LiftType.UNKNOWN;
                                break;
                        }
                    } else if ("#type-bugil".equals(xref)) {
                        type = LiftType.BUGIL;
                    } else
                        type = LiftType.UNKNOWN;

                    schedule.setLiftType(type);

                    // The ".value" cells are read at positions 1, 2 and 3 for top height, bottom
                    // height and length; position 0 is skipped. Lift values are parsed without an
                    // empty check, so a blank cell throws NumberFormatException.
                    ArrayList<Element> values = row.select(".value");
                    schedule.setTopHeight(Integer.valueOf(
                            values.get(1).text().trim()
                    ));
                    schedule.setBottomHeight(Integer.valueOf(
                            values.get(2).text().trim()
                    ));
                    schedule.setLength(Integer.valueOf(
                            values.get(3).text().trim()
                    ));

                    // Only schedules passing isValid are kept; others are silently dropped.
                    if (schedule.isValid())
                        response.addLiftSchedule(schedule);
                }

                ArrayList<Element> trailContainers = doc.select(".tracks-info.w100");

                for (Element container : trailContainers) {
                    // Each direct child of a container is one trail, so several containers simply
                    // add more trails.
                    for (Element trailEl : container.children()) {
                        TrailSchedule trail = new TrailSchedule();

                        trail.setName(
                                trailEl.select(".track-status-icon.first-column-label").select("span").first()
                                        .ownText().trim()
                        );

                        Element status = trailEl.select(".first-column-label.status-open").first();
                        trail.setStatus(status != null ? Status.OPEN : Status.CLOSE);

                        Element remains = trailEl.select(".first-column-label.status-waiting").first();
                        if (remains != null) {
                            String hint = remains.select("i").text().trim();
                            trail.setLaunchDate(hint);
                        }

                        // HARD is the default, so a trail with no difficulty class at all still
                        // counts as hard.
                        TrailType trailType = TrailType.HARD;

                        if (trailEl.select(".difficulty-easy").first() != null)
                            trailType = TrailType.EASY;
                        else if (trailEl.select(".difficulty-medium").first() != null)
                            trailType = TrailType.MEDIUM;
                        else if (trailEl.select(".difficulty-hard").first() != null)
                            trailType = TrailType.HARD;
                        trail.setTrailType(trailType);

                        // Trails use the same value positions as lifts, but a blank cell leaves
                        // that field unset instead of throwing.
                        ArrayList<Element> values = trailEl.select(".value");

                        String topHeightText = values.get(1).text().trim();
                        if (!TextUtils.isEmpty(topHeightText))
                            trail.setTopHeight(Integer.valueOf(topHeightText));

                        String bottomHeightText = values.get(2).text().trim();
                        if (!TextUtils.isEmpty(bottomHeightText))
                            trail.setBottomHeight(Integer.valueOf(bottomHeightText));

                        String lengthText = values.get(3).text().trim();
                        if (!TextUtils.isEmpty(lengthText))
                            trail.setLength(Integer.valueOf(lengthText));

                        if (trail.isValid())
                            response.addTrailSchedule(trail);
                    }
                }

                // Empty means no valid lift and no valid trail.
                if (!response.isValid()) {
                    emitter.tryOnError(new ApiThrowable(ApiError.EMPTY_CONTENT));
                    return;
                }
                emitter.onSuccess(response);
            } catch (IOException e) {
                emitter.tryOnError(new ApiThrowable(ApiError.SERVICE_UNAVAILABLE));
            }
        });
    }

    /**
     * Lists queue-camera images from a localized page: each "div.col-sm-6" supplies a title and
     * the src of its first image. The WebcamInfo gets no stream URL, and a block missing its title
     * or image throws, which the Single reports as an error.
     */
    public Single<WebcamResponse> fetchQueueWebcams(LocalizeRequest request) {
        return Single.create((SingleOnSubscribe<WebcamResponse>) emitter -> {
            if (request == null || request.getLanguage() == null) {
                emitter.tryOnError(new ApiThrowable(ApiError.BAD_REQUEST));
                return;
            }

            String url = AppSettings.instance.getRemoteString("queues_control_url");
            try {
                HttpConnection connection = (HttpConnection) Jsoup.connect(String.format(url, request.getLanguage().getUrlLang()));
                connection.timeout(ApiTimeouts.timeoutMillis);
                Element doc = connection.get();
                ArrayList<Element> camEls = doc.select("div.col-sm-6");
                WebcamResponse response = new WebcamResponse();

                for (Element camEl : camEls) {
                    String title = camEl.select(".info-block-title").first().text().trim(),
                            imgUrl = camEl.getElementsByTag("img").first().attr("src");

                    response.addWebcam(new WebcamInfo(title, imgUrl, null));
                }

                if (!response.isValid()) {
                    emitter.tryOnError(new ApiThrowable(ApiError.EMPTY_CONTENT));
                    return;
                }
                emitter.onSuccess(response);
            } catch (IOException e) {
                emitter.tryOnError(new ApiThrowable(ApiError.SERVICE_UNAVAILABLE));
            }
        });
    }

    /**
     * Fetches the full record for one pass and reports through the callback synchronously:
     * SKIPASS_NOT_FOUND with no "#result" block, PARSE_ERROR when the parsed pass is invalid,
     * SERVICE_UNAVAILABLE on IOException, otherwise a response holding the one pass. At most one
     * callback method is called per invocation. Used passes also get their lift history and a
     * balance.
     */
    public final void loadSkipass(SkipassRequest request, ResponseCallback<SkiPassResponse> c) {
        String number = request.getNumber(),
                carrier = request.getShortCarrier();

        String url = AppSettings.instance.getRemoteString("skipass_full_url");
        try {
            // The format takes the number first and the short carrier second.
            HttpConnection connection = (HttpConnection) Jsoup.connect(String.format(url, number, carrier));
            connection.timeout(ApiTimeouts.timeoutMillis);
            Element doc = connection.get();
            ArrayList<Element> results = doc.select("#result");

            if (results.isEmpty()) {
                c.onError(new ApiThrowable(ApiError.SKIPASS_NOT_FOUND));
                return;
            }

            ArrayList<Element> table = results.get(0).getElementsByTag("tr");
            SkiPassUsing using;

            // Looks for any element whose own text is the fixed sentence containing this pass
            // number; finding it marks the pass UNUSED, and its absence means USED.
            Element usingEl = doc.select(":containsOwn("
                            + String.format("Квиток за номером %s не використовувався", number)
                            + ")"
            ).first();

            if (usingEl != null)
                using = SkiPassUsing.UNUSED;
            else
                using = SkiPassUsing.USED;

            SkiPass pass = new SkiPass();

            // Each row's first-cell label picks the field, and the value is the first <strong> in
            // that row; unknown labels are ignored.
            for (Element row : table) {
                Element td = row.child(0);
                String label = td.text().trim();

                if (label.equals("№ картки"))
                    pass.setCarrier(row.getElementsByTag("strong").get(0).text());
                else if (label.equals("Квиток"))
                    pass.setName(row.getElementsByTag("strong").get(0).text()
                            .replace(" )", ")")
                    );
                else if (label.equals("Дата продажу")) {
                    String dateText = row.getElementsByTag("strong").get(0).text();

                    pass.setSaleDate(TimeUtils.getTimestampFromShortDate(dateText));
                } else if (label.equals("№ квитка"))
                    pass.setNumber(row.getElementsByTag("strong").get(0).childNode(0).toString().trim());
            }

            // A pass failing isValid is discarded, so only a complete pass gets a sync time and
            // usage state.
            if (!pass.isValid())
                pass = null;
            else {
                pass.setSyncDate(System.currentTimeMillis());
                pass.setUsing(using);
            }

            if (pass == null)
                c.onError(new ApiThrowable(ApiError.PARSE_ERROR));
            else {
                if (SkiPassUsing.USED.equals(using)) {
                    // Only used passes read a second "#result" block, at index 1, for the lift
                    // history; without one there are no rows. Unused passes never touch it.
                    ArrayList<Element> liftTable = results.size() > 1
                            ? results.get(1).getElementsByTag("tr") : new ArrayList<>();
                    // Balance starts at Integer.MAX_VALUE and falls to the smallest amount seen in
                    // the history rows.
                    Integer balance = Integer.MAX_VALUE;

                    String numberPass = pass.getNumber();

                    List<Lift> lifts = null;

                    if (liftTable.size() > 0) {
                        try {
                            // Remove header
                            liftTable.remove(0);

                            // The first row of the history table was removed above as a header, so
                            // only data rows are parsed.
                            lifts = new ArrayList<>(liftTable.size());
                            for (Element el : liftTable) {
                                long amount = Integer.MAX_VALUE;

                                // The row's text is split on single spaces and the token count
                                // picks the layout: 7 tokens drops the first 8 characters before
                                // splitting again, 6 tokens drops the first 11 and marks
                                // MULTILIFT, and 5 tokens is used as-is. For a 5-token row "A B C
                                // D E", A is the lift, "B C" becomes the timestamp, D is parsed as
                                // a long and E is the amount.
                                if (el.text().split(" ").length == 7) {
                                    String[] temp = el.text().substring(8).split(" ");
                                    amount = Long.parseLong(temp[4]);
                                    lifts.add(new Lift(
                                            numberPass,
                                            temp[0],
                                            TimeUtils.getTimestampFromLongDate(temp[1] + " " + temp[2]),
                                            Long.parseLong(temp[3]),
                                            amount,
                                            LiftSubtype.LIFT
                                    ));
                                } else if (el.text().split(" ").length == 6) {
                                    String[] temp = el.text().substring(11).split(" ");
                                    amount = Long.parseLong(temp[4]);
                                    lifts.add(new Lift(
                                            numberPass,
                                            temp[0],
                                            TimeUtils.getTimestampFromLongDate(temp[1] + " " + temp[2]),
                                            Long.parseLong(temp[3]),
                                            amount,
                                            LiftSubtype.MULTILIFT
                                    ));
                                } else if (el.text().split(" ").length == 5) {
                                    String[] temp = el.text().split(" ");
                                    amount = Long.parseLong(temp[4]);
                                    lifts.add(new Lift(
                                            numberPass,
                                            temp[0],
                                            TimeUtils.getTimestampFromLongDate(temp[1] + " " + temp[2]),
                                            Long.parseLong(temp[3]),
                                            amount,
                                            LiftSubtype.LIFT
                                    ));
                                }

                                // Rows matching no layout leave amount at Integer.MAX_VALUE and do
                                // not lower the balance. Amounts 40, 35 and 30 end at 30; with no
                                // data rows the balance stays Integer.MAX_VALUE. The minimum never
                                // exceeds Integer.MAX_VALUE, so the cast keeps its value.
                                balance = (int) Math.min(balance, amount);
                            }

                            pass.setBalance(balance);
                        } catch (RuntimeException e) {
                            // Any parse failure in any row discards the whole history and skips
                            // setBalance, but the pass itself is still returned.
                            lifts = null;
                        }
                    }

                    if (lifts != null)
                        pass.addLifts(lifts);
                }
                // Unused passes reach this line with no lifts and no balance set.
                c.onSuccess(new SkiPassResponse(pass));
            }
        } catch (IOException e) {
            c.onError(new ApiThrowable(ApiError.SERVICE_UNAVAILABLE));
        }
    }

    /**
     * Receives the result of loadSkipass, which calls it on the caller's thread before returning.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T response);

        void onError(Throwable error);
    }
}
