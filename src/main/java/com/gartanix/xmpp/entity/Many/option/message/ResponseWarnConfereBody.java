/*
 * Extends ResponseBody with three string fields, reason, validityMin and validityDate, which are
 * filled by the full constructor or by setters and printed by toString.
 */
package com.gartanix.xmpp.entity.Many.option.message;

import com.gartanix.xmpp.entity.ResponseBody;

import java.io.Serializable;

public class ResponseWarnConfereBody extends ResponseBody implements Serializable {
    private String reason;//robbing,
    /**
     * A String even for a minute count such as the sample 60, so parse it before comparing or
     * adding.
     */
    private String validityMin;//60,
    private String validityDate;

    /**
     * Leaves all three fields null until setters run.
     */
    public ResponseWarnConfereBody() {
    }

    public ResponseWarnConfereBody(String reason, String validityMin, String validityDate) {
        this.reason = reason;
        this.validityMin = validityMin;
        this.validityDate = validityDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getValidityMin() {
        return validityMin;
    }

    public void setValidityMin(String validityMin) {
        this.validityMin = validityMin;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    /**
     * Prints only the three fields declared here, not anything inherited from ResponseBody.
     */
    @Override
    public String toString() {
        return "ResponseWarnConfereBody{" +
                "reason='" + reason + '\'' +
                ", validityMin='" + validityMin + '\'' +
                ", validityDate='" + validityDate + '\'' +
                '}';
    }
}
