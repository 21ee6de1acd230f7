package com.gartanix.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls that exchange JSON text, over HttpURLConnection. Call them off the main
 * thread.
 */
public class MyHttpUtils {
    private static final Logger logger = LoggerFactory.getLogger(MyHttpUtils.class);

    private static final int CONNECT_TIMEOUT = 10000;//连接超时，毫秒
    private static final int READ_TIMEOUT = 20000;//读取超时，毫秒

    private MyHttpUtils() {
    }

    /**
     * GET the URL and return the response body, read as UTF-8.
     *
     * @return the body of a 2xx response ("" when it has none); null when the URL is null or
     * empty, the request fails (bad URL, no connection, timeout) or the status is not 2xx
     */
    public static String getJsonContent(String url) {
        return request("GET", url, null);
    }

    /**
     * POST the JSON text as the body (Content-Type application/json; charset=UTF-8) and return the
     * response body, read as UTF-8.
     *
     * @return as getJsonContent; also null, with nothing sent, when json is null
     */
    public static String postJsonContent(String url, String json) {
        if (json == null) {
            logger.info("postJsonContent {}: no json, nothing sent", url);
            return null;
        }
        return request("POST", url, json);
    }

    private static String request(String method, String url, String body) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setUseCaches(false);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                // The error body is only logged; callers see every failure as null.
                logger.info("{} {} failed, HTTP {}, body: {}", method, url, code, readBody(connection.getErrorStream()));
                return null;
            }
            return readBody(connection.getInputStream());
        } catch (IOException | RuntimeException e) {
            // RuntimeException covers an IllegalArgumentException from a malformed host or port.
            logger.info("{} {} failed, Exception: {}", method, url, e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
