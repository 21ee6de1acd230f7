/*
 * Tests how SetModeActivity and the start flow turn a device identity into an account and a use
 * mode. A fresh device that follows a home screen gets its account and server config and moves to
 * binding with check_mode 6. Devices already tied to a home or a company skip selection and land
 * on MainActivity2 in mode 6 or 7, and a known device that chooses independent use keeps its
 * account. A backend outage leaves the screen in place until a later tap succeeds. JUnit builds a
 * new instance per test, so each test works with its own device id.
 */
package com.gartanix.viidoorplate.activity;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartanix.util.DesUtils;
import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.app.App;
import com.gartanix.viidoorplate.data.AccountInfo;
import com.gartanix.viidoorplate.database.MMKVManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J3 device account and mode setup (SetModeActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SetModeTest {

    private final String id = Devices.newId();
    /**
     * The app's preference store, from which the tests read the account, the home number and the
     * API hosts.
     */
    private final MMKVManager prefs = MMKVManager.Companion.getSInstance();

    @Test
    public void newDeviceFollowingAHomeScreenGetsItsAccountAndConfigAndOpensBinding() {
        DeviceHost host = Devices.atModeSelection(id);
        host.tap("rl_follow_home_screen");
        Devices.waitFor(host, () -> host.activity() instanceof BindActivity);

        assertEquals(6, host.activity().getIntent().getIntExtra("check_mode", -1));
        // The account is kept in preferences as JSON and parsed back here to compare with what the
        // backend holds.
        AccountInfo account = new Gson().fromJson(prefs.getAccount(), AccountInfo.class);
        JsonObject server = Devices.account(id);
        assertEquals(server.get("number").getAsString(), account.getNumber());
        // Besides matching the server, the number must be at least nine digits long.
        assertTrue(account.getNumber(), account.getNumber().matches("[0-9]{9,}"));
        // The stored password is DES-encrypted; decrypted, it must equal the server's plain
        // password.
        assertEquals(server.get("password").getAsString(), DesUtils.decrypt(account.getPassword()));
        // Shows that the server's API host config was fetched and stored under its key.
        assertEquals("http://talkserver.example/restapi/roombook/getbydevice",
                prefs.getApiHostValue("api_qry_device_roombook_v2"));
    }

    @Test
    public void deviceBoundToAHomeScreenGoesStraightToTheMainScreenInModeSix() {
        String home = admin("home", json("nickName", "Lobby")).getAsJsonObject().get("number").getAsString();
        JsonObject device = Devices.identity(id);
        device.addProperty("homeNumber", home);
        // Registering the device with a homeNumber before start is what makes start skip mode
        // selection.
        admin("device", device);

        DeviceHost host = Devices.start(id);
        Devices.waitFor(host, () -> host.activity() instanceof MainActivity2);
        assertEquals(6, App.Companion.getUseMode());
        assertEquals(home, prefs.getHomeNumber());
    }

    @Test
    public void deviceInACompanyGoesStraightToTheMainScreenInModeSeven() {
        String org = admin("company", json("name", "Acme")).getAsJsonObject().get("orgCode").getAsString();
        JsonObject device = Devices.identity(id);
        device.addProperty("orgCode", org);
        admin("device", device);

        DeviceHost host = Devices.start(id);
        Devices.waitFor(host, () -> host.activity() instanceof MainActivity2);
        assertEquals(7, App.Companion.getUseMode());
    }

    @Test
    public void knownDeviceInNoAddressBookKeepsItsAccountAndOpensBinding() {
        String number = admin("device", Devices.identity(id)).getAsJsonObject().get("number").getAsString();

        DeviceHost host = Devices.atModeSelection(id);
        host.tap("rl_independent_use");
        Devices.waitFor(host, () -> host.activity() instanceof BindActivity);
        // Independent use opens binding with check_mode 7, unlike the 6 of following a home
        // screen.
        assertEquals(7, host.activity().getIntent().getIntExtra("check_mode", -1));
        assertEquals(number, new Gson().fromJson(prefs.getAccount(), AccountInfo.class).getNumber());
        // Both the local account and the backend's copy still carry the number created before
        // start.
        assertEquals(number, Devices.account(id).get("number").getAsString());
    }

    @Test
    public void withTheBackendDownTheModeStaysUnsetAndATapRetries() {
        admin("outage", json("seconds", "60"));
        DeviceHost host;
        try {
            host = Devices.atModeSelection(id);
            host.tap("rl_follow_home_screen");
            // Waits until no dialog is open, that is until the failed request has finished, before
            // the toast is checked.
            Devices.waitFor(host, () -> host.dialog() == null);
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertTrue(host.activity() instanceof SetModeActivity);
            // Nothing was created at the backend while it was down.
            assertNull(Devices.account(id));
        } finally {
            admin("outage", json("seconds", "0"));
        }
        // Once the outage ends, the same tap completes the setup.
        host.tap("rl_follow_home_screen");
        Devices.waitFor(host, () -> host.activity() instanceof BindActivity);
    }
}
