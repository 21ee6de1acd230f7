package com.gartanix.xmpp.entity.Many.room.joinroom;

import java.io.Serializable;

/**
 * Video resolution given in a join answer (ResponeJoinRoomBody.resolution), in pixels. Both
 * values are 0 when the answer leaves them out.
 */
public class ResponeResoultion implements Serializable {
    private int width;
    private int height;

    public ResponeResoultion() {
    }

    public ResponeResoultion(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ResponeResoultion{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
