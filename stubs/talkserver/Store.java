/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer): its state, held in
 * memory for the life of the process. Every front end of the stand-in (HttpApi, AdminApi, and the
 * XMPP end and the delay service that other parts add) works on one Store through its public
 * methods; they are thread-safe. Records handed out are snapshots: a change makes a new record.
 *
 * What it holds:
 * - accounts: device accounts (door plates), created by bindNoAccess for a device identity
 *   (mac1, mac2, cpuID) and found again by it; home-screen accounts, added through the admin entry.
 *   Each has a number of 9 digits and a password (kept in plain text here; sent DES-encrypted,
 *   see Des). A device account may be bound to one home-screen account and may be a member of one
 *   company; a home-screen account may be a member of one company.
 * - companies (address books): orgCode, name, abbreviations zh / en, a version that grows with
 *   each change of the members.
 * - web tokens (vwt) issued to an account, checked together with the account's jid.
 * - room bookings, each naming the numbers (device or home-screen accounts) whose door plates show it.
 * Listeners hear of booking and address-book changes (the XMPP end pushes them to the device).
 */
package talkserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stand-in's state: accounts, companies, bindings, tokens and bookings. */
public final class Store {

    /** Messages the app reads or shows. */
    public static final String MSG_NO_DEVICE = "不存在的设备号"; // unknown device number (the app tests for it)
    public static final String MSG_NO_USER = "用户号不存在"; // unknown home-screen number
    public static final String MSG_NO_COMPANY = "企业号不存在"; // unknown company number (orgCode)
    public static final String MSG_IN_OTHER_COMPANY = "设备已加入其他企业"; // already a member of another company
    public static final String MSG_NOT_BOUND = "未绑定该用户号"; // not bound to that home-screen number
    public static final String MSG_NOT_IN_ADDRBOOK = "notExistsAddrBook"; // the app retries on it
    public static final String MSG_BAD_TOKEN = "无效的令牌"; // jid / vwt not issued or expired
    public static final String MSG_NO_IDENTITY = "缺少设备标识"; // mac1, mac2 and cpuID all empty

    /** The domain of the jids (the XMPP host name the app logs in to). */
    public static final String DOMAIN = "talkserver.example";
    /** How long a web token stays valid; the app fetches a new one every 20 minutes. */
    public static final long TOKEN_MILLIS = 60 * 60 * 1000L;

    public enum Kind { DEVICE, HOME }

    /**
     * An account. password is the plain text (sent DES-encrypted, see Des);
     * mac1, mac2, cpuID, source, sn are set for devices; orgCode is the company or null;
     * homeNumber (devices only) the bound home-screen account or null.
     */
    public record Account(String number, Kind kind, String password, String nickName, String avatarID,
                          String mac1, String mac2, String cpuID, String source, String sn, long uid,
                          String orgCode, String homeNumber) {

        public String jid() {
            return number + "@" + DOMAIN;
        }

        Account withNickName(String v) {
            return new Account(number, kind, password, v, avatarID, mac1, mac2, cpuID, source, sn, uid, orgCode, homeNumber);
        }

        Account withOrgCode(String v) {
            return new Account(number, kind, password, nickName, avatarID, mac1, mac2, cpuID, source, sn, uid, v, homeNumber);
        }

        Account withHomeNumber(String v) {
            return new Account(number, kind, password, nickName, avatarID, mac1, mac2, cpuID, source, sn, uid, orgCode, v);
        }
    }

    /** A company (address book). ver grows with each change of its members or names. */
    public record Company(String orgCode, String name, String abbreviation, String abbreviationEn, int ver) {
    }

    /**
     * A room booking. numbers: the accounts whose door plates show it; startT / endT epoch
     * milliseconds; the rest as the app's RoomBookInfo names them.
     */
    public record Booking(String bookId, List<String> numbers, String roomId, String roomSubject,
                          String scheduleName, String scheduleNumber, long startT, long endT,
                          String hostPsw, String joinPsw, String timeZone, String timeZoneId, String type,
                          String welcomePic, String welcomeText, String welcomeTextSub) {

        public Booking {
            numbers = List.copyOf(numbers);
        }

        /** Whether the booking overlaps the given day in the given zone. */
        public boolean on(LocalDate day, ZoneId zone) {
            long from = day.atStartOfDay(zone).toInstant().toEpochMilli();
            long to = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
            return startT < to && endT > from;
        }
    }

    /** A binding of a device to a home-screen account, as getBrandBind reports it. */
    public record Binding(String deviceNumber, String homeNumber, String homeNickName) {
    }

    /** A refused request: the code and message the app receives. */
    public static final class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Hears of changes; called after the change, outside the Store's lock. */
    public interface Listener {
        /** A booking naming number was added ("add"), changed ("update") or removed ("del"). */
        default void roomBookChanged(String number, String act, Booking booking) {
        }

        /**
         * The address book of number changed: "join" / "quit" a company, "bind" / "unbind" a home
         * screen, "nick" a member's nickname changed.
         */
        default void addrBookChanged(String number, String act) {
        }
    }

    private record Token(String number, long expires) {
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Company> companies = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUid = 1000;
    private long nextBookId = 1;

    // ---- listeners

    public void addListener(Listener l) {
        listeners.add(l);
    }

    // ---- accounts

    /** The device account of this identity, or null. */
    public synchronized Account findDevice(String mac1, String mac2, String cpuID) {
        String m1 = nz(mac1), m2 = nz(mac2), c = nz(cpuID);
        for (Account a : accounts.values()) {
            if (a.kind() == Kind.DEVICE && a.mac1().equals(m1) && a.mac2().equals(m2) && a.cpuID().equals(c)) {
                return a;
            }
        }
        return null;
    }

    /** The device account of this identity; created (new number and password) when there is none. */
    public synchronized Account bindDevice(String mac1, String mac2, String cpuID, String source) {
        if (nz(mac1).isEmpty() && nz(mac2).isEmpty() && nz(cpuID).isEmpty()) {
            throw new Refused(400, MSG_NO_IDENTITY);
        }
        Account a = findDevice(mac1, mac2, cpuID);
        if (a == null) {
            long uid = nextUid++;
            a = new Account(newNumber('8'), Kind.DEVICE, newPassword(), "", "", nz(mac1), nz(mac2), nz(cpuID),
                    nz(source), "SN" + uid, uid, null, null);
            accounts.put(a.number(), a);
        }
        return a;
    }

    /**
     * Adds a home-screen account. number: 9 or more digits, or null for a new one; a number in use
     * is refused. orgCode, if not null, must name a company, which the account joins.
     */
    public Account addHome(String number, String nickName, String orgCode) {
        Account a;
        synchronized (this) {
            if (number != null && !number.isEmpty()) {
                if (!number.matches("[0-9]{9,}")) {
                    throw new Refused(400, "号码须为9位以上数字"); // a number has 9 or more digits
                }
                if (accounts.containsKey(number)) {
                    throw new Refused(409, "号码已存在"); // number in use
                }
            } else {
                number = newNumber('6');
            }
            if (orgCode != null && !companies.containsKey(orgCode)) {
                throw new Refused(404, MSG_NO_COMPANY);
            }
            long uid = nextUid++;
            a = new Account(number, Kind.HOME, newPassword(), nz(nickName), "", "", "", "", "", "", uid, null, null);
            accounts.put(number, a);
        }
        if (orgCode != null) {
            joinCompany(orgCode, number);
        }
        return account(number);
    }

    /** The account of this number (device or home screen), or null. */
    public synchronized Account account(String number) {
        return number == null ? null : accounts.get(number);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** Removes an account with its bindings, memberships and tokens. False if there was none. */
    public boolean removeAccount(String number) {
        List<String> notify = new ArrayList<>();
        synchronized (this) {
            Account a = accounts.remove(number);
            if (a == null) {
                return false;
            }
            tokens.values().removeIf(t -> t.number().equals(number));
            if (a.orgCode() != null) {
                bumpCompany(a.orgCode());
            }
            for (Account d : new ArrayList<>(accounts.values())) {
                if (number.equals(d.homeNumber())) {
                    accounts.put(d.number(), d.withHomeNumber(null));
                    notify.add(d.number());
                }
            }
        }
        for (String n : notify) {
            fireAddrBook(n, "unbind");
        }
        return true;
    }

    /** Whether plainPassword is the password of the account (the XMPP login gets it decrypted). */
    public boolean checkPassword(String number, String plainPassword) {
        Account a = account(number);
        return a != null && a.password().equals(plainPassword);
    }

    /** Sets the nickname of an account. */
    public void setNickName(String number, String nickName) {
        synchronized (this) {
            Account a = requireAccount(number, MSG_NO_USER);
            accounts.put(number, a.withNickName(nz(nickName)));
            if (a.orgCode() != null) {
                bumpCompany(a.orgCode());
            }
        }
        fireAddrBook(number, "nick");
    }

    // ---- web tokens

    /** Issues a new web token (vwt) for the account; valid for TOKEN_MILLIS. */
    public synchronized String issueWebToken(String number) {
        requireAccount(number, MSG_NO_USER);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder vwt = new StringBuilder();
        for (byte x : b) {
            vwt.append(String.format("%02x", x));
        }
        tokens.put(vwt.toString(), new Token(number, System.currentTimeMillis() + TOKEN_MILLIS));
        return vwt.toString();
    }

    /**
     * The account a web request acts for: vwt must be a token issued and not expired, and jid the
     * jid of its account (a resource after "/" is ignored). Null otherwise.
     */
    public synchronized Account webUser(String jid, String vwt) {
        if (jid == null || vwt == null) {
            return null;
        }
        Token t = tokens.get(vwt);
        if (t == null || t.expires() < System.currentTimeMillis()) {
            return null;
        }
        Account a = accounts.get(t.number());
        int slash = jid.indexOf('/');
        String bare = slash < 0 ? jid : jid.substring(0, slash);
        return a != null && a.jid().equals(bare) ? a : null;
    }

    // ---- home-screen bindings

    /**
     * Binds a device to a home-screen account, replacing an earlier binding. Refused with
     * MSG_NO_DEVICE (code 404) for an unknown device, MSG_NO_USER (code 404) for a number that is
     * not a home-screen account.
     */
    public Binding bindHome(String deviceNumber, String homeNumber) {
        Binding b;
        synchronized (this) {
            Account d = requireDevice(deviceNumber);
            Account h = accounts.get(homeNumber);
            if (h == null || h.kind() != Kind.HOME) {
                throw new Refused(404, MSG_NO_USER);
            }
            accounts.put(deviceNumber, d.withHomeNumber(homeNumber));
            b = new Binding(deviceNumber, homeNumber, h.nickName());
        }
        fireAddrBook(deviceNumber, "bind");
        fireAddrBook(homeNumber, "bind");
        return b;
    }

    /** The device's binding, or null when it is bound to none. Refused for an unknown device. */
    public synchronized Binding binding(String deviceNumber) {
        Account d = requireDevice(deviceNumber);
        if (d.homeNumber() == null) {
            return null;
        }
        Account h = accounts.get(d.homeNumber());
        return new Binding(deviceNumber, d.homeNumber(), h == null ? "" : h.nickName());
    }

    /** Ends the binding of the device to homeNumber. Refused when it is not bound to it. */
    public void unbindHome(String deviceNumber, String homeNumber) {
        synchronized (this) {
            Account d = requireDevice(deviceNumber);
            if (d.homeNumber() == null || !d.homeNumber().equals(homeNumber)) {
                throw new Refused(400, MSG_NOT_BOUND);
            }
            accounts.put(deviceNumber, d.withHomeNumber(null));
        }
        fireAddrBook(deviceNumber, "unbind");
        fireAddrBook(homeNumber, "unbind");
    }

    // ---- companies

    /** Adds a company, or renames the one with this orgCode. orgCode null or empty: a new 6-digit one. */
    public synchronized Company putCompany(String orgCode, String name, String abbreviation, String abbreviationEn) {
        if (orgCode == null || orgCode.isEmpty()) {
            do {
                orgCode = String.valueOf(100000 + random.nextInt(900000));
            } while (companies.containsKey(orgCode));
        }
        Company old = companies.get(orgCode);
        String n = nz(name);
        Company c = new Company(orgCode, n, abbreviation == null ? n : abbreviation,
                abbreviationEn == null ? n : abbreviationEn, old == null ? 1 : old.ver() + 1);
        companies.put(orgCode, c);
        return c;
    }

    public synchronized Company company(String orgCode) {
        return orgCode == null ? null : companies.get(orgCode);
    }

    public synchronized List<Company> companies() {
        return new ArrayList<>(companies.values());
    }

    /** The company the account is a member of, or null. */
    public synchronized Company companyOf(String number) {
        Account a = accounts.get(number);
        return a == null || a.orgCode() == null ? null : companies.get(a.orgCode());
    }

    /**
     * The account joins the company. Joining the company it is in again changes nothing. Refused:
     * unknown account (MSG_NO_DEVICE), unknown company (MSG_NO_COMPANY), member of another company
     * (MSG_IN_OTHER_COMPANY; it has to quit first).
     */
    public Company joinCompany(String orgCode, String number) {
        Company c;
        synchronized (this) {
            Account a = requireAccount(number, MSG_NO_DEVICE);
            c = companies.get(orgCode);
            if (c == null) {
                throw new Refused(404, MSG_NO_COMPANY);
            }
            if (orgCode.equals(a.orgCode())) {
                return c;
            }
            if (a.orgCode() != null) {
                throw new Refused(409, MSG_IN_OTHER_COMPANY);
            }
            accounts.put(number, a.withOrgCode(orgCode));
            c = bumpCompany(orgCode);
        }
        fireAddrBook(number, "join");
        return c;
    }

    /** The account leaves its company. Refused with MSG_NO_DEVICE when it is unknown or in none. */
    public void quitCompany(String number) {
        synchronized (this) {
            Account a = accounts.get(number);
            if (a == null || a.orgCode() == null) {
                throw new Refused(404, MSG_NO_DEVICE);
            }
            accounts.put(number, a.withOrgCode(null));
            bumpCompany(a.orgCode());
        }
        fireAddrBook(number, "quit");
    }

    /**
     * The device accounts whose door plates show number's bookings: number itself if it is a
     * device, and the devices bound to it if it is a home screen (mode 6 shows the home's bookings).
     * Where a booking change goes (see Listener.roomBookChanged).
     */
    public synchronized List<String> devicesShowing(String number) {
        List<String> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.kind() == Kind.DEVICE && (a.number().equals(number) || number.equals(a.homeNumber()))) {
                out.add(a.number());
            }
        }
        return out;
    }

    /** Whether the account is in an address book: a company's, or (devices) a home screen's. */
    public synchronized boolean inAddressBook(String number) {
        Account a = accounts.get(number);
        return a != null && (a.orgCode() != null || a.kind() == Kind.HOME || a.homeNumber() != null);
    }

    // ---- bookings

    /**
     * Adds a booking, or replaces the one with the same bookId. A null or empty bookId gets a new
     * one. Listeners hear "add" or "update" for each number named (before and after).
     */
    public Booking putBooking(Booking b) {
        Booking old;
        Booking stored;
        synchronized (this) {
            if (b.endT() <= b.startT()) {
                throw new Refused(400, "结束时间须晚于开始时间"); // the end must come after the start
            }
            String id = b.bookId() == null || b.bookId().isEmpty() ? "B" + (nextBookId++) : b.bookId();
            stored = new Booking(id, b.numbers(), nz(b.roomId()), nz(b.roomSubject()), nz(b.scheduleName()),
                    nz(b.scheduleNumber()), b.startT(), b.endT(), nz(b.hostPsw()), nz(b.joinPsw()), nz(b.timeZone()),
                    nz(b.timeZoneId()), nz(b.type()), nz(b.welcomePic()), nz(b.welcomeText()), nz(b.welcomeTextSub()));
            old = bookings.put(id, stored);
        }
        List<String> numbers = new ArrayList<>(stored.numbers());
        if (old != null) {
            for (String n : old.numbers()) {
                if (!numbers.contains(n)) {
                    numbers.add(n);
                }
            }
        }
        for (String n : numbers) {
            fireRoomBook(n, old == null ? "add" : "update", stored);
        }
        return stored;
    }

    /** Removes a booking; listeners hear "del". False if there was none. */
    public boolean removeBooking(String bookId) {
        Booking old;
        synchronized (this) {
            old = bookings.remove(bookId);
        }
        if (old == null) {
            return false;
        }
        for (String n : old.numbers()) {
            fireRoomBook(n, "del", old);
        }
        return true;
    }

    /** The bookings naming number that overlap the day (in zone), by start time. */
    public synchronized List<Booking> bookingsOn(String number, LocalDate day, ZoneId zone) {
        List<Booking> out = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.numbers().contains(number) && b.on(day, zone)) {
                out.add(b);
            }
        }
        out.sort((x, y) -> Long.compare(x.startT(), y.startT()));
        return out;
    }

    public synchronized List<Booking> bookings() {
        return new ArrayList<>(bookings.values());
    }

    // ---- availability

    private volatile long outageUntil;

    /**
     * For the next millis milliseconds the app's ends answer nothing (connections are closed
     * unanswered), as a backend that is down; 0 ends it. The admin entry stays up.
     */
    public void setOutage(long millis) {
        outageUntil = millis <= 0 ? 0 : System.currentTimeMillis() + millis;
    }

    /** Whether the app's ends are down (see setOutage). */
    public boolean outage() {
        return outageUntil != 0 && System.currentTimeMillis() < outageUntil;
    }

    // ---- inside

    private Account requireAccount(String number, String msg) {
        Account a = number == null ? null : accounts.get(number);
        if (a == null) {
            throw new Refused(404, msg);
        }
        return a;
    }

    private Account requireDevice(String number) {
        Account a = number == null ? null : accounts.get(number);
        if (a == null || a.kind() != Kind.DEVICE) {
            throw new Refused(404, MSG_NO_DEVICE);
        }
        return a;
    }

    private Company bumpCompany(String orgCode) {
        Company c = companies.get(orgCode);
        if (c == null) {
            return null;
        }
        Company n = new Company(c.orgCode(), c.name(), c.abbreviation(), c.abbreviationEn(), c.ver() + 1);
        companies.put(orgCode, n);
        return n;
    }

    private String newNumber(char first) {
        String n;
        do {
            n = first + String.format("%08d", random.nextInt(100_000_000));
        } while (accounts.containsKey(n));
        return n;
    }

    private String newPassword() {
        String chars = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private void fireRoomBook(String number, String act, Booking b) {
        for (Listener l : listeners) {
            try {
                l.roomBookChanged(number, act, b);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void fireAddrBook(String number, String act) {
        for (Listener l : listeners) {
            try {
                l.addrBookChanged(number, act);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
