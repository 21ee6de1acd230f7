package com.gartanix.xmpp.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gartanix.xmpp.emun.ResponeState;
import com.gartanix.xmpp.entity.LoginInfo;
import com.gartanix.xmpp.entity.eventbus.LoginStateInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvoto.ViiTALKXMPPEnum;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * J10 session: the native calls reach the library stand-in, and a login against a line server
 * comes back as login states (Open, then Closed when the server goes away).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmppManagerLoginTest {

    private final BlockingQueue<LoginStateInfo> states = new LinkedBlockingQueue<>();

    @Subscribe
    public void onLoginState(LoginStateInfo info) {
        states.add(info);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void loginOpensThenLostServerCloses() throws Exception {
        EventBus.getDefault().register(this);
        assertEquals(ResponeState.SUCCESS, XmppManager.initXMPPSDKResponeStatue);
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10_000);
            XmppManager.login(new LoginInfo("127.0.0.1", server.getLocalPort(), "880012345", "secret",
                    ViiTALKXMPPEnum.ResourceType.ResourceBrand, "8.0"));
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(10_000);
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
                Writer out = new OutputStreamWriter(peer.getOutputStream(), StandardCharsets.UTF_8);
                JsonObject login = JsonParser.parseString(in.readLine()).getAsJsonObject();
                assertEquals("login", login.get("op").getAsString());
                assertEquals("880012345", login.get("user").getAsString());
                assertEquals("secret", login.get("password").getAsString());
                assertEquals(8, login.get("resource").getAsInt());
                out.write("{\"ev\":\"login\",\"state\":3,\"error\":0,\"content\":\"\"}\n");
                out.flush();
                LoginStateInfo open = states.poll(10, TimeUnit.SECONDS);
                assertNotNull(open);
                assertTrue(open.isConnetced());
                assertEquals(3, open.getLoginStateCode());
                JsonObject query = JsonParser.parseString(in.readLine()).getAsJsonObject();
                assertEquals("user", query.get("op").getAsString());
                assertEquals("query_user", query.get("action").getAsString());
                assertEquals("{\"mzNumber\":\"\"}", query.get("content").getAsString());
            }
            LoginStateInfo closed = states.poll(10, TimeUnit.SECONDS);
            assertNotNull(closed);
            assertEquals(4, closed.getLoginStateCode());
            assertEquals(ViiTALKXMPPEnum.LoginError.ErrorConnectionClosed.ordinal(), closed.getReason());
        }
    }
}
