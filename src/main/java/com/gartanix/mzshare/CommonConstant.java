package com.gartanix.mzshare;

/**
 * Holds process-wide mutable settings as public static fields: login details, page and resource
 * URLs, rtc defaults, report settings and server API addresses. Nothing is assigned here, so each
 * String starts null and each boolean starts false until some code sets it. Each field has a key
 * of the same name in SharesPreferencesConstant.XMPP, though the key's string value does not
 * always follow the field name.
 */
public class CommonConstant {
    /*登录信息*/
    public static String  ACCOUNT_USERNAME;
    public static String ACCOUNT_PASSWORD;
    public static String AVATAR_ID;
    public static String VER;
    public static String LOCAL_MZ_NUMBER;
    public static String KMS_LEVEL;

    /*协议和APP资源路径*/
    public static String PAGE_CONTACT;
    /*资源图基准路径*/
    public static String URL_RES_IMG;
    /*联系客服*/
    public static String COMPANY_WEBSITE;
    public static String COMPANY_CUSTOMER_PHONE;
    /**
     * 发票
     */
    public static String PAGE_INVOICE_PRINT;
    public static String PAGE_APP_DOWNLOAD;
    public static String URL_APP_DOWN;

    /**
     * rtc默认参数
     */
    public static String BASE_DOMAIN;
    public static String APP_RESOURCE;
    public static String CONTROL_PS_CONFERE;
    public static String CONTROL_PS_P2P;
    public static String DEFAULT_COTURN;
    public static String DEFAULT_KMS;
    /**
     * Both flags default to false, and readers see that value until something assigns them.
     */
    public static boolean MEMBER_INFO;
    public static boolean CALL_QUALITY ;//是否发送统计数据

    public static String CALLSTATS_REPORT_LEVEL;//发送统计数据的级别
    public static String CALLSTATS_REPORT_CYCLE;//发送统计数据的周期（s）

    //服务器返回的接口url
    public static String VII_NTP_SERVER;
    public static String PAGE_PAY_APPLY;
    public static String URL_ROOM_SHARE;
    public static String URL_SHARED_LIST;

    /**
     * Like every String here, this stays null until it is assigned, so a request built from it
     * before setup gets null.
     */
    public static String URL_GET_CAPTCHA;
    /**
     * 获取协议的网址相关
     */
    public static String URL_PROTOCOL_AGREEMENT;
    public static String URL_PROTOCOL_PRIVACY;

    /*弹窗提醒url*/
    public static String URL_DELAY_CHECK;
    public static String URL_DELAY_SAVE;
    public static String URL_TURN_CHECK;
    public static String URL_TURN_REPORT;
    public static String URL_DATA_REPORT;

    /**
     * aispeech
     */
    public static String URL_AISPEECH;

    //升级
    public static String URL_UPGRADE;

    /**
     * 无纸化
     */
    public static String API_GET_ADDRBOOK;
    public static String API_ROOMBOOK_SET;
    public static String API_ROOMBOOK_DEL;
    public static String API_QUIT_ADDRBOOK;
    public static String API_QRY_ROOMBOOK;
    public static String API_JOIN_ADDRBOOK;
    public static String API_QRY_WELCOME_TEMPLATE;
    public static String API_QRY_ROOMBOOK_SCHEDULE;
    /**
     * A field of its own beside API_QRY_ROOMBOOK_SCHEDULE; assigning one does not change the
     * other.
     */
    public static String API_QRY_ROOMBOOK_SCHEDULE_V2;
    public static String API_QRY_DEVICE_ROOMBOOK;
    public static String API_GETGOODS;
    public static String API_QRY_AVCFG;

    public static String API_SHARE_APPLY;

    /**
     * 系统配置
     */
    public static String SERVER_SYSTEM_CONFIGURE;
    public static String SERVER_COMMON;
    /**
     * 总结性
     */
    public static String URL_SUMMARY;

    /**
     * 客户服务名片
     */
    public static String API_QRY_MYIF;
    public static String API_QRY_MYIFBATCH;  //--批量客户名片
    public static String API_SET_MYIF;
    /**
     * A field separate from API_QRY_MYIF, with its own XMPP key spelled in lower case.
     */
    public static String API_QRY_MYIF_V2;
}
