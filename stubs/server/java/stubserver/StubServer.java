// Stand-in for the app's server: HTTP on 127.0.0.1, the API under /sc/api and /gz/api (one data set), files under
// /{sc|gz}/files, H5 pages under /{sc|gz}/h5. Data comes from stubs/server/data.json and stays in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    static final File DIR = new File(System.getProperty("stubserver.dir", "stubs/server"));
    static final Map<String, Handler> API = new HashMap<>();
    static final Map<String, List<JsonObject>> LOGS = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** "@-3 09:00:00" in data.json = three days ago at 09:00 ("@0" = today 00:00:00). */
    private static final Pattern RELATIVE = Pattern.compile("@([+-]?\\d+)(?: (\\d\\d:\\d\\d:\\d\\d))?");
    private static final Pattern FILE_REF = Pattern.compile("/files/([\\w.-]+)");
    private static Map<String, List<JsonObject>> db = new HashMap<>();
    private static File files;
    private static HttpServer server;
    private static int uploads;

    interface Handler {
        Object on(Req r);
    }

    /** A refusal: answered with stateType 1 and the message as stateValue. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8626;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port + "/sc and /gz");
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized HttpServer start(int port) throws IOException {
        if (server != null) return server;
        System.setProperty("java.awt.headless", "true");
        reset();
        Api.register();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StubServer::serve);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        return server = s;
    }

    /** Reloads data.json (and its files) and forgets the logs. */
    public static synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), UTF_8);
        if (files == null) files = Files.createTempDirectory("stubserver").toFile();
        Matcher m = FILE_REF.matcher(text);
        while (m.find()) Files.write(new File(files, m.group(1)).toPath(), sample(m.group(1)));
        db = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : dates(e.getValue()).getAsJsonArray()) rows.add(row.getAsJsonObject());
            db.put(e.getKey(), rows);
        }
        for (String t : new String[]{"users", "persons"})
            for (JsonObject o : table(t))
                if (!o.has("photo")) o.addProperty("photo", avatar((s(o, "id") + s(o, "managepersonid")).hashCode()));
        LOGS.clear();
    }

    /** What the app sent to a log endpoint (UPLOAD_EXCEPTION_LOG, UPLOAD_LOGIN_LOG) or a sent verify code. */
    public static synchronized List<JsonObject> logs(String name) {
        return new ArrayList<>(LOGS.getOrDefault(name, Collections.emptyList()));
    }

    /** The live rows of one table of data.json (users, persons, leaves, placechanges, helpplans, ...). */
    public static synchronized List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static void serve(HttpExchange x) throws IOException {
        try {
            String[] seg = x.getRequestURI().getPath().split("/", 4);
            String name = seg.length < 4 ? "" : new File(seg[3]).getName();
            File file = seg.length < 4 ? null : seg[2].equals("h5") ? new File(DIR, "h5/" + name) : new File(files, name);
            if (seg.length < 4 || !seg[1].matches("sc|gz")) {
                send(x, 404, "text/plain", new byte[0]);
            } else if (seg[2].equals("api") && API.containsKey(name)) {
                String host = x.getRequestHeaders().getFirst("Host");
                send(x, 200, "application/json;charset=utf-8", answer(x, name, "http://" + host + "/" + seg[1]));
            } else if (seg[2].matches("files|h5") && file.isFile()) {
                send(x, 200, type(name), Files.readAllBytes(file.toPath()));
            } else {
                send(x, 404, "text/plain", new byte[0]);
            }
        } finally {
            x.close();
        }
    }

    private static synchronized byte[] answer(HttpExchange x, String name, String base) throws IOException {
        JsonObject e = new JsonObject();
        try {
            Object v = API.get(name).on(new Req(x, base));
            JsonElement tree = v instanceof List ? new JsonArray() : (JsonElement) v;
            if (v instanceof List) for (Object o : (List<?>) v) tree.getAsJsonArray().add((JsonElement) o);
            e.addProperty("stateType", 0);
            e.addProperty("stateValue", GSON.toJson(tree));
        } catch (RuntimeException ex) {
            if (!(ex instanceof Refused)) ex.printStackTrace();
            e.addProperty("stateType", 1);
            e.addProperty("stateValue", String.valueOf(ex.getMessage()));
            e.addProperty("stateMsg", String.valueOf(ex.getMessage()));
        }
        return GSON.toJson(e).getBytes(UTF_8);
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return ext.equals("html") ? "text/html;charset=utf-8" : ext.equals("png") ? "image/png"
                : ext.matches("jpe?g") ? "image/jpeg" : ext.equals("wav") ? "audio/wav"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** One request: form fields (url-encoded or multipart text parts) and the saved paths of uploaded files. */
    static final class Req {
        final String base;
        private final Map<String, String> p = new HashMap<>();
        private final Map<String, List<String>> f = new HashMap<>();

        Req(HttpExchange x, String base) throws IOException {
            this.base = base;
            byte[] body = readAll(x.getRequestBody());
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            form(x.getRequestURI().getRawQuery());
            if (type.startsWith("multipart/")) {
                multipart(body, "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                form(new String(body, UTF_8));
            }
        }

        private void form(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                String name = h < 0 ? null : attr(part.substring(0, h), "name");
                if (name == null) continue;
                byte[] data = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
                String file = attr(part.substring(0, h), "filename");
                if (file == null) p.put(name, new String(data, UTF_8));
                else f.computeIfAbsent(name, k -> new ArrayList<>()).add(save(file, data));
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw new Refused("缺少参数 " + k);
            return v;
        }

        /** The form field "parameter" as a JSON object (the app sends its beans this way). */
        JsonObject json() {
            try {
                return JsonParser.parseString(need("parameter")).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Refused("parameter 不是 JSON 对象");
            }
        }

        List<String> files(String k) {
            return f.getOrDefault(k, Collections.emptyList());
        }

        /** Page "page" (from 1) of PAGE_SIZE rows; all rows when the request has no page. */
        List<JsonObject> page(List<JsonObject> rows) {
            if (get("page").isEmpty()) return rows;
            int from = Math.min(rows.size(), (Math.max(1, Integer.parseInt(get("page"))) - 1) * PAGE_SIZE);
            return rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
        }
    }

    // ---- table helpers used by Api ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try {
            return Integer.parseInt(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first non-empty value among the keys. */
    static String pick(JsonObject o, String... keys) {
        for (String k : keys) if (!s(o, k).isEmpty()) return s(o, k);
        return "";
    }

    static String req(JsonObject o, String k) {
        if (s(o, k).isEmpty()) throw new Refused("缺少字段 " + k);
        return s(o, k);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static List<JsonObject> where(String t, Predicate<JsonObject> f) {
        return table(t).stream().filter(f).collect(Collectors.toList());
    }

    static Predicate<JsonObject> eq(String k, String v) {
        return o -> s(o, k).equals(v);
    }

    static JsonObject find(String t, String k, String v) {
        for (JsonObject o : table(t)) if (s(o, k).equals(v)) return o;
        return null;
    }

    static JsonObject need(String t, String k, String v) {
        JsonObject o = find(t, k, v);
        if (o == null) throw new Refused("没有 " + t + " " + k + "=" + v);
        return o;
    }

    /** Adds a row with the next free numeric id. */
    static JsonObject insert(String t, JsonObject o) {
        o.addProperty("id", table(t).stream().mapToInt(x -> n(x, "id")).max().orElse(0) + 1);
        table(t).add(o);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonArray strings(List<String> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    /** Sorts newest first by a time (or other text) field. */
    static List<JsonObject> desc(List<JsonObject> l, String k) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, k)).reversed());
        return l;
    }

    static void log(String name, JsonObject o) {
        LOGS.computeIfAbsent(name, k -> new ArrayList<>()).add(o);
    }

    /** Upper-case hex MD5, as the app's MD5Util sends passwords. */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves an uploaded file; returns its server-relative path ("/files/..."). */
    static String save(String name, byte[] data) {
        String stored = "u" + (++uploads) + "_" + name.replaceAll("[^\\w.-]", "_");
        try {
            Files.write(new File(files, stored).toPath(), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "/files/" + stored;
    }

    // ---- data loading and generated files ----

    private static JsonElement dates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(dates(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), dates(x.getValue()));
            return o;
        }
        Matcher m = e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? RELATIVE.matcher(e.getAsString()) : null;
        if (m == null || !m.matches()) return e;
        return new JsonPrimitive(LocalDate.now().plusDays(Long.parseLong(m.group(1))) + " " + (m.group(2) == null ? "00:00:00" : m.group(2)));
    }

    private static byte[] sample(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (ext.matches("png|jpe?g")) return picture(name.hashCode(), 160, 120, ext.equals("png") ? "png" : "jpg");
        if (ext.equals("wav")) return wav();
        return ("stand-in file " + name).getBytes(UTF_8);
    }

    private static byte[] picture(int seed, int w, int h, String format) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(seed & 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(~seed & 0xFFFFFF));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String avatar(int seed) {
        return Base64.getEncoder().encodeToString(picture(seed, 16, 16, "png"));
    }

    /** Half a second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] wav() {
        int n = 4000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(ISO_8859_1)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(i * 2 * Math.PI * 440 / 8000)));
        return b.array();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) != -1; ) out.write(buf, 0, r);
        return out.toByteArray();
    }
}
