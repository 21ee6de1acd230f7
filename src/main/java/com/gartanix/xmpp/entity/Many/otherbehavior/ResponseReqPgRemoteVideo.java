/*
 * Holds one remoteVideo entry of ResponseReqPgBody: a number, an int joinIdx, and its own
 * return_code and result_code values. These are separate from the body's fields of the same names,
 * so each entry carries its own pair.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import java.io.Serializable;

public class ResponseReqPgRemoteVideo implements Serializable {
    private String number;
    private int joinIdx;
    /**
     * A boolean here, read through isReturn_code() and written through setReturn_code(), so
     * JavaBeans naming keeps the property name return_code.
     */
    private boolean return_code;
    private String result_code;

    /**
     * Leaves number and result_code null, joinIdx at 0 and return_code false until setters run.
     */
    public ResponseReqPgRemoteVideo() {
    }

    public ResponseReqPgRemoteVideo(String number, int joinIdx, boolean return_code, String result_code) {
        this.number = number;
        this.joinIdx = joinIdx;
        this.return_code = return_code;
        this.result_code = result_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getJoinIdx() {
        return joinIdx;
    }

    public void setJoinIdx(int joinIdx) {
        this.joinIdx = joinIdx;
    }

    public boolean isReturn_code() {
        return return_code;
    }

    public void setReturn_code(boolean return_code) {
        this.return_code = return_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    @Override
    public String toString() {
        return "ResponseReqPgRemoteVideo{" +
                "number='" + number + '\'' +
                ", joinIdx=" + joinIdx +
                ", return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                '}';
    }
}
