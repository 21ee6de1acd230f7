/*
 * Decodes incoming point-to-point call signalling and passes it to a static CallVideoListener, the
 * default EventBus, or both. parseRecvCallInfo strips the version prefix and picks a response type
 * by action. Where the action carries a body, it parses the JSON content with Gson and wraps it
 * with the sender, session id and version. Offers, answers and candidates always reach EventBus;
 * hang-ups, control actions and errors go through exactly one channel.
 */
package com.gartanix.xmpp.callback;

import com.google.gson.Gson;
import com.gartanix.mzlogger.MzLogger;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoCandidatesContent;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoHangUpContent;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoRequestContent;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoResponeContent;
import com.gartanix.xmpp.entity.CallInfo.response.ResponeCallVideo;
import com.gartanix.xmpp.entity.CallInfo.response.ResponeCallVideoAnswer;
import com.gartanix.xmpp.entity.CallInfo.response.ResponseCallControlOption;
import com.gartanix.xmpp.entity.CallInfo.response.ResponseCallInfo;
import com.gartanix.xmpp.entity.CallInfo.response.ResponseCallVideoCandidates;
import com.gartanix.xmpp.entity.CallInfo.response.ResponseCallVideoHangUp;

import org.greenrobot.eventbus.EventBus;

/**
 * 主要接收P2P呼叫相关信息
 */

public class ParseXmppRecvCallInfo {
    /**
     * One listener shared by all calls; setCallVideoListener replaces it, and null leaves EventBus
     * as the only channel.
     */
    private static CallVideoListener callVideoEvent;

    /**
     * v must be non-null because it is read before the try block; failures inside the try are
     * delivered as events, not thrown.
     */
    protected static void parseRecvCallInfo(String action, String fromjid, String sid, String v, String content) {
        // Keeps the text after the first # up to any next #: "web#2.1" gives "2.1" and "a#b#c"
        // gives "b"; a value with no # is used whole.
        String version = v.contains("#") ? v.split("#")[1] : v;
        MzLogger.iSDK("XmppManager " + "parseRecvCallInfo action=" + action + ",from=" + fromjid + ",sid=" + sid + ",version=" + version + ",content=" + content);
        try {
            Gson gson = new Gson();
            // A null action throws inside the try and so reaches the error path; unknown actions
            // fall to default and are dropped without notice.
            switch (action) {
                // Offer: the listener is notified first, then the event is always posted to
                // EventBus as well.
                case "session-initiate":
                    MzLogger.iSDK("PeerConnectionManager " + "responeCallVideoRequest111111=" + content);
                    CallVideoRequestContent callVideoRequestContent = gson.fromJson(content, CallVideoRequestContent.class);
                    ResponeCallVideo responeCallVideoRequest = new ResponeCallVideo(action, fromjid, sid, version, callVideoRequestContent);
                    MzLogger.iSDK("PeerConnectionManager " + "responeCallVideoRequest=" + responeCallVideoRequest);
                    if (callVideoEvent != null) {
                        callVideoEvent.onCallVideoRequest(responeCallVideoRequest);
                    }
                    EventBus.getDefault().post(responeCallVideoRequest);
                    break;
                // Answer: unlike an offer, EventBus gets it before the listener, and both always
                // receive it.
                case "session-accept":
                    CallVideoResponeContent callVideoResponeContent = gson.fromJson(content, CallVideoResponeContent.class);
                    ResponeCallVideoAnswer responeCallVideoAnswer = new ResponeCallVideoAnswer(action, fromjid, sid, version, callVideoResponeContent);
                    EventBus.getDefault().post(responeCallVideoAnswer);
                    if (callVideoEvent != null) {
                        callVideoEvent.onCallVideoAnswer(responeCallVideoAnswer);
                    }
                    break;
                // Candidates use the same order as answers: EventBus first, then the listener if
                // present.
                case "transport-add":
                    CallVideoCandidatesContent callVideoCandidatesContent = gson.fromJson(content, CallVideoCandidatesContent.class);
                    ResponseCallVideoCandidates responseCallVideoCandidates = new ResponseCallVideoCandidates(action, fromjid, sid, version, callVideoCandidatesContent);
                    EventBus.getDefault().post(responseCallVideoCandidates);
                    if (callVideoEvent != null) {
                        callVideoEvent.onCallVideoCandidates(responseCallVideoCandidates);
                    }

                    break;
                // Hang-up is exclusive: a registered listener suppresses the EventBus post.
                case "session-terminate":
                    CallVideoHangUpContent hangUpContent = gson.fromJson(content, CallVideoHangUpContent.class);
                    ResponseCallVideoHangUp responseCallVideoHangUp = new ResponseCallVideoHangUp(action, fromjid, sid, version, hangUpContent);
                    if (callVideoEvent != null) {
                        callVideoEvent.onCallVideoHangUp(responseCallVideoHangUp);
                    } else {
                        EventBus.getDefault().post(responseCallVideoHangUp);
                    }
                    break;
                // Control actions carry no parsed body; content is ignored and an empty string is
                // stored, with the same exclusive delivery as hang-up.
                case "open-mic":
                case "open-speaker":
                case "open-video":
                case "close-mic":
                case "close-speaker":
                case "close-video":
                case "screen_start":
                case "screen_stop":
                case "screen_pause":
                case "screen_continue":
                    ResponseCallControlOption responseCallControlOption = new ResponseCallControlOption(action, fromjid, sid, version, "");
                    if (callVideoEvent != null) {
                        callVideoEvent.onCallVideoOtherRequest(responseCallControlOption);
                    } else {
                        EventBus.getDefault().post(responseCallControlOption);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            if (callVideoEvent != null) {
                callVideoEvent.onParseError(e);
            } else {
                // The raw Exception is posted, so subscribers must register for Exception or a
                // supertype to see parse failures.
                EventBus.getDefault().post(e);
            }
        }
    }

    public static void setCallVideoListener(CallVideoListener callVideoEvent) {
        ParseXmppRecvCallInfo.callVideoEvent = callVideoEvent;
    }

    /**
     * Package-private, so only classes in com.gartanix.xmpp.callback can implement it.
     */
    interface CallVideoListener {
        void onCallVideoRequest(ResponeCallVideo responeCallVideo);

        void onCallVideoAnswer(ResponeCallVideoAnswer responeCallVideoAnswer);

        void onCallVideoOtherRequest(ResponseCallInfo responseCallInfo);

        void onCallVideoCandidates(ResponseCallVideoCandidates responseCallVideoCandidates);

        void onCallVideoHangUp(ResponseCallVideoHangUp responseCallVideoHangUp);

        /**
         * Receives parse failures and exceptions thrown by the other callbacks during parsing.
         */
        void onParseError(Exception e);
    }
}
