/*
 * Three minute-type statuses (over, ok, none), each carrying a camelCase string code in statusmin.
 */
package com.gartanix.xmpp.emun;

public enum MemberStatusMin {
    MIN_TYPE_OVER("minTypeOver"),
    MIN_TYPE_OK("minTypeOk"),
    NO_MIN_TYPE("noMinType");

    public String statusmin;
    MemberStatusMin(String statusmin) {
        this.statusmin = statusmin;
    }
}
