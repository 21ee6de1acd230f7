/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer), its XMPP end
 * (XmppEnd): the state behind two server notices (J15) that the admin entry changes (AdminApi),
 * one set per Store (of(Store)):
 * - contact groups of a company's address book: /admin/group {orgCode, groupId (empty: a new
 *   one), groupName, act add|update|delete} -> server notice_addrbook_chg {"group":{act, groupId,
 *   groupName}} to every live session of the company's members;
 * - synergy, the state one device of an account reports to the account's other ends (accept
 *   calls -1 unsupported / 0 no / 1 yes, meeting -1 / 0 none / 1 in one, its meeting's join
 *   password): /admin/synergy {number, sid (the device's number; default number), accept,
 *   meeting, joinPsw} -> server synergy {action "synergy", jid, sid, accept, meeting, nickName,
 *   joinPsw, avatarID} to the sessions of number and of the devices showing it (bound to it).
 * The address book's members (notice_addrbook_chg "book") and the contact lists
 * (sync-update-contact, XmppContacts) are pushed by the parts that hold them.
 */
package talkserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Contact groups per company and synergy per account, with their notices. */
final class XmppNotices extends XmppPart {

    private static final Map<Store, XmppNotices> OF = Collections.synchronizedMap(new WeakHashMap<>());

    record Group(String orgCode, String groupId, String groupName) {
    }

    /** orgCode -> groupId -> group. */
    private final Map<String, Map<String, Group>> groups = new LinkedHashMap<>();
    private int nextGroup = 1;

    private XmppNotices(Store store) {
        super(store);
    }

    static XmppNotices of(Store store) {
        return OF.computeIfAbsent(store, XmppNotices::new);
    }

    /** Adds, renames or deletes a group of the company; its members hear notice_addrbook_chg "group". */
    Group group(String orgCode, String groupId, String groupName, String act) {
        if (store.company(orgCode) == null) {
            throw new Store.Refused(404, Store.MSG_NO_COMPANY);
        }
        if (!act.matches("add|update|delete")) {
            throw new Store.Refused(400, "act: add, update or delete");
        }
        Group g;
        synchronized (this) {
            Map<String, Group> of = groups.computeIfAbsent(orgCode, k -> new LinkedHashMap<>());
            if (groupId.isEmpty()) {
                groupId = "G" + nextGroup++;
            }
            Group old = of.get(groupId);
            if (old == null && !"add".equals(act)) {
                throw new Store.Refused(404, "联系组不存在"); // no such group
            }
            g = new Group(orgCode, groupId, groupName.isEmpty() && old != null ? old.groupName() : groupName);
            if ("delete".equals(act)) {
                of.remove(groupId);
            } else {
                of.put(groupId, g);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("act", act);
        group.addProperty("groupId", g.groupId());
        group.addProperty("groupName", g.groupName());
        JsonObject c = body(true, "");
        c.add("group", group);
        JsonObject ev = XmppEnd.event("server", "notice_addrbook_chg", c);
        for (Store.Account a : store.accounts()) {
            if (orgCode.equals(a.orgCode())) {
                sendTo(a.number(), ev);
            }
        }
        return g;
    }

    /** The groups of a company. */
    synchronized List<Group> groups(String orgCode) {
        Map<String, Group> of = groups.get(orgCode);
        return of == null ? List.of() : new ArrayList<>(of.values());
    }

    /** A device of number reports its synergy state; number's ends hear synergy. Returns the notice's content. */
    JsonObject synergy(String number, String sid, int accept, int meeting, String joinPsw) {
        Store.Account a = store.account(number);
        if (a == null) {
            throw new Store.Refused(404, Store.MSG_NO_USER);
        }
        JsonObject c = body(true, "");
        c.addProperty("action", "synergy");
        c.addProperty("jid", a.jid());
        c.addProperty("sid", sid.isEmpty() ? number : sid);
        c.addProperty("accept", accept);
        c.addProperty("meeting", meeting);
        c.addProperty("nickName", a.nickName());
        c.addProperty("joinPsw", joinPsw);
        c.addProperty("avatarID", a.avatarID());
        Set<String> to = new LinkedHashSet<>();
        to.add(number);
        to.addAll(store.devicesShowing(number));
        JsonObject ev = XmppEnd.event("server", "synergy", c);
        for (String n : to) {
            sendTo(n, ev);
        }
        return c;
    }
}
