/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer), its XMPP end
 * (XmppEnd): conference (SRS) rooms and their members (J13). The vendor's conference server also
 * commands media servers; those are not rebuilt: a plain stand-in answers the negotiation from the
 * offer and the room's state (below), and no media flows. Rooms live while they have members.
 *
 * op "conf" {action, roomId, number, content}; roomId is the client's XmppManager.roomId ("-1"
 * before a join answer). Replies and notices are {"ev":"conf","action":A,"roomId":R,"content":C}.
 *   act_join_srs_room {roomId, password, isCloseMic, isCloseVideo, ...}
 *       joins the room of that id; an empty or unknown id makes a new room whose host is the
 *       joiner (a booking's roomId gives the booking's subject and passwords). The joiner gets
 *       answer_join_srs_room (roomId argument = the room's id) {idType, joinIdx, isCloseMic,
 *       myself_info, roomInfo {room_status, participants_exist, invitees}, rCreateTime}, or
 *       return_code false (wrong password, join lock) and no room; the other members get
 *       msg_room_srs_status {chg_reason "join", actType "join_srs_room", participants_join}. An
 *       invited number's other sessions get msg_invite_srs_acceptByOther {accept_jid}; a session of
 *       the same number that was in the room gets msg_join_srs_grabByOther {grab_jid} and is out.
 *   act_join_room {roomId, password, ...}   the same join, answered msg_room_status {chg_reason
 *                                 "join", room_status {roomId, host, participants, ...},
 *                                 participants_join [the joiner]} (a refusal: return_code false)
 *   act_join_srs_room_reconnect   answer_join_srs_room_reconnect (the member's session is this one)
 *   act_leave_srs_room            the member leaves: the others get msg_room_srs_status
 *                                 {chg_reason "leave", actType "leave_srs_room", participants_leave};
 *                                 a lost or logged-out session leaves as well
 *   act_get_srs_rooms             answer_get_srs_rooms {rooms}: the rooms the number is in, made or
 *                                 is invited to
 *   act_invite_srs_room {invitees:[{number, idType}]}
 *                                 each invitee's sessions get cmd_invite_srs_room {roomId, roomName,
 *                                 roomMode, inviter, isP2P, participants_exist, invitees}; the inviter
 *                                 gets answer_invite_srs_room {invitees:[{number, return_code,
 *                                 result_code}]} (false: not online), the other members
 *                                 msg_invite_srs_room {invitees, inviteesIdTypes}
 *   act_invite_srs_refuse         ends the number's invitation (of roomId, else its latest): the
 *                                 inviter gets msg_invite_srs_refuse {roomId, number}, the number's
 *                                 other sessions msg_invite_srs_refuseByOther {refuse_jid}
 *   room controls (host or cohost): act_enable/disenable_srs_hostAccessLock / joinLock / mic /
 *       psLock, act_preside_srs_set {nick}, act_cohost_srs_set/cancel and act_presenter_srs_set/
 *       cancel {vnum: number}, act_chat_srs_permission {vnum: permission}: the room's state changes
 *       and the other members get msg_room_srs_status {room_status, participants_chg, actType
 *       room_chg_srs_* / user_srs_chg}; act_close_srs_room: they get msg_warn_srs_roomclose and
 *       the room ends; cmd_leave_srs_room / cmd_open/close_srs_video/mic/speaker {toNumber}: the
 *       member's session gets the same action (cmd_leave_srs_room also takes it out of the room)
 *   own state: act_open/close_srs_mic / video / speaker, act_pause/continue_srs_screen,
 *       act_chg_srs_stType {stType}, act_report_srs_vnum {vnum}, act_share_screen_srs_join
 *       {stType} (also answered answer_share_screen_srs_join {number, roomName}): the other
 *       members get msg_room_srs_status {actType user_srs_chg, participants_chg}
 *       act_srs_play: the member plays (isPlay, pullStreamIp/Port in its record);
 *       act_report_vStream_srs_Property {vStreamProperty: a JSON list text}: kept on the member, the
 *       notice's actType is vStream_Property_srs_chg
 *   act_srs_chat {toNumber, msg}  msg_room_srs_status {actType act_srs_chat, participants_chg [the
 *                                 sender's record with say, isPrivateChat]} to the other members, or
 *                                 to toNumber alone
 *   the media server (stand-in): each member's stream is at 127.0.0.1:40000+joinIdx
 *       session-initiate {peerNumber, sdp}   answer_srs_sdp, then session-initiate {peerNumber (a
 *                                 member's, default the sender's), sdp: the offer turned into an
 *                                 answer (own o= line, setup passive, sendonly -> recvonly)}
 *       transport-add {sdpMid, sdpMLineIndex, ...}   answer_srs_candidate, then transport-add with
 *                                 one host candidate of that stream
 *       act_req_srs_pg {remoteVideo: [numbers]}      answer_req_srs_pg {remoteVideo: [{number,
 *                                 return_code, pullStreamIp, pullStreamPort}]} of those that publish
 *   act_srs_disconn {cliNo}       answer_srs_disconn {cliNo} (the client's keep-alive)
 * A room action from a number that is in no room (or a control from one that is not host or
 * cohost) gets op_error "not in room" ("not host").
 */
package talkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

/** Conference rooms and their members. */
final class XmppRooms extends XmppPart {

    private static final class Member {
        final String number;
        XmppEnd.Session session;
        final String nickName;
        final String avatarID;
        final String joinTime;
        final int joinIdx;
        final String idType;
        String stType = "normal";
        String vnum = "";
        boolean closeMic;
        boolean closeVideo;
        boolean closeSpeaker;
        boolean screenPausing;
        boolean play;
        JsonArray streams;

        Member(XmppEnd.Session session, Store.Account a, int joinIdx, String idType) {
            this.number = session.number;
            this.session = session;
            this.nickName = a == null ? "" : a.nickName();
            this.avatarID = a == null ? "" : a.avatarID();
            this.joinTime = now();
            this.joinIdx = joinIdx;
            this.idType = idType;
        }
    }

    private static final class Room {
        final String roomId;
        final String roomName;
        final String creator;
        final String creatorUsername;
        final String password;
        final String hostPassword;
        final String createTime = now();
        String host;
        final List<String> cohost = new ArrayList<>();
        String presenter = "";
        boolean closeMic;
        boolean hostAccessLock;
        boolean joinLock;
        boolean psLock;
        String chatPermission = "free";
        int version = 1;
        int joins;
        final Map<String, Member> members = new LinkedHashMap<>();
        /** invitee number -> its idType; inviters by invitee. */
        final Map<String, String> invitees = new LinkedHashMap<>();
        final Map<String, String> inviters = new LinkedHashMap<>();

        Room(String roomId, String roomName, String creator, String creatorUsername, String password, String hostPassword) {
            this.roomId = roomId;
            this.roomName = roomName;
            this.creator = creator;
            this.creatorUsername = creatorUsername;
            this.password = password;
            this.hostPassword = hostPassword;
            this.host = creator;
        }

        boolean leads(String number) {
            return number.equals(host) || cohost.contains(number);
        }
    }

    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** The media server's stand-in: each member's stream is at MEDIA_IP:streamPort (no media flows). */
    private static final String MEDIA_IP = "127.0.0.1";

    private static int streamPort(Member m) {
        return 40000 + m.joinIdx;
    }

    XmppRooms(Store store, XmppEnd end) {
        super(store);
        this.end = end;
    }

    /** Handles a conf action; false when it is none of the rooms' (the end then answers unsupported). */
    synchronized boolean onConf(XmppEnd.Session s, String action, String roomId, String content) {
        JsonObject c = parse(content);
        switch (action) {
            case "act_get_srs_rooms":
                getRooms(s, roomId);
                return true;
            case "act_join_srs_room", "act_join_room":
                join(s, c, "act_join_room".equals(action));
                return true;
            case "act_invite_srs_refuse":
                refuse(s, roomId);
                return true;
            default:
                break;
        }
        if (!action.matches("(act|cmd)_.*|session-initiate|transport-add")) {
            return false;
        }
        Room r = roomOf(s, roomId);
        Member me = r == null ? null : r.members.get(s.number);
        switch (action) {
            case "act_join_srs_room_reconnect":
                if (me != null) {
                    me.session = s;
                }
                s.send(XmppEnd.conf("answer_join_srs_room_reconnect", roomId, body(me != null, me != null ? "" : "not in room")));
                return true;
            case "act_srs_disconn": {
                JsonObject a = body(me != null, me != null ? "" : "not in room");
                a.addProperty("cliNo", text(c, "cliNo"));
                s.send(XmppEnd.conf("answer_srs_disconn", roomId, a));
                return true;
            }
            default:
                break;
        }
        if (!known(action)) {
            return false;
        }
        if (me == null) {
            opError(s, action, "not in room");
            return true;
        }
        if (action.startsWith("cmd_") || action.matches("act_(enable|disenable)_srs_.*|act_(preside|cohost|presenter|close|chat)_srs_.*")) {
            if (!r.leads(s.number)) {
                opError(s, action, "not host");
                return true;
            }
        }
        if (action.startsWith("cmd_")) {
            command(r, action, text(c, "toNumber"));
        } else if ("act_leave_srs_room".equals(action)) {
            leave(r, me, "leave");
        } else if ("act_invite_srs_room".equals(action)) {
            invite(s, r, c);
        } else if ("act_close_srs_room".equals(action)) {
            rooms.remove(r.roomId);
            for (Member m : r.members.values()) {
                if (m != me) {
                    m.session.send(XmppEnd.conf("msg_warn_srs_roomclose", r.roomId, body(true, "")));
                }
            }
        } else if (action.startsWith("act_enable_srs_") || action.startsWith("act_disenable_srs_")
                || "act_chat_srs_permission".equals(action)) {
            setting(r, me, action, text(c, "vnum"));
        } else if (action.matches("session-initiate|transport-add|act_req_srs_pg|act_srs_chat")) {
            media(s, r, me, action, c);
        } else if (action.matches("act_(preside|cohost|presenter)_srs_.*")) {
            role(r, me, action, "act_preside_srs_set".equals(action) ? text(c, "nick") : text(c, "vnum"));
        } else {
            own(s, r, me, action, c);
        }
        return true;
    }

    /** A session that closed (logout or lost) leaves the rooms it was in. */
    synchronized void closed(XmppEnd.Session s) {
        for (Room r : new ArrayList<>(rooms.values())) {
            Member m = r.members.get(s.number);
            if (m != null && m.session == s) {
                leave(r, m, "leave");
            }
        }
    }

    // ---- actions

    private void getRooms(XmppEnd.Session s, String roomId) {
        JsonArray list = new JsonArray();
        for (Room r : rooms.values()) {
            if (r.members.containsKey(s.number) || r.creator.equals(s.number) || r.invitees.containsKey(s.number)) {
                list.add(queryInfo(r));
            }
        }
        JsonObject a = body(true, "");
        a.add("rooms", list);
        s.send(XmppEnd.conf("answer_get_srs_rooms", roomId, a));
    }

    /** older: act_join_room, answered with msg_room_status. */
    private void join(XmppEnd.Session s, JsonObject c, boolean older) {
        String id = text(c, "roomId");
        Room r = rooms.get(id);
        String password = text(c, "password");
        boolean fresh = r == null;
        if (fresh) {
            Store.Booking b = booking(id);
            Store.Account a = store.account(s.number);
            String nick = a == null || a.nickName().isEmpty() ? s.number : a.nickName();
            while (id.isEmpty() || rooms.containsKey(id)) {
                id = String.valueOf(ThreadLocalRandom.current().nextInt(10_000_000, 100_000_000));
            }
            r = b != null ? new Room(id, b.roomSubject(), s.number, nick, b.joinPsw(), b.hostPsw())
                    : new Room(id, nick, s.number, nick, password, "");
        }
        boolean leader = !fresh && r.leads(s.number);
        String refused = !leader && !(r.password.isEmpty() && r.hostPassword.isEmpty())
                && !password.equals(r.password) && !password.equals(r.hostPassword) ? "密码错误" // wrong password
                : !leader && r.joinLock ? "会议已锁定" // the room is locked
                : null;
        if (refused != null) {
            // "-1": the client adopts the answer's room id while it has none, a refusal's too
            s.send(XmppEnd.conf(older ? "msg_room_status" : "answer_join_srs_room", "-1", body(false, refused)));
            return;
        }
        if (fresh) {
            rooms.put(id, r);
        }
        Member old = r.members.remove(s.number);
        if (old != null && old.session != s) {
            JsonObject g = body(true, "");
            g.addProperty("grab_jid", fullJid(s));
            old.session.send(XmppEnd.conf("msg_join_srs_grabByOther", r.roomId, g));
        }
        String idType = r.invitees.containsKey(s.number) ? r.invitees.get(s.number) : "publisher";
        if (r.invitees.remove(s.number) != null) {
            r.inviters.remove(s.number);
            JsonObject a = body(true, "");
            a.addProperty("accept_jid", fullJid(s));
            for (XmppEnd.Session o : sessions(s.number)) {
                if (o != s) {
                    o.send(XmppEnd.conf("msg_invite_srs_acceptByOther", r.roomId, a));
                }
            }
        }
        Member m = new Member(s, store.account(s.number), ++r.joins, idType.isEmpty() ? "publisher" : idType);
        m.closeMic = flag(c, "isCloseMic") || r.closeMic && !r.leads(s.number);
        m.closeVideo = flag(c, "isCloseVideo");
        m.vnum = text(c, "vnum");
        r.members.put(m.number, m);
        r.version++;
        s.send(older ? XmppEnd.conf("msg_room_status", r.roomId, roomStatus(r, m))
                : XmppEnd.conf("answer_join_srs_room", r.roomId, joinAnswer(r, m)));
        notice(r, m, "join", "join_srs_room", "participants_join", List.of(m));
    }

    /** answer_join_srs_room for the member that joined. */
    private static JsonObject joinAnswer(Room r, Member m) {
        JsonObject a = body(true, "");
        a.addProperty("roomId", r.roomId);
        a.addProperty("idType", m.idType);
        a.addProperty("joinIdx", m.joinIdx);
        a.addProperty("isCloseMic", m.closeMic);
        a.add("myself_info", member(r, m));
        JsonObject info = new JsonObject();
        info.add("room_status", status(r));
        JsonArray exist = new JsonArray();
        for (Member o : r.members.values()) {
            if (o != m) {
                exist.add(member(r, o));
            }
        }
        info.add("participants_exist", exist);
        JsonArray inv = new JsonArray();
        for (Map.Entry<String, String> e : r.invitees.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("number", e.getKey());
            o.addProperty("idType", e.getValue());
            inv.add(o);
        }
        info.add("invitees", inv);
        a.add("roomInfo", info);
        a.addProperty("rCreateTime", r.createTime);
        return a;
    }

    /** msg_room_status for the member that joined with act_join_room (the app's ResponseRoomStatusBody). */
    private static JsonObject roomStatus(Room r, Member m) {
        JsonObject a = body(true, "");
        a.addProperty("chg_reason", "join");
        JsonObject st = status(r);
        st.add("participants", strings(new ArrayList<>(r.members.keySet())));
        a.add("room_status", st);
        JsonArray joined = new JsonArray();
        joined.add(member(r, m));
        a.add("participants_join", joined);
        return a;
    }

    private void leave(Room r, Member m, String reason) {
        r.members.remove(m.number);
        r.cohost.remove(m.number);
        if (r.members.isEmpty()) {
            rooms.remove(r.roomId);
            return;
        }
        r.version++;
        if (m.number.equals(r.host)) {
            r.host = r.members.keySet().iterator().next();
        }
        JsonObject left = member(r, m);
        left.addProperty("leaveTime", now());
        JsonArray list = new JsonArray();
        list.add(left);
        tell(r, o -> true, reason, "leave_srs_room", "participants_leave", list);
    }

    private void invite(XmppEnd.Session s, Room r, JsonObject c) {
        JsonArray results = new JsonArray();
        List<String> invited = new ArrayList<>();
        List<String> idTypes = new ArrayList<>();
        JsonArray asked = c.get("invitees") instanceof JsonArray ? c.getAsJsonArray("invitees") : new JsonArray();
        for (int i = 0; i < asked.size(); i++) {
            JsonObject one = asked.get(i).isJsonObject() ? asked.get(i).getAsJsonObject() : new JsonObject();
            String number = text(one, "number");
            String idType = text(one, "idType").isEmpty() ? "publisher" : text(one, "idType");
            boolean online = !number.isEmpty() && !sessions(number).isEmpty() && !r.members.containsKey(number);
            JsonObject res = new JsonObject();
            res.addProperty("number", number);
            res.addProperty("return_code", online);
            res.addProperty("result_code", online ? "0" : "1");
            results.add(res);
            if (online) {
                r.invitees.put(number, idType);
                r.inviters.put(number, s.number);
                invited.add(number);
                idTypes.add(idType);
            }
        }
        for (String number : invited) {
            JsonObject cmd = body(true, "");
            cmd.addProperty("roomId", r.roomId);
            cmd.addProperty("roomName", r.roomName);
            cmd.addProperty("roomMode", "meeting");
            cmd.addProperty("kmsLevel", "1");
            cmd.addProperty("inviter", s.number);
            cmd.addProperty("isP2P", false);
            cmd.add("participants_exist", strings(new ArrayList<>(r.members.keySet())));
            cmd.add("invitees", strings(invited));
            sendTo(number, XmppEnd.conf("cmd_invite_srs_room", r.roomId, cmd));
        }
        JsonObject answer = body(true, "");
        answer.addProperty("roomId", r.roomId);
        answer.add("invitees", results);
        s.send(XmppEnd.conf("answer_invite_srs_room", r.roomId, answer));
        if (!invited.isEmpty()) {
            JsonObject msg = body(true, "");
            msg.addProperty("roomId", r.roomId);
            msg.add("invitees", strings(invited));
            msg.add("inviteesIdTypes", strings(idTypes));
            for (Member o : r.members.values()) {
                if (!o.number.equals(s.number)) {
                    o.session.send(XmppEnd.conf("msg_invite_srs_room", r.roomId, msg));
                }
            }
        }
    }

    private void refuse(XmppEnd.Session s, String roomId) {
        Room r = rooms.get(roomId);
        if (r == null || !r.invitees.containsKey(s.number)) {
            r = null;
            for (Room o : rooms.values()) {
                if (o.invitees.containsKey(s.number)) {
                    r = o; // the latest invitation wins
                }
            }
        }
        if (r == null) {
            opError(s, "act_invite_srs_refuse", "not invited");
            return;
        }
        r.invitees.remove(s.number);
        String inviter = r.inviters.remove(s.number);
        JsonObject n = body(true, "");
        n.addProperty("roomId", r.roomId);
        n.addProperty("number", s.number);
        sendTo(inviter, XmppEnd.conf("msg_invite_srs_refuse", r.roomId, n));
        JsonObject other = body(true, "");
        other.addProperty("roomId", r.roomId);
        other.addProperty("refuse_jid", fullJid(s));
        for (XmppEnd.Session o : sessions(s.number)) {
            if (o != s) {
                o.send(XmppEnd.conf("msg_invite_srs_refuseByOther", r.roomId, other));
            }
        }
    }

    private void command(Room r, String action, String toNumber) {
        Member target = r.members.get(toNumber);
        if (target == null) {
            return;
        }
        JsonObject c = body(true, "");
        c.addProperty("toNumber", toNumber);
        target.session.send(XmppEnd.conf(action, r.roomId, c));
        if ("cmd_leave_srs_room".equals(action)) {
            leave(r, target, "kick");
        } else {
            boolean open = action.startsWith("cmd_open");
            if (action.endsWith("_mic")) {
                target.closeMic = !open;
            } else if (action.endsWith("_video")) {
                target.closeVideo = !open;
            } else {
                target.closeSpeaker = !open;
            }
            notice(r, target, "chg", "user_srs_chg", "participants_chg", List.of(target));
        }
    }

    private void setting(Room r, Member me, String action, String value) {
        boolean on = action.startsWith("act_enable_");
        String what = action.substring(action.lastIndexOf('_') + 1);
        switch (what) {
            case "hostAccessLock":
                r.hostAccessLock = on;
                break;
            case "joinLock":
                r.joinLock = on;
                break;
            case "mic":
                // act_enable_srs_mic lets everyone speak; disenable mutes all but the hosts
                r.closeMic = !on;
                for (Member m : r.members.values()) {
                    m.closeMic = !on && !r.leads(m.number);
                }
                break;
            case "psLock":
                r.psLock = on;
                break;
            default:
                what = "chat_srs_permission";
                r.chatPermission = value;
                break;
        }
        r.version++;
        String actType = "chat_srs_permission".equals(what) ? "room_chg_chat_srs_permission" : "room_chg_srs_" + what;
        notice(r, me, "chg", actType, "participants_chg", "mic".equals(what) ? List.copyOf(r.members.values()) : List.of());
    }

    private void role(Room r, Member me, String action, String number) {
        Member target = r.members.get(number);
        if (target == null) {
            opError(me.session, action, "not in room");
            return;
        }
        List<Member> changed = new ArrayList<>();
        changed.add(target);
        String actType = "room_chg_srs_host";
        switch (action) {
            case "act_preside_srs_set":
                Member was = r.members.get(r.host);
                if (was != null && was != target) {
                    changed.add(was);
                }
                r.host = number;
                r.cohost.remove(number);
                break;
            case "act_cohost_srs_set":
                if (!r.cohost.contains(number)) {
                    r.cohost.add(number);
                }
                break;
            case "act_cohost_srs_cancel":
                r.cohost.remove(number);
                break;
            default:
                r.presenter = action.endsWith("_set") ? number : "";
                actType = "user_srs_chg";
                break;
        }
        r.version++;
        notice(r, me, "chg", actType, "participants_chg", changed);
    }

    private void own(XmppEnd.Session s, Room r, Member me, String action, JsonObject c) {
        switch (action) {
            case "act_open_srs_mic", "act_close_srs_mic" -> me.closeMic = action.contains("close");
            case "act_open_srs_video", "act_close_srs_video" -> me.closeVideo = action.contains("close");
            case "act_open_srs_speaker", "act_close_srs_speaker" -> me.closeSpeaker = action.contains("close");
            case "act_pause_srs_screen", "act_continue_srs_screen" -> me.screenPausing = action.contains("pause");
            case "act_report_srs_vnum" -> me.vnum = text(c, "vnum");
            case "act_srs_play" -> me.play = true;
            case "act_report_vStream_srs_Property" -> {
                JsonObject p = parse("{\"v\":" + text(c, "vStreamProperty") + "}");
                me.streams = p.get("v") instanceof JsonArray l ? l : null;
            }
            default -> { // act_chg_srs_stType, act_share_screen_srs_join
                me.stType = text(c, "stType").isEmpty() ? me.stType : text(c, "stType");
                if ("act_share_screen_srs_join".equals(action)) {
                    JsonObject a = body(true, "");
                    a.addProperty("roomId", r.roomId);
                    a.addProperty("number", s.number);
                    a.addProperty("roomName", r.roomName);
                    s.send(XmppEnd.conf("answer_share_screen_srs_join", r.roomId, a));
                }
            }
        }
        String actType = "act_report_vStream_srs_Property".equals(action) ? "vStream_Property_srs_chg" : "user_srs_chg";
        notice(r, me, "chg", actType, "participants_chg", List.of(me));
    }

    /** The media server's part and the chat. */
    private void media(XmppEnd.Session s, Room r, Member me, String action, JsonObject c) {
        JsonObject ack = body(true, "");
        ack.addProperty("roomId", r.roomId);
        Member peer = r.members.getOrDefault(text(c, "peerNumber"), me);
        JsonObject a = body(true, "");
        a.addProperty("peerNumber", peer.number);
        switch (action) {
            case "session-initiate" -> {
                s.send(XmppEnd.conf("answer_srs_sdp", r.roomId, ack));
                a.addProperty("sdp", text(c, "sdp").replaceFirst("(?m)^o=.*$", "o=- " + r.version + " 1 IN IP4 127.0.0.1")
                        .replace("a=setup:actpass", "a=setup:passive").replace("a=sendonly", "a=recvonly"));
                s.send(XmppEnd.conf("session-initiate", r.roomId, a));
            }
            case "transport-add" -> {
                s.send(XmppEnd.conf("answer_srs_candidate", r.roomId, ack));
                a.addProperty("candidateStr", "candidate:1 1 udp 2130706431 " + MEDIA_IP + " " + streamPort(peer) + " typ host");
                a.addProperty("sdpMid", text(c, "sdpMid"));
                a.add("sdpMLineIndex", c.get("sdpMLineIndex"));
                s.send(XmppEnd.conf("transport-add", r.roomId, a));
            }
            case "act_req_srs_pg" -> {
                JsonArray list = new JsonArray();
                for (var n : c.get("remoteVideo") instanceof JsonArray asked ? asked : new JsonArray()) {
                    Member m = r.members.get(n.getAsString());
                    if (m != null && "publisher".equals(m.idType)) {
                        JsonObject v = new JsonObject();
                        v.addProperty("number", m.number);
                        v.addProperty("return_code", true);
                        v.addProperty("pullStreamIp", MEDIA_IP);
                        v.addProperty("pullStreamPort", streamPort(m));
                        list.add(v);
                    }
                }
                ack.add("remoteVideo", list);
                s.send(XmppEnd.conf("answer_req_srs_pg", r.roomId, ack));
            }
            default -> { // act_srs_chat
                String to = text(c, "toNumber");
                JsonObject said = member(r, me);
                said.addProperty("say", text(c, "msg"));
                said.addProperty("isPrivateChat", !to.isEmpty());
                JsonArray list = new JsonArray();
                list.add(said);
                tell(r, o -> o != me && (to.isEmpty() || to.equals(o.number)), "chg", "act_srs_chat", "participants_chg", list);
            }
        }
    }

    // ---- lines

    /** msg_room_srs_status to every member but the one whose act it was. */
    private void notice(Room r, Member actor, String reason, String actType, String listName, List<Member> list) {
        JsonArray a = new JsonArray();
        for (Member m : list) {
            a.add(member(r, m));
        }
        tell(r, o -> o != actor, reason, actType, listName, a);
    }

    /** msg_room_srs_status {chg_reason, room_status, listName: records, actType} to the members that to accepts. */
    private static void tell(Room r, Predicate<Member> to, String reason, String actType, String listName, JsonArray records) {
        JsonObject n = body(true, "");
        n.addProperty("chg_reason", reason);
        n.add("room_status", status(r));
        n.add(listName, records);
        n.addProperty("actType", actType);
        for (Member o : r.members.values()) {
            if (to.test(o)) {
                o.session.send(XmppEnd.conf("msg_room_srs_status", r.roomId, n));
            }
        }
    }

    /** The room's settings (the app's SRSRoomStatus). */
    private static JsonObject status(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", r.roomId + "_session");
        o.addProperty("roomVersion", String.valueOf(r.version));
        o.addProperty("roomId", r.roomId);
        o.addProperty("roomName", r.roomName);
        o.addProperty("roomMode", "meeting");
        o.addProperty("creator", r.creator);
        o.addProperty("creatorUsername", r.creatorUsername);
        o.addProperty("createWay", "0");
        o.addProperty("password", r.password);
        o.addProperty("host", r.host);
        o.add("cohost", strings(r.cohost));
        o.addProperty("presenter", r.presenter);
        o.addProperty("isCloseMic", r.closeMic);
        o.addProperty("hostAccessLock", r.hostAccessLock);
        o.addProperty("joinLock", r.joinLock);
        o.addProperty("psLock", r.psLock);
        o.addProperty("chatPermission", r.chatPermission);
        return o;
    }

    /** A member (the app's ResponeSRSMemberInfo). */
    private static JsonObject member(Room r, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("source", resourceName(m.session.resource));
        o.addProperty("number", m.number);
        o.addProperty("nickName", m.nickName);
        o.addProperty("avatarID", m.avatarID);
        o.addProperty("joinTime", m.joinTime);
        o.addProperty("joinIdx", String.valueOf(m.joinIdx));
        o.addProperty("idType", m.idType);
        o.addProperty("stType", m.stType);
        o.addProperty("isPresenter", m.number.equals(r.presenter));
        o.addProperty("isCloseVideo", m.closeVideo);
        o.addProperty("isCloseMic", m.closeMic);
        o.addProperty("isCloseSpeaker", m.closeSpeaker);
        o.addProperty("isScreenPausing", m.screenPausing);
        o.addProperty("isHost", m.number.equals(r.host));
        o.addProperty("isCoHost", r.cohost.contains(m.number));
        o.addProperty("isPlay", m.play);
        if (m.play) {
            o.addProperty("pullStreamIp", MEDIA_IP);
            o.addProperty("pullStreamPort", streamPort(m));
        }
        o.add("vStreamProperty", m.streams);
        return o;
    }

    /** A room as answer_get_srs_rooms lists it (the app's ResponseQueryRoomInfoRooms). */
    private static JsonObject queryInfo(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", r.roomId + "_session");
        o.addProperty("roomId", r.roomId);
        o.addProperty("roomName", r.roomName);
        o.addProperty("roomMode", "meeting");
        o.addProperty("creator", r.creator);
        o.addProperty("creatorUsername", r.creatorUsername);
        o.addProperty("createWay", 0);
        o.addProperty("host", r.host);
        o.addProperty("isCloseMic", r.closeMic);
        o.addProperty("hostAccessLock", r.hostAccessLock);
        o.addProperty("joinLock", r.joinLock);
        o.addProperty("password", r.password);
        o.addProperty("joinTime", r.createTime);
        o.add("participants", strings(new ArrayList<>(r.members.keySet())));
        return o;
    }

    private Room roomOf(XmppEnd.Session s, String roomId) {
        Room r = rooms.get(roomId);
        if (r != null && r.members.containsKey(s.number)) {
            return r;
        }
        for (Room o : rooms.values()) {
            if (o.members.containsKey(s.number)) {
                return o;
            }
        }
        return null;
    }

    private Store.Booking booking(String roomId) {
        if (roomId.isEmpty()) {
            return null;
        }
        for (Store.Booking b : store.bookings()) {
            if (roomId.equals(b.roomId())) {
                return b;
            }
        }
        return null;
    }

    /** The act_ and cmd_ actions served here (the rest are the media server's). */
    private static boolean known(String action) {
        return action.matches("act_leave_srs_room|act_invite_srs_room|act_close_srs_room"
                + "|act_(enable|disenable)_srs_(hostAccessLock|joinLock|mic|psLock)|act_chat_srs_permission"
                + "|act_preside_srs_set|act_(cohost|presenter)_srs_(set|cancel)"
                + "|act_(open|close)_srs_(mic|video|speaker)|act_(pause|continue)_srs_screen"
                + "|act_chg_srs_stType|act_report_srs_vnum|act_share_screen_srs_join"
                + "|cmd_leave_srs_room|cmd_(open|close)_srs_(video|mic|speaker)"
                + "|session-initiate|transport-add|act_req_srs_pg|act_srs_play|act_report_vStream_srs_Property|act_srs_chat");
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
