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
     * @param hostAndPort "host:port", e.g. "203.0.113.4:3478". Without a port (or with one that is
     *                    not a number from 0 to 65535), or for an IPv6 address, the port is 80.
     */
    public HostDelay(String hostAndPort) {
        int colon = hostAndPort.indexOf(':');
        // More than one colon is an IPv6 address with no port.
        boolean hasPort = colon >= 0 && colon == hostAndPort.lastIndexOf(':');
        this.host = hasPort ? hostAndPort.substring(0, colon) : hostAndPort;
        this.port = parsePort(hasPort ? hostAndPort.substring(colon + 1) : null);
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
