/*
 * Extends ResponseBody with a list of ResponseReqPgRemoteVideo entries, and overrides the roomId
 * accessors so they read and write the inherited roomId field directly.
 */
package com.gartanix.xmpp.entity.Many.otherbehavior;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;
import java.util.List;

public class ResponseReqPgBody extends ResponseBody implements Serializable {
    private List<ResponseReqPgRemoteVideo> remoteVideo;

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<ResponseReqPgRemoteVideo> getRemoteVideo() {
        return remoteVideo;
    }

    public void setRemoteVideo(List<ResponseReqPgRemoteVideo> remoteVideo) {
        this.remoteVideo = remoteVideo;
    }

    /**
     * Prints return_code, result_code and remoteVideo but not roomId, even though this class
     * overrides its accessors.
     */
    @Override
    public String toString() {
        return "ResponseReqPgBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", remoteVideo=" + remoteVideo +
                '}';
    }
}
