/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer), its XMPP end
 * (XmppEnd): one-to-one call signalling (J12) and the is-support-call question (J10). The media
 * flows between the two apps; the server only relays their signalling.
 *
 * op "call" {action, to, sid, version, content} (XmppManager's call sends: session-initiate,
 * session-accept, transport-add, session-terminate, open-/close-video, -mic, -speaker,
 * screen_start/stop/pause/continue): relayed unchanged to the peer as
 *   {"ev":"call","action":A,"from":<sender's full jid>,"sid":S,"version":V,"content":C}
 * to = "number@talkserver.example" (every session of the number), ".../RESOURCE" (the sessions of
 * that resource only; RESOURCE as XmppPart.RESOURCES names the login's ResourceType) or a plain
 * number. A session-initiate goes only to sessions that take calls (presence Online). When no
 * session can have it the sender gets {"ev":"call","action":"session-terminate","from":to,...,
 * "content":{"reason":R}}: R "gone" (the peer is not online), "busy" (online, but in a call or an
 * upgrade); a session-terminate itself gets no such answer.
 *
 * op "support_call" {user: J}: the native client answers xmppIsSupportCall through the observer's
 * onXmppOperatorSuccess(fullJid) / onXmppOperatorError(fullJid, content) (ViiTALKXMPPObserver names
 * their argument fullJid), so the server answers {"ev":"op_success","action":J} when J (bare: any
 * resource; full: that resource) has a session that takes calls, else
 * {"ev":"op_error","action":J,"content":"gone" | "busy"}.
 */
package talkserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Relays call signalling between sessions; answers is-support-call. */
final class XmppCalls extends XmppPart {

    /** Presence of a session that takes calls (PresenceOnline). */
    private static final int ONLINE = 0;

    XmppCalls(Store store, XmppEnd end) {
        super(store);
        this.end = end;
    }

    void onCall(XmppEnd.Session s, String action, String to, String sid, String version, String content) {
        List<XmppEnd.Session> peers = peers(s, to);
        List<XmppEnd.Session> targets = new ArrayList<>();
        for (XmppEnd.Session p : peers) {
            if (!"session-initiate".equals(action) || p.presence == ONLINE) {
                targets.add(p);
            }
        }
        if (targets.isEmpty()) {
            if (!"session-terminate".equals(action)) {
                JsonObject reason = new JsonObject();
                reason.addProperty("reason", peers.isEmpty() ? "gone" : "busy");
                s.send(call("session-terminate", to, sid, version, reason.toString()));
            }
            return;
        }
        JsonObject ev = call(action, fullJid(s), sid, version, content);
        for (XmppEnd.Session p : targets) {
            p.send(ev);
        }
    }

    void onSupportCall(XmppEnd.Session s, String jid) {
        List<XmppEnd.Session> peers = peers(s, jid);
        boolean takes = peers.stream().anyMatch(p -> p.presence == ONLINE);
        JsonObject ev = new JsonObject();
        ev.addProperty("ev", takes ? "op_success" : "op_error");
        ev.addProperty("action", jid);
        if (!takes) {
            ev.addProperty("content", peers.isEmpty() ? "gone" : "busy");
        }
        s.send(ev);
    }

    /** The live sessions a jid names, but the asking session itself. */
    private List<XmppEnd.Session> peers(XmppEnd.Session self, String jid) {
        String resource = resourceOf(jid);
        List<XmppEnd.Session> out = new ArrayList<>();
        for (XmppEnd.Session p : sessions(numberOf(jid))) {
            if (p != self && (resource.isEmpty() || resource.equals(resourceName(p.resource)))) {
                out.add(p);
            }
        }
        return out;
    }

    private static JsonObject call(String action, String from, String sid, String version, String content) {
        JsonObject ev = new JsonObject();
        ev.addProperty("ev", "call");
        ev.addProperty("action", action);
        ev.addProperty("from", from);
        ev.addProperty("sid", sid);
        ev.addProperty("version", version);
        ev.addProperty("content", content);
        return ev;
    }
}
