// Stand-in for the app's own config and analytics server, which can't be had: it answers the
// app's POSTs to /api/bklist, /api/config, /api/keys, /api/submit and /api/upload on 127.0.0.1
// from an operator's JSON file (read again on every request), keeps the submit/upload bodies
// (GET /api/submits, /api/uploads, or submits()/uploads() in-process, with each upload's page
// header in pages(), and the config requests in configs()), and can fail the next N requests to a
// path ("fail": {"/api/config": N}).
// It also stands in for the IP portrait service, which can't be had either: GET /ip/portrait
// answers in that service's shape (code, message, traceId, error, data) with the address the
// request came from and the city that the file's "ipCity" maps it to (none mapped: no city).
// JDK only.
//   java stubs/server/com/tornetor/wuyezhu/server/ConfigServer.java [port=8866] [config-file=stubs/server/config.json]
package com.tornetor.wuyezhu.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class ConfigServer {

    public static void main(String[] args) {
        // With port 0 the system picks a free port, and server.port() below prints the one
        // actually bound.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        Path config = Path.of(args.length > 1 ? args[1] : "stubs/server/config.json");
        ConfigServer server = new ConfigServer(port, config);
        server.start();
        System.out.println("ConfigServer on http://127.0.0.1:" + server.port() + "/ (config " + config + ")");
    }

    private final HttpServer http;
    private final Path configFile;
    /**
     * The handler adds to these lists while submits(), uploads() and the others copy them from
     * other threads, so copy-on-write lists keep those reads consistent.
     */
    private final List<String> submits = new CopyOnWriteArrayList<>();
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    private final List<String> pages = new CopyOnWriteArrayList<>();
    private final List<String> configs = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> requests = new ConcurrentHashMap<>();
    /**
     * These two plain maps are touched only inside the synchronized shouldFail.
     */
    private final Map<String, Integer> failSeen = new HashMap<>();  // path -> the file's N last seen
    private final Map<String, Integer> failLeft = new HashMap<>();  // path -> failures still to give

    /** Binds 127.0.0.1:port (0 = any free port); serves once started. */
    public ConfigServer(int port, Path configFile) {
        this.configFile = configFile;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // One context on "/" takes every path; handle dispatches on it and answers 404 for any
        // path it does not know.
        http.createContext("/", this::handle);
    }

    public void start() { http.start(); }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** Raw bodies POSTed to /api/submit, in arrival order. */
    public List<String> submits() { return List.copyOf(submits); }

    /** Raw bodies POSTed to /api/upload, in arrival order. */
    public List<String> uploads() { return List.copyOf(uploads); }

    /** The "page" header of each upload, in the order of uploads(). */
    public List<String> pages() { return List.copyOf(pages); }

    /** Raw bodies POSTed to /api/config, in arrival order. */
    public List<String> configs() { return List.copyOf(configs); }

    /** Requests received for this path, failed ones included. */
    public int requests(String path) { return requests.getOrDefault(path, 0); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Counted before the config is read, so requests answered 500 still count.
        requests.merge(path, 1, Integer::sum);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> file;
        try {
            // Read again on every request, so edits to the file apply without a restart. A file
            // that fails to parse fails every path with 500.
            file = readConfig();
        } catch (RuntimeException | IOException e) {
            reply(ex, 500, "config file " + configFile + ": " + e.getMessage(), Map.of());
            return;
        }
        // Checked before dispatch, so a failed submit, upload or config request stores nothing.
        // /ip/portrait fails in its own reply shape.
        if (shouldFail(path, file.get("fail"))) {
            if (path.equals("/ip/portrait")) ipReply(ex, 500, "fail", null);
            else reply(ex, 500, "fail", Map.of());
            return;
        }
        switch (path) {
            case "/api/bklist": reply(ex, 200, "success", orEmpty(file.get("lists"))); break;
            case "/api/keys": reply(ex, 200, "success", orEmpty(file.get("keys"))); break;
            case "/ip/portrait": {
                String ip = ex.getRemoteAddress().getAddress().getHostAddress();
                Object cities = file.get("ipCity");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("ip", ip);
                data.put("city", cities instanceof Map ? ((Map<?, ?>) cities).get(ip) : null);
                ipReply(ex, 200, "success", data);
                break;
            }
            case "/api/config": {
                configs.add(body);
                // A "config_encrypted" string is sent as it is. Otherwise the "config" object is
                // written as JSON and Base64-encoded; a missing "config" writes {} and sends
                // "e30=".
                Object verbatim = file.get("config_encrypted");
                String data = verbatim instanceof String ? (String) verbatim : Base64.getEncoder()
                        .encodeToString(Json.write(orEmpty(file.get("config"))).getBytes(StandardCharsets.UTF_8));
                reply(ex, 200, "success", Map.of("encrypted_data", data));
                break;
            }
            case "/api/submit": submits.add(body); reply(ex, 200, "success", Map.of()); break;
            case "/api/upload":
                // A missing header is stored as the string "null", so pages() stays index-aligned
                // with uploads().
                pages.add(String.valueOf(ex.getRequestHeaders().getFirst("page")));
                uploads.add(body);
                reply(ex, 200, "success", Map.of()); break;
            case "/api/submits": reply(ex, 200, "success", parsedAll(submits)); break;
            case "/api/uploads": reply(ex, 200, "success", parsedAll(uploads)); break;
            default: reply(ex, 404, "not found", Map.of());
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> readConfig() throws IOException {
        // No file gives an empty map: empty lists and keys, and no failures.
        if (!Files.exists(configFile)) return Map.of();
        Object v = Json.parse(Files.readString(configFile, StandardCharsets.UTF_8));
        if (!(v instanceof Map)) throw new IllegalArgumentException("not a JSON object");
        return (Map<String, Object>) v;
    }

    /** The file's count for a path starts (or restarts, when it changes) the path's failures. */
    private synchronized boolean shouldFail(String path, Object fail) {
        // Only a number turns failures on for a path. Anything else, or no entry, clears that
        // path's state.
        Object n = fail instanceof Map ? ((Map<?, ?>) fail).get(path) : null;
        if (!(n instanceof BigDecimal)) {
            failSeen.remove(path);
            failLeft.remove(path);
            return false;
        }
        // intValue truncates, so 2.7 means 2. Zero or a negative count never fails.
        int count = ((BigDecimal) n).intValue();
        // put returns the count seen last time, or null the first time, so the failures restart
        // only when the file's N changes. With {"/api/config": 2}, two requests fail and later
        // ones succeed until N is changed or removed and set again.
        if (!Integer.valueOf(count).equals(failSeen.put(path, count))) failLeft.put(path, count);
        int left = failLeft.get(path);
        if (left <= 0) return false;
        failLeft.put(path, left - 1);
        return true;
    }

    /**
     * A JSON null in the file also becomes {}, because get returns null for it too.
     */
    private static Object orEmpty(Object v) { return v == null ? Map.of() : v; }

    /** Stored bodies parsed back as JSON (a body that is not JSON stays a string). */
    private static List<Object> parsedAll(List<String> bodies) {
        List<Object> out = new ArrayList<>();
        for (String b : bodies) {
            try {
                out.add(Json.parse(b));
            } catch (IllegalArgumentException e) {
                out.add(b);
            }
        }
        return out;
    }

    private static void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        // The envelope's code repeats the HTTP status. It is a BigDecimal so that Json.write emits
        // it as a number.
        envelope.put("code", new BigDecimal(code));
        envelope.put("msg", msg);
        envelope.put("data", data);
        send(ex, code, envelope);
    }

    /** A reply in the IP portrait service's shape. */
    private static void ipReply(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", new BigDecimal(code));
        body.put("message", message);
        body.put("traceId", UUID.randomUUID().toString());
        // error is null on success and repeats the message otherwise.
        body.put("error", code == 200 ? null : message);
        body.put("data", data);
        send(ex, code, body);
    }

    private static void send(HttpExchange ex, int code, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is never 0, because the body is at least "{}". HttpServer would take 0 as a
        // chunked reply.
        ex.sendResponseHeaders(code, bytes.length);
        // Closing the response body ends the exchange.
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Just enough JSON: objects (LinkedHashMap), arrays (List), String, BigDecimal, Boolean, null. */
    static final class Json {
        /**
         * This follows JSON's number grammar. "01" stops after "0" and fails as trailing text;
         * "+1" and ".5" are rejected.
         */
        private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            // Text left over after the value is an error. Empty text fails earlier with
            // "unexpected end".
            if (p.i < text.length()) throw p.error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (!eat('}')) {
                    do {
                        ws();
                        String k = string();
                        if (!eat(':')) throw error("':' expected");
                        // With a duplicate key the later value wins, but it keeps the key's first
                        // position.
                        m.put(k, value());
                    } while (eat(','));
                    if (!eat('}')) throw error("',' or '}' expected");
                }
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (!eat(']')) {
                    do l.add(value()); while (eat(','));
                    if (!eat(']')) throw error("',' or ']' expected");
                }
                return l;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            Matcher m = NUMBER.matcher(s).region(i, s.length());
            if (!m.lookingAt()) throw error("value expected");
            i = m.end();
            // BigDecimal keeps the digits exactly. "1e2" becomes 1E+2 and is written back as
            // "1E+2", which is still valid JSON.
            return new BigDecimal(m.group());
        }

        private String string() {
            if (i >= s.length() || s.charAt(i) != '"') throw error("string expected");
            StringBuilder b = new StringBuilder();
            for (i++; ; i++) {
                if (i >= s.length()) throw error("unterminated string");
                char c = s.charAt(i);
                if (c == '"') { i++; return b.toString(); }
                // JSON forbids raw control characters inside strings.
                if (c < 0x20) throw error("control character in string");
                if (c != '\\') { b.append(c); continue; }
                if (++i >= s.length()) throw error("unterminated string");
                char e = s.charAt(i);
                switch (e) {
                    case '"': case '\\': case '/': b.append(e); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'n': b.append('\n'); break;
                    case 'r': b.append('\r'); break;
                    case 't': b.append('\t'); break;
                    case 'u':
                        // Four hex digits must follow the 'u'. Each escape yields one char, so a
                        // surrogate pair comes from two escapes in a row.
                        if (i + 5 > s.length()) throw error("bad \\u escape");
                        try { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); }
                        catch (NumberFormatException x) { throw error("bad \\u escape"); }
                        // This lands on the last hex digit; the loop's i++ steps past it.
                        i += 4;
                        break;
                    default: throw error("bad escape");
                }
            }
        }

        private boolean eat(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        /**
         * Only JSON's four whitespace characters are skipped.
         */
        private void ws() {
            while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++;
        }

        private IllegalArgumentException error(String what) {
            // The position is a char index into the text.
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof String) {
                quote((String) v, b);
            } else if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    // Keys of any type are written via String.valueOf.
                    quote(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else {
                // append writes null as "null" and Booleans as true or false.
                b.append(v);  // null, Boolean, BigDecimal
            }
        }

        private static void quote(String str, StringBuilder b) {
            b.append('"');
            for (char c : str.toCharArray()) {
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
