/*
 * Static string helpers for checking contact formats, building and parsing small text formats
 * (callback calls, query strings, HTML attribute values, name@domain/resource addresses, comma
 * lists) and generating random strings. The methods work independently of one another, except that
 * isEmpty guards encodeStr and parseJID. The only shared state is the two precompiled patterns.
 */
package com.gartanix.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static Pattern patternEmail = Pattern
            .compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
    /**
     * Exactly eleven digits: a 1, then a digit from 3 to 8, then nine more; 13812345678 matches,
     * 12812345678 does not.
     */
    private static Pattern patternMobile = Pattern
            .compile("^[1][3-8][0-9]{9}$");

    public static boolean isEmail(String email) {
        // find() acts as a whole-string check here because the pattern is anchored with ^ and $.
        return patternEmail.matcher(email).find();
    }

    public static boolean isValidMobile(String mobile) {
        return patternMobile.matcher(mobile).matches();
    }

    /**
     * Uses toString(), so any object whose text is empty counts as empty; a string of spaces does
     * not.
     */
    public static boolean isEmpty(Object str) {
        return str == null || "".equals(str.toString());
    }

    public static String encodeStr(String str) {
        if (StringUtils.isEmpty(str)) return "";
        try {
            // Turns each char back into its ISO-8859-1 byte and decodes those bytes as UTF-8,
            // which undoes UTF-8 text that was read as Latin-1: 'Ã©' becomes 'é'. Chars above
            // U+00FF have no Latin-1 byte and become '?' first. Every Java platform must support
            // both charsets, so the catch and the null return are not reached in practice.
            return new String(str.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each char is drawn uniformly from the 62 letters and digits in base with a fresh
     * java.util.Random; a length of zero or less returns an empty string.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Wraps callbackData as a call to the function named cb, in single quotes when off is true:
     * data {a:1}, cb f and off true give f('{a:1}'). An empty cb returns the data unchanged, and
     * cb must not be null. The capacity adds 4 for the parentheses and the two quotes.
     */
    public static String jointCallback(String callbackData, String cb, boolean off) {
        if (!cb.isEmpty()) {
            StringBuilder sb = new StringBuilder(callbackData.length() + cb.length() + 4);
            sb.append(cb).append('(');

            if (off)
                sb.append('\'');

            sb.append(callbackData);

            if (off)
                sb.append('\'');
            sb.append(')');
            callbackData = sb.toString();
        }
        return callbackData;
    }

    public static List<String> matchHtmlAttr(String html, String tag, String attr) {
        List<String> ret = new ArrayList<>();
        // tag and attr go into the pattern unescaped, so regex characters in them act as syntax.
        // The lazy group stops at the first point where an optional quote, an optional
        // whitespace-led rest and '>' fit: <img src="a.png" alt="b"> with tag img and attr src
        // yields a.png.
        Matcher matcher = Pattern.compile("<" + tag + "[^<>]*?\\s" + attr + "=['\"]?(.*?)['\"]?(\\s.*?)?>").matcher(html);
        while (matcher.find()) {
            ret.add(matcher.group(1));
        }
        return ret;
    }

    /**
     * Expects a bare query string with no '?' and does no URL decoding. Pairs that do not split
     * into exactly two parts are dropped, so a=1&b&c=2=3&d= gives {a=1}, and a repeated key keeps
     * its last value.
     */
    public static Map<String, String> getUrlParams(String url) {

        Map<String, String> params = new HashMap<>(0);

        if (url == null || url.isEmpty()) return params;

        String[] pairs = url.split("&");
        for (int i = 0; i < pairs.length; i++) {
            String[] keyValue = pairs[i].split("=");

            if (keyValue.length != 2)
                continue;

            params.put(keyValue[0], keyValue[1]);
        }
        return params;

    }

    /**
     * Joins entries as key=value with '&' in the map's iteration order, without encoding; a null
     * value is written as the text null. The trailing '&' is cut, and an empty map gives an empty
     * string.
     */
    public static String getUrlParamsByMap(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Returns {name, domain, resource}, any of which may be null, and a null or empty jid gives
     * three nulls. For user@host/res, atPos is 4 and slashPos is 9, giving user, host and res. For
     * host/a@b the '@' lies after the slash and is ignored, giving a null name, domain host and
     * resource a@b.
     */
    public static String[] parseJID(String jid) {
        String resource = null;
        String name = null;
        String domain = null;
        if (!isEmpty(jid)) {
            int atPos = jid.indexOf("@");
            int slashPos = jid.indexOf("/");
            if (slashPos > -1 && atPos > slashPos) {
                // The @ char is after the resource separator, so it is invalid
                atPos = -1;
            }
            // An '@' at index 0, as in @host, leaves name null.
            if (atPos > 0) {
                // Make sure the name is longer than 0 chars.
                name = jid.substring(0, atPos);
            }
            if (atPos + 1 > jid.length()) {
                throw new IllegalArgumentException("JID with empty domain not valid. Offending value: '"
                        + jid
                        + "'");
            }
            if (atPos < 0) {
                domain = slashPos > 0 ? jid.substring(0, slashPos) : jid;
            } else {
                // It's not a raw JID, so the domain stops at the first slash, or
                // is the rest of the String.
                domain = slashPos > 0 ? jid.substring(atPos + 1, slashPos) : jid.substring(atPos + 1);
            }
            // A trailing slash yields an empty resource rather than null.
            if ((slashPos + 1 <= jid.length()) && (slashPos >= 0)) {
                resource = jid.substring(slashPos + 1);
            }
        }
        return new String[]{name, domain, resource};

    }

    /**
     * Null or blank input returns an immutable empty list; otherwise each token is trimmed.
     * StringTokenizer skips empty tokens, so a,,b gives [a, b], while a, ,b gives three items with
     * an empty one in the middle after trimming.
     */
    public static Collection<String> stringToCollection(String data) {
        if (data == null || data.trim().length() == 0) {
            return Collections.emptyList();
        } else {
            Collection<String> items = new ArrayList<String>();
            StringTokenizer tokenizer = new StringTokenizer(data, ",");
            while (tokenizer.hasMoreTokens()) {
                items.add(tokenizer.nextToken().trim());
            }
            return items;
        }
    }
}
