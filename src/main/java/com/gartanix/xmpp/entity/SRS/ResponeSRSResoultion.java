package com.gartanix.xmpp.entity.SRS;

import java.io.Serializable;

/**
 * Video resolution given in a join answer (ResponeJoinSRSRoomBody.resolution), in pixels. Both
 * values are 0 when the answer leaves them out.
 */
public class ResponeSRSResoultion implements Serializable {
    private int width;
    private int height;

    public ResponeSRSResoultion() {
    }

    public ResponeSRSResoultion(int width, int height) {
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
        return "ResponeSRSResoultion{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
