/*
 * Data holder for one participant who joined a room: account, nickname, identity, join order and
 * push-stream state, filled by either constructor or by the setters.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import java.io.Serializable;

public class ResponseRoomStatusParticipantsJoin implements Serializable {
    private String number;//账号
    private String nickName;//昵称
    private String idType;//身份
    private int joinIdx;//加入序号
    private String stType;//推流状态

    /**
     * Leaves the strings null and joinIdx 0 until set, so 0 is also what an unset join index looks
     * like.
     */
    public ResponseRoomStatusParticipantsJoin() {
    }

    /**
     * Arguments go straight into fields without checks; number, nickName and idType are adjacent
     * Strings, so mixing them up still compiles, and callers must keep this order.
     */
    public ResponseRoomStatusParticipantsJoin(String number, String nickName, String idType, int joinIdx, String stType) {
        this.number = number;
        this.nickName = nickName;
        this.idType = idType;
        this.joinIdx = joinIdx;
        this.stType = stType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public int getJoinIdx() {
        return joinIdx;
    }

    public void setJoinIdx(int joinIdx) {
        this.joinIdx = joinIdx;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    @Override
    public String toString() {
        return "ResponseRoomStatusParticipantsJoin{" +
                "number='" + number + '\'' +
                ", nickName='" + nickName + '\'' +
                ", idType='" + idType + '\'' +
                ", joinIdx=" + joinIdx +
                ", stType='" + stType + '\'' +
                '}';
    }
}
