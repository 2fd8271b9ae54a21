// Stand-in for the app's account and wallet backends: login_check (JWT), registration, password recovery,
// profile/address changes, country lists, terms, member cards, movements, operations, purchases and transfers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.a;
import static stubserver.StubServer.auth;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.two;

final class Accounts {
    private static List<JsonObject> users, purchases, movements, countries;
    private static JsonObject currency, terms;
    private static int nextId = 100;

    private Accounts() {
    }

    static void load() {
        users = list(StubServer.load("users.json").get("users"));
        JsonObject wallet = StubServer.load("wallet.json");
        purchases = list(wallet.get("purchases"));
        movements = list(wallet.get("movements"));
        currency = wallet.getAsJsonArray("currencies").get(0).getAsJsonObject();
        countries = list(StubServer.load("geo.json").get("countries"));
        terms = StubServer.load("terms.json");
    }

    static JsonObject byCode(String code) {
        for (JsonObject u : users) {
            if (str(u, "memberCode").equals(code)) {
                return u;
            }
        }
        return null;
    }

    static JsonObject byEmail(String email) {
        for (JsonObject u : users) {
            if (str(u, "email").equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    static String fullName(JsonObject u) {
        return (str(u, "firstName") + " " + str(u, "lastName")).trim();
    }

    // ------------------------------------------------------------------ sign-in and registration

    static JsonObject login(Req r) {
        if (!r.p.containsKey("_username") && !r.s("_email").isEmpty()) {
            // checkout as a guest: a token for the name and email given, with no member behind it
            return o("token", StubServer.jwt(o("email", r.s("_email"), "memberCode", "", "roles", a(Arrays.asList("ROLE_GUEST")))));
        }
        JsonObject u = byEmail(r.s("_username"));
        if (u == null || r.s("_username").isEmpty() || !str(u, "password").equals(r.p.get("_password"))) {
            throw new Reply(401, o("code", "401", "message", "Invalid credentials."));
        }
        return o("token", StubServer.jwt(u));
    }

    static JsonObject register(Req r) {
        String email = r.s("email");
        String error = r.s("firstName").isEmpty() || r.s("lastName").isEmpty() ? "First and last name are required"
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Please enter a valid email address"
                : byEmail(email) != null ? "An account with this email already exists"
                : r.s("password").length() < 6 ? "The password must have at least 6 characters" : null;
        if (error != null) {
            return o("status", "error", "message", error);
        }
        int id = ++nextId;
        String code = "MC" + (1000 + id);
        String avatar = StubServer.IMG + "avatar-default.png";
        byte[] photo = r.files.get("profilePicture");
        if (photo != null && photo.length > 0) {
            StubServer.putImage("avatars/" + code + ".png", photo);
            avatar = StubServer.IMG + "avatars/" + code + ".png";
        }
        JsonObject u = o("id", id, "memberCode", code, "email", email, "password", r.s("password"), "pin", "",
                "firstName", r.s("firstName"), "lastName", r.s("lastName"), "mobile", r.s("mobile"),
                "roles", a(Arrays.asList("ROLE_USER")), "avatar", avatar,
                "country", r.s("country"), "state", r.s("state"), "city", r.s("city"));
        JsonArray addresses = new JsonArray();
        if (!r.s("address").isEmpty()) {
            addresses.add(o("id", id * 10 + 1, "name", "Home", "address", r.s("address") + ", " + r.s("city"),
                    "zip", r.s("zipcode"), "main", true));
        }
        u.add("addresses", addresses);
        u.add("cards", a(Arrays.asList(o("id", 600 + id, "card_number", String.format("53120000%08d", id * 1000 + 1),
                "type", "mycom", "expire_on", (Integer.parseInt(StubServer.now("yyyy")) + 4) + "-12-31T00:00:00+0000",
                "coms", 0, "discount", 0, "cashback", 0))));
        users.add(u);
        return o("status", "success", "message", "Welcome, " + r.s("firstName") + "! Your account has been created.", "token", StubServer.jwt(u));
    }

    private static JsonObject customer(boolean ok, Object message) {
        return o("data", o("customer", a(Arrays.asList(o("status", ok ? "success" : "error", "message", message)))));
    }

    static JsonObject forgot(Req r) {
        JsonObject u = byEmail(r.s("email"));
        if (u == null) {
            return customer(false, "There is no account with the email " + r.s("email"));
        }
        u.addProperty("resetRequested", StubServer.now("yyyy-MM-dd HH:mm"));
        return customer(true, "We have sent instructions to reset your password to " + str(u, "email"));
    }

    // ------------------------------------------------------------------ profile

    static JsonObject changeName(Req r) {
        JsonObject u = auth(r);
        if (r.s("first_name").isEmpty() || r.s("last_name").isEmpty()) {
            return customer(false, "First and last name are required");
        }
        u.addProperty("firstName", r.s("first_name"));
        u.addProperty("lastName", r.s("last_name"));
        return customer(true, "Your name has been changed to " + fullName(u));
    }

    static JsonObject changePassword(Req r) {
        JsonObject u = auth(r);
        if (!str(u, "password").equals(r.p.get("current_password"))) {
            return customer(false, "The current password is not correct");
        }
        if (r.s("new_password").length() < 6) {
            return customer(false, "The new password must have at least 6 characters");
        }
        u.addProperty("password", r.s("new_password"));
        return customer(true, "Your password has been changed");
    }

    static JsonObject changeEmail(Req r) {
        JsonObject u = auth(r);
        String now = r.s("new_email");
        if (!str(u, "email").equalsIgnoreCase(r.s("current_email"))) {
            return customer(false, "The current email is not correct");
        }
        if (!now.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return customer(false, "Please enter a valid email address");
        }
        if (byEmail(now) != null) {
            return customer(false, "An account with this email already exists");
        }
        u.addProperty("email", now);
        return customer(true, "Your email has been changed to " + now);
    }

    static JsonObject listAddresses(Req r) {
        JsonObject u = auth(r);
        JsonArray out = new JsonArray();
        for (JsonObject ad : list(u.get("addresses"))) {
            out.add(o("id", ad.get("id"), "name", ad.get("name"), "user", u.get("id"), "zip", ad.get("zip"),
                    "address", ad.get("address"), "main", ad.get("main")));
        }
        return customer(true, o("addresses", out));
    }

    static JsonObject updateAddress(Req r) {
        JsonObject u = auth(r);
        JsonObject found = null;
        for (JsonObject ad : list(u.get("addresses"))) {
            if (str(ad, "id").equals(r.s("id"))) {
                found = ad;
            }
        }
        if (found == null) {
            return customer(false, "Address not found");
        }
        if (r.s("name").isEmpty() || r.s("address_line_one").isEmpty()) {
            return customer(false, "Name and address are required");
        }
        boolean main = Boolean.parseBoolean(r.s("main_address"));
        if (main) {
            for (JsonObject ad : list(u.get("addresses"))) {
                ad.addProperty("main", false);
            }
        }
        String two = r.s("address_line_two");
        found.addProperty("name", r.s("name"));
        found.addProperty("address", r.s("address_line_one") + (two.isEmpty() ? "" : ", " + two));
        found.addProperty("zip", r.s("zipcode"));
        found.addProperty("country", r.s("country"));
        found.addProperty("state", r.s("state"));
        found.addProperty("main", main || found.get("main").getAsBoolean());
        return customer(true, "Your address has been updated");
    }

    // ------------------------------------------------------------------ lists and texts

    static JsonObject countries() {
        JsonArray out = new JsonArray();
        for (JsonObject c : countries) {
            out.add(o("country_id", c.get("country_id"), "name", c.get("name")));
        }
        return o("status", "success", "data", o("country", out));
    }

    static JsonObject regions(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : countries) {
            if (str(c, "country_id").equalsIgnoreCase(r.s("country"))) {
                for (JsonObject reg : list(c.get("regions"))) {
                    out.add(o("id", reg.get("id"), "code", reg.get("code")));
                }
            }
        }
        return o("status", "success", "data", o("region", out));
    }

    static JsonObject cities(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : countries) {
            for (JsonObject reg : list(c.get("regions"))) {
                if (str(reg, "id").equals(r.s("region")) || str(reg, "code").equalsIgnoreCase(r.s("region"))) {
                    for (JsonElement city : reg.getAsJsonArray("cities")) {
                        out.add(o("value", city.getAsString(), "label", city.getAsString()));
                    }
                }
            }
        }
        return o("status", "success", "data", o("city", out));
    }

    static JsonObject terms(Req r) {
        JsonElement html = terms.has(r.lang) ? terms.get(r.lang) : terms.get("en");
        return o("status", "success", "message", "", "data", html);
    }

    // ------------------------------------------------------------------ wallet

    private static String coms(double v) {
        return two(v) + "€";
    }

    private static JsonObject card(String number) {
        for (JsonObject u : users) {
            for (JsonObject c : list(u.get("cards"))) {
                if (str(c, "card_number").equals(number.replace(" ", ""))) {
                    return c;
                }
            }
        }
        return null;
    }

    private static List<String> cardNumbers(JsonObject u) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : list(u.get("cards"))) {
            out.add(str(c, "card_number"));
        }
        return out;
    }

    static JsonObject cards(Req r) {
        JsonObject u = auth(r);
        JsonObject out = new JsonObject();
        for (JsonObject c : list(u.get("cards"))) {
            String type = str(c, "type");
            if (!out.has(type)) {
                out.add(type, new JsonArray());
            }
            out.getAsJsonArray(type).add(o("id", c.get("id"), "card_number", c.get("card_number"), "expire_on", c.get("expire_on"),
                    "balances", o("current_coms", coms(num(c, "coms")),
                            "current_discount_coms", coms(num(c, "discount")), "cashback", coms(num(c, "cashback")))));
        }
        return out;
    }

    static JsonObject memberData(Req r) {
        JsonObject u = auth(r);
        double coms = 0, icoms = 0;
        JsonArray cards = new JsonArray();
        for (JsonObject c : list(u.get("cards"))) {
            coms += num(c, "coms");
            icoms += num(c, "discount");
            if (str(c, "type").equals("mycom")) {
                cards.add(o("id", c.get("id"), "card_number", c.get("card_number"), "balances", o("current_coms", coms(num(c, "coms")))));
            }
        }
        JsonObject cur = o("symbol", currency.get("symbol"));
        return o("user", o("name", u.get("firstName"), "surname", u.get("lastName"), "avatar", u.get("avatar")),
                "payment_types", a(Arrays.asList(o("id", 1, "name", "Visa"), o("id", 2, "name", "Coms"), o("id", 3, "name", "Discount coms"))),
                "coms_detail", o("coms", o("balance", two(coms), "currency", cur), "icoms", o("balance", two(icoms), "currency", cur)),
                "mycom_cards", cards);
    }

    static JsonObject transfer(Req r) {
        JsonObject u = auth(r);
        JsonObject from = card(r.s("mycomCardFrom"));
        JsonObject to = card(r.s("mycomCardTo"));
        double amount = Math.round(r.d("amount", 0) * 100) / 100.0;
        String error = from == null || !cardNumbers(u).contains(str(from, "card_number")) ? "Choose one of your cards to transfer from"
                : to == null ? "The destination card does not exist"
                : to == from ? "The destination card must be different from the origin card"
                : amount <= 0 ? "Enter an amount greater than zero"
                : str(u, "pin").isEmpty() || !str(u, "pin").equals(r.s("pin")) ? "The PIN is not correct"
                : num(from, "coms") < amount ? "Insufficient balance: " + coms(num(from, "coms")) : null;
        if (error != null) {
            return o("code", "400", "status", "error", "message", error);
        }
        from.addProperty("coms", num(from, "coms") - amount);
        to.addProperty("coms", num(to, "coms") + amount);
        String date = StubServer.now("yyyy-MM-dd HH:mm");
        String id = String.format("MV-%04d", movements.size() + 1);
        String text = r.s("description");
        movements.add(o("id", id, "card", str(from, "card_number"), "amount", -amount, "date", date, "type", "Transfer sent", "description", text));
        movements.add(o("id", id + "R", "card", str(to, "card_number"), "amount", amount, "date", date, "type", "Transfer received", "description", text));
        return o("code", "200", "status", "success", "message", "Transferred " + coms(amount) + " to card " + str(to, "card_number"));
    }

    private static JsonObject shoppingRow(JsonObject p) {
        return o("operationId", p.get("id"), "mycomCard", p.get("card"), "paymentType", p.get("paymentType"), "date", p.get("date"),
                "amount", two(num(p, "amount")), "commerceName", p.get("commerce"), "status", p.get("status"),
                "currency", o("name", currency.get("name"), "acronym", currency.get("acronym"), "symbol", currency.get("symbol"), "id", currency.get("id")));
    }

    private static final Comparator<JsonObject> NEWEST = (x, y) -> (str(y, "date") + str(y, "timestamp")).compareTo(str(x, "date") + str(x, "timestamp"));

    private static JsonObject paged(List<JsonObject> rows, Req r, int size) {
        rows.sort(NEWEST);
        return o("status", "success", "total_count", rows.size(), "data", a(page(rows, r.i("offset", 1), r.i("limit", size))));
    }

    static JsonObject shopping(Req r) {
        JsonObject u = auth(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases) {
            if (str(p, "member").equals(str(u, "memberCode"))) {
                rows.add(shoppingRow(p));
            }
        }
        return paged(rows, r, 8);
    }

    static JsonObject movements(Req r) {
        JsonObject u = auth(r);
        List<String> mine = cardNumbers(u);
        String number = r.s("cardNumber").replace(" ", "");
        if (number.isEmpty() && !mine.isEmpty()) {
            number = mine.get(0);
        }
        if (!mine.contains(number)) {
            return o("status", "error", "total_count", 0, "data", new JsonArray(), "message", "This card is not yours");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases) {
            if (str(p, "card").equals(number) && p.get("status").getAsBoolean()) {
                rows.add(o("amount", two(-num(p, "amount")), "currency", currency.get("symbol"), "mycomCard", number,
                        "date", p.get("date"), "paymentType", "Purchase - " + str(p, "commerce")));
            }
        }
        for (JsonObject m : movements) {
            if (str(m, "card").equals(number)) {
                rows.add(o("amount", two(num(m, "amount")), "currency", currency.get("symbol"), "mycomCard", number,
                        "date", m.get("date"), "paymentType", m.get("type")));
            }
        }
        return paged(rows, r, 5);
    }

    /** Operations are the member's purchases (pending ones not completed) and card movements (completed). */
    static JsonObject operations(Req r) {
        JsonObject u = auth(r);
        List<String> mine = cardNumbers(u);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : purchases) {
            if (str(p, "member").equals(str(u, "memberCode"))) {
                rows.add(o("operationId", p.get("id"), "operationType", "Purchase - " + str(p, "commerce") + " (" + two(num(p, "amount")) + " €)",
                        "timestamp", p.get("date"), "operationStatus", p.get("status").getAsBoolean() ? 1 : 0));
            }
        }
        for (JsonObject m : movements) {
            if (mine.contains(str(m, "card"))) {
                rows.add(o("operationId", m.get("id"), "operationType", str(m, "type") + " (" + two(num(m, "amount")) + " €)",
                        "timestamp", m.get("date"), "operationStatus", 1));
            }
        }
        int want = "0".equals(r.s("status")) ? 0 : 1;
        return paged(filter(rows, x -> x.get("operationStatus").getAsInt() == want), r, 10);
    }

    /** Notices computed from what is recorded for the member: card movements (COMS), purchases and the registration. */
    static JsonObject notifications(Req r) {
        JsonObject u = auth(r);
        List<String> mine = cardNumbers(u);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : movements) {
            if (mine.contains(str(m, "card"))) {
                rows.add(o("date", m.get("date"), "title", "COMS", "description", "<b>" + str(m, "type") + "</b>: " + coms(num(m, "amount"))
                        + " on card " + str(m, "card") + (str(m, "description").isEmpty() ? "" : " (" + str(m, "description") + ")")));
            }
        }
        for (JsonObject p : purchases) {
            if (str(p, "member").equals(str(u, "memberCode"))) {
                rows.add(o("date", p.get("date"), "title", "Product Dispatch", "description", "Your purchase <b>" + str(p, "id") + "</b> at "
                        + str(p, "commerce") + " (" + coms(num(p, "amount")) + ") " + (p.get("status").getAsBoolean() ? "has been dispatched" : "is waiting to be dispatched")));
            }
        }
        rows.sort(NEWEST);
        rows.add(o("title", "Registration", "description", "Welcome, <b>" + fullName(u) + "</b>! Your member code is <b>" + str(u, "memberCode") + "</b>."));
        return o("status", "success", "data", a(rows));
    }

    /** Pays the member's cart with coms from one of the member's cards; the purchase shows in shopping, movements and operations. */
    static JsonObject pay(Req r) {
        JsonObject u = auth(r);
        JsonObject from = card(r.s("mycomCard"));
        JsonObject cart = Catalog.cartToPay(r);
        double amount = cart == null ? 0 : num(cart, "amount");
        String error = cart == null ? "Your cart is empty"
                : from == null || !cardNumbers(u).contains(str(from, "card_number")) ? "Choose one of your cards to pay with"
                : str(u, "pin").isEmpty() || !str(u, "pin").equals(r.s("pin")) ? "The PIN is not correct"
                : num(from, "coms") < amount ? "Insufficient balance: " + coms(num(from, "coms")) : null;
        if (error != null) {
            return o("code", "400", "status", "error", "message", error);
        }
        from.addProperty("coms", num(from, "coms") - amount);
        String type = r.s("paymentType").equals("1") ? "Visa" : r.s("paymentType").equals("3") ? "Discount coms" : "Coms";
        purchases.add(o("id", String.format("PU-%04d", purchases.size() + 1), "member", str(u, "memberCode"), "card", str(from, "card_number"),
                "paymentType", type, "commerce", cart.get("commerce"), "amount", amount, "date", StubServer.now("yyyy-MM-dd HH:mm"),
                "status", true, "currency", currency.get("id")));
        Catalog.emptyCart(r);
        return o("code", "200", "status", "success", "message", "Paid " + coms(amount) + " with card " + str(from, "card_number"));
    }
}
