/*
 * Carries one room's status as a serializable bean: a room id, the obj and maxWin strings, a
 * participant list with a host entry, and boolean lock and microphone flags. Each value is read
 * and written through its own getter and setter. Nothing here checks or links the values, so host
 * need not appear in participants.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import java.io.Serializable;
import java.util.List;

public class ResponseRoomStatusSubStatus implements Serializable {
    private String roomId;//“room1”,
    private String obj;//“av”,
    private boolean psLock;//false,
    /**
     * Kept as a String although the sample value is numeric, so any caller doing arithmetic must
     * parse it first.
     */
    private String maxWin;//10,
    private List<String> participants;//[“047c4a”,”047c4c”],
    private String host;//“047c4a”,
    /**
     * Read through isCloseMic() and written through setCloseMic(), so JavaBeans naming sees the
     * property as closeMic.
     */
    private boolean isCloseMic;//false
    private boolean joinLock;//false
    private boolean hostAccessLock;//false

    public ResponseRoomStatusSubStatus() {
    }

    /**
     * Fills only roomId; the other strings and the list stay null, and every flag stays false.
     */
    public ResponseRoomStatusSubStatus(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public boolean isPsLock() {
        return psLock;
    }

    public void setPsLock(boolean psLock) {
        this.psLock = psLock;
    }

    public String getMaxWin() {
        return maxWin;
    }

    public void setMaxWin(String maxWin) {
        this.maxWin = maxWin;
    }

    public List<String> getParticipants() {
        return participants;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getParticipants and toString.
     */
    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public boolean isCloseMic() {
        return isCloseMic;
    }

    public void setCloseMic(boolean closeMic) {
        isCloseMic = closeMic;
    }

    public boolean isJoinLock() {
        return joinLock;
    }

    public void setJoinLock(boolean joinLock) {
        this.joinLock = joinLock;
    }

    public boolean isHostAccessLock() {
        return hostAccessLock;
    }

    public void setHostAccessLock(boolean hostAccessLock) {
        this.hostAccessLock = hostAccessLock;
    }

    @Override
    public String toString() {
        return "ResponseRoomStatusSubStatus{" +
                "roomId='" + roomId + '\'' +
                ", obj='" + obj + '\'' +
                ", psLock=" + psLock +
                ", maxWin='" + maxWin + '\'' +
                ", participants=" + participants +
                ", host='" + host + '\'' +
                ", isCloseMic=" + isCloseMic +
                ", joinLock=" + joinLock +
                ", hostAccessLock=" + hostAccessLock +
                '}';
    }
}
