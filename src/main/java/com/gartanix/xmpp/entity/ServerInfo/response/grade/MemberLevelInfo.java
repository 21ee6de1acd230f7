/*
 * Holds one response's member data as plain fields: a number, an access flag, a message inherited
 * from ResponseBody, and several time, validity and status values kept as unparsed strings. The
 * constructor fills every field at once, the getters and setters read or replace single fields,
 * and toString prints them all for logging. Nothing here checks or converts values, so any date or
 * status format is whatever the caller passed in.
 */
package com.gartanix.xmpp.entity.ServerInfo.response.grade;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

/**
 * Every field declared here is a String or a boolean, so Java serialization of these fields needs
 * no extra handling.
 */
public class MemberLevelInfo extends ResponseBody implements Serializable {
    private String mzNumber;
    private boolean access;
    private String currentTime;
    private String validityDateSt;
    private String statusDay;
    private String validityMin;
    private String validityMinDateStr;
    private String statusMin;
    private String username;

    /**
     * The first parameter is named no but is stored in mzNumber, and msg goes to the field
     * inherited from ResponseBody rather than to one declared here. Nine of the ten parameters are
     * Strings, so the compiler cannot catch two arguments passed in the wrong order.
     */
    public MemberLevelInfo(String no, boolean access, String msg, String currentTime, String validityDateSt, String statusDay, String validityMin,
                           String validityMinDateStr, String statusMin, String username) {
        this.mzNumber = no;
        this.access = access;
        this.msg = msg;
        this.currentTime = currentTime;
        this.validityDateSt = validityDateSt;
        this.statusDay = statusDay;
        this.validityMin = validityMin;
        this.validityMinDateStr = validityMinDateStr;
        this.statusMin = statusMin;
        this.username = username;
    }

    public String getMzNumber() {
        return mzNumber;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    /**
     * Overrides only to expose the inherited msg field through this type, reading and writing that
     * field directly.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getValidityDateSt() {
        return validityDateSt;
    }

    public void setValidityDateSt(String validityDateSt) {
        this.validityDateSt = validityDateSt;
    }

    public String getStatusDay() {
        return statusDay;
    }

    public void setStatusDay(String statusDay) {
        this.statusDay = statusDay;
    }

    public String getValidityMin() {
        return validityMin;
    }

    public void setValidityMin(String validityMin) {
        this.validityMin = validityMin;
    }

    public String getValidityMinDateStr() {
        return validityMinDateStr;
    }

    public void setValidityMinDateStr(String validityMinDateStr) {
        this.validityMinDateStr = validityMinDateStr;
    }

    public String getStatusMin() {
        return statusMin;
    }

    public void setStatusMin(String statusMin) {
        this.statusMin = statusMin;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Prints msg alongside this class's own fields. String fields are wrapped in single quotes, so
     * a null prints as 'null' and an empty value as '', which keeps the two cases apart in logs.
     */
    @Override
    public String toString() {
        return "MemberLevelInfo{" +
                "mzNumber='" + mzNumber + '\'' +
                ", access=" + access +
                ", msg='" + msg + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", validityDateSt='" + validityDateSt + '\'' +
                ", statusDay='" + statusDay + '\'' +
                ", validityMin='" + validityMin + '\'' +
                ", validityMinDateStr='" + validityMinDateStr + '\'' +
                ", statusMin='" + statusMin + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
