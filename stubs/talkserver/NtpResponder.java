/*
 * Stand-in for the NTP servers that com.gartanix.util.ntp.NtpUtil names, part of the backend
 * stand-in "talkserver": answers NTP (RFC 5905 / SNTP, RFC 4330) client requests on UDP
 * 127.0.0.1:123 from this machine's own clock, as a stratum 1 server whose reference is the
 * uncalibrated local clock ("LOCL"). The hosts file maps NtpUtil's server names to 127.0.0.1.
 */
package talkserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.time.Instant;

public final class NtpResponder {
    public static final int PORT = 123;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static final int LENGTH = 48;

    private final DatagramSocket socket;
    private final Instant started = Instant.now();

    /** Starts answering on UDP 127.0.0.1:123. */
    public static NtpResponder start() throws SocketException {
        return new NtpResponder();
    }

    private NtpResponder() throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", PORT));
        Thread thread = new Thread(this::serve, "talkserver-ntp");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                Instant received = Instant.now();
                // Only client requests (mode 3) of a full header get an answer.
                if (request.getLength() < LENGTH || (buffer[0] & 0x7) != 3) {
                    continue;
                }
                byte[] reply = new byte[LENGTH];
                int version = (buffer[0] >> 3) & 0x7;
                reply[0] = (byte) ((version << 3) | 4);         // leap 0, the client's version, mode 4 (server)
                reply[1] = 1;                                    // stratum 1
                reply[2] = buffer[2];                            // the client's poll interval
                reply[3] = (byte) -20;                           // precision about 1 microsecond
                System.arraycopy("LOCL".getBytes(), 0, reply, 12, 4);
                timestamp(reply, 16, started);                   // reference: when this clock was taken up
                System.arraycopy(buffer, 40, reply, 24, 8);      // originate: the client's transmit time
                timestamp(reply, 32, received);
                timestamp(reply, 40, Instant.now());
                socket.send(new DatagramPacket(reply, LENGTH, request.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    System.err.println("talkserver ntp: " + e);
                }
            }
        }
    }

    /** Writes the time as NTP seconds since 1900 and a 32-bit binary fraction. */
    private static void timestamp(byte[] p, int offset, Instant time) {
        long seconds = time.getEpochSecond() + SECONDS_1900_TO_1970;
        long fraction = (time.getNano() * (1L << 32)) / 1_000_000_000L;
        for (int k = 0; k < 4; k++) {
            p[offset + k] = (byte) (seconds >>> (24 - 8 * k));
            p[offset + 4 + k] = (byte) (fraction >>> (24 - 8 * k));
        }
    }
}
