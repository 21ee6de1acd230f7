package com.gartanix.mzlogger.Enum;

/**
 * Log levels of MzLogger. A channel shows a message when the message's level is at least the
 * level set for the channel. The numbers match android.util.Log (VERBOSE 2 to ASSERT 7).
 */
public enum MzLoggerLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARNING(5),
    ERROR(6),
    WTF(7);

    public final int level;

    MzLoggerLevel(int level) {
        this.level = level;
    }
}
