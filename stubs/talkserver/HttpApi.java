/*
 * Part of the stand-in for the vendor backend ("talkserver", see TalkServer): the HTTP API the app
 * calls through Retrofit (src/main/java/com/gartanix/viidoorplate/http/ApiService.kt). Host names
 * and where each call lands:
 * - admin.talkserver.example (HTTP 80): checkAccount, bindNoAccess (the app's built-in URLs);
 * - talkserver.example (HTTP 80): getViiCfg, viidev/getBrandBind, delBrandBind,
 *   addOrUpdateBrandBind, roombook/getbydevice, myinf/get, myinf/set;
 * - cloud.talkserver.example (HTTPS 443): api/restapi/book/join_brand, book/quit/{mz}, book/{mz}
 *   (the address-book service; also answered on talkserver.example over HTTP, where the app's
 *   Retrofit paths land before it has the config).
 * Form calls arrive as one flat JSON object of strings (the app's ParametersIntercept). Replies are
 * the envelope {code, status, msg, data}, HTTP 200; a refused request has status false, a code
 * other than 200 and the message (Store.MSG_*).
 */
package talkserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's HTTP API over a Store. */
public final class HttpApi {

    public static final String HOST = "talkserver.example";
    public static final String ADMIN_HOST = "admin.talkserver.example";
    public static final String CLOUD_HOST = "cloud.talkserver.example";
    /** Base URLs the config hands out. */
    public static final String BASE = "http://" + HOST;
    public static final String CLOUD = "https://" + CLOUD_HOST;

    private final Store store;

    public HttpApi(Store store) {
        this.store = store;
    }

    /** Adds the routes of port 80 (talkserver.example and admin.talkserver.example). */
    public void routeHttp(Web.Router r) {
        r.on("POST", "/restapi/v1/lac/checkAccount", this::checkAccount, ADMIN_HOST)
                .on("POST", "/restapi/viidev/bindNoAccess", this::bindNoAccess, ADMIN_HOST)
                .on("GET", "/restapi/getViiCfg/([^/]+)", this::config, HOST)
                .on("POST", "/restapi/viidev/getBrandBind", this::getBrandBind, HOST)
                .on("POST", "/restapi/viidev/addOrUpdateBrandBind", this::addOrUpdateBrandBind, HOST)
                .on("POST", "/restapi/viidev/delBrandBind", this::delBrandBind, HOST)
                .on("GET", "/restapi/roombook/getbydevice/([^/]+)(?:/([^/]+))?", this::roomBook, HOST)
                .on("POST", "/restapi/myinf/get", this::myInfo, HOST)
                .on("POST", "/restapi/myinf/set", this::setMyInfo, HOST);
        routeBook(r, HOST);
    }

    /** Adds the routes of port 443 (cloud.talkserver.example). */
    public void routeHttps(Web.Router r) {
        routeBook(r, CLOUD_HOST);
    }

    private void routeBook(Web.Router r, String host) {
        r.on("POST", "/api/restapi/book/join_brand", this::joinCompany, host)
                .on("GET", "/api/restapi/book/quit/([^/]+)", this::quitCompany, host)
                .on("GET", "/api/restapi/book/([^/]+)", this::addressBook, host);
    }

    // ---- device account

    private Object checkAccount(Web.Request r) {
        Store.Account a = store.findDevice(r.param("mac1"), r.param("mac2"), r.param("cpuID"));
        return a == null ? Web.envelope(200, true, "账号不存在", null) : Web.ok(account(a)); // no account yet
    }

    private Object bindNoAccess(Web.Request r) {
        return Web.ok(account(store.bindDevice(r.param("mac1"), r.param("mac2"), r.param("cpuID"),
                r.param("accountSource"))));
    }

    /** The app's AccountInfo: password DES-encrypted. */
    private Map<String, Object> account(Store.Account a) {
        Map<String, Object> bindIf = new LinkedHashMap<>();
        bindIf.put("did", a.cpuID());
        bindIf.put("email", null);
        bindIf.put("lac", "");
        bindIf.put("mac1", a.mac1());
        bindIf.put("mac2", a.mac2());
        bindIf.put("mobile", 0);
        bindIf.put("sn", a.sn());
        bindIf.put("uid", a.uid());
        bindIf.put("wxid", null);
        bindIf.put("zfbid", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatar", a.avatarID());
        m.put("bindIf", bindIf);
        m.put("nickname", a.nickName());
        m.put("number", a.number());
        m.put("password", Des.encrypt(a.password()));
        return m;
    }

    // ---- config

    private Object config(Web.Request r) {
        if (store.account(r.group(1)) == null) {
            throw new Store.Refused(404, Store.MSG_NO_DEVICE);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("server_url", serverUrl());
        data.put("sys_config", sysConfig());
        return Web.ok(data);
    }

    /**
     * The app's SysConfig (38 strings). The door plate uses api_get_addrbook,
     * api_qry_device_roombook_v2, api_qry_myIf_v2 and api_set_myIf, which this stand-in serves;
     * the others name this machine too but are not served (404). GET entries end without "/".
     */
    public static Map<String, String> sysConfig() {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("api_get_addrbook", CLOUD + "/api/restapi/book");
        c.put("api_join_addrbook", CLOUD + "/api/restapi/book/join");
        c.put("api_qry_avcfg", BASE + "/restapi/avcfg/get");
        c.put("api_qry_chat_log", BASE + "/restapi/chatlog/get");
        c.put("api_qry_device_roombook", BASE + "/restapi/roombook/getbydevice");
        c.put("api_qry_myIf", BASE + "/restapi/myinf/get");
        c.put("api_qry_myIfBatch", BASE + "/restapi/myinf/batch");
        c.put("api_qry_myIf_v2", BASE + "/restapi/myinf/get");
        c.put("api_qry_roombook", BASE + "/restapi/roombook/get");
        c.put("api_qry_roombook_schedule", BASE + "/restapi/roombook/schedule");
        c.put("api_qry_roombook_schedule_v2", BASE + "/restapi/roombook/schedule");
        c.put("api_qry_welcome_template", BASE + "/restapi/roombook/welcome");
        c.put("api_quit_addrbook", CLOUD + "/api/restapi/book/quit");
        c.put("api_roombook_del", BASE + "/restapi/roombook/del");
        c.put("api_roombook_set", BASE + "/restapi/roombook/set");
        c.put("api_set_myIf", BASE + "/restapi/myinf/set");
        c.put("api_share_apply", BASE + "/restapi/share/apply");
        c.put("app_resource", BASE + "/res");
        c.put("base_domain", HOST);
        c.put("callstats_report_cycle", "60");
        c.put("callstats_report_level", "1");
        c.put("company_customer_phone", "");
        c.put("company_website", BASE);
        c.put("control_ps_confere", "1");
        c.put("control_ps_p2p", "1");
        c.put("default_coturn", "turn:" + HOST + ":3478");
        c.put("default_kms", HOST);
        c.put("device_offline_monitor", "1");
        c.put("page_contact", BASE + "/page/contact");
        c.put("url_app_down", BASE + "/download");
        c.put("url_protocol_agreement", BASE + "/page/agreement");
        c.put("url_protocol_privacy", BASE + "/page/privacy");
        c.put("url_room_share", BASE + "/page/room");
        c.put("url_shared_list", BASE + "/page/shared");
        c.put("url_summary", BASE + "/page/summary");
        c.put("ver", "1");
        c.put("vii_ntp_server", HOST);
        c.put("api_qry_device_roombook_v2", BASE + "/restapi/roombook/getbydevice");
        return c;
    }

    /** The app's ServerUrl (13 strings; stored, not read by the door plate). */
    public static Map<String, String> serverUrl() {
        Map<String, String> u = new LinkedHashMap<>();
        u.put("api_getGoods", BASE + "/restapi/goods");
        u.put("page_app_download", BASE + "/download");
        u.put("page_invoice_print", BASE + "/page/invoice");
        u.put("page_pay_apply", BASE + "/page/pay");
        u.put("server_common", BASE);
        u.put("server_system_configure", BASE + "/restapi/getViiCfg");
        u.put("url_data_report", BASE + "/restapi/report");
        u.put("url_delay_check", "http://" + HOST + ":8086/delay/check");
        u.put("url_delay_save", "http://" + HOST + ":8086/delay/save");
        u.put("url_res_img", BASE + "/res/img");
        u.put("url_turn_check", BASE + "/restapi/turn/check");
        u.put("url_turn_report", BASE + "/restapi/turn/report");
        u.put("url_upgrade", BASE + "/restapi/upgrade");
        return u;
    }

    // ---- home-screen binding

    private Object getBrandBind(Web.Request r) {
        Store.Binding b = store.binding(r.param("brandNumber"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bindNumber", b == null ? null : b.homeNumber());
        m.put("nickName", b == null ? null : b.homeNickName());
        m.put("result", b == null ? 1 : 0);
        return Web.ok(m);
    }

    /** result 0 bound; 1 no such home-screen number; 2 no such device; message says why. */
    private Object addOrUpdateBrandBind(Web.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            store.bindHome(r.param("brandNumber"), r.param("bindNumber"));
            m.put("message", "绑定成功"); // bound
            m.put("result", 0);
            return Web.ok(m);
        } catch (Store.Refused e) {
            m.put("message", e.getMessage());
            m.put("result", Store.MSG_NO_DEVICE.equals(e.getMessage()) ? 2 : 1);
            return Web.envelope(e.code, false, e.getMessage(), m);
        }
    }

    private Object delBrandBind(Web.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        try {
            store.unbindHome(r.param("brandNumber"), r.param("bindNumber"));
            m.put("result", 0);
            return Web.ok(m);
        } catch (Store.Refused e) {
            m.put("result", 1);
            return Web.envelope(e.code, false, e.getMessage(), m);
        }
    }

    // ---- company (address book)

    private Object joinCompany(Web.Request r) {
        String number = r.param("auditNumber");
        Store.Company c = store.joinCompany(r.param("orgCode"), number);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("companyCode", c.orgCode());
        m.put("nickName", store.account(number).nickName());
        m.put("company", c.name());
        return Web.ok(m);
    }

    private Object quitCompany(Web.Request r) {
        store.quitCompany(r.group(1));
        return Web.ok(null);
    }

    private Object addressBook(Web.Request r) {
        Store.Account a = store.account(r.group(1));
        if (a == null) {
            throw new Store.Refused(404, Store.MSG_NO_DEVICE);
        }
        Store.Company c = store.companyOf(a.number());
        if (c == null) {
            throw new Store.Refused(404, Store.MSG_NOT_IN_ADDRBOOK);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("company", c.name());
        m.put("companyCode", c.orgCode());
        m.put("nickName", a.nickName());
        m.put("ver", c.ver());
        m.put("companyAbbreviation", c.abbreviation());
        m.put("companyAbbreviationEn", c.abbreviationEn());
        return Web.ok(m);
    }

    // ---- room bookings

    /** The bookings of the number on a day: today, or yyyy-MM-dd / yyyyMMdd; in this machine's zone. */
    private Object roomBook(Web.Request r) {
        String number = r.group(1);
        if (store.account(number) == null) {
            throw new Store.Refused(404, Store.MSG_NO_DEVICE);
        }
        if (!store.inAddressBook(number)) {
            throw new Store.Refused(404, Store.MSG_NOT_IN_ADDRBOOK);
        }
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = LocalDate.now(zone);
        String d = r.group(2);
        if (d != null) {
            day = d.contains("-") ? LocalDate.parse(d) : LocalDate.parse(d, DateTimeFormatter.BASIC_ISO_DATE);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Booking b : store.bookingsOn(number, day, zone)) {
            list.add(booking(b));
        }
        return Web.ok(list);
    }

    /** The app's RoomBookInfo; times as epoch milliseconds in strings, state 0 (the app sets it). */
    public static Map<String, Object> booking(Store.Booking b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bookId", b.bookId());
        m.put("deviceNumbers", String.join(",", b.numbers()));
        m.put("endT", String.valueOf(b.endT()));
        m.put("hostPsw", b.hostPsw());
        m.put("joinPsw", b.joinPsw());
        m.put("roomId", b.roomId());
        m.put("roomSubject", b.roomSubject());
        m.put("scheduleName", b.scheduleName());
        m.put("scheduleNumber", b.scheduleNumber());
        m.put("startT", String.valueOf(b.startT()));
        m.put("timeZone", b.timeZone());
        m.put("timeZoneId", b.timeZoneId());
        m.put("type", b.type());
        m.put("welcomePic", b.welcomePic());
        m.put("welcomeText", b.welcomeText());
        m.put("welcomeTextSub", b.welcomeTextSub());
        m.put("state", 0);
        return m;
    }

    // ---- user info (jid and vwt headers)

    private Store.Account webUser(Web.Request r) {
        Store.Account a = store.webUser(r.header("jid"), r.header("vwt"));
        if (a == null) {
            throw new Store.Refused(401, Store.MSG_BAD_TOKEN);
        }
        return a;
    }

    private Object myInfo(Web.Request r) {
        Store.Account a = webUser(r);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatarID", a.avatarID());
        info.put("nickName", a.nickName());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("info", info);
        return Web.ok(m);
    }

    /** Body {"reqId": seconds, "info": {"nickName": ...}}. */
    private Object setMyInfo(Web.Request r) {
        Store.Account a = webUser(r);
        JsonObject body = r.json();
        JsonElement info = body.get("info");
        JsonElement nick = info != null && info.isJsonObject() ? info.getAsJsonObject().get("nickName") : null;
        if (nick == null || !nick.isJsonPrimitive() || nick.getAsString().trim().isEmpty()) {
            throw new Store.Refused(400, "昵称不能为空"); // the nickname must not be empty
        }
        store.setNickName(a.number(), nick.getAsString());
        return Web.ok(null);
    }
}
