// Stand-in for the app's backends (shop/e-commerce, accounts, wallet, shop directory and the Google Maps
// web APIs): one JDK HttpServer on 127.0.0.1:80 and HttpsServer on 127.0.0.1:443, run inside the test JVM.
// Hosts reach it through stubs/hosts (-Djdk.net.hosts.file); data comes from server-data/*.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** The message of the 401 reply for an expired or unknown token (Constants.AUTH_EXPIRED in the app). */
    public static final String AUTH_EXPIRED = "Expired JWT Token";
    static final String IMG = "https://shop.example/images/";
    static final TimeZone TZ = TimeZone.getTimeZone("Europe/Madrid");
    private static final long TOKEN_SECONDS = 3600;
    private static final byte[] SECRET = new byte[32];
    private static final Map<String, byte[]> images = new HashMap<>();
    private static boolean started;

    private StubServer() {
    }

    /** Starts both listeners once per JVM (a system property marks them, so other class loaders skip too). */
    public static synchronized void start() {
        if (started || System.getProperty("stubserver.running") != null) {
            started = true;
            return;
        }
        try {
            new SecureRandom().nextBytes(SECRET);
            Accounts.load();
            Catalog.load();
            Places.load();
            // Another loopback address (with a hosts file naming it) lets two test runs share the machine.
            String address = System.getProperty("stubserver.address", "127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
            KeyStore ks = KeyStore.getInstance("JKS");
            char[] pw = "changeit".toCharArray();
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "target/stub-server.jks"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // The dispatcher threads inherit the daemon flag of the thread that starts them.
            Thread starter = new Thread(() -> {
                http.start();
                https.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("stubserver.running", "true");
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    // ------------------------------------------------------------------ requests

    /** One parsed request: form, multipart, JSON body and query fields all land in p. */
    static final class Req {
        String host, path, lang = "en", token = "";
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k).replace(',', '.'));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A finished reply thrown from deep inside a handler (401s, validation errors). */
    static final class Reply extends RuntimeException {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = parse(ex);
            Object res;
            synchronized (StubServer.class) {
                try {
                    res = route(r);
                } catch (Reply rep) {
                    status = rep.status;
                    res = rep.body;
                }
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "image/png";
            } else if (res == null) {
                status = 404;
                out = o("status", "error", "message", "No route for " + r.host + r.path).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = res.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = o("status", "error", "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/([a-z]{2})(/api/.*)$").matcher(path);
        if (m.matches()) {
            r.lang = m.group(1);
            path = m.group(2);
        }
        r.path = URLDecoder.decode(path, "UTF-8");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            multipart(r, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                form(r, text);
            }
        }
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String auth = header == null ? "" : header.replaceFirst("(?i)^\\s*Bearer\\b", "").trim();
        r.token = auth.isEmpty() ? r.s("token") : auth;
        return r;
    }

    private static void form(Req r, String q) throws Exception {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            r.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            String data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                r.files.put(name.group(1), bytes);
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** Dispatches on the last path segment; the host only picks the section where two backends share a path. */
    private static Object route(Req r) {
        String path = r.path;
        if (path.startsWith("/images/")) {
            return image(path.substring(8));
        }
        // Every /maps/api/ path goes to Places.google whatever the host. Its null for a Google
        // service it does not serve, such as geocoding, becomes the 404 JSON reply built in
        // handle.
        if (path.startsWith("/maps/api/")) {
            return Places.google(r);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        switch (last) {
            case "login_check": return Accounts.login(r);
            case "register": return Accounts.register(r);
            case "forgotPassword": return Accounts.forgot(r);
            case "changeName": return Accounts.changeName(r);
            case "changePassword": return Accounts.changePassword(r);
            case "changeEmail": return Accounts.changeEmail(r);
            case "updateAddress": return Accounts.updateAddress(r);
            case "listAddresses": return Accounts.listAddresses(r);
            case "countries": return Accounts.countries();
            case "regions": return Accounts.regions(r);
            case "cities": return Accounts.cities(r);
            case "terms": return Accounts.terms(r);
            case "get-cards": return Accounts.cards(r);
            case "get-member-data": return Accounts.memberData(r);
            case "transfer": return Accounts.transfer(r);
            case "get-shopping": return Accounts.shopping(r);
            case "get-movements": return Accounts.movements(r);
            case "get-operations": return Accounts.operations(r);
            case "get-notifications": return Accounts.notifications(r);
            case "pay": return Accounts.pay(r);
            case "getmaincategories": return Catalog.categories();
            case "categoryProducts": return Catalog.products(r);
            case "productView": return Catalog.view(r);
            case "autocomplete": return Catalog.autocomplete(r);
            case "getLandingPage": return Catalog.landing(r);
            case "addtocart": return Catalog.addToCart(r);
            case "viewcart": return Catalog.viewCart(r);
            case "deletecart": return Catalog.deleteCart(r);
            case "applycoupon": return Catalog.applyCoupon(r);
            case "addToWishlist": return Catalog.addToWishlist(r);
            case "removeItem": return Catalog.removeFromWishlist(r);
            case "getRatingOption": return Catalog.ratingOptions();
            case "getProductReview": return Catalog.productReviews(r);
            case "addReview": return path.startsWith("/vreviewapi/") ? Catalog.addVendorReview(r) : Catalog.addProductReview(r);
            case "getVendorReview": return Catalog.vendorReviews(r);
            case "vshops": return Catalog.vendorShop(r);
            case "get-taxonomy": return Places.taxonomy(r);
            case "get-shops": return Places.shops(r);
            case "get-shops-detail": return Places.detail(r);
            case "add-favorites": return Places.favourite(r, true);
            case "delete-favorites": return Places.favourite(r, false);
            case "getShopSchedule": return Places.schedule(r);
            case "getImageGalary": return Places.gallery(r);
            case "getCatelogProduct": return Places.catalogue(r);
            case "addreview": return Places.addReview(r);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ tokens

    /** An HS256 JWT whose payload carries memberCode and roles, as login_check returns. */
    static String jwt(JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = o("iat", now, "exp", now + TOKEN_SECONDS, "roles", user.get("roles"),
                "username", str(user, "email"), "memberCode", str(user, "memberCode"));
        String head = b64(o("typ", "JWT", "alg", "HS256").toString().getBytes(StandardCharsets.UTF_8));
        String body = head + "." + b64(payload.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(hmac(body));
    }

    /** The member code of a valid, unexpired token of ours, or null. */
    static String tokenMember(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !parts[2].equals(b64(hmac(parts[0] + "." + parts[1])))) {
            return null;
        }
        try {
            JsonObject payload = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return payload.get("exp").getAsLong() > System.currentTimeMillis() / 1000 ? str(payload, "memberCode") : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The caller from the token; without a usable one a 401 reply ends the request. */
    static JsonObject auth(Req r) {
        if (r.token.isEmpty()) {
            throw new Reply(401, o("code", "401", "status", "error", "message", "JWT Token not found"));
        }
        JsonObject u = Accounts.byCode(tokenMember(r.token));
        if (u == null) {
            throw new Reply(401, o("code", "401", "status", "error", "message", AUTH_EXPIRED));
        }
        return u;
    }

    /** The caller if known (valid token, else the member_code field), for personalised but public replies. */
    static JsonObject viewer(Req r) {
        JsonObject u = r.token.isEmpty() ? null : Accounts.byCode(tokenMember(r.token));
        return u != null ? u : Accounts.byCode(r.s("member_code"));
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ------------------------------------------------------------------ images

    /** Uploaded images are served back; any other name gets a small solid PNG coloured from the name. */
    static synchronized byte[] image(String name) {
        byte[] png = images.get(name);
        if (png == null) {
            try {
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
                g.setColor(c);
                g.fillRect(0, 0, 96, 96);
                g.setColor(c.darker());
                g.fillOval(24, 24, 48, 48);
                g.dispose();
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                ImageIO.write(img, "png", bo);
                png = bo.toByteArray();
                images.put(name, png);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return png;
    }

    static synchronized void putImage(String name, byte[] data) {
        images.put(name, data);
    }

    // ------------------------------------------------------------------ JSON and small helpers

    static JsonObject load(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/server-data/" + name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("server-data/" + name, e);
        }
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray arr = new JsonArray();
        for (Object x : items) {
            arr.add(j(x));
        }
        return arr;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return a((Collection<?>) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static List<JsonObject> list(JsonElement arr) {
        List<JsonObject> out = new ArrayList<>();
        if (arr != null && arr.isJsonArray()) {
            for (JsonElement e : arr.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static <T> List<T> filter(List<T> in, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : in) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Items of a 1-based page. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static String money(double v) {
        return String.format(Locale.US, "€%.2f", v);
    }

    static String two(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TZ);
        return f.format(new Date());
    }

    static boolean contains(String hay, String needle) {
        return hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }
}
