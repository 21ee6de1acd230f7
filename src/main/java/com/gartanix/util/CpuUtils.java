package com.gartanix.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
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
     * command cannot be started or prints nothing the result is "".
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
        } catch (IOException e) {
            Log.e(TAG, "execCmd(" + cmd + ") failed: " + e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result.toString().trim();
    }
}
