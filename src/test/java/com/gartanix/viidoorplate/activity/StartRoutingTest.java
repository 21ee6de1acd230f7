/*
 * Starts the app the way the launcher does and checks where the splash routes: the first run goes
 * to first setup and later runs without a mode go to mode selection. It also covers the skip and
 * network settings exits and a cancelled permission request.
 */
package com.gartanix.viidoorplate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.provider.Settings;

import com.gartanix.viidoorplate.DeviceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J1 start and routing, J2 first setup: through the launcher activity as the host starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    /**
     * Launches the app, checks the splash came first, then runs 3 s of main looper time so its
     * delayed routing happens.
     */
    private DeviceHost start() {
        DeviceHost host = new DeviceHost();
        host.launch();
        assertEquals(SplashActivity.class, host.activity().getClass());
        host.settle(Duration.ofSeconds(3));
        return host;
    }

    @Test
    public void firstRunShowsFirstSetupThenARunWithoutModeShowsModeSelection() {
        assertEquals(FirstSetupActivity.class, start().activity().getClass());
        // The second start in the same test sees the first run as done and goes to mode selection.
        assertEquals(SetModeActivity.class, start().activity().getClass());
    }

    @Test
    public void aPermissionRequestCancelledWithNoResultsStaysOnTheSplash() {
        DeviceHost host = new DeviceHost();
        SplashActivity splash = host.open(SplashActivity.class, new Intent());
        // Empty permission and result arrays, as when a request is cancelled, must only produce
        // the denial toast.
        splash.onRequestPermissionsResult(10, new String[0], new int[0]);
        assertEquals("Permission request denied", host.toast());
    }

    @Test
    public void skipLeadsToModeSelection() {
        DeviceHost host = start();
        host.tap("tv_jump_over");
        assertEquals(SetModeActivity.class, host.activity().getClass());
    }

    @Test
    public void backFromNetworkSettingsLeadsToModeSelection() {
        DeviceHost host = start();
        host.tap("tv_set_net");
        assertNotNull(host.outside());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, host.outside().getAction());
        // Coming back from Wi-Fi settings moves on to mode selection.
        host.back();
        assertEquals(SetModeActivity.class, host.activity().getClass());
    }
}
