/*
 * Static wrapper around Android SharedPreferences that stores and reads typed values. init must
 * run first to keep the application context in a static field. Every access then resolves its file
 * through getSharedPreferences(name), which falls back from the given name to defName and then to
 * the app's default preferences. Overloads without a file name pass getPreName(), and writes use
 * commit and return its result.
 */
package com.gartanix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class SharedPreferencesUtil {
    /**
     * Holds the context from init and stays null until then; getSharedPreferences(name) rejects
     * that case with IllegalStateException.
     */
    private static Context mContext;

    /**
     * File name used when a call gives no name; when it is null or empty, the default preferences
     * are used.
     */
    private static String defName;

    /**
     * 设置默认名，省略存取文件时前面的名称参数时有用。
     */
    public static void setDefaultName(String name) {
        defName = name;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null.");
        }
        // Keeping the application context stops the static field from holding on to an Activity or
        // Service context.
        mContext = context.getApplicationContext();
    }

    //判断spu工具类是否初始化
    public static boolean isNotInit() {
        return mContext == null;
    }



    public static void init(Context context, String defaultName) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null.");
        }
        mContext = context.getApplicationContext();
        // Calling init again replaces both the context and defName, and passing null clears
        // defName.
        setDefaultName(defaultName);
    }

    private static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    private static SharedPreferences getSharedPreferences(String name) {
        if (mContext == null) {
            throw new IllegalStateException("Please invoke init method first.");
        }
        // Resolution order is a non-empty name, then defName, then the default preferences. For
        // example, with defName "cfg", both getSharedPreferences("") and
        // getSharedPreferences(null) open "cfg".
        if (!TextUtils.isEmpty(name)) {
            return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        } else if (!TextUtils.isEmpty(defName)) {
            return mContext.getSharedPreferences(defName, Context.MODE_PRIVATE);
        }
        return getSharedPreferences();
    }

    public static boolean put(String key, Object value) {
        return put(getPreName(), key, value);
    }

    private static String getPreName() {
        // Maps an empty defName to null; getSharedPreferences treats both the same, so the chosen
        // file does not change.
        return TextUtils.isEmpty(defName) ? null : defName;
    }

    /**
     * @param preName 文件名字
     * @param key     key
     * @param value   值
     * @return 是否提交成功
     */
    public static boolean put(String preName, String key, Object value) {
        // An empty key or null value throws instead of returning false.
        if (TextUtils.isEmpty(key) || value == null) {
            throw new RuntimeException("key or value cannot be null.");
        }
        SharedPreferences.Editor editor = getSharedPreferences(preName).edit();
        // Only String, Boolean, Float, Integer and Long are written. Any other type, such as
        // Double, adds nothing, yet commit still runs and its result is returned.
        if (value instanceof String) {
            editor.putString(key, String.valueOf(value));
        } else if (value instanceof Boolean) {
            // The values go through toString and parsing, which gives the same result as unboxing
            // for these types.
            editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Float) {
            editor.putFloat(key, Float.parseFloat(value.toString()));
        } else if (value instanceof Integer) {
            editor.putInt(key, Integer.parseInt(value.toString()));
        } else if (value instanceof Long) {
            editor.putLong(key, Long.parseLong(value.toString()));
        }
        return editor.commit();
    }

    public static boolean putAll(String key, List<?> valueList) {
        return putAll(getPreName(), key, valueList);
    }

    public static boolean putAll(String preName, String key, List<?> valueList) {
        // An empty or null list throws, so there is always a first element to read the type from.
        if (TextUtils.isEmpty(key) || CollectionUtils.isEmpty(valueList)) {
            throw new RuntimeException("key or list cannot be null.");
        }
        SharedPreferences.Editor editor = getSharedPreferences(preName).edit();
        int size = valueList.size();
        // The type is taken from the first element only, and each item is stored under the key
        // plus its index; for example key "tag" with ["a","b"] gives "tag0" and "tag1". A later
        // element of another type fails its cast with ClassCastException, and a null element fails
        // unboxing in the numeric and Boolean branches.
        if (valueList.get(0) instanceof String) {
            for (int i = 0; i < size; i++) {
                editor.putString(key + i, (String) valueList.get(i));
            }
        } else if (valueList.get(0) instanceof Long) {
            for (int i = 0; i < size; i++) {
                editor.putLong(key + i, (Long) valueList.get(i));
            }
        } else if (valueList.get(0) instanceof Float) {
            for (int i = 0; i < size; i++) {
                editor.putFloat(key + i, (Float) valueList.get(i));
            }
        } else if (valueList.get(0) instanceof Integer) {
            for (int i = 0; i < size; i++) {
                editor.putInt(key + i, (Integer) valueList.get(i));
            }
        } else if (valueList.get(0) instanceof Boolean) {
            for (int i = 0; i < size; i++) {
                editor.putBoolean(key + i, (Boolean) valueList.get(i));
            }
        }
        // Keys from an earlier, longer list are not removed, so entries past the new size stay in
        // the file.
        return editor.commit();
    }

    public static Map<String, ?> getAll() {
        return getAll(getPreName());
    }

    public static Map<String, ?> getAll(String preName) {
        return getSharedPreferences(preName).getAll();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(getPreName(), key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(getPreName(), key, defaultValue);
    }

    public static boolean getBoolean(String preName, String key) {
        // A missing key reads as false here; the other getters without a default likewise use 0,
        // 0L, 0F and null.
        return getSharedPreferences(preName).getBoolean(key, false);
    }

    public static boolean getBoolean(String preName, String key, boolean defaultValue) {
        return getSharedPreferences(preName).getBoolean(key, defaultValue);

    }

    public static long getLong(String key) {
        return getLong(getPreName(), key);
    }

    public static long getLong(String key, long defaultValue) {
        return getLong(getPreName(), key, defaultValue);
    }

    public static long getLong(String preName, String key) {
        // A key that was stored with another type makes the SharedPreferences getter throw
        // ClassCastException instead of returning the default.
        return getSharedPreferences(preName).getLong(key, 0);
    }

    public static long getLong(String preName, String key, long defaultValue) {
        return getSharedPreferences(preName).getLong(key, defaultValue);
    }

    public static float getFloat(String key) {
        return getFloat(getPreName(), key);
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloat(getPreName(), key, defaultValue);
    }

    public static float getFloat(String preName, String key) {
        return getSharedPreferences(preName).getFloat(key, 0F);
    }

    public static float getFloat(String preName, String key, float defaultValue) {
        return getSharedPreferences(preName).getFloat(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(getPreName(), key);
    }

    public static int getInt(String key, int defaultValue) {
        return getInt(getPreName(), key, defaultValue);
    }

    public static int getInt(String preName, String key) {
        return getSharedPreferences(preName).getInt(key, 0);
    }

    public static int getInt(String preName, String key, int defaultValue) {
        return getSharedPreferences(preName).getInt(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(getPreName(), key, null);
    }

    public static String getString(String key, String defaultValue) {
        return getString(getPreName(), key, defaultValue);
    }

    public static String getString(String preName, String key, String defaultValue) {
        return getSharedPreferences(preName).getString(key, defaultValue);
    }

    public static boolean remove(String key) {
        // Passes null instead of getPreName(), but getSharedPreferences still falls back to
        // defName, so this reaches the same file as put(key, value).
        return remove(null, key);
    }

    public static boolean remove(String preName, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(preName).edit();
        editor.remove(key);
        return editor.commit();
    }

    public static boolean clear() {
        // Removes every key in the resolved file, which is defName's file when that is set,
        // otherwise the default preferences.
        return clear(null);
    }

    public static boolean clear(String preName) {
        SharedPreferences.Editor editor = getSharedPreferences(preName).edit();
        editor.clear();
        return editor.commit();
    }
}
