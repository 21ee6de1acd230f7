package com.gartanix.xmpp.entity.Many.room.joinroom;

import com.gartanix.xmpp.entity.ConfInfo.request.ConfInfo;

/**
 * 重连，加入房间后srs重连
 */
public class RequestJoinRoomReconnect extends ConfInfo<RequestJoinRoomReconnect> {
    /**
     * The type is its own generic argument. The constructor sets only the action and no body.
     */
    public RequestJoinRoomReconnect() {
        setAction("act_join_srs_room_reconnect");
    }

}
