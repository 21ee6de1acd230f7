/*
 * Turns server-pushed notices, each tagged with an action type and carrying a JSON body, into
 * typed objects. It parses the body with Gson and hands the result to a single registered listener
 * or, when none is set, posts it on the default EventBus. For configuration notices,
 * parseRecvServerInfo first copies every non-empty setting into shared preferences through
 * saveServerConfig, so whoever receives the notice can already read the stored values. The
 * listener is one static field shared by all callers and replaced through setServerInfoListener.
 * Exceptions raised while parsing or dispatching are reported through the same
 * listener-or-EventBus route instead of being thrown.
 */
package com.gartanix.xmpp.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartanix.mzlogger.MzLogger;
import com.gartanix.util.SharePerferencesHandleUtil;
import com.gartanix.xmpp.entity.ServerInfo.response.NoticeRoomBookChg;
import com.gartanix.xmpp.entity.ServerInfo.response.SyncUpdateContact;
import com.gartanix.xmpp.entity.ServerInfo.response.SynergyInfo;
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookBook;
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookChg;
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookGroup;
import com.gartanix.xmpp.entity.ServerInfo.response.config.NoticeConfigInfoContent;
import com.gartanix.xmpp.entity.ServerInfo.response.config.NoticeConfigInfoServerUrl;
import com.gartanix.xmpp.entity.ServerInfo.response.config.NoticeConfigInfoSysConfig;
import com.gartanix.xmpp.entity.ServerInfo.response.grade.MemberLevelInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class ParseXmppRecvServerInfo{

    /**
     * While this is non-null it receives every parsed notice and error, and EventBus gets none of
     * them; while it is null, everything goes to EventBus instead.
     */
    private static ServerInfoListener serverInfoEvent;

    /**
     * An implementer must supply every method, including onParseError, which receives whatever
     * exception the parse, a preference write or an earlier callback threw.
     */
    public interface ServerInfoListener {
        void onConfigInfo(NoticeConfigInfoContent noticeConfigInfo);
        void onMemberLevelInfo(MemberLevelInfo memberLevelInfo);
        void onAddrbookBook(NoticeAddrbookBook addrbookBook);
        void onAddrbookGroup(NoticeAddrbookGroup addrbookGroup);
        void onParseError(Exception e);
        void onRoomBookChg(NoticeRoomBookChg chg);
        void onSynergy(SynergyInfo synergyInfo);
        void onSyncUpdateContact(SyncUpdateContact syncUpdateContact);
    }

    /**
     * Dispatches on actionType with a string switch, which compares labels with equals, so labels
     * must match the server's strings exactly. Unmatched action types fall through without any
     * parse, callback or post. A null actionType makes the switch throw NullPointerException,
     * which the catch below reports like any other parse error.
     */
    public static void parseRecvServerInfo(String actionType, String content) { // 服务器返回包
        MzLogger.iSDK("XmppManager parseRecvServerInfo action=" + actionType + ",content" + content);
        try {
            // A new Gson is made per call. For null or empty content, fromJson returns null rather
            // than throwing, so what follows depends on whether the case can handle a null object.
            Gson gson = new Gson();
            switch (actionType) {
                case "notice_config_info":
                    NoticeConfigInfoContent noticeConfigInfo = gson.fromJson(content, NoticeConfigInfoContent.class);
                    MzLogger.iSDK("XmppManager  noticeConfigInfo=" + noticeConfigInfo);
                    // Preferences are written before notification so that a listener or subscriber
                    // reading them sees this notice's values. A null config is passed here
                    // harmlessly because saveServerConfig checks for it first.
                    saveServerConfig(noticeConfigInfo);
                    if (serverInfoEvent != null) {
                        serverInfoEvent.onConfigInfo(noticeConfigInfo);
                    } else {
                        EventBus.getDefault().post(noticeConfigInfo);
                    }
                    break;

                case "notice_member_info":
                    MemberLevelInfo memberLevelInfo = gson.fromJson(content, MemberLevelInfo.class);
                    MzLogger.iSDK("parseRecvServerInfo XmppManager memberLevelInfo=" + memberLevelInfo);
                    if (serverInfoEvent != null){
                        serverInfoEvent.onMemberLevelInfo(memberLevelInfo);
                    }else {
                        EventBus.getDefault().post(memberLevelInfo);
                    }
                    break;
                case "notice_addrbook_chg":
                    // A change notice carries either an address book or a group. The book wins
                    // when both are present, and when neither is present nothing is delivered. If
                    // the body parses to null, getBook throws and the catch reports the error.
                    NoticeAddrbookChg noticeAddrbookChg = gson.fromJson(content, NoticeAddrbookChg.class);
                    if (serverInfoEvent != null) {
                        if (noticeAddrbookChg.getBook() != null) {
                            serverInfoEvent.onAddrbookBook(noticeAddrbookChg.getBook());
                        } else if (noticeAddrbookChg.getGroup() != null) {
                            serverInfoEvent.onAddrbookGroup(noticeAddrbookChg.getGroup());
                        }
                    } else {
                        // This branch mirrors the listener branch, so both routes see the same
                        // precedence of book over group.
                        if (noticeAddrbookChg.getBook() != null) {
                            EventBus.getDefault().post(noticeAddrbookChg.getBook());
                        } else if (noticeAddrbookChg.getGroup() != null) {
                            EventBus.getDefault().post(noticeAddrbookChg.getGroup());
                        }
                    }

                    break;

                case "notice_roombook_chg":
                    NoticeRoomBookChg chg = gson.fromJson(content, NoticeRoomBookChg.class);
                    if (serverInfoEvent != null) {
                        serverInfoEvent.onRoomBookChg(chg);
                    } else {
                        EventBus.getDefault().post(chg);
                    }
                    break;
                case "synergy":
                    SynergyInfo synergyInfo = gson.fromJson(content, SynergyInfo.class);
                    if (serverInfoEvent != null) {
                        serverInfoEvent.onSynergy(synergyInfo);
                    } else {
                        EventBus.getDefault().post(synergyInfo);
                    }
                    break;
                case "payment_msg":

                    break;
                case "sync-update-contact":
                    // This label is hyphenated, unlike the underscore names above.
                    SyncUpdateContact syncUpdateContact = gson.fromJson(content, SyncUpdateContact.class);
                    if (serverInfoEvent != null) {
                        serverInfoEvent.onSyncUpdateContact(syncUpdateContact);
                    } else {
                        EventBus.getDefault().post(syncUpdateContact);
                    }
                    break;
            }
        } catch (Exception e) {
            if (serverInfoEvent != null) {
                serverInfoEvent.onParseError(e);
            }else {
                // With no listener, the exception object itself is posted, so EventBus subscribers
                // that accept Exception receive it.
                EventBus.getDefault().post(e);
            }
        }
    }

    /**
     * Copies the settings from a config notice into SharePerferencesHandleUtil one field at a
     * time. A field is written only when TextUtils.isEmpty reports it non-null and non-empty, so a
     * notice that omits or blanks a value leaves the previously stored value in place; nothing is
     * cleared here.
     */
    private static void saveServerConfig(NoticeConfigInfoContent noticeConfigInfo) {
        if (null != noticeConfigInfo) {
            // These two flags arrive as strings and are turned into booleans by Boolean.valueOf,
            // which yields true only for "true" in any letter case. For example, "TRUE" stores
            // true, while "1" or "yes" stores false.
            if (null != noticeConfigInfo.getBizSwitchCfg()) {
                if (!TextUtils.isEmpty(noticeConfigInfo.getBizSwitchCfg().getMemberInfo())) {
                    SharePerferencesHandleUtil.putMemberInfo(Boolean.valueOf(noticeConfigInfo.getBizSwitchCfg().getMemberInfo()));
                }
                if (!TextUtils.isEmpty(noticeConfigInfo.getBizSwitchCfg().getCallQuality())) {
                    SharePerferencesHandleUtil.putCallQuality(Boolean.valueOf(noticeConfigInfo.getBizSwitchCfg().getCallQuality()));
                }
            }
            // Each sys_config field is stored as its raw string with no parsing or checking. A
            // missing sys_config block skips this whole group, while server_url below is still
            // processed.
            NoticeConfigInfoSysConfig sys_config = noticeConfigInfo.getSys_config();
            if (null != sys_config) {
                if (!TextUtils.isEmpty(sys_config.getApi_qry_avcfg())) {
                    SharePerferencesHandleUtil.putApiQryAvcfg(sys_config.getApi_qry_avcfg());
                }
                if (!TextUtils.isEmpty(sys_config.getPage_contact())) {
                    SharePerferencesHandleUtil.putPageContact(sys_config.getPage_contact());
                }
                if (!TextUtils.isEmpty(sys_config.getUrl_shared_list())) {
                    SharePerferencesHandleUtil.putUrlSharedlist(sys_config.getUrl_shared_list());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_roombook_schedule_v2())) {
                    SharePerferencesHandleUtil.putApiQryRoombookScheduleV2(sys_config.getApi_qry_roombook_schedule_v2());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_roombook_schedule())) {
                    SharePerferencesHandleUtil.putApiQryRoombookSchedule(sys_config.getApi_qry_roombook_schedule());
                }
                if (!TextUtils.isEmpty(sys_config.getCompany_website())) {
                    SharePerferencesHandleUtil.putCompanyWebsite(sys_config.getCompany_website());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_device_roombook())) {
                    SharePerferencesHandleUtil.putApiQryDeviceRoombook(sys_config.getApi_qry_device_roombook());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_roombook_del())) {
                    SharePerferencesHandleUtil.putApiRoombookDel(sys_config.getApi_roombook_del());
                }
                if (!TextUtils.isEmpty(sys_config.getDefault_coturn())) {
                    SharePerferencesHandleUtil.putDefaultCoturn(sys_config.getDefault_coturn());
                }
                if (!TextUtils.isEmpty(sys_config.getCompany_customer_phone())) {
                    SharePerferencesHandleUtil.putCompanyCustomerPhone(sys_config.getCompany_customer_phone());
                }
                if (!TextUtils.isEmpty(sys_config.getUrl_protocol_privacy())) {
                    SharePerferencesHandleUtil.putUrlProtocolPrivacy(sys_config.getUrl_protocol_privacy());
                }
                if (!TextUtils.isEmpty(sys_config.getCallstats_report_cycle())) {
                    SharePerferencesHandleUtil.putcallstatsReportCycle(sys_config.getCallstats_report_cycle());
                }
                if (!TextUtils.isEmpty(sys_config.getUrl_protocol_agreement())) {
                    SharePerferencesHandleUtil.putUrlProtocolAgreement(sys_config.getUrl_protocol_agreement());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_set_myIf())) {
                    SharePerferencesHandleUtil.putApiSetMyif(sys_config.getApi_set_myIf());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_roombook())) {
                    SharePerferencesHandleUtil.putApiQryRoombook(sys_config.getApi_qry_roombook());
                }
                if (!TextUtils.isEmpty(sys_config.getVer())) {
                    SharePerferencesHandleUtil.putVer(sys_config.getVer());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_myIf())) {
                    SharePerferencesHandleUtil.putApiQryMyif(sys_config.getApi_qry_myIf());
                }
                if (!TextUtils.isEmpty(sys_config.getBase_domain())) {
                    SharePerferencesHandleUtil.putBaseDomain(sys_config.getBase_domain());
                }
                if (!TextUtils.isEmpty(sys_config.getDefault_kms())) {
                    SharePerferencesHandleUtil.putDefaultKms(sys_config.getDefault_kms());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_welcome_template())) {
                    SharePerferencesHandleUtil.putApiQryWelcomeTemplate(sys_config.getApi_qry_welcome_template());
                }
                if (!TextUtils.isEmpty(sys_config.getUrl_app_down())) {
                    SharePerferencesHandleUtil.putUrlAppDown(sys_config.getUrl_app_down());
                }
                if (!TextUtils.isEmpty(sys_config.getControl_ps_p2p())) {
                    SharePerferencesHandleUtil.putControlPsP2p(sys_config.getControl_ps_p2p());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_quit_addrbook())) {
                    SharePerferencesHandleUtil.putApiQuitAddrbook(sys_config.getApi_quit_addrbook());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_roombook_set())) {
                    SharePerferencesHandleUtil.putApiRoombookSet(sys_config.getApi_roombook_set());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_share_apply())) {
                    SharePerferencesHandleUtil.putApiShareApply(sys_config.getApi_share_apply());
                }
                if (!TextUtils.isEmpty(sys_config.getControl_ps_confere())) {
                    SharePerferencesHandleUtil.putControlPsConfere(sys_config.getControl_ps_confere());
                }
                if (!TextUtils.isEmpty(sys_config.getCallstats_report_level())) {
                    SharePerferencesHandleUtil.putCallstatsReportLevel(sys_config.getCallstats_report_level());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_join_addrbook())) {
                    SharePerferencesHandleUtil.putApiJoinAddrbook(sys_config.getApi_join_addrbook());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_myIfBatch())) {
                    SharePerferencesHandleUtil.putApiQryMyifbatch(sys_config.getApi_qry_myIfBatch());
                }
                if (!TextUtils.isEmpty(sys_config.getUrl_room_share())) {
                    SharePerferencesHandleUtil.putUrlRoomShare(sys_config.getUrl_room_share());
                }
                if (!TextUtils.isEmpty(sys_config.getUrl_summary())) {
                    SharePerferencesHandleUtil.putUrlSummary(sys_config.getUrl_summary());
                }
                if (!TextUtils.isEmpty(sys_config.getVii_ntp_server())) {
                    SharePerferencesHandleUtil.putViiNtpServer(sys_config.getVii_ntp_server());
                }
                if (!TextUtils.isEmpty(sys_config.getApp_resource())) {
                    SharePerferencesHandleUtil.putAppResource(sys_config.getApp_resource());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_get_addrbook())) {
                    SharePerferencesHandleUtil.putApiGetAddrbook(sys_config.getApi_get_addrbook());
                }
                if (!TextUtils.isEmpty(sys_config.getApi_qry_myIf_v2())) {
                    SharePerferencesHandleUtil.putApiQryMyifV2(sys_config.getApi_qry_myIf_v2());
                }
                if (!TextUtils.isEmpty(sys_config.getKms_level())) {
                    SharePerferencesHandleUtil.putKmsLevel(sys_config.getKms_level());
                }

            }
            // The server_url block is handled independently of sys_config and bizSwitchCfg, so any
            // subset of the three may be present in a notice.
            NoticeConfigInfoServerUrl server_url = noticeConfigInfo.getServer_url();
            if (null != server_url) {
                if (!TextUtils.isEmpty(server_url.getPage_invoice_print())) {
                    SharePerferencesHandleUtil.putPageInvoicePrint(server_url.getPage_invoice_print());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_data_report())) {
                    SharePerferencesHandleUtil.putUrlDataReport(server_url.getUrl_data_report());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_turn_report())) {
                    SharePerferencesHandleUtil.putUrlTurnReport(server_url.getUrl_turn_report());
                }
                if (!TextUtils.isEmpty(server_url.getServer_system_configure())) {
                    SharePerferencesHandleUtil.putServerSystemConfigure(server_url.getServer_system_configure());
                }
                if (!TextUtils.isEmpty(server_url.getPage_app_download())) {
                    SharePerferencesHandleUtil.putPageAppDownload(server_url.getPage_app_download());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_delay_check())) {
                    SharePerferencesHandleUtil.putUrlDelayCheck(server_url.getUrl_delay_check());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_upgrade())) {
                    SharePerferencesHandleUtil.putUrlUpgrade(server_url.getUrl_upgrade());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_turn_check())) {
                    SharePerferencesHandleUtil.putUrlTurnCheck(server_url.getUrl_turn_check());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_delay_save())) {
                    SharePerferencesHandleUtil.putUrlDelaySave(server_url.getUrl_delay_save());
                }
                if (!TextUtils.isEmpty(server_url.getPage_pay_apply())) {
                    SharePerferencesHandleUtil.putPagePayApply(server_url.getPage_pay_apply());
                }
                if (!TextUtils.isEmpty(server_url.getApi_getGoods())) {
                    SharePerferencesHandleUtil.putApiGetgoods(server_url.getApi_getGoods());
                }
                if (!TextUtils.isEmpty(server_url.getUrl_res_img())) {
                    SharePerferencesHandleUtil.putUrlResImg(server_url.getUrl_res_img());
                }
                if (!TextUtils.isEmpty(server_url.getServer_common())) {
                    SharePerferencesHandleUtil.putServerCommon(server_url.getServer_common());
                }
            }
        }
    }

    /**
     * Sets the server-info listener. It replaces any earlier listener.
     */
    public static void setServerInfoListener(ServerInfoListener listener) {
        // Passing null here sends all later notices and errors to EventBus.
        serverInfoEvent = listener;
    }
}
