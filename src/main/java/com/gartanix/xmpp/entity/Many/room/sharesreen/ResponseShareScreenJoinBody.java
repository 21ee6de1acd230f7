/*
 * Carries the server's reply to a share-screen join: the success flag and result code inherited
 * from ResponseBody, plus a number, a room name and a coturn block of connection settings. The
 * full constructor writes the inherited fields directly, and the accessors expose all five values.
 */
package com.gartanix.xmpp.entity.Many.room.sharesreen;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseShareScreenJoinBody extends ResponseBody  implements Serializable {
    private String number;
    private String roomName;
    private ResponseShareScreenJoinCoturn coturn;

    public ResponseShareScreenJoinBody() {
    }

    /**
     * Assigns return_code and result_code on the superclass directly, so ResponseBody must make
     * those fields visible to subclasses. All arguments are stored unchecked.
     */
    public ResponseShareScreenJoinBody(boolean return_code, String result_code, String number, String roomName, ResponseShareScreenJoinCoturn coturn) {
        this.return_code = return_code;
        this.result_code = result_code;
        this.number = number;
        this.roomName = roomName;
        this.coturn = coturn;
    }

    public boolean getReturn_code() {
        return return_code;
    }

    @Override
    public void setReturn_code(boolean return_code) {
        this.return_code = return_code;
    }

    @Override
    public String getResult_code() {
        return result_code;
    }

    @Override
    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public ResponseShareScreenJoinCoturn getCoturn() {
        return coturn;
    }

    public void setCoturn(ResponseShareScreenJoinCoturn coturn) {
        this.coturn = coturn;
    }

    @Override
    public String toString() {
        // The coturn object is printed through its own toString, and a null coturn prints as null.
        return "ResponseShareScreenJoinBody{" +
                "return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", number='" + number + '\'' +
                ", roomName='" + roomName + '\'' +
                ", coturn=" + coturn +
                '}';
    }
}
