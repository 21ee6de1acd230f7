/*
 * Parses user and contact responses from the server with Gson, keyed by action type. It delivers
 * each result to one static listener or, when no listener is set, to the default EventBus. A
 * query_user reply about the signed-in user also triggers follow-up calls on XmppManager:
 * userGetWebToken, actGetRooms on the first such reply, and a server configuration request built
 * from the user's number and protocol version. It stores that user's number, nickname and avatar
 * in shared preferences and keeps the latest own and other query entries in public static fields.
 * Parse or dispatch failures are routed like results instead of thrown.
 */
package com.gartanix.xmpp.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gartanix.mzlogger.MzLogger;
import com.gartanix.util.SharePerferencesHandleUtil;
import com.gartanix.util.ThreadUtil;
import com.gartanix.xmpp.control.XmppManager;
import com.gartanix.xmpp.entity.ServerInfo.request.ServerConfig;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseAddUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseDeleteUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseGetContactInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseGetWebtokenInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseQueryUser;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseQueryUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseUpdateUserInfo;

import org.greenrobot.eventbus.EventBus;

public class ParseXmppRecvUserInfo {
    private static final String TAG = "ParseXmppRecvUserInfo";

    /**
     * While this is non-null, most results go only to it. The query_user case is the exception and
     * also posts to EventBus.
     */
    private static UserInfoListener userInfoEvent;

    public interface UserInfoListener {
        void onUserAdd(ResponseAddUserInfo responseAddUserInfo);
        void onUserQuery(ResponseQueryUserInfo queryUserInfo);
        void onUserUpdate(ResponseUpdateUserInfo responseUpdateUserInfo);
        void onUserDelete(ResponseDeleteUserInfo responseDeleteUserInfo);
        void onGetUserContact(ResponseGetContactInfo responseGetContactInfo);
        void onGetWebtoken(ResponseGetWebtokenInfo responseGetWebtokenInfo);
        void onParseError(Exception e);
    }

    /**
     * Unknown action types do nothing. A null actionType throws in the switch and is reported
     * through the catch.
     */
    public static void parseRecvUserInfo(String actionType, String content) { // 服务器返回包
        // the web token payload is not written to the log
        MzLogger.iSDK("XmppManager parseRecvUserInfo action=" + actionType + ",content"
                + ("get-webtoken".equals(actionType) ? "<hidden>" : content));
        try {
            Gson gson = new Gson();
            switch (actionType) {
                case "contact-add":
                    ResponseAddUserInfo mResponseAddUserInfo = gson.fromJson(content, ResponseAddUserInfo.class);
                    if (userInfoEvent != null) {
                        userInfoEvent.onUserAdd(mResponseAddUserInfo);
                    } else {
                        EventBus.getDefault().post(mResponseAddUserInfo);
                    }
                    break;

                case "query_user":
                    ResponseQueryUser responseQueryUser = gson.fromJson(content, ResponseQueryUser.class);
                    // Only the first entry of the userinfo list is used. A null or empty list ends
                    // the case with no callback and no post.
                    if (responseQueryUser.getUserinfo() != null && responseQueryUser.getUserinfo().size() > 0) {
                        ResponseQueryUserInfo responseQueryUserInfo = responseQueryUser.getUserinfo().get(0);
                        // A myself value of "1" marks the entry as the signed-in user. Any other
                        // value, including null, treats the entry as someone else's record.
                        if ("1".equals(responseQueryUserInfo.getMyself())) { // 处理本人信息
                            XmppManager.userGetWebToken();
                            // The flag is set before actGetRooms is called, so while it stays true
                            // later own-user replies skip that call. Because the flag is public
                            // static, other code can reset it and allow the call again.
                            if (!isFirstLogin) {
                                isFirstLogin = true;
                                XmppManager.actGetRooms();
                            }

                            SharePerferencesHandleUtil.putLocalMzNumber(responseQueryUserInfo.getMzNum());
                            SharePerferencesHandleUtil.putAccountUsername(responseQueryUserInfo.getNickName());
                            SharePerferencesHandleUtil.putAvatarID(responseQueryUserInfo.getAvatarID());
                            saveQueryOwenInfo = responseQueryUserInfo;
                            // This must be assigned before getServerConfig, because the
                            // ServerConfig built there reads XmppManager.number.
                            XmppManager.number = responseQueryUserInfo.getMzNum();
                            String xmppVer;
                            // The version falls back to the second '#'-separated segment of ver:
                            // "a#3.2" gives "3.2". A ver without '#' makes index 1 out of range,
                            // and a null ver throws. Either exception skips the config request and
                            // both notifications and goes to the catch, while the preference
                            // writes above stay done.
                            if (!TextUtils.isEmpty(responseQueryUserInfo.getXmpp_ver())) {
                                xmppVer = responseQueryUserInfo.getXmpp_ver();
                            } else {
                                xmppVer = responseQueryUserInfo.getVer().split("#")[1];
                            }
                            ThreadUtil.sleep(100);
                            getServerConfig(xmppVer);
                        } else {
                            saveQueryOtherInfo = responseQueryUserInfo;
                        }
                        // Unlike the other cases, this one calls the listener and also posts to
                        // EventBus, so subscribers see query results even when a listener is set.
                        if (userInfoEvent != null) {
                            userInfoEvent.onUserQuery(responseQueryUserInfo);
                        }
                        EventBus.getDefault().post(responseQueryUserInfo);
                    }
                    break;
                case "contact-update":
                    ResponseUpdateUserInfo mResponseUpdateUserInfo = gson.fromJson(content, ResponseUpdateUserInfo.class);
                    if (userInfoEvent != null) {
                        userInfoEvent.onUserUpdate(mResponseUpdateUserInfo);
                    } else {
                        EventBus.getDefault().post(mResponseUpdateUserInfo);
                    }
                    break;
                case "contact-delete":
                    ResponseDeleteUserInfo mResponseDeleteUserInfo = gson.fromJson(content, ResponseDeleteUserInfo.class);
                    if (userInfoEvent != null) {
                        userInfoEvent.onUserDelete(mResponseDeleteUserInfo);
                    } else {
                        EventBus.getDefault().post(mResponseDeleteUserInfo);
                    }
                    break;
                case "get-contact":
                    ResponseGetContactInfo mResponseGetContactInfo = gson.fromJson(content, ResponseGetContactInfo.class);
                    if (userInfoEvent != null) {
                        userInfoEvent.onGetUserContact(mResponseGetContactInfo);
                    } else {
                        EventBus.getDefault().post(mResponseGetContactInfo);
                    }
                    break;
                case "get-webtoken":
                    MzLogger.iSDK("XmppManager responseGetWebtokenInfo111=" + actionType);
                    ResponseGetWebtokenInfo mResponseGetWebtokenInfo = gson.fromJson(content, ResponseGetWebtokenInfo.class);
                    MzLogger.iSDK("XmppManagerresponseGetWebtokenInfo=" + (mResponseGetWebtokenInfo != null ? "<received>" : "null"));
                    if (userInfoEvent != null) {
                        userInfoEvent.onGetWebtoken(mResponseGetWebtokenInfo);
                    } else {
                        EventBus.getDefault().post(mResponseGetWebtokenInfo);
                    }
                    break;
            }
        } catch (Exception e) {
            if (userInfoEvent != null) {
                userInfoEvent.onParseError(e);
            }else {
                EventBus.getDefault().post(e);
            }
            // The message is logged after reporting, so it is written whichever route the
            // exception took.
            MzLogger.iSDK("XmppManager e=" + e.getMessage());
        }
    }

    /**
     * Builds the request from the given version and the current XmppManager.number, then sends it
     * through XmppManager.serverConfig.
     */
    private static void getServerConfig(String xmppVer) {
        ServerConfig serverConfig = new ServerConfig(xmppVer, XmppManager.number);
        XmppManager.serverConfig(serverConfig);
    }

    /**
     * This flag is shared across calls and decides whether actGetRooms runs for an own-user query
     * reply.
     */
    public static boolean isFirstLogin = false;
    /**
     * saveQueryOwenInfo holds the last own-user entry and saveQueryOtherInfo the last entry about
     * anyone else. Each new query_user reply overwrites the matching field.
     */
    public static ResponseQueryUserInfo saveQueryOwenInfo;
    public static ResponseQueryUserInfo saveQueryOtherInfo;

    /**
     * Sets the user-info listener. It replaces any earlier listener, and
     * null sends events back to EventBus.
     */
    public static void setUserInfoListener(UserInfoListener listener) {
        userInfoEvent = listener;
    }


}
