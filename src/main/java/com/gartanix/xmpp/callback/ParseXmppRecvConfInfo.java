/*
 * Turns one incoming conference message, made of an action string, a room id and a JSON content
 * string, into a typed result object and hands it to the app. parseRecvConfInfo switches on the
 * action and deserializes the content with Gson into the matching body class, or builds the object
 * itself for a few actions. It then delivers the result to the single static ConfInfoListener set
 * through setConfInfoListener, or, for most actions when no listener is set, posts it as an
 * EventBus event. A few actions deliver to both, and a join answer can also write the server room
 * id into XmppManager.roomId.
 */
package com.gartanix.xmpp.callback;

import com.google.gson.Gson;
import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.control.XmppManager;
import com.gartanix.xmpp.entity.ConfInfo.content.ConfCandidatesContent;
import com.gartanix.xmpp.entity.ConfInfo.content.ConfSDPContent;
import com.gartanix.xmpp.entity.Many.option.message.ResopnseOtherServerCmd;
import com.gartanix.xmpp.entity.Many.option.message.ResponseRoomStatusBody;
import com.gartanix.xmpp.entity.Many.option.message.ResponseWarnConfereBody;
import com.gartanix.xmpp.entity.Many.otherbehavior.ResponseDisconnBody;
import com.gartanix.xmpp.entity.Many.otherbehavior.ResponseQueryRoomInfoBody;
import com.gartanix.xmpp.entity.Many.otherbehavior.ResponseReqPgBody;
import com.gartanix.xmpp.entity.Many.room.actinviteroom.ResponseActInviteBody;
import com.gartanix.xmpp.entity.Many.room.closeroom.ResponseCloseRoom;
import com.gartanix.xmpp.entity.Many.room.cmdinviteroom.ResponeMsgInviteTimeoutBody;
import com.gartanix.xmpp.entity.Many.room.cmdinviteroom.ResponseCmdInviteRoomBody;
import com.gartanix.xmpp.entity.Many.room.cmdinviteroom.ResponseMsgInviteRoomBody;
import com.gartanix.xmpp.entity.Many.room.inviterefuse.ResponseMsgInviteRefuseBody;
import com.gartanix.xmpp.entity.Many.room.joinroom.ResponeJoinRoomBody;
import com.gartanix.xmpp.entity.Many.room.multiplatform.ResponseMsgInviteAcceptByOtherBody;
import com.gartanix.xmpp.entity.Many.room.multiplatform.ResponseMsgInviteGrabByOtherBody;
import com.gartanix.xmpp.entity.Many.room.multiplatform.ResponseMsgInviteRefuseByOtherBody;
import com.gartanix.xmpp.entity.Many.room.sharesreen.ResponseShareScreenJoinBody;
import com.gartanix.xmpp.entity.Many.room.winstjoin.ResponeWinstBody;
import com.gartanix.xmpp.entity.Many.sdp.ResponseAnswerCandidateBody;
import com.gartanix.xmpp.entity.Many.sdp.ResponseAnswerSdpBody;
import com.gartanix.xmpp.entity.SRS.ResponeJoinSRSRoomBody;
import com.gartanix.xmpp.entity.SRS.ResponseSrsPg;
import com.gartanix.xmpp.entity.SRS.notify.MsgRoomSrsStatusBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state, so what a dispatch does depends only on its arguments, the static
 * listener and XmppManager.roomId.
 */
public class ParseXmppRecvConfInfo {
    /**
     * Single process-wide receiver, and null means no listener. Most branches then fall back to
     * EventBus.getDefault(). Each setConfInfoListener call replaces the previous value, so only
     * the last one registered receives callbacks.
     */
    private static ConfInfoListener confInfoEvent;

    /**
     * action selects the branch, and content is the JSON payload most branches parse. roomId is
     * read only by the join answer and the room-close notice. An action that matches no case is
     * logged and then dropped with no delivery, because the switch has no default.
     */
    public static void parseRecvConfInfo(String action, String roomId, String content) {

        // The whole dispatch sits inside the try, so malformed JSON, a null action or an exception
        // thrown inside a listener callback all end in the catch below instead of reaching the
        // caller. A String switch throws NullPointerException on a null action.
        try {
            MzLogger.iSDK("XmppManager parseRecvConfInfo action="
                    + action + ",room=" + roomId + ",content" + content);
            // A new Gson with default settings is built on every call, so JSON fields map onto the
            // body classes by field name.
            Gson gson = new Gson();
            switch (action) {
                // This branch shows the listener-or-EventBus shape most branches below repeat.
                // When a listener is registered, only the listener receives the parsed object, and
                // the EventBus post happens only while confInfoEvent is null.
                case "session-initiate" :/*呼叫*/
                    /*会议媒体地址和sdp媒体协商：1*/
                    ConfSDPContent confSDPContent = gson.fromJson(content, ConfSDPContent.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onConfSDPContent(confSDPContent);
                    } else {
                        EventBus.getDefault().post(confSDPContent);
                    }
                    break;

                case "transport-add":
                    /*post 媒体协商 ice：2*/
                    ConfCandidatesContent confCandidatesContent = gson.fromJson(content,
                            ConfCandidatesContent.class);
                    // Unlike session-initiate, ICE candidates are always posted to EventBus. A
                    // registered listener is called first and gets them in addition.
                    if (confInfoEvent != null) {
                        confInfoEvent.onConfCandidatesContent(confCandidatesContent);
                    }
                    EventBus.getDefault().post(confCandidatesContent);
                    break;

                // Both answers are recognised but end the switch with no parsing and no delivery,
                // so neither the listener nor EventBus hears about them.
                case "answer_join_srs_room_reconnect":/*重连*/
                case "answer_chg_srs_idType":
                    break;
                case "answer_join_srs_room":/*answer_join_srs_room加入会议室： */
                    ResponeJoinSRSRoomBody responeJoinSRSRoomBody = gson.fromJson(content, ResponeJoinSRSRoomBody.class);
                    // The server room id is adopted only while XmppManager.roomId still holds one
                    // of the two values checked here. For example, with "-1" locally and roomId
                    // "8123", it becomes "8123". A later join answer for "9000" then leaves "8123"
                    // in place, because the check no longer matches.
                    if (XmppManager.roomId.equals("-1") || XmppManager.roomId.equals("0")) {
                        XmppManager.roomId = roomId; //加会是-1,成功后返回服务器room
                        MzLogger.eSDK("XmppManager.roomId=" + XmppManager.roomId);
                    }
                    // The join answer goes to both EventBus and the listener, EventBus first. Both
                    // see it after XmppManager.roomId has already been updated.
                    EventBus.getDefault().post(responeJoinSRSRoomBody);
                    if (confInfoEvent != null) {
                        confInfoEvent.onJoinSrsRoomStatus(responeJoinSRSRoomBody);
                    }
                    break;
                case "answer_winst_srs_join" :/*winst加会议室*/
                    ResponeWinstBody responeWinstBody = gson.fromJson(content,
                            ResponeWinstBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onWinst(responeWinstBody);
                    } else {
                        EventBus.getDefault().post(responeWinstBody);
                    }
                    break;

                case "answer_invite_srs_room" :/*邀请加入会议室*/
                    ResponseActInviteBody responseActInviteBody = gson.fromJson(content,
                            ResponseActInviteBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onActInvite(responseActInviteBody);
                    } else {
                        EventBus.getDefault().post(responseActInviteBody);
                    }
                    break;
                case "answer_req_srs_pg" :/*请求关键帧*/
                    ResponseSrsPg responseSrsPg = gson.fromJson(content,
                            ResponseSrsPg.class);
                    // Only EventBus receives the key-frame answer, and the listener is not
                    // consulted. The null check covers Gson returning null for a null or empty
                    // content string.
                    if (responseSrsPg != null) {
                        EventBus.getDefault().post(responseSrsPg);
                    }
                    break;
                // When a listener is set, this action still goes to the deprecated onRoomStatus
                // callback.
                case "msg_room_status":
                    ResponseRoomStatusBody responseRoomStatusBody = gson.fromJson(content, ResponseRoomStatusBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onRoomStatus(responseRoomStatusBody);
                    } else {
                        EventBus.getDefault().post(responseRoomStatusBody);
                    }

                    break;
                // This action is logged before and after delivery. It is posted to both EventBus
                // and the listener, EventBus first.
                case "msg_room_srs_status":
                    MzLogger.iSDK("XmppManager parseRecvConfInfo action="
                            + action);
                    MsgRoomSrsStatusBody msgRoomSrsStatusBody = gson.fromJson(content, MsgRoomSrsStatusBody.class);
                    EventBus.getDefault().post(msgRoomSrsStatusBody);
                    if (confInfoEvent != null) {
                        confInfoEvent.onSrsRoomStatus(msgRoomSrsStatusBody);
                    }
                    MzLogger.iSDK("XmppManager parseRecvConfInfo responseRoomSRSStatusBody="
                            + msgRoomSrsStatusBody);
                    break;
                case "cmd_invite_srs_room":
                    ResponseCmdInviteRoomBody responseCmdInviteRoomBody = gson.fromJson(content,
                            ResponseCmdInviteRoomBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onCmdInviteRoom(responseCmdInviteRoomBody);
                    } else {
                        EventBus.getDefault().post(responseCmdInviteRoomBody);
                    }
                    break;
                case "msg_invite_srs_room":
                    ResponseMsgInviteRoomBody responseMsgInviteRoomBody = gson.fromJson(content,
                            ResponseMsgInviteRoomBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onMsgInviteRoom(responseMsgInviteRoomBody);
                    } else {
                        EventBus.getDefault().post(responseMsgInviteRoomBody);
                    }
                    break;
                case "msg_invite_srs_timeout":
                    ResponeMsgInviteTimeoutBody responeMsgInviteTimeoutBody = gson.fromJson(content,
                            ResponeMsgInviteTimeoutBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onMsgInviteTimeout(responeMsgInviteTimeoutBody);
                    } else {
                        EventBus.getDefault().post(responeMsgInviteTimeoutBody);
                    }
                    break;
                case "msg_invite_srs_refuse":
                    ResponseMsgInviteRefuseBody responseMsgInviteRefuseBody = gson.fromJson(content,
                            ResponseMsgInviteRefuseBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onMsgInviteRefuse(responseMsgInviteRefuseBody);
                    } else {
                        EventBus.getDefault().post(responseMsgInviteRefuseBody);
                    }
                    break;
                case "msg_invite_srs_acceptByOther":
                    ResponseMsgInviteAcceptByOtherBody responseMsgInviteAcceptByOtherBody = gson.fromJson(content,
                            ResponseMsgInviteAcceptByOtherBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onMsgInviteAcceptByOther(responseMsgInviteAcceptByOtherBody);
                    } else {
                        EventBus.getDefault().post(responseMsgInviteAcceptByOtherBody);
                    }
                    break;
                case "msg_invite_srs_refuseByOther":
                    ResponseMsgInviteRefuseByOtherBody responseMsgInviteRefuseByOtherBody = gson.fromJson(content,
                            ResponseMsgInviteRefuseByOtherBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onMsgInviteRefuseByOther(responseMsgInviteRefuseByOtherBody);
                    } else {
                        EventBus.getDefault().post(responseMsgInviteRefuseByOtherBody);
                    }
                    break;

                case "msg_join_srs_grabByOther":
                    ResponseMsgInviteGrabByOtherBody responseMsgInviteGrabByOtherBody = gson.fromJson(content,
                            ResponseMsgInviteGrabByOtherBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onMsgInviteGrabByOther(responseMsgInviteGrabByOtherBody);
                    } else {
                        EventBus.getDefault().post(responseMsgInviteGrabByOtherBody);
                    }
                    break;
                case "msg_warn_srs_roomclose":/*会议室关闭通知*/
                    // This object is built locally instead of parsed, so content is ignored. It
                    // always reports success, with result code "200" and the fixed message,
                    // together with the action and roomId received.
                    ResponseCloseRoom responseCloseRoom = new ResponseCloseRoom();
                    responseCloseRoom.setRoomId(roomId);
                    responseCloseRoom.setAction(action);
                    responseCloseRoom.setReturn_code(true);
                    responseCloseRoom.setMsg("关闭成功");
                    responseCloseRoom.setResult_code("200");
                    if (confInfoEvent != null) {
                        confInfoEvent.onRoomClose(responseCloseRoom);
                    } else {
                        EventBus.getDefault().post(responseCloseRoom);
                    }
                    break;
                case "msg_warn_srs_confere":
                    /*服务器主动回复*/
                    ResponseWarnConfereBody responseWarnConfereBody =
                            gson.fromJson(content, ResponseWarnConfereBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onWarnConfere(responseWarnConfereBody);
                    } else {
                        EventBus.getDefault().post(responseWarnConfereBody);
                    }
                    break;
                case "answer_share_screen_srs_join":
                    ResponseShareScreenJoinBody responseShareScreenJoinBody = gson.fromJson(content,
                            ResponseShareScreenJoinBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onShareScreenJoin(responseShareScreenJoinBody);
                    } else {
                        EventBus.getDefault().post(responseShareScreenJoinBody);
                    }
                    break;

                // All seven server commands share one branch. Content is ignored and only the
                // action name is wrapped, so the receiver tells the commands apart by that action.
                case "cmd_leave_srs_room":/*退出会议室*/
                case "cmd_open_srs_video":/*打开视频通道*/
                case "cmd_close_srs_video":/*关闭视频通道*/
                case "cmd_open_srs_mic":/*打开麦克风通道*/
                case "cmd_close_srs_mic":/*关闭麦克风通道*/
                case "cmd_open_srs_speaker":/*打开扬声器通道*/
                case "cmd_close_srs_speaker":/*关闭扬声器通道*/
                    ResopnseOtherServerCmd resopnseOtherServerCmd = new ResopnseOtherServerCmd(action);
                    if (confInfoEvent != null) {
                        confInfoEvent.onOtherServerCmd(resopnseOtherServerCmd);
                    } else {
                        EventBus.getDefault().post(resopnseOtherServerCmd);
                    }
                    break;
                case "answer_get_srs_rooms":/*查询会议信息*/
                    ResponseQueryRoomInfoBody responseQueryRoomInfoBody = gson.fromJson(content,
                            ResponseQueryRoomInfoBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onQueryRoomInfo(responseQueryRoomInfoBody);
                    } else {
                        EventBus.getDefault().post(responseQueryRoomInfoBody);
                    }
                    break;
                case "answer_srs_disconn":/*会议室断开通知*/
                    ResponseDisconnBody responseDisconnBody = gson.fromJson(content,
                            ResponseDisconnBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onDisconn(responseDisconnBody);
                    } else {
                        EventBus.getDefault().post(responseDisconnBody);
                    }
                    break;

                // SDP and candidate answers use the same single-target delivery as the branches
                // above. The parsed object is passed on with no checks here.
                case "answer_srs_sdp":
                    ResponseAnswerSdpBody responseAnswerSdpBody = gson.fromJson(content,
                            ResponseAnswerSdpBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onAnswerSdp(responseAnswerSdpBody);
                    } else {
                        EventBus.getDefault().post(responseAnswerSdpBody);
                    }
                    break;
                case "answer_srs_candidate":
                    ResponseAnswerCandidateBody responseAnswerCandidateBody = gson.fromJson(content,
                            ResponseAnswerCandidateBody.class);
                    if (confInfoEvent != null) {
                        confInfoEvent.onAnswerCandidate(responseAnswerCandidateBody);
                    } else {
                        EventBus.getDefault().post(responseAnswerCandidateBody);
                    }
                    break;
            }
        } catch (Exception e) {
            // Errors take the same listener-or-EventBus route, and the caught exception object
            // itself becomes the EventBus event. Exceptions thrown by listener callbacks also land
            // here, so a listener that throws gets its own failure back through onParseError.
            if (confInfoEvent != null) {
                confInfoEvent.onParseError(e);
            } else {
                EventBus.getDefault().post(e);
            }
            // Only the message is logged, not the stack trace. An exception with no message logs
            // as "e=null".
            MzLogger.iSDK("XmppManager parseRecvConfInfo e="
                    + e.getMessage());
        }

    }

    /**
     * Passing null switches the listener-first branches back to EventBus delivery. Branches that
     * always post to EventBus are unaffected.
     */
    public static void setConfInfoListener(ConfInfoListener event) {
        confInfoEvent = event;
    }

    /**
     * Callbacks for the listener path. The interface has no access modifier, so only code in this
     * package can implement it and pass a non-null listener to setConfInfoListener.
     */
    interface ConfInfoListener {

        /**
         * Receives the session-initiate SDP only when a listener is set, and EventBus then gets
         * nothing for that action.
         */
        void onConfSDPContent(ConfSDPContent confSDPContent);

        void onConfCandidatesContent(ConfCandidatesContent confCandidatesContent);

        void onJoinRoom(ResponeJoinRoomBody responeJoinRoomBody);

        void onReqPg(ResponseReqPgBody responseReqPgBody);

        void onWinst(ResponeWinstBody responeWinstBody);

        void onActInvite(ResponseActInviteBody responseActInviteBody);

        @Deprecated
        void onRoomStatus(ResponseRoomStatusBody responseRoomStatusBody);

        void onRoomClose(ResponseCloseRoom responseCloseRoom);

        void onWarnConfere(ResponseWarnConfereBody responseWarnConfereBody);

        void onCmdInviteRoom(ResponseCmdInviteRoomBody responseCmdInviteRoomBody);

        void onMsgInviteRoom(ResponseMsgInviteRoomBody responseMsgInviteRoomBody);

        void onMsgInviteTimeout(ResponeMsgInviteTimeoutBody responeMsgInviteTimeoutBody);

        void onMsgInviteRefuse(ResponseMsgInviteRefuseBody responseMsgInviteRefuseBody);

        void onMsgInviteAcceptByOther(ResponseMsgInviteAcceptByOtherBody responseMsgInviteAcceptByOtherBody);

        void onMsgInviteRefuseByOther(ResponseMsgInviteRefuseByOtherBody responseMsgInviteRefuseByOtherBody);

        void onMsgInviteGrabByOther(ResponseMsgInviteGrabByOtherBody responseMsgInviteGrabByOtherBody);

        void onShareScreenJoin(ResponseShareScreenJoinBody responseShareScreenJoinBody);

        void onDisconn(ResponseDisconnBody responseDisconnBody);

        void onQueryRoomInfo(ResponseQueryRoomInfoBody responseQueryRoomInfoBody);

        void onOtherServerCmd(ResopnseOtherServerCmd resopnseOtherServerCmd);

        void onAnswerSdp(ResponseAnswerSdpBody responseAnswerSdpBody);

        void onAnswerCandidate(ResponseAnswerCandidateBody responseAnswerCandidateBody);

        /**
         * Called from the catch with whatever exception ended parsing or delivery, such as a JSON
         * syntax error or an exception thrown by a callback.
         */
        void onParseError(Exception e);

        /**
         * Called after the EventBus post of the same object, so EventBus subscribers see
         * msg_room_srs_status first.
         */
        void onSrsRoomStatus(MsgRoomSrsStatusBody msgRoomSrsStatusBody);

        /**
         * Called after any XmppManager.roomId update and after the EventBus post of the same join
         * answer.
         */
        void onJoinSrsRoomStatus(ResponeJoinSRSRoomBody responeJoinSRSRoomBody);

    }
}
