package com.gartanix.xmpp.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.gartanix.xmpp.entity.ServerInfo.response.NoticeRoomBookChg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: a server notice handed to the parser reaches an EventBus subscriber as its payload class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParseXmppRecvServerInfoTest {

    private NoticeRoomBookChg received;

    @Subscribe
    public void onRoomBookChg(NoticeRoomBookChg chg) {
        received = chg;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void roomBookChangeReachesSubscriber() {
        EventBus.getDefault().register(this);
        ParseXmppRecvServerInfo.parseRecvServerInfo("notice_roombook_chg",
                "{\"act\":\"add\",\"bookId\":\"b1\",\"roomSubject\":\"Weekly\",\"roomId\":\"r1\",\"startT\":\"1000\",\"endT\":\"2000\"}");
        assertNotNull(received);
        assertEquals("b1", received.getBookId());
        assertEquals("Weekly", received.getRoomSubject());
    }
}
