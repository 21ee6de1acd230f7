/*
 * Runs the mtr program as a child process and either passes each output line to a callback or
 * joins all lines into the returned string. Packet size and interval are raised to floors before
 * the argument list is built, and the hosts come after "--" so none is read as an option. When a
 * callback is given, the returned string holds only the line count, after any exception message.
 * Failures are caught and their message is appended rather than thrown.
 */
package com.gartanix.delay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用mtr命令测试网络延迟
 *
 * 需要系统上安装mtr软件
 * linux 用命令 which mtr 查看是否已经安装，如果安装了，显示安装位置
 * centos  yum -y install mtr
 * ubuntu  sudo apt-get install mtr
 *
 */
public class MtrCmd {
    private static final Logger LOGGER = LoggerFactory.getLogger(MtrCmd.class);

    /** icmp探测用的协议*/
    public static final int PROTOCOL_ICMP = 0;
    /** udp探测用的协议*/
    public static final int PROTOCOL_UDP = 1;
    /** tcp探测用的协议*/
    public static final int PROTOCOL_TCP = 2;

    /**
     * 执行命令，获得数据，需要稍微加工下
     * @param host ip地址或者域名，多网卡可以多个ip，空格分割
     * @param count 包个数
     * @param packetSize 报文大小，byte，最小64
     * @param timeInterval 间隔发送包时间，ms单位，最小200
     * @param protocolInt 探测用的协议
     * @param delayDataHandle 数据回调
     * @return 结果数据
     */
    public static String ping(String host, int count, int packetSize, int timeInterval, int protocolInt, DelayDataHandle delayDataHandle) {
        // Floors are applied before formatting, so for example a packetSize of 20 is sent as -s64.
        if (packetSize < 64) {
            packetSize = 64;
        }
        if (timeInterval < 200) {
            timeInterval = 200;
        }
        List<String> command = new ArrayList<>();
        command.add("mtr");
        command.add("-n");
        // -n and -j ask mtr for numeric addresses and JSON output.
        command.add("-j");
        command.add("-f0");
        command.add(String.format("-c%d", count));
        command.add(String.format("-s%d", packetSize));
        // Milliseconds become seconds with two decimals, for example 600 gives -i0.60.
        command.add(String.format("-i%.2f", ((double) timeInterval) / 1000.0));
        // ICMP and any unknown value add no flag, leaving mtr's default probe.
        if (protocolInt == PROTOCOL_UDP) {
            command.add("-u");
        } else if (protocolInt == PROTOCOL_TCP) {
            command.add("-T");
        }
        // 选项结束，后面的都作为主机处理
        command.add("--");
        if (host != null) {
            // Trimming first keeps the split from yielding a leading empty token, for example " a
            // b " gives a and b. A blank host still yields one empty string, which the isEmpty
            // check drops.
            for (String oneHost : host.trim().split("\\s+")) {
                if (!oneHost.isEmpty()) {
                    command.add(oneHost);
                }
            }
        }
        // The joined string is only logged; exec receives the list, so no shell parses the hosts.
        String shell = String.join(" ", command);
        LOGGER.info(shell);
        StringBuilder stringBuilder = new StringBuilder(200);
        Runtime r = Runtime.getRuntime();
        BufferedReader br = null;
        int countData = 0;
        try {
            Process p1 = r.exec(command.toArray(new String[0]));
            if (p1 == null) {
                stringBuilder.append("Process exec null");
                return stringBuilder.toString();
            }
            // 加了BufferedReader，这样一次就读取一行
            br = new BufferedReader(new InputStreamReader(p1.getInputStream()));
            String oneLine = "";
            // Lines are appended with no separator between them.
            while ((oneLine = br.readLine()) != null) {
                countData++;
                if (delayDataHandle != null) {
                    LOGGER.info(oneLine);
                    delayDataHandle.handleDelayData(oneLine);
                }else {
                    stringBuilder.append(oneLine);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            stringBuilder.append(ex.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // In callback mode the result ends with the line count, for example "5" for five lines.
        if (delayDataHandle != null) {
            stringBuilder.append(countData);
        }
        return stringBuilder.toString();
    }


    /**
     * Runs two probes at packet size 120 and interval 600 ms, which becomes -i0.60, and prints the
     * joined output.
     */
    public static void main(String[] args) throws Exception {
        String pingResult = "";

        pingResult = ping("203.0.113.1 203.0.113.2", 20, 120, 600, PROTOCOL_ICMP,null);
        System.out.println(pingResult);

        pingResult = ping("203.0.113.3", 20,120,600,PROTOCOL_ICMP,null);
        System.out.println(pingResult);
    }
}
