package com.gartanix.xmpp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A second account's XMPP client for the examples and tests: the native library and XmppManager
 * are one per process, so another device's end is this plain client of the backend stand-in's line
 * protocol (stubs/talvotostub/XmppWire.java's top comment) on 127.0.0.1:5222.
 */
public final class LinePeer implements AutoCloseable {

    private final Socket socket;
    private final Writer out;
    private final BlockingQueue<JsonObject> lines = new LinkedBlockingQueue<>();

    /** Logs number in with its plain password and the resource ordinal; throws unless the answer is Open. */
    public LinePeer(String number, String password, int resource) throws IOException, InterruptedException {
        socket = new Socket("127.0.0.1", 5222);
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(JsonParser.parseString(line).getAsJsonObject());
                }
            } catch (IOException e) {
                // closed
            }
        }, "LinePeer-" + number);
        reader.setDaemon(true);
        reader.start();
        send("login", "user", number, "password", password, "resource", String.valueOf(resource), "version", "8.0");
        JsonObject login = next("login", null);
        if (login.get("state").getAsInt() != 3) {
            throw new IOException("login refused: " + login);
        }
    }

    /** Sends {"op":op, name: value...}; "resource" and "state" go as numbers. */
    public void send(String op, String... pairs) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("op", op);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i].equals("resource") || pairs[i].equals("state")) {
                o.addProperty(pairs[i], Integer.parseInt(pairs[i + 1]));
            } else {
                o.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        synchronized (out) {
            out.write(o + "\n");
            out.flush();
        }
    }

    /** The next line whose ev matches the pattern (and of this action, unless null), skipping others; throws after 10 s. */
    public JsonObject next(String ev, String action) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        for (JsonObject o; (o = lines.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (o.get("ev").getAsString().matches(ev) && (action == null || action.equals(o.get("action").getAsString()))) {
                return o;
            }
        }
        throw new AssertionError("no " + ev + " " + action + " within 10 s");
    }

    /** The content of the next such line as an object. */
    public JsonObject content(String ev, String action) throws InterruptedException {
        return next(ev, action).getAsJsonObject("content");
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
