/*
 * Public static facade for the XMPP layer. Each method builds or takes a request entity, sometimes
 * sets its action, and queues the send on the single executor thread, where SendCall, SendConf,
 * SendUser, ServerInfo, LoginManager or the native SDK does the work. Loading the class creates
 * the executor and then runs initXMPPSDK, so init is attempted before any call can be queued.
 * Sends return nothing, because the SDK's int code lands in a Future that is dropped. roomId and
 * number are shared with SendConf, which reads them on the executor thread and may rewrite both.
 */
package com.gartanix.xmpp.control;

import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.callback.ViiTALKXMPPObserverImpl;
import com.gartanix.xmpp.emun.ResponeState;
import com.gartanix.xmpp.entity.CallInfo.request.CallInfo;
import com.gartanix.xmpp.entity.CallInfo.request.CallMediaDeviceState;
import com.gartanix.xmpp.entity.CallInfo.request.CallScreen;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoCandidates;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoHangUp;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoRequest;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoRespone;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfCandidates;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfSDP;
import com.gartanix.xmpp.entity.LoginInfo;
import com.gartanix.xmpp.entity.Many.chat.RequestChatContentEntity;
import com.gartanix.xmpp.entity.Many.chat.RequestChatEntity;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomHost;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomNoBody;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomObj;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomOtherDisconn;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomOtherNoBody;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomOtherReqPg;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomOtherStType;
import com.gartanix.xmpp.entity.Many.option.RequestCmdRoomOtherVnum;
import com.gartanix.xmpp.entity.Many.option.RequestHost;
import com.gartanix.xmpp.entity.Many.option.RequestHostBody;
import com.gartanix.xmpp.entity.Many.option.RequestReportVstreamSrsProperty;
import com.gartanix.xmpp.entity.Many.option.message.RequestReportVstreamSrsPropertyBody;
import com.gartanix.xmpp.entity.Many.otherbehavior.RequestActReqPgBody;
import com.gartanix.xmpp.entity.Many.room.actinviteroom.RequestActInviteRoom;
import com.gartanix.xmpp.entity.Many.room.inviterefuse.RequestActInviteRefuse;
import com.gartanix.xmpp.entity.Many.room.joinroom.RequestJoinRoom;
import com.gartanix.xmpp.entity.Many.room.joinroom.RequestJoinRoomReconnect;
import com.gartanix.xmpp.entity.Many.room.leaveroom.LeaveRoom;
import com.gartanix.xmpp.entity.Many.room.sharesreen.RequestShareScreenJoin;
import com.gartanix.xmpp.entity.SRS.LeaveSRSRoom;
import com.gartanix.xmpp.entity.SRS.RequestJoinSRSRoom;
import com.gartanix.xmpp.entity.SRS.RequestJoinSRSRoomBody;
import com.gartanix.xmpp.entity.SRS.RequestSRSOption;
import com.gartanix.xmpp.entity.SRS.RequestSrsPg;
import com.gartanix.xmpp.entity.ServerInfo.request.ServerConfig;
import com.gartanix.xmpp.entity.ServerInfo.request.ServerMember;
import com.gartanix.xmpp.entity.UserInfo.request.ContactAdd;
import com.gartanix.xmpp.entity.UserInfo.request.ContactBatchQuery;
import com.gartanix.xmpp.entity.UserInfo.request.ContactDelete;
import com.gartanix.xmpp.entity.UserInfo.request.ContactUpdate;
import com.gartanix.xmpp.entity.UserInfo.request.UserGetWebToken;
import com.gartanix.xmpp.entity.UserInfo.request.UserInfo;
import com.gartanix.xmpp.entity.UserInfo.request.UserQueryOther;
import com.gartanix.xmpp.entity.UserInfo.request.UserQueryOwn;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.talvoto.ViiTALKXMPP;
import org.talvoto.ViiTALKXMPPEnum;

public class XmppManager {
    /**
     * One thread runs the submitted tasks in turn, so two calls made in order, such as confSDP then
     * confCandidates, reach the native SDK in that order.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Room id that SendConf attaches to every conference message; "-1" is both the start value and
     * the value SendConf sets when it sends act_leave_srs_room.
     */
    public static String roomId = "-1";
    /**
     * Evaluated during class loading, so the first use of any XmppManager member loads
     * GartanixXMPPClient and initializes the SDK. This field is never updated later. After a
     * failure, call initXMPPSDK again and use its return value.
     */
    public static ResponeState initXMPPSDKResponeStatue = initXMPPSDK();
    /**
     * Local number sent with every conference message; it starts null, and whenever it is empty
     * SendConf fills it from preferences before sending.
     */
    public static String number;

    /**
     * 初始化
     */
    public static ResponeState initXMPPSDK() {
        // A new observer is built on every call, but GartanixXMPPClient passes it to the SDK only
        // while it is not already initialized.
        ResponeState responeState = GartanixXMPPClient.getInstance().initXMPPSDK(new ViiTALKXMPPObserverImpl());
        // Only logs on failure; callers must check the returned state and may call again, since a
        // failed attempt leaves the client ready to retry.
        if (responeState != ResponeState.SUCCESS) {
            MzLogger.e("初始化失败，请再次调用初始化方法");
        }
        return responeState;
    }

    /**
     * 登录
     */
    public static void login(LoginInfo loginInfo) {
        try {
            // submit treats the lambda as a Callable because xmppLogin returns an int; that code
            // and any exception thrown while the task runs stay in the discarded Future, and the
            // catch only sees a failure to queue the task.
            executor.submit(() -> LoginManager.xmppLogin(loginInfo));
        } catch (Exception e) {
        }
    }

    /**
     * 登出
     */
    public static void loginOut() {
        try {
            // Logout is queued like any send, so it runs after every task submitted before it and
            // before any submitted after it.
            executor.submit(() -> LoginManager.xmppLogout());
        } catch (Exception e) {
        }
    }


    /**
     * 设置在线状态
     */
    public static void xmppSetPresence(ViiTALKXMPPEnum.PresenceState state) {
        try {
            // The enum value goes straight to the SDK inside the task; a null state is not checked
            // here.
            executor.submit(() -> ViiTALKXMPP.xmppSetPresence(state));
        } catch (Exception e) {
        }
    }


    /**
     * 媒体协商   C->s,s->c
     */
    public static void callVideoOffer(CallVideoRequest callVideoRequest) {
        // Offer, answer, candidates and hang-up send the caller's entity as is, with whatever
        // action it carries; only the media methods below overwrite the action.
        xmppSendCallInfo(callVideoRequest);
    }


    /**
     * Shared path for every call message; the entity is captured by reference and read by SendCall
     * on the executor thread, so it should not be changed until that task has run.
     */
    private static void xmppSendCallInfo(CallInfo callInfo) {
        try {
            executor.submit(() -> SendCall.xmppSendCallInfo(callInfo));
        } catch (Exception e) {
        }
    }

    /**
     * 媒体协商  c->s,s->c
     */
    public static void callVideoAnswer(CallVideoRespone callVideoRespone) {
        xmppSendCallInfo(callVideoRespone);
    }

    /**
     * 媒体协商  c->s,s->c
     */
    public static void callVideoCandidates(CallVideoCandidates callVideoCandidates) {
        xmppSendCallInfo(callVideoCandidates);
    }

    /**
     * 媒体操作 打开视频
     */
    public static void callMediaOpenVideo(CallMediaDeviceState callMediaDeviceState) {
        // Overwrites the caller's action before queuing; because the entity is read later, reusing
        // one CallMediaDeviceState for open-video and then close-video before the first task runs
        // sends close-video twice.
        callMediaDeviceState.setAction("open-video");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 媒体操作 关闭视频
     */
    public static void callMediaCloseVideo(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("close-video");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 媒体操作 打开音频
     */
    public static void callMediaOpenMic(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("open-mic");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 媒体操作 关闭音频
     */
    public static void callMediaCloseMic(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("close-mic");
        xmppSendCallInfo(callMediaDeviceState);
    }


    /**
     * 媒体操作 打开扬声器
     */
    public static void callMediaOpenSpeaker(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("open-speaker");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 媒体操作 关闭扬声器
     */
    public static void callMediaCloseSpeaker(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("close-speaker");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 应用私有媒体操作：开始屏幕流
     */
    public static void callMediaScreenStart(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("screen_start");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 应用私有媒体操作：停止屏幕流
     */
    public static void callMediaScreenStop(CallMediaDeviceState callMediaDeviceState) {
        callMediaDeviceState.setAction("screen_stop");
        xmppSendCallInfo(callMediaDeviceState);
    }

    /**
     * 应用私有媒体操作：暂停屏幕流
     */
    public static void callMediaScreenPause(CallScreen callScreen) {
        // Pause and continue take a CallScreen while start and stop take a CallMediaDeviceState,
        // though all four only set the action and send.
        callScreen.setAction("screen_pause");
        xmppSendCallInfo(callScreen);
    }

    /**
     * 应用私有媒体操作：继续屏幕流
     */
    public static void callMediaScreenContinue(CallScreen callScreen) {
        callScreen.setAction("screen_continue");
        xmppSendCallInfo(callScreen);
    }

    /**
     * 应用私有媒体操作：通话挂断
     */
    public static void callVideoHangUp(CallVideoHangUp callVideoHangUp) {
        xmppSendCallInfo(callVideoHangUp);
    }


    /**
     * 会议协商  c->s
     */
    public static void confSDP(ConfSDP confSDP) {
        // Conference methods route through xmppSendConfInfo, so each message gets
        // XmppManager.roomId and number added by SendConf when the task runs, not when this method
        // is called.
        xmppSendConfInfo(confSDP);
    }

    /**
     * 会议信令交换  c->s
     */
    public static void confCandidates(ConfCandidates confCandidates) {
        xmppSendConfInfo(confCandidates);
    }

    /**
     * 加入会议  c->s
     */
    public static void joinRoom(RequestJoinRoom requestJoinRoom) {
        xmppSendConfInfo(requestJoinRoom);
    }

    /**
     * 用于重连  c->s
     */
    public static void joinRoomReconnect() {
        // Builds a fresh entity with no caller data; it carries only what its own constructor
        // sets, plus the roomId and number SendConf adds.
        RequestJoinRoomReconnect requestJoinRoom = new RequestJoinRoomReconnect();
        xmppSendConfInfo(requestJoinRoom);
    }

    /**
     * 离开会议  c->s
     */
    public static void leaveRoom() {
        // SendConf resets roomId to "-1" only when the action is exactly act_leave_srs_room, so
        // whether this leave clears the room id depends on the action LeaveRoom carries.
        LeaveRoom leaveRoom = new LeaveRoom();
        xmppSendConfInfo(leaveRoom);
    }

    /**
     * 邀请会议  c->s
     */
    public static void inviteRoom(RequestActInviteRoom requestActInviteRoom) {
        xmppSendConfInfo(requestActInviteRoom);

    }

    /**
     * 邀请拒绝 c->s
     */
    public static void inviteRefuse() {
        RequestActInviteRefuse requestActInviteRefuse = new RequestActInviteRefuse();
        xmppSendConfInfo(requestActInviteRefuse);
    }

    /**
     * 请求加入屏幕共享流
     */
    public static void shareScreenJoin() {
        RequestShareScreenJoin requestShareScreenJoin = new RequestShareScreenJoin();
        xmppSendConfInfo(requestShareScreenJoin);
    }

    /**
     * 踢出会议
     */
    public static void cmdLeaveRoom(String number) {
        // The parameter number is the target member placed in the request body; it hides the
        // static field number, which SendConf still adds separately.
        hostOption("cmd_leave_srs_room", number);
    }

    /**
     * 打开视频
     */
    public static void cmdOpenVideo(String number) {
        hostOption("cmd_open_srs_video", number);
    }

    /**
     * 关闭视频
     */
    public static void cmdCloseVideo(String number) {
        hostOption("cmd_close_srs_video", number);
    }

    /**
     * 打开麦克
     */
    public static void cmdOpenMic(String number) {
        hostOption("cmd_open_srs_mic", number);
    }

    /**
     * 禁止麦克
     */
    public static void cmdCloseMic(String number) {
        hostOption("cmd_close_srs_mic", number);
    }

    /**
     * 打开喇叭
     */
    public static void cmdOpenSpeaker(String number) {
        hostOption("cmd_open_srs_speaker", number);
    }

    /**
     * 禁止喇叭
     */
    public static void cmdCloseSpeaker(String number) {
        // Each cmd_* method differs only in the action string passed to hostOption.
        hostOption("cmd_close_srs_speaker", number);
    }

    /**
     * 指定主持人
     */
    public static void actPresideReset(String host) {
        // The host goes into RequestCmdRoomHost's constructor with no action given here, unlike
        // the RequestCmdRoomObj methods below that name their action.
        RequestCmdRoomHost body = new RequestCmdRoomHost(host);
        xmppSendConfInfo(body);
    }

    /**
     * 关闭会议
     */
    public static void actCloseRoom() {
        // RequestCmdRoomNoBody is built from the action string alone; the act_enable and
        // act_disenable pairs below follow the same pattern with other actions.
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_close_srs_room");
        xmppSendConfInfo(body);
    }


    /**
     * 打开主持人访问控制
     */
    public static void actEnableHostAccessLock() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_enable_srs_hostAccessLock");
        xmppSendConfInfo(body);
    }

    /**
     * 关闭主持人访问控制
     */
    public static void actDisenableHostAccessLock() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_disenable_srs_hostAccessLock");
        xmppSendConfInfo(body);
    }

    /**
     * 打开会议锁定
     */
    public static void actEnableJoinLock() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_enable_srs_joinLock");
        xmppSendConfInfo(body);
    }

    /**
     * 关闭会议锁定
     */
    public static void actDisenableJoinLock() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_disenable_srs_joinLock");
        xmppSendConfInfo(body);
    }


    /**
     * 打开全局麦克风
     */
    public static void actEnableMic() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_enable_srs_mic");
        xmppSendConfInfo(body);
    }

    /**
     * 关闭全局麦克风
     */
    public static void actDisenableMic() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_disenable_srs_mic");
        xmppSendConfInfo(body);
    }

    /**
     * 保持演示状态
     */
    public static void actEnablePsLock() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_enable_srs_psLock");
        xmppSendConfInfo(body);
    }

    /**
     * 取消保持演示状态
     */
    public static void actDisenablePsLock() {
        RequestCmdRoomNoBody body = new RequestCmdRoomNoBody("act_disenable_srs_psLock");
        xmppSendConfInfo(body);
    }

    /**
     * 设置副主持人
     */
    public static void actCohostSet(String cohost) {
        // RequestCmdRoomObj pairs an action with one member value; set and cancel for cohost and
        // presenter differ only in the action.
        RequestCmdRoomObj body = new RequestCmdRoomObj("act_cohost_srs_set", cohost);
        xmppSendConfInfo(body);
    }

    /**
     * 取消副主持人
     */
    public static void actCohostCancel(String cohost) {
        RequestCmdRoomObj body = new RequestCmdRoomObj("act_cohost_srs_cancel", cohost);
        xmppSendConfInfo(body);
    }

    /**
     * 设置演示者
     */
    public static void actPresenterSet(String presenter) {
        RequestCmdRoomObj body = new RequestCmdRoomObj("act_presenter_srs_set", presenter);
        xmppSendConfInfo(body);
    }

    /**
     * 取消演示者
     */
    public static void actPresenterCancel(String presenter) {
        RequestCmdRoomObj body = new RequestCmdRoomObj("act_presenter_srs_cancel", presenter);
        xmppSendConfInfo(body);
    }

    /**
     * 将自己的聊天权限交给别人
     */
    public static void actChatPermission(String chatPermission) {
        RequestCmdRoomObj body = new RequestCmdRoomObj("act_chat_srs_permission", chatPermission);
        xmppSendConfInfo(body);
    }

    /**
     * C主动请求打开视频
     */
    public static void actOpenVideo() {
        // These RequestCmdRoomOtherNoBody requests name no target member, unlike the cmd_*
        // versions above that wrap one in RequestHostBody.
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_open_srs_video");
        xmppSendConfInfo(body);
    }

    /**
     * C主动请求关闭视频
     */
    public static void actCLoseVideo() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_close_srs_video");
        xmppSendConfInfo(body);
    }


    /**
     * 无对应事件，自定义事件
     */
    public static void openVideo() {
        // Sends the same entity type and action as actOpenVideo; cLoseVideo below matches
        // actCLoseVideo the same way.
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_open_srs_video");
        xmppSendConfInfo(body);
    }

    /**
     * 无对应事件，自定义事件
     */
    public static void cLoseVideo() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_close_srs_video");
        xmppSendConfInfo(body);
    }

    /**
     * C主动请求打开麦克风
     */
    public static void actOpenMic() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_open_srs_mic");
        xmppSendConfInfo(body);
    }

    /**
     * C主动请求关闭麦克风
     */
    public static void actCloseMic() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_close_srs_mic");
        xmppSendConfInfo(body);
    }

    /**
     * C主动请求打开喇叭
     */
    public static void actOpenSpeaker() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_open_srs_speaker");
        xmppSendConfInfo(body);
    }

    /**
     * C主动请求关闭喇叭
     */
    public static void actCloseSpeaker() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_close_srs_speaker");
        xmppSendConfInfo(body);
    }

    /**
     * 用于拉取所有已创建的会议室
     */
    public static void actGetRooms() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_get_srs_rooms");
        xmppSendConfInfo(body);
    }

    /**
     * 暂停发布屏幕流
     */
    public static void actPauseScreen() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_pause_srs_screen");
        xmppSendConfInfo(body);
    }

    /**
     * 继续发布屏幕流
     */
    public static void actContinueScreen() {
        RequestCmdRoomOtherNoBody body = new RequestCmdRoomOtherNoBody("act_continue_srs_screen");
        xmppSendConfInfo(body);
    }

    /**
     * 聊天信息发送
     */
    public static void actChat(RequestChatContentEntity requestChatContentEntity) {
        // Chat content is wrapped in RequestChatEntity and sent as a conference message, so it
        // gets the same roomId and number handling as the other conference calls.
        RequestChatEntity requestChatEntity = new RequestChatEntity(requestChatContentEntity);
        xmppSendConfInfo(requestChatEntity);
    }

    /**
     * 流信息拉流
     */
    public static void actReqSrsPg(String[] remoteVideos) {
        MzLogger.iSDK("Xmpp actReqSrsPg onplayStream 需要拉的流 remoteVideos" + remoteVideos);
        RequestSrsPg requestSrsPg = new RequestSrsPg(remoteVideos);
        xmppSendConfInfo(requestSrsPg);
    }


    /**
     * Vnum信息发送
     */
    public static void actReportVnum(String vnum) {
        // RequestCmdRoomOtherVnum, like the StType, ReqPg and Disconn requests below, takes its
        // single argument in its constructor and is sent with the room fields SendConf adds.
        RequestCmdRoomOtherVnum requestCmdRoomOtherVnum = new RequestCmdRoomOtherVnum(vnum);
        xmppSendConfInfo(requestCmdRoomOtherVnum);
    }

    /**
     * 主流信息上报
     */
    public static void actReportVstreamSrsProperty(RequestReportVstreamSrsPropertyBody requestReportVstreamSrsPropertyBody) {
        RequestReportVstreamSrsProperty requestReportVstreamSrsProperty = new RequestReportVstreamSrsProperty(requestReportVstreamSrsPropertyBody);
        xmppSendConfInfo(requestReportVstreamSrsProperty);
    }

    /**
     * 企业会议身份切换
     */
    public static void actChgStType(String stType) {
        RequestCmdRoomOtherStType requestCmdRoomOtherStType = new RequestCmdRoomOtherStType(stType);
        xmppSendConfInfo(requestCmdRoomOtherStType);
    }

    /**
     * 发起流订阅
     */
    public static void actReqPg(RequestActReqPgBody requestActReqPgBody) {
        RequestCmdRoomOtherReqPg requestCmdRoomOtherReqPg = new RequestCmdRoomOtherReqPg(requestActReqPgBody);
        xmppSendConfInfo(requestCmdRoomOtherReqPg);
    }

    /**
     * 踢出会议
     */
    public static void actDisconn(String disconn) {
        // Shares the kick-out description with cmdLeaveRoom but builds a
        // RequestCmdRoomOtherDisconn instead of going through hostOption.
        RequestCmdRoomOtherDisconn requestCmdRoomOtherDisconn = new RequestCmdRoomOtherDisconn(disconn);
        xmppSendConfInfo(requestCmdRoomOtherDisconn);
    }


    /*************** 多推多接口 ***************/
    public static void actJoinSrsRoom(RequestJoinSRSRoomBody requestJoinSRSRoomBody) {
        // The multi-push methods build SRS request entities; actJoinSrsRoom wraps the caller's
        // body, and the rest build a request from an action string and, in two overloads, a vnum.
        RequestJoinSRSRoom requestJoinSRSRoom = new RequestJoinSRSRoom(requestJoinSRSRoomBody);
        xmppSendConfInfo(requestJoinSRSRoom);
    }

    public static void actLeaveSrsRoom() {
        // If LeaveSRSRoom's action is act_leave_srs_room, SendConf sends the current roomId with
        // it and then sets roomId to "-1", so later conference messages carry "-1" until roomId is
        // set again.
        LeaveSRSRoom leaveSRSRoom = new LeaveSRSRoom();
        xmppSendConfInfo(leaveSRSRoom);
    }

    public static void actOpenSrsMic() {
        // Uses the same act_open_srs_mic action as actOpenMic but a RequestSRSOption entity; the
        // speaker and video methods here pair with their act_* counterparts the same way.
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_open_srs_mic");
        xmppSendConfInfo(requestSRSOption);
    }

    public static void actCloseSrsMic() {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_close_srs_mic");
        xmppSendConfInfo(requestSRSOption);
    }

    public static void actOpenSrsSpeaker() {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_open_srs_speaker");
        xmppSendConfInfo(requestSRSOption);
    }

    public static void actCloseSrsSpeaker() {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_close_srs_speaker");
        xmppSendConfInfo(requestSRSOption);
    }

    public static void actOpenSrsVideo() {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_open_srs_video");
        xmppSendConfInfo(requestSRSOption);
    }

    public static void actSrsPlay() {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_srs_play");
        xmppSendConfInfo(requestSRSOption);
    }

    /**
     * The vnum overloads pass one more constructor argument than the forms with the same action
     * and no argument.
     */
    public static void actSrsPlay(String vnum) {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_srs_play", vnum);
        xmppSendConfInfo(requestSRSOption);
    }


    public static void actOpenSrsVideo(String vnum) {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_open_srs_video", vnum);
        xmppSendConfInfo(requestSRSOption);
    }

    public static void actCloseSrsVideo() {
        RequestSRSOption requestSRSOption = new RequestSRSOption("act_close_srs_video");
        xmppSendConfInfo(requestSRSOption);
    }


    private static RequestCmdRoomObj getCmdRoomObj(String action, String objects) {
        return new RequestCmdRoomObj(action, objects);
    }


    /**
     * Builds a RequestHost whose body holds the target and sends it as conference info on the
     * shared queue.
     */
    private static void hostOption(String action, String xmppTo) {
        RequestHost requestHost = getRequestHost(action, xmppTo);
        xmppSendConfInfo(requestHost);
    }

    /**
     * Every conference method ends here; SendConf may return -1 when no local number is found, a
     * result no caller sees because the Future is dropped.
     */
    private static void xmppSendConfInfo(ConfInfo confInfo) {
        try {
            executor.submit(() -> SendConf.xmppSendConfInfo(confInfo));
        } catch (Exception e) {
        }
    }

    private static RequestHost getRequestHost(String action, String xmppTo) {
        RequestHostBody body = new RequestHostBody(xmppTo);
        return new RequestHost(action, body);

    }


    /**
     * Public entry for any UserInfo; the typed methods below only narrow the parameter type and
     * pass the entity through.
     */
    public static void userInfo(UserInfo userInfo) {
        try {
            executor.submit(() -> SendUser.xmppSendUserInfo(userInfo));
        } catch (Exception e) {
        }
    }

    /**
     * 获取远端用户信息
     */
    public static void userQueryOther(UserQueryOther userQueryOther) {
        userInfo(userQueryOther);
    }

    /**
     * 获取自己的信息
     */
    public static void userQueryOwn(UserQueryOwn userQueryOwn) {
        userInfo(userQueryOwn);
    }


    /**
     * 获取自己的联系人列表
     */
    public static void contactBatchQueryOwn(ContactBatchQuery contactBatchQuery) {
        userInfo(contactBatchQuery);
    }

    /**
     * 删除联系人
     */
    public static void contactDelete(ContactDelete contactDelete) {
        userInfo(contactDelete);
    }

    /**
     * 更新联系人
     */
    public static void contactUpdate(ContactUpdate contactUpdate) {
        userInfo(contactUpdate);
    }


    /**
     * 添加联系人
     */
    public static void contactAdd(ContactAdd contactAdd) {
        userInfo(contactAdd);
    }

    /**
     * 获取网页令牌
     */
    public static void userGetWebToken() {
        // Needs no caller data; the request is built fresh and queued like the other user
        // requests.
        UserGetWebToken userGetWebToken = new UserGetWebToken();
        userInfo(userGetWebToken);
    }


    /**
     * Takes the entity's full type name because the class ServerInfo in this package is the
     * sender, not the entity.
     */
    private static void xmppSendServerInfo(com.gartanix.xmpp.entity.ServerInfo.request.ServerInfo serverInfo) {
        try {
            executor.submit(() -> ServerInfo.xmppSendServerInfo(serverInfo));
        } catch (Exception e) {
        }
    }

    public static void serverMember(ServerMember serverMember) {
        // Member and config requests forward the caller's entity unchanged; unlike conference
        // messages, no room fields are added to server messages.
        xmppSendServerInfo(serverMember);
    }

    public static void serverConfig(ServerConfig serverConfig) {
        xmppSendServerInfo(serverConfig);
    }

    public static void xmppIsSupportCall(String to) {
        try {
            // Like xmppSetPresence it calls the SDK straight from the task; the target is not
            // checked for empty and the SDK's result is discarded.
            executor.submit(() -> ViiTALKXMPP.xmppIsSupportCall(to));
        } catch (Exception e) {
        }
    }

}
