/*
 * Serves the app's REST calls from in-memory tables on a loopback port. Each request is handled
 * the same way. read() merges the query string and the body into one parameter map. Under the
 * server's lock, the X-Access-Token header is resolved to a user and route() dispatches on the
 * path segments after api/v1. Whatever route() returns is written back in one of two ways: Raw
 * bytes go out as application/octet-stream, and anything else becomes JSON with the
 * underscore-prefixed internal keys removed.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own REST server, which no registry serves: a small in-memory HTTP server on
 * the loopback interface, written from the app's callers (RestTask, the Retrofit APIs in app.network,
 * the story and video-config clients). It stores what is posted (users and their tokens, devices,
 * dictionaries, manufacturers, speakers, reviews, preview images, favourites, projects, stories,
 * video configs) and answers every request from that store: filter, search, sort and paging,
 * changes since a date for the offline sync, counters and rates. It checks X-Access-Token where the
 * app sends it. It grants no PRO: purchases are recorded but never verified, and the info token
 * carries no signed tier. {@code new RestServer(0)} binds a free port; {@link #seed} adds records.
 */
public class RestServer {
    private static final Set<String> TEXT_KEYS = new HashSet<>(Arrays.asList("name", "nickName", "email",
            "password", "descr", "comment", "title", "textId", "uuid", "speakerUuid", "token", "deviceId",
            "deviceName", "deviceToken", "homeURL", "iconURL", "previewURL", "countryCode", "code",
            "readable", "manufName", "accessToken", "socialSource", "languageCode", "receipt", "buyToken",
            "productId", "orderId", "speakerName", "speakerManufName", "dateAdd", "dateEdit"));
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final List<String> OFFLINE = Arrays.asList("manufacturers", "speakers", "filters",
            "filters-enums", "favorites", "favorites-stat", "projects", "projects-stat");
    private static final String[] PREVIEW_FOLDERS = {"", "speakers", "speakers", "manufacturers", "manufacturers"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Every record lives only in these maps, so users, tokens, uploaded files and rows are lost
     * when the server stops; nothing is written to disk.
     */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Object> config = new LinkedHashMap<>();

    /** Binds 127.0.0.1:port (0 picks a free port) and starts serving. */
    public RestServer(int port) throws IOException {
        config.put("block", 0L);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server address, the value the app's site-URL setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Stores a record as if it were posted: "config" merges into the remote config, "users"
     * registers a user (fields as the user record, plus "password"), any other name adds a row to
     * that table (manufacturers, speakers, genres, countries, reviews, projects, stories, videos, ...).
     */
    public synchronized Map<String, Object> seed(String table, Map<String, Object> fields) {
        Map<String, Object> values = new LinkedHashMap<>();
        fields.forEach((k, v) -> values.put(k, normalize(v)));
        if (table.equals("config")) {
            config.putAll(values);
            return config;
        }
        if (table.equals("users")) {
            Map<String, Object> user = newUser(String.valueOf(values.remove("email")), String.valueOf(values.remove("password")));
            user.putAll(values);
            return user;
        }
        Map<String, Object> row = insert(table, values);
        if (table.equals("speakers")) refreshFilters(row);
        return row;
    }

    /** Signs a seeded user in as POST v1/users/auth does and returns the access token. */
    public synchronized String signIn(String email, String password) {
        for (Map<String, Object> u : table("users")) {
            if (str(u, "email").equalsIgnoreCase(email) && str(u, "_password").equals(hash(password))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, lng(u, "id"));
                return token;
            }
        }
        throw new IllegalArgumentException("No such user: " + email);
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Fail extends RuntimeException {
        final int status;
        final String field;

        Fail(int status, String message, String field) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    private static final class Req {
        String method;
        List<String> path;
        Map<String, Object> p = new LinkedHashMap<>();
        byte[] file;
        String token;
        String deviceId;
        Map<String, Object> user;
    }

    private static final class Raw {
        final byte[] data;

        Raw(byte[] data) {
            this.data = data;
        }
    }

    /**
     * A Fail becomes its own status with a message and field body, and any other RuntimeException
     * becomes a 400. Checked exceptions such as IOException are not caught here and leave the
     * exchange to the HttpServer.
     */
    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            Req r = read(ex);
            synchronized (this) {
                if (r.token != null && tokens.containsKey(r.token)) r.user = find("users", tokens.get(r.token));
                body = route(r);
            }
        } catch (Fail f) {
            status = f.status;
            body = error(f.getMessage(), f.field);
        } catch (RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e.getMessage()), "");
        }
        byte[] out;
        if (body instanceof Raw) {
            out = ((Raw) body).data;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            out = gson.toJson(visible(body)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> error(String message, String field) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("message", message);
        e.put("localizedMessage", message);
        e.put("field", field);
        return e;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = new ArrayList<>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) {
            if (!s.isEmpty()) r.path.add(URLDecoder.decode(s, "UTF-8"));
        }
        r.token = ex.getRequestHeaders().getFirst("X-Access-Token");
        r.deviceId = ex.getRequestHeaders().getFirst("X-Device-ID");
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] data = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(data, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (type.startsWith("application/json") && data.length > 0) {
            Map<?, ?> json = gson.fromJson(new String(data, StandardCharsets.UTF_8), Map.class);
            json.forEach((k, v) -> r.p.put(String.valueOf(k), normalize(v)));
        } else {
            parseForm(new String(data, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private void parseForm(String text, Map<String, Object> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
            into.put(key, value(key, URLDecoder.decode(pair.substring(eq + 1), "UTF-8")));
        }
    }

    private void parseMultipart(byte[] data, String boundary, Req r) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            if (headers.contains("filename=")) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                r.p.put(name, value(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
    }

    /** A form value: numbers become numbers, JSON lists and objects become lists and maps. */
    private Object value(String key, String s) {
        if (TEXT_KEYS.contains(key)) return s;
        if (NUMBER.matcher(s).matches()) return normalize(Double.valueOf(s));
        if (s.equals("true") || s.equals("false")) return s.equals("true") ? 1L : 0L;
        if (s.startsWith("[") || s.startsWith("{")) {
            try {
                return normalize(gson.fromJson(s, Object.class));
            } catch (JsonParseException e) {
                if (s.startsWith("[") && s.endsWith("]")) {
                    List<Object> items = new ArrayList<>();
                    for (String item : s.substring(1, s.length() - 1).split(",")) {
                        if (!item.trim().isEmpty()) items.add(value("", item.trim()));
                    }
                    return items;
                }
            }
        }
        return s;
    }

    private static Object normalize(Object v) {
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(normalize(o));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<?, ?>) v).forEach((k, o) -> out.put(String.valueOf(k), normalize(o)));
            return out;
        }
        return v;
    }

    /** Drops the internal keys (those starting with "_") from what goes out. */
    private static Object visible(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<?, ?>) v).forEach((k, o) -> {
                if (!String.valueOf(k).startsWith("_") || String.valueOf(k).isEmpty()) out.put(String.valueOf(k), visible(o));
            });
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(visible(o));
            return out;
        }
        return v;
    }

    // ---------------------------------------------------------------- store helpers

    private List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static void touch(Map<String, Object> row) {
        row.put("dateEdit", now());
        row.put("_t", System.currentTimeMillis());
    }

    private Map<String, Object> insert(String table, Map<String, Object> values) {
        Map<String, Object> row = new LinkedHashMap<>(values);
        long seq = sequences.getOrDefault(table, 0L);
        Object id = row.get("id");
        if (id instanceof Number && ((Number) id).longValue() > 0) {
            seq = Math.max(seq, ((Number) id).longValue());
        } else if (!(id instanceof String)) {
            row.put("id", ++seq);
        }
        sequences.put(table, seq);
        row.putIfAbsent("dateAdd", now());
        row.putIfAbsent("deleted", 0L);
        touch(row);
        table(table).add(row);
        return row;
    }

    private Map<String, Object> find(String table, Object id) {
        for (Map<String, Object> row : table(table)) {
            if (same(row.get("id"), id)) return row;
        }
        return null;
    }

    private Map<String, Object> live(String table, Object id) {
        Map<String, Object> row = find(table, id);
        if (row == null || num(row, "deleted") != 0) throw new Fail(404, "Not found", "id");
        return row;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static double num(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long lng(Map<String, Object> m, String key) {
        return (long) num(m, key);
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static long id(String segment) {
        try {
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            throw new Fail(404, "Not found", "id");
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> copy(Map<String, Object> row) {
        return new LinkedHashMap<>(row);
    }

    /** Sorts by "sort" (view = viewCount), "order" asc/desc, then pages by "offset" and "limit". */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, Object> p, String firstKey) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        String sort = p.containsKey("sort") ? String.valueOf(p.get("sort")) : "";
        if (sort.equals("view")) sort = "viewCount";
        String key = sort;
        Comparator<Map<String, Object>> cmp = (a, b) -> compare(a.get(key), b.get(key));
        if ("desc".equalsIgnoreCase(String.valueOf(p.get("order")))) cmp = cmp.reversed();
        if (firstKey != null) cmp = Comparator.<Map<String, Object>>comparingDouble(m -> num(m, firstKey)).thenComparing(cmp);
        if (!key.isEmpty() || firstKey != null) out.sort(cmp);
        int offset = (int) Math.max(0, num(p, "offset"));
        int limit = (int) num(p, "limit");
        int end = limit > 0 ? Math.min(out.size(), offset + limit) : out.size();
        return offset >= end ? new ArrayList<>() : new ArrayList<>(out.subList(offset, end));
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    private static List<Object> list(Object v) {
        if (v instanceof List) return new ArrayList<>((List<?>) v);
        List<Object> one = new ArrayList<>();
        if (v != null && !String.valueOf(v).isEmpty()) one.add(v);
        return one;
    }

    private static boolean containsNumber(List<Object> values, Object v) {
        for (Object o : values) if (same(o, v)) return true;
        return false;
    }

    // ---------------------------------------------------------------- routing

    private Map<String, Object> auth(Req r) {
        if (r.user == null) throw new Fail(401, "Access token is missing or invalid", "X-Access-Token");
        return r.user;
    }

    private Object route(Req r) {
        List<String> s = r.path;
        if (s.size() == 3 && s.get(0).equals("video") && s.get(2).equals("config")) return videoConfig(s.get(1));
        if (s.size() == 2 && s.get(0).equals("api") && s.get(1).equals("app")) return new LinkedHashMap<>(config);
        if (s.size() < 3 || !s.get(0).equals("api") || !s.get(1).equals("v1")) throw new Fail(404, "Not found", "");
        String m = r.method;
        List<String> rest = s.subList(3, s.size());
        switch (s.get(2)) {
            case "users": return users(r, m, rest);
            case "devices": return devices(r, m);
            case "common": return common(r, rest);
            case "manufacturers": return catalog(r, m, rest, "manufacturers");
            case "speakers": return catalog(r, m, rest, "speakers");
            case "manufacturersuggests": return suggest(r, m, rest, "manufacturersuggests");
            case "speakersuggests": return suggest(r, m, rest, "speakersuggests");
            case "reviews": return reviews(r, m, rest);
            case "previews": return m.equals("POST") ? uploadPreview(r) : download(r, rest);
            case "files": return download(r, rest.subList(Math.min(1, rest.size()), rest.size()));
            case "projects": return projects(r, m, rest);
            case "offline": return offline(r, m, rest);
            case "stories": return stories(r, m, rest);
            case "products": case "subscriptions": case "receipts": return purchase(r, s.get(2));
            default: throw new Fail(404, "Not found", "");
        }
    }

    // ---------------------------------------------------------------- users, tokens, devices

    private static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> newUser(String email, String password) {
        if (!EMAIL.matcher(email).matches()) throw new Fail(412, "E-mail is not correct", "email");
        for (Map<String, Object> u : table("users")) {
            if (str(u, "email").equalsIgnoreCase(email)) throw new Fail(409, "User already exists", "email");
        }
        if (password.length() < 4) throw new Fail(400, "Password is too short", "password");
        Map<String, Object> user = insert("users", map("email", email, "nickName", email.substring(0, email.indexOf('@')),
                "role", 1L, "permissions", new ArrayList<>(), "speakerAddCnt", 0L, "speakerEditCnt", 0L,
                "manufAddCnt", 0L, "manufEditCnt", 0L, "pointsCount", 0L, "eligiblePro", 0L, "hasDonate", 0L,
                "memberLevel", 0L));
        user.put("_password", hash(password));
        return user;
    }

    private Map<String, Object> session(Req r, Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, lng(user, "id"));
        r.user = user;
        saveDevice(r, user);
        return map("token", map("token", token), "user", user);
    }

    private Map<String, Object> saveDevice(Req r, Map<String, Object> user) {
        String deviceId = r.p.containsKey("deviceId") ? str(r.p, "deviceId") : r.deviceId;
        Map<String, Object> device = null;
        for (Map<String, Object> d : table("devices")) {
            if (str(d, "deviceId").equals(deviceId)) device = d;
        }
        if (device == null) device = insert("devices", map("deviceId", deviceId, "enableOffline", 0L));
        for (String k : new String[]{"deviceType", "deviceName", "deviceToken", "enableOffline"}) {
            if (r.p.containsKey(k)) device.put(k, r.p.get(k));
        }
        device.put("userId", user.get("id"));
        touch(device);
        return device;
    }

    private Object users(Req r, String m, List<String> rest) {
        String first = rest.isEmpty() ? "" : rest.get(0);
        if (m.equals("POST") && rest.isEmpty()) {
            // Social sign-in is refused with a 401 here, because the stub has no way to check a
            // provider's access token. Only e-mail and password accounts can be created, and
            // signIn() and POST users/auth match them against the stored SHA-256 hash.
            if (!str(r.p, "socialSource").isEmpty()) throw new Fail(401, "Social sign-in is not available", "accessToken");
            return session(r, newUser(str(r.p, "email"), str(r.p, "password")));
        }
        if (m.equals("POST") && first.equals("auth")) {
            for (Map<String, Object> u : table("users")) {
                if (str(u, "email").equalsIgnoreCase(str(r.p, "email")) && str(u, "_password").equals(hash(str(r.p, "password")))) {
                    return session(r, u);
                }
            }
            throw new Fail(404, "Wrong e-mail or password", "password");
        }
        Map<String, Object> user = auth(r);
        switch (first) {
            case "comein":
                user.put("lastComeIn", now());
                return new LinkedHashMap<>();
            case "logout":
                tokens.remove(r.token);
                return new LinkedHashMap<>();
            case "info-token":
                return map("userId", user.get("id"), "memberLevel", user.get("memberLevel"));
            case "favorites":
                return favorites(r, m, rest.size() > 1 ? rest.get(1) : "");
            default:
                Map<String, Object> target = live("users", id(first));
                if (m.equals("PUT")) {
                    if (target != user) throw new Fail(403, "Forbidden", "id");
                    if (r.p.containsKey("nickName")) target.put("nickName", r.p.get("nickName"));
                    touch(target);
                }
                return target;
        }
    }

    private Object devices(Req r, String m) {
        Map<String, Object> user = auth(r);
        return saveDevice(r, user);
    }

    // ---------------------------------------------------------------- dictionaries and config

    private Object common(Req r, List<String> rest) {
        String what = rest.isEmpty() ? "" : rest.get(0);
        switch (what) {
            case "genres":
            case "countries":
                long since = lng(r.p, "lastDate");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> row : table(what)) if (lng(row, "_t") >= since) rows.add(row);
                return map(what, rows, "serverLastDate", System.currentTimeMillis());
            case "filters":
                long manufId = lng(r.p, "manufId");
                Map<String, Object> filter = null;
                for (Map<String, Object> f : table("filters")) if (lng(f, "manufId") == manufId) filter = f;
                Map<String, Object> out = map("filter", filter == null ? new LinkedHashMap<>() : filter,
                        "diams", new ArrayList<>(), "coilsNums", new ArrayList<>(), "coilsRes", new ArrayList<>());
                String[] keys = {"diams", "coilsNums", "coilsRes"};
                for (Map<String, Object> e : table("filterEnums")) {
                    if (filter != null && same(e.get("filterId"), filter.get("id")) && num(e, "deleted") == 0) {
                        ((List<Object>) out.get(keys[(int) num(e, "type")])).add(e.get("value"));
                    }
                }
                return out;
            case "averagesdv":
                double sum = 0;
                int count = 0;
                for (Map<String, Object> sp : table("speakers")) {
                    if (num(sp, "deleted") == 0 && num(sp, "diam") == num(r.p, "diam") && num(sp, "sdv") > 0) {
                        sum += num(sp, "sdv");
                        count++;
                    }
                }
                return map("averageSDV", count == 0 ? 0L : normalize(sum / count));
            case "server-time":
                return map("serverTime", System.currentTimeMillis());
            default:
                throw new Fail(404, "Not found", "");
        }
    }

    /** Keeps one filter row per manufacturer (and manufacturer 0 for all) with its enum rows. */
    private void refreshFilters(Map<String, Object> speaker) {
        for (long manufId : new long[]{0, lng(speaker, "manufId")}) {
            List<Map<String, Object>> speakers = new ArrayList<>();
            for (Map<String, Object> sp : table("speakers")) {
                if (num(sp, "deleted") == 0 && (manufId == 0 || lng(sp, "manufId") == manufId)) speakers.add(sp);
            }
            Map<String, Object> filter = null;
            for (Map<String, Object> f : table("filters")) if (lng(f, "manufId") == manufId) filter = f;
            if (filter == null) filter = insert("filters", map("manufId", manufId));
            String[][] ranges = {{"fs", "fsMin", "fsMax"}, {"vas", "vasMin", "vasMax"}, {"qts", "qtsMin", "qtsMax"},
                    {"powerPeak", "maxPowerMin", "maxPowerMax"}, {"powerRMS", "rmsPowerMin", "rmsPowerMax"}};
            for (String[] range : ranges) {
                double min = Double.MAX_VALUE, max = 0;
                for (Map<String, Object> sp : speakers) {
                    min = Math.min(min, num(sp, range[0]));
                    max = Math.max(max, num(sp, range[0]));
                }
                filter.put(range[1], normalize(speakers.isEmpty() ? 0 : min));
                filter.put(range[2], normalize(max));
            }
            touch(filter);
            String[] enumKeys = {"diam", "coilsNum", "coilRe"};
            for (int type = 0; type < enumKeys.length; type++) {
                Set<Object> values = new HashSet<>();
                for (Map<String, Object> sp : speakers) if (sp.get(enumKeys[type]) != null) values.add(normalize(num(sp, enumKeys[type])));
                for (Map<String, Object> e : table("filterEnums")) {
                    if (same(e.get("filterId"), filter.get("id")) && num(e, "type") == type) {
                        boolean keep = values.remove(e.get("value"));
                        if (keep == (num(e, "deleted") != 0)) {
                            e.put("deleted", keep ? 0L : 1L);
                            touch(e);
                        }
                    }
                }
                for (Object v : values) insert("filterEnums", map("filterId", filter.get("id"), "type", (long) type, "value", v));
            }
        }
    }

    private Object videoConfig(String id) {
        Map<String, Object> video = find("videos", id);
        if (video == null) throw new Fail(404, "Video not found", "id");
        // The video config holds only the stored "files" list under request.files.progressive. If
        // a seeded video has no "files" value, that list is empty.
        return map("video", map("id", video.get("id")), "request", map("files", map("progressive", list(video.get("files")))));
    }

    // ---------------------------------------------------------------- manufacturers and speakers

    private boolean inFavor(Req r, long type, Object entityId) {
        if (r.user == null) return false;
        for (Map<String, Object> f : table("favorites")) {
            if (same(f.get("userId"), r.user.get("id")) && num(f, "deleted") == 0 && num(f, "entityType") == type && same(f.get("entityId"), entityId)) return true;
        }
        return false;
    }

    private Map<String, Object> manufacturer(Req r, Map<String, Object> row) {
        Map<String, Object> out = copy(row);
        long count = 0;
        for (Map<String, Object> sp : table("speakers")) if (num(sp, "deleted") == 0 && same(sp.get("manufId"), row.get("id"))) count++;
        out.put("speakersCount", count);
        out.put("inFavor", inFavor(r, 0, row.get("id")) ? 1L : 0L);
        return out;
    }

    private Map<String, Object> speaker(Req r, Map<String, Object> row) {
        Map<String, Object> out = copy(row);
        Map<String, Object> manuf = find("manufacturers", row.get("manufId"));
        out.put("manufName", manuf == null ? "" : manuf.get("name"));
        out.put("inFavor", inFavor(r, 1, row.get("id")) ? 1L : 0L);
        double sum = 0;
        int count = 0;
        long mine = 0;
        for (Map<String, Object> rv : table("reviews")) {
            if (same(rv.get("speakerId"), row.get("id")) && num(rv, "rating") > 0) {
                sum += num(rv, "rating");
                count++;
                if (r.user != null && same(rv.get("userId"), r.user.get("id"))) mine = lng(rv, "rating");
            }
        }
        out.put("rating", count == 0 ? 0L : normalize(sum / count));
        out.put("userRating", mine);
        return out;
    }

    private static boolean inRange(Map<String, Object> row, String key, Map<String, Object> p, String min, String max) {
        double v = num(row, key);
        return (!p.containsKey(min) || v >= num(p, min)) && (!p.containsKey(max) || v <= num(p, max));
    }

    private static boolean titled(Map<String, Object> row, Map<String, Object> p) {
        return !p.containsKey("title") || str(row, "name").toLowerCase(Locale.ROOT).contains(str(p, "title").toLowerCase(Locale.ROOT));
    }

    private Object catalog(Req r, String m, List<String> rest, String table) {
        boolean speakers = table.equals("speakers");
        java.util.function.Function<Map<String, Object>, Map<String, Object>> view =
                row -> speakers ? speaker(r, row) : manufacturer(r, row);
        if (!rest.isEmpty() && rest.get(0).equals("choose")) {
            Map<String, Object> row = live(table, id(rest.get(1)));
            row.put("chooseCount", lng(row, "chooseCount") + 1);
            return new LinkedHashMap<>();
        }
        if (!rest.isEmpty() && rest.get(0).equals("find-volume")) return findVolume(r);
        if (m.equals("POST") || m.equals("PUT")) {
            Map<String, Object> user = auth(r);
            long entityId = rest.isEmpty() ? 0 : id(rest.get(0));
            long manufId = speakers ? lng(r.p, "manufId") : entityId;
            if (!mayEdit(user, speakers, entityId, manufId)) throw new Fail(403, "No permission", "id");
            Map<String, Object> row = save(table, rest, r.p, user, speakers ? "speaker" : "manuf");
            if (speakers) refreshFilters(row);
            return view.apply(row);
        }
        if (!rest.isEmpty() && !rest.get(0).equals("short")) {
            Map<String, Object> row = live(table, id(rest.get(0)));
            if (num(r.p, "updateViews") != 0) row.put("viewCount", lng(row, "viewCount") + 1);
            return view.apply(row);
        }
        Map<String, Object> p = r.p;
        Predicate<Map<String, Object>> matching = matching(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (num(row, "deleted") != 0 || !titled(row, p)) continue;
            if (speakers) {
                if ((!p.containsKey("manufId") || same(row.get("manufId"), p.get("manufId"))) && matching.test(row)) rows.add(view.apply(row));
            } else if (rest.isEmpty() && p.keySet().stream().anyMatch(SPEAKER_FILTERS::contains)) {
                // a speaker filter keeps the makers that have matching speakers, counted as such
                long count = table("speakers").stream().filter(sp -> num(sp, "deleted") == 0 && same(sp.get("manufId"), row.get("id")) && matching.test(sp)).count();
                if (count > 0) {
                    Map<String, Object> out = view.apply(row);
                    out.put("speakersCount", count);
                    rows.add(out);
                }
            } else {
                rows.add(view.apply(row));
            }
        }
        return page(rows, p, speakers && num(p, "groupByDiam") == 1 ? "diam" : null);
    }

    private static final Set<String> SPEAKER_FILTERS = new HashSet<>(Arrays.asList("diams", "coilsNums", "coilsRes",
            "fsMin", "fsMax", "vasMin", "vasMax", "qtsMin", "qtsMax", "maxPowerMin", "maxPowerMax", "rmsPowerMin", "rmsPowerMax"));

    /** The speaker filter the app sends (SpeakerFilter.toMap): diameters, coils and parameter ranges. */
    private static Predicate<Map<String, Object>> matching(Map<String, Object> p) {
        List<Object> diams = list(p.get("diams")), coils = list(p.get("coilsNums")), res = list(p.get("coilsRes"));
        return row -> (diams.isEmpty() || containsNumber(diams, row.get("diam")))
                && (coils.isEmpty() || containsNumber(coils, row.get("coilsNum")))
                && (res.isEmpty() || containsNumber(res, row.get("coilRe")))
                && inRange(row, "fs", p, "fsMin", "fsMax") && inRange(row, "vas", p, "vasMin", "vasMax")
                && inRange(row, "qts", p, "qtsMin", "qtsMax") && inRange(row, "powerPeak", p, "maxPowerMin", "maxPowerMax")
                && inRange(row, "powerRMS", p, "rmsPowerMin", "rmsPowerMax");
    }

    /** As the app decides it: moderators and admins, a maker permission (0 = any maker), an exact speaker permission. */
    private boolean mayEdit(Map<String, Object> user, boolean speaker, long speakerId, long manufId) {
        if (num(user, "role") == 2 || num(user, "role") == 100) return true;
        for (Object o : list(user.get("permissions"))) {
            Map<String, Object> perm = (Map<String, Object>) o;
            if (num(perm, "entityType") == 3 && (lng(perm, "entityId") == 0 || lng(perm, "entityId") == manufId)) return true;
            if (speaker && num(perm, "entityType") == 1 && lng(perm, "entityId") == speakerId) return true;
        }
        return false;
    }

    /** POST creates, PUT /{id} updates; counts the user's additions and edits. */
    private Map<String, Object> save(String table, List<String> rest, Map<String, Object> p, Map<String, Object> user, String counter) {
        Map<String, Object> values = copy(p);
        values.remove("id");
        Map<String, Object> row;
        if (rest.isEmpty()) {
            values.put("userAdd", user.get("id"));
            row = insert(table, values);
            user.put(counter + "AddCnt", lng(user, counter + "AddCnt") + 1);
        } else {
            row = live(table, id(rest.get(0)));
            row.putAll(values);
            row.put("userEdit", user.get("id"));
            row.put("version", lng(row, "version") + 1);
            touch(row);
            user.put(counter + "EditCnt", lng(user, counter + "EditCnt") + 1);
        }
        return row;
    }

    private Object suggest(Req r, String m, List<String> rest, String table) {
        Map<String, Object> user = auth(r);
        if (m.equals("GET")) return rest.isEmpty() ? table(table) : live(table, id(rest.get(0)));
        Map<String, Object> row = save(table, rest, r.p, user, table.startsWith("speaker") ? "speaker" : "manuf");
        row.putIfAbsent("state", 0L);
        return row;
    }

    /**
     * Speakers whose stored box ranges (boxOut vb0..vbu0, and for a band-pass rear chamber
     * vb1..vbu1, fb0..fbu0) hold the asked volume (vb0), the asked rear volume (vb1) and the asked
     * tuning (fb0) where they are sent, with the manufacturer, production status, power, cut-out,
     * depth, diameter and favourites conditions the app sends. The results show vb0, vb1 and fb0
     * as the driver's box (front or only chamber, rear chamber, tuning).
     */
    private Object findVolume(Req r) {
        Map<String, Object> p = r.p;
        List<Object> manufs = list(p.get("manufs")), statuses = list(p.get("prodStatuses"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> sp : table("speakers")) {
            Object boxOut = sp.get("boxOut");
            Map<String, Object> box = boxOut instanceof Map ? (Map<String, Object>) boxOut : new LinkedHashMap<>();
            boolean ok = num(sp, "deleted") == 0 && box.size() > 0
                    && (manufs.isEmpty() || containsNumber(manufs, sp.get("manufId")))
                    && (statuses.isEmpty() || containsNumber(statuses, sp.get("manufStatus")))
                    && (num(p, "diam") == 0 || num(sp, "diam") == num(p, "diam"))
                    && inRange(sp, "powerRMS", p, "powerMin", "powerMax")
                    && (num(p, "cutOutMax") == 0 || inRange(sp, "cutOut", p, "cutOutMin", "cutOutMax"))
                    && (!p.containsKey("depth") || num(sp, "depth") <= num(p, "depth"))
                    && (num(p, "fromFavorites") == 0 || inFavor(r, 1, sp.get("id")))
                    && (num(p, "vb0") == 0 || (num(box, "vb0") <= num(p, "vb0") && num(p, "vb0") <= num(box, "vbu0")))
                    && (num(p, "vb1") == 0 || (num(box, "vb1") <= num(p, "vb1") && num(p, "vb1") <= num(box, "vbu1")))
                    && (num(p, "fb0") == 0 || (num(box, "fb0") <= num(p, "fb0") && num(p, "fb0") <= num(box, "fbu0")));
            if (ok) rows.add(speaker(r, sp));
        }
        return page(rows, p, null);
    }

    // ---------------------------------------------------------------- reviews and previews

    private Object reviews(Req r, String m, List<String> rest) {
        if (m.equals("GET")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rv : table("reviews")) {
                if (same(rv.get("speakerId"), r.p.get("speakerId")) && (!r.p.containsKey("userId") || same(rv.get("userId"), r.p.get("userId")))
                        && (r.p.containsKey("userId") || num(rv, "onlyRating") == 0)) {
                    Map<String, Object> out = copy(rv);
                    Map<String, Object> author = find("users", rv.get("userId"));
                    out.put("userName", author == null ? "" : author.get("nickName"));
                    rows.add(out);
                }
            }
            r.p.putIfAbsent("sort", "dateAdd");
            r.p.putIfAbsent("order", "desc");
            return page(rows, r.p, null);
        }
        Map<String, Object> user = auth(r);
        if (!rest.isEmpty() && rest.get(0).equals("quality")) {
            Map<String, Object> rv = live("reviews", id(rest.get(1)));
            String key = num(r.p, "rate") > 0 ? "reviewPos" : "reviewNeg";
            rv.put(key, lng(rv, key) + 1);
            return rv;
        }
        if (m.equals("PUT")) {
            Map<String, Object> rv = live("reviews", id(rest.get(0)));
            if (!same(rv.get("userId"), user.get("id"))) throw new Fail(403, "Forbidden", "id");
            rv.putAll(r.p);
            rv.put("onlyRating", 0L);
            touch(rv);
            return rv;
        }
        live("speakers", r.p.get("speakerId"));
        Map<String, Object> rv = null;
        for (Map<String, Object> old : table("reviews")) {
            if (same(old.get("speakerId"), r.p.get("speakerId")) && same(old.get("userId"), user.get("id"))) rv = old;
        }
        Map<String, Object> values = copy(r.p);
        values.remove("id");
        values.put("userId", user.get("id"));
        if (rv == null) {
            rv = insert("reviews", values);
            user.put("pointsCount", lng(user, "pointsCount") + 1);
        } else {
            if (num(values, "onlyRating") == 1 && num(rv, "onlyRating") == 0) values.remove("onlyRating");
            rv.putAll(values);
            touch(rv);
        }
        return rv;
    }

    private Object uploadPreview(Req r) {
        auth(r);
        int type = (int) num(r.p, "entityType");
        if (r.file == null || type < 1 || type >= PREVIEW_FOLDERS.length) throw new Fail(400, "File or entity type is missing", "file");
        String folder = PREVIEW_FOLDERS[type];
        String name = UUID.randomUUID().toString().replace("-", "") + ".png";
        files.put(folder + "/" + name, r.file);
        String[] tables = {"", "speakers", "speakersuggests", "manufacturers", "manufacturersuggests"};
        Map<String, Object> row = find(tables[type], r.p.get("entityId"));
        if (row != null) {
            row.put(type <= 2 ? "previewURL" : "iconURL", folder + "/" + name);
            touch(row);
        }
        return map("name", name, "url", folder + "/" + name);
    }

    private Object download(Req r, List<String> rest) {
        byte[] data = rest.size() == 2 ? files.get(rest.get(0) + "/" + rest.get(1)) : null;
        if (data == null) throw new Fail(404, "File not found", "name");
        int w = (int) num(r.p, "width"), h = (int) num(r.p, "height");
        return new Raw(w > 0 && h > 0 ? scale(data, w, h) : data);
    }

    // ---------------------------------------------------------------- favourites

    private Object favorites(Req r, String m, String sub) {
        Map<String, Object> user = auth(r);
        long type = lng(r.p, "entityType");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : table("favorites")) {
            if (same(f.get("userId"), user.get("id")) && num(f, "deleted") == 0) mine.add(f);
        }
        switch (m) {
            case "POST":
                live(type == 0 ? "manufacturers" : "speakers", r.p.get("entityId"));
                for (Map<String, Object> f : mine) {
                    if (num(f, "entityType") == type && same(f.get("entityId"), r.p.get("entityId"))) return f;
                }
                return insert("favorites", map("userId", user.get("id"), "entityType", type, "entityId", r.p.get("entityId"),
                        "version", 1L, "uuid", UUID.randomUUID().toString()));
            case "DELETE":
                Map<String, Object> gone = null;
                for (Map<String, Object> f : mine) {
                    if (num(f, "entityType") == type && (sub.equals("poplast") || same(f.get("entityId"), r.p.get("entityId")))) gone = f;
                }
                if (gone == null) throw new Fail(404, "Favorite not found", "entityId");
                gone.put("deleted", 1L);
                gone.put("version", lng(gone, "version") + 1);
                touch(gone);
                return gone;
            default:
                List<Map<String, Object>> manufs = new ArrayList<>(), speakers = new ArrayList<>();
                for (Map<String, Object> f : mine) {
                    boolean speaker = num(f, "entityType") == 1;
                    Map<String, Object> row = find(speaker ? "speakers" : "manufacturers", f.get("entityId"));
                    if (row != null && num(row, "deleted") == 0) {
                        (speaker ? speakers : manufs).add(map("id", f.get("id"), "entity", speaker ? speaker(r, row) : manufacturer(r, row)));
                    }
                }
                return map("manufacturers", manufs, "speakers", speakers);
        }
    }

    // ---------------------------------------------------------------- projects

    /** The online form of a project: the stored row plus its passive radiator, stat and author. */
    private Map<String, Object> project(Map<String, Object> row, boolean userInfo) {
        Map<String, Object> out = copy(row);
        out.put("passive", map("passiveId", row.get("passiveId"), "fp", row.get("fp"), "vap", row.get("vap"), "qmp", row.get("qmp"),
                "pd", row.get("pd"), "cutOut", row.get("passiveCutOut"), "depth", row.get("passiveDepth"), "pdv", row.get("passiveDv")));
        out.put("stat", stat(row));
        if (userInfo) {
            Map<String, Object> u = find("users", row.get("userId"));
            if (u != null) out.put("userInfo", map("id", u.get("id"), "avatar", u.get("avatar"), "nickName", u.get("nickName"), "pointsCount", u.get("pointsCount")));
        }
        return out;
    }

    private static Map<String, Object> stat(Map<String, Object> row) {
        return map("projectId", row.get("id"), "posRates", lng(row, "posRates"), "negRates", lng(row, "negRates"),
                "viewCount", lng(row, "viewCount"), "chooseCount", lng(row, "chooseCount"), "dateEdit", row.get("dateEdit"));
    }

    private Map<String, Object> ownProject(Req r, String id) {
        Map<String, Object> row = live("projects", id(id));
        if (!same(row.get("userId"), auth(r).get("id"))) throw new Fail(403, "Forbidden", "id");
        return row;
    }

    private Object projects(Req r, String m, List<String> rest) {
        String first = rest.isEmpty() ? "" : rest.get(0);
        if (m.equals("GET") && rest.isEmpty()) {
            // Without "my" (ProjectRepository.queryVideos names only sort and page) it is the user's own list.
            boolean my = !r.p.containsKey("my") || num(r.p, "my") == 1;
            Object userId = my ? auth(r).get("id") : null;
            boolean expand = String.valueOf(r.p.get("expand")).contains("userInfo");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : table("projects")) {
                if (num(row, "deleted") == 0 && (!my || same(row.get("userId"), userId))
                        && (!r.p.containsKey("shared") || num(row, "shared") == num(r.p, "shared"))
                        && (my || num(row, "shared") != 0 || (r.user != null && same(row.get("userId"), r.user.get("id"))))
                        && (!r.p.containsKey("speakerId") || same(row.get("speakerId"), r.p.get("speakerId")))) {
                    rows.add(project(row, expand));
                }
            }
            return page(rows, r.p, null);
        }
        if (m.equals("GET")) {
            Map<String, Object> row = live("projects", id(first));
            if (num(row, "shared") == 0 && (r.user == null || !same(row.get("userId"), r.user.get("id")))) throw new Fail(403, "Forbidden", "id");
            Map<String, Object> out = map("project", project(row, true), "graphs", list(row.get("graphs")));
            Map<String, Object> sp = find("speakers", row.get("speakerId"));
            if (sp != null && lng(row, "speakerId") > 0) out.put("speaker", speaker(r, sp));
            return out;
        }
        Map<String, Object> user = auth(r);
        switch (first) {
            case "":
                Map<String, Object> values = copy(r.p);
                values.remove("id");
                values.put("userId", user.get("id"));
                values.putIfAbsent("uuid", UUID.randomUUID().toString());
                values.put("version", 1L);
                Map<String, Object> row = insert("projects", values);
                return map("id", row.get("id"), "uuid", row.get("uuid"));
            case "rates":
                Map<String, Object> rated = live("projects", r.p.get("projectId"));
                String key = num(r.p, "rate") > 0 ? "posRates" : "negRates";
                rated.put(key, lng(rated, key) + 1);
                touch(rated);
                return map("stat", stat(rated));
            case "choose":
            case "view":
                Map<String, Object> counted = live("projects", id(rest.get(1)));
                String counter = first.equals("choose") ? "chooseCount" : "viewCount";
                counted.put(counter, lng(counted, counter) + 1);
                return map("stat", stat(counted));
            case "share":
                Map<String, Object> shared = ownProject(r, rest.get(1));
                shared.put("shared", r.p.get("shared"));
                shared.put("descr", r.p.get("descr"));
                touch(shared);
                return project(shared, false);
            default:
                Map<String, Object> own = ownProject(r, first);
                if (m.equals("DELETE")) {
                    own.put("deleted", 1L);
                } else {
                    Map<String, Object> changes = copy(r.p);
                    changes.remove("id");
                    changes.remove("userId");
                    own.putAll(changes);
                }
                own.put("version", lng(own, "version") + 1);
                touch(own);
                return map("id", own.get("id"), "uuid", own.get("uuid"));
        }
    }

    // ---------------------------------------------------------------- offline sync

    private Object offline(Req r, String m, List<String> rest) {
        String what = String.join("/", rest);
        long since = lng(r.p, "lastDate");
        if (what.equals("whats-new")) {
            List<String> changed = new ArrayList<>();
            for (String name : OFFLINE) if (!changedRows(r, name, since).isEmpty()) changed.add(name);
            return changed;
        }
        Map<String, Object> user = what.startsWith("favorites") || what.startsWith("projects") ? auth(r) : null;
        if (m.equals("POST")) return what.equals("favorites") ? postFavorite(user, r.p) : postProject(user, r.p);
        if (rest.size() == 2 && rest.get(0).equals("projects") && !rest.get(1).equals("stat")) return ownProject(r, rest.get(1));
        String name = what.replace("speakers/", "").replace("/stat", "-stat");
        if (!OFFLINE.contains(name)) throw new Fail(404, "Not found", "");
        boolean resync = num(r.p, "resync") == 1;
        return page(changedRows(r, name, resync ? 0 : since), map("sort", "id", "offset", r.p.get("offset"), "limit", r.p.get("limit")), null);
    }

    private List<Map<String, Object>> changedRows(Req r, String name, long since) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Object userId = r.user == null ? null : r.user.get("id");
        switch (name) {
            case "favorites-stat":
                for (Map<String, Object> f : table("favorites")) {
                    Map<String, Object> entity = find(num(f, "entityType") == 1 ? "speakers" : "manufacturers", f.get("entityId"));
                    if (same(f.get("userId"), userId) && entity != null && Math.max(lng(f, "_t"), lng(entity, "_t")) >= since) {
                        rows.add(map("id", f.get("id"), "favoriteId", f.get("id"), "viewCount", lng(entity, "viewCount"), "dateEdit", entity.get("dateEdit")));
                    }
                }
                return rows;
            case "projects-stat":
                for (Map<String, Object> p : table("projects")) {
                    if (same(p.get("userId"), userId) && lng(p, "_t") >= since) rows.add(stat(p));
                }
                return rows;
            default:
                String table = name.equals("filters-enums") ? "filterEnums" : name;
                boolean own = name.equals("favorites") || name.equals("projects");
                for (Map<String, Object> row : table(table)) {
                    if ((!own || same(row.get("userId"), userId)) && lng(row, "_t") >= since) rows.add(row);
                }
                return rows;
        }
    }

    private Object postFavorite(Map<String, Object> user, Map<String, Object> p) {
        Map<String, Object> row = null;
        for (Map<String, Object> f : table("favorites")) {
            if (same(f.get("userId"), user.get("id")) && (lng(p, "id") > 0 ? same(f.get("id"), p.get("id"))
                    : num(f, "entityType") == num(p, "entityType") && same(f.get("entityId"), p.get("entityId")))) row = f;
        }
        if (row == null) {
            Map<String, Object> values = copy(p);
            values.remove("id");
            values.put("userId", user.get("id"));
            values.put("version", 1L);
            return insert("favorites", values);
        }
        row.put("deleted", p.getOrDefault("deleted", 0L));
        row.put("version", lng(row, "version") + 1);
        touch(row);
        return row;
    }

    /** Creates a project (new id or createNew=1) or updates one: a stale version is a 409 unless forceUpdate=1. */
    private Object postProject(Map<String, Object> user, Map<String, Object> p) {
        Map<String, Object> values = copy(p);
        boolean create = lng(p, "id") <= 0 || num(p, "createNew") == 1;
        boolean force = num(p, "forceUpdate") == 1;
        values.remove("createNew");
        values.remove("forceUpdate");
        values.remove("id");
        values.put("userId", user.get("id"));
        if (create) {
            values.putIfAbsent("uuid", UUID.randomUUID().toString());
            values.put("version", 1L);
            return insert("projects", values);
        }
        Map<String, Object> row = find("projects", p.get("id"));
        if (row == null || !same(row.get("userId"), user.get("id"))) throw new Fail(404, "Project not found", "id");
        if (!force && lng(p, "version") != lng(row, "version")) throw new Fail(409, "Project was changed on another device", "version");
        row.putAll(values);
        row.put("version", lng(row, "version") + 1);
        touch(row);
        return row;
    }

    // ---------------------------------------------------------------- stories and purchases

    private Object stories(Req r, String m, List<String> rest) {
        if (rest.isEmpty()) {
            List<String> asked = Arrays.asList(str(r.p, "tags").split(","));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> story : table("stories")) {
                Set<String> codes = new HashSet<>();
                for (Object tag : list(story.get("tags"))) codes.add(tag instanceof Map ? str((Map<String, Object>) tag, "code") : String.valueOf(tag));
                if (num(story, "deleted") == 0 && codes.containsAll(asked)) rows.add(story);
            }
            r.p.put("sort", "order");
            return page(rows, r.p, null);
        }
        if (rest.get(0).equals("rates")) {
            Map<String, Object> story = live("stories", r.p.get("storyId"));
            String key = num(r.p, "rate") > 0 ? "ratePos" : "rateNeg";
            story.put(key, lng(story, key) + 1);
            return map("ratePos", lng(story, "ratePos"), "rateNeg", lng(story, "rateNeg"));
        }
        if (rest.get(0).equals("view")) {
            Map<String, Object> story = live("stories", rest.get(1));
            story.put("viewCount", lng(story, "viewCount") + 1);
            return map("viewCount", story.get("viewCount"));
        }
        return live("stories", rest.get(0));
    }

    /** Records the purchase; with no store to verify it against, it is never granted. */
    private Object purchase(Req r, String kind) {
        Map<String, Object> user = auth(r);
        Map<String, Object> values = copy(r.p);
        values.put("kind", kind);
        values.put("userId", user.get("id"));
        values.put("verified", 0L);
        insert("purchases", values);
        // The purchase row is stored with verified = 0 before the 412 is thrown, so every request
        // to products, subscriptions or receipts adds a row and then fails. No user field is
        // changed, and the user keeps memberLevel and eligiblePro as they were.
        throw new Fail(412, "The payment could not be verified", "buyToken");
    }

    /** The image scaled to fit width x height, as PNG; data that is no image goes out as it came. */
    private static byte[] scale(byte[] data, int width, int height) {
        try {
            java.awt.image.BufferedImage src = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data));
            if (src == null) return data;
            double k = Math.min((double) width / src.getWidth(), (double) height / src.getHeight());
            int w = Math.max(1, (int) Math.round(src.getWidth() * k)), h = Math.max(1, (int) Math.round(src.getHeight() * k));
            java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = out.createGraphics();
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(out, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            return data;
        }
    }
}
