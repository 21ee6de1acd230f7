package com.gartanix.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs shell commands on the device.
 */
public class CpuUtils {
    private static final String TAG = "CpuUtils";

    private CpuUtils() {
    }

    /**
     * Runs the command with "sh -c" and returns what it wrote to standard output, lines joined
     * with '\n' and surrounding whitespace trimmed, e.g. "getprop ro.product.model" gives the model
     * without its line break. Standard error is not part of the result. Never returns null: when the
     * command cannot be started, prints nothing or the wait is interrupted the result is "" (what
     * has been read so far, when interrupted).
     */
    public static String execCmd(String cmd) {
        if (cmd == null || cmd.trim().isEmpty()) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        Process process = null;
        try {
            process = new ProcessBuilder("sh", "-c", cmd).start();
            // The command gets no input.
            process.getOutputStream().close();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (result.length() > 0) {
                        result.append('\n');
                    }
                    result.append(line);
                }
            }
            // Read after standard output has ended; a command that writes more than a pipe
            // buffer to standard error before ending its output would block.
            String error = readAll(process.getErrorStream());
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                Log.w(TAG, "execCmd(" + cmd + ") exit " + exitCode + " " + error.trim());
            }
        } catch (IOException e) {
            Log.e(TAG, "execCmd(" + cmd + ") failed: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Log.e(TAG, "execCmd(" + cmd + ") interrupted");
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result.toString().trim();
    }

    private static String readAll(InputStream in) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }
}
