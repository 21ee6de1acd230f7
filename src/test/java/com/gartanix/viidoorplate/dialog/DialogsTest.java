/*
 * Shows dialogs on a FirstSetupActivity and drives them through their views on Robolectric's main
 * looper. tap clicks a view and runs the pending tasks, and pass moves the looper clock on so the
 * NetDialog countdown can be checked second by second. record logs each callback into did, so the
 * order of calls can be asserted.
 */
package com.gartanix.viidoorplate.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.activity.FirstSetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/** J8 dialogs: each shows, does what its caller gave it and closes. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final DeviceHost host = new DeviceHost();
    /**
     * Opened when the instance is built; JUnit builds one instance per test, so each test gets its
     * own activity.
     */
    private final FirstSetupActivity a = host.open(FirstSetupActivity.class, new Intent());
    private final List<String> did = new ArrayList<>();

    /**
     * Generic so that callers get a TextView or EditText without a cast.
     */
    private static <T extends TextView> T view(Dialog d, int id) {
        return d.findViewById(id);
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns Unit.INSTANCE so it can be the whole body of the lambdas passed to the NetDialog
     * setters below.
     */
    private Unit record(String what) {
        did.add(what);
        return Unit.INSTANCE;
    }

    private void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void netDialogCountsDownFromSixtyAndRetriesByItself() {
        NetDialog net = new NetDialog(a);
        net.show();
        net.setRetry(() -> record("retry"));
        net.setToNetSet(() -> record("net"));
        net.setToServerSetClick(() -> record("server"));
        TextView retry = view(net, R.id.tv_retry);
        // The countdown started on show and reads 60 before any time has passed.
        assertEquals("Retry（60）", retry.getText().toString());
        // After 58 s the label reads 2 and nothing has fired; one more second fires the retry
        // once, resets the label and disables the button.
        pass(58);
        assertEquals("Retry（2）", retry.getText().toString());
        assertTrue(did.isEmpty());
        pass(1);
        assertEquals(List.of("retry"), did);
        assertEquals("Retry", retry.getText().toString());
        assertFalse(retry.isEnabled());
        // The server settings row shows its string resource.
        assertEquals(a.getString(R.string.to_server_set), view(net, R.id.tv_server_set).getText().toString());

        // Restarting the countdown enables retry again; a tap then calls retry at once and
        // disables it again, while the other two rows call their own callbacks.
        net.startCountDown();
        assertTrue(retry.isEnabled());
        tap(net, R.id.tv_retry);
        tap(net, R.id.tv_net_set);
        tap(net, R.id.tv_server_set);
        assertEquals(List.of("retry", "retry", "net", "server"), did);
        assertFalse(retry.isEnabled());
        net.dismiss();
        assertFalse(net.isShowing());
    }

    @Test
    public void inputRefusesEmptyTextAndLanguageMarksTheChoice() {
        InputCompanyDialog input = new InputCompanyDialog(a);
        input.show();
        input.setOnEnterClick(v -> did.add(input.getInputValue()));
        input.setOnCancelClick(v -> input.dismiss());
        EditText field = input.findViewById(R.id.et_room_nick);
        // Text made only of whitespace counts as empty, so no callback runs and a toast shows
        // instead.
        field.setText("   ");
        tap(input, R.id.tv_enter);
        assertTrue(did.isEmpty());
        assertEquals("请输入", host.toast());
        field.setText("  Room 1 ");
        tap(input, R.id.tv_enter);
        tap(input, R.id.tv_cancel);
        // The accepted value is trimmed, and cancel closed the dialog through the callback it was
        // given.
        assertEquals(List.of("Room 1"), did);
        assertFalse(input.isShowing());

        LanguageDialog lang = new LanguageDialog(a);
        lang.show();
        int[] ids = {R.id.tv_language_ch, R.id.tv_language_tw, R.id.tv_language_en, R.id.tv_language_fr,
                R.id.tv_language_de, R.id.tv_language_jp, R.id.tv_language_kr};
        tap(lang, R.id.tv_language_en);
        // The last tapped language is the only disabled one, which marks it as chosen, and its
        // locale is returned.
        tap(lang, R.id.tv_language_kr);
        for (int id : ids) {
            assertEquals(id != R.id.tv_language_kr, lang.findViewById(id).isEnabled());
        }
        assertEquals(Locale.KOREAN, lang.getLocate());
        lang.setOnCancelClick(v -> lang.dismiss());
        tap(lang, R.id.tv_cancel);
        assertFalse(lang.isShowing());
    }
}
