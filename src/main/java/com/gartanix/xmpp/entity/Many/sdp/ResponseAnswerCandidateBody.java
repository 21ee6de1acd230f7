/*
 * Reply to a candidate answer. It holds only the success flag, result code and room id inherited
 * from ResponseBody.
 */
package com.gartanix.xmpp.entity.Many.sdp;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseAnswerCandidateBody extends ResponseBody implements Serializable {

    public ResponseAnswerCandidateBody(){}

    /**
     * Fills only inherited fields; this class declares no fields of its own.
     */
    public ResponseAnswerCandidateBody(boolean return_code, String result_code, String roomId) {
        this.return_code = return_code;
        this.result_code = result_code;
        this.roomId = roomId;
    }

    /**
     * These overrides simply read and write the inherited roomId field.
     */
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
        return "ResponseAnswerCandidateBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
