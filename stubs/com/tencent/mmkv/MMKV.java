/*
 * Stand-in for com.tencent.mmkv.MMKV (com.tencent:mmkv). The served AAR ships the store as Android
 * native libraries only; they cannot load on the JVM that hosts this app here (Robolectric), so
 * the real class fails on its first call. This replacement has only the members the project calls
 * (BaseApplication.onCreate: initialize(Context); MMKVManager: defaultMMKV(), putString/getString,
 * putBoolean/getBoolean, putInt/getInt, clearAll()) and keeps the data in the host's
 * SharedPreferences, in the file "mmkv_" + the store's id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/** A key-value store. Each write is committed before the call returns. */
public class MMKV {
  private static final String DEFAULT_ID = "standin";
  private static final MMKV DEFAULT = new MMKV(DEFAULT_ID);

  /** The application context given to initialize; null until then. */
  private static volatile Context appContext;

  private final String id;

  private MMKV(String id) {
    this.id = id;
  }

  /**
   * Stores the application context. Must run before defaultMMKV(). A later call replaces the
   * context, and every store (also one obtained before) then uses the new one.
   */
  public static void initialize(Context context) {
    Context app = context.getApplicationContext();
    appContext = app != null ? app : context;
  }

  /**
   * The default store.
   *
   * @throws IllegalStateException if initialize(Context) has not run.
   */
  public static MMKV defaultMMKV() {
    if (appContext == null) {
      throw new IllegalStateException("MMKV.initialize(Context) must be called first");
    }
    return DEFAULT;
  }

  public void putString(String key, String value) {
    prefs().edit().putString(key, value).commit();
  }

  public String getString(String key, String defValue) {
    return prefs().getString(key, defValue);
  }

  public void putBoolean(String key, boolean value) {
    prefs().edit().putBoolean(key, value).commit();
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs().getBoolean(key, defValue);
  }

  public void putInt(String key, int value) {
    prefs().edit().putInt(key, value).commit();
  }

  public int getInt(String key, int defValue) {
    return prefs().getInt(key, defValue);
  }

  /** Removes every key of this store. */
  public void clearAll() {
    prefs().edit().clear().commit();
  }

  /** Looked up on each call, so a store follows the context of the latest initialize. */
  private SharedPreferences prefs() {
    return appContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
  }
}
