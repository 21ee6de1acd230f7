/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer): the plumbing its HTTP
 * front ends share (HttpApi, AdminApi): routing by method, host name and path, reading parameters
 * (JSON object, form or query), and the reply envelope {code, status, msg, data} the app's
 * BResponse reads.
 */
package talkserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Routing, parameters and replies of the stand-in's HTTP ends. */
public final class Web {

    /** Nulls are written out, so "data": null is there as the app's envelope has it. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Web() {
    }

    /** One request: its exchange, path groups, parameters and body. */
    public static final class Request {
        public final HttpExchange exchange;
        public final List<String> groups;
        public final String body;
        private Map<String, String> params;

        Request(HttpExchange exchange, List<String> groups, String body) {
            this.exchange = exchange;
            this.groups = groups;
            this.body = body;
        }

        public String group(int i) {
            return groups.get(i - 1);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as a JSON object, or an empty one. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /**
         * Query parameters, then the body's: the top-level string, number and boolean members of a
         * JSON object, or the fields of a form.
         */
        public Map<String, String> params() {
            if (params == null) {
                params = new LinkedHashMap<>();
                form(exchange.getRequestURI().getRawQuery(), params);
                String b = body.trim();
                if (b.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : json().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                } else {
                    form(b, params);
                }
            }
            return params;
        }

        public String param(String name) {
            return params().get(name);
        }
    }

    /** Answers a request with a JSON value (sent with HTTP 200) or throws Store.Refused. */
    public interface Handler {
        Object handle(Request r) throws IOException;
    }

    /** Routes by method, host name and path; a path matches as a whole, doubled slashes count once. */
    public static final class Router implements HttpHandler {
        private record Route(String method, List<String> hosts, Pattern path, Handler handler) {
        }

        private final List<Route> routes = new ArrayList<>();
        private final BooleanSupplier down;

        /** down: while true, requests outside /admin/ are closed unanswered (a backend that is down). */
        public Router(BooleanSupplier down) {
            this.down = down;
        }

        /**
         * Adds a route. hosts: the host names it answers (a request by IP address or "localhost"
         * reaches any), or none for all; path: a regular expression, groups are the arguments.
         */
        public Router on(String method, String path, Handler h, String... hosts) {
            routes.add(new Route(method, Arrays.asList(hosts), Pattern.compile(path), h));
            return this;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = path(ex);
                if (path.length() > 1 && path.endsWith("/")) {
                    path = path.substring(0, path.length() - 1);
                }
                String host = host(ex);
                if (down.getAsBoolean() && !path.startsWith("/admin/")) {
                    return;
                }
                for (Route r : routes) {
                    Matcher m = r.path().matcher(path);
                    if (!m.matches() || !r.method().equals(ex.getRequestMethod())) {
                        continue;
                    }
                    if (!r.hosts().isEmpty() && !r.hosts().contains(host) && !anyHost(host)) {
                        continue;
                    }
                    List<String> groups = new ArrayList<>();
                    for (int i = 1; i <= m.groupCount(); i++) {
                        groups.add(m.group(i));
                    }
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    Object reply;
                    try {
                        reply = r.handler().handle(new Request(ex, groups, body));
                    } catch (Store.Refused e) {
                        reply = envelope(e.code, false, e.getMessage(), null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        reply = envelope(500, false, "服务器错误: " + e, null); // server error
                    }
                    send(ex, 200, reply);
                    return;
                }
                send(ex, 404, envelope(404, false, "no such api: " + ex.getRequestMethod() + " " + host + path, null));
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            } finally {
                ex.close();
            }
        }
    }

    /** The reply envelope of the app's BResponse. */
    public static JsonObject envelope(int code, boolean status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** A success: code 200, status true, msg "success". */
    public static JsonObject ok(Object data) {
        return envelope(200, true, "success", data);
    }

    /**
     * The path of the request target as sent, doubled slashes counted once. (URI.getPath would
     * take "//restapi/..." for an authority.)
     */
    static String path(HttpExchange ex) {
        String t = ex.getRequestURI().toString();
        if (t.matches("(?i)https?://.*")) {
            int slash = t.indexOf('/', t.indexOf("//") + 2);
            t = slash < 0 ? "/" : t.substring(slash);
        }
        int q = t.indexOf('?');
        if (q >= 0) {
            t = t.substring(0, q);
        }
        return URLDecoder.decode(t.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
    }

    /** The host name of the request, without port, lower case; "" when not given. */
    public static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        if (h == null) {
            return "";
        }
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) {
            h = h.substring(0, colon);
        }
        return h.toLowerCase();
    }

    private static boolean anyHost(String host) {
        return host.isEmpty() || host.equals("localhost") || host.matches("[0-9.]+|\\[.*\\]");
    }

    static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] b = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
