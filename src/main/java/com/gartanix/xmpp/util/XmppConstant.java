/*
 * Keeps a static map of server error keys plus two int codes for meeting-number requests. The map
 * starts empty and is populated only by the constructor, so lookups before any instance exists
 * return null. Each key maps to itself, so a lookup only confirms that a server string is a known
 * key and returns the same text.
 */
package com.gartanix.xmpp.util;

import java.util.HashMap;

public class XmppConstant {

    /**
     * Being static, every instance writes into and shares this one map. Its reference is final but
     * its contents can still change.
     */
    public static final HashMap<String, String> serverErrorInfoMap = new HashMap<>();

//  请求会议号缺少文化
    public static final int NUMBER_IS_NULL = 1;

//  自己已拥有会议号
    public static final  int NUMBER_IS_OWEN = 2;


    /**
     * Holds 27 distinct key strings, which are private and reachable only through the map.
     */
    private static final String SUCCESS = "success";
    private static final String REQ_IS_NUL = "req_isnul";
    private static final String REQ_IS_NOT_COMPLETE = "req_isnotcomplete";
    private static final String REQ_INVALID_FORMAT = "req_invalid_format";
    private static final String UNKNOWN_ERROR = "unknown_error";
    private static final String KMS_BUSY = "kms_busy";
    private static final String KMS_CONN_ERROR = "kms_connerror";
    private static final String NO_ACCESS = "noaccess";
    private static final String NO_DEFINE_ACTION = "nodefineAction";
    private static final String PASSWORD_ERROR = "password_error";
    private static final String ROOM_USER_FULL = "roomUserFull";
    private static final String ROOM_NOT_EXISTS = "roomNotExists";
    private static final String ROOM_HAS_EXIST = "roomHasExist";
    private static final String DOUBLE_CONFERE = "doubleConfere";
    private static final String ACCEPT_BY_OTHER = "acceptByOther";
    private static final String USER_NOT_EXISTS = "userNotExists";
    private static final String ID_TYPE_NUM_FULL = "idTypeNumFull";
    private static final String JOIN_LOCK = "joinLock";
    private static final String SDP_ERROR_C2S = "sdp_error_c2s";
    private static final String SDP_ERROR_S2C = "sdp_error_s2c";
    private static final String ROOM_EXPIRED = "roomExpired";
    private static final String EXCEED_ROOM_MAX = "exceedRoomMax";
    private static final String SERVER_ERROR = "serverError";
    private static final String NOT_FOUNT_HOST = "notFountHost";
    private static final String NOT_ALLOW_PS = "notAllowPS";
    private static final String KMS_FULL = "kms_full";
    private static final String USER_IS_PS = "userIsPS";

    // The shared map is filled each time an instance is created
    public XmppConstant() {
        // Putting the same key and value again replaces an identical entry, so repeated
        // construction leaves the map at 27 entries. For example, get("joinLock") returns
        // "joinLock", while an unlisted key returns null.
        serverErrorInfoMap.put(SUCCESS, SUCCESS);
        serverErrorInfoMap.put(REQ_IS_NUL, REQ_IS_NUL);
        serverErrorInfoMap.put(REQ_IS_NOT_COMPLETE, REQ_IS_NOT_COMPLETE);
        serverErrorInfoMap.put(REQ_INVALID_FORMAT, REQ_INVALID_FORMAT);
        serverErrorInfoMap.put(UNKNOWN_ERROR, UNKNOWN_ERROR);
        serverErrorInfoMap.put(KMS_BUSY, KMS_BUSY);
        serverErrorInfoMap.put(KMS_CONN_ERROR, KMS_CONN_ERROR);
        serverErrorInfoMap.put(NO_ACCESS, NO_ACCESS);
        serverErrorInfoMap.put(NO_DEFINE_ACTION, NO_DEFINE_ACTION);
        serverErrorInfoMap.put(PASSWORD_ERROR, PASSWORD_ERROR);
        serverErrorInfoMap.put(ROOM_USER_FULL, ROOM_USER_FULL);
        serverErrorInfoMap.put(ROOM_NOT_EXISTS, ROOM_NOT_EXISTS);
        serverErrorInfoMap.put(ROOM_HAS_EXIST, ROOM_HAS_EXIST);
        serverErrorInfoMap.put(DOUBLE_CONFERE, DOUBLE_CONFERE);
        serverErrorInfoMap.put(ACCEPT_BY_OTHER, ACCEPT_BY_OTHER);
        serverErrorInfoMap.put(USER_NOT_EXISTS, USER_NOT_EXISTS);
        serverErrorInfoMap.put(ID_TYPE_NUM_FULL, ID_TYPE_NUM_FULL);
        serverErrorInfoMap.put(JOIN_LOCK, JOIN_LOCK);
        serverErrorInfoMap.put(SDP_ERROR_C2S, SDP_ERROR_C2S);
        serverErrorInfoMap.put(SDP_ERROR_S2C, SDP_ERROR_S2C);
        serverErrorInfoMap.put(ROOM_EXPIRED, ROOM_EXPIRED);
        serverErrorInfoMap.put(EXCEED_ROOM_MAX, EXCEED_ROOM_MAX);
        serverErrorInfoMap.put(SERVER_ERROR, SERVER_ERROR);
        serverErrorInfoMap.put(NOT_FOUNT_HOST, NOT_FOUNT_HOST);
        serverErrorInfoMap.put(NOT_ALLOW_PS, NOT_ALLOW_PS);
        serverErrorInfoMap.put(KMS_FULL, KMS_FULL);
        serverErrorInfoMap.put(USER_IS_PS, USER_IS_PS);

    }


}
