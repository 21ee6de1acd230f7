package com.gartanix.util;

import java.util.Calendar;

public class TimeUtils {
    /**
     * The local zone and DST offset in ms, read once at class load, e.g. UTC+8 gives 28,800,000.
     * Later zone or DST changes are not picked up.
     */
    public static final long timeOffset = Calendar.getInstance().get(Calendar.ZONE_OFFSET) + Calendar.getInstance().get(Calendar.DST_OFFSET);

    /**
     * Epoch time is counted in UTC already, whatever the local zone, so no offset is taken off.
     */
    public static long currentTimeMillisGMT() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSecondGMT() {
        return System.currentTimeMillis() / 1000;
    }
}
