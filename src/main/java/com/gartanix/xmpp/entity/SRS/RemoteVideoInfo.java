/*
 * Describes one remote video stream: a number, a success flag, and the IP and port to pull it
 * from. Unlike the response bodies, it does not extend ResponseBody and keeps its own return_code
 * field.
 */
package com.gartanix.xmpp.entity.SRS;

import java.io.Serializable;

public class RemoteVideoInfo implements Serializable {

    private String number;
    private boolean return_code;
    private String pullStreamIp;
    /**
     * Declared as a primitive int, so an unset port reads as 0 rather than null.
     */
    private int pullStreamPort;

    public RemoteVideoInfo() {
    }

    public RemoteVideoInfo(String number, boolean return_code, String pullStreamIp, int pullStreamPort) {
        this.number = number;
        this.return_code = return_code;
        this.pullStreamIp = pullStreamIp;
        this.pullStreamPort = pullStreamPort;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * This boolean getter uses the is- prefix, whereas the response bodies use getReturn_code.
     */
    public boolean isReturn_code() {
        return return_code;
    }

    public void setReturn_code(boolean return_code) {
        this.return_code = return_code;
    }

    public String getPullStreamIp() {
        return pullStreamIp;
    }

    public void setPullStreamIp(String pullStreamIp) {
        this.pullStreamIp = pullStreamIp;
    }

    public int getPullStreamPort() {
        return pullStreamPort;
    }

    public void setPullStreamPort(int pullStreamPort) {
        this.pullStreamPort = pullStreamPort;
    }

    @Override
    public String toString() {
        // The port is printed inside quotes even though it is an int, so port 8000 appears as
        // pullStreamPort='8000'.
        return "RemoteVideoInfo{" +
                "number='" + number + '\'' +
                ", return_code=" + return_code +
                ", pullStreamIp='" + pullStreamIp + '\'' +
                ", pullStreamPort='" + pullStreamPort + '\'' +
                '}';
    }
}
