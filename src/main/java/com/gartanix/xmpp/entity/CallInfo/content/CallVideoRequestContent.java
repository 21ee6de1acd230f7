/*
 * Holds a call request's contents on top of the ResponseBody status fields: caller nickname,
 * mzNumber, mobile and avatar, stun and turn strings, two XmppP2PParam values, connection and
 * media type, and an SDP with its type. Either constructor fills every field except sdpType, which
 * starts as "offer" unless the longer constructor supplies another value. Getters and setters
 * expose each field one by one, and toString prints them together with the inherited fields.
 */
package com.gartanix.xmpp.entity.CallInfo.content;

import com.gartanix.xmpp.entity.ResponseBody;
import com.gartanix.xmpp.entity.UserInfo.response.content.XmppP2PParam;

import java.io.Serializable;

public class CallVideoRequestContent extends ResponseBody implements Serializable {
    private String nickName;
    private String mzNumber;
    private String mobile;
    private String stun;
    private String turn;
    private XmppP2PParam videoParamA;
    private XmppP2PParam videoParamB;
    private String connectType;// 连接方式p2p 或  direct
    private String mediaType;// 媒体类型video audio
    /**
     * Starts as "offer"; only the twelve-argument constructor or setSdpType replace it, so the
     * shorter constructor always produces an offer.
     */
    private String sdpType = "offer";
    private String avatarID;
    private String sdp;

    /**
     * The parameter order puts avatarID right after turn and before the two video params, unlike
     * the field order, so positional arguments must follow this signature rather than the field
     * list.
     */
    public CallVideoRequestContent(String nickName, String mzNumber, String mobile, String stun, String turn, String avatarID,XmppP2PParam videoParamA, XmppP2PParam videoParamB, String connectType, String mediaType, String sdp) {
        this.nickName = nickName;
        this.mzNumber = mzNumber;
        this.mobile = mobile;
        this.stun = stun;
        this.turn = turn;
        this.videoParamA = videoParamA;
        this.videoParamB = videoParamB;
        this.connectType = connectType;
        this.mediaType = mediaType;
        this.avatarID = avatarID;
        this.sdp = sdp;
    }

    public String getAvatarID() {
        return avatarID;
    }

    public void setAvatarID(String avatarID) {
        this.avatarID = avatarID;
    }

    /**
     * Besides this class's own fields, the output includes return_code, result_code, roomId and
     * action inherited from ResponseBody, plus the whole sdp text, so it can run long.
     */
    @Override
    public String toString() {
        return "CallVideoRequestContent{" +
                "nickName='" + nickName + '\'' +
                ", mzNumber='" + mzNumber + '\'' +
                ", mobile='" + mobile + '\'' +
                ", stun='" + stun + '\'' +
                ", turn='" + turn + '\'' +
                ", videoParamA=" + videoParamA +
                ", videoParamB=" + videoParamB +
                ", connectType='" + connectType + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", sdpType='" + sdpType + '\'' +
                ", avatarID='" + avatarID + '\'' +
                ", return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", action='" + action + '\'' +
                ", sdp='" + sdp + '\'' +
                '}';
    }

    /**
     * Delegates to the eleven-argument constructor first and only then overwrites the default; for
     * example passing "answer" leaves sdpType as "answer" instead of "offer".
     */
    public CallVideoRequestContent(String nickName, String mzNumber, String mobile, String stun, String turn,String avatarID, XmppP2PParam videoParamA, XmppP2PParam videoParamB, String connectType, String mediaType, String sdpType, String sdp) {
        this(nickName, mzNumber, mobile, stun, turn,avatarID, videoParamA, videoParamB, connectType, mediaType,sdp);
        this.sdpType = sdpType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMzNumber() {
        return mzNumber;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStun() {
        return stun;
    }

    public void setStun(String stun) {
        this.stun = stun;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    public XmppP2PParam getVideoParamA() {
        return videoParamA;
    }

    public void setVideoParamA(XmppP2PParam videoParamA) {
        this.videoParamA = videoParamA;
    }

    public XmppP2PParam getVideoParamB() {
        return videoParamB;
    }

    public void setVideoParamB(XmppP2PParam videoParamB) {
        this.videoParamB = videoParamB;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getSdpType() {
        return sdpType;
    }

    public void setSdpType(String sdpType) {
        this.sdpType = sdpType;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }
}
