package com.gartanix.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON to object conversion with Gson.
 */
public class GsonTools {
    private static final Logger logger = LoggerFactory.getLogger(GsonTools.class);
    // Gson is thread-safe, so one instance serves all callers.
    private static final Gson gson = new Gson();

    private GsonTools() {
    }

    /**
     * Parses the JSON text into an object of the given class. Returns null for null or empty text,
     * for the JSON literal null and for text that is not valid JSON for that class, so callers
     * only check for null.
     */
    public static <T> T getEntity(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            logger.info("getEntity {} failed, json: {}, Exception: {}", clazz.getSimpleName(), json, e.toString());
            return null;
        }
    }
}
