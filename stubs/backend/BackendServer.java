/*
 * Stand-in for the app's backend, which can't be had. A small working HTTP server on 127.0.0.1 at
 * the port of BASE_URL in /api.properties (the app's own settings file), answering every request
 * code of ApiCaller at the paths set there. It shares no code with the app: it speaks the same
 * protocol (form fields data/token/device; AES/ECB/PKCS5Padding with Base64 and the app's key).
 * Users, tokens, balances, transactions, redeems and referrals are kept in memory while it runs;
 * offers, notifications and ad ids come from the data files under /backend/ on the class path.
 * Start: mvn exec:java -Dexec.mainClass=backend.BackendServer
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer implements HttpHandler {

    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Properties api = load("/api.properties");
    private final Properties settings = load("/backend/server.properties");
    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int nextUserId = 1001;
    private HttpServer server;

    static final class User {
        String userId, name, email, password, phone, sponsor, token;
        BigDecimal balance = BigDecimal.ZERO;
        final List<Map<String, String>> transactions = new ArrayList<>();
        final List<Map<String, String>> redeems = new ArrayList<>();
    }

    private BackendServer() {
        for (String key : api.stringPropertyNames()) {
            if (!key.equals("BASE_URL")) {
                routes.put("/" + api.getProperty(key).trim(), key);
            }
        }
    }

    public static BackendServer start() throws IOException {
        return start(URI.create(load("/api.properties").getProperty("BASE_URL").trim()).getPort());
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        final BackendServer backend = start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in listening on " + backend.server.getAddress());
        new CountDownLatch(1).await();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = routes.get(path);
        if (path.startsWith("/img/")) {
            InputStream in = BackendServer.class.getResourceAsStream("/backend" + path);
            if (in != null) {
                send(exchange, 200, "image/png", readAll(in));
                return;
            }
        }
        if (route == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String answer;
        synchronized (this) {
            answer = answer(route, form);
        }
        send(exchange, 200, route.equals("OFFERS") ? "application/json" : "text/plain", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** The answer text for one request; all but the date, the offers and the ad id are encoded. */
    private String answer(String route, Map<String, String> form) {
        switch (route) {
            case "DATE":
                return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            case "AD_ID":
                String adId = settings.getProperty("adid." + form.getOrDefault("data", "").trim(), "");
                return adId.isEmpty() ? "" : encrypt(adId);
            case "CLIENT_ID":
                Map<String, String> ids = new LinkedHashMap<>();
                ids.put("banner", settings.getProperty("banner", ""));
                ids.put("fullscreen", settings.getProperty("fullscreen", ""));
                ids.put("video", settings.getProperty("video", ""));
                return encrypt(reply("1", "data", ids));
            case "SIGNUP":
                return encrypt(signUp(fields(form.get("data"))));
            case "LOGIN":
                return encrypt(logIn(fields(form.get("data"))));
            default:
                break;
        }
        User user = usersByToken.get(form.getOrDefault("token", ""));
        if (user == null) {
            String refused = reply("0", "msg", "Invalid session, please log in again");
            return route.equals("OFFERS") ? refused : encrypt(refused);
        }
        switch (route) {
            case "OFFERS":
                return reply("1", "data", offers());
            case "NOTIFICATION":
                return encrypt(reply("1", "data", readJson("/backend/notifications.json")));
            case "ADD_COIN":
                return encrypt(addCoins(user, fields(form.get("data"))));
            case "BALANCE":
                return encrypt(reply("1", "data", user.balance.toPlainString()));
            case "REDEEM":
                return encrypt(redeem(user, fields(form.get("data"))));
            case "REDEEM_HISTORY":
                return encrypt(reply("1", "data", user.redeems));
            case "TRANSACTION":
                return encrypt(reply("1", "data", user.transactions));
            case "REFERRAL_WALLET":
                int count = 0;
                for (User other : usersByEmail.values()) {
                    if (user.userId.equals(other.sponsor)) {
                        count++;
                    }
                }
                return encrypt(reply("1", "data", String.valueOf(count)));
            default:
                return reply("0", "msg", "Unknown request");
        }
    }

    private String signUp(Map<String, String> in) {
        String email = in.getOrDefault("email", "").trim().toLowerCase();
        if (email.isEmpty() || in.getOrDefault("password", "").isEmpty()) {
            return reply("0", "msg", "Email and password are required");
        }
        if (usersByEmail.containsKey(email)) {
            return reply("0", "msg", "This email is already registered");
        }
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.name = in.getOrDefault("name", "");
        user.email = email;
        user.password = in.get("password");
        user.phone = in.getOrDefault("phone", "");
        user.sponsor = in.getOrDefault("code", "").trim();
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByEmail.put(email, user);
        usersByToken.put(user.token, user);
        return session(user);
    }

    private String logIn(Map<String, String> in) {
        User user = usersByEmail.get(in.getOrDefault("email", "").trim().toLowerCase());
        if (user == null || !user.password.equals(in.get("password"))) {
            return reply("0", "msg", "Invalid email or password");
        }
        return session(user);
    }

    private static String session(User user) {
        Map<String, String> profile = new LinkedHashMap<>();
        profile.put("user_id", user.userId);
        profile.put("name", user.name);
        profile.put("email", user.email);
        profile.put("phone", user.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.token);
        data.put("data", profile);
        return reply("1", "data", data);
    }

    private String addCoins(User user, Map<String, String> in) {
        BigDecimal amount = number(in.get("amount"));
        if (amount == null || amount.signum() < 0) {
            return reply("0", "msg", "Invalid amount");
        }
        user.balance = user.balance.add(amount);
        Map<String, String> record = new LinkedHashMap<>();
        record.put("title", in.getOrDefault("title", ""));
        record.put("amount", amount.toPlainString());
        record.put("created_date", now());
        user.transactions.add(0, record);
        return reply("1", "msg", amount.toPlainString() + " coins added to your wallet");
    }

    private String redeem(User user, Map<String, String> in) {
        BigDecimal amount = number(in.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return reply("0", "msg", "Please enter a valid amount");
        }
        if (amount.compareTo(user.balance) > 0) {
            return reply("0", "msg", "Insufficient balance");
        }
        user.balance = user.balance.subtract(amount);
        Map<String, String> record = new LinkedHashMap<>();
        record.put("status", "0");
        record.put("amount", amount.toPlainString());
        record.put("number", in.getOrDefault("number", ""));
        record.put("method", in.getOrDefault("method", ""));
        record.put("created_date", now());
        user.redeems.add(0, record);
        return reply("1", "msg", "Redeem request submitted");
    }

    /** The offers data file, with each relative image path made absolute on this server. */
    private JsonArray offers() {
        JsonArray offers = readJson("/backend/offers.json");
        String base = api.getProperty("BASE_URL").trim();
        for (JsonElement offer : offers) {
            JsonObject object = offer.getAsJsonObject();
            String image = object.get("image").getAsString();
            if (!image.contains("://")) {
                object.addProperty("image", base + image);
            }
        }
        return offers;
    }

    private static String reply(String status, String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put(key, value);
        return GSON.toJson(map);
    }

    /** "a=1::b=2" as a map, after decoding; an undecodable body gives no fields. */
    private static Map<String, String> fields(String encoded) {
        Map<String, String> map = new HashMap<>();
        String plain = encoded == null ? null : decrypt(encoded);
        if (plain != null) {
            for (String pair : plain.split("::")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }

    /** The amount as a number, float noise past two places (0.1 * 3 from the game) rounded off. */
    private static BigDecimal number(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.scale() > 2 ? amount.setScale(2, RoundingMode.HALF_UP) : amount;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonArray readJson(String resource) {
        InputStream in = BackendServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Missing " + resource + " on the class path");
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static Properties load(String resource) {
        Properties properties = new Properties();
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Missing " + resource + " on the class path");
            }
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + ("image/png".equals(type) ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
