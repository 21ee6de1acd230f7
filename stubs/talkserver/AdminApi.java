/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer): its admin entry, the
 * way a run or a test puts data in (the vendor's own back office, which the app never calls).
 * Plain HTTP on port 80, path /admin/..., any host name (http://127.0.0.1/admin/...). Parameters as
 * a JSON object, a form or a query string; replies in the envelope {code, status, msg, data}.
 *
 *   GET  /admin/ping                     {data: "talkserver"}: tells that the stand-in answers
 *   GET  /admin/state                    all accounts, companies and bookings
 *   POST /admin/company                  orgCode (optional: a new 6-digit one), name,
 *                                        abbreviation, abbreviationEn (default: name)
 *   POST /admin/home                     a home-screen account: number (optional, 9+ digits),
 *                                        nickName, orgCode (optional: joins that company)
 *   POST /admin/device                   a device set up before: mac1, mac2, cpuID; optional
 *                                        homeNumber (binds it), orgCode (joins), nickName
 *   POST /admin/booking                  bookId (optional: replaces that one), numbers (comma
 *                                        separated account numbers; also deviceNumbers), roomSubject,
 *                                        startT, endT (epoch ms, "yyyy-MM-ddTHH:mm" or "HH:mm" today),
 *                                        roomId, scheduleName, scheduleNumber, hostPsw, joinPsw, type,
 *                                        welcomeText, welcomeTextSub, welcomePic
 *   POST /admin/booking/delete           bookId
 *   POST /admin/account/delete           number
 *   POST /admin/member                   number (any account); orgCode: joins that company (leaving
 *                                        another), "" quits; nickName: sets it. Each change is pushed
 *                                        as notice_addrbook_chg "book"
 *   POST /admin/contact                  number's contact list (XmppContacts): act add (default) |
 *                                        update | delete, mzNumber, newMzNumber, nickName, autoAnswer
 *                                        ("1"/"0"); pushed as sync-update-contact
 *   POST /admin/group                    a contact group of a company (XmppNotices): orgCode, act add
 *                                        (default) | update | delete, groupId (add: optional),
 *                                        groupName; pushed as notice_addrbook_chg "group"
 *   POST /admin/synergy                  number, sid (default number), accept and meeting (-1, 0, 1),
 *                                        joinPsw: pushed as synergy to number and its devices
 *   POST /admin/outage                   seconds: for that long the app's ends close each
 *                                        connection unanswered, as a backend that is down (0 ends it)
 */
package talkserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The admin entry over a Store. */
public final class AdminApi {

    private final Store store;

    public AdminApi(Store store) {
        this.store = store;
    }

    /** Adds the /admin routes (any host name). */
    public void route(Web.Router r) {
        r.on("GET", "/admin/ping", q -> Web.ok("talkserver"))
                .on("GET", "/admin/state", this::state)
                .on("POST", "/admin/company", this::company)
                .on("POST", "/admin/home", this::home)
                .on("POST", "/admin/device", this::device)
                .on("POST", "/admin/booking", this::booking)
                .on("POST", "/admin/booking/delete", q -> Web.ok(store.removeBooking(require(q, "bookId"))))
                .on("POST", "/admin/account/delete", q -> Web.ok(store.removeAccount(require(q, "number"))))
                .on("POST", "/admin/member", this::member)
                .on("POST", "/admin/contact", q -> Web.ok(XmppContacts.of(store).adminChange(require(q, "number"),
                        or(q.param("act"), "add"), require(q, "mzNumber"), or(q.param("newMzNumber"), ""),
                        or(q.param("nickName"), ""), or(q.param("autoAnswer"), ""))))
                .on("POST", "/admin/group", q -> Web.ok(XmppNotices.of(store).group(require(q, "orgCode"),
                        or(q.param("groupId"), ""), or(q.param("groupName"), ""), or(q.param("act"), "add"))))
                .on("POST", "/admin/synergy", q -> Web.ok(XmppNotices.of(store).synergy(require(q, "number"),
                        or(q.param("sid"), ""), Integer.parseInt(or(q.param("accept"), "1")),
                        Integer.parseInt(or(q.param("meeting"), "0")), or(q.param("joinPsw"), ""))))
                .on("POST", "/admin/outage", q -> {
                    store.setOutage(Long.parseLong(require(q, "seconds")) * 1000);
                    return Web.ok(null);
                });
    }

    private Object state(Web.Request q) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> accounts = new ArrayList<>();
        for (Store.Account a : store.accounts()) {
            accounts.add(account(a));
        }
        m.put("accounts", accounts);
        m.put("companies", store.companies());
        List<Object> bookings = new ArrayList<>();
        for (Store.Booking b : store.bookings()) {
            bookings.add(HttpApi.booking(b));
        }
        m.put("bookings", bookings);
        return Web.ok(m);
    }

    private Object company(Web.Request q) {
        return Web.ok(store.putCompany(q.param("orgCode"), require(q, "name"), q.param("abbreviation"),
                q.param("abbreviationEn")));
    }

    private Object home(Web.Request q) {
        return Web.ok(account(store.addHome(q.param("number"), q.param("nickName"), empty(q.param("orgCode")))));
    }

    private Object device(Web.Request q) {
        Store.Account a = store.bindDevice(q.param("mac1"), q.param("mac2"), q.param("cpuID"), "BRAND");
        String number = a.number();
        if (q.param("nickName") != null) {
            store.setNickName(number, q.param("nickName"));
        }
        String home = empty(q.param("homeNumber"));
        if (home != null) {
            store.bindHome(number, home);
        }
        String org = empty(q.param("orgCode"));
        if (org != null) {
            Store.Company now = store.companyOf(number);
            if (now != null && !now.orgCode().equals(org)) {
                store.quitCompany(number);
            }
            store.joinCompany(org, number);
        }
        return Web.ok(account(store.account(number)));
    }

    private Object booking(Web.Request q) {
        String numbers = q.param("numbers") != null ? q.param("numbers") : q.param("deviceNumbers");
        if (numbers == null || numbers.trim().isEmpty()) {
            throw new Store.Refused(400, "numbers: the account numbers whose door plates show the booking");
        }
        List<String> list = new ArrayList<>();
        for (String n : numbers.split("[,\\s]+")) {
            if (!n.isEmpty()) {
                if (store.account(n) == null) {
                    throw new Store.Refused(404, Store.MSG_NO_DEVICE + ": " + n);
                }
                list.add(n);
            }
        }
        ZoneId zone = ZoneId.systemDefault();
        long start = time(require(q, "startT"), zone);
        long end = time(require(q, "endT"), zone);
        String zoneId = q.param("timeZoneId") != null ? q.param("timeZoneId") : zone.getId();
        String offset = ZonedDateTime.now(ZoneId.of(zoneId)).getOffset().getId();
        Store.Booking b = new Store.Booking(q.param("bookId"), list, q.param("roomId"), require(q, "roomSubject"),
                q.param("scheduleName"), q.param("scheduleNumber"), start, end, q.param("hostPsw"),
                q.param("joinPsw"), q.param("timeZone") != null ? q.param("timeZone") : offset, zoneId,
                q.param("type") != null ? q.param("type") : "0", q.param("welcomePic"), q.param("welcomeText"),
                q.param("welcomeTextSub"));
        return Web.ok(HttpApi.booking(store.putBooking(b)));
    }

    private Object member(Web.Request q) {
        String number = require(q, "number");
        String org = q.param("orgCode");
        if (org != null) {
            Store.Company now = store.companyOf(number);
            if (now != null && !now.orgCode().equals(org.trim())) {
                store.quitCompany(number);
            }
            if (!org.trim().isEmpty()) {
                store.joinCompany(org.trim(), number);
            }
        }
        if (q.param("nickName") != null) {
            store.setNickName(number, q.param("nickName"));
        }
        return Web.ok(account(store.account(number)));
    }

    /** An account as the admin sees it: with the plain and the encrypted password. */
    private Map<String, Object> account(Store.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("number", a.number());
        m.put("kind", a.kind().name());
        m.put("nickName", a.nickName());
        m.put("jid", a.jid());
        m.put("password", a.password());
        m.put("encryptedPassword", Des.encrypt(a.password()));
        m.put("orgCode", a.orgCode());
        m.put("homeNumber", a.homeNumber());
        m.put("mac1", a.mac1());
        m.put("mac2", a.mac2());
        m.put("cpuID", a.cpuID());
        return m;
    }

    /** Epoch milliseconds from digits, "yyyy-MM-ddTHH:mm[:ss]" or "HH:mm" (today), in zone. */
    static long time(String s, ZoneId zone) {
        s = s.trim();
        try {
            if (s.matches("[0-9]{10,}")) {
                return Long.parseLong(s);
            }
            if (s.contains("T")) {
                return LocalDateTime.parse(s).atZone(zone).toInstant().toEpochMilli();
            }
            return LocalDate.now(zone).atTime(LocalTime.parse(s)).atZone(zone).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new Store.Refused(400, "not a time: " + s);
        }
    }

    private static String require(Web.Request q, String name) {
        String v = q.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Store.Refused(400, "missing " + name);
        }
        return v.trim();
    }

    private static String or(String s, String otherwise) {
        return s == null || s.trim().isEmpty() ? otherwise : s.trim();
    }

    private static String empty(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
