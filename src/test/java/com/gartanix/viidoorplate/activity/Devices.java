package com.gartanix.viidoorplate.activity;

import static org.junit.Assert.fail;

import android.app.Application;
import android.provider.Settings;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.TalkServerProcess;
import com.gartanix.viidoorplate.database.MMKVManager;
import com.gartanix.viidoorplate.utils.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Steps of the J3 / J4 tests: a device (its own ANDROID_ID, so the backend stand-in sees a device it
 * does not know unless the test tells it) past first use, started as the host starts it.
 */
final class Devices {

    private Devices() {
    }

    /** A new ANDROID_ID: 16 hex digits. */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** The device's identity as the app sends it, for the admin entry: mac1, mac2, cpuID. */
    static JsonObject identity(String id) {
        return TalkServerProcess.json("mac1", AppUtils.getEthMac(), "mac2", AppUtils.getNetworkPortMac(), "cpuID", id);
    }

    /** Starts the app on the device id past first use; returns once the launcher has routed it on. */
    static DeviceHost start(String id) {
        TalkServerProcess.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        MMKVManager.Companion.getSInstance().putFirstUse(false);
        DeviceHost host = new DeviceHost();
        host.launch();
        waitFor(host, () -> !(host.activity() instanceof SplashActivity));
        return host;
    }

    /** A new device at mode selection, its account check done (no dialog showing). */
    static DeviceHost atModeSelection(String id) {
        DeviceHost host = start(id);
        waitFor(host, () -> host.activity() instanceof SetModeActivity && host.dialog() == null);
        return host;
    }

    /** A new device at the binding screen, after tapping the mode (rl_follow_home_screen / rl_independent_use). */
    static DeviceHost atBinding(String id, String mode) {
        DeviceHost host = atModeSelection(id);
        host.tap(mode);
        waitFor(host, () -> host.activity() instanceof BindActivity && host.dialog() == null);
        return host;
    }

    /** Lets time pass until done holds (at most about 150 s of the app's time). */
    static void waitFor(DeviceHost host, BooleanSupplier done) {
        for (int i = 0; i < 150; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            host.settle(Duration.ofSeconds(1));
        }
        fail("waited in vain; the screen:\n" + host.screen());
    }

    /** The stand-in's account for the device id (admin view: number, password, orgCode, homeNumber...), or null. */
    static JsonObject account(String id) {
        JsonObject state = TalkServerProcess.admin("state", null).getAsJsonObject();
        JsonObject found = null;
        for (JsonElement e : state.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(a.get("cpuID").getAsString())) {
                if (found != null) {
                    fail("two accounts for device " + id);
                }
                found = a;
            }
        }
        return found;
    }
}
