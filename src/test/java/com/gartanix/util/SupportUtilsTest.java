/*
 * Exercises the utility classes of this package under Robolectric, each test driving one utility
 * through its public calls and checking the visible result. Several tests change static state (the
 * preference overrides in CommonConstant, the logger switches, the default time zone) and restore
 * or reset it, so test order does not matter. The preference test simulates a process restart
 * between writing and reading, so values must come from the stored files rather than from memory.
 * The permission test walks one activity through three outcomes of a request: already granted,
 * refused once, and refused for good.
 */
package com.gartanix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import com.gartanix.json.serializer.BooleanConverter;
import com.gartanix.json.serializer.DateConverter;
import com.gartanix.json.serializer.DoubleConverter;
import com.gartanix.log.MemoryLog;
import com.gartanix.mzlogger.MzLogger;
import com.gartanix.mzlogger.Enum.MzLoggerLevel;
import com.gartanix.mzshare.CommonConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

/** J18: preferences, logging, JSON converters, passwords, strings, time, system info, singletons, permissions. */
@RunWith(RobolectricTestRunner.class)
public class SupportUtilsTest {
    /**
     * Robolectric gives each test a fresh Application, so preferences and granted permissions
     * start empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What a new process of the app starts without: the in-memory overrides and the loaded preference files. */
    private static void restartProcess() throws ClassNotFoundException {
        // These static fields act as in-memory copies that are read before the preference files,
        // so they must be cleared or the reads after a restart would never touch disk.
        CommonConstant.LOCAL_MZ_NUMBER = null;
        CommonConstant.URL_DELAY_CHECK = null;
        CommonConstant.MEMBER_INFO = false;
        // Dropping the platform's per-process cache of loaded preference files forces the next
        // getSharedPreferences call to parse the XML again, as a new process would.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    @Test
    public void preferencesPutAreReadBackAfterARestart() throws Exception {
        restartProcess();
        SharedPreferencesUtil.init(app);
        assertTrue(SharedPreferencesUtil.put("room", "A-101"));
        SharedPreferencesUtil.put("Config", "volume", 7);
        SharedPreferencesUtil.put("autoUpdate", true);
        SharePerferencesHandleUtil.putLocalMzNumber("10000000001");
        SharePerferencesHandleUtil.putUrlDelayCheck("http://127.0.0.1:8086/delay/needCheck");
        // putAll stores the list items one per key, numbered from zero, so 3 goes under "sizes0"
        // and 5 under "sizes1"; the read below relies on that naming.
        SharedPreferencesUtil.putAll("Config", "sizes", List.of(3, 5));
        SharePerferencesHandleUtil.putMemberInfo(true);
        assertTrue(SharePerferencesHandleUtil.getMemberInfo());

        restartProcess();
        SharedPreferencesUtil.init(app);
        assertEquals("A-101", SharedPreferencesUtil.getString("room"));
        assertEquals(7, SharedPreferencesUtil.getInt("Config", "volume"));
        assertTrue(SharedPreferencesUtil.getBoolean("autoUpdate"));
        assertEquals("10000000001", SharePerferencesHandleUtil.getLocalMzNumber());
        assertEquals("http://127.0.0.1:8086/delay/needCheck", SharePerferencesHandleUtil.getUrlDelayCheck());
        // Nothing was stored under this key, so the getter falls back to an empty string rather
        // than null.
        assertEquals("", SharePerferencesHandleUtil.getUrlDelaySave());
        assertEquals(5, SharedPreferencesUtil.getInt("Config", "sizes1"));
        assertTrue(SharePerferencesHandleUtil.getMemberInfo());
        // Nothing stored: no schedule address, not another service's.
        assertEquals("", SharePerferencesHandleUtil.getApiQryRoombookSchedule());
    }

    @Test
    public void mzLoggerShowsWhatIsAtOrAboveEachChannelsLevel() {
        // MzLogger writes through the Logger library, which prints nothing until an adapter is
        // added; with the adapter, lines reach android.util.Log, where ShadowLog records them.
        Logger.addLogAdapter(new AndroidLogAdapter());
        try {
            MzLogger.showLevel = MzLoggerLevel.WARNING;
            MzLogger.i("plain info");
            MzLogger.w("plain warning");
            MzLogger.e("plain error");
            // At the WARNING setting the test expects the SDK channel to drop its warning but keep
            // its error.
            MzLogger.wSDK("sdk warning");
            MzLogger.eSDK("sdk error");
            // The close-all switch overrides the level: even an error logged after it must not
            // appear.
            MzLogger.isCloseAllLog = true;
            MzLogger.e("closed error");
        } finally {
            // These are static switches, so they are put back to their defaults even if a call
            // throws, or later tests would lose their log output.
            MzLogger.isCloseAllLog = false;
            MzLogger.showLevel = MzLoggerLevel.VERBOSE;
            Logger.clearLogAdapters();
        }
        String logged = ShadowLog.getLogs().stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        for (String shown : new String[]{"plain warning", "plain error", "sdk error"}) {
            assertTrue(shown, logged.contains(shown));
        }
        for (String hidden : new String[]{"plain info", "sdk warning", "closed error"}) {
            assertFalse(hidden, logged.contains(hidden));
        }
    }

    /**
     * Holds one value of each converted type, chosen so every converter's output form shows up in
     * the JSON: two flags, an epoch timestamp and two amounts.
     */
    static final class Row {
        Boolean on = true;
        Boolean off = false;
        Date at = new Date(1700000000000L);
        Double price = 3.14159;
        Double half = 0.5;
    }

    @Test
    public void memoryLogIsReadWhileAnotherThreadWrites() throws Exception {
        // Called through reflection with the log's name and its entry limit, both passed as
        // strings.
        MemoryLog log = ReflectionHelpers.callConstructor(MemoryLog.class,
                ClassParameter.from(String.class, "door"), ClassParameter.from(String.class, "50"));
        Thread writer = new Thread(() -> {
            for (int i = 0; i < 20000; i++) {
                log.logInfo("entry " + i, MemoryLog.LOG_TYPE0);
            }
        });
        writer.start();
        // Reads the log on this thread for as long as the writer runs; any exception thrown by a
        // read while the list is being changed fails the test.
        while (writer.isAlive()) {
            log.getLogString(MemoryLog.LOG_TYPE0);
        }
        writer.join();
        // 20000 entries were written but only the last 50 are kept.
        assertEquals(50, log.getLogList(MemoryLog.LOG_TYPE0).size());
        // The newest entry comes first, so after the header and a date-time stamp the first line
        // must be "entry 19999".
        assertTrue(log.getLogString(MemoryLog.LOG_TYPE0).matches("door日志, 限最后50条:<br>\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d entry 19999<br>.*"));
    }

    @Test
    public void jsonConvertersWriteFlagsDatesAndAmountsInTheirForm() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanConverter())
                .registerTypeAdapter(Date.class, new DateConverter())
                .registerTypeAdapter(Double.class, new DoubleConverter())
                .create();
        String json = gson.toJson(new Row());
        // Flags become 1 and 0, the date becomes its epoch milliseconds, and amounts become
        // strings with two decimals: 3.14159 rounds to "3.14" and 0.5 becomes ".50" with no
        // leading zero.
        assertEquals("{\"on\":1,\"off\":0,\"at\":1700000000000,\"price\":\"3.14\",\"half\":\".50\"}", json);
    }

    @Test
    public void passwordsMatchTheirEncryptionAndNeverAnEmptyOne() {
        String account = "10000000001";
        String md5 = Md5Utils.getStringMd5("Secret1");
        String stored = PasswordUtility.encryptPlainTextPsw("Secret1", account);
        // Encrypting the plain text and encrypting its MD5 give the same result, and the case of
        // the MD5 digits does not change it.
        assertEquals(stored, PasswordUtility.encryptMd5Psw(md5.toUpperCase(), account));
        assertTrue(PasswordUtility.match(stored, md5, account));
        // match compares without regard to case, on both the stored value and the entered digest.
        assertTrue(PasswordUtility.match(stored.toUpperCase(), md5.toUpperCase(), account));
        assertFalse(PasswordUtility.match(stored, Md5Utils.getStringMd5("secret1"), account));
        // The account number enters the encryption, so the same password stored for another
        // account does not match.
        assertFalse(PasswordUtility.match(stored, md5, "10000000002"));
        // Empty passwords: none stored never matches; an empty one entered does not match a set one.
        assertFalse(PasswordUtility.match("", md5, account));
        assertFalse(PasswordUtility.match(null, md5, account));
        assertFalse(PasswordUtility.match(stored, "", account));
    }

    @Test
    public void stringUtilsCheckParseAndBuildText() {
        assertTrue(StringUtils.isEmail("door.plate@example.com"));
        assertFalse(StringUtils.isEmail("door plate@example"));
        assertTrue(StringUtils.isValidMobile("13800000000"));
        assertFalse(StringUtils.isValidMobile("12800000000"));
        assertTrue(StringUtils.isEmpty(new StringBuilder()));
        assertFalse(StringUtils.isEmpty(" "));
        // The UTF-8 bytes of the text are read as ISO-8859-1, giving garbled text; encodeStr must
        // turn it back into the original characters.
        assertEquals("会议室", StringUtils.encodeStr(new String("会议室".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1)));
        assertTrue(StringUtils.getRandomString(12).matches("[a-zA-Z0-9]{12}"));
        assertEquals("f('x')", StringUtils.jointCallback("x", "f", true));
        assertEquals(List.of("a.png", "b.png"), StringUtils.matchHtmlAttr("<img src=\"a.png\"><p><img alt=x src='b.png'>", "img", "src"));
        // "c" has no "=" and "d=e=f" has two, so both are left out; only pairs with exactly one
        // separator appear in the map.
        assertEquals(Map.of("a", "1", "b", "2"), StringUtils.getUrlParams("a=1&b=2&c&d=e=f"));
        assertEquals("k=v", StringUtils.getUrlParamsByMap(Map.of("k", "v")));
        assertArrayEquals(new String[]{"u", "h", "r"}, StringUtils.parseJID("u@h/r"));
        // With no "@" before the "/", there is no user part: the first slot is null and everything
        // after the slash, "@" included, is the resource.
        assertArrayEquals(new String[]{null, "h", "a@b"}, StringUtils.parseJID("h/a@b"));
        // The empty item between the two commas is dropped and the space before "b" is trimmed.
        assertEquals(List.of("a", "b"), StringUtils.stringToCollection("a,, b"));
    }

    @Test
    public void timeUtilsGiveTheEpochTimeInAnyZone() throws Exception {
        long offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // timeOffset is the default zone's offset from UTC at the moment the class loaded.
        assertEquals(offset, TimeUtils.timeOffset);
        assertEquals(System.currentTimeMillis(), TimeUtils.currentTimeMillisGMT(), 1000);
        assertEquals(System.currentTimeMillis() / 1000, TimeUtils.currentTimeSecondGMT(), 1);
        // A device in UTC+8: the class reads the zone when it loads.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // A class loader with no parent loads TimeUtils again from the compiled classes, so its
        // static fields are set again under the new default zone.
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{new File("target/classes").toURI().toURL()}, null)) {
            Class<?> inShanghai = fresh.loadClass(TimeUtils.class.getName());
            // GMT+08:00 is 8 × 3600 × 1000 = 28,800,000 ms ahead of UTC.
            assertEquals(8 * 3600_000L, inShanghai.getField("timeOffset").getLong(null));
            // Even with the offset applied, the result must still equal the epoch time in UTC,
            // within one second.
            assertEquals(System.currentTimeMillis(), (long) inShanghai.getMethod("currentTimeMillisGMT").invoke(null), 1000);
        } finally {
            // The default zone is global to the JVM, so it is restored for the tests that follow.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void systemUtilTellsDeviceTypeEquipmentFlavorAndProperties() {
        // With no model set the test expects 999; once the model is "X5", the X5 type is expected.
        assertEquals(999, SystemUtil.getDeviceType());
        ShadowBuild.setModel("X5");
        assertEquals(SystemUtil.DEVICE_TYPE_MZ_X5, SystemUtil.getDeviceType());
        assertTrue(SystemUtil.isTalvoToDevice());
        assertEquals("35", SystemUtil.getSystemProperties("ro.build.version.sdk"));

        assertEquals(1, SystemUtil.getEquipmentType(app));
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // The equipment type follows the UI mode: 1 in the normal mode and 0 once the mode is
        // television.
        assertEquals(0, SystemUtil.getEquipmentType(app));

        // A caller's manifest with meta-data, first without a product flavor.
        Bundle meta = new Bundle();
        // Puts a meta-data bundle into the app's own package info, where getProductFlavors reads
        // the productFlavor key.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals(3, SystemUtil.getProductFlavors(app));
        meta.putString("productFlavor", "rooms");
        // The flavor result also depends on the stored version_control value, so preferences must
        // be set up before that value is written.
        SharedPreferencesUtil.init(app);
        SharedPreferencesUtil.put("version_control", "version_videophone");
        // With the flavor key present and version_control set to the videophone value, the result
        // drops from 3 to 2 and the device counts as a videophone, not a box.
        assertEquals(2, SystemUtil.getProductFlavors(app));
        assertTrue(SystemUtil.isVideoPhone(app));
        assertFalse(SystemUtil.isBox(app));
    }

    public static final class Shared {
    }

    static final class Hidden {
        /**
         * A private constructor, to show that SingletonUtil can still create the instance.
         */
        private Hidden() {
        }
    }

    static final class Named {
        final String name;

        private Named(String name) {
            this.name = name;
        }
    }

    @Test
    public void singletonUtilKeepsOneInstancePerClassUntilRemoved() {
        Shared first = SingletonUtil.getInstance(Shared.class);
        assertSame(first, SingletonUtil.getInstance(Shared.class));
        SingletonUtil.removeInstance(Shared.class);
        assertNotSame(first, SingletonUtil.getInstance(Shared.class));
        assertNotNull(SingletonUtil.getInstance(Hidden.class));
        assertEquals("door", SingletonUtil.getInstance(Named.class, String.class, "door").name);
        // The instance made with "door" is kept, so the second call's "other" argument is ignored.
        assertEquals("door", SingletonUtil.getInstance(Named.class, String.class, "other").name);
    }

    /**
     * The constructor sleeps so that a second thread asks for the instance while the first is
     * still being built; made counts how many were built.
     */
    public static final class Slow {
        static int made;

        public Slow() throws InterruptedException {
            made++;
            Thread.sleep(300);
        }
    }

    @Test
    public void singletonUtilMakesOneInstanceForTwoThreadsAtOnce() throws Exception {
        Object[] got = new Object[2];
        Thread other = new Thread(() -> got[1] = SingletonUtil.getInstance(Slow.class));
        other.start();
        // Both threads ask at the same time; if SingletonUtil did not hold them off, each would
        // build its own instance and made would be 2.
        got[0] = SingletonUtil.getInstance(Slow.class);
        other.join();
        assertSame(got[0], got[1]);
        assertEquals(1, Slow.made);
    }

    /** The user answers the system's permission dialog. */
    static void answer(ComponentActivity a, int result) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // The same result is reported for every permission in the last request.
        int[] results = new int[req.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Only a grant updates what checkSelfPermission reports afterwards; a refusal leaves
            // the permission missing.
            shadowOf(a.getApplication()).grantPermissions(req.requestedPermissions);
        }
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", req.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Delivers the answer through the activity's internal dispatch, with the extras the
        // platform reads for names and results, so it reaches the code that registered for the
        // result.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, req.requestCode), ClassParameter.from(Intent.class, data));
        // Runs the callbacks and dialogs that the answer posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permissionRequestGrantedOrRefusedOnceThenForGood() {
        ComponentActivity a = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        String[] audio = {Manifest.permission.RECORD_AUDIO};
        int[] granted = {0};

        shadowOf(app).grantPermissions(camera);
        // The camera is already granted, so the callback runs at once, without a dialog.
        RequestPermissionUtil.request(a, camera, () -> granted[0]++);
        assertEquals(1, granted[0]);
        assertFalse(RequestPermissionUtil.lacksPermissions(a, camera));

        // Refused once: the app explains why and asks again; the user allows.
        assertTrue(RequestPermissionUtil.lacksPermissions(a, audio));
        RequestPermissionUtil.request(a, audio, () -> granted[0]++);
        // Setting the rationale flag before the refusal makes it a first refusal, which leads to
        // the explaining dialog rather than the settings one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(audio[0], true);
        answer(a, PackageManager.PERMISSION_DENIED);
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(why).getMessage().toString().startsWith(RequestPermissionUtil.needGetPermissionText));
        // It explains the microphone, the permission refused, and nothing else.
        assertEquals(RequestPermissionUtil.needGetPermissionText + "1、" + RequestPermissionUtil.permissionsDeclare[3] + "。\n",
                shadowOf(why).getMessage().toString());
        // The positive button asks for the permission again, which creates the new request the
        // next answer replies to.
        why.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(a, PackageManager.PERMISSION_GRANTED);
        assertEquals(2, granted[0]);

        // Refused for good: the app sends the user to its settings page.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        RequestPermissionUtil.request(a, location, () -> granted[0]++);
        // The rationale flag stays false for location, so a refusal counts as final and the app
        // offers its settings page.
        answer(a, PackageManager.PERMISSION_DENIED);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(settings).getMessage().toString().endsWith(RequestPermissionUtil.goSetOpenPermissionText));
        assertEquals(RequestPermissionUtil.goSettingText, settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());
        // The counter is still 2: a refusal for good never runs the callback.
        assertEquals(2, granted[0]);
    }
}
