package com.gartanix.appbaselibrary.utils;

import com.gartanix.appbaselibrary.app.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends timestamped lines to the app's log files (port_log.txt for interface traffic,
 * crash_log.txt for uncaught exceptions) in the log folder of its external files directory.
 */
public class PortLogUtil {

    public static void writePortLog(String msg) {
        write("port_log.txt", msg);
    }

    public static void writeCrashLog(String msg) {
        write("crash_log.txt", msg);
    }

    private static synchronized void write(String fileName, String msg) {
        File dir = new File(BaseApplication._sApp.getExternalFilesDir(null), "log");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, fileName), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException ignored) {
            // Logging must never break the caller.
        }
    }
}
