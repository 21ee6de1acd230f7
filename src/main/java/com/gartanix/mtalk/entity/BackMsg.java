package com.gartanix.mtalk.entity;

/**
 * Reply of the delay service, read with Gson, e.g.
 * {"status":true,"data":{"intervalMinute":30,"needCheck":["203.0.113.4:3478"],"mode":2,"count":4}}.
 * Other keys are ignored.
 */
public class BackMsg {
    private boolean status;
    /**
     * Untyped JSON: an object arrives as a Map (numbers in it as Double), an array as a List.
     */
    private Object data;

    public BackMsg() {
    }

    public boolean isStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
