// Stand-in for the app's shop/food/service directory backends (taxonomy, place search and details,
// favourites, opening hours, photos, catalogues, reviews) and for the Google Places autocomplete/details and
// Directions web APIs, all computed from server-data/places.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.IMG;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.a;
import static stubserver.StubServer.auth;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.viewer;

final class Places {
    private static final String[] DAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static List<JsonObject> taxonomy, places, reviews, geocoder;
    private static JsonObject features, catalogs;
    private static final Map<String, Set<Integer>> favourites = new HashMap<>();

    private Places() {
    }

    static void load() {
        JsonObject d = StubServer.load("places.json");
        taxonomy = list(d.get("taxonomy"));
        places = list(d.get("places"));
        reviews = list(d.get("reviews"));
        geocoder = list(d.get("geocoder"));
        features = d.getAsJsonObject("features");
        catalogs = d.getAsJsonObject("catalogs");
    }

    /** Which directory a URL belongs to: the old shop directory lists every section. */
    private static String section(Req r) {
        if (r.path.contains("/directoryapp/")) {
            return "";
        } else if (r.host.startsWith("service.")) {
            return "service";
        } else if (r.path.contains("/oneapp/") || (r.host.equals("api.example") && r.path.startsWith("/api/app/"))) {
            return "food";
        }
        return "shop";
    }

    private static JsonObject place(String id) {
        for (JsonObject p : places) {
            if (str(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject category(int id) {
        for (JsonObject c : taxonomy) {
            if (c.get("id").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    private static String subName(JsonObject p) {
        for (JsonObject ch : list(category(p.get("cat").getAsInt()).get("childs"))) {
            if (ch.get("id").getAsInt() == p.get("sub").getAsInt()) {
                return str(ch, "name");
            }
        }
        return "";
    }

    private static List<JsonObject> reviewsOf(JsonObject p) {
        List<JsonObject> rs = filter(reviews, x -> str(x, "shop").equals(str(p, "id")));
        rs.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        return rs;
    }

    private static double rating(List<JsonObject> rs) {
        double sum = 0;
        for (JsonObject x : rs) {
            sum += num(x, "points");
        }
        return rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0;
    }

    private static boolean isFavourite(JsonObject user, JsonObject p) {
        return user != null && favourites.getOrDefault(str(user, "memberCode"), new HashSet<>()).contains(p.get("id").getAsInt());
    }

    // ------------------------------------------------------------------ opening hours

    private static boolean openNow(JsonObject p) {
        Calendar c = Calendar.getInstance(StubServer.TZ, Locale.US);
        String day = DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        String time = String.format(Locale.US, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        if (p.get("closed").toString().contains("\"" + day + "\"")) {
            return false;
        }
        for (JsonElement span : p.getAsJsonArray("hours")) {
            JsonArray s = span.getAsJsonArray();
            if (time.compareTo(s.get(0).getAsString()) >= 0 && time.compareTo(s.get(1).getAsString()) <= 0) {
                return true;
            }
        }
        return false;
    }

    private static String hoursText(JsonObject p) {
        if (p.getAsJsonArray("closed").size() == 7 || p.getAsJsonArray("hours").size() == 0) {
            return "Temporarily closed";
        }
        StringBuilder sb = new StringBuilder();
        for (JsonElement span : p.getAsJsonArray("hours")) {
            JsonArray s = span.getAsJsonArray();
            sb.append(sb.length() > 0 ? ", " : "").append(s.get(0).getAsString()).append(" - ").append(s.get(1).getAsString());
        }
        String hours = "00:00 - 23:59".equals(sb.toString()) ? "Open 24 hours" : sb.toString();
        return p.getAsJsonArray("closed").size() == 0 ? hours : hours + " (closed " + String.join(", ", strings(p.getAsJsonArray("closed"))) + ")";
    }

    private static List<String> strings(JsonArray arr) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr) {
            out.add(e.getAsString());
        }
        return out;
    }

    // ------------------------------------------------------------------ distances

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + " m" : String.format(Locale.US, "%.1f km", km);
    }

    private static String slug(JsonObject p) {
        return str(p, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "");
    }

    // ------------------------------------------------------------------ directory

    static JsonObject taxonomy(Req r) {
        String sec = section(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : taxonomy) {
            if (!sec.isEmpty() && !sec.equals(str(c, "section"))) {
                continue;
            }
            int id = c.get("id").getAsInt();
            JsonArray childs = new JsonArray();
            for (JsonObject ch : list(c.get("childs"))) {
                childs.add(o("sub_category_id", ch.get("id"), "sub_category_name", ch.get("name"),
                        "category_image", IMG + "taxonomy-" + str(ch, "id") + ".png"));
            }
            out.add(o("category_id", id, "category_name", c.get("name"), "category_icon_s", IMG + "taxonomy-icon-" + id + "-on.png",
                    "category_icon_us", IMG + "taxonomy-icon-" + id + "-off.png",
                    "product_count", filter(places, p -> p.get("cat").getAsInt() == id).size(),
                    "has_child", childs.size() > 0 ? "yes" : "no", "childs", childs));
        }
        return o("status", "success", "message", "", "data", o("categories", out));
    }

    static JsonObject shops(Req r) {
        String sec = section(r);
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        boolean located = lat != 0 || lng != 0;
        double max = r.d("maxdst", 20);
        String key = r.s("key");
        int typology = r.i("tipologyId", 0), speciality = r.i("specialityId", 0), minRating = r.i("shopRating", 0);
        double minCashback = r.d("cashback", 0);
        long since = periodStart(r.s("reviewdate"));
        JsonObject user = viewer(r);
        List<JsonObject> hits = filter(places, p -> {
            List<JsonObject> rs = reviewsOf(p);
            return (sec.isEmpty() || sec.equals(str(p, "section")))
                    && (key.isEmpty() || contains(str(p, "name"), key) || contains(subName(p), key) || contains(str(category(p.get("cat").getAsInt()), "name"), key) || contains(str(p, "city"), key))
                    && (typology == 0 || (speciality != 0 ? p.get("cat").getAsInt() == typology && p.get("sub").getAsInt() == speciality
                    : p.get("cat").getAsInt() == typology || p.get("sub").getAsInt() == typology))
                    && (!located || km(lat, lng, num(p, "lat"), num(p, "lng")) <= max)
                    && Math.round(rating(rs)) >= minRating
                    && (r.s("shopStatus").isEmpty() || r.s("shopStatus").equalsIgnoreCase(openNow(p) ? "open" : "close"))
                    && num(p, "cashback") >= minCashback
                    && (!"yes".equalsIgnoreCase(r.s("affilated")) || p.get("member").getAsBoolean())
                    && (since == 0 || !filter(rs, x -> date(str(x, "date")) >= since).isEmpty());
        });
        Comparator<JsonObject> order = null;
        if (!r.s("orderBy").isEmpty()) {
            order = Comparator.comparing(p -> str(p, "name").toLowerCase(Locale.ROOT));
            if ("DESC".equalsIgnoreCase(r.s("orderBy"))) {
                order = order.reversed();
            }
        } else if (located) {
            order = Comparator.comparingDouble(p -> km(lat, lng, num(p, "lat"), num(p, "lng")));
        }
        if (order != null) {
            hits.sort(order);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject p : page(hits, r.i("offset", 1), r.i("count", 10))) {
            List<JsonObject> rs = reviewsOf(p);
            String id = str(p, "id");
            rows.add(o("id", p.get("id"), "name", p.get("name"), "category", str(category(p.get("cat").getAsInt()), "name"),
                    "category_id", str(p, "cat"), "phone", p.get("phone"), "address", p.get("address"),
                    "postalcode", p.get("postalcode"), "city", p.get("city"), "country", o("name", "Spain", "country_code", "es"),
                    "distance", located ? distanceText(km(lat, lng, num(p, "lat"), num(p, "lng"))) : "",
                    "lat", p.get("lat"), "lng", p.get("lng"), "isFavourite", isFavourite(user, p),
                    "image", IMG + "place-" + id + ".png", "imageThumb", IMG + "place-" + id + "-thumb.png",
                    "rating", Math.round(rating(rs)), "review", rs.size(),
                    "reviewFeedback", rs.isEmpty() ? 0 : Math.round(100.0 * filter(rs, x -> num(x, "points") >= 4).size() / rs.size()),
                    "storeStatus", openNow(p) ? "open" : "close", "storeTime", hoursText(p), "earn_cashback", p.get("cashback"),
                    "isMycomMember", p.get("member"), "metaData", p.get("desc"), "quickReferance", subName(p) + " - " + str(p, "city"),
                    "social", social(p)));
        }
        return o("status", "success", "count", hits.size(), "message", hits.isEmpty() ? "No places found with these filters" : "", "shop", rows);
    }

    private static long date(String text) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            f.setTimeZone(StubServer.TZ);
            return f.parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** reviewdate filter: the start of the period whose reviews count, or 0 for all. */
    private static long periodStart(String period) {
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        switch (period.toLowerCase(Locale.ROOT)) {
            case "week": return now - 7 * day;
            case "month": return now - 30 * day;
            case "year": return now - 365 * day;
            default: return 0;
        }
    }

    private static JsonObject social(JsonObject p) {
        String s = slug(p);
        return o("facebook", "https://es-la.facebook.com/" + s, "twitter", "https://twitter.com/" + s,
                "instagram", "https://www.instagram.com/" + s, "youtube", "https://www.youtube.com/" + s, "googleplus", "https://plus.google.com/" + s);
    }

    /** Details of one place; with the device's lat/lng, its distance from there. */
    static JsonObject detail(Req r) {
        JsonObject p = place(r.s("shopId"));
        if (p == null) {
            return o("status", "error", "message", "Place not found");
        }
        String id = str(p, "id");
        double lat = r.d("lat", 0), lng = r.d("lng", 0);
        List<JsonObject> rs = reviewsOf(p);
        JsonArray list = new JsonArray();
        for (JsonObject x : rs) {
            list.add(o("person_name", x.get("by"), "profile_image", x.has("avatar") ? x.get("avatar") : IMG + "avatar-default.png",
                    "reviewed_date", x.get("date"), "review_rating", str(x, "points"), "review_title", x.get("title"), "review_description", x.get("text")));
        }
        Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
        for (JsonElement f : p.getAsJsonArray("features")) {
            JsonArray def = features.getAsJsonArray(f.getAsString());
            groups.computeIfAbsent(def.get(0).getAsString(), k -> new JsonArray())
                    .add(o("name_translate", def.get(1), "feature", o("icon", def.get(2)).toString()));
        }
        JsonArray chars = new JsonArray();
        groups.forEach((title, subs) -> chars.add(o("char_title", title, "char_subTitle", subs)));
        JsonArray covers = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            covers.add(o("imageURL", IMG + "place-" + id + "-cover-" + i + ".png"));
        }
        JsonObject d = o("id", id, "name", p.get("name"), "category", str(category(p.get("cat").getAsInt()), "name") + " - " + subName(p),
                "distance", lat != 0 || lng != 0 ? distanceText(km(lat, lng, num(p, "lat"), num(p, "lng"))) : "",
                "image", IMG + "place-" + id + ".png", "rating", String.valueOf(rating(rs)), "total_reviews", String.valueOf(rs.size()),
                "address", str(p, "address") + ", " + str(p, "postalcode") + " " + str(p, "city"), "shop_status", openNow(p) ? "open" : "close",
                "storeTime", hoursText(p), "phone", p.get("phone"), "shop_description", p.get("desc"),
                "isAffiliated", String.valueOf(p.get("member").getAsBoolean()), "isFavourite", String.valueOf(isFavourite(viewer(r), p)),
                "earn_cashback", p.get("cashback"), "lat", str(p, "lat"), "lng", str(p, "lng"), "shop_email", slug(p) + "@mail.example",
                "vender-id", str(p, "vendor"), "shop_reviews_list", list, "social", social(p), "characteristics", chars, "cover_galary", covers);
        return o("status", "success", "message", "", "shop_detail", d);
    }

    static JsonObject favourite(Req r, boolean add) {
        JsonObject user = auth(r);
        JsonObject p = place(r.s("commerce"));
        if (p == null) {
            return o("code", "404", "status", "error", "message", "Place not found");
        }
        Set<Integer> mine = favourites.computeIfAbsent(str(user, "memberCode"), k -> new HashSet<>());
        if (add) {
            mine.add(p.get("id").getAsInt());
        } else {
            mine.remove(p.get("id").getAsInt());
        }
        return o("code", "200", "status", "success", "message", str(p, "name") + (add ? " was added to your favourites" : " was removed from your favourites"));
    }

    static JsonObject schedule(Req r) {
        JsonObject p = place(r.s("shopId"));
        if (p == null) {
            return o("status", "error", "message", "Place not found", "data", o("closed_day", new JsonArray(), "first_schedule", new JsonArray(), "second_schedule", new JsonArray()));
        }
        JsonArray first = new JsonArray(), second = new JsonArray();
        JsonArray hours = p.getAsJsonArray("hours");
        for (int i = 1; i <= 7; i++) {
            String day = DAYS[i % 7];
            if (p.get("closed").toString().contains("\"" + day + "\"")) {
                continue;
            }
            for (int k = 0; k < hours.size() && k < 2; k++) {
                JsonArray s = hours.get(k).getAsJsonArray();
                (k == 0 ? first : second).add(o("day", day, "open_time", s.get(0), "close_time", s.get(1)));
            }
        }
        return o("status", "success", "message", "", "data", o("closed_day", p.get("closed"), "first_schedule", first, "second_schedule", second));
    }

    static JsonObject gallery(Req r) {
        JsonObject p = place(r.s("shopId"));
        if (p == null) {
            return o("status", "error", "message", "Place not found", "data", new JsonArray());
        }
        String id = str(p, "id");
        JsonArray out = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            out.add(o("imageURL", IMG + "place-" + id + "-photo-" + i + ".png", "thumbimageURL", IMG + "place-" + id + "-photo-" + i + "-thumb.png",
                    "type", i < 4 ? "image" : "video", "videoURL", i < 4 ? "" : "https://shop.example/videos/place-" + id + ".mp4"));
        }
        return o("status", "success", "message", "", "data", out);
    }

    static JsonObject catalogue(Req r) {
        JsonObject p = place(r.s("shopId"));
        List<JsonObject> all = p == null ? new ArrayList<>() : list(catalogs.get(str(p, "id")));
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(all, r.i("offset", 1), r.i("count", Math.max(1, all.size())))) {
            String code = str(c, "product_code");
            rows.add(o("product_name", c.get("product_name"), "product_code", code, "product_description", c.get("product_description"),
                    "product_image", IMG + "catalogue-" + code + ".png", "download_link", "https://shop.example/files/" + code + ".pdf"));
        }
        return o("status", "success", "count", all.size(), "message", rows.size() == 0 ? "No catalogues available" : "", "product_list", rows);
    }

    static JsonObject addReview(Req r) {
        JsonObject user = auth(r);
        JsonObject p = place(r.s("shopId"));
        int points = r.i("points", 0);
        String error = p == null ? "Place not found" : points < 1 || points > 5 ? "Please give between 1 and 5 stars"
                : r.s("title").isEmpty() || r.s("description").isEmpty() ? "Please write a title and a description" : null;
        if (error != null) {
            return o("code", "400", "status", "error", "message", error);
        }
        reviews.add(o("shop", p.get("id"), "by", Accounts.fullName(user), "avatar", user.get("avatar"), "title", r.s("title"),
                "text", r.s("description"), "points", points, "date", StubServer.now("yyyy-MM-dd HH:mm")));
        return o("code", "200", "status", "success", "message", "Thank you! Your review of " + str(p, "name") + " has been published.");
    }

    // ------------------------------------------------------------------ Google web APIs

    static JsonObject google(Req r) {
        if (r.path.startsWith("/maps/api/place/autocomplete/")) {
            return autocomplete(r);
        } else if (r.path.startsWith("/maps/api/place/details/")) {
            return details(r);
        } else if (r.path.startsWith("/maps/api/directions/")) {
            return directions(r);
        }
        return null;
    }

    private static String description(JsonObject g) {
        return str(g, "street") + ", " + str(g, "postal") + " " + str(g, "city") + ", " + str(g, "country");
    }

    /**
     * Unlike Google's ranked predictions, an entry matches only when every space- or
     * comma-separated word of input occurs case-insensitively in its built address. Matches keep
     * file order and an empty input matches nothing. Each prediction carries only description and
     * place_id, without Google's structured_formatting, terms, types or matched_substrings.
     */
    private static JsonObject autocomplete(Req r) {
        String input = r.s("input");
        List<JsonObject> hits = filter(geocoder, g -> {
            for (String w : input.split("[\\s,]+")) {
                if (!w.isEmpty() && !contains(description(g), w)) {
                    return false;
                }
            }
            return !input.isEmpty();
        });
        // When the text matches nothing, this returns every entry within radius of location,
        // whatever the input, nearest first; Google does not turn a failed text match into nearby
        // places. The radius is in metres with a default of 5000, so 5000 / 1000 gives a 5 km
        // cut-off for km().
        if (hits.isEmpty() && r.s("location").contains(",")) {
            String[] ll = r.s("location").split(",");
            double lat = Double.parseDouble(ll[0]), lng = Double.parseDouble(ll[1]), radius = r.d("radius", 5000) / 1000;
            hits = filter(geocoder, g -> km(lat, lng, num(g, "lat"), num(g, "lng")) <= radius);
            hits.sort(Comparator.comparingDouble(g -> km(lat, lng, num(g, "lat"), num(g, "lng"))));
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : hits) {
            out.add(o("description", description(g), "place_id", g.get("place_id")));
        }
        return o("status", out.size() > 0 ? "OK" : "ZERO_RESULTS", "predictions", out);
    }

    /**
     * Only the older placeid parameter is read, so a request that uses Google's place_id parameter
     * gets NOT_FOUND here. A found entry always gets the same five address components, with
     * short_name equal to long_name except for the country, which takes cc.
     */
    private static JsonObject details(Req r) {
        for (JsonObject g : geocoder) {
            if (str(g, "place_id").equals(r.s("placeid"))) {
                JsonArray parts = new JsonArray();
                parts.add(o("long_name", g.get("street"), "short_name", g.get("street"), "types", a(Arrays.asList("route"))));
                parts.add(o("long_name", g.get("city"), "short_name", g.get("city"), "types", a(Arrays.asList("locality", "political"))));
                parts.add(o("long_name", g.get("region"), "short_name", g.get("region"), "types", a(Arrays.asList("administrative_area_level_1", "political"))));
                parts.add(o("long_name", g.get("country"), "short_name", g.get("cc"), "types", a(Arrays.asList("country", "political"))));
                parts.add(o("long_name", g.get("postal"), "short_name", g.get("postal"), "types", a(Arrays.asList("postal_code"))));
                return o("status", "OK", "result", o("place_id", g.get("place_id"), "formatted_address", description(g), "address_components", parts,
                        "geometry", o("location", o("lat", g.get("lat"), "lng", g.get("lng")))));
            }
        }
        return o("status", "NOT_FOUND", "result", new JsonObject());
    }

    /** A two-step route: along the latitude first, then the longitude, a few points per step. */
    private static JsonObject directions(Req r) {
        double[] from, to;
        try {
            from = latLng(r.s("origin"));
            to = latLng(r.s("destination"));
        } catch (RuntimeException e) {
            return o("status", "INVALID_REQUEST", "routes", new JsonArray());
        }
        double[] corner = {to[0], from[1]};
        JsonArray steps = new JsonArray();
        List<double[]> all = new ArrayList<>();
        double metres = 0;
        for (double[][] leg : new double[][][]{{from, corner}, {corner, to}}) {
            List<double[]> pts = new ArrayList<>();
            for (int i = 0; i <= 3; i++) {
                pts.add(new double[]{leg[0][0] + (leg[1][0] - leg[0][0]) * i / 3, leg[0][1] + (leg[1][1] - leg[0][1]) * i / 3});
            }
            double m = km(leg[0][0], leg[0][1], leg[1][0], leg[1][1]) * 1000;
            metres += m;
            all.addAll(all.isEmpty() ? pts : pts.subList(1, pts.size()));
            steps.add(o("distance", o("text", distanceText(m / 1000), "value", Math.round(m)), "duration", duration(m),
                    "start_location", o("lat", leg[0][0], "lng", leg[0][1]), "end_location", o("lat", leg[1][0], "lng", leg[1][1]),
                    "polyline", o("points", encode(pts)), "travel_mode", "DRIVING"));
        }
        JsonObject legJson = o("distance", o("text", distanceText(metres / 1000), "value", Math.round(metres)), "duration", duration(metres),
                "start_location", o("lat", from[0], "lng", from[1]), "end_location", o("lat", to[0], "lng", to[1]), "steps", steps);
        return o("status", "OK", "routes", a(Arrays.asList(o("summary", "Stand-in route", "legs", a(Arrays.asList(legJson)),
                "overview_polyline", o("points", encode(all))))));
    }

    /**
     * Duration assumes a constant 30 km/h (30 / 3.6 ≈ 8.33 m/s) instead of Google's road- and
     * traffic-based times. For example, 1500 m gives round(180.0) = 180 s, shown as "3 min"; the
     * text never drops below "1 min", even for 0 s.
     */
    private static JsonObject duration(double metres) {
        long seconds = Math.round(metres / (30 / 3.6));
        return o("text", Math.max(1, seconds / 60) + " min", "value", seconds);
    }

    private static double[] latLng(String text) {
        String[] ll = text.split(",");
        return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
    }

    /** Google's encoded polyline algorithm format. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] pt : points) {
            long lat = Math.round(pt[0] * 1e5), lng = Math.round(pt[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }
}
