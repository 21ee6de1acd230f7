/*
 * Response wrapper whose body type is a plain String. Besides the five-argument constructor it has
 * a no-argument one, which creates an empty instance to be filled later.
 */
package com.gartanix.xmpp.entity.CallInfo.response;

public class ResponseCallControlOption extends ResponseCallInfo<String > {


    public ResponseCallControlOption(String action, String from, String sid, String version, String content) {
        super(action, from, sid, version, content);
    }
    public ResponseCallControlOption() {
        super();
    }
    /**
     * Also prints return_code, result_code, roomId and msg, which come from ResponseCallInfo. Of
     * these, return_code is the only one printed without quotes.
     */
    public String toString() {
        return "ResponseCallControlOption{" +
                "from='" + from + '\'' +
                ", sid='" + sid + '\'' +
                ", version='" + version + '\'' +
                ", content=" + content +
                ", return_code=" + return_code +
                ", result_code='" + result_code + '\'' +
                ", roomId='" + roomId + '\'' +
                ", action='" + action + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

}
