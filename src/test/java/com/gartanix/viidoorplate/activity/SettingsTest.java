/*
 * Runs SettingActivity from the main screen against the test backend. Each test registers a device
 * through settings(), which merges extra identity fields, starts the app, waits for MainActivity2
 * and opens settings. The tests then check the pages and rows for mode 6 (home screen) and mode 7
 * (company), unbinding, leaving and joining companies, the retry limit on a refused join, the
 * settings password and the language switch. Backend state is read with Devices.account and local
 * state through the preference store.
 */
package com.gartanix.viidoorplate.activity;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.app.App;
import com.gartanix.viidoorplate.database.MMKVManager;
import com.gartanix.viidoorplate.dialog.DelCompanyDialog;
import com.gartanix.viidoorplate.dialog.InputCompanyDialog;
import com.gartanix.viidoorplate.dialog.LanguageDialog;
import com.gartanix.viidoorplate.dialog.TipDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** J7 settings (SettingActivity and its pages) against the backend stand-in, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final String id = Devices.newId();
    private final MMKVManager prefs = MMKVManager.Companion.getSInstance();
    private DeviceHost host;
    /**
     * The MainActivity2 instance seen first, kept so the language test can check that it is
     * destroyed and replaced.
     */
    private Activity main;

    /**
     * Creates a company at the backend and returns its orgCode.
     */
    private static String org(String name) {
        return admin("company", json("name", name)).getAsJsonObject().get("orgCode").getAsString();
    }

    /** The device set up at the stand-in (homeNumber or orgCode...), started and in its settings. */
    private void settings(String... device) {
        JsonObject d = Devices.identity(id);
        // json builds an object from the name/value pairs; copying each entry onto the identity
        // adds the field, or replaces one of the same name.
        json(device).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        admin("device", d);
        host = Devices.start(id);
        Devices.waitFor(host, () -> host.activity() instanceof MainActivity2);
        main = host.activity();
        host.tap("iv_setting");
        // Also waits for any dialog to close, so the settings page is ready for taps.
        Devices.waitFor(host, () -> host.activity() instanceof SettingActivity && host.dialog() == null);
    }

    private String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /**
     * Polls because the company and name fields are filled from the backend after the page opens.
     */
    private void waitForText(String idName, String text) {
        Devices.waitFor(host, () -> text.equals(text(idName)));
    }

    @Test
    public void modeSixShowsTheHomeScreenAndUnbindingLeadsToModeSelection() {
        String home = admin("home", json("nickName", "Lobby", "orgCode", org("Acme"))).getAsJsonObject()
                .get("number").getAsString();
        settings("homeNumber", home);
        assertEquals("Follow home screen", text("tv_mode"));
        assertEquals(home, text("tv_number"));
        waitForText("tv_joined_enterprise", "Acme");
        waitForText("tv_meeting_name", "Lobby");

        host.tap("ll_update_set");
        // The update row selects page index 2 of the pager and disables itself, while the door
        // plate row stays enabled.
        assertEquals(2, ((ViewPager2) host.find("viewpage")).getCurrentItem());
        assertFalse(host.find("ll_update_set").isEnabled());
        assertTrue(host.find("ll_door_plat_set").isEnabled());
        host.tap("swb");
        // Tapping the switch turns the stored update flag off.
        assertFalse(prefs.getUpdateSw());
        host.tap("ll_system_set");
        // The system row leaves the app with the platform settings action, and back returns to the
        // settings page.
        assertEquals("android.settings.SETTINGS", host.outside().getAction());
        host.back();

        host.tap("rl_unbind");
        assertTrue(host.dialog() instanceof TipDialog);
        host.tap("tv_enter");
        Devices.waitFor(host, () -> host.activity() instanceof SetModeActivity);
        assertEquals(0, App.Companion.getUseMode());
        // On unbind the backend sets homeNumber to JSON null.
        assertTrue(Devices.account(id).get("homeNumber").isJsonNull());

        // Back on the main screen, unbound: the page shows mode 0 and the last home screen's name.
        host.back();
        host.tap("iv_setting");
        assertEquals("Not bound", text("tv_mode"));
        assertEquals("Lobby", text("tv_meeting_name"));
        assertEquals("", text("tv_joined_enterprise"));
    }

    @Test
    public void modeSevenShowsTheCompanyLeavesItAndJoinsAnotherThoughTheQuitIsRefused() {
        settings("orgCode", org("Acme"), "nickName", "Ann");
        // The number is assigned by the backend, so it is read back to compare with the page.
        String number = Devices.account(id).get("number").getAsString();
        assertEquals("Independent use", text("tv_mode"));
        assertEquals(number, text("tv_number"));
        waitForText("tv_joined_enterprise", "Acme");
        waitForText("tv_meeting_name", "Ann");
        host.tap("ll_about_set");
        // host.screen() is a text dump of the view tree, and the version row must be listed in it
        // with its text.
        assertTrue(host.screen().contains("tv_version AppCompatTextView \"TalvoTo Signage 1.0\""));
        assertEquals("Ann", text("tv_admin"));
        assertEquals(number, text("tv_room_number"));
        host.tap("rl_change_nick");
        host.type("et_room_nick", "Bob");
        host.tap("tv_enter");
        assertEquals("修改成功", host.toast());
        waitForText("tv_room_name", "Bob");
        // The rename was sent to the backend, which now holds the new nick.
        assertEquals("Bob", Devices.account(id).get("nickName").getAsString());
        // Returns to the door plate page, where the company row is.
        host.tap("ll_door_plat_set");

        host.tap("rl_joined_enterprise");
        assertTrue(host.dialog() instanceof DelCompanyDialog);
        assertEquals("Acme", text("tv_company_name"));
        host.tap("tv_enter");
        // Confirming the dialog removes the company: the row empties and the backend's orgCode
        // becomes JSON null.
        waitForText("tv_joined_enterprise", "");
        assertTrue(Devices.account(id).get("orgCode").isJsonNull());

        // No company now: the row opens binding; joining first quits, which the stand-in refuses
        // with "不存在的设备号", taken as done.
        host.tap("rl_joined_enterprise");
        bindsToANewCompany();
    }

    @Test
    public void joiningAnotherCompanyFromModeSelectionQuitsTheFirst() {
        settings("orgCode", org("Acme"));
        host.tap("rl_user_mode");
        // Choosing independent use while already in a company opens binding, whose join then quits
        // the first company.
        host.tap("rl_independent_use");
        bindsToANewCompany();
    }

    /** From the binding screen, the number of a new company binds the device to it. */
    private void bindsToANewCompany() {
        Devices.waitFor(host, () -> host.activity() instanceof BindActivity);
        String beta = org("Beta");
        host.type("et_bind_number", beta);
        host.tap("ll_next");
        Devices.waitFor(host, () -> host.activity() instanceof BindResultActivity);
        // The backend now lists the device under the new company's orgCode.
        assertEquals(beta, Devices.account(id).get("orgCode").getAsString());
    }

    @Test
    public void aRefusedJoinTriesTheCompanyLeftAgainAFewTimesOnly() throws InterruptedException {
        settings("orgCode", org("Acme"));
        host.tap("rl_user_mode");
        host.tap("rl_independent_use");
        Devices.waitFor(host, () -> host.activity() instanceof BindActivity);
        prefs.putCompanyNumber("000000"); // the company left is gone too
        // Clears earlier logs so that joinRequests counts only the requests this join sends.
        ShadowLog.clear();
        host.type("et_bind_number", "000001");
        host.tap("ll_next");
        // The join, then the company left: once and three more times, and no more.
        Devices.waitFor(host, () -> joinRequests() >= 5);
        // The real sleep and 2 s of looper time give any further retry the chance to be sent, so
        // the exact count below shows the retries stop; 1 join plus 1 + 3 for the company left
        // makes 5.
        Thread.sleep(2000);
        host.settle(Duration.ofSeconds(2));
        assertEquals(5, joinRequests());
        // The join never succeeds, so the app stays on binding.
        assertTrue(host.activity() instanceof BindActivity);
    }

    /**
     * Counts okhttp log lines that open a POST request ("--> POST") to an address containing
     * join_brand, so each request sent is counted once whatever its response.
     */
    private static long joinRequests() {
        return ShadowLog.getLogsForTag("okhttp").stream()
                .filter(l -> l.msg.startsWith("--> POST") && l.msg.contains("join_brand")).count();
    }

    @Test
    public void theSettingsPasswordIsSetThenAskedForIgnoringCase() {
        settings("orgCode", org("Acme"));
        host.tap("sb_pwd");
        host.tap("tv_cancel");
        // Cancelling the first prompt leaves the switch off.
        assertFalse(((Checkable) host.find("sb_pwd")).isChecked());
        host.tap("sb_pwd");
        assertTrue(host.dialog() instanceof InputCompanyDialog);
        assertEquals("Set password", text("tv_title"));
        host.tap("tv_enter");
        // Empty input is refused with a toast, and the dialog stays open.
        assertEquals("请输入", host.toast());
        host.type("et_room_nick", " AbC ");
        host.tap("tv_enter");
        assertEquals(null, host.dialog());
        // The value is stored trimmed, and the password flag is on.
        assertEquals("AbC", prefs.getPwdValue());
        assertTrue(prefs.getPwdSwValue());

        host.tap("ll_back");
        host.tap("iv_setting");
        assertEquals("Enter password", text("tv_title"));
        // "abd" differs from the stored "AbC" by more than case and is refused; "aBc" differs only
        // in case and is accepted.
        host.type("et_room_nick", "abd");
        host.tap("tv_enter");
        assertEquals("Wrong password", host.toast());
        host.type("et_room_nick", "aBc");
        host.tap("tv_enter");
        assertTrue(host.activity() instanceof SettingActivity);
        host.tap("sb_pwd");
        // Tapping the switch again clears the stored flag.
        assertFalse(prefs.getPwdSwValue());
    }

    @Test
    public void aLanguageChosenIsStoredAndTheAppRestartsAtTheSplash() {
        settings("orgCode", org("Acme"));
        Activity settings = host.activity();
        host.tap("rl_language");
        assertTrue(host.dialog() instanceof LanguageDialog);
        host.tap("tv_language_en");
        host.tap("tv_enter");
        assertEquals("en", prefs.getLanguage());
        // Choosing a language finishes both the settings page and the main screen.
        assertTrue(settings.isDestroyed() && main.isDestroyed());
        // The app comes back to a new MainActivity2, not the one kept in main.
        Devices.waitFor(host, () -> host.activity() instanceof MainActivity2 && host.activity() != main);
    }
}
