package com.gartanix.viidoorplate.activity;

import static org.junit.Assert.fail;

import android.app.Application;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.TalkServerProcess;
import com.gartanix.viidoorplate.app.App;
import com.gartanix.viidoorplate.database.MMKVManager;
import com.gartanix.viidoorplate.mode.Repository;
import com.gartanix.viidoorplate.utils.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import talvotostub.XmppWire;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * Steps of the J3 - J5, J9 tests: a device (its own ANDROID_ID, so the backend stand-in sees a device it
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
        newProcess();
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

    /**
     * A device past setup whose account (admin view of the stand-in: number, encryptedPassword) is
     * cached in mode 6 (home: the home screen's number) or 7, started as the host starts it, on the
     * main screen, in a process of its own (newProcess).
     */
    static DeviceHost cached(JsonObject account, int mode, String home) {
        TalkServerProcess.ensureRunning();
        newProcess();
        MMKVManager prefs = MMKVManager.Companion.getSInstance();
        prefs.putFirstUse(false);
        prefs.putUseMode(mode);
        App.Companion.setUseMode(mode);
        if (home != null) {
            prefs.putHomeNumber(home);
        }
        cache(account);
        DeviceHost host = new DeviceHost();
        host.launch();
        waitFor(host, () -> host.activity() instanceof MainActivity2);
        return host;
    }

    /**
     * Starts the device's process anew: the XMPP connection of the earlier one ends, the view models
     * of earlier tests' applications on the event bus are cleared (their loops end), the bus starts
     * empty but for the login's repository (without a login state, as new), the web token and jid
     * are unset, and blankj's Utils serves this test's application.
     */
    static void newProcess() {
        XmppWire.xmppLogout();
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object s : new ArrayList<>(subscribers.keySet())) {
            if (s instanceof ViewModel) {
                ReflectionHelpers.callInstanceMethod(s, "onCleared");
            }
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Repository repository = Repository.Companion.getSInstance();
        if (!EventBus.getDefault().isRegistered(repository)) {
            EventBus.getDefault().register(repository);
        }
        repository.setLoginStateInfo(null);
        MMKVManager.Companion.setJid("");
        MMKVManager.Companion.setVwt("");
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Caches the account as the app stores it (AccountInfo: number, DES-encrypted password). */
    static void cache(JsonObject account) {
        MMKVManager.Companion.getSInstance().putAccount(TalkServerProcess.json("number", account.get("number").getAsString(),
                "password", account.get("encryptedPassword").getAsString()).toString());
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
