package com.gartanix.xmpp.entity.Many.otherbehavior;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

/**
 * Reply to "act_srs_disconn" (action answer_srs_disconn). return_code, result_code and roomId come
 * from ResponseBody; cliNo echoes the participant named in the request.
 */
public class ResponseDisconnBody extends ResponseBody implements Serializable {
    private String cliNo;

    /**
     * Leaves cliNo null until set.
     */
    public ResponseDisconnBody() {
    }

    public ResponseDisconnBody(String cliNo) {
        this.cliNo = cliNo;
    }

    public String getCliNo() {
        return cliNo;
    }

    public void setCliNo(String cliNo) {
        this.cliNo = cliNo;
    }

    @Override
    public String toString() {
        return "ResponseDisconnBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", cliNo='" + cliNo + '\'' +
                '}';
    }
}
