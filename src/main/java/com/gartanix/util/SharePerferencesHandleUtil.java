/*
 * Keeps configuration and account values in two tiers: a static field on CommonConstant in memory
 * and an entry in storage reached through SharedPreferencesUtil. Each value has a getter and a
 * setter keyed by one string literal. The getter reads storage only while the field is empty
 * (false for the two boolean values) and otherwise returns the field. The setter writes storage
 * only while the field is empty, and copies the value into the field when that write throws. The
 * fields are the shared state that picks the tier, so once a field holds text both methods stay in
 * memory until it is emptied again; exceptions from storage calls are caught and dropped in every
 * method.
 */
package com.gartanix.util;

import android.text.TextUtils;

import com.gartanix.mzshare.CommonConstant;

/**
 * All members are static and the class holds no state of its own. Each value lives in a
 * CommonConstant field and a storage entry, and the accessors below decide on each call which of
 * the two answers.
 */
public class SharePerferencesHandleUtil {

    /**
     * Passed before the key in every storage call except those for mz_number, username, avatar_id
     * and psw, which use overloads that take only the key (and value). Changing this constant
     * changes the first argument of all the other calls, so later calls no longer pass the
     * argument that earlier entries were written with.
     */
    public static final String PREF_FILE_NAME = "Config";

    /**
     * Returns the field when it holds text; otherwise it returns the key-only storage read for
     * "mz_number", with no fallback argument. For example, with the field "" the result is
     * whatever the read yields, and with the field "A7" the result is "A7" and storage is not
     * touched.
     */
    public static String getLocalMzNumber() {
        // TextUtils.isEmpty is true for both null and "", so a field that was never assigned also
        // sends the call to storage.
        if (TextUtils.isEmpty(CommonConstant.LOCAL_MZ_NUMBER)) {
            try {
                // The read result goes straight back to the caller and is not copied into the
                // field, so while the field stays empty every call reads storage again.
                return SharedPreferencesUtil.getString("mz_number");
            } catch (Exception e) {
            }
        }
        // Reached when the field has text or when the read threw; in the second case the result is
        // the empty field itself, so callers can receive "" or null.
        return CommonConstant.LOCAL_MZ_NUMBER;
    }

    /**
     * With the field empty, a successful write lands only in storage and the field stays empty, so
     * getLocalMzNumber keeps finding the value there. With the field "A7", putLocalMzNumber("B2")
     * sets the field to "B2" and the stored entry keeps its older text.
     */
    public static void putLocalMzNumber(String value) {
        if (TextUtils.isEmpty(CommonConstant.LOCAL_MZ_NUMBER)) {
            try {
                SharedPreferencesUtil.put("mz_number", value);
            } catch (Exception e) {

                // Runs only when the write throws, so the value is not lost; if it is non-empty,
                // every later get and put for this number works in memory only.
                CommonConstant.LOCAL_MZ_NUMBER = value;
            }
        } else {
            // Passing "" or null here empties the field, so the next get goes back to storage and
            // returns whatever entry was written there earlier.
            CommonConstant.LOCAL_MZ_NUMBER = value;
        }
    }

    /**
     * Removes the stored username and then empties the field. Both steps are needed so that
     * getAccountUsername finds no text in memory and no old entry in storage.
     */
    public static void removeAccountUsername() {
        try {
            SharedPreferencesUtil.remove("username");
        } catch (Exception e) {
        }
        // Sits outside the try, so the field is emptied even when removal throws; in that case the
        // stored entry remains and getAccountUsername returns it.
        CommonConstant.ACCOUNT_USERNAME = "";
    }

    /**
     * Same two-tier read as getLocalMzNumber, under the key "username". After
     * removeAccountUsername the field is "", so every call here goes to storage until a setter
     * puts text into the field.
     */
    public static String getAccountUsername() {
        if (TextUtils.isEmpty(CommonConstant.ACCOUNT_USERNAME)) {
            try {
                return SharedPreferencesUtil.getString("username");
            } catch (Exception e) {
            }
        }
        return CommonConstant.ACCOUNT_USERNAME;
    }

    /**
     * Right after removeAccountUsername the field is empty, so this call writes to storage. When
     * the field already has text, the new name stays in memory only and the stored entry is left
     * unchanged.
     */
    public static void putAccountUsername(String value) {
        if (TextUtils.isEmpty(CommonConstant.ACCOUNT_USERNAME)) {
            try {
                SharedPreferencesUtil.put("username", value);
            } catch (Exception e) {

                CommonConstant.ACCOUNT_USERNAME = value;
            }
        } else {
            CommonConstant.ACCOUNT_USERNAME = value;
        }
    }

    /**
     * Same order as removeAccountUsername: the "avatar_id" entry is removed first, then the field
     * is cleared whether or not removal threw.
     */
    public static void removeAvatarID() {
        try {
            SharedPreferencesUtil.remove("avatar_id");
        } catch (Exception e) {
        }
        CommonConstant.AVATAR_ID = "";
    }

    /**
     * Reads "avatar_id" from storage only while the field is empty. The returned value is never
     * cached, so the field alone keeps deciding which tier answers.
     */
    public static String getAvatarID() {
        if (TextUtils.isEmpty(CommonConstant.AVATAR_ID)) {
            try {
                return SharedPreferencesUtil.getString("avatar_id");
            } catch (Exception e) {
            }
        }
        return CommonConstant.AVATAR_ID;
    }

    /**
     * Worked sequence: with the field "", putAvatarID("7") writes storage, and getAvatarID then
     * returns "7" from storage. removeAvatarID then clears both tiers, and the getter reads
     * storage again.
     */
    public static void putAvatarID(String value) {
        if (TextUtils.isEmpty(CommonConstant.AVATAR_ID)) {
            try {
                SharedPreferencesUtil.put("avatar_id", value);
            } catch (Exception e) {

                CommonConstant.AVATAR_ID = value;
            }
        } else {
            CommonConstant.AVATAR_ID = value;
        }
    }

    /**
     * Same read rule under the key "psw". The stored string is returned as it is, and this class
     * applies no change to it.
     */
    public static String getAccountPassword() {
        if (TextUtils.isEmpty(CommonConstant.ACCOUNT_PASSWORD)) {
            try {
                return SharedPreferencesUtil.getString("psw");
            } catch (Exception e) {
            }
        }
        return CommonConstant.ACCOUNT_PASSWORD;
    }

    /**
     * Clears "psw" in storage and then clears the field, so a following putAccountPassword goes
     * back to writing storage.
     */
    public static void removeAccountPassword() {
        try {
            SharedPreferencesUtil.remove("psw");
        } catch (Exception e) {
        }
        CommonConstant.ACCOUNT_PASSWORD = "";
    }

    /**
     * When the field is non-empty, the new password is kept only in the field. The stored "psw"
     * entry keeps its earlier value until the field is emptied and a storage write succeeds.
     */
    public static void putAccountPassword(String value) {
        if (TextUtils.isEmpty(CommonConstant.ACCOUNT_PASSWORD)) {
            try {
                SharedPreferencesUtil.put("psw", value);
            } catch (Exception e) {

                CommonConstant.ACCOUNT_PASSWORD = value;
            }
        } else {
            CommonConstant.ACCOUNT_PASSWORD = value;
        }
    }

    /**
     * From here on the string getters pass a literal as a third argument after the key. Here it is
     * a non-empty address, while many later getters pass "". This key differs from the one in
     * getApiQryRoombookSchedule only by its suffix, so the two entries are independent.
     */
    public static String getApiQryRoombookScheduleV2() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_ROOMBOOK_SCHEDULE_V2)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_roombook_schedule_v2", "http://service.example/restapi/roombook/schedule_v2/");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_ROOMBOOK_SCHEDULE_V2;
    }

    /**
     * Writes under "api_qry_roombook_schedule_v2". The key must match the getter's text exactly,
     * because the two methods share only that string and the field.
     */
    public static void putApiQryRoombookScheduleV2(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_ROOMBOOK_SCHEDULE_V2)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_roombook_schedule_v2", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_ROOMBOOK_SCHEDULE_V2 = value;
            }
        } else {
            CommonConstant.API_QRY_ROOMBOOK_SCHEDULE_V2 = value;
        }
    }

    /**
     * While the field is empty the result comes from storage, read with a non-empty literal as the
     * third argument. The field is not filled from that read.
     */
    public static String getUrlGetCaptcha() {
        if (TextUtils.isEmpty(CommonConstant.URL_GET_CAPTCHA)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_get_captcha", "http://test.service.example/restapi/captcha");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_GET_CAPTCHA;
    }

    /**
     * After a failed write the field holds the given address, so getUrlGetCaptcha stops reading
     * storage and returns the field from then on.
     */
    public static void putUrlGetCaptcha(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_GET_CAPTCHA)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_get_captcha", value);
            } catch (Exception e) {

                CommonConstant.URL_GET_CAPTCHA = value;
            }
        } else {
            CommonConstant.URL_GET_CAPTCHA = value;
        }
    }

    /**
     * Passes "" as the third argument. An empty result can therefore come from the storage read
     * or, when the read threw, from the empty field, and callers cannot tell the two apart.
     */
    public static String getUrlAispeech() {
        if (TextUtils.isEmpty(CommonConstant.URL_AISPEECH)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_aispeech", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_AISPEECH;
    }

    /**
     * Same write rule under "url_aispeech". A successful write while the field is empty leaves the
     * field empty, so reads continue to come from storage.
     */
    public static void putUrlAispeech(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_AISPEECH)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_aispeech", value);
            } catch (Exception e) {

                CommonConstant.URL_AISPEECH = value;
            }
        } else {
            CommonConstant.URL_AISPEECH = value;
        }
    }

    /**
     * Reads "server_common" only while the field is empty. Once the field holds text, a changed
     * stored entry is not seen by this getter.
     */
    public static String getServerCommon() {
        if (TextUtils.isEmpty(CommonConstant.SERVER_COMMON)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "server_common", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.SERVER_COMMON;
    }

    /**
     * Writing "" while the field is empty sends "" to storage. Writing "" while the field has text
     * empties the field, and the earlier stored entry becomes visible again.
     */
    public static void putServerCommon(String value) {
        if (TextUtils.isEmpty(CommonConstant.SERVER_COMMON)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "server_common", value);
            } catch (Exception e) {

                CommonConstant.SERVER_COMMON = value;
            }
        } else {
            CommonConstant.SERVER_COMMON = value;
        }
    }

    /**
     * One of the getters with a non-empty address literal as the third argument; most of its
     * neighbours pass "".
     */
    public static String getUrlResImg() {
        if (TextUtils.isEmpty(CommonConstant.URL_RES_IMG)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_res_img", "http://admin.service.example/r/img");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_RES_IMG;
    }

    /**
     * While the field is empty this is the only path that changes the stored "url_res_img" entry.
     */
    public static void putUrlResImg(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_RES_IMG)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_res_img", value);
            } catch (Exception e) {

                CommonConstant.URL_RES_IMG = value;
            }
        } else {
            CommonConstant.URL_RES_IMG = value;
        }
    }

    /**
     * The key "api_getGoods" has a capital G, unlike most keys here. The getter and putApiGetgoods
     * must keep the same spelling, because a different case is a different key.
     */
    public static String getApiGetgoods() {
        if (TextUtils.isEmpty(CommonConstant.API_GETGOODS)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_getGoods", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_GETGOODS;
    }

    /**
     * Uses the same mixed-case key as getApiGetgoods. Copying the snake-case style of the other
     * keys here would split the value across two entries.
     */
    public static void putApiGetgoods(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_GETGOODS)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_getGoods", value);
            } catch (Exception e) {

                CommonConstant.API_GETGOODS = value;
            }
        } else {
            CommonConstant.API_GETGOODS = value;
        }
    }

    /**
     * Same pattern under "page_pay_apply", with "" as the third argument.
     */
    public static String getPagePayApply() {
        if (TextUtils.isEmpty(CommonConstant.PAGE_PAY_APPLY)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "page_pay_apply", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.PAGE_PAY_APPLY;
    }

    /**
     * Example: with the field "", the write succeeds and getPagePayApply returns the stored text.
     * If the write throws, the field takes the value and getPagePayApply returns it without
     * reading storage.
     */
    public static void putPagePayApply(String value) {
        if (TextUtils.isEmpty(CommonConstant.PAGE_PAY_APPLY)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "page_pay_apply", value);
            } catch (Exception e) {

                CommonConstant.PAGE_PAY_APPLY = value;
            }
        } else {
            CommonConstant.PAGE_PAY_APPLY = value;
        }
    }

    /**
     * Reads "url_delay_save" while the field is empty; a read that throws yields the empty field.
     */
    public static String getUrlDelaySave() {
        if (TextUtils.isEmpty(CommonConstant.URL_DELAY_SAVE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_delay_save", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_DELAY_SAVE;
    }

    /**
     * Field non-empty: memory-only update, with no attempt to keep the stored entry in step.
     */
    public static void putUrlDelaySave(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_DELAY_SAVE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_delay_save", value);
            } catch (Exception e) {

                CommonConstant.URL_DELAY_SAVE = value;
            }
        } else {
            CommonConstant.URL_DELAY_SAVE = value;
        }
    }

    /**
     * Same read rule under "url_turn_check", with "" as the third argument.
     */
    public static String getUrlTurnCheck() {
        if (TextUtils.isEmpty(CommonConstant.URL_TURN_CHECK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_turn_check", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_TURN_CHECK;
    }

    /**
     * Same two-branch write under "url_turn_check"; the catch branch is the only way a value
     * reaches the field while the field is empty.
     */
    public static void putUrlTurnCheck(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_TURN_CHECK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_turn_check", value);
            } catch (Exception e) {

                CommonConstant.URL_TURN_CHECK = value;
            }
        } else {
            CommonConstant.URL_TURN_CHECK = value;
        }
    }

    /**
     * Passes a non-empty address as the third argument. The result is still not cached, so every
     * call reads storage while the field is empty.
     */
    public static String getUrlUpgrade() {
        if (TextUtils.isEmpty(CommonConstant.URL_UPGRADE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_upgrade", "http://service.example/checkNew");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_UPGRADE;
    }

    /**
     * A value placed in the field by a failed write, or by this method's else branch, takes
     * precedence over whatever storage holds for "url_upgrade".
     */
    public static void putUrlUpgrade(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_UPGRADE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_upgrade", value);
            } catch (Exception e) {

                CommonConstant.URL_UPGRADE = value;
            }
        } else {
            CommonConstant.URL_UPGRADE = value;
        }
    }

    /**
     * Reads "url_delay_check"; it is independent of "url_delay_save" despite the similar name.
     */
    public static String getUrlDelayCheck() {
        if (TextUtils.isEmpty(CommonConstant.URL_DELAY_CHECK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_delay_check", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_DELAY_CHECK;
    }

    /**
     * Same write rule under "url_delay_check".
     */
    public static void putUrlDelayCheck(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_DELAY_CHECK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_delay_check", value);
            } catch (Exception e) {

                CommonConstant.URL_DELAY_CHECK = value;
            }
        } else {
            CommonConstant.URL_DELAY_CHECK = value;
        }
    }

    /**
     * Same pattern under "page_app_download", with "" as the third argument.
     */
    public static String getPageAppDownload() {
        if (TextUtils.isEmpty(CommonConstant.PAGE_APP_DOWNLOAD)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "page_app_download", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.PAGE_APP_DOWNLOAD;
    }

    /**
     * Writes "page_app_download", which is a separate entry from the "url_app_down" key used by
     * putUrlAppDown.
     */
    public static void putPageAppDownload(String value) {
        if (TextUtils.isEmpty(CommonConstant.PAGE_APP_DOWNLOAD)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "page_app_download", value);
            } catch (Exception e) {

                CommonConstant.PAGE_APP_DOWNLOAD = value;
            }
        } else {
            CommonConstant.PAGE_APP_DOWNLOAD = value;
        }
    }

    /**
     * Reads "server_system_configure" only while the field is empty; the field and storage are
     * never reconciled here.
     */
    public static String getServerSystemConfigure() {
        if (TextUtils.isEmpty(CommonConstant.SERVER_SYSTEM_CONFIGURE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "server_system_configure", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.SERVER_SYSTEM_CONFIGURE;
    }

    /**
     * Same write rule as the other string setters, under "server_system_configure".
     */
    public static void putServerSystemConfigure(String value) {
        if (TextUtils.isEmpty(CommonConstant.SERVER_SYSTEM_CONFIGURE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "server_system_configure", value);
            } catch (Exception e) {

                CommonConstant.SERVER_SYSTEM_CONFIGURE = value;
            }
        } else {
            CommonConstant.SERVER_SYSTEM_CONFIGURE = value;
        }
    }

    /**
     * Same pattern under "url_turn_report"; it shares no state with the turn-check accessors.
     */
    public static String getUrlTurnReport() {
        if (TextUtils.isEmpty(CommonConstant.URL_TURN_REPORT)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_turn_report", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_TURN_REPORT;
    }

    /**
     * Write example: with the field "x", putUrlTurnReport("y") sets the field to "y" and
     * getUrlTurnReport returns "y", while storage keeps its earlier entry.
     */
    public static void putUrlTurnReport(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_TURN_REPORT)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_turn_report", value);
            } catch (Exception e) {

                CommonConstant.URL_TURN_REPORT = value;
            }
        } else {
            CommonConstant.URL_TURN_REPORT = value;
        }
    }

    /**
     * Reads "url_data_report" while the field is empty, with "" as the third argument.
     */
    public static String getUrlDataReport() {
        if (TextUtils.isEmpty(CommonConstant.URL_DATA_REPORT)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_data_report", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_DATA_REPORT;
    }

    /**
     * Same write rule under "url_data_report".
     */
    public static void putUrlDataReport(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_DATA_REPORT)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_data_report", value);
            } catch (Exception e) {

                CommonConstant.URL_DATA_REPORT = value;
            }
        } else {
            CommonConstant.URL_DATA_REPORT = value;
        }
    }

    /**
     * Same pattern under "page_invoice_print".
     */
    public static String getPageInvoicePrint() {
        if (TextUtils.isEmpty(CommonConstant.PAGE_INVOICE_PRINT)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "page_invoice_print", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.PAGE_INVOICE_PRINT;
    }

    /**
     * Same write rule under "page_invoice_print".
     */
    public static void putPageInvoicePrint(String value) {
        if (TextUtils.isEmpty(CommonConstant.PAGE_INVOICE_PRINT)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "page_invoice_print", value);
            } catch (Exception e) {

                CommonConstant.PAGE_INVOICE_PRINT = value;
            }
        } else {
            CommonConstant.PAGE_INVOICE_PRINT = value;
        }
    }

    /**
     * Like the string accessors, with false as the empty field: storage is read while the field is
     * false, and a field set to true (after a failed write) is the result.
     */
    public static boolean getMemberInfo() {
        // The boolean form of the emptiness check: false plays the part that "" or null plays for
        // the string fields.
        if (!CommonConstant.MEMBER_INFO) {
            try {
                // Passes false as the third argument, paired with the key "member_info" after the
                // shared first argument.
                return SharedPreferencesUtil.getBoolean(PREF_FILE_NAME, "member_info", false);
            } catch (Exception e) {
            }
        }
        // Reached when the field is true or the read threw. Either way the field is the result.
        return CommonConstant.MEMBER_INFO;
    }

    /**
     * Writes to storage while the field is false, as the string accessors do while theirs is empty.
     */
    public static void putMemberInfo(boolean value) {
        if (!CommonConstant.MEMBER_INFO) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "member_info", value);
            } catch (Exception e) {

                // Only when the write throws: the field takes the value, and storing true this
                // way turns storage reads off for getMemberInfo.
                CommonConstant.MEMBER_INFO = value;
            }
        } else {
            // Field true: only memory changes, and the stored entry keeps its previous value.
            CommonConstant.MEMBER_INFO = value;
        }
    }

    /**
     * Reads the camel-case key "callQuality", unlike the snake-case keys around it, while the
     * field is false. A stored true is returned but not copied into the field, so each call reads
     * storage again; when the field is true, true is returned without any read.
     */
    public static boolean getCallQuality() {
        if (!CommonConstant.CALL_QUALITY) {
            try {
                // The read result is returned directly; when it throws, control falls through and
                // returns the field, which is false on this path.
                return SharedPreferencesUtil.getBoolean(PREF_FILE_NAME, "callQuality", false);
            } catch (Exception e) {
            }
        }
        // Reached only when the field is true or the read threw. In both cases the field is the
        // result.
        return CommonConstant.CALL_QUALITY;
    }

    /**
     * Same write rule as putMemberInfo: storage only while the field is false.
     */
    public static void putCallQuality(boolean value) {
        if (!CommonConstant.CALL_QUALITY) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "callQuality", value);
            } catch (Exception e) {

                CommonConstant.CALL_QUALITY = value;
            }
        } else {
            CommonConstant.CALL_QUALITY = value;
        }
    }

    /**
     * Same pattern under "kms_level"; it is a separate entry from "default_kms" read by
     * getDefaultKms.
     */
    public static String getKmsLevel() {
        if (TextUtils.isEmpty(CommonConstant.KMS_LEVEL)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "kms_level", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.KMS_LEVEL;
    }

    /**
     * Same write rule under "kms_level".
     */
    public static void putKmsLevel(String value) {
        if (TextUtils.isEmpty(CommonConstant.KMS_LEVEL)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "kms_level", value);
            } catch (Exception e) {

                CommonConstant.KMS_LEVEL = value;
            }
        } else {
            CommonConstant.KMS_LEVEL = value;
        }
    }

    /**
     * Uses the key "api_qry_myif_v2" with a lowercase i. The entries "api_qry_myIf" and
     * "api_qry_myIfBatch" are different keys with their own fields.
     */
    public static String getApiQryMyifV2() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_MYIF_V2)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_myif_v2", "http://test.service.example/restapi/myinf/get");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_MYIF_V2;
    }

    /**
     * Same write rule under "api_qry_myif_v2"; the key case must stay as in getApiQryMyifV2.
     */
    public static void putApiQryMyifV2(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_MYIF_V2)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_myif_v2", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_MYIF_V2 = value;
            }
        } else {
            CommonConstant.API_QRY_MYIF_V2 = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument; the key is shared only with
     * putApiGetAddrbook.
     */
    public static String getApiGetAddrbook() {
        if (TextUtils.isEmpty(CommonConstant.API_GET_ADDRBOOK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_get_addrbook", "https://tcloud.service.example/restapi/book");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_GET_ADDRBOOK;
    }

    /**
     * Same write rule under "api_get_addrbook".
     */
    public static void putApiGetAddrbook(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_GET_ADDRBOOK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_get_addrbook", value);
            } catch (Exception e) {

                CommonConstant.API_GET_ADDRBOOK = value;
            }
        } else {
            CommonConstant.API_GET_ADDRBOOK = value;
        }
    }

    /**
     * Reads "app_resource" while the field is empty, with "" as the third argument.
     */
    public static String getAppResource() {
        if (TextUtils.isEmpty(CommonConstant.APP_RESOURCE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "app_resource", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.APP_RESOURCE;
    }

    /**
     * Same write rule under "app_resource".
     */
    public static void putAppResource(String value) {
        if (TextUtils.isEmpty(CommonConstant.APP_RESOURCE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "app_resource", value);
            } catch (Exception e) {

                CommonConstant.APP_RESOURCE = value;
            }
        } else {
            CommonConstant.APP_RESOURCE = value;
        }
    }

    /**
     * Same pattern under "vii_ntp_server". The string is handed back as stored and is not checked
     * for format here.
     */
    public static String getViiNtpServer() {
        if (TextUtils.isEmpty(CommonConstant.VII_NTP_SERVER)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "vii_ntp_server", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.VII_NTP_SERVER;
    }

    /**
     * Same write rule under "vii_ntp_server".
     */
    public static void putViiNtpServer(String value) {
        if (TextUtils.isEmpty(CommonConstant.VII_NTP_SERVER)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "vii_ntp_server", value);
            } catch (Exception e) {

                CommonConstant.VII_NTP_SERVER = value;
            }
        } else {
            CommonConstant.VII_NTP_SERVER = value;
        }
    }

    /**
     * Same pattern under "url_summary".
     */
    public static String getUrlSummary() {
        if (TextUtils.isEmpty(CommonConstant.URL_SUMMARY)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_summary", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_SUMMARY;
    }

    /**
     * Same write rule under "url_summary".
     */
    public static void putUrlSummary(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_SUMMARY)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_summary", value);
            } catch (Exception e) {

                CommonConstant.URL_SUMMARY = value;
            }
        } else {
            CommonConstant.URL_SUMMARY = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument.
     */
    public static String getUrlRoomShare() {
        if (TextUtils.isEmpty(CommonConstant.URL_ROOM_SHARE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_room_share", "http://testroom.service.example/s/");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_ROOM_SHARE;
    }

    /**
     * Same write rule under "url_room_share".
     */
    public static void putUrlRoomShare(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_ROOM_SHARE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_room_share", value);
            } catch (Exception e) {

                CommonConstant.URL_ROOM_SHARE = value;
            }
        } else {
            CommonConstant.URL_ROOM_SHARE = value;
        }
    }

    /**
     * Uses the mixed-case key "api_qry_myIfBatch", which is a different entry from the myif_v2 and
     * myIf keys.
     */
    public static String getApiQryMyifbatch() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_MYIFBATCH)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_myIfBatch", "http://test.service.example/restapi/myinf/getBatch");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_MYIFBATCH;
    }

    /**
     * Writes under the same mixed-case key as its getter.
     */
    public static void putApiQryMyifbatch(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_MYIFBATCH)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_myIfBatch", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_MYIFBATCH = value;
            }
        } else {
            CommonConstant.API_QRY_MYIFBATCH = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument, under "api_join_addrbook".
     */
    public static String getApiJoinAddrbook() {
        if (TextUtils.isEmpty(CommonConstant.API_JOIN_ADDRBOOK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_join_addrbook", "http://test.service.example/restapi/book/join");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_JOIN_ADDRBOOK;
    }

    /**
     * Same write rule under "api_join_addrbook".
     */
    public static void putApiJoinAddrbook(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_JOIN_ADDRBOOK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_join_addrbook", value);
            } catch (Exception e) {

                CommonConstant.API_JOIN_ADDRBOOK = value;
            }
        } else {
            CommonConstant.API_JOIN_ADDRBOOK = value;
        }
    }

    /**
     * Returns the level as a string; no parsing or range check happens in this class, so callers
     * get the raw stored or field text.
     */
    public static String getCallstatsReportLevel() {
        if (TextUtils.isEmpty(CommonConstant.CALLSTATS_REPORT_LEVEL)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "callstats_report_level", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.CALLSTATS_REPORT_LEVEL;
    }


    /**
     * Same write rule under "callstats_report_level".
     */
    public static void putCallstatsReportLevel(String value) {
        if (TextUtils.isEmpty(CommonConstant.CALLSTATS_REPORT_LEVEL)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "callstats_report_level", value);
            } catch (Exception e) {

                CommonConstant.CALLSTATS_REPORT_LEVEL = value;
            }
        } else {
            CommonConstant.CALLSTATS_REPORT_LEVEL = value;
        }
    }

    /**
     * Same pattern under "control_ps_confere".
     */
    public static String getControlPsConfere() {
        if (TextUtils.isEmpty(CommonConstant.CONTROL_PS_CONFERE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "control_ps_confere", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.CONTROL_PS_CONFERE;
    }


    /**
     * Same write rule under "control_ps_confere".
     */
    public static void putControlPsConfere(String value) {
        if (TextUtils.isEmpty(CommonConstant.CONTROL_PS_CONFERE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "control_ps_confere", value);
            } catch (Exception e) {

                CommonConstant.CONTROL_PS_CONFERE = value;
            }
        } else {
            CommonConstant.CONTROL_PS_CONFERE = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument.
     */
    public static String getApiShareApply() {
        if (TextUtils.isEmpty(CommonConstant.API_SHARE_APPLY)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_share_apply", "http://testroom.service.example/s/apply");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_SHARE_APPLY;
    }

    /**
     * Same write rule under "api_share_apply".
     */
    public static void putApiShareApply(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_SHARE_APPLY)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_share_apply", value);
            } catch (Exception e) {

                CommonConstant.API_SHARE_APPLY = value;
            }
        } else {
            CommonConstant.API_SHARE_APPLY = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument, under "api_roombook_set".
     */
    public static String getApiRoombookSet() {
        if (TextUtils.isEmpty(CommonConstant.API_ROOMBOOK_SET)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_roombook_set", "http://test.service.example/restapi/roombook/set");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_ROOMBOOK_SET;
    }

    /**
     * Same write rule under "api_roombook_set".
     */
    public static void putApiRoombookSet(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_ROOMBOOK_SET)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_roombook_set", value);
            } catch (Exception e) {

                CommonConstant.API_ROOMBOOK_SET = value;
            }
        } else {
            CommonConstant.API_ROOMBOOK_SET = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument, under "api_quit_addrbook".
     */
    public static String getApiQuitAddrbook() {
        if (TextUtils.isEmpty(CommonConstant.API_QUIT_ADDRBOOK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_quit_addrbook", "https://cloud.service.example/restapi/book/quit");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QUIT_ADDRBOOK;
    }

    /**
     * Same write rule under "api_quit_addrbook".
     */
    public static void putApiQuitAddrbook(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QUIT_ADDRBOOK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_quit_addrbook", value);
            } catch (Exception e) {

                CommonConstant.API_QUIT_ADDRBOOK = value;
            }
        } else {
            CommonConstant.API_QUIT_ADDRBOOK = value;
        }
    }

    /**
     * Same pattern under "control_ps_p2p"; it is independent of "control_ps_confere".
     */
    public static String getControlPsP2p() {
        if (TextUtils.isEmpty(CommonConstant.CONTROL_PS_P2P)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "control_ps_p2p", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.CONTROL_PS_P2P;
    }

    /**
     * Same write rule under "control_ps_p2p".
     */
    public static void putControlPsP2p(String value) {
        if (TextUtils.isEmpty(CommonConstant.CONTROL_PS_P2P)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "control_ps_p2p", value);
            } catch (Exception e) {

                CommonConstant.CONTROL_PS_P2P = value;
            }
        } else {
            CommonConstant.CONTROL_PS_P2P = value;
        }
    }

    /**
     * Reads "url_app_down" with "" as the third argument.
     */
    public static String getUrlAppDown() {
        if (TextUtils.isEmpty(CommonConstant.URL_APP_DOWN)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_app_down", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_APP_DOWN;
    }

    /**
     * Same write rule under "url_app_down".
     */
    public static void putUrlAppDown(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_APP_DOWN)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_app_down", value);
            } catch (Exception e) {

                CommonConstant.URL_APP_DOWN = value;
            }
        } else {
            CommonConstant.URL_APP_DOWN = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument, under "api_qry_welcome_template".
     */
    public static String getApiQryWelcomeTemplate() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_WELCOME_TEMPLATE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_welcome_template", "https://tcloud.service.example/restapi/book/listTemplate/");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_WELCOME_TEMPLATE;
    }

    /**
     * Same write rule under "api_qry_welcome_template".
     */
    public static void putApiQryWelcomeTemplate(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_WELCOME_TEMPLATE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_welcome_template", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_WELCOME_TEMPLATE = value;
            }
        } else {
            CommonConstant.API_QRY_WELCOME_TEMPLATE = value;
        }
    }
    /**
     * Same pattern under "default_kms".
     */
    public static String getDefaultKms() {
        if (TextUtils.isEmpty(CommonConstant.DEFAULT_KMS)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "default_kms", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.DEFAULT_KMS;
    }

    /**
     * Same write rule under "default_kms".
     */
    public static void putDefaultKms(String value) {
        if (TextUtils.isEmpty(CommonConstant.DEFAULT_KMS)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "default_kms", value);
            } catch (Exception e) {

                CommonConstant.DEFAULT_KMS = value;
            }
        } else {
            CommonConstant.DEFAULT_KMS = value;
        }
    }
    /**
     * Same pattern under "base_domain". The other addresses are stored under their own keys, so
     * changing this entry does not alter them.
     */
    public static String getBaseDomain() {
        if (TextUtils.isEmpty(CommonConstant.BASE_DOMAIN)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "base_domain", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.BASE_DOMAIN;
    }

    /**
     * Same write rule under "base_domain".
     */
    public static void putBaseDomain(String value) {
        if (TextUtils.isEmpty(CommonConstant.BASE_DOMAIN)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "base_domain", value);
            } catch (Exception e) {

                CommonConstant.BASE_DOMAIN = value;
            }
        } else {
            CommonConstant.BASE_DOMAIN = value;
        }
    }
    /**
     * Mixed-case key "api_qry_myIf", which is distinct from "api_qry_myif_v2" even though the two
     * differ mainly in case and suffix.
     */
    public static String getApiQryMyif() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_MYIF)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_myIf", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_MYIF;
    }

    /**
     * Same write rule under "api_qry_myIf".
     */
    public static void putApiQryMyif(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_MYIF)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_myIf", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_MYIF = value;
            }
        } else {
            CommonConstant.API_QRY_MYIF = value;
        }
    }

    /**
     * One of the few getters whose third argument is a non-empty literal that is not an address.
     * It is returned as a string and is not parsed here.
     */
    public static String getVer() {
        if (TextUtils.isEmpty(CommonConstant.VER)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "ver", "8");
            } catch (Exception e) {
            }
        }
        return CommonConstant.VER;
    }


    /**
     * Same write rule under "ver". A failed write of a non-empty value makes getVer return that
     * value from memory from then on.
     */
    public static void putVer(String value) {
        if (TextUtils.isEmpty(CommonConstant.VER)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "ver", value);
            } catch (Exception e) {

                CommonConstant.VER = value;
            }
        } else {
            CommonConstant.VER = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument, under "api_qry_roombook".
     */
    public static String getApiQryRoombook() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_ROOMBOOK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_roombook", "http://testroom.service.example/books/");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_ROOMBOOK;
    }

    /**
     * Same write rule under "api_qry_roombook".
     */
    public static void putApiQryRoombook(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_ROOMBOOK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_roombook", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_ROOMBOOK = value;
            }
        } else {
            CommonConstant.API_QRY_ROOMBOOK = value;
        }
    }

    /**
     * Mixed-case key "api_set_myIf" with a non-empty address literal as the third argument.
     */
    public static String getApiSetMyif() {
        if (TextUtils.isEmpty(CommonConstant.API_SET_MYIF)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_set_myIf", "http://test.service.example/restapi/myinf/set");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_SET_MYIF;
    }

    /**
     * Same write rule under the mixed-case "api_set_myIf".
     */
    public static void putApiSetMyif(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_SET_MYIF)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_set_myIf", value);
            } catch (Exception e) {

                CommonConstant.API_SET_MYIF = value;
            }
        } else {
            CommonConstant.API_SET_MYIF = value;
        }
    }

    /**
     * Same pattern under "url_protocol_agreement".
     */
    public static String getUrlProtocolAgreement() {
        if (TextUtils.isEmpty(CommonConstant.URL_PROTOCOL_AGREEMENT)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_protocol_agreement", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_PROTOCOL_AGREEMENT;
    }

    /**
     * Same write rule under "url_protocol_agreement".
     */
    public static void putUrlProtocolAgreement(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_PROTOCOL_AGREEMENT)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_protocol_agreement", value);
            } catch (Exception e) {

                CommonConstant.URL_PROTOCOL_AGREEMENT = value;
            }
        } else {
            CommonConstant.URL_PROTOCOL_AGREEMENT = value;
        }
    }

    /**
     * The method name starts in lower case, unlike its neighbours, and callers must use that exact
     * name. The key is "callstats_report_cycle", and the value is returned as text without
     * parsing.
     */
    public static String getcallstatsReportCycle() {
        if (TextUtils.isEmpty(CommonConstant.CALLSTATS_REPORT_CYCLE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "callstats_report_cycle", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.CALLSTATS_REPORT_CYCLE;
    }

    /**
     * Same write rule under "callstats_report_cycle".
     */
    public static void putcallstatsReportCycle(String value) {
        if (TextUtils.isEmpty(CommonConstant.CALLSTATS_REPORT_CYCLE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "callstats_report_cycle", value);
            } catch (Exception e) {

                CommonConstant.CALLSTATS_REPORT_CYCLE = value;
            }
        } else {
            CommonConstant.CALLSTATS_REPORT_CYCLE = value;
        }
    }

    /**
     * Same pattern under "url_protocol_privacy".
     */
    public static String getUrlProtocolPrivacy() {
        if (TextUtils.isEmpty(CommonConstant.URL_PROTOCOL_PRIVACY)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_protocol_privacy", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_PROTOCOL_PRIVACY;
    }

    /**
     * Same write rule under "url_protocol_privacy".
     */
    public static void putUrlProtocolPrivacy(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_PROTOCOL_PRIVACY)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_protocol_privacy", value);
            } catch (Exception e) {

                CommonConstant.URL_PROTOCOL_PRIVACY = value;
            }
        } else {
            CommonConstant.URL_PROTOCOL_PRIVACY = value;
        }
    }

    /**
     * Same pattern under "company_customer_phone"; the value is returned as text.
     */
    public static String getCompanyCustomerPhone() {
        if (TextUtils.isEmpty(CommonConstant.COMPANY_CUSTOMER_PHONE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "company_customer_phone", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.COMPANY_CUSTOMER_PHONE;
    }

    /**
     * Same write rule under "company_customer_phone".
     */
    public static void putCompanyCustomerPhone(String value) {
        if (TextUtils.isEmpty(CommonConstant.COMPANY_CUSTOMER_PHONE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "company_customer_phone", value);
            } catch (Exception e) {

                CommonConstant.COMPANY_CUSTOMER_PHONE = value;
            }
        } else {
            CommonConstant.COMPANY_CUSTOMER_PHONE = value;
        }
    }

    /**
     * Same pattern under "default_coturn".
     */
    public static String getDefaultCoturn() {
        if (TextUtils.isEmpty(CommonConstant.DEFAULT_COTURN)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "default_coturn", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.DEFAULT_COTURN;
    }

    /**
     * Same write rule under "default_coturn".
     */
    public static void putDefaultCoturn(String value) {
        if (TextUtils.isEmpty(CommonConstant.DEFAULT_COTURN)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "default_coturn", value);
            } catch (Exception e) {

                CommonConstant.DEFAULT_COTURN = value;
            }
        } else {
            CommonConstant.DEFAULT_COTURN = value;
        }
    }

    /**
     * Passes a non-empty address literal as the third argument, under "api_roombook_del".
     */
    public static String getApiRoombookDel() {
        if (TextUtils.isEmpty(CommonConstant.API_ROOMBOOK_DEL)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_roombook_del", "http://testroom.service.example/room/book/del/");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_ROOMBOOK_DEL;
    }


    /**
     * Same write rule under "api_roombook_del".
     */
    public static void putApiRoombookDel(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_ROOMBOOK_DEL)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_roombook_del", value);
            } catch (Exception e) {

                CommonConstant.API_ROOMBOOK_DEL = value;
            }
        } else {
            CommonConstant.API_ROOMBOOK_DEL = value;
        }
    }

    /**
     * Same pattern under "api_qry_device_roombook"; it is separate from the "api_qry_roombook"
     * entry.
     */
    public static String getApiQryDeviceRoombook() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_DEVICE_ROOMBOOK)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_device_roombook", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_DEVICE_ROOMBOOK;
    }


    /**
     * Same write rule under "api_qry_device_roombook".
     */
    public static void putApiQryDeviceRoombook(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_DEVICE_ROOMBOOK)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_device_roombook", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_DEVICE_ROOMBOOK = value;
            }
        } else {
            CommonConstant.API_QRY_DEVICE_ROOMBOOK = value;
        }
    }

    /**
     * Same pattern under "company_website".
     */
    public static String getCompanyWebsite() {
        if (TextUtils.isEmpty(CommonConstant.COMPANY_WEBSITE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "company_website", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.COMPANY_WEBSITE;
    }

    /**
     * Same write rule under "company_website".
     */
    public static void putCompanyWebsite(String value) {
        if (TextUtils.isEmpty(CommonConstant.COMPANY_WEBSITE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "company_website", value);
            } catch (Exception e) {

                CommonConstant.COMPANY_WEBSITE = value;
            }
        } else {
            CommonConstant.COMPANY_WEBSITE = value;
        }
    }

    /**
     * The key without the v2 suffix, with "" as the third argument, whereas
     * getApiQryRoombookScheduleV2 passes a non-empty address.
     */
    public static String getApiQryRoombookSchedule() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_ROOMBOOK_SCHEDULE)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_roombook_schedule", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_ROOMBOOK_SCHEDULE;
    }

    /**
     * Writes "api_qry_roombook_schedule"; it leaves the v2 entry and its field untouched.
     */
    public static void putApiQryRoombookSchedule(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_ROOMBOOK_SCHEDULE)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_roombook_schedule", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_ROOMBOOK_SCHEDULE = value;
            }
        } else {
            CommonConstant.API_QRY_ROOMBOOK_SCHEDULE = value;
        }
    }

    /**
     * Reads "url_shared_list" into a field whose name differs from the method's spelling; key and
     * field still belong together.
     */
    public static String getUrlSharedlist() {
        if (TextUtils.isEmpty(CommonConstant.URL_SHARED_LIST)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "url_shared_list", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.URL_SHARED_LIST;
    }

    /**
     * Same write rule under "url_shared_list".
     */
    public static void putUrlSharedlist(String value) {
        if (TextUtils.isEmpty(CommonConstant.URL_SHARED_LIST)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "url_shared_list", value);
            } catch (Exception e) {

                CommonConstant.URL_SHARED_LIST = value;
            }
        } else {
            CommonConstant.URL_SHARED_LIST = value;
        }
    }

    /**
     * Same pattern under "page_contact".
     */
    public static String getPageContact() {
        if (TextUtils.isEmpty(CommonConstant.PAGE_CONTACT)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "page_contact", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.PAGE_CONTACT;
    }

    /**
     * Same write rule under "page_contact".
     */
    public static void putPageContact(String value) {
        if (TextUtils.isEmpty(CommonConstant.PAGE_CONTACT)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "page_contact", value);
            } catch (Exception e) {

                CommonConstant.PAGE_CONTACT = value;
            }
        } else {
            CommonConstant.PAGE_CONTACT = value;
        }
    }

    /**
     * Same pattern under "api_qry_avcfg", with "" as the third argument.
     */
    public static String getApiQryAvcfg() {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_AVCFG)) {
            try {
                return SharedPreferencesUtil.getString(PREF_FILE_NAME, "api_qry_avcfg", "");
            } catch (Exception e) {
            }
        }
        return CommonConstant.API_QRY_AVCFG;
    }

    /**
     * Same write rule under "api_qry_avcfg": storage while the field is empty, and memory when the
     * field has text or the write throws.
     */
    public static void putApiQryAvcfg(String value) {
        if (TextUtils.isEmpty(CommonConstant.API_QRY_AVCFG)) {
            try {
                SharedPreferencesUtil.put(PREF_FILE_NAME, "api_qry_avcfg", value);
            } catch (Exception e) {

                CommonConstant.API_QRY_AVCFG = value;
            }
        } else {
            CommonConstant.API_QRY_AVCFG = value;
        }
    }

}
