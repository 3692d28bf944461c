// Stand-in for the resort's website: a small HTTP server (JDK com.sun.net.httpserver) that builds the pages SkiResortClient reads from resort-data.json.
package resort;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Paths (the Remote Config defaults point here): /skipass?q=NUMBER|CARRIER, /skipass/full?number=N&carrier=SHORT,
 * [/en|/ru]/webcams, [/en|/ru]/queues, /schedule, /cams/ID_th.jpg, /cams/ID_full.jpg, /queue/ID.jpg,
 * /stream/ID/index.m3u8 (+ segment0.ts), /storage/PATH (the ski map). Anything else is 404.
 */
public final class ResortServer {
    private static final Pattern LANG_PAGE = Pattern.compile("(/en|/ru)?/(webcams|queues)");
    private static final Pattern CAM_IMAGE = Pattern.compile("/cams/([\\w-]+)_(th|full)\\.jpg");
    private static final Pattern QUEUE_IMAGE = Pattern.compile("/queue/([\\w-]+)\\.jpg");
    private static final Pattern STREAM = Pattern.compile("/stream/([\\w-]+)/(index\\.m3u8|segment0\\.ts)");

    private static HttpServer server;
    private static ExecutorService executor;
    private static Data data;

    private ResortServer() {
    }

    public static int port() {
        return Integer.parseInt(System.getProperty("resort.port", "8080"));
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        if (data == null) {
            // Passes, lifts, trails and cameras come from the bundled resort-data.json once per
            // process, so every page shows the same data until restart, unlike the live resort
            // site, whose lift and trail states change.
            try (Reader in = new InputStreamReader(ResortServer.class.getResourceAsStream("resort-data.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(in, Data.class);
            }
        }
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "resort-server");
            thread.setDaemon(true);
            return thread;
        });
        // Listens on the loopback address only, so only this machine can reach these pages, unlike
        // the public website this class imitates.
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port()), 0);
        server.createContext("/", ResortServer::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host"), base = "http://" + (host != null ? host : "localhost:" + port());
            Matcher m;
            if (path.equals("/skipass")) {
                send(exchange, 200, "text/html; charset=utf-8", html(skipassPage(query.get("q"))));
            } else if (path.equals("/skipass/full")) {
                send(exchange, 200, "text/html; charset=utf-8", html(fullPage(query.get("number"), query.get("carrier"))));
            } else if (path.equals("/schedule")) {
                send(exchange, 200, "text/html; charset=utf-8", html(schedulePage()));
            } else if ((m = LANG_PAGE.matcher(path)).matches()) {
                String lang = m.group(1) == null ? "ua" : m.group(1).substring(1);
                String body = m.group(2).equals("webcams") ? webcamsPage(lang, base) : queuesPage(lang, base);
                send(exchange, 200, "text/html; charset=utf-8", html(body));
            } else if ((m = CAM_IMAGE.matcher(path)).matches() && find(data.cameras, m.group(1)) != null) {
                boolean thumb = m.group(2).equals("th");
                send(exchange, 200, "image/jpeg", image(find(data.cameras, m.group(1)).color, thumb ? 160 : 640, thumb ? 90 : 360, "jpg"));
            } else if ((m = QUEUE_IMAGE.matcher(path)).matches() && find(data.queues, m.group(1)) != null) {
                send(exchange, 200, "image/jpeg", image(find(data.queues, m.group(1)).color, 640, 360, "jpg"));
            } else if ((m = STREAM.matcher(path)).matches() && find(data.cameras, m.group(1)) != null) {
                if (m.group(2).equals("index.m3u8")) {
                    send(exchange, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                            + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\nsegment0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
                } else {
                    // One MPEG-TS null packet.
                    byte[] packet = new byte[188];
                    java.util.Arrays.fill(packet, (byte) 0xFF);
                    packet[0] = 0x47;
                    packet[1] = 0x1F;
                    packet[3] = 0x10;
                    send(exchange, 200, "video/mp2t", packet);
                }
            } else if (path.startsWith("/storage/") && path.length() > "/storage/".length()) {
                send(exchange, 200, "image/png", image(data.map_color, 800, 600, "png"));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    // Ski-pass pages

    /** By ticket number: the card row. By carrier: one row per ticket on the card (a card with none: its row only). Unknown: no #result. */
    private static String skipassPage(String q) {
        StringBuilder rows = new StringBuilder();
        for (Pass pass : data.passes) {
            if (pass.number.equals(q)) {
                rows.append(row("№ картки", pass.carrier)).append(row("№ квитка", pass.number));
                break;
            }
            if (pass.carrier.equals(q)) rows.append(row("№ квитка", pass.number));
        }
        if (rows.length() == 0 && data.empty_cards.contains(q)) rows.append(row("№ картки", q));
        return rows.length() == 0 ? notFound() : "<table id=\"result\">" + rows + "</table>";
    }

    /** The pass table, then either the rides table (header first) or the "not used" line. */
    private static String fullPage(String number, String shortCarrier) {
        for (Pass pass : data.passes) {
            String carrier = pass.carrier.substring(3, pass.carrier.length() - 2);
            if (!pass.number.equals(number) || !carrier.equals(shortCarrier)) continue;
            StringBuilder page = new StringBuilder("<h2>Інформація про квиток</h2><table id=\"result\">")
                    .append(row("№ картки", pass.carrier)).append(row("Квиток", pass.name))
                    .append(row("Дата продажу", pass.sale)).append(row("№ квитка", pass.number)).append("</table>");
            if (pass.rides == null || pass.rides.isEmpty()) {
                return page.append("<p>Квиток за номером ").append(esc(pass.number)).append(" не використовувався</p>").toString();
            }
            page.append("<table id=\"result\"><tr><th>Підйомник</th><th>Дата</th><th>Час</th><th>Спуск</th><th>Залишок</th></tr>");
            for (Ride ride : pass.rides) {
                String[] time = ride.time.split(" ");
                page.append("<tr>").append(ride.multi ? "<td>Мультиліфт</td>" : "")
                        .append(cells(ride.lift, time[0], time[1], String.valueOf(ride.downhill), String.valueOf(ride.balance)))
                        .append("</tr>");
            }
            return page.append("</table>").toString();
        }
        return notFound();
    }

    private static String row(String label, String value) {
        return "<tr><td>" + label + "</td><td><strong>" + esc(value) + "</strong></td></tr>";
    }

    private static String notFound() {
        return "<p>Квиток не знайдено</p>";
    }

    // Schedule page

    private static String schedulePage() {
        StringBuilder page = new StringBuilder("<h2>Підйомники</h2>");
        for (Lift lift : data.lifts) {
            page.append("<div class=\"row-inner\"><span class=\"track-status-icon info-hover status-").append(lift.status).append("\">")
                    .append(esc(lift.name)).append(lift.launch != null ? "<i>" + esc(lift.launch) + "</i>" : "").append("</span>")
                    .append("<svg><use xlink:href=\"#status-").append(lift.status).append("\"></use></svg>")
                    .append("<svg><use xlink:href=\"#type-").append(lift.type).append("\"></use></svg>")
                    .append(lift.seats != null ? "<span class=\"number\">" + lift.seats + "</span>" : "")
                    .append(values("-", lift.top, lift.bottom, lift.length)).append("</div>");
        }
        page.append("<h2>Траси</h2><div class=\"tracks-info w100\">");
        for (Trail trail : data.trails) {
            page.append("<div><div class=\"track-status-icon first-column-label status-").append(trail.status)
                    .append(" difficulty-").append(trail.difficulty).append("\"><span>").append(esc(trail.name)).append("</span>")
                    .append(trail.launch != null ? "<i>" + esc(trail.launch) + "</i>" : "").append("</div>")
                    .append(values("-", trail.top, trail.bottom, trail.length)).append("</div>");
        }
        return page.append("</div>").toString();
    }

    private static String values(String... values) {
        StringBuilder cells = new StringBuilder();
        for (String value : values) cells.append("<span class=\"value\">").append(esc(value)).append("</span>");
        return cells.toString();
    }

    // Camera pages

    private static String webcamsPage(String lang, String base) {
        StringBuilder page = new StringBuilder("<div class=\"cams-grid\">");
        for (Cam cam : data.cameras) {
            page.append("<div class=\"cams-grid-item\"><a href=\"#").append(cam.id).append("\" data-cam-id=\"").append(cam.id)
                    .append("\" data-cam-title=\"").append(esc(cam.title.get(lang))).append("\" data-cam-temp=\"").append(esc(cam.temp))
                    .append("\" data-cam-hum=\"").append(esc(cam.hum)).append("\" data-cam-height=\"").append(esc(cam.height))
                    .append("\" style=\"background-image:url('").append(base).append("/cams/").append(cam.id).append("_th.jpg')\"></a></div>");
        }
        return page.append("</div>").toString();
    }

    private static String queuesPage(String lang, String base) {
        StringBuilder page = new StringBuilder("<div class=\"row\">");
        for (Cam cam : data.queues) {
            page.append("<div class=\"col-sm-6\"><div class=\"info-block-title\">").append(esc(cam.title.get(lang)))
                    .append("</div><img src=\"").append(base).append("/queue/").append(cam.id).append(".jpg\"></div>");
        }
        return page.append("</div>").toString();
    }

    // Helpers

    private static String cells(String... values) {
        StringBuilder cells = new StringBuilder();
        for (String value : values) cells.append("<td>").append(esc(value)).append("</td>");
        return cells.toString();
    }

    private static byte[] html(String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Resort</title></head><body>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Cam find(List<Cam> cams, String id) {
        for (Cam cam : cams) if (cam.id.equals(id)) return cam;
        return null;
    }

    /** A solid-colour picture. */
    private static byte[] image(String color, int width, int height, String format) throws IOException {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) picture.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, format, out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // The data set (resort-data.json)

    static final class Data {
        List<Pass> passes;
        List<Lift> lifts;
        List<Trail> trails;
        List<Cam> cameras;
        List<Cam> queues;
        List<String> empty_cards;
        String map_color;
    }

    static final class Pass {
        String number, carrier, name, sale;
        List<Ride> rides;
    }

    static final class Ride {
        String lift, time;
        int downhill, balance;
        boolean multi;
    }

    static final class Lift {
        String name, status, launch, type, top, bottom, length;
        Integer seats;
    }

    static final class Trail {
        String name, status, launch, difficulty, top, bottom, length;
    }

    static final class Cam {
        String id, temp, hum, height, color;
        Map<String, String> title;
    }
}
