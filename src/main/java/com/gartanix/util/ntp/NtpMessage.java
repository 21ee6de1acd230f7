package com.gartanix.util.ntp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An NTP packet header (RFC 2030 / RFC 5905), the 48 bytes sent over UDP port 123:
 * <pre>
 *  0: LI (2 bits) | VN (3 bits) | Mode (3 bits)
 *  1: Stratum        2: Poll        3: Precision
 *  4: Root Delay           (32 bits, 16.16 fixed point, seconds)
 *  8: Root Dispersion      (32 bits, 16.16 fixed point, seconds)
 * 12: Reference Identifier (32 bits)
 * 16: Reference Timestamp  (64 bits)
 * 24: Originate Timestamp  (64 bits)
 * 32: Receive Timestamp    (64 bits)
 * 40: Transmit Timestamp   (64 bits)
 * </pre>
 * Timestamps are kept as seconds since 1900-01-01 00:00 UTC (the NTP epoch), as doubles; a
 * double keeps them to about a microsecond. 0 means "not set", as on the wire. Local time in
 * these units is System.currentTimeMillis() / 1000.0 + 2208988800. Authentication fields after the
 * 48 bytes are not handled.
 */
public class NtpMessage {

    /**
     * Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Java epoch).
     */
    private static final double SECONDS_1900_TO_1970 = 2208988800.0d;
    /**
     * Length of the header without authentication.
     */
    private static final int LENGTH = 48;

    private static final int MODE_CLIENT = 3;
    private static final double TWO_POW_32 = 4294967296.0d;
    private static final double TWO_POW_16 = 65536.0d;

    /**
     * Leap indicator: 0 no warning, 1 last minute has 61 s, 2 last minute has 59 s, 3 clock not
     * synchronised.
     */
    public int leapIndicator = 0;
    /**
     * NTP version number.
     */
    public int version = 3;
    /**
     * Association mode: 1 symmetric active, 2 symmetric passive, 3 client, 4 server, 5 broadcast,
     * 6 control, 7 private.
     */
    public int mode = 0;
    /**
     * 0 unspecified or kiss-o'-death, 1 primary reference (e.g. GPS), 2-15 secondary reference
     * (via NTP), 16 unsynchronised.
     */
    public int stratum = 0;
    /**
     * Maximum interval between successive messages, as a power of two in seconds (6 = 64 s).
     */
    public int pollInterval = 0;
    /**
     * Precision of the sender's clock, as a power of two in seconds (-20 = about 1 microsecond).
     */
    public int precision = 0;
    /**
     * Total round trip delay to the primary reference source, in seconds.
     */
    public double rootDelay = 0;
    /**
     * Maximum error relative to the primary reference source, in seconds.
     */
    public double rootDispersion = 0;
    /**
     * 4 bytes: an ASCII code for stratum 0 (kiss code) and 1 (e.g. "GPS"), else the IPv4 address
     * of the reference source (or the first bytes of an MD5 of its IPv6 address, NTPv4).
     */
    public byte[] referenceIdentifier = {0, 0, 0, 0};
    /**
     * Time the sender's clock was last set or corrected.
     */
    public double referenceTimestamp = 0;
    /**
     * In a reply: the client's transmit timestamp copied by the server (T1).
     */
    public double originateTimestamp = 0;
    /**
     * In a reply: time the request arrived at the server (T2).
     */
    public double receiveTimestamp = 0;
    /**
     * Time the packet left its sender: the client's clock in a request, the server's (T3) in a
     * reply.
     */
    public double transmitTimestamp = 0;

    /**
     * A client request: version 3, mode 3 (client), all other fields 0, and the transmit timestamp
     * set to the local time now. The server copies it into the originate timestamp of its reply.
     */
    public NtpMessage() {
        this.mode = MODE_CLIENT;
        this.transmitTimestamp = System.currentTimeMillis() / 1000.0d + SECONDS_1900_TO_1970;
    }

    /**
     * Decodes a packet as received; bytes after the first 48 are ignored.
     *
     * @throws IllegalArgumentException when the array is null or shorter than 48 bytes
     */
    public NtpMessage(byte[] array) {
        if (array == null || array.length < LENGTH) {
            throw new IllegalArgumentException("An NTP message needs " + LENGTH + " bytes, got "
                    + (array == null ? "null" : String.valueOf(array.length)));
        }
        leapIndicator = (array[0] >> 6) & 0x3;
        version = (array[0] >> 3) & 0x7;
        mode = array[0] & 0x7;
        stratum = array[1] & 0xff;
        // Poll and precision are signed 8-bit exponents.
        pollInterval = array[2];
        precision = array[3];
        // Root delay may be negative (RFC 2030: signed); root dispersion is unsigned.
        rootDelay = readSigned32(array, 4) / TWO_POW_16;
        rootDispersion = readUnsigned32(array, 8) / TWO_POW_16;
        referenceIdentifier = new byte[]{array[12], array[13], array[14], array[15]};
        referenceTimestamp = decodeTimestamp(array, 16);
        originateTimestamp = decodeTimestamp(array, 24);
        receiveTimestamp = decodeTimestamp(array, 32);
        transmitTimestamp = decodeTimestamp(array, 40);
    }

    /**
     * Encodes the fields into the 48-byte wire form.
     */
    public byte[] toByteArray() {
        byte[] p = new byte[LENGTH];
        p[0] = (byte) (((leapIndicator & 0x3) << 6) | ((version & 0x7) << 3) | (mode & 0x7));
        p[1] = (byte) stratum;
        p[2] = (byte) pollInterval;
        p[3] = (byte) precision;
        writeInt32(p, 4, Math.round(rootDelay * TWO_POW_16));
        writeInt32(p, 8, Math.round(rootDispersion * TWO_POW_16));
        if (referenceIdentifier != null) {
            System.arraycopy(referenceIdentifier, 0, p, 12, Math.min(4, referenceIdentifier.length));
        }
        encodeTimestamp(p, 16, referenceTimestamp);
        encodeTimestamp(p, 24, originateTimestamp);
        encodeTimestamp(p, 32, receiveTimestamp);
        encodeTimestamp(p, 40, transmitTimestamp);
        return p;
    }

    @Override
    public String toString() {
        return "NtpMessage{" +
                "leapIndicator=" + leapIndicator +
                ", version=" + version +
                ", mode=" + mode +
                ", stratum=" + stratum +
                ", pollInterval=" + String.format(Locale.US, "%.0f s", Math.pow(2, pollInterval)) +
                ", precision=" + String.format(Locale.US, "%.3e s", Math.pow(2, precision)) +
                ", rootDelay=" + String.format(Locale.US, "%.2f ms", rootDelay * 1000) +
                ", rootDispersion=" + String.format(Locale.US, "%.2f ms", rootDispersion * 1000) +
                ", referenceIdentifier=" + referenceIdentifierToString() +
                ", referenceTimestamp=" + timestampToString(referenceTimestamp) +
                ", originateTimestamp=" + timestampToString(originateTimestamp) +
                ", receiveTimestamp=" + timestampToString(receiveTimestamp) +
                ", transmitTimestamp=" + timestampToString(transmitTimestamp) +
                '}';
    }

    /**
     * Stratum 0 and 1 carry four ASCII characters (trailing NULs dropped), higher strata an
     * address, shown dotted.
     */
    private String referenceIdentifierToString() {
        if (referenceIdentifier == null || referenceIdentifier.length < 4) {
            return "";
        }
        if (stratum == 0 || stratum == 1) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4 && referenceIdentifier[i] != 0; i++) {
                code.append((char) (referenceIdentifier[i] & 0xff));
            }
            return code.toString();
        }
        return (referenceIdentifier[0] & 0xff) + "." + (referenceIdentifier[1] & 0xff) + "."
                + (referenceIdentifier[2] & 0xff) + "." + (referenceIdentifier[3] & 0xff);
    }

    /**
     * Seconds since 1900 with six decimals, followed by the UTC date, e.g.
     * "3913056000.250000 (2024-01-01 00:00:00.250 UTC)". 0 is shown as "0".
     */
    private static String timestampToString(double timestamp) {
        if (timestamp == 0) {
            return "0";
        }
        long javaMillis = Math.round((timestamp - SECONDS_1900_TO_1970) * 1000.0d);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return String.format(Locale.US, "%.6f", timestamp) + " (" + format.format(new Date(javaMillis)) + " UTC)";
    }

    /**
     * Reads a 64-bit timestamp: 32 bits of seconds and 32 bits of fraction.
     */
    private static double decodeTimestamp(byte[] array, int offset) {
        long seconds = readUnsigned32(array, offset);
        long fraction = readUnsigned32(array, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return seconds + fraction / TWO_POW_32;
    }

    /**
     * Writes a timestamp in seconds since 1900; the seconds are taken modulo 2^32 (the era is not
     * sent). 0 is written as all zero bits.
     */
    private static void encodeTimestamp(byte[] array, int offset, double timestamp) {
        if (timestamp == 0) {
            writeInt32(array, offset, 0);
            writeInt32(array, offset + 4, 0);
            return;
        }
        long seconds = (long) Math.floor(timestamp);
        long fraction = Math.round((timestamp - seconds) * TWO_POW_32);
        if (fraction >= 0x100000000L) {
            // Rounding up reached the next whole second.
            seconds++;
            fraction = 0;
        }
        writeInt32(array, offset, seconds);
        writeInt32(array, offset + 4, fraction);
    }

    private static long readUnsigned32(byte[] array, int offset) {
        return ((long) (array[offset] & 0xff) << 24)
                | ((array[offset + 1] & 0xff) << 16)
                | ((array[offset + 2] & 0xff) << 8)
                | (array[offset + 3] & 0xff);
    }

    private static int readSigned32(byte[] array, int offset) {
        return (int) readUnsigned32(array, offset);
    }

    /**
     * Writes the low 32 bits of the value, big-endian.
     */
    private static void writeInt32(byte[] array, int offset, long value) {
        array[offset] = (byte) (value >> 24);
        array[offset + 1] = (byte) (value >> 16);
        array[offset + 2] = (byte) (value >> 8);
        array[offset + 3] = (byte) value;
    }
}
