/*
 * Defines string keys as compile-time constants: one top-level version key, an XMPP group for
 * login, URL, rtc and server API values, and a VIDEO group for stream, resolution, frame rate, gop
 * and FEC settings. Each XMPP field matches a CommonConstant field of the same name. Only the
 * string values act as keys, so changing a value changes the key while renaming a field does not,
 * and two fields given one value would refer to the same entry.
 */
package com.gartanix.mzshare;

public class SharesPreferencesConstant {
    /**
     * Sits outside both nested groups, so code refers to it as
     * SharesPreferencesConstant.VERSION_CONTROL.
     */
    public final static String VERSION_CONTROL = "version_control";

    /**
     * Most keys are the field name in lower case, but some are not, so read the literal rather
     * than derive it from the name.
     */
    public static class XMPP{
        /*帐号密码*/
        public final static String ACCOUNT_USERNAME = "username";
        public final static String ACCOUNT_PASSWORD = "psw";
        public final static String AVATAR_ID = "avatar_id";
        public final static String VER = "ver";
        public final static String LOCAL_MZ_NUMBER = "mz_number";
        //联系客服
        public final static String COMPANY_WEBSITE = "company_website";
        public final static String COMPANY_CUSTOMER_PHONE = "company_customer_phone";


        /*资源图基准路径*/
        public static final String URL_RES_IMG = "url_res_img";

        /**
         * rtc默认参数
         */
        public final static String BASE_DOMAIN = "base_domain";
        public final static String APP_RESOURCE = "app_resource";
        public final static String CONTROL_PS_CONFERE = "control_ps_confere";
        public final static String CONTROL_PS_P2P = "control_ps_p2p";
        public final static String DEFAULT_COTURN = "default_coturn";
        public final static String DEFAULT_KMS = "default_kms";
        public final static String MEMBER_INFO = "member_info";
        /**
         * The camel-case "callQuality" differs from its snake-case neighbours, and string keys
         * match case exactly.
         */
        public final static String CALL_QUALITY = "callQuality";//是否启用统计数据

        public final static String CALLSTATS_REPORT_LEVEL = "callstats_report_level";//发送统计数据的级别
        public final static String CALLSTATS_REPORT_CYCLE = "callstats_report_cycle";//发送统计数据的周期（s）

        //服务器返回的接口url
        public static final String VII_NTP_SERVER = "vii_ntp_server";
        /**
         * KMS_LEVEL sits under this heading here, while its CommonConstant counterpart sits with
         * the login fields.
         */
        public static final String KMS_LEVEL = "kms_level";


        /*协议和APP资源路径*/
        public static final String PAGE_CONTACT = "page_contact";
        public static final String PAGE_INVOICE_PRINT = "page_invoice_print";
        public static final String PAGE_PAY_APPLY = "page_pay_apply";
        public static final String PAGE_APP_DOWNLOAD = "page_app_download";
        public static final String URL_APP_DOWN = "url_app_down";
        //房间地址分享
        public static final String URL_ROOM_SHARE = "url_room_share";
        public static final String URL_SHARED_LIST = "url_shared_list";

        public static final String URL_GET_CAPTCHA = "url_get_captcha";
        public static final String URL_PROTOCOL_AGREEMENT = "url_protocol_agreement";
        public static final String URL_PROTOCOL_PRIVACY = "url_protocol_privacy";

        /*弹窗提醒url*/
        public static final String URL_DELAY_CHECK = "url_delay_check";
        public static final String URL_DELAY_SAVE = "url_delay_save";
        public static final String URL_TURN_CHECK = "url_turn_check";
        public static final String URL_TURN_REPORT = "url_turn_report";
        public static final String URL_DATA_REPORT = "url_data_report";

        /**
         * aispeech
         */
        public final static String URL_AISPEECH = "url_aispeech";
        //升级
        public final static String URL_UPGRADE = "url_upgrade";

        /**
         * 无纸化
         */
        public static final String API_GET_ADDRBOOK = "api_get_addrbook";
        public static final String API_ROOMBOOK_SET = "api_roombook_set";
        public static final String API_QUIT_ADDRBOOK = "api_quit_addrbook";
        public static final String API_QRY_ROOMBOOK = "api_qry_roombook";
        public static final String API_JOIN_ADDRBOOK = "api_join_addrbook";
        public static final String API_QRY_WELCOME_TEMPLATE = "api_qry_welcome_template";
        public static final String API_QRY_ROOMBOOK_SCHEDULE = "api_qry_roombook_schedule";
        public static final String API_QRY_DEVICE_ROOMBOOK = "api_qry_device_roombook";
        /**
         * The key "api_getGoods" keeps an upper-case G, so "api_getgoods" would be a different
         * key.
         */
        public static final String API_GETGOODS = "api_getGoods";
        public static final String API_ROOMBOOK_DEL = "api_roombook_del";
        public static final String API_QRY_AVCFG = "api_qry_avcfg";

        //分享信息填写
        public static final String API_SHARE_APPLY = "api_share_apply";

        /**
         * 系统配置
         */
        public static final String SERVER_SYSTEM_CONFIGURE = "server_system_configure";
        public static final String SERVER_COMMON = "server_common";

        /**
         * 总结性
         */
        public static final String URL_SUMMARY = "url_summary";

        /** 客户服务名片 */
        public static final String API_QRY_MYIF = "api_qry_myIf";
        public static final String API_QRY_MYIFBATCH = "api_qry_myIfBatch";  //--批量客户名片
        public static final String API_SET_MYIF = "api_set_myIf";

        public static final String API_QRY_MYIF_V2 = "api_qry_myif_v2";

        /**
         * Declared last here but placed beside API_QRY_ROOMBOOK_SCHEDULE in CommonConstant;
         * declaration order has no effect on the key.
         */
        public static final String API_QRY_ROOMBOOK_SCHEDULE_V2 = "api_qry_roombook_schedule_v2";



    }

    /**
     * Keys for video encoding settings; each value equals its field name exactly, mixed case and
     * underscores included, and none has a counterpart in CommonConstant.
     */
    public static class VIDEO{

        /**
         * Stream码率
         */
        public static final String streamAutoSetting = "streamAutoSetting";
        public static final String stream_Text = "stream_Text";
        public static final String auto_stream_Text = "auto_stream_Text";

        /**
         * Resolution分辨率
         */
        public static final String resolutionAutoSetting = "resolutionAutoSetting";
        public static final String resolution_manual_progress = "resolution_manual_progress";

        /**
         * frame_rate帧率
         */
        public static final String frame_rate = "frame_rate";

        /**
         * gop
         */
        public static final String gop_Text = "gop_Text";

        /**
         * FEC码
         */
        public static final String fec_i_min = "fec_i_min";
        public static final String fec_i_max = "fec_i_max";
        public static final String fec_p_min = "fec_p_min";
        public static final String fec_p_max = "fec_p_max";

    }
}
