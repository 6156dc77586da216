package com.obmetra.compet.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's own backend server, which can't be had: a plain JDK HTTP server on
 * 127.0.0.1 that answers the endpoints the app calls (every base URL, their paths are disjoint)
 * from an in-memory store seeded from seed.json. Start: {@code main(port)} or
 * {@link #start(int)} (0 = a free port); the app is pointed at it by the system property
 * compet.api.host (see EnvSwitcher).
 */
public final class BackendServer {

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Store store;
    private static final List<Route> ROUTES = new ArrayList<>();

    private BackendServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server (0 = any free port) with a fresh store; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        store = new Store();
        if (ROUTES.isEmpty()) {
            Routes.register();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The SMS stand-in: the last code sent to a phone (the server also prints it). */
    public static String lastSmsCode(String phone) {
        return store == null ? null : store.smsCodes.get(phone);
    }

    /** The captcha stand-in: where each character of an issued captcha is drawn ({x, y} in image pixels, in order). */
    public static int[][] captchaPoints(String captchaId) {
        return store == null ? null : store.captchas.get(captchaId);
    }

    /** The user signs in on another device: new tokens, so those this client holds have expired. */
    public static synchronized void signInElsewhere(String uid) {
        store.newSession(store.user(uid));
    }

    /** The server's AES key expires: a new key and iv, so data sealed with the old pair is refused (477). */
    public static synchronized void renewAesKey() {
        store.renewAes();
    }

    static Store store() {
        return store;
    }

    /** The address the server answers on, for the links it hands out. */
    static String base() {
        return server == null ? "" : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply already complete: no envelope is added. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(Object o) {
            return new Raw(200, "application/json;charset=utf-8",
                    (o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A success whose msg says what was done, for the actions whose msg a screen shows; others answer 操作成功. */
    static final class Done {
        final String msg;
        final Object data;

        Done(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** An answer with another code than the route's success code. */
    static final class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, new JsonObject());
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final int okCode;
        final Handler handler;

        Route(String method, String path, int okCode, Handler handler) {
            this.method = method;
            this.okCode = okCode;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([a-zA-Z_]+)(\\+?)\\}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                vars.add(m.group(1));
                m.appendReplacement(sb, m.group(2).isEmpty() ? "([^/]+)" : "(.+)");
            }
            m.appendTail(sb);
            pattern = Pattern.compile("/?" + sb + "/?");
        }
    }

    /** Registers a route; {x} in the path is a path variable ({x+} spans slashes), okCode the success code of its base. */
    static void route(String method, String path, int okCode, Handler handler) {
        ROUTES.add(new Route(method, path, okCode, handler));
    }

    /** The handler registered for a method and a path without variables (for an older path that answers alike). */
    static Handler handlerOf(String method, String path) {
        for (Route route : ROUTES) {
            if (route.method.equals(method) && route.pattern.matcher(path).matches()) {
                return route.handler;
            }
        }
        throw new IllegalStateException("no route " + method + " " + path);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Raw reply;
        try {
            Req r = new Req(ex);
            reply = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Raw.json(envelope(500, String.valueOf(e), new JsonObject()));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private static Raw dispatch(Req r) throws Exception {
        for (Route route : ROUTES) {
            if (!route.method.equals(r.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            for (int i = 0; i < route.vars.size(); i++) {
                r.vars.put(route.vars.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            synchronized (BackendServer.class) {
                try {
                    Object out = route.handler.handle(r);
                    if (out instanceof Raw) {
                        return (Raw) out;
                    }
                    String msg = "操作成功";
                    if (out instanceof Done) {
                        msg = ((Done) out).msg;
                        out = ((Done) out).data;
                    }
                    return Raw.json(envelope(route.okCode, msg, out == null ? new JsonObject() : out));
                } catch (Fail f) {
                    return Raw.json(envelope(f.code, f.getMessage(), f.data));
                }
            }
        }
        return new Raw(404, "application/json;charset=utf-8",
                GSON.toJson(envelope(404, "no such endpoint: " + r.method + " " + r.path, new JsonObject()))
                        .getBytes(StandardCharsets.UTF_8));
    }

    /** Every base's envelope at once: code, msg and message, data. */
    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data
                : data instanceof String ? new com.google.gson.JsonPrimitive((String) data) : GSON.toJsonTree(data));
        return o;
    }

    // ---------------------------------------------------------------- requests

    /** One request: query, form or multipart fields, files, JSON body, path variables. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonObject json;
        byte[] raw = new byte[0];

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            parseQuery(ex.getRequestURI().getRawQuery(), query);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            raw = readAll(ex.getRequestBody());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/")) {
                parseMultipart(type, raw);
            } else if (type.contains("json") && raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                        if (en.getValue().isJsonPrimitive()) {
                            form.put(en.getKey(), en.getValue().getAsString());
                        }
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseQuery(new String(raw, StandardCharsets.UTF_8), form);
            }
        }

        /** A parameter from the form, the query or the path, or null. */
        String p(String key) {
            String v = form.get(key);
            if (v == null) {
                v = query.get(key);
            }
            if (v == null) {
                v = vars.get(key);
            }
            return v;
        }

        /** The first of the keys that is present, else def. */
        String p(String def, String... keys) {
            for (String k : keys) {
                String v = p(k);
                if (v != null && !v.isEmpty()) {
                    return v;
                }
            }
            return def;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (Exception e) {
                return def;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        private static void parseQuery(String q, Map<String, String> out) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                try {
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                    out.put(k, v);
                } catch (Exception ignored) {
                    // a malformed pair is skipped
                }
            }
        }

        private void parseMultipart(String type, byte[] body) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = type.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) {
                boundary = boundary.substring(0, semi);
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, data);
                        fileNames.put(name, fileName);
                    } else {
                        form.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String name) {
            Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
