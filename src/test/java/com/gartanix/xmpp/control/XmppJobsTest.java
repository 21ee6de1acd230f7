/*
 * Drives XmppManager calls for one logged-in account and checks the results in two ways: events
 * posted on the default EventBus, which on(Object) puts into a shared queue, and messages seen by
 * a second account, a LinePeer, which can also send raw messages back. Before each test, admin
 * calls create two accounts, the first logs in, and setup waits until the login's own user-info
 * and config replies have come through. After each test, the peer is closed, the account logs out
 * unless the test already did, and the static XmppManager.roomId goes back to "-1". await reads
 * the queue in arrival order and drops events that don't match, so each test must wait for events
 * in the order they arrive.
 */
package com.gartanix.xmpp.control;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.gartanix.viidoorplate.TalkServerProcess;
import com.gartanix.xmpp.LinePeer;
import com.gartanix.xmpp.callback.ParseXmppRecvConfInfo;
import com.gartanix.xmpp.callback.ViiTALKXMPPObserverImpl;
import com.gartanix.xmpp.emun.ResponeState;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoCandidatesContent;
import com.gartanix.xmpp.entity.CallInfo.content.CallVideoRequestContent;
import com.gartanix.xmpp.entity.ConfInfo.content.ConfCandidatesContent;
import com.gartanix.xmpp.entity.ConfInfo.content.ConfSDPContent;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfCandidates;
import com.gartanix.xmpp.entity.ConfInfo.request.ConfSDP;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoCandidates;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoHangUp;
import com.gartanix.xmpp.entity.CallInfo.request.CallVideoRequest;
import com.gartanix.xmpp.entity.CallInfo.response.ResponeCallVideoAnswer;
import com.gartanix.xmpp.entity.LoginInfo;
import com.gartanix.xmpp.entity.Many.otherbehavior.ResponseQueryRoomInfoBody;
import com.gartanix.xmpp.entity.Many.room.actinviteroom.RequestActInvite;
import com.gartanix.xmpp.entity.Many.room.actinviteroom.RequestActInviteBody;
import com.gartanix.xmpp.entity.Many.room.actinviteroom.RequestActInviteRoom;
import com.gartanix.xmpp.entity.Many.room.actinviteroom.ResponseActInviteBody;
import com.gartanix.xmpp.entity.Many.room.inviterefuse.ResponseMsgInviteRefuseBody;
import com.gartanix.xmpp.entity.Many.sdp.ResponseAnswerCandidateBody;
import com.gartanix.xmpp.entity.Many.sdp.ResponseAnswerSdpBody;
import com.gartanix.xmpp.entity.SRS.RequestJoinSRSRoomBody;
import com.gartanix.xmpp.entity.SRS.ResponseSrsPg;
import com.gartanix.xmpp.entity.SRS.ResponeJoinSRSRoomBody;
import com.gartanix.xmpp.entity.SRS.ResponeSRSMemberInfo;
import com.gartanix.xmpp.entity.SRS.notify.VStreamProperty;
import com.gartanix.xmpp.entity.SRS.notify.MsgRoomSrsStatusBody;
import com.gartanix.xmpp.entity.ServerInfo.request.ServerConfig;
import com.gartanix.xmpp.entity.ServerInfo.request.ServerMember;
import com.gartanix.xmpp.entity.ServerInfo.response.SyncUpdateContact;
import com.gartanix.xmpp.entity.ServerInfo.response.SynergyInfo;
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookBook;
import com.gartanix.xmpp.entity.ServerInfo.response.addrbook.NoticeAddrbookGroup;
import com.gartanix.xmpp.entity.ServerInfo.response.config.NoticeConfigInfoContent;
import com.gartanix.xmpp.entity.ServerInfo.response.grade.MemberLevelInfo;
import com.gartanix.xmpp.entity.UserInfo.request.ContactAdd;
import com.gartanix.xmpp.entity.UserInfo.request.ContactBatchQuery;
import com.gartanix.xmpp.entity.UserInfo.request.ContactDelete;
import com.gartanix.xmpp.entity.UserInfo.request.ContactUpdate;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseAddUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseDeleteUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseGetContactInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseQueryUserInfo;
import com.gartanix.xmpp.entity.UserInfo.response.ResponseUpdateUserInfo;
import com.gartanix.xmpp.entity.eventbus.LoginStateInfo;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvoto.ViiTALKXMPPEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * J10 - J15: XmppManager's calls with the native-library replacement against the backend stand-in;
 * the account under test logs in through XmppManager, the other account is a LinePeer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmppJobsTest {

    /**
     * Unbounded, so the bus thread never blocks when it posts. Only await reads it. A new test
     * instance starts with an empty queue.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private String number;
    private String jid;
    private String peerNumber;
    private LinePeer peer;
    private LoginInfo login;
    /**
     * Set only once login has finished. It tells logOut whether a logout is still owed, and
     * j10PresenceThenLogoutCloses clears it after logging out on its own.
     */
    private boolean loggedIn;

    /**
     * The parameter type is Object, so every posted event reaches this method and goes into the
     * queue, whatever its class.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    @Before
    public void logIn() throws Exception {
        TalkServerProcess.ensureRunning();
        // Registered before login; otherwise the login replies awaited below would be posted
        // before anyone listens, and both awaits would time out.
        EventBus.getDefault().register(this);
        // Each admin("home") call creates an account; its JSON reply supplies the number and
        // password read below.
        JsonObject me = admin("home", json("nickName", "Ann")).getAsJsonObject();
        JsonObject other = admin("home", json("nickName", "Bob")).getAsJsonObject();
        number = me.get("number").getAsString();
        // The full address that messages from this account carry; j12 compares the peer's received
        // "from" field with it.
        jid = number + "@talkserver.example/BRAND";
        peerNumber = other.get("number").getAsString();
        // roomId is static and shared by every test. It is reset before login so that no room left
        // by an earlier test is taken as current.
        XmppManager.roomId = "-1";
        login = new LoginInfo("talkserver.example", 5222, number, me.get("password").getAsString(),
                ViiTALKXMPPEnum.ResourceType.ResourceBrand, "8.0");
        XmppManager.login(login);
        // The predicate picks the reply about this account's own number, discarding any earlier
        // queued events.
        await(ResponseQueryUserInfo.class, q -> number.equals(q.getMzNum()));
        // Consuming this reply here matters: j14 awaits a NoticeConfigInfoContent of its own and
        // would otherwise pick up the login's reply.
        await(NoticeConfigInfoContent.class, c -> true); // the login's own queries are done
        loggedIn = true;
        // Created only after login, so the peer's traffic can't mix with the login's replies.
        peer = new LinePeer(peerNumber, other.get("password").getAsString(), 3); // ResourceAndroidPhone
    }

    @After
    public void logOut() throws Exception {
        // peer stays null when setup fails before it is built, and the check avoids a
        // NullPointerException that would hide the real failure.
        if (peer != null) {
            peer.close();
        }
        if (loggedIn) {
            XmppManager.loginOut();
            // Waiting for state code 0 means the next test's login doesn't overlap with this
            // logout.
            await(LoginStateInfo.class, s -> s.getLoginStateCode() == 0);
        }
        XmppManager.roomId = "-1";
        // JUnit builds a new instance for each test. Without unregistering, old instances would
        // stay on the bus and keep queueing events.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void j10PresenceThenLogoutCloses() throws Exception {
        // Logs out right after setting presence; the test only needs the logout to still end with
        // state code 0.
        XmppManager.xmppSetPresence(ViiTALKXMPPEnum.PresenceState.PresenceCall);
        XmppManager.loginOut();
        await(LoginStateInfo.class, s -> s.getLoginStateCode() == 0);
        // Stops logOut from logging out a second time and then waiting for a state event that
        // never comes.
        loggedIn = false;
    }

    @Test
    public void j10TheSdkInitialisesAgainAfterAnUninit() throws Exception {
        GartanixXMPPClient client = GartanixXMPPClient.getInstance();
        // Uninit and a new init with a fresh observer must both return SUCCESS. A new login
        // through XmppManager must then deliver the account's user info again.
        assertEquals(ResponeState.SUCCESS, client.uninitXMPPSDK());
        assertEquals(ResponeState.SUCCESS, client.initXMPPSDK(new ViiTALKXMPPObserverImpl()));
        XmppManager.login(login);
        await(ResponseQueryUserInfo.class, q -> number.equals(q.getMzNum()));
    }

    @Test
    public void j11ContactsAddUpdateDeleteList() throws Exception {
        // The contact is added with the boolean set to true; the list below reports it as
        // autoAnswer "1".
        XmppManager.contactAdd(new ContactAdd("Bob", peerNumber, true));
        await(ResponseAddUserInfo.class, r -> true);
        XmppManager.contactBatchQueryOwn(new ContactBatchQuery("0"));
        ResponseGetContactInfo list = await(ResponseGetContactInfo.class, r -> true);
        // get(0) relies on the account being new, so the added peer is the only entry.
        assertEquals(peerNumber, list.getContact().get(0).getMzNumber());
        assertEquals("1", list.getContact().get(0).getAutoAnswer());
        // The nickname changes while the number stays the same; the reply's new number must still
        // be the peer's.
        XmppManager.contactUpdate(new ContactUpdate("Bobby", peerNumber, "", false));
        assertEquals(peerNumber, await(ResponseUpdateUserInfo.class, r -> true).getNew_num());
        XmppManager.contactDelete(new ContactDelete(peerNumber));
        await(ResponseDeleteUserInfo.class, r -> true);
        XmppManager.contactBatchQueryOwn(new ContactBatchQuery("3"));
        // After the delete, a fresh query must return an empty list.
        assertTrue(await(ResponseGetContactInfo.class, r -> true).getContact().isEmpty());
    }

    @Test
    public void j12CallRelayedBothWays() throws Exception {
        // The call goes to the peer's bare address. The peer must see it as session-initiate from
        // this account's full jid, with the version and SDP unchanged.
        XmppManager.callVideoOffer(new CallVideoRequest(peerNumber + "@talkserver.example", "s1", "8#2.0",
                new CallVideoRequestContent("Ann", number, "", "", "", "", null, null, "p2p", "video", "v=0 offer")));
        JsonObject offer = peer.next("call", "session-initiate");
        assertEquals(jid, offer.get("from").getAsString());
        assertEquals("8#2.0", offer.get("version").getAsString());
        assertTrue(offer.get("content").getAsString().contains("v=0 offer"));
        // The peer answers with version "8#2.1". The answer event below must report only "2.1",
        // carry the peer's full address with its resource and include the SDP from the JSON
        // content.
        peer.send("call", "action", "session-accept", "to", jid, "sid", "s1", "version", "8#2.1",
                "content", "{\"mediaType\":\"video\",\"sdpType\":\"answer\",\"sdp\":\"v=0 answer\"}");
        ResponeCallVideoAnswer answer = await(ResponeCallVideoAnswer.class, a -> true);
        assertEquals(peerNumber + "@talkserver.example/PHONE", answer.getFrom());
        assertEquals("2.1", answer.getVersion()); // the part after '#'
        assertEquals("v=0 answer", answer.getContent().getSdp());
        // Candidates sent one after another arrive in that order.
        for (int i = 0; i < 20; i++) {
            XmppManager.callVideoCandidates(new CallVideoCandidates(peerNumber + "@talkserver.example", "s1", "2.1",
                    new CallVideoCandidatesContent("candidate:" + i, "video", i)));
        }
        for (int i = 0; i < 20; i++) {
            // The closing quote in the match keeps "candidate:1" from also matching "candidate:10"
            // to "candidate:19". Each transport-add must carry exactly the i-th candidate.
            assertTrue(peer.next("call", "transport-add").get("content").getAsString().contains("candidate:" + i + "\""));
        }
        XmppManager.callVideoHangUp(new CallVideoHangUp(peerNumber + "@talkserver.example", "s1", "2.1", "success"));
        // A hang-up must reach the peer as session-terminate.
        peer.next("call", "session-terminate");
    }

    @Test
    public void j13RoomJoinInviteRefuseControlLeave() throws Exception {
        // Joining with empty arguments must give a room, which XmppManager records by moving
        // roomId away from "-1".
        XmppManager.actJoinSrsRoom(new RequestJoinSRSRoomBody("", "", false, false, null, ""));
        await(ResponeJoinSRSRoomBody.class, j -> true);
        String room = XmppManager.roomId;
        assertNotEquals("-1", room);
        // The invite must reach the peer with this account as inviter; the reply lists the invitee
        // with result code "0".
        XmppManager.inviteRoom(new RequestActInviteRoom(new RequestActInviteBody(List.of(new RequestActInvite(peerNumber, "publisher")))));
        assertEquals(number, peer.content("conf", "cmd_invite_srs_room").get("inviter").getAsString());
        assertEquals("0", await(ResponseActInviteBody.class, a -> true).getInvitees().get(0).getResult_code());
        // The peer refuses with roomId "-1". The refusal event must still name the peer's number.
        peer.send("conf", "action", "act_invite_srs_refuse", "roomId", "-1", "number", peerNumber, "content", "");
        assertEquals(peerNumber, await(ResponseMsgInviteRefuseBody.class, r -> true).getNumber());
        // The peer joins by putting the room in the content; the server answers the peer with the
        // same room id.
        peer.send("conf", "action", "act_join_srs_room", "roomId", "-1", "number", peerNumber, "content", "{\"roomId\":\"" + room + "\"}");
        assertEquals(room, peer.next("conf", "answer_join_srs_room").get("roomId").getAsString());
        // Filtered on actType because other room status events can arrive first; await drops
        // those.
        MsgRoomSrsStatusBody join = await(MsgRoomSrsStatusBody.class, m -> "join_srs_room".equals(m.getActType()));
        assertEquals(peerNumber, join.getParticipants_join().get(0).getNumber());
        // Each control command must reach the peer: the join lock as a room status message,
        // closing the mic as cmd_close_srs_mic.
        XmppManager.actEnableJoinLock();
        peer.next("conf", "msg_room_srs_status");
        XmppManager.cmdCloseMic(peerNumber);
        peer.next("conf", "cmd_close_srs_mic");
        XmppManager.actGetRooms();
        // The room listing must show the peer as a participant of the first room.
        assertTrue(await(ResponseQueryRoomInfoBody.class, r -> true).getRooms().get(0).getParticipants().contains(peerNumber));
        peer.send("conf", "action", "act_leave_srs_room", "roomId", room, "number", peerNumber, "content", "");
        MsgRoomSrsStatusBody left = await(MsgRoomSrsStatusBody.class, m -> "leave_srs_room".equals(m.getActType()));
        assertEquals(peerNumber, left.getParticipants_leave().get(0).getNumber());
        // roomId is reset asynchronously after the leave. The loop polls it up to 50 × 100 ms,
        // which is 5 s, before the final check.
        XmppManager.actLeaveSrsRoom();
        for (int i = 0; i < 50 && !"-1".equals(XmppManager.roomId); i++) {
            Thread.sleep(100);
        }
        assertEquals("-1", XmppManager.roomId);
    }

    @Test
    public void j13MediaServerAnswersOfferAndCandidate() throws Exception {
        XmppManager.actJoinSrsRoom(new RequestJoinSRSRoomBody("", "", false, false, null, ""));
        await(ResponeJoinSRSRoomBody.class, j -> true);
        // A minimal send-only video offer. The answer below must differ from it and name this
        // account as peerNumber.
        String offer = "v=0\r\no=- 7 2 IN IP4 0.0.0.0\r\nm=video 9 RTP/AVP 96\r\na=sendonly\r\n";
        XmppManager.confSDP(new ConfSDP("offer", offer));
        // Each upload gets two events: a reply carrying the current room id, and a content event
        // carrying the media side's answer.
        assertEquals(XmppManager.roomId, await(ResponseAnswerSdpBody.class, a -> true).getRoomId());
        ConfSDPContent answer = await(ConfSDPContent.class, c -> true);
        assertEquals(number, answer.getPeerNumber());
        assertNotEquals(offer, answer.getSdp());
        XmppManager.confCandidates(new ConfCandidates("0", "candidate:1 1 udp 1 10.0.0.1 5000 typ host", "video", 0));
        assertEquals(XmppManager.roomId, await(ResponseAnswerCandidateBody.class, a -> true).getRoomId());
        assertEquals(number, await(ConfCandidatesContent.class, c -> true).getPeerNumber());
    }

    @Test
    public void j13StreamRequestListsThePublishers() throws Exception {
        XmppManager.actJoinSrsRoom(new RequestJoinSRSRoomBody("", "", false, false, null, ""));
        await(ResponeJoinSRSRoomBody.class, j -> true);
        // The peer joins the room this account just created. The status event confirms it is in
        // before the stream request.
        peer.send("conf", "action", "act_join_srs_room", "roomId", "-1", "number", peerNumber, "content", "{\"roomId\":\"" + XmppManager.roomId + "\"}");
        await(MsgRoomSrsStatusBody.class, m -> "join_srs_room".equals(m.getActType()));
        XmppManager.actReqSrsPg(new String[] {peerNumber});
        // Asking for the peer's stream must return the peer as the first remote video.
        assertEquals(peerNumber, await(ResponseSrsPg.class, p -> true).getRemoteVideo().get(0).getNumber());
    }

    @Test
    public void j13MembersSortOpenOnesFirstAndAStreamOffTheListIsRefused() {
        ResponeSRSMemberInfo open = new ResponeSRSMemberInfo();
        ResponeSRSMemberInfo quiet = new ResponeSRSMemberInfo();
        quiet.setCloseVideo(true);
        quiet.setCloseMic(true);
        // An object compared with itself must give 0.
        assertEquals(0, quiet.compareTo(quiet));
        List<ResponeSRSMemberInfo> members = new ArrayList<>(List.of(quiet, open));
        // Sorting the quiet member first in the list must still put the member with video and mic
        // open at index 0.
        Collections.sort(members);
        assertSame(open, members.get(0));

        // Once a 1280×720 entry is listed, setting that property is accepted. 640×360 is not in
        // the list, so it throws and the earlier width 1280 is kept.
        open.setvStreamProperty(List.of(new VStreamProperty("1280", "720", "0")));
        open.setStreamProperty(new VStreamProperty("1280", "720", "0"));
        assertThrows(IllegalArgumentException.class, () -> open.setStreamProperty(new VStreamProperty("640", "360", "0")));
        assertEquals("1280", open.getStreamProperty().getWidth());
    }

    @Test
    public void j14ServerConfigAndMemberInfo() throws Exception {
        XmppManager.serverMember(new ServerMember("1", number));
        // The member query for this account's number must come back with that number.
        assertEquals(number, await(MemberLevelInfo.class, m -> true).getMzNumber());
        XmppManager.serverConfig(new ServerConfig("1", number));
        // This reply is the one to the query, because setup already took the login's config notice
        // off the queue.
        assertTrue(await(NoticeConfigInfoContent.class, c -> true).getSys_config() != null);
    }

    @Test
    public void j15NoticesFollowTheAdminEntry() throws Exception {
        // Creating a company returns the orgCode that the member and group entries below use.
        String org = admin("company", json("name", "Acme")).getAsJsonObject().get("orgCode").getAsString();
        admin("member", json("number", number, "orgCode", org));
        // Each admin entry must cause its own notice: adding the member gives an address-book
        // entry with act "add" for this account.
        assertEquals("add", await(NoticeAddrbookBook.class, b -> number.equals(b.getMzNumber())).getAct());
        admin("group", json("orgCode", org, "groupName", "Sales"));
        assertEquals("Sales", await(NoticeAddrbookGroup.class, g -> true).getGroupName());
        admin("synergy", json("number", number, "accept", "1", "meeting", "1", "joinPsw", "1234"));
        // The string "1" sent for meeting comes back as the int 1.
        assertEquals(1, await(SynergyInfo.class, s -> true).getMeeting());
        admin("contact", json("number", number, "mzNumber", peerNumber, "nickName", "Bob"));
        // The contact entry must send a sync naming the peer, with version "1".
        SyncUpdateContact sync = await(SyncUpdateContact.class, s -> true);
        assertEquals(peerNumber, sync.getNum());
        assertEquals("1", sync.getVer());
    }

    @Test
    public void branchesJoinAnswerAdoptsRoomOnceAndEmptyCallTargetIsNotSent() {
        // Set directly, with no server involved: two join answers are parsed in a row, and only
        // the first room id, "r1", is kept.
        XmppManager.roomId = "0";
        ParseXmppRecvConfInfo.parseRecvConfInfo("answer_join_srs_room", "r1", "{}");
        ParseXmppRecvConfInfo.parseRecvConfInfo("answer_join_srs_room", "r2", "{}");
        assertEquals("r1", XmppManager.roomId);
        // An empty target address makes the send return -1, and so does an empty session id on the
        // next line.
        assertEquals(-1, SendCall.xmppSendCallInfo(new CallVideoHangUp("", "s", "1", "busy")));
        assertEquals(-1, SendCall.xmppSendCallInfo(new CallVideoHangUp("x@talkserver.example", "", "1", "busy")));
    }

    /**
     * Reads events until one of the given type passes the predicate or 10 s have passed. Events
     * that don't match are discarded and kept only for the failure message, so a later await can't
     * see them.
     */
    private <T> T await(Class<T> type, Predicate<T> which) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        java.util.List<Object> seen = new java.util.ArrayList<>();
        // The timeout is recomputed from one fixed deadline on each pass. Once it goes negative,
        // poll returns at once, so the loop ends when the queue is empty after the deadline.
        for (Object e; (e = events.poll(until - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (type.isInstance(e) && which.test(type.cast(e))) {
                return type.cast(e);
            }
            seen.add(e);
        }
        // The message lists every event dropped on the way, in order, to show what arrived
        // instead.
        throw new AssertionError("no " + type.getSimpleName() + " within 10 s" + seen);
    }
}
