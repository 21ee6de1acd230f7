/*
 * Runs each support job once in a Robolectric environment and prints what it returns, for callers
 * to read rather than to assert on. It first makes sure the delay service and an NTP responder are
 * up. It then goes in order through the delay checker, PingCmd, Ping, MtrCmd and connect checks,
 * and the NTP clock offset. After those come preferences, logging, JSON converters,
 * PasswordUtility, string, time and system helpers, SingletonUtil and runtime permissions. The
 * permission step ends by refusing a request and printing the dialog text the app then shows.
 */
package com.gartanix.util;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;

import com.gartanix.delay.DelayChecksTest;
import com.gartanix.delay.HostDelay;
import com.gartanix.delay.HostDelayChecker;
import com.gartanix.delay.MtrCmd;
import com.gartanix.delay.Ping;
import com.gartanix.delay.PingCmd;
import com.gartanix.delay.UclientHelper;
import com.gartanix.json.serializer.BooleanConverter;
import com.gartanix.json.serializer.DateConverter;
import com.gartanix.json.serializer.DoubleConverter;
import com.gartanix.mtalk.entity.BackMsg;
import com.gartanix.mzlogger.MzLogger;
import com.gartanix.mzlogger.Enum.MzLoggerLevel;
import com.gartanix.util.ntp.NtpUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.BindException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import talkserver.NtpResponder;

/**
 * Example for the support libraries' callers (J16-J18): runs each job on this machine and prints its result.
 * Not a test (Surefire's default patterns do not pick it up); README says how to run it. Uses the backend
 * stand-in's delay service, TURN binding answers and NTP answers already running, else starts them here.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsExample {

    @Test
    public void run() throws Exception {
        // Same backend start as DelayChecksTest, so the delay service is up before the first
        // request.
        DelayChecksTest.backend();
        // A BindException means the NTP port is already taken, which is treated as a responder
        // already running, so the run carries on.
        try {
            NtpResponder.start();
        } catch (BindException running) {
        }
        // Base URL for the service calls below; the connect check later uses the same port as an
        // open one.
        String service = "http://127.0.0.1:8086";

        // J16 delay checks
        MyHttpUtils.postJsonContent(service + "/delay/admin/config", "{\"intervalMinute\":240,\"needCheck\":[\"127.0.0.1:3478\"],"
                + "\"mode\":3,\"count\":4,\"user\":\"demo\",\"pwd\":\"demo\",\"packageInterval\":30,\"packageSize\":120}");
        // The report count before the check, so kept.get(reports) below is the first report this
        // run adds.
        int reports = ((List<?>) GsonTools.getEntity(MyHttpUtils.getJsonContent(service + "/delay/admin/reports"),
                BackMsg.class).getData()).size();
        DelayChecksTest.StepClock clock = new DelayChecksTest.StepClock();
        HostDelayChecker checker = HostDelayChecker.getInstance();
        checker.init(service + "/delay/needCheck", service + "/delay/save", clock, "10000000001");
        checker.startCheckDelay();
        clock.step(); // as DelayChecksTest: the check the checker scheduled runs at once, here
        // Stops the executor once the single check has run, so its thread does not outlive the
        // run.
        clock.shutdownNow();
        List<?> kept = (List<?>) GsonTools.getEntity(MyHttpUtils.getJsonContent(service + "/delay/admin/reports"),
                BackMsg.class).getData();
        System.out.println("HostDelayChecker (TURN checks), report kept by the delay service: " + ((Map<?, ?>) kept.get(reports)).get("report"));
        System.out.println("UclientHelper.versionInfo: " + UclientHelper.getInstance().versionInfo());
        // PingCmd gets a bare address; Ping below gets address and port, 8086, where the service
        // listens.
        List<HostDelay> hosts = List.of(new HostDelay("127.0.0.1"));
        PingCmd.pingServerList(hosts);
        System.out.println("PingCmd: " + new Gson().toJson(hosts));
        hosts = List.of(new HostDelay("127.0.0.1:8086"));
        Ping.pingServerList(hosts);
        System.out.println("Ping: " + new Gson().toJson(hosts) + ", posted: "
                + MyHttpUtils.postJsonContent(service + "/ipPing/save", new Gson().toJson(hosts))
                + ", turns: " + MyHttpUtils.getJsonContent(service + "/ipPing/turns"));
        StringBuilder mtr = new StringBuilder();
        // Each line is trimmed and appended without a separator; the returned string is the count
        // of lines, as DelayChecksTest checks.
        String lines = MtrCmd.ping("127.0.0.1", 2, 64, 200, MtrCmd.PROTOCOL_ICMP, line -> mtr.append(line.trim()));
        System.out.println("MtrCmd: " + lines + " lines to the handle: " + mtr);

        // J17 clock offset and reachability
        System.out.println("NtpUtil.localClockOffset: " + NtpUtil.localClockOffset() + " s");
        // One builder serves both calls; the open port adds nothing to it, as
        // NtpAndReachabilityTest checks, so what it holds afterwards is the reason the connect to
        // port 1 failed.
        StringBuilder why = new StringBuilder();
        System.out.println("NetTools.tryConnectHostPort 127.0.0.1:8086: " + NetTools.tryConnectHostPort("127.0.0.1", 8086, why)
                + ", 127.0.0.1:1: " + NetTools.tryConnectHostPort("127.0.0.1", 1, why) + " (" + why + ")");

        // J18 preferences, logging, JSON, passwords, strings, time, system, singletons, permissions
        Application app = RuntimeEnvironment.getApplication();
        // init with the application comes before the puts and gets below.
        SharedPreferencesUtil.init(app);
        SharedPreferencesUtil.put("room", "A-101");
        SharePerferencesHandleUtil.putLocalMzNumber("10000000001");
        System.out.println("Preferences: room=" + SharedPreferencesUtil.getString("room") + ", number="
                + SharePerferencesHandleUtil.getLocalMzNumber());
        // Routing Robolectric's log to standard output shows the logger's lines in the printed
        // result; it is reset to null after the two logger calls.
        ShadowLog.stream = System.out;
        Logger.addLogAdapter(new AndroidLogAdapter());
        MzLogger.showLevel = MzLoggerLevel.WARNING;
        MzLogger.i("MzLogger info: not shown at level WARNING");
        MzLogger.w("MzLogger warning: shown at level WARNING");
        ShadowLog.stream = null;
        // Gson with the three custom converters registered for Boolean, Date and Double, so the
        // printed JSON shows what each writes for its value.
        Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanConverter())
                .registerTypeAdapter(Date.class, new DateConverter()).registerTypeAdapter(Double.class, new DoubleConverter()).create();
        System.out.println("JSON converters: " + gson.toJson(Map.of("on", true, "at", new Date(1700000000000L), "price", 3.14159)));
        // The plain password and the number go in together; match then compares the stored value
        // with the MD5 string of the same plain text and the same number.
        String stored = PasswordUtility.encryptPlainTextPsw("Secret1", "10000000001");
        System.out.println("PasswordUtility: stored " + stored + ", match " + PasswordUtility.match(stored, Md5Utils.getStringMd5("Secret1"), "10000000001")
                + ", empty match " + PasswordUtility.match("", Md5Utils.getStringMd5(""), "10000000001"));
        System.out.println("StringUtils: isEmail " + StringUtils.isEmail("door.plate@example.com") + ", parseJID "
                + String.join("|", StringUtils.parseJID("10000000001@talkserver.example/door")) + ", random " + StringUtils.getRandomString(8));
        System.out.println("TimeUtils: offset " + TimeUtils.timeOffset + " ms, GMT seconds " + TimeUtils.currentTimeSecondGMT());
        System.out.println("SystemUtil: device type " + SystemUtil.getDeviceType() + ", equipment type " + SystemUtil.getEquipmentType(app)
                + ", sdk " + SystemUtil.getSystemProperties("ro.build.version.sdk"));
        // Two calls with the same class, compared by identity, show whether SingletonUtil hands
        // back one instance.
        System.out.println("SingletonUtil: same instance " + (SingletonUtil.getInstance(StringBuilder.class) == SingletonUtil.getInstance(StringBuilder.class)));
        ComponentActivity a = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Camera is granted on the shadow application and storage is not, so the storage request
        // is left for the answer given below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RequestPermissionUtil.request(a, new String[]{Manifest.permission.CAMERA}, () -> System.out.println("RequestPermissionUtil: camera granted"));
        RequestPermissionUtil.request(a, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, () -> System.out.println("RequestPermissionUtil: storage granted"));
        // SupportUtilsTest.answer replies PERMISSION_DENIED to the pending request; the latest
        // alert dialog then holds the text printed next.
        SupportUtilsTest.answer(a, PackageManager.PERMISSION_DENIED);
        System.out.println("RequestPermissionUtil: storage refused, the app shows: "
                + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().replace('\n', ' '));
    }
}
