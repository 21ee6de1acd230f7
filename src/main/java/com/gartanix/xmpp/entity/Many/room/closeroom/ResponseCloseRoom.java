package com.gartanix.xmpp.entity.Many.room.closeroom;

import com.gartanix.xmpp.entity.ResponseBody;

/**
 * 结束会议-返回值
 */
public class ResponseCloseRoom extends ResponseBody {
    /**
     * This class adds no fields. Only inherited ResponseBody fields are printed, including action
     * and msg.
     */
    @Override
    public String toString() {
        return "ResponseCloseRoom{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", action='" + action + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
