package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;
import java.util.List;

/**
 * 本地采集设备信息内容
 */
public class RequestCliInfs implements Serializable {
    //原始数据
    private String source;
    //cpu型号
    private String cpu_model;
    //cpu核心数
    private int cpu_num;
    //CPU频率
    private String cpu_freq;
    //每核cpu使用率
    private List<RequestCpuDetail> cpu_detail;
    //内存大小
    private String mem;

    /**
     * Leaves every string and the list null, and cpu_num 0.
     */
    public RequestCliInfs() {
    }

    /**
     * Values are stored as given. cpu_num is not checked against the number of entries in
     * cpu_detail.
     */
    public RequestCliInfs(String source, String cpu_model, int cpu_num, String cpu_freq, List<RequestCpuDetail> cpu_detail, String mem) {
        this.source = source;
        this.cpu_model = cpu_model;
        this.cpu_num = cpu_num;
        this.cpu_freq = cpu_freq;
        this.cpu_detail = cpu_detail;
        this.mem = mem;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCpu_model() {
        return cpu_model;
    }

    public void setCpu_model(String cpu_model) {
        this.cpu_model = cpu_model;
    }

    public int getCpu_num() {
        return cpu_num;
    }

    public void setCpu_num(int cpu_num) {
        this.cpu_num = cpu_num;
    }

    public String getCpu_freq() {
        return cpu_freq;
    }

    public void setCpu_freq(String cpu_freq) {
        this.cpu_freq = cpu_freq;
    }

    public List<RequestCpuDetail> getCpu_detail() {
        return cpu_detail;
    }

    public void setCpu_detail(List<RequestCpuDetail> cpu_detail) {
        this.cpu_detail = cpu_detail;
    }

    public String getMem() {
        return mem;
    }

    public void setMem(String mem) {
        this.mem = mem;
    }

    @Override
    public String toString() {
        // Every cpu_detail entry is printed through its own toString, along with the full source
        // text.
        return "RequestCliInfs{" +
                "source='" + source + '\'' +
                ", cpu_model='" + cpu_model + '\'' +
                ", cpu_num=" + cpu_num +
                ", cpu_freq='" + cpu_freq + '\'' +
                ", cpu_detail=" + cpu_detail +
                ", mem='" + mem + '\'' +
                '}';
    }
}
