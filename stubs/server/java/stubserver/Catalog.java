// Stand-in for the app's e-commerce backend (Magento-style "mobiconnect" API): categories, product lists with
// filters/sorting/paging, product pages, search suggestions, landing page, per-user carts with coupons,
// wishlists, product and seller reviews, seller pages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.IMG;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.a;
import static stubserver.StubServer.auth;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.list;
import static stubserver.StubServer.money;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.two;
import static stubserver.StubServer.viewer;

final class Catalog {
    private static final int PAGE = 4;
    private static List<JsonObject> categories, products, vendors, coupons, offers, reviews, vendorReviews;
    private static JsonObject attributes;
    private static JsonArray banners;
    private static final Map<String, JsonObject> carts = new HashMap<>();
    private static final Map<String, List<JsonObject>> wishlists = new HashMap<>();
    private static int nextCart = 1000, nextItem = 1, nextWish = 1;

    private Catalog() {
    }

    static void load() {
        JsonObject c = StubServer.load("catalog.json");
        categories = list(c.get("categories"));
        products = list(c.get("products"));
        vendors = list(c.get("vendors"));
        coupons = list(c.get("coupons"));
        offers = list(c.get("offers"));
        reviews = list(c.get("reviews"));
        vendorReviews = list(c.get("vendorReviews"));
        attributes = c.getAsJsonObject("attributes");
        banners = c.getAsJsonArray("banners");
    }

    private static JsonObject find(List<JsonObject> in, String key, String value) {
        for (JsonObject x : in) {
            if (str(x, key).equals(value)) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject product(String id) {
        return find(products, "id", id);
    }

    // ------------------------------------------------------------------ product facts

    private static double finalPrice(JsonObject p) {
        return p.has("special") ? num(p, "special") : num(p, "price");
    }

    private static String image(JsonObject p) {
        return IMG + "product-" + str(p, "id") + ".png";
    }

    private static List<JsonObject> reviewsOf(String productId) {
        return filter(reviews, x -> str(x, "product").equals(productId));
    }

    private static double avgStars(List<JsonObject> rs) {
        double sum = 0;
        for (JsonObject x : rs) {
            sum += num(x, "stars");
        }
        return rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0;
    }

    private static String categoryName(int id) {
        for (JsonObject c : categories) {
            if (c.get("id").getAsInt() == id) {
                return str(c, "name");
            }
            for (JsonObject ch : list(c.get("childs"))) {
                if (ch.get("id").getAsInt() == id) {
                    return str(ch, "name");
                }
            }
        }
        return "";
    }

    private static JsonObject wishItem(JsonObject user, String productId) {
        return user == null ? null : find(wishlists.getOrDefault(str(user, "memberCode"), new ArrayList<>()), "product", productId);
    }

    /** A product as the listing screens read it (ProductListBean keys). */
    private static JsonObject bean(JsonObject p, JsonObject user) {
        return o("product_id", str(p, "id"), "product_name", p.get("name"), "price", money(finalPrice(p)),
                "msrp_price", money(num(p, "msrp")), "member_price", money(num(p, "member")),
                "non_member_price", money(finalPrice(p)), "cashback", money(num(p, "cashback")),
                "inwishlist", wishItem(user, str(p, "id")) != null ? "IN" : "OUT",
                "reviews", two(avgStars(reviewsOf(str(p, "id")))), "product_image", image(p));
    }

    private static JsonObject card(JsonObject p) {
        return o("id", str(p, "id"), "name", p.get("name"), "product_image", image(p));
    }

    // ------------------------------------------------------------------ browsing

    static JsonObject categories() {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            JsonArray child = new JsonArray();
            for (JsonObject ch : list(c.get("childs"))) {
                child.add(o("sub_category_id", str(ch, "id"), "sub_category_name", ch.get("name"),
                        "sub_category_image", IMG + "category-" + str(ch, "id") + ".png"));
            }
            String id = str(c, "id");
            out.add(o("category_id", id, "category_name", c.get("name"), "has_child", child.size() > 0 ? "yes" : "no",
                    "category_image", IMG + "category-" + id + ".png", "category_icon", IMG + "icon-" + id + ".png",
                    "category_banner", a(Arrays.asList(IMG + "category-banner-" + id + ".png")), "child", child));
        }
        return o("status", "success", "message", "", "data", o("categories", out, "MainBanner", banners));
    }

    static JsonObject products(Req r) {
        int cat = r.i("id", 0), sub = r.i("subcatid", 0);
        if (cat != 0 && categoryName(cat).isEmpty()) {
            return o("status", "error", "message", "Category not found", "data", new JsonObject());
        }
        List<JsonObject> inCat = filter(products, p -> (cat == 0 || p.get("cat").getAsInt() == cat) && (sub == 0 || p.get("sub").getAsInt() == sub));
        // facets: the attribute values present in the category
        JsonArray facets = new JsonArray(), labels = new JsonArray();
        for (Map.Entry<String, JsonElement> att : attributes.entrySet()) {
            Set<String> values = new LinkedHashSet<>();
            JsonObject options = att.getValue().getAsJsonObject().getAsJsonObject("options");
            for (Map.Entry<String, JsonElement> opt : options.entrySet()) {
                for (JsonObject p : inCat) {
                    if (str(p, att.getKey()).equals(opt.getKey())) {
                        values.add(opt.getKey() + "#" + opt.getValue().getAsString());
                    }
                }
            }
            facets.add(o(att.getKey(), a(values)));
            labels.add(o("att_code", att.getKey(), "att_label", att.getValue().getAsJsonObject().get("label")));
        }
        List<JsonObject> hits = new ArrayList<>(inCat);
        if (!r.s("multi_filter").isEmpty()) {
            JsonObject mf = new JsonParser().parse(r.s("multi_filter")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : mf.entrySet()) {
                Set<String> keys = f.getValue().getAsJsonObject().keySet();
                hits = filter(hits, p -> keys.isEmpty() || keys.contains(str(p, f.getKey())));
            }
        }
        Comparator<JsonObject> order = null;
        switch (r.s("order")) {
            case "price": order = Comparator.comparingDouble(Catalog::finalPrice); break;
            case "name": order = Comparator.comparing(p -> str(p, "name")); break;
            case "created_at": order = Comparator.comparing(p -> str(p, "created")); break;
            case "rating": order = Comparator.comparingDouble(p -> avgStars(reviewsOf(str(p, "id")))); break;
            default: break;
        }
        if (order != null) {
            hits.sort("desc".equalsIgnoreCase(r.s("dir")) ? order.reversed() : order);
        }
        JsonObject user = viewer(r);
        JsonArray rows = new JsonArray();
        for (JsonObject p : page(hits, r.i("page", 1), PAGE)) {
            rows.add(bean(p, user));
        }
        JsonArray sort = a(Arrays.asList(o("price", a(Arrays.asList("asc", "desc"))), o("name", a(Arrays.asList("asc", "desc"))),
                o("created_at", a(Arrays.asList("desc", "asc"))), o("rating", a(Arrays.asList("desc", "asc")))));
        return o("status", hits.isEmpty() ? "error" : "success", "message", hits.isEmpty() ? "No products match your selection" : "",
                "data", o("products", rows, "product_count", hits.size(), "filter", facets, "filter_label", labels, "sort", sort));
    }

    static JsonObject view(Req r) {
        JsonObject p = product(r.s("prodID"));
        if (p == null) {
            return o("status", "error", "message", "Product not found", "data", new JsonObject());
        }
        String id = str(p, "id");
        JsonObject user = viewer(r);
        List<JsonObject> rs = reviewsOf(id);
        rs.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        JsonArray recent = new JsonArray();
        for (JsonObject x : rs) {
            recent.add(o("posted_on", x.get("date"), "review-by", x.get("by"), "review-id", str(x, "id").isEmpty() ? id + "-" + recent.size() : str(x, "id"),
                    "review-title", x.get("title"), "review-description", x.get("detail"), "over_all_review", two(num(x, "stars")),
                    "profile_picture", x.has("avatar") ? x.get("avatar") : IMG + "avatar-default.png"));
        }
        boolean configurable = p.has("config");
        // The product URL is built from the id alone and the currency symbol is always the euro in
        // this stub, while a Magento store takes the URL from the product's URL key and the symbol
        // from the store's configured currency.
        JsonObject details = o("product-id", id, "product-name", p.get("name"), "product-url", "https://shop.example/product/" + id,
                "description", p.get("desc"), "short-description", p.get("desc"), "currency_symbol", "€",
                "status", "enabled", "stock", p.get("stock").getAsInt() > 0 ? "IN STOCK" : "OUT OF STOCK",
                "type", configurable ? "configurable" : "simple",
                "price", o("special_price", p.has("special") ? money(num(p, "special")) : "", "price", money(finalPrice(p)),
                        "msrp_price", money(num(p, "msrp")), "member_price", money(num(p, "member")), "non_member_price", money(finalPrice(p))),
                "main-prod-img", image(p), "cashback", money(num(p, "cashback")), "review_count", rs.size(), "review", avgStars(rs),
                "recent-review", o("reviewed-product", p.get("name"), "status", "success", "overall-review", avgStars(rs),
                        "review-count", rs.size(), "guest-can-review", "yes", "productreview", recent),
                "price-including-tax", money(finalPrice(p)), "show-both-price", "no");
        JsonObject v = find(vendors, "id", str(p, "vendor"));
        JsonObject info = new JsonObject();
        info.add("sku", o("label", "SKU", "value", "SKU-" + id));
        for (Map.Entry<String, JsonElement> att : attributes.entrySet()) {
            JsonObject def = att.getValue().getAsJsonObject();
            info.add(att.getKey(), o("label", def.get("label"), "value", def.getAsJsonObject("options").get(str(p, att.getKey()))));
        }
        info.add("vendor", o("label", "Sold by", "value", str(v, "public_name")));
        JsonObject wish = wishItem(user, id);
        JsonObject data = o("product-image", a(Arrays.asList(o("image1", image(p)), o("image2", IMG + "product-" + id + "-2.png"), o("image3", IMG + "product-" + id + "-3.png"))),
                "product-details", details, "vendor_id", str(v, "id"), "vendor_name", str(v, "public_name"), "email", str(v, "email"),
                "company_name", str(v, "company_name"), "additionalinfo", info,
                "Inwishlist", a(Arrays.asList(wish != null ? "IN" : "OUT")), "item_id", a(Arrays.asList(wish != null ? str(wish, "id") : "")));
        if (configurable) {
            data.addProperty("available", p.get("stock").getAsInt() > 0 ? "YES" : "NO");
            data.add("attribute", configAttributes(p));
        }
        return o("status", "success", "data", data);
    }

    /** option_price, attribute_option_ids, config_attribute and config_availability from the product's variants. */
    private static JsonObject configAttributes(JsonObject p) {
        JsonObject config = p.getAsJsonObject("config");
        List<String> labels = new ArrayList<>(config.keySet());
        JsonObject prices = new JsonObject(), attr = new JsonObject(), avail = new JsonObject();
        JsonArray ids = new JsonArray();
        for (String label : labels) {
            JsonObject def = config.getAsJsonObject(label);
            JsonObject opts = def.getAsJsonObject("options");
            ids.add(o(label, def.get("id")));
            attr.add(label, opts);
            JsonObject op = new JsonObject();
            for (String optId : opts.keySet()) {
                double extra = p.has("optionPrice") && p.getAsJsonObject("optionPrice").has(optId) ? p.getAsJsonObject("optionPrice").get(optId).getAsDouble() : 0;
                op.add(optId, o("pricing-type", "fixed", "option-price", two(extra)));
            }
            prices.add(label, op);
        }
        // first attribute's value text -> the other attribute's option ids that exist with it
        String first = labels.get(0);
        JsonObject firstOpts = config.getAsJsonObject(first).getAsJsonObject("options");
        JsonObject byValue = new JsonObject();
        for (String optId : firstOpts.keySet()) {
            JsonObject others = new JsonObject();
            for (int k = 1; k < labels.size(); k++) {
                Set<String> ok = new LinkedHashSet<>();
                for (JsonElement v : p.getAsJsonArray("variants")) {
                    if (v.getAsJsonArray().get(0).getAsString().equals(optId)) {
                        ok.add(v.getAsJsonArray().get(k).getAsString());
                    }
                }
                others.add(labels.get(k), a(ok));
            }
            byValue.add(firstOpts.get(optId).getAsString(), others);
        }
        avail.add(first, byValue);
        return o("option_price", prices, "attribute_option_ids", ids, "config_attribute", attr, "config_availability", avail);
    }

    static JsonObject autocomplete(Req r) {
        String k = r.s("keyword");
        JsonArray out = new JsonArray();
        if (!k.isEmpty()) {
            for (JsonObject p : products) {
                if (contains(str(p, "name"), k) || contains(categoryName(p.get("sub").getAsInt()), k)) {
                    out.add(o("product_id", str(p, "id"), "product_name", p.get("name"), "product_category", categoryName(p.get("cat").getAsInt())));
                }
            }
        }
        return o("data", o("enabled", "true", "status", out.size() > 0 ? "success" : "empty", "suggestion", out));
    }

    static JsonObject landing(Req r) {
        JsonArray top = new JsonArray(), bottom = new JsonArray(), popular = new JsonArray(), choice = new JsonArray(), fresh = new JsonArray();
        for (JsonObject of : offers) {
            JsonObject row = o("offer_id", of.get("offer_id"), "image_url", IMG + "offer-" + str(of, "offer_id") + ".png");
            ("top".equals(str(of, "position")) ? top : bottom).add(row);
        }
        for (JsonObject p : products) {
            String tags = p.get("tags").toString();
            if (tags.contains("\"Popular\"")) {
                popular.add(card(p));
            }
            if (tags.contains("\"People Choice\"")) {
                choice.add(card(p));
            }
        }
        List<JsonObject> newest = new ArrayList<>(products);
        newest.sort((x, y) -> str(y, "created").compareTo(str(x, "created")));
        for (JsonObject p : newest.subList(0, 6)) {
            fresh.add(card(p));
        }
        return o("status", "success", "message", "", "data", o("top_offers", top, "popular", popular, "people_choice", choice,
                "new_arrivals", fresh, "bottom_offers", bottom));
    }

    // ------------------------------------------------------------------ cart

    private static JsonObject fail(String code, String message) {
        return o("code", code, "status", "error", "message", message);
    }

    /** The caller's cart: the member's own when the token is valid, else the guest cart named by cart_id. */
    private static JsonObject cartFor(Req r, boolean create) {
        JsonObject user = r.token.isEmpty() ? null : auth(r);
        JsonObject cart = null;
        if (user != null) {
            for (JsonObject c : carts.values()) {
                if (str(c, "member").equals(str(user, "memberCode"))) {
                    cart = c;
                }
            }
        } else if (!r.s("cart_id").isEmpty()) {
            cart = carts.get(r.s("cart_id"));
            if (cart != null && !str(cart, "member").isEmpty()) {
                cart = null;
            }
        }
        if (cart == null && create) {
            String id = String.valueOf(++nextCart);
            cart = o("id", id, "member", user == null ? "" : str(user, "memberCode"), "coupon", "", "items", new JsonArray());
            carts.put(id, cart);
        }
        return cart;
    }

    private static int qty(JsonObject cart) {
        int n = 0;
        for (JsonObject it : list(cart.get("items"))) {
            n += it.get("qty").getAsInt();
        }
        return n;
    }

    private static double unitPrice(JsonObject it) {
        JsonObject p = product(str(it, "product"));
        double extra = 0;
        if (p.has("optionPrice")) {
            for (Map.Entry<String, JsonElement> sel : it.getAsJsonObject("options").entrySet()) {
                JsonElement e = p.getAsJsonObject("optionPrice").get(sel.getValue().getAsString());
                extra += e == null ? 0 : e.getAsDouble();
            }
        }
        return finalPrice(p) + extra;
    }

    static JsonObject addToCart(Req r) {
        JsonObject p = product(r.s("prodID"));
        int n = r.i("qty", 1);
        if (p == null) {
            return fail("404", "Product not found");
        }
        if (n < 1) {
            return fail("400", "The quantity must be at least 1");
        }
        Map<String, String> chosen = new LinkedHashMap<>();
        if (p.has("config")) {
            JsonObject sa = r.s("super_attribute").isEmpty() ? new JsonObject() : new JsonParser().parse(r.s("super_attribute")).getAsJsonObject();
            List<String> combo = new ArrayList<>();
            for (Map.Entry<String, JsonElement> def : p.getAsJsonObject("config").entrySet()) {
                JsonObject d = def.getValue().getAsJsonObject();
                String opt = sa.has(str(d, "id")) ? sa.get(str(d, "id")).getAsString() : "";
                if (!d.getAsJsonObject("options").has(opt)) {
                    return fail("400", "Please choose a " + def.getKey().toLowerCase());
                }
                chosen.put(str(d, "id"), opt);
                combo.add(opt);
            }
            if (!p.getAsJsonArray("variants").contains(a(combo))) {
                return fail("400", "This combination is not available");
            }
        }
        JsonObject cart = cartFor(r, true);
        JsonObject options = new JsonObject();
        chosen.forEach(options::addProperty);
        JsonObject line = null;
        for (JsonObject it : list(cart.get("items"))) {
            if (str(it, "product").equals(str(p, "id")) && it.get("options").equals(options)) {
                line = it;
            }
        }
        int have = line == null ? 0 : line.get("qty").getAsInt();
        if (p.get("stock").getAsInt() < have + n) {
            return fail("400", p.get("stock").getAsInt() == 0 ? str(p, "name") + " is out of stock"
                    : "Only " + p.get("stock").getAsInt() + " units of " + str(p, "name") + " are available");
        }
        if (line == null) {
            cart.getAsJsonArray("items").add(o("id", String.valueOf(nextItem++), "product", str(p, "id"), "qty", n, "options", options));
        } else {
            line.addProperty("qty", have + n);
        }
        return o("code", "200", "status", "success", "message", str(p, "name") + " was added to your cart",
                "data", o("cart_id", cart.get("id"), "item_count", qty(cart)));
    }

    private static String optionsText(JsonObject p, JsonObject options) {
        StringBuilder sb = new StringBuilder();
        if (p.has("config")) {
            for (Map.Entry<String, JsonElement> def : p.getAsJsonObject("config").entrySet()) {
                JsonObject d = def.getValue().getAsJsonObject();
                String opt = str(options, str(d, "id"));
                sb.append(sb.length() > 0 ? ", " : "").append(def.getKey()).append(": ").append(str(d.getAsJsonObject("options"), opt));
            }
        }
        return sb.toString();
    }

    static JsonObject viewCart(Req r) {
        JsonObject cart = cartFor(r, false);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return o("message", "You have no items in your shopping cart.");
        }
        JsonObject user = r.token.isEmpty() ? null : auth(r);
        double subtotal = 0, cashback = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject it : list(cart.get("items"))) {
            JsonObject p = product(str(it, "product"));
            int n = it.get("qty").getAsInt();
            subtotal += unitPrice(it) * n;
            cashback += num(p, "cashback") * n;
            rows.add(o("product_id", str(p, "id"), "item_id", it.get("id"), "product-name", p.get("name"), "product_image", image(p),
                    "quantity", n, "unit-price", money(unitPrice(it)), "sub-total", money(unitPrice(it) * n),
                    "product_type", p.has("config") ? "configurable" : "simple", "options_selected", optionsText(p, it.getAsJsonObject("options")),
                    "bundle_options", "", "cashback", money(num(p, "cashback") * n), "Inwishlist", a(Arrays.asList(wishItem(user, str(p, "id")) != null ? "IN" : "OUT"))));
        }
        JsonObject coupon = find(coupons, "code", str(cart, "coupon"));
        double discount = discount(coupon, subtotal);
        // Shipping follows one fixed rule in this stub: it is free once the subtotal after the
        // discount reaches 50, and 4.95 otherwise, so a subtotal of 40 with no coupon comes to
        // 44.95. A Magento store instead quotes shipping from its configured carriers.
        double shipping = subtotal - discount >= 50 ? 0 : 4.95;
        double total = subtotal - discount + shipping;
        // Tax is never added on top here. It is taken out of the discounted subtotal at a fixed
        // included rate of 21 percent, so 121.00 shows 21.00 of tax. A Magento store works tax out
        // from its configured tax rules and the customer's address.
        return o("code", "200", "status", "success", "message", "", "data", o("cart_id", cart.get("id"), "grandtotal", money(total),
                "items_count", rows.size(), "items_qty", qty(cart), "usedComs", money(0), "usedIComs", money(0),
                "generatedCashback", money(cashback), "allowed_guest_checkout", "1",
                "total", a(Arrays.asList(o("amounttopay", money(total), "shipping_amount", money(shipping),
                        "tax_amount", money((subtotal - discount) * 21 / 121), "discount_amount", coupon == null ? "" : "-" + money(discount)))),
                "products", rows));
    }

    private static double discount(JsonObject coupon, double subtotal) {
        if (coupon == null || subtotal < num(coupon, "min")) {
            return 0;
        }
        double d = "percent".equals(str(coupon, "type")) ? subtotal * num(coupon, "value") / 100 : num(coupon, "value");
        return Math.min(subtotal, Math.round(d * 100) / 100.0);
    }

    static JsonObject deleteCart(Req r) {
        JsonObject cart = cartFor(r, false);
        JsonObject line = cart == null ? null : find(list(cart.get("items")), "id", r.s("item_id"));
        if (line == null) {
            return fail("404", "This item is no longer in your cart");
        }
        JsonObject p = product(str(line, "product"));
        String message;
        if (r.p.containsKey("quantity")) {
            int n = r.i("quantity", 0);
            if (n < 1) {
                return fail("400", "The quantity must be at least 1");
            }
            if (n > p.get("stock").getAsInt()) {
                return fail("400", "Only " + p.get("stock").getAsInt() + " units of " + str(p, "name") + " are available");
            }
            line.addProperty("qty", n);
            message = "The quantity of " + str(p, "name") + " is now " + n;
        } else {
            JsonArray kept = new JsonArray();
            for (JsonObject it : list(cart.get("items"))) {
                if (it != line) {
                    kept.add(it);
                }
            }
            cart.add("items", kept);
            message = str(p, "name") + " was removed from your cart";
        }
        return o("code", "200", "status", "success", "message", message, "data", o("cart_id", cart.get("id"), "item_count", qty(cart)));
    }

    static JsonObject applyCoupon(Req r) {
        JsonObject cart = cartFor(r, false);
        String code = r.s("coupon_code").toUpperCase();
        JsonObject coupon = find(coupons, "code", code);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return fail("400", "Your cart is empty");
        }
        if (!r.s("cart_id").isEmpty() && !r.s("cart_id").equals(str(cart, "id"))) {
            return fail("404", "Cart " + r.s("cart_id") + " was not found");
        }
        if (coupon == null) {
            return fail("400", "The coupon code \"" + r.s("coupon_code") + "\" is not valid");
        }
        double subtotal = 0;
        for (JsonObject it : list(cart.get("items"))) {
            subtotal += unitPrice(it) * it.get("qty").getAsInt();
        }
        if (subtotal < num(coupon, "min")) {
            return fail("400", "The coupon " + code + " needs an order of at least " + money(num(coupon, "min")));
        }
        cart.addProperty("coupon", code);
        return o("code", "200", "status", "success", "message", "Coupon " + code + " applied: " + str(coupon, "label"));
    }

    /** The caller's cart for the wallet's pay call: the total viewcart shows and the sellers, or null when it is empty. */
    static JsonObject cartToPay(Req r) {
        JsonObject cart = cartFor(r, false);
        if (cart == null || cart.getAsJsonArray("items").size() == 0) {
            return null;
        }
        Set<String> sellers = new LinkedHashSet<>();
        for (JsonObject it : list(cart.get("items"))) {
            sellers.add(str(find(vendors, "id", str(product(str(it, "product")), "vendor")), "public_name"));
        }
        String total = str(viewCart(r).getAsJsonObject("data"), "grandtotal");
        return o("amount", Double.parseDouble(total.substring(1)), "commerce", String.join(", ", sellers));
    }

    static void emptyCart(Req r) {
        JsonObject cart = cartFor(r, false);
        cart.add("items", new JsonArray());
        cart.addProperty("coupon", "");
    }

    // ------------------------------------------------------------------ wishlist

    static JsonObject addToWishlist(Req r) {
        JsonObject user = auth(r);
        JsonObject p = product(r.s("prodID"));
        if (p == null) {
            return o("status", "error", "message", "Product not found");
        }
        JsonObject item = wishItem(user, str(p, "id"));
        if (item == null) {
            item = o("id", String.valueOf(nextWish++), "product", str(p, "id"));
            wishlists.computeIfAbsent(str(user, "memberCode"), k -> new ArrayList<>()).add(item);
        }
        return o("status", "success", "message", str(p, "name") + " has been added to your wishlist", "data", o("wishlist-item-id", item.get("id")));
    }

    static JsonObject removeFromWishlist(Req r) {
        JsonObject user = auth(r);
        List<JsonObject> mine = wishlists.getOrDefault(str(user, "memberCode"), new ArrayList<>());
        JsonObject item = find(mine, "id", r.s("item_id"));
        if (item == null) {
            return o("status", "error", "message", "This item is not in your wishlist");
        }
        mine.remove(item);
        return o("status", "success", "message", str(product(str(item, "product")), "name") + " has been removed from your wishlist");
    }

    // ------------------------------------------------------------------ reviews

    /** The product rating codes; a code's rating-id is its place in this list, from 1. */
    private static final List<String> RATINGS = Arrays.asList("Quality", "Value", "Price");

    static JsonObject ratingOptions() {
        JsonArray out = new JsonArray();
        for (String code : RATINGS) {
            out.add(o("rating-code", code, "rating-id", String.valueOf(RATINGS.indexOf(code) + 1)));
        }
        return o("status", "success", "data", o("rating-option", out));
    }

    /**
     * Stars from the Magento option id of the rating named by key ((rating-id - 1) * 5 + stars; the base
     * alone means no star) or from percentages ("20".."100"); 0 = not rated.
     */
    private static double stars(Req r, String key, boolean percent) {
        double v = r.d(key, 0);
        if (percent) {
            return v <= 0 ? 0 : Math.min(5, v / 20);
        }
        int n = (int) v - RATINGS.indexOf(Character.toUpperCase(key.charAt(0)) + key.substring(1)) * 5;
        return n < 1 || n > 5 ? 0 : n;
    }

    private static double mean(double... xs) {
        double sum = 0;
        int n = 0;
        for (double x : xs) {
            if (x > 0) {
                sum += x;
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private static String reviewer(Req r, String given) {
        if (!given.isEmpty()) {
            return given;
        }
        JsonObject u = viewer(r);
        return u == null ? "Guest" : str(u, "firstName");
    }

    private static JsonObject saved(String message) {
        return o("status", "success", "message", message, "data", o("status", "success", "message", message));
    }

    private static JsonObject refused(String message) {
        return o("status", "error", "message", message, "data", o("status", "error", "message", message));
    }

    static JsonObject addProductReview(Req r) {
        JsonObject p = product(r.s("prodID"));
        double s = mean(stars(r, "quality", false), stars(r, "price", false), stars(r, "value", false),
                stars(r, "product_as_expected", true), stars(r, "product_satisfaction", true), stars(r, "product_as_described", true));
        if (p == null) {
            return refused("Product not found");
        }
        if (r.s("title").isEmpty() || r.s("detail").isEmpty()) {
            return refused("Please write a title and your review");
        }
        if (s == 0) {
            return refused("Please rate the product");
        }
        JsonObject u = viewer(r);
        reviews.add(o("id", p.get("id").getAsString() + "-" + (reviews.size() + 1), "product", str(p, "id"), "by", reviewer(r, r.s("nickname")),
                "title", r.s("title"), "detail", r.s("detail"), "stars", Math.round(s * 10) / 10.0, "date", StubServer.now("yyyy-MM-dd"),
                "avatar", u == null ? IMG + "avatar-default.png" : str(u, "avatar")));
        return saved("Thank you! Your review of " + str(p, "name") + " has been saved.");
    }

    static JsonObject productReviews(Req r) {
        JsonObject p = product(r.s("prodID"));
        if (p == null) {
            return o("status", "error", "message", "Product not found", "data", new JsonObject());
        }
        List<JsonObject> rs = reviewsOf(str(p, "id"));
        rs.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject x : rs) {
            out.add(o("reviewed_date", x.get("date"), "person_name", x.get("by"), "review-title", x.get("title"),
                    "review-description", x.get("detail"), "profile_image", x.has("avatar") ? x.get("avatar") : IMG + "avatar-default.png",
                    "review_rating", two(num(x, "stars"))));
        }
        return o("status", "success", "message", out.size() == 0 ? "There are no reviews for this product yet" : "",
                "data", o("product_reviews_list", out));
    }

    static JsonObject addVendorReview(Req r) {
        JsonObject v = find(vendors, "id", r.s("vendor_id"));
        // product-style option ids (quality/value/price) map onto after-sales, pre-sales and delivery
        double post = r.p.containsKey("post_sales_good_service") ? r.d("post_sales_good_service", 0) : stars(r, "quality", false) * 20;
        double pre = r.p.containsKey("pre_sales_good_service") ? r.d("pre_sales_good_service", 0) : stars(r, "value", false) * 20;
        double delivery = r.p.containsKey("delivery_service") ? r.d("delivery_service", 0) : stars(r, "price", false) * 20;
        if (v == null) {
            return refused("Seller not found");
        }
        if (r.s("subject").isEmpty() || r.s("review").isEmpty()) {
            return refused("Please write a title and your review");
        }
        if (mean(post, pre, delivery) == 0) {
            return refused("Please rate the seller");
        }
        JsonObject u = viewer(r);
        vendorReviews.add(o("vendor", str(v, "id"), "by", reviewer(r, r.s("customer_name")), "title", r.s("subject"), "review", r.s("review"),
                "pre", pre, "post", post, "delivery", delivery, "date", StubServer.now("yyyy-MM-dd"),
                "avatar", u == null ? IMG + "avatar-default.png" : str(u, "avatar")));
        return saved("Thank you! Your review of " + str(v, "public_name") + " has been saved.");
    }

    private static double avgOf(List<JsonObject> rs, String key) {
        double sum = 0;
        for (JsonObject x : rs) {
            sum += num(x, key);
        }
        return rs.isEmpty() ? 0 : sum / rs.size();
    }

    private static double vendorStars(List<JsonObject> rs) {
        return Math.round(mean(avgOf(rs, "pre"), avgOf(rs, "post"), avgOf(rs, "delivery")) / 20 * 10) / 10.0;
    }

    static JsonObject vendorReviews(Req r) {
        JsonObject v = find(vendors, "id", r.s("vendor_id"));
        if (v == null) {
            return o("status", "error", "message", "Seller not found", "pre_sales_ratings", "0", "delivery_ratings", "0", "post_sales_ratings", "0");
        }
        List<JsonObject> rs = filter(vendorReviews, x -> str(x, "vendor").equals(str(v, "id")));
        rs.sort((x, y) -> str(y, "date").compareTo(str(x, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject x : rs) {
            out.add(o("posted_on", x.get("date"), "v_review", two(mean(num(x, "pre"), num(x, "post"), num(x, "delivery")) / 20),
                    "review-by", x.get("by"), "review-title", x.get("title"), "review-description", x.get("review"),
                    "profilepic", x.has("avatar") ? x.get("avatar") : IMG + "avatar-default.png"));
        }
        return o("status", "success", "data", out, "vendor_name", v.get("public_name"),
                "vendor_address", str(v, "address") + ", " + str(v, "city"), "average_ratings", two(vendorStars(rs)),
                "review-count", String.valueOf(rs.size()), "vendor_cover_url", IMG + "vendor-banner-" + str(v, "id") + ".png",
                "pre_sales_ratings", two(avgOf(rs, "pre")), "delivery_ratings", two(avgOf(rs, "delivery")), "post_sales_ratings", two(avgOf(rs, "post")));
    }

    static JsonObject vendorShop(Req r) {
        JsonObject v = find(vendors, "id", r.s("vendor_id"));
        if (v == null) {
            return o("status", "error", "message", "Seller not found");
        }
        List<JsonObject> rs = filter(vendorReviews, x -> str(x, "vendor").equals(str(v, "id")));
        JsonObject user = viewer(r);
        JsonArray rows = new JsonArray();
        for (JsonObject p : products) {
            if (str(p, "vendor").equals(str(v, "id"))) {
                rows.add(bean(p, user));
            }
        }
        JsonObject profile = o("company_logo", IMG + "vendor-logo-" + str(v, "id") + ".png", "company_banner", IMG + "vendor-banner-" + str(v, "id") + ".png");
        for (String k : new String[]{"address", "contact_number", "email", "about", "public_name", "city", "region", "country_id"}) {
            profile.add(k, v.get(k));
        }
        profile.add("website_url", v.get("website_url"));
        return o("status", "success", "data", o("vendor_review", vendorStars(rs), "review_count", rs.size(), "vendor_profile", profile, "products", rows));
    }
}
