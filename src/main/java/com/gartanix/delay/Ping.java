/*
 * Measures TCP connect time to each host and port in a list by opening non-blocking SocketChannels
 * and timing how long each connection takes to complete. pingServerList builds a Connector thread
 * that counts down from the list size, starts it, passes each Target to Connector.add, and then
 * joins the thread. The Connector loop registers pending channels with a Selector and finishes
 * connections as their keys become ready. Every outcome goes through printResult, which writes the
 * delay into the HostDelay and stops the loop when the count reaches zero. Printer is an optional
 * daemon that prints results; pingServerList passes none.
 */
package com.gartanix.delay;

import com.google.gson.Gson;
import com.gartanix.mtalk.entity.BackMsg;
import com.gartanix.util.GsonTools;
import com.gartanix.util.MyHttpUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Ping {
    /**
     * Returns only after the Connector thread ends, with each HostDelay's delay set through
     * setDelay. Targets that connect at once, or fail in add, are reported on the calling thread.
     */
    public static void pingServerList(List<HostDelay> hostDelayList) {
        if (hostDelayList == null || hostDelayList.isEmpty()) {
            return;
        }
        try {
            // The count must equal the number of targets added; the Connector shuts down only
            // after that many printResult calls.
            Connector connector = new Connector(hostDelayList.size(), null);
            connector.start();
            LinkedList pending = new LinkedList();
            for (HostDelay hostDelay : hostDelayList) {
                Target target = new Target(hostDelay);
                pending.add(target);
                connector.add(target);
            }
            // Waits until run returns after shutdown has set the flag and woken the selector.
            connector.join();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return;
    }

    public static void main(String[] args) throws InterruptedException, IOException {
        List<HostDelay> hostDelayList = new ArrayList<>();
        hostDelayList.add(new HostDelay("203.0.113.4:3478"));
        hostDelayList.add(new HostDelay("203.0.113.5:3478"));
        pingServerList(hostDelayList);
        // Serialised only after pingServerList has written the delays.
        String hostDelayJsonList = new Gson().toJson(hostDelayList);
        System.out.println(hostDelayJsonList);
        // Posts the results to a local service, then makes two GET calls, parsing each reply as
        // BackMsg and printing its status.
        String postUrl = "http://localhost:8086/ipPing/save";
        String result = MyHttpUtils.postJsonContent(postUrl, hostDelayJsonList);
        System.out.println(result);
        BackMsg backMsg = GsonTools.getEntity(result, BackMsg.class);
        System.out.println(backMsg.isStatus());

        String getUrl = "http://localhost:8086/ipPing/turns";
        result = MyHttpUtils.getJsonContent(getUrl);
        backMsg = GsonTools.getEntity(result, BackMsg.class);
        System.out.println(backMsg.isStatus());


        getUrl = "http://localhost:8086/ipPing/needPing?server=1";
        result = MyHttpUtils.getJsonContent(getUrl);
        backMsg = GsonTools.getEntity(result, BackMsg.class);
        System.out.println(backMsg.isStatus());
    }

    /**
     * 守护线程，依次取出结果并显示
     */
    static class Printer extends Thread {

        /**
         * The list is both the lock and the wait/notify monitor shared by add and run.
         */
        LinkedList pending;

        Printer() {
            pending = new LinkedList();
            setName("Printer");
            // 注意，这是个守护进程
            setDaemon(true);
        }

        /**
         * notify wakes run when it is waiting on an empty queue.
         */
        void add(Target target) {
            synchronized (pending) {
                pending.add(target);
                pending.notify();
            }
        }

        @Override
        public void run() {
            Target target = null;
            try {
                for (; ; ) {
                    synchronized (pending) {
                        // The wait is re-checked in a loop, so a wakeup with nothing queued waits
                        // again.
                        while (pending.size() == 0)
                            pending.wait();
                        target = (Target) pending.removeFirst();
                    }
                    // 有数据，取出数据，显示出来
                    target.show();
                }
            } catch (InterruptedException x) {
            }
        }

    }

    /**
     * 非阻塞连接各主机，记录连接耗时
     */
    static class Connector extends Thread {

        /**
         * Holds targets whose connect is in progress but not yet registered. add queues them and
         * wakes the selector so that registration happens on this thread, since register can block
         * while another thread is inside select.
         */
        LinkedList pending;
        Selector sel;
        Printer printer;
        /**
         * volatile because shutdown may be called from the caller's thread while run reads the
         * flag.
         */
        volatile boolean shutdown = false;
        /**
         * Counts down once per reported target.
         */
        int countTarget;

        Connector(int countTarget, Printer printer) throws IOException {
            pending = new LinkedList();
            this.printer = printer;
            this.countTarget = countTarget;
            sel = Selector.open();
            setName("Connector");
        }

        /**
         * Runs in the caller's thread (add) and in this one, so the count is kept under a lock.
         */
        synchronized void printResult(Target target){
            target.calculateDelay();
            if (printer != null) {
                printer.add(target);
            }
            // For example, with two targets the second report brings the count to 0 and stops the
            // loop.
            countTarget--;
            if (countTarget == 0) {
                shutdown();
            }
        }

        void add(Target target) {
            SocketChannel sc = null;
            try {
                sc = SocketChannel.open();
                sc.configureBlocking(false);
                // In non-blocking mode connect returns true only if the connection is made at
                // once. Otherwise completion is signalled later through OP_CONNECT.
                boolean connected = sc.connect(target.address);
                // Timing starts after connect returns, so the time spent in the call itself is not
                // counted.
                target.connectStart = System.currentTimeMillis();
                target.channel = sc;
                if (connected) {
                    // An immediate connection records 0 ms; getDelayMs still reports 0, because
                    // its branch tests connectFinish.
                    target.connectFinish = target.connectStart;
                    sc.close();
                    printResult(target);
                } else {
                    synchronized (pending) {
                        pending.add(target);
                    }
                    // Wakes a select that is blocked, so run reaches processPendingTargets and
                    // registers this channel.
                    sel.wakeup();
                }
            } catch (IOException | RuntimeException x) {
                // A RuntimeException: a host whose name did not resolve, with no address to connect.
                if (sc != null) {
                    try {
                        sc.close();
                    } catch (IOException xx) {
                    }
                }
                // Recording the failure makes getDelayMs return -2 for this host.
                target.failure = x;
                printResult(target);
            }
        }

        void processPendingTargets() throws IOException {
            synchronized (pending) {
                while (pending.size() > 0) {
                    Target target = (Target) pending.removeFirst();
                    try {
                        // The Target is attached to the key so processSelectedKeys can recover it.
                        target.channel.register(sel,
                                SelectionKey.OP_CONNECT,
                                target);
                    } catch (IOException x) {
                        target.channel.close();
                        target.failure = x;
                        printResult(target);
                    }
                }
            }
        }

        void processSelectedKeys() throws IOException {
            for (Iterator i = sel.selectedKeys().iterator();
                 i.hasNext(); ) {
                // 已处理的key需从selectedKeys中移除
                SelectionKey sk = (SelectionKey) i.next();
                i.remove();
                Target target = (Target) sk.attachment();
                SocketChannel sc = (SocketChannel) sk.channel();

                try {
                    // finishConnect returns false while the connect is still pending, leaving the
                    // key registered. It throws when the connection fails, for example when it is
                    // refused.
                    if (sc.finishConnect()) {
                        sk.cancel();
                        target.connectFinish = System.currentTimeMillis();
                        sc.close();
                        // For example, a start of 1000 and a finish of 1042 give a 42 ms delay.
                        printResult(target);
                    }
                } catch (IOException x) {
                    sc.close();
                    target.failure = x;
                    printResult(target);
                }
            }
        }

        void shutdown() {
            shutdown = true;
            // Without wakeup a blocked select would not return to check the flag.
            sel.wakeup();
        }

        @Override
        public void run() {
            for (; ; ) {
                try {
                    // select returns 0 after a wakeup with no ready keys, and pending targets are
                    // still handled in that pass.
                    if (sel.select() > 0)
                        processSelectedKeys();
                    processPendingTargets();
                    // The flag is checked after processing, and closing the selector deregisters
                    // any channels still held.
                    if (shutdown) {
                        sel.close();
                        return;
                    }
                } catch (IOException x) {
                    // An IOException is only logged, and the loop keeps running.
                    x.printStackTrace();
                }
            }
        }

    }

    /**
     * Per-host state: connect start and finish times in milliseconds, where a finish of 0 means no
     * completion, plus any failure and the HostDelay to update.
     */
    static class Target {
        InetSocketAddress address;
        SocketChannel channel;
        Exception failure;
        long connectStart;
        long connectFinish = 0;
        boolean shown = false;
        HostDelay hostDelay;

        /**
         * If the name does not resolve, address stays null and failure is set, so Connector.add
         * later fails on this target.
         */
        Target(HostDelay hostDelay) {
            this.hostDelay = hostDelay;
            try {
                InetAddress addr = InetAddress.getByName(hostDelay.getHost());
                address = new InetSocketAddress(addr, hostDelay.getPort());
            } catch (IOException x) {
                this.failure = x;
            }
        }

        /**
         * Uses port 80 and has no HostDelay, so calculateDelay writes nothing for such a target.
         */
        Target(String host) {
            hostDelay = null;
            try {
                InetAddress addr = InetAddress.getByName(host);
                address = new InetSocketAddress(addr, 80);
            } catch (IOException x) {
                this.failure = x;
            }
        }

        /**
         * 把延迟写入HostDelay对象，供数据继续上报
         */
        void calculateDelay() {
            if (hostDelay != null) {
                hostDelay.setDelay(getDelayMs());
            }
        }

        /**
         * Completion takes precedence over failure. It returns elapsed ms when connectFinish is
         * set, -2 on failure, and -1 when neither is set.
         */
        int getDelayMs() {
            if (connectFinish != 0) {
                return (int) (connectFinish - connectStart);
            } else if (failure != null) {
                return -2;
            }
            return -1;
        }

        /**
         * Uses the same precedence as getDelayMs but prints text, for example "42ms".
         */
        void show() {
            String result;
            if (connectFinish != 0)
                result = Long.toString(connectFinish - connectStart)
                        + "ms";
            else if (failure != null)
                result = failure.toString();
            else
                result = "Timed out";
            System.out.println(address + " : " + result);
            shown = true;
        }

    }
}
