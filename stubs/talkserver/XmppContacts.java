/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer), its XMPP end
 * (XmppEnd): each account's contact list (J11) with a version that every change raises, and the
 * sync-update-contact notice (J15) to the account's other sessions. The lists live as long as the
 * process, one set per Store (of(Store)), so the admin entry (AdminApi /admin/contact) changes the
 * same lists.
 *
 * op "user" (XmppManager.contactAdd / contactUpdate / contactDelete / contactBatchQueryOwn):
 *   contact-add {nickName, mzNumber, autoAnswer}        -> contact-add {ver, num}; an existing
 *                                                            contact is replaced
 *   contact-update {nickName, mzNumber, newMzNumber, autoAnswer}
 *                                                        -> contact-update {ver, num, new_num};
 *                                                            newMzNumber "" keeps the number
 *   contact-delete {mzNumber}                           -> contact-delete {ver, num}
 *   get-contact {contactVersion}                        -> get-contact {all, ver, contact:[{nickName,
 *                                                            mzNumber, autoAnswer}]}: all "1" with the
 *                                                            whole list, all "0" with none when
 *                                                            contactVersion is the current version
 * Each reply also carries return_code / result_code / msg; a number that is no account, or a
 * contact that is not in the list, gets return_code false with the version unchanged.
 * After each change the account's other live sessions get server sync-update-contact {ver, num};
 * after a change through the admin entry, all of them.
 */
package talkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Contact lists per account; the contact-* actions and their sync notice. */
final class XmppContacts extends XmppPart {

    private static final Map<Store, XmppContacts> OF = Collections.synchronizedMap(new WeakHashMap<>());

    /** A contact: autoAnswer "1" or "0" as the app sends it. */
    record Contact(String nickName, String mzNumber, String autoAnswer) {
    }

    /** The list of one account and its version. */
    private static final class Book {
        int ver;
        final Map<String, Contact> contacts = new LinkedHashMap<>();
    }

    private final Map<String, Book> books = new LinkedHashMap<>();

    private XmppContacts(Store store) {
        super(store);
    }

    /** The contact lists kept for this Store. */
    static XmppContacts of(Store store) {
        return OF.computeIfAbsent(store, XmppContacts::new);
    }

    /** Handles a contact action of op "user"; false when it is none. */
    boolean onUser(XmppEnd.Session s, String action, String content) {
        JsonObject c = parse(content);
        JsonObject reply;
        switch (action) {
            case "contact-add":
                reply = change(s.number, "add", text(c, "mzNumber"), "", text(c, "nickName"), text(c, "autoAnswer"));
                break;
            case "contact-update":
                reply = change(s.number, "update", text(c, "mzNumber"), text(c, "newMzNumber"), text(c, "nickName"),
                        text(c, "autoAnswer"));
                break;
            case "contact-delete":
                reply = change(s.number, "delete", text(c, "mzNumber"), "", "", "");
                break;
            case "get-contact":
                reply = list(s.number, text(c, "contactVersion"));
                break;
            default:
                return false;
        }
        s.send(XmppEnd.event("user", action, reply));
        if (reply.get("return_code").getAsBoolean() && !"get-contact".equals(action)) {
            sync(s.number, s, reply);
        }
        return true;
    }

    /**
     * The admin entry's change of number's list (act add, update or delete); every live session of
     * number hears sync-update-contact. Returns the reply the app would have had.
     */
    JsonObject adminChange(String number, String act, String mzNumber, String newMzNumber, String nickName,
                           String autoAnswer) {
        if (store.account(number) == null) {
            throw new Store.Refused(404, Store.MSG_NO_USER);
        }
        JsonObject reply = change(number, act, mzNumber, newMzNumber, nickName, autoAnswer);
        if (!reply.get("return_code").getAsBoolean()) {
            throw new Store.Refused(400, reply.get("msg").getAsString());
        }
        sync(number, null, reply);
        return reply;
    }

    private synchronized JsonObject change(String owner, String act, String number, String newNumber, String nickName,
                                           String autoAnswer) {
        Book b = books.computeIfAbsent(owner, k -> new Book());
        String target = newNumber.isEmpty() ? number : newNumber;
        Contact old = b.contacts.get(number);
        String refused = number.isEmpty() ? "missing mzNumber"
                : !"add".equals(act) && old == null ? "不是联系人" // not a contact
                : !"delete".equals(act) && store.account(target) == null ? Store.MSG_NO_USER
                : null;
        if (refused == null) {
            if ("update".equals(act)) {
                b.contacts.remove(number);
            }
            if ("delete".equals(act)) {
                b.contacts.remove(number);
            } else {
                String nick = nickName.isEmpty() && old != null ? old.nickName() : nickName;
                String auto = autoAnswer.isEmpty() ? old != null ? old.autoAnswer() : "0" : autoAnswer;
                b.contacts.put(target, new Contact(nick, target, auto));
            }
            b.ver++;
        }
        JsonObject reply = body(refused == null, refused == null ? "" : refused);
        reply.addProperty("ver", String.valueOf(b.ver));
        reply.addProperty("num", number);
        if ("update".equals(act)) {
            reply.addProperty("new_num", target);
        }
        return reply;
    }

    private synchronized JsonObject list(String owner, String version) {
        Book b = books.computeIfAbsent(owner, k -> new Book());
        boolean all = !String.valueOf(b.ver).equals(version);
        JsonObject reply = body(true, "");
        reply.addProperty("all", all ? "1" : "0");
        reply.addProperty("ver", String.valueOf(b.ver));
        JsonArray list = new JsonArray();
        if (all) {
            for (Contact c : b.contacts.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("nickName", c.nickName());
                o.addProperty("mzNumber", c.mzNumber());
                o.addProperty("autoAnswer", c.autoAnswer());
                list.add(o);
            }
        }
        reply.add("contact", list);
        return reply;
    }

    /** sync-update-contact {ver, num} to the sessions of number but the one that made the change. */
    private void sync(String number, XmppEnd.Session changer, JsonObject reply) {
        JsonObject n = body(true, "");
        n.add("ver", reply.get("ver"));
        n.add("num", reply.has("new_num") ? reply.get("new_num") : reply.get("num"));
        JsonObject ev = XmppEnd.event("server", "sync-update-contact", n);
        for (XmppEnd.Session o : sessions(number)) {
            if (o != changer) {
                o.send(ev);
            }
        }
    }
}
