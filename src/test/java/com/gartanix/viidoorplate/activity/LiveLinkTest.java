package com.gartanix.viidoorplate.activity;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.database.MMKVManager;
import com.gartanix.viidoorplate.dialog.NetDialog;
import com.gartanix.viidoorplate.mode.Repository;
import com.gartanix.xmpp.entity.eventbus.LoginStateInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** J9 the live link: the cached account's XMPP login through the client stand-in to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveLinkTest {

    private final Repository repository = Repository.Companion.getSInstance();

    @Test
    public void cachedAccountLogsInAndAfterALossTheNetDialogLogsInAgain() {
        String org = admin("company", json("name", "Acme", "abbreviation", "艾克")).getAsJsonObject().get("orgCode").getAsString();
        JsonObject device = Devices.identity(Devices.newId());
        device.addProperty("orgCode", org);
        JsonObject account = admin("device", device).getAsJsonObject();
        String number = account.get("number").getAsString();
        JsonObject wrong = account.deepCopy();
        wrong.addProperty("encryptedPassword", talkserver.Des.encrypt("wrong"));

        DeviceHost host = Devices.cached(wrong, 7, null);
        Devices.waitFor(host, () -> host.dialog() instanceof NetDialog);
        assertEquals(4, repository.getLoginStateInfo().getLoginStateCode());
        assertEquals(4, repository.getLoginStateInfo().getReason()); // Unauthorized
        Devices.cache(account);
        host.tap("tv_retry");
        TextView company = host.activity().findViewById(R.id.tv_company_name);
        Devices.waitFor(host, () -> host.dialog() == null && "艾克".contentEquals(company.getText())
                && !MMKVManager.Companion.getVwt().isEmpty());
        assertEquals(number + "@talkserver.example", MMKVManager.Companion.getJid());

        admin("outage", json("seconds", "60"));
        try {
            Devices.waitFor(host, () -> host.dialog() instanceof NetDialog);
            assertEquals(8, repository.getLoginStateInfo().getReason()); // ConnectionClosed
        } finally {
            admin("outage", json("seconds", "0"));
        }
        host.tap("tv_retry");
        // Logged in again; the empty nickname's fallback goes out with the web token of before.
        TextView nick = host.activity().findViewById(R.id.tv_nick_name);
        Devices.waitFor(host, () -> host.dialog() == null && nick.length() > 0
                && nick.getText().toString().equals(Devices.account(device.get("cpuID").getAsString()).get("nickName").getAsString()));
        assertEquals(3, repository.getLoginStateInfo().getLoginStateCode());
    }

    @Test
    public void loginStatesReachTheConnectListener() {
        List<String> heard = new ArrayList<>();
        repository.setOnXmppConnectListener((connect, kicked) -> {
            heard.add(connect + "," + kicked);
            return Unit.INSTANCE;
        });
        int[][] states = {{3, 1, 0}, {4, 0, 4}, {2, 0, 13}, {3, 0, 0}, {1, 0, 0}}; // code, connected, reason
        for (int[] s : states) {
            LoginStateInfo info = new LoginStateInfo();
            info.setLoginStateCode(s[0]);
            info.setConnetced(s[1] == 1);
            info.setReason(s[2]);
            repository.onLogInChange(info);
        }
        repository.setOnXmppConnectListener(null);
        assertEquals(List.of("true,false", "false,false", "false,true"), heard);
    }
}
