/*
 * Holds a fixed set of named text settings as one serializable value object. It has 36 private
 * String fields, a no-argument constructor, a positional constructor that fills every field, a
 * public getter and setter pair for each field, and a toString that prints them all. Nothing here
 * reads, parses or validates the values. An instance is either built empty and filled through
 * setters, or built in one constructor call, and is then read back field by field. No state is
 * shared beyond the instance's own fields, and no call order is required.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.config;

import java.io.Serializable;

/**
 * Implements Serializable with no transient fields, so default Java serialization writes all 36
 * String fields; adding a field whose type is not serializable would make writing an instance fail
 * with NotSerializableException.
 */
public class NoticeConfigInfoSysConfig implements Serializable {

    /**
     * Every field is a String and starts as null. Declaration order here matches the positional
     * constructor's parameter order and the order toString prints, so keep the three in step when
     * adding or moving a field.
     */
    private String api_qry_avcfg;
    private String page_contact;
    private String url_shared_list;
    private String api_qry_roombook_schedule;
    /**
     * A separate field beside api_qry_roombook_schedule; neither is derived from the other, and
     * setting one leaves the other unchanged.
     */
    private String api_qry_roombook_schedule_v2;
    private String company_website;
    private String api_qry_device_roombook;
    private String api_roombook_del;
    private String default_coturn;
    private String company_customer_phone;
    private String url_protocol_privacy;
    /**
     * Stored as text; nothing here converts it, so a caller that wants a number must parse it and
     * handle null or malformed text itself.
     */
    private String callstats_report_cycle;
    private String url_protocol_agreement;
    private String api_set_myIf;
    private String api_qry_roombook;
    /**
     * Kept as a String like the rest, so no numeric or ordered comparison happens in this class;
     * comparing values is left to the caller.
     */
    private String ver;
    private String api_qry_myIf;
    private String base_domain;
    private String default_kms;
    private String api_qry_welcome_template;
    private String url_app_down;
    private String control_ps_p2p;
    private String api_quit_addrbook;
    private String api_roombook_set;
    private String api_share_apply;
    private String control_ps_confere;
    private String callstats_report_level;
    private String api_join_addrbook;
    private String api_qry_myIfBatch;
    private String url_room_share;
    private String url_summary;
    private String vii_ntp_server;
    private String app_resource;
    private String api_get_addrbook;
    /**
     * Independent of api_qry_myIf and api_qry_myIfBatch; the three fields have their own accessors
     * and none is filled from another.
     */
    private String api_qry_myIf_v2;
    private String kms_level;

    /**
     * Leaves every field null, so any getter called before its setter returns null.
     */
    public NoticeConfigInfoSysConfig() {
    }

    /**
     * Accessor names are get or set plus the field name with its first letter capitalized, so
     * JavaBeans introspection reports property names identical to the underscore field names, for
     * example getControl_ps_p2p gives control_ps_p2p; renaming either the field or the accessor
     * changes that property name.
     */
    public String getControl_ps_p2p() {
        return control_ps_p2p;
    }

    /**
     * Setters store the argument as given, with no null, empty or format check, and a later call
     * simply replaces the earlier value.
     */
    public void setControl_ps_p2p(String control_ps_p2p) {
        this.control_ps_p2p = control_ps_p2p;
    }

    public String getControl_ps_confere() {
        return control_ps_confere;
    }

    public void setControl_ps_confere(String control_ps_confere) {
        this.control_ps_confere = control_ps_confere;
    }

    public String getApi_qry_roombook_schedule_v2() {
        return api_qry_roombook_schedule_v2;
    }

    public void setApi_qry_roombook_schedule_v2(String api_qry_roombook_schedule_v2) {
        this.api_qry_roombook_schedule_v2 = api_qry_roombook_schedule_v2;
    }

    /**
     * Takes all 36 values positionally, in field declaration order. Because every parameter is a
     * String, passing two arguments in the wrong order still compiles and silently stores each
     * value in the other's field; for example, swapping the first two arguments puts the
     * page_contact value into api_qry_avcfg and the reverse.
     */
    public NoticeConfigInfoSysConfig(String api_qry_avcfg, String page_contact, String url_shared_list, String api_qry_roombook_schedule, String api_qry_roombook_schedule_v2, String company_website, String api_qry_device_roombook, String api_roombook_del, String default_coturn, String company_customer_phone, String url_protocol_privacy, String callstats_report_cycle, String url_protocol_agreement, String api_set_myIf, String api_qry_roombook, String ver, String api_qry_myIf, String base_domain, String default_kms, String api_qry_welcome_template, String url_app_down, String control_ps_p2p, String api_quit_addrbook, String api_roombook_set, String api_share_apply, String control_ps_confere, String callstats_report_level, String api_join_addrbook, String api_qry_myIfBatch, String url_room_share, String url_summary, String vii_ntp_server, String app_resource, String api_get_addrbook, String api_qry_myIf_v2, String kms_level) {
        this.api_qry_avcfg = api_qry_avcfg;
        this.page_contact = page_contact;
        this.url_shared_list = url_shared_list;
        this.api_qry_roombook_schedule = api_qry_roombook_schedule;
        this.api_qry_roombook_schedule_v2 = api_qry_roombook_schedule_v2;
        this.company_website = company_website;
        this.api_qry_device_roombook = api_qry_device_roombook;
        this.api_roombook_del = api_roombook_del;
        this.default_coturn = default_coturn;
        this.company_customer_phone = company_customer_phone;
        this.url_protocol_privacy = url_protocol_privacy;
        this.callstats_report_cycle = callstats_report_cycle;
        this.url_protocol_agreement = url_protocol_agreement;
        this.api_set_myIf = api_set_myIf;
        this.api_qry_roombook = api_qry_roombook;
        this.ver = ver;
        this.api_qry_myIf = api_qry_myIf;
        this.base_domain = base_domain;
        this.default_kms = default_kms;
        this.api_qry_welcome_template = api_qry_welcome_template;
        this.url_app_down = url_app_down;
        this.control_ps_p2p = control_ps_p2p;
        this.api_quit_addrbook = api_quit_addrbook;
        this.api_roombook_set = api_roombook_set;
        this.api_share_apply = api_share_apply;
        this.control_ps_confere = control_ps_confere;
        this.callstats_report_level = callstats_report_level;
        this.api_join_addrbook = api_join_addrbook;
        this.api_qry_myIfBatch = api_qry_myIfBatch;
        this.url_room_share = url_room_share;
        this.url_summary = url_summary;
        this.vii_ntp_server = vii_ntp_server;
        this.app_resource = app_resource;
        this.api_get_addrbook = api_get_addrbook;
        this.api_qry_myIf_v2 = api_qry_myIf_v2;
        this.kms_level = kms_level;
    }

    /**
     * Getters return the stored reference directly; since String is immutable, a caller cannot
     * alter this object's state through the returned value.
     */
    public String getApi_qry_avcfg() {
        return api_qry_avcfg;
    }

    public void setApi_qry_avcfg(String api_qry_avcfg) {
        this.api_qry_avcfg = api_qry_avcfg;
    }

    public String getPage_contact() {
        return page_contact;
    }

    public void setPage_contact(String page_contact) {
        this.page_contact = page_contact;
    }

    public String getApi_qry_roombook_schedule() {
        return api_qry_roombook_schedule;
    }

    public void setApi_qry_roombook_schedule(String api_qry_roombook_schedule) {
        this.api_qry_roombook_schedule = api_qry_roombook_schedule;
    }

    public String getApi_qry_device_roombook() {
        return api_qry_device_roombook;
    }

    public void setApi_qry_device_roombook(String api_qry_device_roombook) {
        this.api_qry_device_roombook = api_qry_device_roombook;
    }

    public String getApi_set_myIf() {
        return api_set_myIf;
    }

    public void setApi_set_myIf(String api_set_myIf) {
        this.api_set_myIf = api_set_myIf;
    }

    public String getApi_qry_welcome_template() {
        return api_qry_welcome_template;
    }

    public void setApi_qry_welcome_template(String api_qry_welcome_template) {
        this.api_qry_welcome_template = api_qry_welcome_template;
    }

    public String getApi_quit_addrbook() {
        return api_quit_addrbook;
    }

    public void setApi_quit_addrbook(String api_quit_addrbook) {
        this.api_quit_addrbook = api_quit_addrbook;
    }

    public String getApi_roombook_set() {
        return api_roombook_set;
    }

    public void setApi_roombook_set(String api_roombook_set) {
        this.api_roombook_set = api_roombook_set;
    }

    public String getApi_join_addrbook() {
        return api_join_addrbook;
    }

    public void setApi_join_addrbook(String api_join_addrbook) {
        this.api_join_addrbook = api_join_addrbook;
    }

    public String getApi_qry_myIfBatch() {
        return api_qry_myIfBatch;
    }

    public void setApi_qry_myIfBatch(String api_qry_myIfBatch) {
        this.api_qry_myIfBatch = api_qry_myIfBatch;
    }

    public String getVii_ntp_server() {
        return vii_ntp_server;
    }

    public void setVii_ntp_server(String vii_ntp_server) {
        this.vii_ntp_server = vii_ntp_server;
    }

    public String getApi_qry_myIf_v2() {
        return api_qry_myIf_v2;
    }

    public void setApi_qry_myIf_v2(String api_qry_myIf_v2) {
        this.api_qry_myIf_v2 = api_qry_myIf_v2;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getApi_qry_myIf() {
        return api_qry_myIf;
    }

    public void setApi_qry_myIf(String api_qry_myIf) {
        this.api_qry_myIf = api_qry_myIf;
    }

    public String getUrl_shared_list() {
        return url_shared_list;
    }

    public void setUrl_shared_list(String url_shared_list) {
        this.url_shared_list = url_shared_list;
    }

    public String getCompany_website() {
        return company_website;
    }

    public void setCompany_website(String company_website) {
        this.company_website = company_website;
    }

    public String getApi_roombook_del() {
        return api_roombook_del;
    }

    public void setApi_roombook_del(String api_roombook_del) {
        this.api_roombook_del = api_roombook_del;
    }

    public String getDefault_coturn() {
        return default_coturn;
    }

    public void setDefault_coturn(String default_coturn) {
        this.default_coturn = default_coturn;
    }

    public String getBase_domain() {
        return base_domain;
    }

    public void setBase_domain(String base_domain) {
        this.base_domain = base_domain;
    }

    public String getDefault_kms() {
        return default_kms;
    }

    public void setDefault_kms(String default_kms) {
        this.default_kms = default_kms;
    }

    public String getCompany_customer_phone() {
        return company_customer_phone;
    }

    public void setCompany_customer_phone(String company_customer_phone) {
        this.company_customer_phone = company_customer_phone;
    }

    public String getUrl_protocol_privacy() {
        return url_protocol_privacy;
    }

    public void setUrl_protocol_privacy(String url_protocol_privacy) {
        this.url_protocol_privacy = url_protocol_privacy;
    }

    public String getUrl_app_down() {
        return url_app_down;
    }

    public void setUrl_app_down(String url_app_down) {
        this.url_app_down = url_app_down;
    }

    public String getApi_share_apply() {
        return api_share_apply;
    }

    public void setApi_share_apply(String api_share_apply) {
        this.api_share_apply = api_share_apply;
    }

    /**
     * Returns the raw text, such as "30" rather than an int; null means the value was never
     * supplied through the constructor or the setter.
     */
    public String getCallstats_report_cycle() {
        return callstats_report_cycle;
    }

    public void setCallstats_report_cycle(String callstats_report_cycle) {
        this.callstats_report_cycle = callstats_report_cycle;
    }

    public String getUrl_protocol_agreement() {
        return url_protocol_agreement;
    }

    public void setUrl_protocol_agreement(String url_protocol_agreement) {
        this.url_protocol_agreement = url_protocol_agreement;
    }

    public String getKms_level() {
        return kms_level;
    }

    public void setKms_level(String kms_level) {
        this.kms_level = kms_level;
    }

    public String getCallstats_report_level() {
        return callstats_report_level;
    }

    public void setCallstats_report_level(String callstats_report_level) {
        this.callstats_report_level = callstats_report_level;
    }

    public String getApi_qry_roombook() {
        return api_qry_roombook;
    }

    public void setApi_qry_roombook(String api_qry_roombook) {
        this.api_qry_roombook = api_qry_roombook;
    }

    public String getUrl_room_share() {
        return url_room_share;
    }

    public void setUrl_room_share(String url_room_share) {
        this.url_room_share = url_room_share;
    }

    public String getUrl_summary() {
        return url_summary;
    }

    public void setUrl_summary(String url_summary) {
        this.url_summary = url_summary;
    }

    public String getApp_resource() {
        return app_resource;
    }

    public void setApp_resource(String app_resource) {
        this.app_resource = app_resource;
    }

    public String getApi_get_addrbook() {
        return api_get_addrbook;
    }

    public void setApi_get_addrbook(String api_get_addrbook) {
        this.api_get_addrbook = api_get_addrbook;
    }

    /**
     * Builds the result by plain concatenation in declaration order, wrapping each value in single
     * quotes; a null field prints as 'null', exactly like a field holding the text null, so the
     * output cannot tell the two apart.
     */
    @Override
    public String toString() {
        // For an instance made with the no-argument constructor followed by setVer("2"), the
        // result starts NoticeConfigInfoSysConfig{api_qry_avcfg='null', page_contact='null',
        // contains , ver='2', and ends with kms_level='null'}; quotes or commas inside values are
        // not escaped, so the text cannot be reliably split back into fields.
        return "NoticeConfigInfoSysConfig{" +
                "api_qry_avcfg='" + api_qry_avcfg + '\'' +
                ", page_contact='" + page_contact + '\'' +
                ", url_shared_list='" + url_shared_list + '\'' +
                ", api_qry_roombook_schedule='" + api_qry_roombook_schedule + '\'' +
                ", api_qry_roombook_schedule_v2='" + api_qry_roombook_schedule_v2 + '\'' +
                ", company_website='" + company_website + '\'' +
                ", api_qry_device_roombook='" + api_qry_device_roombook + '\'' +
                ", api_roombook_del='" + api_roombook_del + '\'' +
                ", default_coturn='" + default_coturn + '\'' +
                ", company_customer_phone='" + company_customer_phone + '\'' +
                ", url_protocol_privacy='" + url_protocol_privacy + '\'' +
                ", callstats_report_cycle='" + callstats_report_cycle + '\'' +
                ", url_protocol_agreement='" + url_protocol_agreement + '\'' +
                ", api_set_myIf='" + api_set_myIf + '\'' +
                ", api_qry_roombook='" + api_qry_roombook + '\'' +
                ", ver='" + ver + '\'' +
                ", api_qry_myIf='" + api_qry_myIf + '\'' +
                ", base_domain='" + base_domain + '\'' +
                ", default_kms='" + default_kms + '\'' +
                ", api_qry_welcome_template='" + api_qry_welcome_template + '\'' +
                ", url_app_down='" + url_app_down + '\'' +
                ", control_ps_p2p='" + control_ps_p2p + '\'' +
                ", api_quit_addrbook='" + api_quit_addrbook + '\'' +
                ", api_roombook_set='" + api_roombook_set + '\'' +
                ", api_share_apply='" + api_share_apply + '\'' +
                ", control_ps_confere='" + control_ps_confere + '\'' +
                ", callstats_report_level='" + callstats_report_level + '\'' +
                ", api_join_addrbook='" + api_join_addrbook + '\'' +
                ", api_qry_myIfBatch='" + api_qry_myIfBatch + '\'' +
                ", url_room_share='" + url_room_share + '\'' +
                ", url_summary='" + url_summary + '\'' +
                ", vii_ntp_server='" + vii_ntp_server + '\'' +
                ", app_resource='" + app_resource + '\'' +
                ", api_get_addrbook='" + api_get_addrbook + '\'' +
                ", api_qry_myIf_v2='" + api_qry_myIf_v2 + '\'' +
                ", kms_level='" + kms_level + '\'' +
                '}';
    }
}
