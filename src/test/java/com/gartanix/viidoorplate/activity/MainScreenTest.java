package com.gartanix.viidoorplate.activity;

import static com.gartanix.viidoorplate.TalkServerProcess.admin;
import static com.gartanix.viidoorplate.TalkServerProcess.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanix.viidoorplate.DeviceHost;
import com.gartanix.viidoorplate.R;
import com.gartanix.viidoorplate.adapter.RoomAdapter;
import com.gartanix.viidoorplate.data.RoomBookInfo;
import com.gartanix.viidoorplate.database.MMKVManager;
import com.gartanix.viidoorplate.utils.AppUtils;
import com.gartanix.viidoorplate.viewmode.MainViewMode2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.AbstractTimeSource;
import kotlinx.coroutines.AbstractTimeSourceKt;

/** J5 the door plate's main screen (MainActivity2) with the XMPP client stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final long MIN = 60_000;
    private final String id = Devices.newId();

    /** The test's device in the stand-in, with the admin entry's parameters (orgCode, homeNumber, nickName). */
    private JsonObject device(String... pairs) {
        JsonObject d = json(pairs);
        Devices.identity(id).entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        return admin("device", d).getAsJsonObject();
    }

    private static String company() {
        return admin("company", json("name", "Acme", "abbreviation", "艾克", "abbreviationEn", "ACME"))
                .getAsJsonObject().get("orgCode").getAsString();
    }

    private static void book(String number, String subject, long start, long end) {
        admin("booking", json("numbers", number, "roomSubject", subject, "startT", "" + start, "endT", "" + end));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> meetings(Activity a) {
        List<String> out = new ArrayList<>();
        for (RoomBookInfo r : ((RoomAdapter) ((RecyclerView) a.findViewById(R.id.rl_meeting)).getAdapter()).getList()) {
            out.add(r.getRoomSubject());
        }
        return out;
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void showsTodaysMeetingsAndTheCurrentOneAndFollowsBookings() throws Exception {
        JsonObject account = device("orgCode", company(), "nickName", "Lobby");
        String n = account.get("number").getAsString();
        long now = System.currentTimeMillis();
        long end = now + 20_000;
        book(n, "Review", now + 10 * MIN, now + 40 * MIN);
        book(n, "Standup", now - 10 * MIN, end);

        DeviceHost host = Devices.cached(account, 7, null);
        Activity a = host.activity();
        RecyclerView list = a.findViewById(R.id.rl_meeting);
        Devices.waitFor(host, () -> meetings(a).equals(List.of("Standup", "Review")) && text(a, R.id.tv_nick_name).equals("Lobby")
                && text(a, R.id.tv_company_name).equals("艾克"));
        assertEquals("TalvoTo:  " + n.substring(0, 3) + " " + n.substring(3, 6) + " " + n.substring(6), text(a, R.id.tv_room_number));
        assertEquals("Standup(" + a.getString(R.string.starting) + ")", row(list, 0));
        assertEquals("Review(" + a.getString(R.string.imminently_starting) + ")", row(list, 1));
        assertEquals("Standup", text(a, R.id.tv_meeting_name));

        book(n, "Retro", now + 60 * MIN, now + 80 * MIN); // pushed as notice_roombook_chg
        Devices.waitFor(host, () -> meetings(a).equals(List.of("Standup", "Review", "Retro")));

        host.settle(Duration.ofSeconds(2));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        list.scrollToPosition(2);
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.settle(Duration.ofSeconds(10));
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        host.settle(Duration.ofSeconds(11));
        assertEquals(0, layout.findFirstVisibleItemPosition());

        Thread.sleep(Math.max(0, end - System.currentTimeMillis() + 500)); // Standup has ended
        host.settle(Duration.ofSeconds(31));
        assertEquals("Review", text(a, R.id.tv_meeting_name));
        assertEquals(List.of("Review", "Retro"), meetings(a));
    }

    @Test
    public void followingAHomeScreenInEnglishWithNoMeetingShowsItsNickTheEnglishNameAndTheNoMeetingPanel() {
        String home = admin("home", json("nickName", "Lobby", "orgCode", company())).getAsJsonObject().get("number").getAsString();
        JsonObject account = device("homeNumber", home);
        MMKVManager.Companion.getSInstance().putLanguage("en");
        DeviceHost host = Devices.cached(account, 6, home);
        Activity a = host.activity();
        Devices.waitFor(host, () -> text(a, R.id.tv_nick_name).equals("Lobby") && text(a, R.id.tv_company_name).equals("ACME")
                && a.findViewById(R.id.ll_no_meeting).getVisibility() == View.VISIBLE);
        assertEquals("TalvoTo:  " + home.substring(0, 3) + " " + home.substring(3, 6) + " " + home.substring(6), text(a, R.id.tv_room_number));
    }

    @Test
    public void anotherDayFetchesTheMeetingsAgain() {
        DeviceHost host = Devices.cached(device("orgCode", company()), 7, null);
        MainViewMode2 vm = ((MainActivity2) host.activity()).getViewModel();
        Devices.waitFor(host, () -> vm.getModel().getLoginStateInfo() != null && vm.getModel().getLoginStateInfo().isConnetced());
        host.settle(Duration.ofSeconds(3)); // the codes of the start and the login are made
        Object qr = vm.getQrMeetingCode().getValue();
        ReflectionHelpers.setField(vm, "lastDay", LocalDate.now().minusDays(1).toString());
        fastForwardCoroutines(Duration.ofMinutes(2).plusSeconds(1)); // detectNextDay's first check
        Devices.waitFor(host, () -> AppUtils.getToday().equals(ReflectionHelpers.getField(vm, "lastDay")));
        Devices.waitFor(host, () -> vm.getQrMeetingCode().getValue() != qr); // onReLogin made a new code
    }

    @Test
    public void notExistsAddrBookKeepsTheListAndRetriesAnotherMessageClearsIt() throws Exception {
        JsonObject account = device("orgCode", company());
        String n = account.get("number").getAsString();
        book(n, "Weekly", System.currentTimeMillis() + 60 * MIN, System.currentTimeMillis() + 120 * MIN);
        DeviceHost host = Devices.cached(account, 7, null);
        Activity a = host.activity();
        Devices.waitFor(host, () -> meetings(a).equals(List.of("Weekly")));

        HttpURLConnection quit = (HttpURLConnection) new URL("https://cloud.talkserver.example/api/restapi/book/quit/" + n).openConnection();
        assertEquals(200, quit.getResponseCode()); // the device leaves its company: notice_addrbook_chg
        Devices.waitFor(host, () -> "notExistsAddrBook".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(6000); // the notice's fetches (now and in 5 s) are done
        host.settle(Duration.ofSeconds(6));
        assertEquals(List.of("Weekly"), meetings(a));

        // no notice now: only the fetch tried again every 5 s hears of it, and clears the list
        admin("account/delete", json("number", n));
        Devices.waitFor(host, () -> meetings(a).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_meeting).getVisibility());
    }

    @Test
    public void meetingStatesAroundStartAndEnd() {
        long now = System.currentTimeMillis();
        assertEquals(0, state(now + 16 * MIN, now + 60 * MIN)); // later
        assertEquals(1, state(now + 14 * MIN, now + 60 * MIN)); // starts within 15 minutes
        assertEquals(2, state(now - MIN, now + MIN)); // running
        assertEquals(-1, state(now - 2 * MIN, now - MIN)); // ended
        assertEquals(-1, state(now - 2 * MIN, now)); // ends now
    }

    private static int state(long start, long end) {
        return AppUtils.meetingTimeDetection("" + start, "" + end);
    }

    /**
     * Moves kotlinx.coroutines' clock on by d: the delays of the app's coroutines on the IO
     * dispatcher (kept by its DefaultExecutor) then come due at once. The clock stays moved for
     * the rest of the run.
     */
    private static void fastForwardCoroutines(Duration d) {
        long offset = d.toNanos();
        AbstractTimeSourceKt.setTimeSource(new AbstractTimeSource() {
            public long currentTimeMillis() {
                return System.currentTimeMillis() + offset / 1_000_000;
            }

            public long nanoTime() {
                return System.nanoTime() + offset;
            }

            public Runnable wrapTask(Runnable r) {
                return r;
            }

            public void trackTask() { }

            public void unTrackTask() { }

            public void registerTimeLoopThread() { }

            public void unregisterTimeLoopThread() { }

            public void parkNanos(Object blocker, long nanos) {
                LockSupport.parkNanos(blocker, nanos);
            }

            public void unpark(Thread t) {
                LockSupport.unpark(t);
            }
        });
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("kotlinx.coroutines.DefaultExecutor")) {
                LockSupport.unpark(t);
            }
        }
    }
}
