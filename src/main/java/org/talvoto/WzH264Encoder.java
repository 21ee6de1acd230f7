/*
 * Plugs a native H.264 encoder into WebRTC's wrapped-encoder path. It reports software encoding,
 * and nothing is stored in Java.
 */
package org.talvoto;

import org.webrtc.WrappedNativeVideoEncoder;

public class WzH264Encoder extends WrappedNativeVideoEncoder {

	@Override
	public boolean isHardwareEncoder() {
		return false;
	}
	@Override
	public long createNativeVideoEncoder() {
		return nativeCreateEncoder();
	}
	
	public static native boolean nativeIsSupported();
	static native long nativeCreateEncoder();
	
}
