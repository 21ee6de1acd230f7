/*
 * Notice describing a change to a meeting booking. On top of ResponseBody it adds a booking id,
 * subject, start and end times, two passwords, welcome text and picture, and the creator's number
 * and name. roomId is not declared here; it is an inherited field that the constructor, getRoomId,
 * setRoomId and toString all use. Every value, times included, is kept as a raw String with no
 * parsing or checks.
 */
package com.gartanix.xmpp.entity.ServerInfo.response;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class NoticeRoomBookChg extends ResponseBody implements Serializable {
    /**
     * Stored as given; the note beside it marks notice as the value used for booking changes, and
     * no other value is rejected.
     */
    private String act;//           notice 预约变更消息
    private String bookId;     //      预约id
    private String roomSubject;//       会议主题
    /**
     * Start and end times stay in whatever string format the sender used; nothing here compares
     * them, so an end earlier than the start passes through unchanged.
     */
    private String startT;     //      会议开始时间
    private String endT;       //      会议结束时间
    private String joinPsw;//           加入密码
    private String hostPsw;//           主持人密码
    private String welcomeText;//       欢迎词
    private String welcomeTextSub;//    欢迎词替代（所有人都看的见 会议通知
    private String welcomePic;//        欢迎图片(服务器下载
    private String scheduleNumber; //    创建者号码
    private String scheduleName;//      创建者名称

    /**
     * Leaves every field declared here at null, so the object can be filled in through the
     * setters.
     */
    public NoticeRoomBookChg(){
    }

    /**
     * Takes roomId as its fourth argument, between roomSubject and startT, although it is stored
     * in the inherited field. All thirteen parameters are Strings, so a swapped pair of arguments
     * still compiles and only shows up as wrong data.
     */
    public NoticeRoomBookChg(String act, String bookId, String roomSubject, String roomId, String startT, String endT, String joinPsw, String hostPsw, String welcomeText, String welcomeTextSub, String welcomePic, String scheduleNumber, String scheduleName) {
        this.act = act;
        this.bookId = bookId;
        this.roomSubject = roomSubject;
        // Writes the inherited field directly rather than going through setRoomId.
        this.roomId = roomId;
        this.startT = startT;
        this.endT = endT;
        this.joinPsw = joinPsw;
        this.hostPsw = hostPsw;
        this.welcomeText = welcomeText;
        this.welcomeTextSub = welcomeTextSub;
        this.welcomePic = welcomePic;
        this.scheduleNumber = scheduleNumber;
        this.scheduleName = scheduleName;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getRoomSubject() {
        return roomSubject;
    }

    public void setRoomSubject(String roomSubject) {
        this.roomSubject = roomSubject;
    }

    /**
     * Overrides the ResponseBody accessor but still reads the same inherited field, so setRoomId
     * and getRoomId stay consistent.
     */
    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStartT() {
        return startT;
    }

    public void setStartT(String startT) {
        this.startT = startT;
    }

    public String getEndT() {
        return endT;
    }

    public void setEndT(String endT) {
        this.endT = endT;
    }

    public String getJoinPsw() {
        return joinPsw;
    }

    public void setJoinPsw(String joinPsw) {
        this.joinPsw = joinPsw;
    }

    public String getHostPsw() {
        return hostPsw;
    }

    public void setHostPsw(String hostPsw) {
        this.hostPsw = hostPsw;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public String getWelcomeTextSub() {
        return welcomeTextSub;
    }

    public void setWelcomeTextSub(String welcomeTextSub) {
        this.welcomeTextSub = welcomeTextSub;
    }

    public String getWelcomePic() {
        return welcomePic;
    }

    public void setWelcomePic(String welcomePic) {
        this.welcomePic = welcomePic;
    }

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public void setScheduleNumber(String scheduleNumber) {
        this.scheduleNumber = scheduleNumber;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    /**
     * Prints every field in constructor order, with roomId in fourth place; a null field appears
     * as the word null inside quotes.
     */
    @Override
    public String toString() {
        return "NoticeRoomBookChg{" +
                "act='" + act + '\'' +
                ", bookId='" + bookId + '\'' +
                ", roomSubject='" + roomSubject + '\'' +
                ", roomId='" + roomId + '\'' +
                ", startT='" + startT + '\'' +
                ", endT='" + endT + '\'' +
                ", joinPsw='" + joinPsw + '\'' +
                ", hostPsw='" + hostPsw + '\'' +
                ", welcomeText='" + welcomeText + '\'' +
                ", welcomeTextSub='" + welcomeTextSub + '\'' +
                ", welcomePic='" + welcomePic + '\'' +
                ", scheduleNumber='" + scheduleNumber + '\'' +
                ", scheduleName='" + scheduleName + '\'' +
                '}';
    }
}
