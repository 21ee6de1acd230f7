/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer): what the XMPP end's
 * handlers of issue J10 - J15 share (XmppCalls, XmppContacts, XmppRooms, XmppNotices): the end they
 * send through, the Store, the full jid of a session and the lines' JSON.
 */
package talkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** A handler of the XMPP end: sends through the end, reads the Store. */
abstract class XmppPart {

    /** The names of the app's ResourceType ordinals (0 WindowsPc ... 8 Brand), as jid resources and member sources. */
    static final String[] RESOURCES = {"PC", "STB", "TV", "PHONE", "IOS", "MAC", "WEB", "MiniP", "BRAND"};

    final Store store;
    /** The end sending to the sessions; null while no XMPP end runs (then nothing is pushed). */
    volatile XmppEnd end;

    XmppPart(Store store) {
        this.store = store;
    }

    /** The live sessions of a number (none without an end). */
    List<XmppEnd.Session> sessions(String number) {
        XmppEnd e = end;
        return e == null ? new ArrayList<>() : e.sessions(number);
    }

    void sendTo(String number, JsonObject ev) {
        for (XmppEnd.Session s : sessions(number)) {
            s.send(ev);
        }
    }

    /** "number@talkserver.example/RESOURCE": the jid a session is known by. */
    static String fullJid(XmppEnd.Session s) {
        return s.number + "@" + Store.DOMAIN + "/" + resourceName(s.resource);
    }

    static String resourceName(int resource) {
        return resource >= 0 && resource < RESOURCES.length ? RESOURCES[resource] : String.valueOf(resource);
    }

    /** The number of a jid ("n@domain/res", "n@domain" or "n"). */
    static String numberOf(String jid) {
        int at = jid.indexOf('@');
        int slash = jid.indexOf('/');
        return at >= 0 ? jid.substring(0, at) : slash >= 0 ? jid.substring(0, slash) : jid;
    }

    /** The resource of a full jid, or "" for a bare one. */
    static String resourceOf(String jid) {
        int slash = jid.indexOf('/');
        return slash < 0 ? "" : jid.substring(slash + 1);
    }

    /** The common reply fields (the app's ResponseBody). */
    static JsonObject body(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("return_code", ok);
        o.addProperty("result_code", ok ? "0" : "1");
        o.addProperty("msg", msg);
        return o;
    }

    /** The content of a line as an object; an empty object when it is none. */
    static JsonObject parse(String content) {
        try {
            JsonElement e = JsonParser.parseString(content == null ? "" : content);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static boolean flag(JsonObject o, String name) {
        String t = text(o, name);
        return "true".equals(t) || "1".equals(t);
    }

    static void opError(XmppEnd.Session s, String action, String why) {
        JsonObject ev = new JsonObject();
        ev.addProperty("ev", "op_error");
        ev.addProperty("action", action);
        ev.addProperty("content", why);
        s.send(ev);
    }
}
