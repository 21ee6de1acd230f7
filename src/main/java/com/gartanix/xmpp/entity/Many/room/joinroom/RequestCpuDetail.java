package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

/**
 * 每核使用率内容
 */
public class RequestCpuDetail implements Serializable {
    /**
     * There is only the one field, cpu0, so each cpu_detail entry carries a single value.
     */
    private String cpu0;

    public RequestCpuDetail() {
    }

    public RequestCpuDetail(String cpu0) {
        this.cpu0 = cpu0;
    }

    public String getCpu0() {
        return cpu0;
    }

    public void setCpu0(String cpu0) {
        this.cpu0 = cpu0;
    }

    @Override
    public String toString() {
        return "RequestCpuDetail{" +
                "cpu0='" + cpu0 + '\'' +
                '}';
    }
}
