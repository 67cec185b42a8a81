// Stand-in for the app's backend, which can't be had: the version check that hands out the service endpoints, the
// SOAP services (see Soap), the EDK REST API for offers, leaflets and products, the image service and the Torroro
// device check. One JDK HTTP server on loopback, its state in memory, seeded from seed.json on the classpath.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StandInServer {

    public static final int DEFAULT_PORT = 8686;
    static final ZoneId BERLIN = ZoneId.of("Europe/Berlin");
    /** The serviceUpdaterIds of the SOAP services (ServicesConstant); each is served under /soap/ID. */
    static final String[] SERVICES = {"CampaignService", "CommonService", "ContactListService", "ExternalLoyaltyService",
            "FriendService", "InfoSafeService", "LoyaltyService", "MobileDeviceRegistrationService", "MobilePaymentService",
            "MobileReceiptService", "MobileShoppingService", "OfferFinderService", "ProvisioningService", "RecipeService",
            "RegistrationService", "RetailerService", "SelfScanningService", "ShoppingListService", "StampCardService",
            "UserService"};
    private static final String DEVICE_CHECK = "/perthDeviceCheckService/client/";
    private static final Pattern MARKET = Pattern.compile("/v1/markets/([^/]+)/(offers|catalogue)");
    private static final DateTimeFormatter EDK_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    record Reply(int status, String type, byte[] body) {
        static Reply of(int status, String type, String body) {
            return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    final JsonObject seed;
    private final HttpServer http;
    private final Soap soap;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> checkedDevices = new HashSet<>();
    private final Random random = new Random();

    public StandInServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        soap = new Soap(this);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    String base() {
        return "http://localhost:" + port();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("Stand-in backend on " + server.base() + ", version check at " + server.base() + "/checkver");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.startsWith("/soap/")) {
                    reply = soap.handle(ex.getRequestHeaders().getFirst("Authorization"), body);
                } else if (path.equals("/checkver")) {
                    reply = versionCheck(query.get("version"));
                } else if (path.startsWith("/v1/")) {
                    reply = rest(ex, path, query);
                } else if (path.equals("/image")) {
                    reply = image(query);
                } else if (path.startsWith(DEVICE_CHECK)) {
                    reply = deviceCheck(ex, path.substring(DEVICE_CHECK.length()), body);
                } else if (path.equals("/portal/activation")) {
                    String email = soap.activate(query.get("id"));
                    reply = Reply.of(email == null ? 404 : 200, "text/html; charset=UTF-8", "<html><body><h1>Marktkauf</h1><p>"
                            + (email == null ? "Unbekannter Aktivierungslink" : "Dein Konto " + email + " ist bestätigt.") + "</p></body></html>");
                } else if (path.startsWith("/portal/")) {
                    reply = Reply.of(200, "text/html; charset=UTF-8", "<html><body><h1>Marktkauf</h1><p>"
                            + path.substring(8) + "</p></body></html>");
                } else {
                    reply = Reply.of(404, "text/plain", "not found: " + path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.of(400, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private Reply versionCheck(String version) {
        JsonObject v = seed.getAsJsonObject("version");
        String current = v.get("current").getAsString();
        String level = version == null || version.isEmpty() ? "NONE" : older(version, v.get("minimum").getAsString()) ? "CRITICAL"
                : older(version, current) ? "OPTIONAL" : "NONE";
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><updateResult><currentVersion>")
                .append(current).append("</currentVersion><updateLevel>").append(level)
                .append("</updateLevel><portalURLPrefix>").append(base()).append("/portal/</portalURLPrefix>")
                .append("<systemServlets><systemServlet><name>ImageDownloaderService</name><url>").append(base())
                .append("/image</url></systemServlet></systemServlets><mobileApplicationWebServices>");
        for (String service : SERVICES) {
            xml.append("<mobileApplicationWebService><name>").append(service).append("</name><url>").append(base())
                    .append("/soap/").append(service).append("</url></mobileApplicationWebService>");
        }
        return Reply.of(200, "text/xml; charset=UTF-8", xml.append("</mobileApplicationWebServices></updateResult>").toString());
    }

    private static boolean older(String version, String than) {
        String[] a = version.split("\\D+"), b = than.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** The EDK REST API: every call must carry the Date and the HMAC-signed Authorization header the app writes. */
    private Reply rest(HttpExchange ex, String path, Map<String, String> query) {
        String raw = ex.getRequestURI().getRawQuery();
        String signed = raw == null ? path : path + (path.equals("/v1/angeboteByIds") ? "&" : "?") + raw;
        String refused = refuse(ex.getRequestHeaders().getFirst("Date"), ex.getRequestHeaders().getFirst("Authorization"), signed);
        if (refused != null) {
            return json(401, error(refused));
        }
        Matcher market = MARKET.matcher(path);
        if (market.matches()) {
            String gln = market.group(1);
            JsonArray offers = seed.getAsJsonObject("offers").getAsJsonArray(gln);
            if (offers == null) {
                return json(404, error("unknown market " + gln));
            }
            LocalDate monday = LocalDate.now(BERLIN).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            JsonObject answer = new JsonObject();
            answer.addProperty("validFrom", monday.toString());
            answer.addProperty("validTill", monday.plusDays(5).toString());
            if (market.group(2).equals("catalogue")) {
                JsonObject links = new JsonObject();
                links.add("large", leafletPages(gln, 1200, 1700));
                links.add("thumbnails", leafletPages(gln, 240, 340));
                answer.add("_links", links);
                return json(200, answer);
            }
            int page = Integer.parseInt(query.getOrDefault("offset", "0")), limit = 10;
            JsonArray list = new JsonArray();
            for (int i = page * limit; i < Math.min(offers.size(), (page + 1) * limit); i++) {
                list.add(offer(offers.get(i).getAsJsonObject()));
            }
            answer.add("offers", list);
            answer.addProperty("totalCount", offers.size());
            answer.addProperty("offset", page);
            answer.addProperty("limit", limit);
            return json(200, answer);
        }
        if (path.equals("/v1/angeboteByIds")) {
            for (Map.Entry<String, JsonElement> shop : seed.getAsJsonObject("offers").entrySet()) {
                for (JsonElement offer : shop.getValue().getAsJsonArray()) {
                    if (offer.getAsJsonObject().get("id").getAsString().equals(query.get("angeboteid"))) {
                        return json(200, offer(offer.getAsJsonObject()));
                    }
                }
            }
            return json(404, error("unknown offer " + query.get("angeboteid")));
        }
        if (path.equals("/v1/products")) {
            JsonArray found = new JsonArray();
            for (JsonElement product : seed.getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("ean").getAsString().equals(query.get("ean"))) {
                    found.add(product);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("products", found);
            return json(found.size() == 0 ? 404 : 200, answer);
        }
        return json(404, error("unknown resource " + path));
    }

    private String refuse(String date, String authorization, String signed) {
        if (date == null || authorization == null) {
            return "Date and Authorization headers are required";
        }
        LocalDateTime sent;
        try {
            sent = LocalDateTime.parse(date, EDK_DATE);
        } catch (RuntimeException e) {
            return "Date header is not yyyy-MM-dd HH:mm:ss: " + date;
        }
        if (Duration.between(sent, LocalDateTime.now(BERLIN)).abs().toMinutes() > 15) {
            return "Date header is more than 15 minutes off Berlin time: " + date;
        }
        JsonObject edk = seed.getAsJsonObject("edk");
        String app = edk.get("app").getAsString();
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(edk.get("key").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(("GET\n" + date + "\n" + app + "\n" + signed).getBytes(StandardCharsets.UTF_8));
            String expected = "EDK " + app + ":" + Base64.getEncoder().encodeToString(digest);
            return expected.equals(authorization) ? null : "signature does not match " + signed;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject offer(JsonObject seeded) {
        JsonObject offer = seeded.deepCopy();
        JsonObject images = new JsonObject();
        images.addProperty("appUrl", base() + "/image?pid=" + offer.get("id").getAsString() + "&pool=OFFER&width=400&height=300");
        offer.add("images", images);
        return offer;
    }

    private JsonArray leafletPages(String gln, int width, int height) {
        JsonArray pages = new JsonArray();
        for (int page = 1; page <= seed.getAsJsonObject("leaflets").get(gln).getAsInt(); page++) {
            JsonObject href = new JsonObject();
            href.addProperty("href", base() + "/image?pid=" + gln + "-" + page + "&pool=LEAFLET&width=" + width + "&height=" + height);
            pages.add(href);
        }
        return pages;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static Reply json(int status, JsonElement body) {
        return Reply.of(status, "application/json; charset=UTF-8", body.toString());
    }

    /** A plain PNG of the asked size (at most 1200 x 1700), its colour taken from the picture id. */
    private static Reply image(Map<String, String> query) {
        String pid = query.get("pid");
        if (pid == null) {
            return Reply.of(400, "text/plain", "pid is required");
        }
        int width = Math.max(1, Math.min(1200, (int) Double.parseDouble(query.getOrDefault("width", "64"))));
        int height = Math.max(1, Math.min(1700, (int) Double.parseDouble(query.getOrDefault("height", "64"))));
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x808080 | pid.hashCode() & 0x7f7f7f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", png.toByteArray());
    }

    /**
     * Torroro device check: dataMobile checks a device, isSmsRequired issues a code for checked devices (logged instead
     * of sent), verifySms checks it.
     */
    private Reply deviceCheck(HttpExchange ex, String call, byte[] body) {
        String integrationKey = ex.getRequestHeaders().getFirst("IntegrationKey");
        if (integrationKey == null || integrationKey.isEmpty()) {
            return json(401, error("IntegrationKey header is required"));
        }
        JsonObject answer = new JsonObject();
        if (call.startsWith("dataMobile/")) {
            checkedDevices.add(call.substring(11));
            answer.addProperty("device_request_id", call.substring(11));
            answer.addProperty("status", "CHECKED");
            return json(200, answer);
        }
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> ids = new ArrayList<>();
        if (request.has("device_check_request_ids")) {
            request.getAsJsonArray("device_check_request_ids").forEach(id -> ids.add(id.getAsString()));
        }
        if (call.equals("isSmsRequired")) {
            if (ids.stream().noneMatch(checkedDevices::contains)) {
                return json(409, error("no checked device among " + ids));
            }
            String code = String.format("%04d", random.nextInt(10000));
            ids.forEach(id -> smsCodes.put(id, code));
            System.out.println("[stand-in] SMS to " + request.get("phone_number").getAsString() + ": "
                    + request.get("sms_deep_link").getAsString() + "?code=" + code + "&");
            answer.addProperty("sms_required", true);
        } else if (call.equals("verifySms")) {
            String code = request.has("code") ? request.get("code").getAsString() : "";
            boolean verified = ids.stream().anyMatch(id -> code.equals(smsCodes.get(id)));
            if (verified) {
                ids.forEach(smsCodes::remove);
            }
            answer.addProperty("verified", verified);
        } else {
            return json(404, error("unknown device check call " + call));
        }
        return json(200, answer);
    }
}
