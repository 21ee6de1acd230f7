package org.talvoto;

/**
 * Pluggable way of loading a native library by name.
 */
public interface NativeLibraryLoader {
  /** @return True on success. */
  boolean load(String name);
}
