/*
 * Stand-in for the shop's server (https://www.shop.example/api/) and for the wallet server that the embedded
 * IME/BriviDex wallet SDK calls: neither can be had here. A small working replacement on the JDK's
 * com.sun.net.httpserver and Gson, bound to 127.0.0.1, its state held in memory and seeded at start from
 * seed.json beside this file. It is a billing stand-in as well: every gateway verification and every wallet
 * payment end unpaid; only orders paid on delivery (no gateway) are placed.
 *
 * In-process: ShopServer s = ShopServer.start(0); s.baseUrl() (shop, ends in /api/), s.walletUrl(); s.stop().
 * Alone: java -cp gson-2.8.9.jar stubs/shop-server/src/shopserver/ShopServer.java [port]  (prints the base URL).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShopServer {
    /** HTTP status the app reads as "session expired" (AppConstants.sessionExpiredCode). */
    public static final int SESSION_EXPIRED = 401;
    static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    static final String SEED = "shopserver/seed.json";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private long seq;
    private int cartNo = 100, orderNo = 1000, productNo = 1;
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), categories = new LinkedHashMap<>(),
            sellers = new HashMap<>(), districts = new LinkedHashMap<>(), cities = new LinkedHashMap<>(),
            areas = new LinkedHashMap<>(), methods = new LinkedHashMap<>(), coupons = new HashMap<>(),
            pages = new HashMap<>(), users = new LinkedHashMap<>(), carts = new LinkedHashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>(); // token -> {user id, expiry millis}
    private final Map<String, String> codes = new HashMap<>();    // "mail:e", "reset:e", "otp:mobile", "wallet:msisdn"
    private final Map<String, JsonObject> walletTokens = new HashMap<>();
    private final Set<String> favourites = new LinkedHashSet<>(), festiveRegistrations = new HashSet<>(); // "user|product"
    private final List<JsonObject> orders = new ArrayList<>(), reviews = new ArrayList<>(), addresses = new ArrayList<>(),
            notifications = new ArrayList<>(), rewards = new ArrayList<>(), messages = new ArrayList<>();

    private ShopServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port), seeded from seed.json. */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port, readSeed());
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.println("wallet: " + s.walletUrl());
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public String walletUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/wallet/api/"; }

    public void stop() { http.stop(0); }

    /** The last code "sent" by mail or SMS: key "mail:EMAIL", "reset:EMAIL", "otp:MOBILE" or "wallet:MSISDN". */
    public synchronized String lastCode(String key) { return codes.get(key); }

    private static JsonObject readSeed() throws IOException {
        InputStream in = ShopServer.class.getClassLoader() == null ? null : ShopServer.class.getClassLoader().getResourceAsStream(SEED);
        String text;
        if (in != null) {
            try (InputStream i = in) { text = new String(i.readAllBytes(), StandardCharsets.UTF_8); }
        } else {
            Path p = Paths.get(System.getProperty("shop.seed", "stubs/shop-server/src/" + SEED));
            text = Files.readString(p, StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    // ---------------------------------------------------------------- seed

    private void load() {
        for (JsonElement e : arr(seed, "sellers")) put(sellers, e.getAsJsonObject());
        for (JsonElement e : arr(seed, "categories")) addCategory(e.getAsJsonObject(), null);
        for (JsonElement e : arr(seed, "products")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("n", productNo++);
            put(products, p);
        }
        for (JsonElement e : arr(seed, "districts")) put(districts, e.getAsJsonObject());
        for (JsonElement e : arr(seed, "cities")) put(cities, e.getAsJsonObject());
        for (JsonElement e : arr(seed, "areas")) put(areas, e.getAsJsonObject());
        for (JsonElement e : arr(seed, "payment_methods")) put(methods, e.getAsJsonObject());
        for (JsonElement e : arr(seed, "coupons")) coupons.put(s(e.getAsJsonObject(), "code").toUpperCase(), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) pages.put(e.getKey(), e.getValue().getAsJsonObject());
        for (JsonElement e : arr(seed, "users")) put(users, e.getAsJsonObject());
        for (JsonElement e : arr(seed, "addresses")) addresses.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "notifications")) notifications.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "rewards")) rewards.add(e.getAsJsonObject());
        for (JsonElement e : arr(seed, "orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = o("product_id", s(o, "product"), "variant_id", s(o, "variant"), "quantity", i(o, "quantity", 1));
            JsonObject order = orderItem(o("_id", "seed-cart-" + s(o, "order_id"), "customer_id", s(o, "customer")), item,
                    methods.get(s(o, "method")), Instant.now().minusSeconds(86400L * i(o, "days_ago", 1)));
            order.addProperty("status", s(o, "status"));
            order.addProperty("is_payed", "delivered".equals(s(o, "status")));
            order.add("shipping_address", addresses.stream().filter(a -> s(o, "customer").equals(s(a, "user_id"))).findFirst().orElse(null));
            orders.add(order);
        }
        for (JsonElement e : arr(seed, "reviews")) reviews.add(e.getAsJsonObject());
    }

    private void addCategory(JsonObject c, String parent) {
        if (parent != null) c.addProperty("parent", parent);
        put(categories, c);
        for (JsonElement e : arr(c, "children")) addCategory(e.getAsJsonObject(), s(c, "_id"));
    }

    private static void put(Map<String, JsonObject> map, JsonObject o) { map.put(s(o, "_id"), o); }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Req {
        String method, path;
        final Map<String, String> q = new HashMap<>();
        final Map<String, String> h = new HashMap<>();
        JsonObject body = new JsonObject();
        String[] arg = new String[0];

        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] p = pattern.split("/", -1), s = path.split("/", -1);
            if (p.length != s.length) return false;
            List<String> caps = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) caps.add(s[i]);
                else if (!p[i].equals(s[i])) return false;
            }
            arg = caps.toArray(new String[0]);
            return true;
        }

        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
    }

    /** An error reply: status and a body that app.auth.ErrorMapper reads (msg, errors). */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    private static Fail fail(int status, String msg) { return new Fail(status, o("success", false, "msg", msg, "errors", new JsonObject())); }

    /** 400 with one line per missing field, as {"errors":{"field":"..."}} (no msg, so the app lists them). */
    private static void require(JsonObject body, String... fields) {
        JsonObject errors = new JsonObject();
        for (String f : fields) if (blank(s(body, f))) errors.addProperty(f, label(f) + " is required");
        if (errors.size() > 0) throw new Fail(400, o("success", false, "errors", errors));
    }

    private static Fail invalid(String field, String msg) { return new Fail(400, o("success", false, "errors", o(field, msg))); }

    private static String label(String f) {
        String t = f.replace('_', ' ');
        return Character.toUpperCase(t.charAt(0)) + t.substring(1);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8", out;
        try {
            Req r = parse(ex);
            Object result;
            synchronized (this) {
                if (r.path.startsWith("/api/")) { r.path = r.path.substring(5); result = shop(r); }
                else if (r.path.startsWith("/wallet/api/")) { r.path = r.path.substring(12); result = wallet(r); }
                else throw fail(404, "Not found");
            }
            if (result instanceof String) { out = (String) result; type = "text/html; charset=utf-8"; }
            else out = result.toString();
        } catch (Fail f) {
            status = f.status;
            out = f.body.toString();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = o("success", false, "msg", "Server error: " + e).toString();
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        // the app sometimes joins its filter with a second '?': treat it as '&'
        if (query != null) for (String pair : query.split("[&?]")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.q.put(dec(k), dec(v));
        }
        ex.getRequestHeaders().forEach((k, v) -> r.h.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ct = r.h.getOrDefault("content-type", "");
        if (ct.startsWith("multipart/form-data")) r.body = multipart(text, ct.substring(ct.indexOf("boundary=") + 9));
        else if (!text.isBlank()) {
            try {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail(400, "The request body is not a JSON object");
            }
        }
        return r;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Text parts become string members; a file part becomes "<name>": "<file name>". */
    private static JsonObject multipart(String text, String boundary) {
        JsonObject o = new JsonObject();
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = field(head, "name");
            if (name == null) continue;
            String file = field(head, "filename");
            o.addProperty(name, file != null ? file : value);
        }
        return o;
    }

    private static String field(String head, String key) {
        int i = head.indexOf(key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 2, head.indexOf('"', i + key.length() + 2));
    }

    // ---------------------------------------------------------------- shop routes

    private Object shop(Req r) {
        if (r.path.contains("recordingurl") || r.path.contains("deliveryurl")) return recording(r);
        if (r.is("GET", "gateway/*/*") || r.is("POST", "gateway/*/*")) return gatewayPage(r.arg[0], r.arg[1]);
        if (blank(r.h.get("platform"))) throw fail(400, "The platform header is required");
        // home
        if (r.is("GET", "home")) return homeHeader();
        if (r.is("GET", "productgroup/userproductgroup")) return productGroups();
        if (r.is("GET", "slider/key/*")) return ok("data", sliderOf(r.arg[0]));
        if (r.is("GET", "festive-offer/trending")) return ok("data", offer(seed.getAsJsonObject("festival")));
        if (r.is("POST", "festive-offer/registered")) return registerFestive(r);
        if (r.is("GET", "lucky-draw-product/trending")) return ok("data", offer(seed.getAsJsonObject("lucky_draw")));
        if (r.is("GET", "flash-deal-product/trending")) return ok("data", offer(seed.getAsJsonObject("flash_deal")));
        // catalogue
        if (r.is("GET", "menu/detailforuser/categories")) return categoryMenu();
        if (r.is("GET", "product/category/*")) return categoryFilter(r.arg[0]);
        if (r.is("GET", "product/productbycategory/*")) return byCategory(r);
        if (r.is("GET", "product/seller/*")) return ok("data", cards(filter(p -> r.arg[0].equals(s(p, "seller")))));
        if (r.is("GET", "product/product/relatedproduct/*")) return related(r.arg[0]);
        if (r.is("GET", "product/*")) return ok("data", productDetail(product(r.arg[0]), user(r, false)));
        if (r.is("GET", "search/")) return search(r, r.q("q"));
        if (r.is("GET", "search/*")) return search(r, r.arg[0]);
        if (r.is("GET", "static/nepal/all")) return ok("data", o("allDistrict", list(districts.values()),
                "allVdc", list(cities.values()), "allArea", list(areas.values())));
        if (r.is("GET", "contents/key/*")) return ok("data", page(r.arg[0]));
        if (r.is("GET", "template/other-content/name/*")) return ok("data", page(r.arg[0]));
        // favourites and reviews
        if (r.is("GET", "favourite/favourite/*")) return ok("data", o("is_favourite", favourites.contains(id(user(r, true)) + "|" + id(product(r.arg[0])))));
        if (r.is("POST", "favourite")) return toggleFavourite(r);
        if (r.is("GET", "favourite/myfav")) return wishlist(user(r, true));
        if (r.is("GET", "reviewProduct/productdetail/*")) return reviewList(r);
        if (r.is("GET", "reviewProduct/*")) return ratingSummary(product(r.arg[0]));
        if (r.is("POST", "reviewProduct")) return saveReview(r);
        // cart
        if (r.is("GET", "cart/item/*/*")) return fetchCart(r);
        if (r.is("POST", "cart/item")) return addToCart(r);
        if (r.is("POST", "cart/item/coupon")) return applyCoupon(r);
        if (r.is("POST", "cart/item/reward-points")) return redeemPoints(r);
        if (r.is("GET", "reward/redeemable-amount")) return redeemable(r);
        if (r.is("POST", "cart/shipping/charge")) return shippingCharge(r);
        if (r.is("POST", "cart/shipping")) return saveShipping(r);
        if (r.is("POST", "cart/toguest")) return toGuest(r);
        if (r.is("POST", "cart/duplicate-cart")) return duplicateCart(r);
        if (r.is("GET", "cart/payment")) return ok("data", list(methods.values().stream().map(this::methodView).toList()));
        if (r.is("POST", "cart/payment")) return choosePayment(r);
        if (r.is("POST", "cart/payment/conform")) return confirm(r);
        if (r.path.startsWith("cart/payment/")) return unpaid(r);
        // orders
        if (r.is("GET", "cart/buyer/order")) return orderList(r);
        if (r.is("GET", "cart/buyer/order/*")) return orderDetail(r);
        if (r.is("POST", "cart/buyer/order/cancel")) return cancelOrder(r);
        // addresses
        if (r.is("GET", "billingshipping")) return addressList(r);
        if (r.is("POST", "billingshipping")) return saveAddress(r);
        if (r.is("DELETE", "billingshipping/*")) return deleteAddress(r);
        // users
        if (r.is("POST", "user/register")) return register(r);
        if (r.is("POST", "user/login")) return login(r);
        if (r.is("POST", "user/login/*/") || r.is("POST", "user/login/*")) return socialLogin(r);
        if (r.is("GET", "user/logout")) { user(r, true); tokens.remove(token(r)); return ok("msg", "Logged out"); }
        if (r.is("GET", "user/profile")) return ok("data", userView(user(r, true)));
        if (r.is("POST", "user/profile")) return updateProfile(r);
        if (r.is("GET", "user/profile/mr/detail")) return mrDetail(user(r, true));
        if (r.is("POST", "user/changepassword")) return changePassword(r);
        if (r.is("POST", "user/forgotpassword")) return forgotPassword(r);
        if (r.is("POST", "user/resetpassword")) return resetPassword(r);
        if (r.is("POST", "user/mobile")) return sendOtp(r);
        if (r.is("POST", "user/mobile/verify")) return verifyOtp(r);
        if (r.is("POST", "user/verifymail/resend")) return resendMail(r);
        if (r.is("POST", "user/verifymail")) return verifyMail(r);
        if (r.is("POST", "contact")) return contact(r);
        // rewards and notifications
        if (r.is("GET", "reward")) return rewardList(r);
        if (r.is("GET", "reward/status")) return rewardStatus(user(r, true));
        if (r.is("GET", "notification/user")) return notificationList(user(r, true));
        if (r.is("PUT", "notification/seen")) return markSeen(user(r, true));
        if (r.is("GET", "notification/count/new")) return ok("data", o("notificationCount", unseen(user(r, true))));
        throw fail(404, "No route for " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- sessions

    private static String token(Req r) {
        String t = r.h.get("authorization");
        if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
        return blank(t) || "null".equals(t) ? null : t.trim();
    }

    /** The signed-in user; an unknown or expired token answers the session-expired status. */
    private JsonObject user(Req r, boolean required) {
        String t = token(r);
        if (t == null) {
            if (required) throw fail(SESSION_EXPIRED, "Please login to continue");
            return null;
        }
        Object[] session = tokens.get(t);
        if (session == null || (long) session[1] < System.currentTimeMillis()) {
            tokens.remove(t);
            throw fail(SESSION_EXPIRED, "Your session has expired. Please login again.");
        }
        return users.get((String) session[0]);
    }

    private String issueToken(JsonObject user) {
        String t = hex(24);
        tokens.put(t, new Object[]{id(user), System.currentTimeMillis() + TOKEN_TTL_MS});
        return t;
    }

    private JsonObject signedIn(JsonObject user, Req r, String msg) {
        adoptGuestCart(user, s(r.body, "cart_id"), s(r.body, "guest_token"));
        if (!blank(s(r.body, "fcm_token"))) user.addProperty("fcm_token", s(r.body, "fcm_token"));
        return o("success", true, "msg", msg, "welcomMessage", "Welcome, " + s(user, "name") + "!",
                "token", issueToken(user), "data", userView(user));
    }

    private JsonObject userView(JsonObject u) {
        JsonObject cart = openCart(u, false);
        return o("_id", id(u), "id", id(u), "name", s(u, "name"), "email", s(u, "email"), "avatar", s(u, "avatar"),
                "image", u.has("image") ? u.get("image") : o("_id", id(u) + "-img", "path", "public/users/default.png", "filename", "default.png"),
                "mobile_no", s(u, "mobile_no"), "mobile_prefix", s(u, "mobile_prefix"), "date_of_birth", s(u, "date_of_birth"),
                "email_verified", b(u, "email_verified"), "otp_verified", b(u, "otp_verified"),
                "register_method", s(u, "register_method"), "referal_code", s(u, "referal_code"),
                "cart_id", cart == null ? "" : id(cart), "guest_token", cart == null ? "" : s(cart, "guest_token"));
    }

    // ---------------------------------------------------------------- users

    private JsonObject register(Req r) {
        JsonObject b = r.body;
        require(b, "name", "email", "password", "password1", "mobile_no");
        String email = s(b, "email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Email is not valid");
        if (byEmail(email) != null) throw invalid("email", "Email is already registered");
        if (s(b, "password").length() < 6) throw invalid("password", "Password must have at least 6 characters");
        if (!s(b, "password").equals(s(b, "password1"))) throw invalid("password1", "Passwords do not match");
        if (!s(b, "mobile_no").matches("\\d{10}")) throw invalid("mobile_no", "Mobile number must have 10 digits");
        JsonObject referrer = null;
        if (!blank(s(b, "referred_by_code"))) {
            referrer = users.values().stream().filter(u -> s(b, "referred_by_code").equalsIgnoreCase(s(u, "referal_code"))).findFirst().orElse(null);
            if (referrer == null) throw invalid("referred_by_code", "Referral code is not valid");
        }
        JsonObject u = o("_id", newId(), "name", s(b, "name").trim(), "email", email, "password", s(b, "password"),
                "mobile_no", s(b, "mobile_no"), "mobile_prefix", or(s(b, "mobile_prefix"), "+977"), "email_verified", false,
                "otp_verified", false, "register_method", "email", "referal_code", hex(3).toUpperCase(), "added_at", now());
        put(users, u);
        if (referrer != null) {
            u.addProperty("referred_by_code", s(b, "referred_by_code"));
            reward(referrer, "Referral: " + s(u, "name") + " joined", "referral", 50, "pending");
        }
        send("mail:" + email, code(6));
        return signedIn(u, r, "Registered. A verification code was sent to " + email);
    }

    private JsonObject login(Req r) {
        require(r.body, "email", "password");
        JsonObject u = byEmail(s(r.body, "email").trim().toLowerCase());
        if (u == null || !s(r.body, "password").equals(s(u, "password"))) throw fail(400, "Invalid email or password");
        return signedIn(u, r, "Logged in");
    }

    /** Google or Facebook: accepts the access token it is given; one account per provider and token. */
    private JsonObject socialLogin(Req r) {
        String provider = r.arg[0];
        if (!provider.equals("google") && !provider.equals("facebook")) throw fail(404, "Unknown sign-in provider");
        require(r.body, "access_token");
        String key = provider + ":" + s(r.body, "access_token");
        JsonObject u = users.values().stream().filter(x -> key.equals(s(x, "social_key"))).findFirst().orElse(null);
        if (u == null) {
            String n = hex(4);
            u = o("_id", newId(), "name", label(provider) + " user " + n, "email", provider + "-" + n + "@users.shop.example",
                    "social_key", key, "email_verified", true, "otp_verified", false, "register_method", provider,
                    "referal_code", hex(3).toUpperCase(), "added_at", now());
            put(users, u);
        }
        return signedIn(u, r, "Logged in with " + label(provider));
    }

    private JsonObject updateProfile(Req r) {
        JsonObject u = user(r, true);
        if (r.body.has("name") && blank(s(r.body, "name"))) throw invalid("name", "Name is required");
        if (!blank(s(r.body, "name"))) u.addProperty("name", s(r.body, "name"));
        String dob = s(r.body, "date_of_birth");
        if (!blank(dob)) {
            try { // kept in the form the app reads: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
                u.addProperty("date_of_birth", ISO.format(java.time.LocalDate.parse(dob.substring(0, Math.min(10, dob.length()))).atStartOfDay(ZoneOffset.UTC)));
            } catch (RuntimeException e) {
                throw invalid("date_of_birth", "Date of birth must be given as yyyy-MM-dd");
            }
        }
        String mobile = s(r.body, "mobile_no");
        if (!blank(mobile) && !mobile.equals(s(u, "mobile_no"))) {
            if (!mobile.matches("\\d{10}")) throw invalid("mobile_no", "Mobile number must have 10 digits");
            u.addProperty("mobile_no", mobile);
            u.addProperty("otp_verified", false);
        }
        String file = s(r.body, "file"); // an uploaded photo replaces the user's image; a JSON edit sends the current one back
        if (!blank(file)) {
            u.addProperty("avatar", "public/users/" + id(u) + "-" + file.replaceAll("[^A-Za-z0-9._-]", ""));
            u.add("image", o("_id", newId(), "path", s(u, "avatar"), "filename", file));
        }
        return o("success", true, "msg", "Profile updated", "token", token(r), "data", userView(u));
    }

    private JsonObject changePassword(Req r) {
        JsonObject u = user(r, true);
        String old = or(s(r.body, "old_password"), s(r.body, "current_password"));
        String pw = or(s(r.body, "new_password"), s(r.body, "password"));
        String again = or(s(r.body, "confirm_password"), s(r.body, "password1"));
        JsonObject errors = new JsonObject();
        if (blank(old)) errors.addProperty("old_password", "Old password is required");
        if (blank(pw)) errors.addProperty("new_password", "New password is required");
        if (errors.size() > 0) throw new Fail(400, o("success", false, "errors", errors));
        if (!old.equals(s(u, "password"))) throw fail(400, "Old password is incorrect");
        setPassword(u, pw, again);
        return o("success", true, "msg", "Password changed", "token", token(r));
    }

    private JsonObject forgotPassword(Req r) {
        require(r.body, "email");
        String email = s(r.body, "email").trim().toLowerCase();
        if (byEmail(email) == null) throw fail(404, "No account uses this email");
        send("reset:" + email, code(6));
        return ok("msg", "A password reset code was sent to " + email);
    }

    private JsonObject resetPassword(Req r) {
        String email = s(r.body, "email"), code = or(s(r.body, "code"), s(r.body, "reset_code"));
        JsonObject errors = new JsonObject();
        if (blank(email)) errors.addProperty("email", "Email is required");
        if (blank(code)) errors.addProperty("code", "Code is required");
        if (errors.size() > 0) throw new Fail(400, o("success", false, "errors", errors));
        email = email.trim().toLowerCase();
        JsonObject u = byEmail(email);
        if (u == null || !code.equals(codes.get("reset:" + email))) throw fail(400, "The reset code is not valid");
        setPassword(u, or(s(r.body, "password"), s(r.body, "new_password")), or(s(r.body, "password1"), s(r.body, "confirm_password")));
        codes.remove("reset:" + email);
        return ok("msg", "Password changed. Please login.");
    }

    private static void setPassword(JsonObject u, String pw, String again) {
        if (blank(pw) || pw.length() < 6) throw invalid("password", "Password must have at least 6 characters");
        if (again != null && !again.equals(pw)) throw invalid("password1", "Passwords do not match");
        u.addProperty("password", pw);
    }

    private JsonObject sendOtp(Req r) {
        JsonObject u = user(r, true);
        require(r.body, "mobile_no");
        String mobile = s(r.body, "mobile_no");
        if (!mobile.matches("\\d{10}")) throw invalid("mobile_no", "Mobile number must have 10 digits");
        u.addProperty("pending_mobile", mobile);
        u.addProperty("pending_prefix", or(s(r.body, "mobile_prefix"), "+977"));
        send("otp:" + mobile, code(4));
        return o("success", true, "msg", "An OTP was sent to " + mobile, "token", token(r));
    }

    private JsonObject verifyOtp(Req r) {
        JsonObject u = user(r, true);
        require(r.body, "otp");
        String mobile = s(u, "pending_mobile");
        if (mobile == null || !s(r.body, "otp").equals(codes.get("otp:" + mobile))) throw fail(400, "The OTP is not valid");
        codes.remove("otp:" + mobile);
        u.addProperty("mobile_no", mobile);
        u.addProperty("mobile_prefix", s(u, "pending_prefix"));
        u.addProperty("otp_verified", true);
        u.remove("pending_mobile");
        return o("success", true, "msg", "Mobile number verified", "token", token(r));
    }

    private JsonObject resendMail(Req r) {
        JsonObject u = user(r, true);
        if (b(u, "email_verified")) throw fail(400, "Email is already verified");
        send("mail:" + s(u, "email"), code(6));
        return o("success", true, "msg", "A verification code was sent to " + s(u, "email"), "token", token(r));
    }

    private JsonObject verifyMail(Req r) {
        JsonObject u = user(r, true);
        require(r.body, "code");
        if (!s(r.body, "code").equals(codes.get("mail:" + s(u, "email")))) throw fail(400, "The verification code is not valid");
        codes.remove("mail:" + s(u, "email"));
        u.addProperty("email_verified", true);
        return o("success", true, "msg", "Email verified", "token", token(r));
    }

    private JsonObject contact(Req r) {
        require(r.body, "name", "email", "subject", "message");
        JsonObject m = r.body.deepCopy();
        m.addProperty("added_at", now());
        messages.add(m);
        return ok("msg", "Thank you, we will get back to you soon");
    }

    private JsonObject mrDetail(JsonObject u) {
        return ok("data", o("_id", id(u), "name", s(u, "name"), "email", s(u, "email"), "is_agree", true,
                "market_representative", o("referal_code", s(u, "referal_code"), "mobile_no", s(u, "mobile_no"),
                        "is_active", true, "is_apply", false, "is_verified", b(u, "email_verified"), "document", new JsonArray())));
    }

    private JsonObject byEmail(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(s(u, "email"))).findFirst().orElse(null);
    }

    /**
     * Nothing is delivered: the code is only kept for lastCode and printed to standard output,
     * where the shop's server mails or texts it.
     */
    private void send(String key, String code) {
        codes.put(key, code);
        System.out.println("[shop-server] code for " + key + ": " + code);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject product(String key) {
        JsonObject p = products.get(key);
        if (p == null) p = products.values().stream().filter(x -> key.equals(s(x, "url_key"))).findFirst().orElse(null);
        if (p == null) throw fail(404, "Product not found");
        return p;
    }

    private JsonObject category(String key) {
        String k = key.replace("/category/", "");
        JsonObject c = categories.get(k);
        if (c == null) c = categories.values().stream().filter(x -> k.equals(s(x, "slug"))).findFirst().orElse(null);
        if (c == null) throw fail(404, "Category not found");
        return c;
    }

    private Set<String> subtree(JsonObject c) {
        Set<String> ids = new HashSet<>();
        ids.add(id(c));
        for (JsonElement e : arr(c, "children")) ids.addAll(subtree(e.getAsJsonObject()));
        return ids;
    }

    private List<JsonObject> filter(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : products.values()) if (p.test(x)) out.add(x);
        return out;
    }

    private JsonArray images(JsonObject p) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (JsonElement e : arr(p, "images")) {
            String path = e.getAsString();
            a.add(o("_id", id(p) + "-img" + (++n), "caption", s(p, "name"), "document",
                    o("_id", id(p) + "-doc" + n, "path", path, "filename", path.substring(path.lastIndexOf('/') + 1), "destination", "public")));
        }
        return a;
    }

    private JsonObject variantView(JsonObject p, JsonObject v) {
        int stock = i(v, "inventory", 0);
        JsonArray types = new JsonArray();
        JsonObject t = v.getAsJsonObject("type");
        if (t != null) for (Map.Entry<String, JsonElement> e : t.entrySet())
            types.add(o("_id", e.getKey() + "-" + e.getValue().getAsString(), "inventory_type", e.getKey(), "value", e.getValue().getAsString()));
        return o("_id", id(v), "price", i(v, "price", 0), "sales_price", i(v, "sales_price", 0), "actual_price", i(v, "price", 0),
                "actual_sales_price", i(v, "sales_price", 0), "inventory", stock, "is_active", true, "is_available", stock > 0,
                "min_order", i(v, "min_order", 1), "max_order", i(v, "max_order", 5), "min_stock_warning", 2,
                "sku_from_system", s(v, "sku"), "sku_of_seller", s(v, "sku"),
                "stock_status", o("_id", stock > 0 ? "in-stock" : "out-of-stock", "stock_status_name", stock > 0 ? "In Stock" : "Out of Stock"),
                "variant_type", types);
    }

    private JsonObject variant(JsonObject p, String variantId) {
        for (JsonElement e : arr(p, "variants")) if (blank(variantId) || variantId.equals(id(e.getAsJsonObject()))) return e.getAsJsonObject();
        throw fail(404, "Variant not found");
    }

    private int[] priceRange(JsonObject p) {
        int min = Integer.MAX_VALUE, max = 0;
        for (JsonElement e : arr(p, "variants")) {
            int sp = i(e.getAsJsonObject(), "sales_price", 0);
            min = Math.min(min, sp);
            max = Math.max(max, sp);
        }
        return new int[]{min == Integer.MAX_VALUE ? 0 : min, max};
    }

    /** The product as the lists show it (home, category, search, related, wishlist). */
    private JsonObject card(JsonObject p) {
        JsonArray variants = new JsonArray(), invTypes = new JsonArray();
        for (JsonElement e : arr(p, "variants")) variants.add(variantView(p, e.getAsJsonObject()));
        JsonObject options = p.getAsJsonObject("options");
        if (options != null) for (Map.Entry<String, JsonElement> e : options.entrySet())
            invTypes.add(o("_id", e.getKey(), "inventory_type", e.getKey(), "option", e.getValue()));
        int[] range = priceRange(p);
        double[] rating = rating(id(p));
        return o("_id", id(p), "product_id", id(p), "name", s(p, "name"), "url_key", s(p, "url_key"), "description", s(p, "description"),
                "image", images(p), "variant", variants, "inventory_type", invTypes.size() == 0 ? null : invTypes, "min_sales_price", range[0], "max_sales_price", range[1],
                "average_rating", rating[0], "count_rating", (int) rating[1], "is_multiple_variation", variants.size() > 1,
                "sku_from_system", s(p, "sku"));
    }

    private JsonArray cards(Collection<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(card(p));
        return a;
    }

    private JsonObject productDetail(JsonObject p, JsonObject user) {
        JsonObject d = card(p), c = categories.get(s(p, "category")), seller = sellers.get(s(p, "seller"));
        JsonArray hierarchy = new JsonArray();
        for (JsonObject x = c; x != null; x = categories.get(s(x, "parent"))) hierarchy.add(categoryRef(x));
        long favCount = favourites.stream().filter(f -> f.endsWith("|" + id(p))).count();
        d.addProperty("product_id", i(p, "n", 0));
        d.add("category", categoryRef(c));
        d.add("category_hierarchy", hierarchy);
        d.add("brand", o("_id", "brand-" + slug(s(p, "brand")), "brand_name", s(p, "brand"), "name", s(p, "brand"), "title", s(p, "brand")));
        d.add("seller_id", o("_id", id(seller), "name", s(seller, "name"), "store_name", s(seller, "store_name")));
        d.add("store_id", o("_id", s(seller, "store_id"), "store_name", s(seller, "store_name"), "name", s(seller, "store_name")));
        d.add("product_type", o("_id", "simple", "product_type_name", "Simple"));
        d.add("tags", p.has("tags") ? p.get("tags") : new JsonArray());
        d.add("attribute", new JsonArray());
        d.addProperty("is_active", true);
        d.addProperty("is_published", true);
        d.addProperty("is_trackable_inventory", true);
        d.addProperty("festive_offer", arr(seed.getAsJsonObject("festival"), "products").contains(new JsonPrimitive(id(p))));
        d.addProperty("favourite_count", favCount);
        d.addProperty("is_favourite", user != null && favourites.contains(id(user) + "|" + id(p)));
        return d;
    }

    private static JsonObject categoryRef(JsonObject c) {
        return c == null ? null : o("_id", id(c), "title", s(c, "title"), "name", s(c, "title"), "url", "/category/" + s(c, "slug"));
    }

    private JsonObject menuNode(JsonObject c, String parent, int order) {
        JsonArray children = new JsonArray();
        int n = 0;
        for (JsonElement e : arr(c, "children")) children.add(menuNode(e.getAsJsonObject(), id(c), ++n));
        return o("_id", id(c), "title", s(c, "title"), "url", "/category/" + s(c, "slug"), "menu_sch_id", "categories",
                "order", order, "parent_menu", parent, "is_active", true, "is_internal", true, "target", "_self",
                "parent_hierarchy", parent == null ? new JsonArray() : list(List.of(new JsonPrimitive(parent))),
                "image", o("_id", id(c) + "-img", "path", s(c, "image"), "filename", s(c, "image")), "child_menu", children);
    }

    private JsonObject categoryMenu() {
        JsonArray top = new JsonArray();
        int n = 0;
        for (JsonElement e : arr(seed, "categories")) top.add(menuNode(e.getAsJsonObject(), "categories", ++n));
        return ok("data", o("key", "categories", "child", list(List.of(o("_id", "categories", "title", "Categories",
                "menu_sch_id", "categories", "order", 1, "is_active", true, "is_internal", true, "url", "/categories",
                "parent_hierarchy", new JsonArray(), "child_menu", top)))));
    }

    private JsonObject categoryFilter(String key) {
        JsonObject c = category(key);
        Set<String> ids = subtree(c);
        int min = Integer.MAX_VALUE, max = 0;
        for (JsonObject p : filter(p -> ids.contains(s(p, "category")))) {
            int[] r = priceRange(p);
            min = Math.min(min, r[0]);
            max = Math.max(max, r[1]);
        }
        return ok("data", o("category", categoryRef(c), "filter", o("min", min == Integer.MAX_VALUE ? 0 : min, "max", max)));
    }

    /** Price range (find_lt_amount = lowest, find_gt_amount = highest), category and sort of the app's filter dialog. */
    private List<JsonObject> refine(Req r, List<JsonObject> list) {
        Integer min = num(r.q("find_lt_amount")), max = num(r.q("find_gt_amount"));
        String cat = or(r.q("find_category"), r.q("filterobj_category"));
        Set<String> ids = cat == null ? null : subtree(category(cat));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) {
            int[] range = priceRange(p);
            if (min != null && range[1] < min || max != null && range[0] > max) continue;
            if (ids != null && !ids.contains(s(p, "category"))) continue;
            out.add(p);
        }
        String type = or(r.q("type"), r.q("sort"));
        if ("price-low-to-high".equals(type)) out.sort(Comparator.comparingInt(p -> priceRange(p)[0]));
        if ("price-high-to-low".equals(type)) out.sort(Comparator.comparingInt((JsonObject p) -> priceRange(p)[0]).reversed());
        return out;
    }

    /** {page, size, totaldata, data} of one page of the list (page from 1). */
    private static JsonObject paged(Req r, List<? extends JsonElement> all, int defSize) {
        Integer size = num(r.q("size")), page = num(r.q("page"));
        int sz = size == null || size < 1 ? defSize : size, pg = page == null || page < 1 ? 1 : page;
        JsonArray data = new JsonArray();
        for (int i = (pg - 1) * sz; i < Math.min(all.size(), pg * sz); i++) data.add(all.get(i));
        return o("success", true, "msg", "ok", "page", pg, "size", sz, "totaldata", all.size(), "data", data);
    }

    private JsonObject byCategory(Req r) {
        Set<String> ids = subtree(category(r.arg[0]));
        return paged(r, elements(cards(refine(r, filter(p -> ids.contains(s(p, "category")))))), 10);
    }

    private JsonObject related(String key) {
        JsonObject p = product(key);
        return ok("data", cards(filter(x -> x != p && s(x, "category").equals(s(p, "category")))));
    }

    /** Every word of the keyword must occur in the product's name, brand, category or description. */
    private JsonObject search(Req r, String keyword) {
        String[] words = or(keyword, "").toLowerCase().trim().split("\\s+");
        List<JsonObject> hits = filter(p -> {
            String text = (s(p, "name") + " " + s(p, "brand") + " " + s(categories.get(s(p, "category")), "title") + " "
                    + s(p, "description")).toLowerCase();
            for (String w : words) if (!text.contains(w)) return false;
            return true;
        });
        Map<String, JsonObject> cats = new LinkedHashMap<>();
        for (JsonObject p : hits) cats.putIfAbsent(s(p, "category"), categoryRef(categories.get(s(p, "category"))));
        JsonObject page = paged(r, elements(cards(refine(r, hits))), 30);
        page.add("data", o("products", page.get("data"), "category", list(cats.values())));
        return page;
    }

    private JsonObject homeHeader() {
        JsonArray data = new JsonArray();
        for (JsonElement e : arr(seed, "home_sections")) {
            JsonObject sec = e.getAsJsonObject().deepCopy();
            if (sec.has("product_group")) sec.add("product", group(sec.remove("product_group").getAsString()));
            if (sec.has("slider")) sec.add("banner", sliderOf(sec.remove("slider").getAsString()));
            data.add(sec);
        }
        return o("success", true, "msg", "ok", "page", 1, "size", data.size(), "totaldata", data.size(), "data", data);
    }

    private JsonObject group(String id) {
        for (JsonElement e : arr(seed, "product_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!id.equals(id(g))) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement p : arr(g, "products")) list.add(product(p.getAsString()));
            return o("_id", id, "group_name", s(g, "group_name"), "group_key", id, "url", s(g, "url"), "order", s(g, "order"),
                    "is_active", true, "no_of_product", list.size(), "product", cards(list));
        }
        throw fail(404, "Product group not found");
    }

    private JsonObject productGroups() {
        JsonArray data = new JsonArray();
        for (JsonElement e : arr(seed, "product_groups")) data.add(group(id(e.getAsJsonObject())));
        return ok("data", data);
    }

    private JsonObject sliderOf(String key) {
        for (JsonElement e : arr(seed, "sliders")) {
            JsonObject sl = e.getAsJsonObject();
            if (!key.equals(s(sl, "slider_key"))) continue;
            JsonArray images = new JsonArray();
            for (JsonElement im : arr(sl, "images")) {
                JsonObject x = im.getAsJsonObject();
                images.add(o("_id", s(x, "path"), "link", s(x, "link"), "image", o("_id", s(x, "path"), "path", s(x, "path"), "filename", s(x, "path"))));
            }
            return o("_id", s(sl, "slider_key"), "slider_key", key, "slider_name", s(sl, "slider_name"), "images", images);
        }
        throw fail(404, "Slider not found");
    }

    private JsonObject offer(JsonObject f) {
        JsonArray ps = new JsonArray(), pms = new JsonArray();
        for (JsonElement e : arr(f, "products")) { JsonObject p = product(e.getAsString()); ps.add(o("_id", id(p), "url_key", s(p, "url_key"), "name", s(p, "name"))); }
        for (JsonElement e : arr(f, "payment_methods")) pms.add(methodView(methods.get(e.getAsString())));
        return o("_id", s(f, "festival"), "festival", s(f, "festival"), "product_id", ps, "payment_methods", pms,
                "mobile_images", o("link", s(f, "link"), "image", o("path", s(f, "image"))));
    }

    private JsonObject registerFestive(Req r) {
        JsonObject u = user(r, false);
        if (u == null) throw fail(400, "Please login to book this offer");
        JsonObject f = seed.getAsJsonObject("festival");
        JsonObject p = product(or(s(r.body, "product_id"), ""));
        if (!arr(f, "products").contains(new JsonPrimitive(id(p))) || !s(f, "festival").equals(s(r.body, "festival")))
            throw fail(400, "This product is not part of the offer");
        if (!festiveRegistrations.add(id(u) + "|" + id(p))) throw fail(400, "You have already booked this offer");
        return ok("msg", "You are registered for " + s(f, "festival"));
    }

    private JsonObject page(String key) {
        JsonObject p = pages.get(key);
        if (p == null) throw fail(404, "Page not found");
        return o("key", key, "name", s(p, "name"), "title", s(p, "name"), "description", s(p, "description"));
    }

    // ---------------------------------------------------------------- favourites, reviews

    private JsonObject toggleFavourite(Req r) {
        JsonObject u = user(r, true);
        require(r.body, "product_id");
        JsonObject p = product(s(r.body, "product_id"));
        String key = id(u) + "|" + id(p);
        boolean fav = r.body.has("is_favourite") ? b(r.body, "is_favourite") : !favourites.contains(key);
        if (fav) favourites.add(key); else favourites.remove(key);
        return o("success", true, "msg", fav ? "Added to your wishlist" : "Removed from your wishlist", "data", o("is_favourite", fav));
    }

    private JsonObject wishlist(JsonObject u) {
        JsonArray data = new JsonArray();
        for (String f : favourites) if (f.startsWith(id(u) + "|")) {
            JsonObject p = products.get(f.substring(f.indexOf('|') + 1));
            data.add(o("_id", f, "is_favourite", true, "product_id", card(p)));
        }
        return ok("data", data);
    }

    /** {average, count} of the product's reviews. */
    private double[] rating(String productId) {
        int n = 0, sum = 0;
        for (JsonObject v : reviews) if (productId.equals(s(v, "product_id"))) { n++; sum += i(v, "rating", 0); }
        return new double[]{n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0, n};
    }

    private JsonObject ratingSummary(JsonObject p) {
        JsonArray data = new JsonArray();
        for (int star = 5; star >= 1; star--) {
            int star0 = star;
            long n = reviews.stream().filter(v -> id(p).equals(s(v, "product_id")) && i(v, "rating", 0) == star0).count();
            if (n > 0) data.add(o("_id", star, "count", n));
        }
        return ok("data", data);
    }

    private JsonObject reviewList(Req r) {
        JsonObject p = product(r.arg[0]);
        List<JsonObject> list = new ArrayList<>();
        for (int k = reviews.size() - 1; k >= 0; k--) {
            JsonObject v = reviews.get(k);
            if (!id(p).equals(s(v, "product_id"))) continue;
            JsonObject view = v.deepCopy(), u = users.get(s(v, "user_id"));
            view.add("user_id", o("_id", s(v, "user_id"), "name", u == null ? "Customer" : s(u, "name"), "avatar", s(u, "avatar")));
            list.add(view);
        }
        return paged(r, list, 10);
    }

    /** A review of a delivered order item of the user (cart_item_id); the same item's review is replaced. */
    private JsonObject saveReview(Req r) {
        JsonObject u = user(r, true);
        require(r.body, "rating", "cart_item_id");
        Integer rating = num(s(r.body, "rating"));
        if (rating == null || rating < 1 || rating > 5) throw invalid("rating", "Rating must be from 1 to 5");
        JsonObject order = orders.stream().filter(x -> s(r.body, "cart_item_id").equals(id(x)) && id(u).equals(s(x, "customer_id")))
                .findFirst().orElseThrow(() -> fail(404, "Order not found"));
        if (!"delivered".equals(s(order, "status"))) throw fail(400, "Only delivered orders can be reviewed");
        JsonObject v = reviews.stream().filter(x -> id(order).equals(s(x, "cart_item_id"))).findFirst().orElse(null);
        if (v == null) {
            v = o("_id", newId(), "product_id", s(order, "product_id"), "user_id", id(u), "cart_id", s(order, "cart_id"),
                    "cart_item_id", id(order), "added_at", now(), "added_by", id(u), "is_active", true);
            reviews.add(v);
        }
        v.addProperty("rating", rating);
        v.addProperty("review", or(s(r.body, "review"), ""));
        v.addProperty("status", or(s(r.body, "status"), "entered"));
        return ok("msg", "Thank you for your review");
    }

    // ---------------------------------------------------------------- cart

    private JsonObject newCart(JsonObject user) {
        JsonObject c = o("_id", newId(), "cart_id", ++cartNo, "guest_token", hex(16), "customer_id", user == null ? null : id(user),
                "items", new JsonArray(), "reward_points", 0, "shipping_price", 0, "added_at", now());
        put(carts, c);
        if (user != null) user.addProperty("cart", id(c));
        return c;
    }

    /** The user's open cart (one not yet ordered), made when asked to. */
    private JsonObject openCart(JsonObject user, boolean create) {
        JsonObject c = carts.get(s(user, "cart"));
        if (c != null && !b(c, "is_order")) return c;
        return create ? newCart(user) : null;
    }

    /** The cart a request names: the user's own, or a guest cart whose guest token matches. */
    private JsonObject cartOf(JsonObject user, String cartId, String guestToken, boolean create) {
        if (user != null) return openCart(user, create);
        JsonObject c = blank(cartId) ? null : carts.get(cartId);
        if (c != null && s(c, "customer_id") == null && !b(c, "is_order") && s(c, "guest_token").equals(guestToken)) return c;
        return create ? newCart(null) : null;
    }

    private JsonObject requireCart(Req r) {
        JsonObject c = cartOf(user(r, false), s(r.body, "cart_id"), s(r.body, "guest_token"), false);
        if (c == null) throw fail(404, "Cart not found");
        return c;
    }

    /** At sign-in the guest cart becomes the user's cart, or its items move into the user's open cart. */
    private void adoptGuestCart(JsonObject user, String cartId, String guestToken) {
        JsonObject guest = cartOf(null, cartId, guestToken, false);
        if (guest == null) return;
        JsonObject own = openCart(user, false);
        if (own == null) {
            guest.addProperty("customer_id", id(user));
            user.addProperty("cart", id(guest));
            return;
        }
        for (JsonElement e : arr(guest, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = products.get(s(it, "product_id"));
            try {
                setQuantity(own, p, variant(p, s(it, "variant_id")), i(it, "quantity", 0), true);
            } catch (Fail f) {
                // over the stock or order limit: the user's cart keeps what it had
            }
        }
        carts.remove(id(guest));
    }

    private JsonObject fetchCart(Req r) {
        JsonObject c = cartOf(user(r, false), r.arg[0], r.arg[1], false);
        return c == null ? ok("msg", "Your cart is empty", "data", o("cartItems", new JsonArray())) : cartModel(c, "ok");
    }

    private JsonObject addToCart(Req r) {
        require(r.body, "product_id", "quantity");
        Integer qty = num(s(r.body, "quantity"));
        if (qty == null || qty < 0) throw invalid("quantity", "Quantity is not valid");
        JsonObject p = product(s(r.body, "product_id")), v = variant(p, s(r.body, "variant_id"));
        JsonObject c = cartOf(user(r, false), s(r.body, "cart_id"), s(r.body, "guest_token"), true);
        boolean increment = b(r.body, "increment");
        setQuantity(c, p, v, qty, increment);
        return cartModel(c, qty == 0 && !increment ? "Item removed from cart" : increment ? "Item added to cart" : "Cart updated");
    }

    /** Sets (or with increment adds to) the quantity of a product variant in the cart; 0 removes it. */
    private void setQuantity(JsonObject c, JsonObject p, JsonObject v, int qty, boolean increment) {
        JsonArray items = c.getAsJsonArray("items");
        JsonObject line = null;
        for (JsonElement e : items) if (id(v).equals(s(e.getAsJsonObject(), "variant_id"))) line = e.getAsJsonObject();
        int total = increment && line != null ? i(line, "quantity", 0) + qty : qty;
        if (total <= 0) { if (line != null) items.remove(line); return; }
        int stock = i(v, "inventory", 0);
        if (stock <= 0) throw fail(400, s(p, "name") + " is out of stock");
        if (total > stock) throw fail(400, "Only " + stock + " of " + s(p, "name") + " left in stock");
        if (total > i(v, "max_order", 5)) throw fail(400, "You can order at most " + i(v, "max_order", 5) + " of " + s(p, "name"));
        if (total < i(v, "min_order", 1)) throw fail(400, "You must order at least " + i(v, "min_order", 1) + " of " + s(p, "name"));
        if (line == null) {
            line = o("_id", newId(), "product_id", id(p), "variant_id", id(v));
            items.add(line);
        }
        line.addProperty("quantity", total);
    }

    private JsonObject coupon(JsonObject c) { return blank(s(c, "coupon_code")) ? null : coupons.get(s(c, "coupon_code")); }

    /** {sub total, discount (coupon + reward points), grand total with shipping}. */
    private int[] totals(JsonObject c) {
        int sub = 0;
        for (JsonElement e : arr(c, "items")) {
            JsonObject it = e.getAsJsonObject();
            sub += i(variant(products.get(s(it, "product_id")), s(it, "variant_id")), "sales_price", 0) * i(it, "quantity", 0);
        }
        JsonObject cp = coupon(c);
        int off = 0;
        if (cp != null && sub >= i(cp, "min_amount", 0))
            off = "percent".equals(s(cp, "type")) ? Math.min(sub * i(cp, "value", 0) / 100, i(cp, "max_discount", Integer.MAX_VALUE)) : i(cp, "value", 0);
        int discount = Math.min(sub, off + i(c, "reward_points", 0));
        return new int[]{sub, discount, sub - discount + i(c, "shipping_price", 0)};
    }

    private JsonObject cartView(JsonObject c) {
        int[] t = totals(c);
        int qty = 0;
        for (JsonElement e : arr(c, "items")) qty += i(e.getAsJsonObject(), "quantity", 0);
        JsonObject cp = coupon(c);
        return o("_id", id(c), "cart_id", i(c, "cart_id", 0), "guest_token", s(c, "guest_token"), "is_guest", s(c, "customer_id") == null,
                "customer_id", s(c, "customer_id"), "status", b(c, "is_order") ? "ordered" : "active", "item_count", arr(c, "items").size(),
                "item_qty", qty, "sub_total", t[0], "discount", t[1], "sub_total_with_discount", t[2], "shipping_price", i(c, "shipping_price", 0),
                "reward_points", i(c, "reward_points", 0), "coupon_code", s(c, "coupon_code"),
                "coupon_payment_gateways", cp != null && cp.has("payment_methods") ? cp.get("payment_methods") : new JsonArray(),
                "added_at", s(c, "added_at"));
    }

    /** One cart line; productObject gives product_id as the cart list reads it, else as the checkout reads it. */
    private JsonObject itemView(JsonObject c, JsonObject it, boolean productObject) {
        JsonObject p = products.get(s(it, "product_id")), v = variant(p, s(it, "variant_id")), seller = sellers.get(s(p, "seller"));
        JsonObject vv = variantView(p, v);
        int qty = i(it, "quantity", 0);
        String img = arr(p, "images").size() > 0 ? arr(p, "images").get(0).getAsString() : null;
        return o("_id", id(it), "cart_id", id(c), "product_id", productObject ? o("_id", id(p), "url_key", s(p, "url_key"),
                        "win_from_lucky_draw", false, "variant", list(List.of(o("_id", id(v), "min_order", i(v, "min_order", 1),
                                "max_order", i(v, "max_order", 5), "inventory", i(v, "inventory", 0))))) : id(p),
                "variant_id", id(v), "is_variant", arr(p, "variants").size() > 1, "product_name", s(p, "name"), "url_key", s(p, "url_key"),
                "product_image", o("_id", id(p) + "-img1", "path", img, "filename", img), "store_name", s(seller, "store_name"),
                "store_id", s(seller, "store_id"), "seller_id", id(seller), "seller_name", s(seller, "name"),
                "price", i(v, "price", 0), "sales_price", i(v, "sales_price", 0), "quantity", qty, "amount", i(v, "price", 0) * qty,
                "sales_amount", i(v, "sales_price", 0) * qty, "sku_from_system", s(v, "sku"), "variant_detail", vv.get("variant_type"));
    }

    private JsonArray items(JsonObject c, boolean productObject) {
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(c, "items")) a.add(itemView(c, e.getAsJsonObject(), productObject));
        return a;
    }

    private JsonObject cartModel(JsonObject c, String msg) {
        return o("success", true, "msg", msg, "data", o("cart", cartView(c), "cartItems", items(c, true)));
    }

    private JsonObject applyCoupon(Req r) {
        JsonObject user = user(r, false), c = requireCart(r);
        if (blank(s(r.body, "coupon"))) throw new Fail(400, o("success", false, "msg", "Please enter a coupon code", "errors", o("coupon", "Coupon is required")));
        JsonObject cp = coupons.get(s(r.body, "coupon").trim().toUpperCase());
        if (cp == null) throw fail(400, "This coupon code is not valid");
        if (b(cp, "verified_only")) {
            if (user == null) throw fail(400, "Please login to use this coupon");
            if (!b(user, "email_verified") || !b(user, "otp_verified"))
                throw new Fail(400, o("success", false, "msg", "Please verify your email and mobile number", "errors", o("redirectTo", "/profile")));
        }
        if (totals(c)[0] < i(cp, "min_amount", 0)) throw fail(400, "This coupon needs a cart of at least Rs. " + i(cp, "min_amount", 0));
        c.addProperty("coupon_code", s(cp, "code").toUpperCase());
        return o("success", true, "msg", "Coupon applied", "data", cartView(c));
    }

    private int rewardBalance(JsonObject u) {
        int sum = 0;
        for (JsonObject w : rewards) if (id(u).equals(s(w, "user_id")) && "verified".equals(s(w, "status"))) sum += i(w, "value", 0);
        return sum;
    }

    /** Reward points can pay up to the plan's share of the cart. */
    private int redeemCap(JsonObject c) { return totals(c)[0] * i(seed.getAsJsonObject("reward_plan"), "max_percent", 10) / 100; }

    private JsonObject redeemable(Req r) {
        JsonObject u = user(r, true), c = openCart(u, false);
        return ok("data", o("currentBalance", rewardBalance(u), "redeemPlan", o("min_cap", 0, "max_cap", c == null ? 0 : redeemCap(c))));
    }

    private JsonObject redeemPoints(Req r) {
        JsonObject u = user(r, true), c = requireCart(r);
        Integer points = num(s(r.body, "redeem_points"));
        if (points == null || points < 0) throw invalid("redeem_points", "Reward points are not valid");
        if (points > rewardBalance(u)) throw fail(400, "You do not have enough reward points");
        if (points > redeemCap(c)) throw fail(400, "You can use at most " + redeemCap(c) + " reward points on this cart");
        c.addProperty("reward_points", points);
        return cartModel(c, "Reward points applied");
    }

    /** The area's charge, else the district's; free above the seed's threshold. */
    private int shipping(JsonObject c, String districtId, String areaId) {
        JsonObject d = districts.get(districtId);
        if (d == null) throw invalid("district_id", "District is not valid");
        JsonObject a = areas.get(or(areaId, ""));
        JsonObject rule = seed.getAsJsonObject("shipping");
        if (totals(c)[0] >= i(rule, "free_above", Integer.MAX_VALUE)) return 0;
        return a != null && a.has("shipping_charge") ? i(a, "shipping_charge", 0) : i(d, "shipping_charge", i(rule, "default", 0));
    }

    private JsonObject shippingCharge(Req r) {
        require(r.body, "cart_id", "district_id");
        JsonObject u = user(r, false), c = cartOf(u, s(r.body, "cart_id"), null, false);
        if (c == null && u == null) c = carts.get(s(r.body, "cart_id"));  // guests send no guest token here
        if (c == null || b(c, "is_order")) throw fail(404, "Cart not found");
        c.addProperty("shipping_price", shipping(c, s(r.body, "district_id"), s(r.body, "area_id")));
        return ok("data", o("cart", cartView(c)));
    }

    private static JsonObject obj(JsonElement e) { return e != null && e.isJsonObject() ? e.getAsJsonObject() : null; }

    private static String refId(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonObject() ? s(e.getAsJsonObject(), "_id") : e.getAsString();
    }

    /** An address as stored: ids for district, city and area (given as ids or objects); prefix names the errors. */
    private JsonObject addressIn(JsonObject a, String prefix) {
        if (a == null) throw invalid(prefix + "address", "Address is required");
        JsonObject errors = new JsonObject();
        for (String f : new String[]{"full_name", "mobile_no", "address", "district"})
            if (blank(refId(a.get(f)))) errors.addProperty(prefix + f, label(f) + " is required");
        if (errors.size() > 0) throw new Fail(400, o("success", false, "errors", errors));
        if (!districts.containsKey(refId(a.get("district")))) throw invalid(prefix + "district", "District is not valid");
        if (!blank(refId(a.get("city"))) && !cities.containsKey(refId(a.get("city")))) throw invalid(prefix + "city", "City is not valid");
        if (!blank(refId(a.get("area"))) && !areas.containsKey(refId(a.get("area")))) throw invalid(prefix + "area", "Area is not valid");
        return o("address_id", or(refId(a.get("add_id")), refId(a.get("_id"))), "full_name", s(a, "full_name"),
                "mobile_prefix", or(s(a, "mobile_prefix"), "+977"), "mobile_no", s(a, "mobile_no"), "address", s(a, "address"),
                "district", refId(a.get("district")), "city", refId(a.get("city")), "area", refId(a.get("area")));
    }

    /** A stored address with district, city and area expanded to objects. */
    private JsonObject addressView(JsonObject a) {
        if (a == null) return null;
        JsonObject v = a.deepCopy();
        v.add("district", districts.get(s(a, "district")));
        v.add("city", cities.get(or(s(a, "city"), "")));
        v.add("area", areas.get(or(s(a, "area"), "")));
        return v;
    }

    private JsonObject saveShipping(Req r) {
        JsonObject c = requireCart(r);
        JsonObject ship = addressIn(obj(r.body.get("shipping")), "shipping.");
        JsonObject bill = r.body.has("billing") && r.body.get("billing").isJsonObject() ? addressIn(obj(r.body.get("billing")), "billing.") : ship;
        c.add("shipping_address", ship);
        c.add("billing_address", bill);
        c.addProperty("shipping_price", shipping(c, s(ship, "district"), s(ship, "area")));
        return ok("msg", "Address saved", "data", o("cart", checkoutCart(c)));
    }

    private JsonObject toGuest(Req r) {
        require(r.body, "name", "email", "number");
        if (!s(r.body, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "Email is not valid");
        if (!s(r.body, "number").matches("\\d{10}")) throw invalid("number", "Mobile number must have 10 digits");
        JsonObject c = cartOf(null, s(r.body, "cart_id"), s(r.body, "guest_token"), false);
        if (c == null) throw fail(404, "Cart not found");
        c.add("guest", o("name", s(r.body, "name"), "email", s(r.body, "email"), "number", s(r.body, "number"), "note", s(r.body, "note")));
        return ok("msg", "Checking out as guest", "data", o("cart", checkoutCart(c)));
    }

    private JsonObject duplicateCart(Req r) {
        JsonObject u = user(r, false), old = carts.get(or(s(r.body, "cart_id"), ""));
        if (old == null || (u == null ? !s(old, "guest_token").equals(s(r.body, "guest_token")) : !id(u).equals(s(old, "customer_id"))))
            throw fail(404, "Cart not found");
        JsonObject c = newCart(u);
        c.add("items", old.getAsJsonArray("items").deepCopy());
        for (JsonElement e : arr(c, "items")) e.getAsJsonObject().addProperty("_id", newId());
        return ok("msg", "A new cart was made", "data", o("cart", cartView(c)));
    }

    private JsonObject methodView(JsonObject m) {
        return m == null ? null : o("_id", id(m), "method_name", s(m, "method_name"), "logic_code", s(m, "logic_code"),
                "order", s(m, "order"), "is_active", true, "khalti_public_key", s(m, "khalti_public_key"),
                "image", o("path", s(m, "image"), "filename", s(m, "image")));
    }

    /** The cart as the checkout screens read it (checkoutconfirm.Cart). */
    private JsonObject checkoutCart(JsonObject c) {
        JsonObject v = cartView(c), u = users.get(or(s(c, "customer_id"), "")), g = c.getAsJsonObject("guest");
        v.add("shipping_address", addressView(c.getAsJsonObject("shipping_address")));
        v.add("billing_address", addressView(c.getAsJsonObject("billing_address")));
        v.add("payment_method", methodView(methods.get(or(s(c, "payment_method"), ""))));
        v.addProperty("customer_name", u != null ? s(u, "name") : s(g, "name"));
        v.addProperty("customer_email", u != null ? s(u, "email") : s(g, "email"));
        v.addProperty("customer_note", s(g, "note"));
        v.addProperty("is_order", b(c, "is_order"));
        v.addProperty("is_loyality_discount", false);
        v.addProperty("purchase_count", u == null ? 0 : (int) orders.stream().filter(o -> id(u).equals(s(o, "customer_id"))).map(o -> s(o, "cart_id")).distinct().count());
        v.addProperty("reference_id", s(c, "reference_id"));
        return v;
    }

    private JsonObject choosePayment(Req r) {
        JsonObject c = requireCart(r);
        require(r.body, "payment_method");
        JsonObject m = methods.get(s(r.body, "payment_method"));
        if (m == null) throw invalid("payment_method", "Payment method is not valid");
        JsonArray allowed = cartView(c).getAsJsonArray("coupon_payment_gateways");
        if (allowed.size() > 0 && !allowed.contains(new JsonPrimitive(id(m))))
            throw fail(400, "The coupon " + s(c, "coupon_code") + " can't be used with " + s(m, "method_name"));
        if (arr(c, "items").size() == 0) throw fail(400, "Your cart is empty");
        c.addProperty("payment_method", id(m));
        return ok("msg", "Payment method selected", "data", o("cart", checkoutCart(c), "cartItems", items(c, false)));
    }

    /** Places the order when the method needs no gateway; otherwise hands out what the gateway needs (it stays unpaid). */
    private JsonObject confirm(Req r) {
        JsonObject c = requireCart(r), u = users.get(or(s(c, "customer_id"), ""));
        if (arr(c, "items").size() == 0) throw fail(400, "Your cart is empty");
        if (!c.has("shipping_address")) throw fail(400, "Please add a shipping address");
        if (u == null && !c.has("guest")) throw fail(400, "Please login or check out as guest");
        JsonObject m = methods.get(or(s(c, "payment_method"), ""));
        if (m == null) throw fail(400, "Please choose a payment method");
        for (JsonElement e : arr(c, "items")) {
            JsonObject it = e.getAsJsonObject(), p = products.get(s(it, "product_id")), v = variant(p, s(it, "variant_id"));
            if (i(v, "inventory", 0) < i(it, "quantity", 0)) throw fail(400, "Only " + i(v, "inventory", 0) + " of " + s(p, "name") + " left in stock");
        }
        int[] t = totals(c);
        if (!c.has("reference_id")) c.addProperty("reference_id", "REF" + i(c, "cart_id", 0) + "-" + hex(3));
        JsonObject data = o("logic_code", s(m, "logic_code"), "_id", id(c), "sub_total", t[0], "sub_total_with_discount", t[2]);
        if (b(m, "gateway")) {
            String ref = s(c, "reference_id");
            data.add("cart", checkoutCart(c));
            data.add("cartItems", items(c, false));
            data.addProperty("RefId", ref);
            data.addProperty("khalti_public_key", s(m, "khalti_public_key"));
            data.add("payment", o("url", baseUrl() + "gateway/" + s(m, "logic_code") + "/" + ref, "client_id", "stand-in-merchant",
                    "secret_key", "stand-in-secret", "cb", baseUrl() + "cart/payment/" + s(m, "logic_code") + "/callback"));
            data.addProperty("redirect_uri", baseUrl() + "gateway/" + s(m, "logic_code") + "/" + ref);
            data.add("nicPayload", o("reference_number", ref, "amount", String.valueOf(t[2])));
            data.addProperty("successPlaceholder", "Payment pending");
            return o("success", true, "msg", "Proceed to " + s(m, "method_name"), "data", data);
        }
        JsonArray placed = new JsonArray();
        Instant at = Instant.now();
        for (JsonElement e : arr(c, "items")) {
            JsonObject it = e.getAsJsonObject(), order = orderItem(c, it, m, at);
            order.add("shipping_address", c.get("shipping_address"));
            order.add("billing_address", c.get("billing_address"));
            orders.add(order);
            JsonObject v = variant(products.get(s(it, "product_id")), s(it, "variant_id"));
            v.addProperty("inventory", i(v, "inventory", 0) - i(it, "quantity", 0));
            JsonObject view = itemView(c, it, false);
            view.addProperty("order_id", i(order, "order_id", 0));
            placed.add(view);
        }
        c.addProperty("is_order", true);
        c.addProperty("order_at", ISO.format(at));
        int first = placed.get(0).getAsJsonObject().get("order_id").getAsInt();
        if (u != null) {
            if (i(c, "reward_points", 0) > 0) reward(u, "Redeemed on order #" + first, "redeem", -i(c, "reward_points", 0), "verified");
            reward(u, "Order #" + first, "purchase", t[0] * i(seed.getAsJsonObject("reward_plan"), "earn_percent", 1) / 100, "pending");
            notify(u, "Order placed", "Your order #" + first + " has been placed.", "new_order");
        }
        data.add("cart", checkoutCart(c));
        data.add("cartItems", placed);
        data.addProperty("successPlaceholder", "Your order #" + first + " has been placed");
        return o("success", true, "msg", "Your order has been placed", "data", data);
    }

    private JsonObject orderItem(JsonObject c, JsonObject it, JsonObject method, Instant at) {
        JsonObject p = products.get(s(it, "product_id")), v = variant(p, s(it, "variant_id")), seller = sellers.get(s(p, "seller"));
        int qty = i(it, "quantity", 1);
        return o("_id", newId(), "order_id", ++orderNo, "cart_id", id(c), "customer_id", s(c, "customer_id"), "product_id", id(p),
                "variant_id", id(v), "product_name", s(p, "name"), "url_key", s(p, "url_key"), "seller_id", id(seller),
                "seller_name", s(seller, "name"), "store_id", s(seller, "store_id"), "store_name", s(seller, "store_name"),
                "price", i(v, "price", 0), "sales_price", i(v, "sales_price", 0), "quantity", qty, "amount", i(v, "price", 0) * qty,
                "sales_amount", i(v, "sales_price", 0) * qty, "customer_pay", i(v, "sales_price", 0) * qty, "sku_from_system", s(v, "sku"),
                "is_variant", arr(p, "variants").size() > 1, "status", "pending", "is_payed", false, "is_order", true, "is_active", true,
                "payment_method", method == null ? null : id(method), "order_at", ISO.format(at), "added_at", ISO.format(at),
                "product_image", arr(p, "images").size() > 0 ? arr(p, "images").get(0).getAsString() : null);
    }

    /** Verification of a gateway payment: this billing stand-in never receives money. */
    private JsonObject unpaid(Req r) {
        throw fail(402, "Payment was not received: no payment was taken and the order stays unpaid.");
    }

    /** The wallet SDK's call to the shop's recording URL: recording a token takes no money (the wallet payment declines). */
    private JsonObject recording(Req r) {
        return o("success", true, "ResponseCode", 0, "ResponseDescription", "Token recorded", "msg", "Token recorded");
    }

    /** The browser gateway's page (Fonepay, NIC Asia): no payment is taken; it sends the browser on to the shop's failure return URL. */
    private static String gatewayPage(String code, String ref) {
        String back = "https://www.shop.example/confirm/" + ("fonepay".equals(code) ? "fone" : code) + "/failure?ref=" + ref;
        return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head><body><h3>Payment gateway stand-in</h3>"
                + "<p>No payment was taken: the order stays unpaid.</p><a href=\"" + back + "\">Back to the shop</a></body></html>";
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderView(JsonObject x) {
        JsonObject v = x.deepCopy(), p = products.get(s(x, "product_id"));
        JsonObject review = reviews.stream().filter(w -> id(x).equals(s(w, "cart_item_id"))).findFirst().orElse(null);
        v.add("product_id", o("_id", id(p), "url_key", s(p, "url_key")));
        v.add("cart_id", o("_id", s(x, "cart_id"), "shipping_address", addressView(obj(x.get("shipping_address"))),
                "billing_address", addressView(obj(x.get("billing_address")))));
        v.remove("shipping_address");
        v.remove("billing_address");
        v.add("payment_method", methodView(methods.get(or(s(x, "payment_method"), ""))));
        v.add("product_image", o("_id", id(p) + "-img1", "path", s(x, "product_image"), "filename", s(x, "product_image")));
        if (review != null) v.add("review", review);
        return v;
    }

    private JsonObject orderList(Req r) {
        JsonObject u = user(r, true);
        String type = or(r.q("find_type"), "active");
        List<JsonObject> list = new ArrayList<>();
        for (int k = orders.size() - 1; k >= 0; k--) {
            JsonObject x = orders.get(k);
            String st = s(x, "status");
            boolean match = type.equals("cancelled") ? st.equals("cancelled") : type.equals("completed") ? st.equals("delivered")
                    : !st.equals("cancelled") && !st.equals("delivered");
            if (match && id(u).equals(s(x, "customer_id"))) list.add(orderView(x));
        }
        return paged(r, list, 10);
    }

    private JsonObject orderDetail(Req r) {
        JsonObject u = user(r, true);
        JsonObject x = orders.stream().filter(o -> id(u).equals(s(o, "customer_id")) && (r.arg[0].equals(id(o)) || r.arg[0].equals(s(o, "order_id"))))
                .findFirst().orElseThrow(() -> fail(404, "Order not found"));
        JsonArray items = new JsonArray();
        int sub = 0;
        for (JsonObject o : orders) if (s(x, "cart_id").equals(s(o, "cart_id"))) {
            JsonObject item = orderView(o); // the detail's items name their cart and product by id, as the app reads them
            item.addProperty("cart_id", s(o, "cart_id"));
            item.addProperty("product_id", s(o, "product_id"));
            items.add(item);
            sub += i(o, "sales_amount", 0);
        }
        JsonObject cart = o("_id", s(x, "cart_id"), "customer_id", id(u), "customer_name", s(u, "name"), "customer_email", s(u, "email"),
                "status", s(x, "status"), "sub_total", sub, "sub_total_with_discount", sub, "item_count", items.size(), "is_order", true,
                "added_at", s(x, "order_at"));
        return ok("data", o("cart", cart, "cartItems", items));
    }

    private JsonObject cancelOrder(Req r) {
        JsonObject u = user(r, true);
        require(r.body, "_id");
        JsonObject x = orders.stream().filter(o -> s(r.body, "_id").equals(id(o)) && id(u).equals(s(o, "customer_id")))
                .findFirst().orElseThrow(() -> fail(404, "Order not found"));
        if (!"pending".equals(s(x, "status"))) throw fail(400, "This order can no longer be cancelled");
        x.addProperty("status", "cancelled");
        x.addProperty("message", or(s(r.body, "message"), ""));
        JsonObject v = variant(products.get(s(x, "product_id")), s(x, "variant_id"));
        v.addProperty("inventory", i(v, "inventory", 0) + i(x, "quantity", 0));
        notify(u, "Order cancelled", "Your order #" + s(x, "order_id") + " has been cancelled.", "order_cancel");
        return ok("msg", "Your order has been cancelled");
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject addressList(Req r) {
        JsonObject u = user(r, true);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : addresses) if (id(u).equals(s(a, "user_id"))) {
            JsonObject v = addressView(a);
            v.remove("user_id");
            list.add(v);
        }
        return paged(r, list, 10);
    }

    private JsonObject saveAddress(Req r) {
        JsonObject u = user(r, true);
        JsonObject in = addressIn(r.body, "");
        String id = or(s(r.body, "add_id"), s(r.body, "_id"));
        JsonObject a = id == null ? null : addresses.stream().filter(x -> id.equals(id(x)) && id(u).equals(s(x, "user_id"))).findFirst()
                .orElseThrow(() -> fail(404, "Address not found"));
        boolean first = addresses.stream().noneMatch(x -> id(u).equals(s(x, "user_id")));
        if (a == null) {
            a = o("_id", newId(), "user_id", id(u), "added_at", now(), "is_active", true);
            addresses.add(a);
        }
        for (String f : new String[]{"full_name", "mobile_prefix", "mobile_no", "address", "district", "city", "area"}) a.add(f, in.get(f));
        a.addProperty("type", or(s(r.body, "type"), "Both"));
        boolean isDefault = first || b(r.body, "is_default");
        if (isDefault) for (JsonObject x : addresses) if (id(u).equals(s(x, "user_id"))) x.addProperty("is_default", false);
        a.addProperty("is_default", isDefault);
        a.addProperty("updated_at", now());
        return ok("msg", "Address saved", "data", addressView(a));
    }

    private JsonObject deleteAddress(Req r) {
        JsonObject u = user(r, true);
        if (!addresses.removeIf(x -> r.arg[0].equals(id(x)) && id(u).equals(s(x, "user_id")))) throw fail(404, "Address not found");
        return ok("msg", "Address deleted");
    }

    // ---------------------------------------------------------------- rewards, notifications

    private void reward(JsonObject u, String title, String type, int value, String status) {
        if (value != 0) rewards.add(o("_id", newId(), "user_id", id(u), "title", title, "type", type, "value", value, "status", status, "added_at", now()));
    }

    private JsonObject rewardList(Req r) {
        JsonObject u = user(r, true);
        List<JsonObject> list = new ArrayList<>();
        for (int k = rewards.size() - 1; k >= 0; k--) if (id(u).equals(s(rewards.get(k), "user_id"))) list.add(rewards.get(k));
        JsonObject page = paged(r, list, 10);
        page.add("data", o("totalVerified", rewardBalance(u), "rewardLists", page.get("data")));
        return page;
    }

    private JsonObject rewardStatus(JsonObject u) {
        Map<String, Integer> byStatus = new LinkedHashMap<>(), byType = new LinkedHashMap<>();
        for (JsonObject w : rewards) if (id(u).equals(s(w, "user_id"))) {
            byStatus.merge(s(w, "status"), 1, Integer::sum);
            byType.merge(s(w, "type"), 1, Integer::sum);
        }
        JsonArray status = new JsonArray(), type = new JsonArray();
        byStatus.forEach((k, n) -> status.add(o("_id", o("status", k), "count", n)));
        byType.forEach((k, n) -> type.add(o("_id", o("title", k), "count", n)));
        return ok("data", o("status", status, "type", type));
    }

    private void notify(JsonObject u, String title, String text, String action) {
        notifications.add(o("_id", newId(), "user_id", id(u), "title", title, "description", text, "notification", text,
                "click_action", action, "is_seen", false, "is_read", false, "is_external_link", false, "added_at", now()));
    }

    /** The user's own notifications and those for everyone (no user_id), newest first. */
    private List<JsonObject> notificationsOf(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        for (int k = notifications.size() - 1; k >= 0; k--) {
            JsonObject n = notifications.get(k);
            if (s(n, "user_id") == null || id(u).equals(s(n, "user_id"))) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> s(n, "added_at")).reversed());
        return list;
    }

    private JsonObject notificationList(JsonObject u) {
        JsonArray data = new JsonArray();
        Set<String> seen = seenBy(u);
        for (JsonObject n : notificationsOf(u)) {
            JsonObject v = n.deepCopy();
            if (seen.contains(id(n))) v.addProperty("is_seen", true);
            data.add(v);
        }
        return o("success", true, "sucess", true, "msg", "ok", "data", data);
    }

    private Set<String> seenBy(JsonObject u) {
        Set<String> seen = new HashSet<>();
        for (JsonElement e : arr(u, "seen_notifications")) seen.add(e.getAsString());
        return seen;
    }

    private JsonObject markSeen(JsonObject u) {
        JsonArray seen = new JsonArray();
        for (JsonObject n : notificationsOf(u)) seen.add(id(n));
        u.add("seen_notifications", seen);
        return ok("msg", "Notifications marked as seen");
    }

    private int unseen(JsonObject u) {
        Set<String> seen = seenBy(u);
        int n = 0;
        for (JsonObject x : notificationsOf(u)) if (!seen.contains(id(x))) n++;
        return n;
    }

    // ---------------------------------------------------------------- wallet (IME/BriviDex SDK's server)

    /** The wallet's Web/* routes; replies {ResponseCode, ResponseDescription, ...}; payment always declined. */
    private JsonObject wallet(Req r) {
        if (!r.method.equals("POST")) throw fail(405, "Method not allowed");
        // Only the Basic prefix is checked and the credentials after it are never verified, unlike
        // the wallet service, which authenticates the merchant.
        if (!or(r.h.get("authorization"), "").startsWith("Basic ")) throw fail(401, "Unauthorized");
        JsonObject b = r.body;
        if (blank(s(b, "MerchantCode"))) return walletReply(1, "MerchantCode is required");
        switch (r.path) {
            case "Web/V2/ValidateUser":
                // Any ten-digit number with any four-digit PIN passes, because no wallet account
                // or PIN is looked up here, while the wallet service checks them against the
                // account.
                if (!or(s(b, "Msisdn"), "").matches("\\d{10}") || !or(s(b, "Pin"), "").matches("\\d{4}")) return walletReply(101, "Invalid mobile number or PIN");
                send("wallet:" + s(b, "Msisdn"), code(6));
                return walletReply(100, "User validated, OTP sent");
            case "Web/GetToken": {
                if (blank(s(b, "Amount")) || blank(s(b, "RefId"))) return walletReply(1, "Amount and RefId are required");
                String token = hex(12);
                walletTokens.put(token, b.deepCopy());
                JsonObject out = walletReply(0, "Token generated");
                out.addProperty("TokenId", token);
                return out;
            }
            case "Web/V2/ValidateOTP":
                return or(s(b, "Otp"), "").equals(codes.get("wallet:" + s(b, "Msisdn"))) ? walletReply(0, "OTP validated") : walletReply(1, "Invalid OTP");
            case "Web/Payment": {
                JsonObject out = walletReply(1, walletTokens.containsKey(or(s(b, "TokenId"), ""))
                        ? "Payment declined: the wallet stand-in takes no money" : "Invalid token");
                out.addProperty("TransactionId", "TX" + hex(6));
                return out;
            }
            case "Web/Confirm":
                return walletReply(1, "Transaction " + s(b, "TransactionId") + " was not completed");
            default:
                throw fail(404, "No route for " + r.path);
        }
    }

    private static JsonObject walletReply(int code, String text) { return o("ResponseCode", code, "ResponseDescription", text); }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) return list((Collection<?>) v);
        return v == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v));
    }

    static List<JsonElement> elements(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    static JsonArray list(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object x : c) a.add(el(x));
        return a;
    }

    static JsonObject ok(Object... kv) {
        JsonObject j = o(kv);
        j.addProperty("success", true);
        if (!j.has("msg")) j.addProperty("msg", "ok");
        return j;
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String id(JsonObject o) { return s(o, "_id"); }

    static int i(JsonObject o, String k, int def) {
        Integer n = num(s(o, k));
        return n == null ? def : n;
    }

    static boolean b(JsonObject o, String k) { return "true".equalsIgnoreCase(s(o, k)); }

    static Integer num(String s) {
        try {
            return s == null ? null : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    static String or(String a, String b) { return blank(a) ? b : a; }

    static String slug(String s) { return or(s, "").toLowerCase().replaceAll("[^a-z0-9]+", "-"); }

    static String now() { return ISO.format(Instant.now()); }

    private String newId() { return String.format("%08x%016x", Instant.now().getEpochSecond(), ++seq); }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }
}
