/*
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
 * /delay/admin/reports lists the reports kept, oldest first, each {"path","from","time","report"}.</li>
 * </ul>
 * An answer with "status":false and a "msg" tells a body that could not be used.
 */
package talkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class DelayService {
    public static final int PORT = 8086;

    private final HttpServer server;
    private JsonObject config = JsonParser.parseString(
            "{\"intervalMinute\":240,\"needCheck\":[\"127.0.0.1:3478\"],\"mode\":2,\"count\":4}").getAsJsonObject();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final Map<String, Object> lastDelay = new LinkedHashMap<>();

    /** Starts the service on 127.0.0.1:8086. */
    public static DelayService start() throws IOException {
        return new DelayService();
    }

    private DelayService() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = "POST".equals(exchange.getRequestMethod());
        Object answer;
        try {
            String body = post ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : null;
            synchronized (this) {
                answer = answer(path, body, exchange.getRemoteAddress().getAddress().getHostAddress());
            }
        } catch (IllegalArgumentException | JsonParseException e) {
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
        Web.send(exchange, 200, answer);
    }

    /** The answer for a request, null for an unknown path. */
    private Object answer(String path, String body, String from) {
        switch (path) {
            case "/delay/admin/config":
                if (body == null) {
                    return null;
                }
                JsonElement given = JsonParser.parseString(body);
                if (!given.isJsonObject() || !number(given.getAsJsonObject().get("intervalMinute"))
                        || !(given.getAsJsonObject().get("needCheck") instanceof JsonArray)) {
                    throw new IllegalArgumentException("config needs intervalMinute and a needCheck list");
                }
                config = given.getAsJsonObject();
                return ok(config);
            case "/delay/needCheck":
                return ok(config);
            case "/delay/save":
            case "/ipPing/save":
                if (body == null) {
                    throw new IllegalArgumentException("POST a report");
                }
                JsonElement report = JsonParser.parseString(body);
                List<JsonElement> hosts = report.isJsonArray() ? report.getAsJsonArray().asList() : List.of(report);
                for (JsonElement host : hosts) {
                    if (!host.isJsonObject() || !(host.getAsJsonObject().get("host") instanceof JsonPrimitive)
                            || !number(host.getAsJsonObject().get("delay"))) {
                        throw new IllegalArgumentException("each report entry needs host and delay");
                    }
                }
                Map<String, Object> kept = new LinkedHashMap<>();
                kept.put("path", path);
                kept.put("from", from);
                kept.put("time", System.currentTimeMillis());
                kept.put("report", report);
                reports.add(kept);
                for (JsonElement host : hosts) {
                    JsonObject h = host.getAsJsonObject();
                    lastDelay.put(h.get("host").getAsString()
                            + (h.get("port") instanceof JsonPrimitive ? ":" + h.get("port").getAsString() : ""), h.get("delay"));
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

    private static boolean number(JsonElement e) {
        return e instanceof JsonPrimitive && e.getAsJsonPrimitive().isNumber();
    }
}
