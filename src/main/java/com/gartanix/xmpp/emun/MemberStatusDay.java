/*
 * Three day-type statuses (over, ok, none), each carrying a camelCase string code in statusday.
 */
package com.gartanix.xmpp.emun;

public enum  MemberStatusDay {
    DAY_TYPE_OVER("dayTypeOver"),
    DAY_TYPE_OK("dayTypeOk"),
    NO_DAY_TYPE("noDayType");

    public String statusday;
    MemberStatusDay(String statusday) {
        this.statusday = statusday;
    }
}
