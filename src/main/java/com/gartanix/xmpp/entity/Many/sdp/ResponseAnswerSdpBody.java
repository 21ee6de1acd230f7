/*
 * Reply to an SDP answer, holding only ResponseBody's success flag, result code and room id. It
 * matches the candidate reply in shape and differs only in its toString label.
 */
package com.gartanix.xmpp.entity.Many.sdp;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseAnswerSdpBody extends ResponseBody implements Serializable {

   public ResponseAnswerSdpBody(){}

    /**
     * Writes the three inherited fields directly, with no checks on the strings passed in.
     */
    public ResponseAnswerSdpBody(boolean return_code, String result_code, String roomId) {
        this.return_code = return_code;
        this.result_code = result_code;
        this.roomId = roomId;

    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "ResponseAnswerSdpBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
