package com.gartanix.viidoorplate;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The start command (README): runs the app on a Robolectric device and takes a user's touches from
 * standard input, one a line: "tap <view id name or shown text>", "type <view id name> <text>", "back",
 * "wait <seconds>", "start <activity class>" (its explicit intent, as "am start -n" sends it). After each
 * step it prints the screen; at the end of input it exits.
 * The backend stand-in: the one running, else one started for the run (TalkServerProcess).
 * Not a test: Surefire's default patterns do not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorPlateRun {

    @Test
    public void run() throws Exception {
        TalkServerProcess.ensureRunning();
        // the same device on every run, so the backend stand-in remembers it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DeviceHost.DEVICE_ID);
        DeviceHost host = new DeviceHost();
        host.launch();
        System.out.print(host.screen());
        host.settle(Duration.ofSeconds(3));
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap":
                        host.tap(line.substring(4).trim());
                        break;
                    case "type":
                        host.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "start":
                        host.start(w[1]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        host.settle(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                        break;
                    default:
                        System.out.println("unknown command; use tap, type, back, wait or start");
                        continue;
                }
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            System.out.print(host.screen());
        }
    }
}
