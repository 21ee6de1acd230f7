/*
 * Walks two backend accounts through the com.gartanix.xmpp API: Ann through XmppManager and Bob
 * through a LinePeer socket client. After login, Ann adds and lists Bob as a contact and answers,
 * then hangs up, a video call Bob offers. She opens a room Bob joins, sends her SDP and a
 * candidate and asks for Bob's stream, and both leave before Ann logs out. Every EventBus post
 * reaches on(), which prints it and queues it; await takes queued events in order and drops other
 * types, so each step waits up to 10 s for the reply it causes.
 */
package com.gartanix.xmpp;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;

import com.gartanix.viidoorplate.TalkServerProcess;
import com.gartanix.xmpp.control.XmppManager;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoResponeContent;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoHangUp;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoRespone;
import com.gartanix.xmpp.entity.CallInfo.response.ResponeCallVideo;
import com.gartanix.xmpp.entity.ConfInfo.content.ConfCandidatesContent;
import com.gartanix.xmpp.entity.ConfInfo.content.ConfSDPContent;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfCandidates;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfSDP;
import com.gartanix.xmpp.entity.LoginInfo;
import com.gartanix.xmpp.entity.SRS.RequestJoinSRSRoomBody;
import com.gartanix.xmpp.entity.SRS.ResponeJoinSRSRoomBody;
import com.gartanix.xmpp.entity.SRS.ResponseSrsPg;
import com.gartanix.xmpp.entity.SRS.notify.MsgRoomSrsStatusBody;
import com.gartanix.xmpp.entity.ServerInfo.response.config.NoticeConfigInfoContent;
import com.gartanix.xmpp.entity.UserInfo.request.ContactAdd;
import com.gartanix.xmpp.entity.UserInfo.request.ContactBatchQuery;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseAddUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseGetContactInfo;
import com.gartanix.xmpp.entity.eventbus.LoginStateInfo;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvoto.ViiTALKXMPPEnum;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Example for a caller of com.gartanix.xmpp: two accounts of the backend stand-in, Ann through
 * XmppManager (the native client's replacement) and Bob through a LinePeer (the native library is
 * one per process, so Bob's device is a plain client of the same protocol); a contact added and
 * listed, a call offered by Bob and answered by Ann, a room joined, Ann's media negotiated with the
 * media server's stand-in and Bob's stream requested, the room left. Prints each event as
 * the parsers post it on the EventBus, and what Bob's device receives. Not run by `mvn test`;
 * README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmppExample {

    /**
     * Filled by the EventBus subscriber and drained by await; the blocking queue hands events
     * across threads.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void on(Object event) {
        System.out.println("  EventBus <- " + event.getClass().getSimpleName() + " " + event);
        events.add(event);
    }

    @Test
    public void run() throws Exception {
        // Makes sure the backend process is up before accounts are created through admin.
        TalkServerProcess.ensureRunning();
        JsonObject ann = admin("home", json("nickName", "Ann")).getAsJsonObject();
        JsonObject bob = admin("home", json("nickName", "Bob")).getAsJsonObject();
        String annNumber = ann.get("number").getAsString();
        String bobNumber = bob.get("number").getAsString();
        // Registered before login so that the config notice login brings is not missed.
        EventBus.getDefault().register(this);

        step("Ann " + annNumber + " logs in through XmppManager");
        XmppManager.login(new LoginInfo("talkserver.example", 5222, annNumber, ann.get("password").getAsString(),
                ViiTALKXMPPEnum.ResourceType.ResourceBrand, "8.0"));
        // The config notice is taken as the sign that Ann's login has completed.
        await(NoticeConfigInfoContent.class);
        step("Bob " + bobNumber + " logs in on his own device");
        // Resource ordinal 3; try-with-resources closes Bob's socket once the room steps end.
        try (LinePeer bobDevice = new LinePeer(bobNumber, bob.get("password").getAsString(), 3)) {
            step("Ann adds Bob to her contacts and lists them");
            XmppManager.contactAdd(new ContactAdd("Bob", bobNumber, true));
            await(ResponseAddUserInfo.class);
            XmppManager.contactBatchQueryOwn(new ContactBatchQuery("0"));
            await(ResponseGetContactInfo.class);

            step("Bob calls Ann; Ann answers, then hangs up");
            // content is a JSON string nested in the line, and the sid and version sent here come
            // back in the offer that Ann's answer and hang-up reuse.
            bobDevice.send("call", "action", "session-initiate", "to", annNumber + "@talkserver.example", "sid", "call-1",
                    "version", "8#2.0", "content", "{\"nickName\":\"Bob\",\"mzNumber\":\"" + bobNumber
                            + "\",\"mediaType\":\"video\",\"sdpType\":\"offer\",\"sdp\":\"v=0 (Bob's offer)\"}");
            ResponeCallVideo offer = await(ResponeCallVideo.class);
            // Ann answers to the sender and session of the offer she received, so Bob's device
            // receives session-accept.
            XmppManager.callVideoAnswer(new CallVideoRespone(offer.getFrom(), offer.getSid(), offer.getVersion(),
                    new CallVideoResponeContent("video", "v=0 (Ann's answer)")));
            System.out.println("  Bob's device <- " + bobDevice.next("call", "session-accept"));
            XmppManager.callVideoHangUp(new CallVideoHangUp(offer.getFrom(), offer.getSid(), offer.getVersion(), "success"));
            System.out.println("  Bob's device <- " + bobDevice.next("call", "session-terminate"));

            step("Ann opens a room and Bob joins it");
            XmppManager.actJoinSrsRoom(new RequestJoinSRSRoomBody("", "", false, false, null, ""));
            await(ResponeJoinSRSRoomBody.class);
            // After the join reply, XmppManager.roomId holds the room id, which Bob's join below
            // uses.
            System.out.println("  XmppManager.roomId = " + XmppManager.roomId);
            // "-1" goes as a string, because send turns only resource and state into numbers; the
            // room id itself is given in content.
            bobDevice.send("conf", "action", "act_join_srs_room", "roomId", "-1", "number", bobNumber,
                    "content", "{\"roomId\":\"" + XmppManager.roomId + "\"}");
            // Ann learns of Bob's joining through a room status notice.
            await(MsgRoomSrsStatusBody.class);
            step("Ann negotiates her media with the media server (a stand-in) and asks for Bob's stream");
            // A minimal send-only video SDP offer; the reply arrives as ConfSDPContent.
            XmppManager.confSDP(new ConfSDP("offer", "v=0\r\no=- 1 1 IN IP4 0.0.0.0\r\nm=video 9 RTP/AVP 96\r\na=sendonly\r\n"));
            await(ConfSDPContent.class);
            XmppManager.confCandidates(new ConfCandidates("0", "candidate:1 1 udp 1 10.0.0.1 5000 typ host", "video", 0));
            await(ConfCandidatesContent.class);
            XmppManager.actReqSrsPg(new String[] {bobNumber});
            await(ResponseSrsPg.class);
            step("Bob leaves the room, then Ann");
            // This time the room id goes in the roomId field and content is empty.
            bobDevice.send("conf", "action", "act_leave_srs_room", "roomId", XmppManager.roomId, "number", bobNumber, "content", "");
            await(MsgRoomSrsStatusBody.class);
            XmppManager.actLeaveSrsRoom();
            // No event is awaited for Ann's leave, so a short pause gives it time to take effect
            // before roomId is printed again.
            Thread.sleep(200);
            System.out.println("  XmppManager.roomId = " + XmppManager.roomId);
        }
        step("Ann logs out");
        XmppManager.loginOut();
        // Logout counts as done only on a LoginStateInfo with code 0, as await skips other codes.
        await(LoginStateInfo.class);
        EventBus.getDefault().unregister(this);
    }

    private static void step(String what) {
        System.out.println("== " + what);
    }

    /** Waits for the next event of the type (printed by the subscriber as it comes). */
    private <T> T await(Class<T> type) throws InterruptedException {
        // One deadline covers all the polls, so the whole wait takes at most 10 s.
        long until = System.currentTimeMillis() + 10_000;
        for (Object e; (e = events.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            // Events of other types are dropped from the queue, and a LoginStateInfo with a
            // nonzero code is skipped even when that type is awaited.
            if (type.isInstance(e) && !(e instanceof LoginStateInfo && ((LoginStateInfo) e).getLoginStateCode() != 0)) {
                return type.cast(e);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " within 10 s");
    }
}
