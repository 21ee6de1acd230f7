package talkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the vendor's delay service, part of the backend stand-in "talkserver": it serves the
 * check list that com.gartanix.delay.HostDelayChecker fetches and keeps the delay reports that the
 * checker and com.gartanix.delay.Ping post. Plain HTTP, JSON in the BackMsg envelope
 * ({"status":true,"data":...}), on 127.0.0.1:8086 (the port the delay classes' URLs name).
 * <ul>
 * <li>GET /delay/needCheck: {"status":true,"data":config}, the check config, e.g.
 * {"intervalMinute":240,"needCheck":["127.0.0.1:3478"],"mode":2,"count":4}; mode 3 (TURN checks)
 * also needs "user", "pwd", "packageInterval" and "packageSize".</li>
 * <li>POST /delay/save, POST /ipPing/save: a report, a JSON array of {"host","port","delay"} (ping
 * checks, Ping) or one object with those keys (a TURN check's result); kept with its time and
 * sender, and each host's last delay is kept per "host:port".</li>
 * <li>GET /ipPing/turns: [{"turnSite":"host:port","delay":n}], the last delay of each reported
 * host. GET /ipPing/needPing: the hosts of the check list.</li>
 * <li>Admin (for runs and tests): POST /delay/admin/config replaces the check config with the
 * body (a JSON object that must hold "intervalMinute" and a "needCheck" array); GET
 * /delay/admin/config reads it; GET /delay/admin/reports lists the reports kept, oldest first,
 * each {"path","from","time","report"}.</li>
 * </ul>
 * An answer with "status":false and a "msg" tells a body that could not be used.
 */
public final class DelayService {
    public static final int PORT = 8086;

    private final HttpServer server;
    private Map<String, Object> config = new LinkedHashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, Object> lastDelay = new LinkedHashMap<>();

    /** Starts the service on 127.0.0.1:8086. */
    public static DelayService start() throws IOException {
        return start("127.0.0.1", PORT);
    }

    public static DelayService start(String host, int port) throws IOException {
        return new DelayService(new InetSocketAddress(host, port));
    }

    private DelayService(InetSocketAddress address) throws IOException {
        config.put("intervalMinute", 240L);
        config.put("needCheck", new ArrayList<>(List.of("127.0.0.1:3478")));
        config.put("mode", 2L);
        config.put("count", 4L);
        server = HttpServer.create(address, 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        Object answer;
        try {
            String body = post ? read(exchange.getRequestBody()) : null;
            synchronized (this) {
                answer = answer(path, body, exchange.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (IllegalArgumentException e) {
            Map<String, Object> failed = new LinkedHashMap<>();
            failed.put("status", false);
            failed.put("msg", e.getMessage());
            answer = failed;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer for a request, null for an unknown path. */
    @SuppressWarnings("unchecked")
    private Object answer(String path, String body, String from) {
        switch (path) {
            case "/delay/admin/config":
                if (body != null) {
                    Object given = Json.read(body);
                    if (!(given instanceof Map) || !(((Map<?, ?>) given).get("intervalMinute") instanceof Number)
                            || !(((Map<?, ?>) given).get("needCheck") instanceof List)) {
                        throw new IllegalArgumentException("config needs intervalMinute and a needCheck list");
                    }
                    config = (Map<String, Object>) given;
                }
                return ok(config);
            case "/delay/needCheck":
                return ok(config);
            case "/delay/save":
            case "/ipPing/save":
                if (body == null) {
                    throw new IllegalArgumentException("POST a report");
                }
                Object report = Json.read(body);
                List<?> hosts = report instanceof List ? (List<?>) report : List.of(report);
                for (Object host : hosts) {
                    if (!(host instanceof Map) || ((Map<?, ?>) host).get("host") == null
                            || !(((Map<?, ?>) host).get("delay") instanceof Number)) {
                        throw new IllegalArgumentException("each report entry needs host and delay");
                    }
                }
                Map<String, Object> kept = new LinkedHashMap<>();
                kept.put("path", path);
                kept.put("from", from);
                kept.put("time", System.currentTimeMillis());
                kept.put("report", report);
                reports.add(kept);
                for (Object host : hosts) {
                    Map<?, ?> h = (Map<?, ?>) host;
                    lastDelay.put(h.get("host") + (h.get("port") == null ? "" : ":" + h.get("port")), h.get("delay"));
                }
                return ok(hosts.size());
            case "/ipPing/turns":
                List<Object> turns = new ArrayList<>();
                for (Map.Entry<String, Object> e : lastDelay.entrySet()) {
                    Map<String, Object> turn = new LinkedHashMap<>();
                    turn.put("turnSite", e.getKey());
                    turn.put("delay", e.getValue());
                    turns.add(turn);
                }
                return ok(turns);
            case "/ipPing/needPing":
                return ok(config.get("needCheck"));
            case "/delay/admin/reports":
                return ok(new ArrayList<>(reports));
            default:
                return null;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("status", true);
        msg.put("data", data);
        return msg;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** JSON text to and from Map (object), List (array), String, Long or Double, Boolean, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object read(String text) {
            Json p = new Json(text);
            Object value = p.value();
            p.space();
            if (p.i != p.s.length()) {
                throw p.error();
            }
            return value;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("not JSON at " + i);
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private boolean take(char c) {
            space();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private Object value() {
            space();
            if (i >= s.length()) {
                throw error();
            }
            char c = s.charAt(i);
            if (take('{')) {
                Map<String, Object> map = new LinkedHashMap<>();
                if (!take('}')) {
                    do {
                        space();
                        if (i >= s.length() || s.charAt(i) != '"') {
                            throw error();
                        }
                        String key = string();
                        if (!take(':')) {
                            throw error();
                        }
                        map.put(key, value());
                    } while (take(','));
                    if (!take('}')) {
                        throw error();
                    }
                }
                return map;
            }
            if (take('[')) {
                List<Object> list = new ArrayList<>();
                if (!take(']')) {
                    do {
                        list.add(value());
                    } while (take(','));
                    if (!take(']')) {
                        throw error();
                    }
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return "null".equals(word) ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            try {
                return number.matches("-?\\d{1,18}") ? (Object) Long.valueOf(number) : (Object) Double.valueOf(number);
            } catch (NumberFormatException e) {
                throw error();
            }
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (i < s.length() && s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c == '\\' && i < s.length()) {
                    char e = s.charAt(i++);
                    if (e == 'u' && i + 4 <= s.length()) {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else {
                        c = e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e;
                    }
                }
                b.append(c);
            }
            if (i >= s.length()) {
                throw error();
            }
            i++;
            return b.toString();
        }

        static String write(Object value) {
            StringBuilder b = new StringBuilder();
            write(b, value);
            return b.toString();
        }

        private static void write(StringBuilder b, Object value) {
            if (value instanceof Map) {
                b.append('{');
                String comma = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    b.append(comma);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    comma = ",";
                }
                b.append('}');
            } else if (value instanceof List) {
                b.append('[');
                String comma = "";
                for (Object item : (List<?>) value) {
                    b.append(comma);
                    write(b, item);
                    comma = ",";
                }
                b.append(']');
            } else if (value instanceof String) {
                b.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        b.append('\\').append(c);
                    } else if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
                }
                b.append('"');
            } else {
                b.append(value);
            }
        }
    }
}
