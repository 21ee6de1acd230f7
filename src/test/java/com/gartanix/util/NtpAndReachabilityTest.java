package com.gartanix.util;

import com.gartanix.viidoorplate.TalkServerProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartanix.util.ntp.NtpUtil;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;


/** J17: NTP clock offset against the backend stand-in's NTP answers on this machine; reachability of a port. */
public class NtpAndReachabilityTest {

    /** NtpUtil's server names, as the hosts file maps them. */
    static final String NTP_NAMES = "ntp.vendor.example ntp2.vendor.example s2g.time.edu.cn s2f.time.edu.cn s2c.time.edu.cn s2k.time.edu.cn";

    /** Prints NtpUtil.localClockOffset() (run in a JVM of its own, with its own hosts file). */
    public static final class Offset {
        public static void main(String[] args) {
            System.out.println(NtpUtil.localClockOffset());
        }
    }

    /** A JVM whose hosts file maps NtpUtil's server names to the address, asking for the clock offset. */
    static Process offsetWithServersAt(String address) throws IOException {
        Path hosts = Files.createTempFile("ntp-hosts", "");
        hosts.toFile().deleteOnExit();
        Files.writeString(hosts, address + " " + NTP_NAMES + "\n");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return new ProcessBuilder(java, "-Djdk.net.hosts.file=" + hosts, "-cp", System.getProperty("java.class.path"),
                Offset.class.getName()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    }

    static String output(Process p) throws Exception {
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    @Test
    public void clockOffsetIsNearZeroAndNullWhenNoServerAnswers() throws Exception {
        TalkServerProcess.ensureRunning();
        // Nothing answers NTP on 127.0.0.2: each of the code's 6 tries waits its 6 s.
        Process silent = offsetWithServersAt("127.0.0.2");
        Process answered = offsetWithServersAt("127.0.0.1");
        assertEquals(0.0, Double.parseDouble(output(answered)), 0.05);
        assertEquals("null", output(silent));
    }

    @Test
    public void tryConnectHostPortTellsAnOpenFromAClosedPort() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int closed;
        try (ServerSocket s = new ServerSocket(0, 1, loopback)) {
            closed = s.getLocalPort();
        }
        StringBuilder result = new StringBuilder();
        try (ServerSocket open = new ServerSocket(0, 1, loopback)) {
            assertTrue(NetTools.tryConnectHostPort("127.0.0.1", open.getLocalPort(), result));
            assertEquals("", result.toString());
        }
        assertFalse(NetTools.tryConnectHostPort("127.0.0.1", closed, result));
        assertTrue(result.toString(), result.toString().contains("refused"));
    }
}
