/*
 * Maps an integer result code to a ResponeState: 0, 1 and 2 have fixed states.
 */
package com.gartanix.xmpp.util;

import com.gartanix.xmpp.emun.ResponeState;

public class ResponeDataDealUtil {
    public static ResponeState dealResult(int result) {

        if (result == 0) {
            return ResponeState.SUCCESS;
        } else if (result == 1) {
            return ResponeState.UNINIT;
        } else if (result == 2) {
            return ResponeState.ERROR_PARAMS;
        } else {
            return ResponeState.FAIL;
        }
    }
}
