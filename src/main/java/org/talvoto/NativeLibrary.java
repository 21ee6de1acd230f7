package org.talvoto;

import android.util.Log;

/**
 * Loads the native library behind the org.talvoto wrappers, once per process.
 */
class NativeLibrary {
  private static final String TAG = "NativeLibrary";
  private static final Object lock = new Object();
  private static boolean libraryLoaded;

  /**
   * Loads the library through System.loadLibrary, so the name is given without "lib" and ".so".
   */
  static class DefaultLoader implements NativeLibraryLoader {
    @Override
    public boolean load(String name) {
      Log.d(TAG, "Loading library: " + name);
      try {
        System.loadLibrary(name);
      } catch (UnsatisfiedLinkError e) {
        Log.e(TAG, "Failed to load native library: " + name, e);
        return false;
      }
      return true;
    }
  }

  /**
   * Loads the library with the loader unless a call already loaded it. Calls are serialised, so
   * concurrent callers load it once. A failed load is logged and not remembered, so a later call
   * tries again; until then the native methods throw UnsatisfiedLinkError.
   */
  static void initialize(NativeLibraryLoader loader, String libraryName) {
    synchronized (lock) {
      if (libraryLoaded) {
        Log.d(TAG, "Native library has already been loaded.");
        return;
      }
      Log.d(TAG, "Loading native library: " + libraryName);
      libraryLoaded = loader.load(libraryName);
    }
  }
}
