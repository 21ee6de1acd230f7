package com.gartanix.viidoorplate.activity;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.app.App;
import com.gartanix.viidoorplate.database.MMKVManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J4 binding (BindActivity, BindResultActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {

    private final String id = Devices.newId();
    private final MMKVManager prefs = MMKVManager.Companion.getSInstance();

    @Test
    public void followingAHomeScreenByItsNumberShowsTheResultThenTheMainScreen() {
        String home = admin("home", json("nickName", "Lobby")).getAsJsonObject().get("number").getAsString();
        DeviceHost host = Devices.atBinding(id, "rl_follow_home_screen");
        host.type("et_bind_number", home);
        host.tap("ll_next");
        Devices.waitFor(host, () -> host.activity() instanceof BindResultActivity);

        assertEquals(home, prefs.getHomeNumber());
        assertEquals("Lobby", prefs.getHomeNick());
        assertEquals(6, App.Companion.getUseMode());
        assertEquals(home, Devices.account(id).get("homeNumber").getAsString());
        host.tap("ll_next");
        Devices.waitFor(host, () -> host.activity() instanceof MainActivity2);
    }

    @Test
    public void joiningACompanyByItsNumberGoesToModeSeven() {
        String org = admin("company", json("name", "Acme")).getAsJsonObject().get("orgCode").getAsString();
        DeviceHost host = Devices.atBinding(id, "rl_independent_use");
        host.type("et_bind_number", org);
        host.tap("ll_next");
        Devices.waitFor(host, () -> host.activity() instanceof BindResultActivity);

        assertEquals("Acme", host.activity().getIntent().getStringExtra("bindName"));
        assertEquals(org, prefs.getCompanyNumber());
        assertEquals(7, App.Companion.getUseMode());
        assertEquals(org, Devices.account(id).get("orgCode").getAsString());
    }

    @Test
    public void anEmptyNumberIsRefused() {
        DeviceHost host = Devices.atBinding(id, "rl_follow_home_screen");
        host.tap("ll_next");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_number),
                ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof BindActivity);
    }

    @Test
    public void aNumberTheBackendDoesNotKnowShowsItsMessage() {
        DeviceHost host = Devices.atBinding(id, "rl_follow_home_screen");
        host.type("et_bind_number", "000000000");
        host.tap("ll_next");
        Devices.waitFor(host, () -> host.dialog() == null);

        assertEquals(talkserver.Store.MSG_NO_USER, ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof BindActivity);
        assertEquals(0, App.Companion.getUseMode());
        assertTrue(Devices.account(id).get("homeNumber").isJsonNull());
    }

    @Test
    public void skipGoesToTheMainScreenInTheModePicked() {
        DeviceHost host = Devices.atBinding(id, "rl_independent_use");
        host.tap("tv_jump");
        Devices.waitFor(host, () -> host.activity() instanceof MainActivity2);
        assertEquals(7, App.Companion.getUseMode());
    }
}
