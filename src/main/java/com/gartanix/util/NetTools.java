/*
 * Checks whether a TCP connection to a host and port can be opened within six seconds. It returns
 * true on success and leaves the failure reason in a caller-supplied StringBuilder. Nothing is
 * sent or read: the streams are fetched and closed right after connecting.
 */
package com.gartanix.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public class NetTools {

    /***
     * 尝试同服务器建立连接
     * @param serverIp 服务器 IP 地址
     * @param serverPort 服务器端口
     * @param connResult 用于尝试连接的结果信息
     * @return 返回是否能连接上服务器
     */
    public static boolean tryConnectHostPort(String serverIp, int serverPort, StringBuilder connResult){
        boolean connectSuccess = false;
        // Clearing first means the builder holds only this attempt's message and stays empty on
        // success.
        connResult.setLength(0);
        try {
            final SocketAddress remoteAddr = new InetSocketAddress(serverIp, serverPort );
            final Socket socket = new Socket();
            int timeoutMs = 6000;   // 6秒钟
            socket.setSoTimeout(timeoutMs);
            // The 6000 ms passed here bounds the connect itself, while setSoTimeout only limits
            // later reads. A host name that could not be resolved fails here with
            // UnknownHostException.
            socket.connect(remoteAddr, timeoutMs);

            OutputStream outputStream = socket.getOutputStream();
            InputStream inputStream =  socket.getInputStream();
            connectSuccess = (null != inputStream && null != outputStream);
            inputStream.close();
            outputStream.close();
            socket.close();
        }
        catch (NoRouteToHostException noRouteToHostException) {
            connResult.append(noRouteToHostException.getMessage());
        }
        catch( java.net.ConnectException connectException)
        {
            connResult.append(connectException.getMessage());
        }
        catch (UnknownHostException ex) {
            connResult.append( "DNS abnormal: ").append( ex.getMessage());
        }
        catch (IOException ex) {
            // This catch must stay last, because the three catches above are IOException
            // subclasses. A connect timeout lands here as SocketTimeoutException text.
            connResult.append( ex.toString() );
        }
        return connectSuccess;
    }

}
