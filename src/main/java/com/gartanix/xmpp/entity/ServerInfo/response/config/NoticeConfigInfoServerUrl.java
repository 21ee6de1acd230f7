/*
 * Table of server endpoints and web pages held in the configuration reply: thirteen String fields,
 * from the invoice preview page to the common server interface, each with a plain getter and
 * setter. No address is parsed or validated, and a field that was never set stays null, so callers
 * must check it before use. Field names keep their underscores, and the accessors repeat them, for
 * example getUrl_res_img.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.config;

import java.io.Serializable;

public class NoticeConfigInfoServerUrl implements Serializable {
    /**
     * The names group loosely by prefix (page_, url_, api_, server_); the note beside each gives
     * its role, and the class treats them all alike.
     */
    private String page_invoice_print;//  发票照片预览
    /**
     * Report endpoints for call quality and TURN status. The notes mark both as HTTP requests,
     * which are made elsewhere, since this class only stores the address.
     */
    private String url_data_report;   //   呼叫质量上报 （http请求
    private String url_turn_report;    //  TURN状态上报 (http请求
    private String server_system_configure;// 系统配置服务(http请求
    private String page_app_download;   //   app下载页
    /**
     * The delay-check address is kept apart from url_delay_save, where collected delay results are
     * reported, so the two can point at different places.
     */
    private String url_delay_check;     //   网络延时检测地址
    private String url_upgrade;         //   APP检查更新
    private String url_turn_check;     //    TURN检测地址
    private String url_delay_save;     //    网络延时采集上报地址
    private String page_pay_apply;     //   缴费申请页
    private String api_getGoods;       //   lte产品接口
    /**
     * Holds only a prefix, not a full image address; building the complete address is left to the
     * caller.
     */
    private String url_res_img;        //   头像前缀
    private String server_common;      //   服务器通用接口


    /**
     * Leaves all thirteen fields null, to be filled one by one through the setters.
     */
    public NoticeConfigInfoServerUrl(){

    }

    /**
     * Takes all thirteen Strings in declaration order, from page_invoice_print to server_common.
     * Because every parameter has the same type, a misplaced argument compiles and only shows up
     * as a wrong address.
     */
    public NoticeConfigInfoServerUrl(String page_invoice_print, String url_data_report, String url_turn_report, String server_system_configure, String page_app_download, String url_delay_check, String url_upgrade, String url_turn_check, String url_delay_save, String page_pay_apply, String api_getGoods, String url_res_img, String server_common) {
        this.page_invoice_print = page_invoice_print;
        this.url_data_report = url_data_report;
        this.url_turn_report = url_turn_report;
        this.server_system_configure = server_system_configure;
        this.page_app_download = page_app_download;
        this.url_delay_check = url_delay_check;
        this.url_upgrade = url_upgrade;
        this.url_turn_check = url_turn_check;
        this.url_delay_save = url_delay_save;
        this.page_pay_apply = page_pay_apply;
        this.api_getGoods = api_getGoods;
        this.url_res_img = url_res_img;
        this.server_common = server_common;
    }

    /**
     * The getters and setters below pair one-to-one with the fields; they store and return
     * references as they are, with no trimming or checks.
     */
    public String getPage_invoice_print() {
        return page_invoice_print;
    }

    public void setPage_invoice_print(String page_invoice_print) {
        this.page_invoice_print = page_invoice_print;
    }

    public String getUrl_data_report() {
        return url_data_report;
    }

    public void setUrl_data_report(String url_data_report) {
        this.url_data_report = url_data_report;
    }

    public String getUrl_turn_report() {
        return url_turn_report;
    }

    public void setUrl_turn_report(String url_turn_report) {
        this.url_turn_report = url_turn_report;
    }

    public String getServer_system_configure() {
        return server_system_configure;
    }

    public void setServer_system_configure(String server_system_configure) {
        this.server_system_configure = server_system_configure;
    }

    public String getPage_app_download() {
        return page_app_download;
    }

    public void setPage_app_download(String page_app_download) {
        this.page_app_download = page_app_download;
    }

    public String getUrl_delay_check() {
        return url_delay_check;
    }

    public void setUrl_delay_check(String url_delay_check) {
        this.url_delay_check = url_delay_check;
    }

    public String getUrl_upgrade() {
        return url_upgrade;
    }

    public void setUrl_upgrade(String url_upgrade) {
        this.url_upgrade = url_upgrade;
    }

    public String getUrl_turn_check() {
        return url_turn_check;
    }

    public void setUrl_turn_check(String url_turn_check) {
        this.url_turn_check = url_turn_check;
    }

    public String getUrl_delay_save() {
        return url_delay_save;
    }

    public void setUrl_delay_save(String url_delay_save) {
        this.url_delay_save = url_delay_save;
    }

    public String getPage_pay_apply() {
        return page_pay_apply;
    }

    public void setPage_pay_apply(String page_pay_apply) {
        this.page_pay_apply = page_pay_apply;
    }

    /**
     * The getter copies the mixed-case field name api_getGoods, so it reads getApi_getGoods.
     */
    public String getApi_getGoods() {
        return api_getGoods;
    }

    public void setApi_getGoods(String api_getGoods) {
        this.api_getGoods = api_getGoods;
    }

    public String getUrl_res_img() {
        return url_res_img;
    }

    public void setUrl_res_img(String url_res_img) {
        this.url_res_img = url_res_img;
    }

    public String getServer_common() {
        return server_common;
    }

    public void setServer_common(String server_common) {
        this.server_common = server_common;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order, each in single quotes, so a null field
        // prints as 'null' and an empty one as two bare quotes.
        return "NoticeConfigInfoServerUrl{" +
                "page_invoice_print='" + page_invoice_print + '\'' +
                ", url_data_report='" + url_data_report + '\'' +
                ", url_turn_report='" + url_turn_report + '\'' +
                ", server_system_configure='" + server_system_configure + '\'' +
                ", page_app_download='" + page_app_download + '\'' +
                ", url_delay_check='" + url_delay_check + '\'' +
                ", url_upgrade='" + url_upgrade + '\'' +
                ", url_turn_check='" + url_turn_check + '\'' +
                ", url_delay_save='" + url_delay_save + '\'' +
                ", page_pay_apply='" + page_pay_apply + '\'' +
                ", api_getGoods='" + api_getGoods + '\'' +
                ", url_res_img='" + url_res_img + '\'' +
                ", server_common='" + server_common + '\'' +
                '}';
    }
}
