package com.gartanix.delay;

/**
 * One host to measure and its measured delay. The list is sent to the delay service as JSON
 * (Gson), e.g. {"host":"203.0.113.4","port":3478,"delay":12}.
 */
public class HostDelay {
    /**
     * Port used when the text names none, the same default as Ping.Target(String).
     */
    private static final int DEFAULT_PORT = 80;

    private String host;
    private int port;
    private int delay;

    /**
     * @param hostAndPort "host:port", e.g. "203.0.113.4:3478"; "[v6 address]:port" for IPv6.
     *                    Without a port (or with one that is not a number from 0 to 65535), or
     *                    for a bare IPv6 address, the port is 80.
     */
    public HostDelay(String hostAndPort) {
        String text = hostAndPort == null ? "" : hostAndPort.trim();
        String portText = null;
        if (text.startsWith("[")) {
            int end = text.indexOf(']');
            if (end > 0) {
                String rest = text.substring(end + 1);
                if (rest.startsWith(":")) {
                    portText = rest.substring(1);
                }
                text = text.substring(1, end);
            }
        } else {
            int colon = text.indexOf(':');
            // More than one colon without brackets is an IPv6 address with no port.
            if (colon >= 0 && colon == text.lastIndexOf(':')) {
                portText = text.substring(colon + 1);
                text = text.substring(0, colon);
            }
        }
        this.host = text;
        this.port = parsePort(portText);
        // Delay starts at -3 until a measurement is set, as in IpDelay. Ping writes -1 for a
        // timeout and -2 for a failure; PingCmd leaves -3 when ping gives no result.
        this.delay = -3;
    }

    private static int parsePort(String portText) {
        if (portText == null || portText.isEmpty()) {
            return DEFAULT_PORT;
        }
        try {
            int value = Integer.parseInt(portText.trim());
            return (value >= 0 && value <= 65535) ? value : DEFAULT_PORT;
        } catch (NumberFormatException e) {
            return DEFAULT_PORT;
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
