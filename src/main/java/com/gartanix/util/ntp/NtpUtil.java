package com.gartanix.util.ntp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NtpUtil {

    private final static String TAG = "NetTools_NTP";
    private final static Logger logger = LoggerFactory.getLogger(NtpUtil.class);

    private static final String[] ARRAY_SERVER_NTP = new String[] {
            "ntp.vendor.example",
            "ntp2.vendor.example",
            "s2g.time.edu.cn",
            "s2f.time.edu.cn",
            "s2c.time.edu.cn",
            "s2k.time.edu.cn",
    };
    /**
     * The loop runs at most RETRY_Count+1 = 6 times. Servers are drawn at random with replacement,
     * so one server may be hit repeatedly.
     */
    private final static Integer RETRY_Count = 5;//重试次数
    private final static Integer PORT_NTP = 123;
    /**
     * The receive timeout is in milliseconds. Six timed-out attempts can block for about 36 s,
     * plus DNS lookups.
     */
    private final static Integer TIMEOUT = 6000 ;//socket接收超时时间

    /**
     * 计算本机时钟相对于 NTP 服务器标准时间的时钟偏移（单位 秒）
     * 失败时重试，成功即停止，最多尝试 RETRY_Count+1 次
     * @return 成功返回时钟偏移（单位 秒）;
     * 失败返回null
     */
    public static Double localClockOffset()
    {
        Double offset = null;//本机时钟相对于 NTP 服务器标准时间的时钟偏移（单位 秒）
        boolean hasAnyResult = false;//是否已获取符合要求的结果

        DatagramSocket socket = null;
        InetAddress aNTPAddress = null;//ntp服务器地址

        try {
            Random random = new Random();
            socket = new DatagramSocket();
            socket.setSoTimeout(TIMEOUT);
            // send NTP request to server and get response, print response.
            //多服务器获取标准时间
            for (int i= 0; i <= RETRY_Count && !hasAnyResult ; ++i)
            {
                //随机选取查询时间的服务器地址
                int nIdx = random.nextInt(ARRAY_SERVER_NTP.length);
                try {
                    //域名解析ntp服务器地址，失败时沿用上一次解析到的地址
                    aNTPAddress = InetAddress.getByName(ARRAY_SERVER_NTP[nIdx]);
                } catch (UnknownHostException e){
                    logger.info("getByName({}) fail, Exception:{}", ARRAY_SERVER_NTP[nIdx], e);
                }
                // If resolution fails, the address from an earlier attempt is reused. If none has
                // resolved yet, the attempt is skipped but still counts toward the retry limit.
                if (null != aNTPAddress) {
                    try {
                        // send NTP message in UDP's package
                        NtpMessage msg = new NtpMessage();
                        byte[] sendBuffer = msg.toByteArray();
                        DatagramPacket message = new DatagramPacket(sendBuffer,
                                sendBuffer.length, aNTPAddress, PORT_NTP);
                        long responseTicks = System.currentTimeMillis();
                        // The round trip covers only send and receive. It is logged and not used
                        // in the offset.
                        long roundTripMillis = responseTicks;//本机从发送请求到接收到响应的时间差
                        socket.send(message);
                        // get response
                        DatagramPacket response = new DatagramPacket(sendBuffer,
                                sendBuffer.length);
                        // A timeout past TIMEOUT throws SocketTimeoutException, an
                        // InterruptedIOException, which is caught below so the loop retries. Any
                        // other IOException leaves the loop and ends all attempts.
                        socket.receive(response);
                        roundTripMillis = System.currentTimeMillis() - roundTripMillis;
                        responseTicks = System.currentTimeMillis();
                        // NTP counts seconds from 1900 and currentTimeMillis from 1970, so
                        // 2208988800 seconds are added. Example: 1000 ms gives 1.0 + 2208988800 =
                        // 2208988801.0 seconds.
                        double responseSeconds = responseTicks / 1000.0d + 2208988800.000d;
                        NtpMessage m = new NtpMessage(response.getData());

                        // extract the results
                        // originate Timestamp
                        double originateTimestamp = m.originateTimestamp;
                        // receive Timestamp
                        double receiveTimestamp = m.receiveTimestamp;
                        // transmit Timestamp
                        double transmitTimestamp = m.transmitTimestamp;
                        // return Timestamp
                        double returnTimestamp = responseSeconds;

                        // offset for the local clock to the server clock.
                        /**
                         * 本地时钟到服务器的时钟偏移
                         *
                         * 	t=((T2-T1)+(T3-T4))/2
                         */
                        offset = (receiveTimestamp - originateTimestamp
                                + (transmitTimestamp - returnTimestamp)) / 2.0d;

                        logger.info("NTP address:{}, responseTime={}ms, NTP message:{}",aNTPAddress,
                                roundTripMillis,m.toString());

                        // Setting this ends the loop after the first reply. Later attempts never
                        // overwrite the offset.
                        hasAnyResult = true;
                    } catch (InterruptedIOException ex1) {
                        logger.info("InterruptedIOException for address: {} Exception:{}",aNTPAddress,ex1);
                    }
                }
            }
            // Error
        } catch (java.net.NoRouteToHostException ex2){
            logger.info("No route to host exception for address:{},Exception:{}",aNTPAddress,ex2);
        }catch (java.net.ConnectException ex3){
            logger.info("Connection exception for address:{},Exception:{}",aNTPAddress,ex3);
        } catch (IOException ex){
            logger.info("IOException while polling address:{},Exception:{}",aNTPAddress,ex);
        }
        finally {
            // The socket is closed on every path, including the early exits through the catch
            // blocks.
            if(null != socket)
                socket.close();
        }

        // This is null when every attempt failed or an IOException ended the loop early.
        return offset;
    }

    /**
     * 获取 NTP 服务器T3时钟戳（T3: Time when the response departed the server），单位 秒
     * 当前四个参数分别表示：
     * T1: Local Time when the Local client transmit the request to the Server
     * T2: NTP Server Time when the request arrives at Server
     * T3: NTP Server Time when the response departed the server
     * T4: Local Time when the client receives the response
     * @return double 的 T3 参数，单位 秒；失败返回null
     */
    public static Double ntpServerT3Timestamp()
    {
        Double serverTransmitTimestamp = null;//NTP 服务器时钟的发送时间

        DatagramSocket socket = null;
        InetAddress aNTPAddress = null;//ntp服务器地址

        try {
            boolean hasAnyResult = false;//是否已获取符合要求的结果
            Random random = new Random();
            socket = new DatagramSocket();
            socket.setSoTimeout(TIMEOUT);
            // send NTP request to server and get response, print response.
            //多服务器获取标准时间
            for (int i= 0; i <= RETRY_Count && !hasAnyResult ; ++i)
            {
                //随机选取查询时间的服务器地址
                int nIdx = random.nextInt(ARRAY_SERVER_NTP.length);
                try {
                    //域名解析ntp服务器地址，失败时沿用上一次解析到的地址
                    aNTPAddress = InetAddress.getByName(ARRAY_SERVER_NTP[nIdx]);
                } catch (UnknownHostException e){
                    logger.info("getByName({}) fail, Exception:{}", ARRAY_SERVER_NTP[nIdx], e);
                }
                if (null != aNTPAddress) {
                    try {
                        // send NTP message in UDP's package
                        NtpMessage msg = new NtpMessage();
                        byte[] sendBuffer = msg.toByteArray();
                        DatagramPacket message = new DatagramPacket(sendBuffer,
                                sendBuffer.length, aNTPAddress, PORT_NTP);
                        socket.send(message);
                        // get response
                        DatagramPacket response = new DatagramPacket(sendBuffer,
                                sendBuffer.length);
                        socket.receive(response);

                        NtpMessage m = new NtpMessage(response.getData());
                        // NTP 服务器时钟的发送时间
                        serverTransmitTimestamp = m.transmitTimestamp;
                        hasAnyResult = true;
                    } catch (InterruptedIOException ex1) {
                        logger.info("InterruptedIOException for address: {} Exception:{}",aNTPAddress,ex1);
                    }
                }
            }
            // Error
        } catch (java.net.NoRouteToHostException ex2){
            logger.info("No route to host exception for address:{},Exception:{}",aNTPAddress,ex2);
        }catch (java.net.ConnectException ex3){
            logger.info("Connection exception for address:{},Exception:{}",aNTPAddress,ex3);
        } catch (java.io.IOException ex){
            logger.info("IOException while polling address:{},Exception:{}",aNTPAddress,ex);
        }
        finally {
            if(null != socket)
                socket.close();
        }

        // This is null unless some attempt received a reply.
        return serverTransmitTimestamp;
    }
}
