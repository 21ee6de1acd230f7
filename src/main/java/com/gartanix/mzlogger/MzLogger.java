package com.gartanix.mzlogger;

import com.gartanix.mzlogger.Enum.MzLoggerLevel;
import com.orhanobut.logger.Logger;

/**
 * Static front for Logger with two channels, the SDK methods and the plain ones. Each channel has
 * its own minimum level, and isCloseAllLog silences both.
 */
public class MzLogger {
    /**
     * Defaults to false. The SDK channel starts at ERROR, while the plain channel starts at
     * VERBOSE.
     */
    public static boolean isCloseSDKLog;//是否关闭所有的SDK日志
    public static MzLoggerLevel showSDKLevel = MzLoggerLevel.ERROR;//展示SDK日志等级
    public static MzLoggerLevel showLevel = MzLoggerLevel.VERBOSE;//展示等级
    /**
     * 是否关闭所有的日志
     */
    public static boolean isCloseAllLog = false;

    public static void dSDK(String message, Object... args) {
        // Numbers passed to the level checks are 2 verbose, 3 debug, 4 info, 5 warning, 6 error
        // and 7 wtf. Keep the same number for a level across both channels.
        if (controlSDKLogShow(MzLoggerLevel.DEBUG.level)) return;
        Logger.d(message, args);
    }
    /**
     * Prints a message at {@code DEBUG} level.
     *
     * @param object to serialize
     */
    public static void dSDK(Object object) {
        if (controlSDKLogShow(MzLoggerLevel.DEBUG.level)) return;
        Logger.d(object);
    }
    /**
     * Prints a message at {@code ERROR} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void eSDK(String message, Object... args) {
        if (controlSDKLogShow(MzLoggerLevel.ERROR.level)) return;
        // Goes through the throwable overload with null, so both e overloads share one call.
        Logger.e(null, message, args);
    }
    /**
     * Prints a message at {@code ERROR} level.
     *
     * @param throwable to print
     * @param message   to print
     * @param args      to replace format specifiers
     */
    public static void eSDK(Throwable throwable, String message, Object... args) {
        if (controlSDKLogShow(MzLoggerLevel.ERROR.level)) return;
        Logger.e(throwable, message, args);
    }

    /**
     * Prints a message at {@code INFO} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void iSDK(String message, Object... args) {
        if (controlSDKLogShow(MzLoggerLevel.INFO.level)) return;
        Logger.i(message, args);
    }

    /**
     * Prints a message at {@code VERBOSE} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void vSDK(String message, Object... args) {
        if (controlSDKLogShow(MzLoggerLevel.VERBOSE.level)) return;
        Logger.v(message, args);
    }

    /**
     * Prints a message at {@code WARNING} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void wSDK(String message, Object... args) {
        if (controlSDKLogShow(MzLoggerLevel.WARNING.level)) return;
        Logger.w(message, args);
    }

    /**
     * Prints a message at {@code WTF} level. (What a Terrible Failure!)
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void wtfSDK(String message, Object... args) {
        if (controlSDKLogShow(MzLoggerLevel.WTF.level)) return;
        Logger.wtf(message, args);
    }

    /**
     * Formats the given json content and print it
     *
     * @param json         the json content
     */
    public static void jsonSDK(String json) {
        // JSON and XML output are gated at info level, 4.
        if (controlSDKLogShow(MzLoggerLevel.INFO.level)) return;
        Logger.json(json);
    }

    /**
     * Formats the given xml content and print it
     *
     * @param xml the xml content
     */
    public static void xmlSDk(String xml) {
        if (controlSDKLogShow(MzLoggerLevel.INFO.level)) return;
        Logger.xml(xml);
    }

    /**
     * 控制SDKlog的展示
     */
    private static boolean controlSDKLogShow(int level) {
        if (isCloseSDKLog || isCloseAllLog) return true;
        return showSDKLevel.level > level;
    }




    /**
     * Prints a message at {@code DEBUG} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void d(String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.DEBUG.level)) return;
        Logger.d(message, args);
    }
    /**
     * Prints a message at {@code DEBUG} level.
     *
     * @param object to serialize
     */
    public static void d(Object object) {
        if (controlLayerLogShow(MzLoggerLevel.DEBUG.level)) return;
        Logger.d(object);
    }
    /**
     * Prints a message at {@code ERROR} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void e(String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.ERROR.level)) return;
        Logger.e(null, message, args);
    }
    /**
     * Prints a message at {@code ERROR} level.
     *
     * @param throwable to print
     * @param message   to print
     * @param args      to replace format specifiers
     */
    public static void e(Throwable throwable, String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.ERROR.level)) return;
        Logger.e(throwable, message, args);
    }

    /**
     * Prints a message at {@code INFO} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void i(String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.INFO.level)) return;
        Logger.i(message, args);
    }
    /**
     * Prints a message at {@code VERBOSE} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void v(String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.VERBOSE.level)) return;
        Logger.v(message, args);
    }

    /**
     * Prints a message at {@code WARNING} level.
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void w(String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.WARNING.level)) return;
        Logger.w(message, args);
    }
    /**
     * Prints a message at {@code WTF} level. (What a Terrible Failure!)
     *
     * @param message to print
     * @param args    to replace format specifiers
     */
    public static void wtf(String message, Object... args) {
        if (controlLayerLogShow(MzLoggerLevel.WTF.level)) return;
        Logger.wtf(message, args);
    }

    /**
     * Formats the given json content and print it
     *
     * @param json         the json content
     */
    public static void json(String json) {
        if (controlLayerLogShow(MzLoggerLevel.INFO.level)) return;
        Logger.json(json);
    }

    /**
     * Formats the given xml content and print it
     *
     * @param xml the xml content
     */
    public static void xml(String xml) {
        if (controlLayerLogShow(MzLoggerLevel.INFO.level)) return;
        Logger.xml(xml);
    }





    /**
     * Applies the same rule against showLevel, but only isCloseAllLog mutes this channel.
     */
    private static boolean controlLayerLogShow(int level) {
        if(isCloseAllLog) return true;
        return showLevel.level > level;
    }

}
