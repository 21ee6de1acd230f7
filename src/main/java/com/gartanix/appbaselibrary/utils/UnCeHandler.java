/*
 * Records each uncaught exception's stack trace to the crash log through PortLogUtil. It then
 * passes the same thread and exception on to the default handler that was installed when this
 * object was created.
 */
package com.gartanix.appbaselibrary.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UnCeHandler implements java.lang.Thread.UncaughtExceptionHandler{

    /**
     * Captures whichever default handler exists when the constructor runs; later changes to the
     * default are not seen.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public UnCeHandler() {
        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 写入异常错误信息到崩溃日志
        writeErrorMsg(e);

        // 交给系统默认的异常处理器去结束程序
        mDefaultHandler.uncaughtException(t, e);
    }

    /**
     * 写入异常错误信息到崩溃日志
     *
     * @param ex
     *            异常信息ex
     */
    private void writeErrorMsg(Throwable ex) {
        StringWriter sWriter = new StringWriter();
        PrintWriter pWriter = new PrintWriter(sWriter);
        ex.printStackTrace(pWriter);
        PortLogUtil.writeCrashLog(sWriter.toString());
    }

}
