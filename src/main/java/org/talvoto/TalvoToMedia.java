/*
 * Exposes two version strings from the native library through static wrappers around private
 * native methods.
 */
package org.talvoto;

public class TalvoToMedia {
  
	public static String getVersion()
	{
		return nativeGetVersion();
	}
	
	public static String getVersionAll()
	{
		return nativeGetVersionAll();
	}

	private static native String nativeGetVersion();
	private static native String nativeGetVersionAll();
}
