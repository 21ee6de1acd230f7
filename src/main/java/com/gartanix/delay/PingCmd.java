/*
 * Runs the system ping for each host, keeps only the last output line and parses the average
 * round-trip time from it. A successful parse is stored as the host's delay. Linux flags are used
 * when os.name contains "linux", and Windows-style flags otherwise. Integer.MAX_VALUE means no
 * usable result, and -2 means exec returned null.
 */
package com.gartanix.delay;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PingCmd {

    /**
     * Number of echo requests per host; it is static and mutable, so a change affects every later
     * call.
     */
    public static int pingTimes = 3;
    public static final int PING_TIMEOUT = 2000;

    public static void pingServerList(List<HostDelay> hostDelayList) {
        if (hostDelayList == null || hostDelayList.isEmpty()) {
            return;
        }
        for (HostDelay hostDelay : hostDelayList) {
            int costTime = ping(hostDelay.getHost(), pingTimes,PING_TIMEOUT);
            // Only MAX_VALUE is skipped, which leaves the previous delay; any other value,
            // including -2, is stored.
            if (costTime < Integer.MAX_VALUE) {
                hostDelay.setDelay(costTime);
            }
        }
    }

    public static int ping(String host, int times, int timeout) {
        Runtime r = Runtime.getRuntime();
        String lineData = "";
        boolean linux = System.getProperty("os.name").toLowerCase().contains("linux");

        String[] shell;
        // Linux example: a timeout of 2000 gives -W 2, and 500 rounds down to 0 and is raised to
        // 1. Here "--" keeps the host from being read as an option.
        if (linux) {
            // Linux ping's -W is in seconds; timeout is in ms, as Windows' -w below takes it.
            shell = new String[]{"ping", "-c", String.valueOf(times), "-W", String.valueOf(Math.max(1, timeout / 1000)), "--", host};
        } else {
            // This command has no "--", so a host starting with - or / is refused and reported
            // like a failure; a null host passes this check.
            if (host != null && (host.startsWith("-") || host.startsWith("/"))) {
                return Integer.MAX_VALUE;
            }
            shell = new String[]{"ping", host, "-n", String.valueOf(times), "-w", String.valueOf(timeout)};
        }
        BufferedReader br = null;
        try {
            Process p1 = r.exec(shell);
            if (p1 == null) {
                return -2;
            }
            // 加了BufferedReader，这样一次就读取一行，只保留最后一行
            br = new BufferedReader(new InputStreamReader(p1.getInputStream()));
            String tempStr = "";
            while ((tempStr = br.readLine()) != null) {
                // Only the last line, the summary, is kept for parsing.
                lineData = tempStr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return Integer.MAX_VALUE;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return parseAvgDelay(lineData,linux);
    }

    private static int parseAvgDelay(String lineData, boolean linux) {
        int avg = Integer.MAX_VALUE;

        if (linux) {
            // 形如 rtt min/avg/max/mdev = a/b/c/d ms，取第二个值
            int index = lineData.indexOf('=');
            if (index > 0) {
                // Slashes are searched only after '=', for example " = 10.1/12.7/15.0/1.2 ms"
                // yields "12.7" between the first and second slash.
                index = lineData.indexOf('/', index);
                int firstSlash = index;
                index = lineData.indexOf('/', index + 1);
                // Both slashes must be found, or avg stays MAX_VALUE.
                if (index > firstSlash && firstSlash > 0) {

                    String avgStr = lineData.substring(firstSlash + 1, index);
                    try {
                        // The cast truncates, so 12.7 becomes 12; unparsable text leaves
                        // MAX_VALUE.
                        avg = (int) Double.parseDouble(avgStr);
                    } catch (NumberFormatException e) {
                    }
                }
            }

        } else {
            // 取最后一个 = 与 ms 之间的数值
            int equalsIndex = lineData.lastIndexOf('=');
            if (equalsIndex > 0) {
                int msIndex = lineData.indexOf("ms", equalsIndex);
                if (msIndex > equalsIndex) {
                    String avgStr = lineData.substring(equalsIndex + 1, msIndex).trim();
                    try {
                        avg = Integer.parseInt(avgStr);
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        return avg;
    }

    /**
     * Pings four entries and prints the list as JSON, with the delay set wherever a parse
     * succeeded.
     */
    public static void main(String[] args) throws Exception {
        List<HostDelay> hostDelayList = new ArrayList<>();
        hostDelayList.add(new HostDelay("203.0.113.4:3478"));
        hostDelayList.add(new HostDelay("203.0.113.5:3478"));
        hostDelayList.add(new HostDelay("203.0.113.3:3478"));
        hostDelayList.add(new HostDelay("203.0.113.1:3478"));
        pingServerList(hostDelayList);
        String hostDelayJsonList = new Gson().toJson(hostDelayList);
        System.out.println(hostDelayJsonList);
    }
}
