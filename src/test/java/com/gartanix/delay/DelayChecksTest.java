/*
 * Runs the delay checkers against a local delay service. It covers HostDelayChecker fetching its
 * check list, measuring by ping or TURN and posting reports; Ping's TCP connect times, posted and
 * read back; and the report lines from MtrCmd. StepClock stands in for the checker's scheduler, so
 * each scheduled check runs only when the test calls step, and it records the delay requested.
 * Helpers unwrap the service's BackMsg answers, asserting their status, and map the reports added
 * after a given count by host and port.
 */
package com.gartanix.delay;

import com.gartanix.viidoorplate.TalkServerProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartanix.mtalk.entity.BackMsg;
import com.gartanix.util.GsonTools;
import com.gartanix.util.MyHttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import talkserver.DelayService;

/** J16 delay checks, against the backend stand-in's delay service and TURN binding answers on this machine. */
public class DelayChecksTest {
    /**
     * Base URL of the delay service; every service request in these tests is built on it.
     */
    static final String SERVICE = "http://127.0.0.1:" + DelayService.PORT;

    /** Uses the backend stand-in (delay service and TURN binding answers) already running, else starts it. */
    @BeforeClass
    public static void backend() {
        // Runs once before the tests, since each one below makes HTTP calls to the service.
        TalkServerProcess.ensureRunning();
    }

    /** The test plays the checker's clock: each step runs at once the check the checker scheduled next. */
    public static final class StepClock extends ScheduledThreadPoolExecutor {
        /**
         * Commands passed to schedule, in arrival order; step takes them one at a time.
         */
        final BlockingQueue<Runnable> due = new LinkedBlockingQueue<>();
        /**
         * Delay of the latest schedule call, in minutes, so the test can check which interval the
         * checker asked for next.
         */
        long nextMinutes;

        public StepClock() {
            // One core thread, enough for the no-op tasks the overridden schedule hands to the
            // real executor.
            super(1);
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            // The real command is queued rather than scheduled, so it runs only on step, on the
            // test's thread.
            due.add(command);
            nextMinutes = unit.toMinutes(delay);
            // The caller still gets a genuine ScheduledFuture, for a no-op task with the same
            // delay.
            return super.schedule(() -> { }, delay, unit);
        }

        public void step() throws InterruptedException {
            // Blocks until a command has been queued, then runs it synchronously; if nothing is
            // ever scheduled, the test waits here.
            due.take().run();
        }
    }

    static Object data(String json) {
        BackMsg msg = GsonTools.getEntity(json, BackMsg.class);
        // A null message or a false status fails the test, with the raw JSON as the failure
        // message.
        assertTrue(json, msg != null && msg.isStatus());
        return msg.getData();
    }

    static void setChecks(String config) {
        // Only the answer's status is checked; the posted config is what the checker fetches on
        // its next run.
        data(MyHttpUtils.postJsonContent(SERVICE + "/delay/admin/config", config));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reports() {
        return (List<Map<String, Object>>) data(MyHttpUtils.getJsonContent(SERVICE + "/delay/admin/reports"));
    }

    /** Host "host:port" to its reported delay, from the reports after the first {@code from}. */
    static Map<String, Object> delays(int from) {
        Map<String, Object> delays = new LinkedHashMap<>();
        // from is the report count taken before a step, so the sublist holds just the reports that
        // step added.
        for (Map<String, Object> kept : reports().subList(from, reports().size())) {
            Object report = kept.get("report");
            // A report may be one host object or a list of them; a single one is wrapped so both
            // go through the same loop.
            for (Object o : report instanceof List ? (List<?>) report : List.of(report)) {
                Map<?, ?> host = (Map<?, ?>) o;
                // The port is taken from the report as an int, so a host listed without a port
                // appears with the port the checker reported, as fe80::1%lo shows up under port 80
                // below.
                delays.put(host.get("host") + ":" + ((Number) host.get("port")).intValue(), host);
            }
        }
        return delays;
    }

    static int delay(Object host) {
        return ((Number) ((Map<?, ?>) host).get("delay")).intValue();
    }

    @Test
    public void checkerFetchesItsListMeasuresEachHostAndReportsBack() throws Exception {
        StepClock clock = new StepClock();
        HostDelayChecker checker = HostDelayChecker.getInstance();
        // The URL the checker fetches its list from, the URL it posts reports to, then StepClock
        // as its scheduler.
        checker.init(SERVICE + "/delay/needCheck", SERVICE + "/delay/save", clock, "10000000001");
        checker.startCheckDelay();

        // Ping checks (system ping): one host that answers, one that does not (nothing has fe80::1 on lo).
        setChecks("{\"intervalMinute\":2,\"needCheck\":[\"127.0.0.1:3478\",\"fe80::1%lo\"],\"mode\":2,\"count\":2}");
        int before = reports().size();
        // Runs the one queued check: fetch the config set above, measure both hosts and post the
        // report.
        clock.step();
        Map<String, Object> ping = delays(before);
        assertEquals(2, ping.size());
        assertTrue(delay(ping.get("127.0.0.1:3478")) >= 0);
        assertEquals(-3, delay(ping.get("fe80::1%lo:80")));
        // After this check the checker asked for 5 minutes although the config said 2; with the
        // empty list below it asks for exactly the configured 7.
        assertEquals(5, clock.nextMinutes);

        // TURN checks (turnuclient): each host is checked and its result posted.
        setChecks("{\"intervalMinute\":30,\"needCheck\":[\"127.0.0.1:3478\",\"127.0.0.2:3478\"],\"mode\":3,\"count\":3,"
                + "\"user\":\"turn-user\",\"pwd\":\"turn-pwd\",\"packageInterval\":20,\"packageSize\":120}");
        before = reports().size();
        clock.step();
        Map<String, Object> turn = delays(before);
        assertEquals(2, turn.size());
        assertTrue(delay(turn.get("127.0.0.1:3478")) >= 0);

        // An empty check list: fetched (its interval is taken), nothing measured or reported.
        setChecks("{\"intervalMinute\":7,\"needCheck\":[],\"mode\":2}");
        before = reports().size();
        clock.step();
        assertEquals(before, reports().size());
        assertEquals(7, clock.nextMinutes);
        // Stops the executor, dropping the no-op task still scheduled for the next check.
        clock.shutdownNow();
    }

    @Test
    public void pingPostsTcpConnectTimesOfAnOpenAndAClosedPort() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int closed;
        // A port released by a just-closed socket serves as the port that refuses connections.
        try (ServerSocket s = new ServerSocket(0, 1, loopback)) {
            closed = s.getLocalPort();
        }
        try (ServerSocket open = new ServerSocket(0, 1, loopback)) {
            // HostDelay takes "host:port"; pingServerList writes each entry's delay into it, and
            // Gson sends those entries as they are.
            List<HostDelay> hosts = List.of(new HostDelay("127.0.0.1:" + open.getLocalPort()), new HostDelay("127.0.0.1:" + closed));
            Ping.pingServerList(hosts);
            data(MyHttpUtils.postJsonContent(SERVICE + "/ipPing/save", new Gson().toJson(hosts)));

            Map<String, Number> turns = new HashMap<>();
            // Reads back what the service stored, keyed by turnSite, so the asserts see the posted
            // delays after the round trip.
            for (Object site : (List<?>) data(MyHttpUtils.getJsonContent(SERVICE + "/ipPing/turns"))) {
                turns.put((String) ((Map<?, ?>) site).get("turnSite"), (Number) ((Map<?, ?>) site).get("delay"));
            }
            assertTrue(turns.get("127.0.0.1:" + open.getLocalPort()).intValue() >= 0);
            assertEquals(-2, turns.get("127.0.0.1:" + closed).intValue());
        }
        // A name that does not resolve fails like a closed port, beside a host that answers.
        try (ServerSocket open = new ServerSocket(0, 1, loopback)) {
            List<HostDelay> hosts = List.of(new HostDelay("nowhere.talkserver.invalid:3478"), new HostDelay("127.0.0.1:" + open.getLocalPort()));
            Ping.pingServerList(hosts);
            assertEquals(-2, new Gson().toJsonTree(hosts.get(0)).getAsJsonObject().get("delay").getAsInt());
            assertTrue(new Gson().toJsonTree(hosts.get(1)).getAsJsonObject().get("delay").getAsInt() >= 0);
        }
    }

    @Test
    public void mtrHandsEachLineOfItsReportToTheHandle() {
        List<String> lines = new ArrayList<>();
        // The returned string is the number of lines handed to lines::add; the asserts check that
        // count and that the lines join into one JSON object.
        String result = MtrCmd.ping("127.0.0.1", 2, 64, 200, MtrCmd.PROTOCOL_ICMP, lines::add);
        assertEquals(String.valueOf(lines.size()), result);
        assertTrue(JsonParser.parseString(String.join("\n", lines)).isJsonObject()); // the whole report (-j), line by line
    }
}
