/*
 * Adapts a native x264-based H.264 encoder to WebRTC's VideoEncoder interface by holding an
 * encoder handle and a native callback object made from this instance. initEncode creates
 * whichever handle is 0 and records the WebRTC callback. encode and setRateAllocation pass
 * straight to native code, and release frees and zeroes both handles. Encoded frames come back
 * through onEncodedFrame.
 */
package org.talvoto;

import android.util.Log;

import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

public class X264Encoder implements VideoEncoder {
	String TAG = "X264Encoder";
	 /**
	  * Handle passed to every native call. createNativeVideoEncoder writes it as well, so a later
	  * initEncode reuses that encoder rather than allocating a second one.
	  */
	 long encoder;
	 Callback encodeCallback;
	 long fakeEncodedImageCallback;
	 
	 @Override
	public long createNativeVideoEncoder() {
		encoder = nativeCreateEncoder();
		return encoder;
	}
	 @Override
	public VideoCodecStatus initEncode(Settings settings, Callback encodeCallback) {
		Log.i(TAG, "initEncode, settings:"  + settings + "  encodeCallback:" + encodeCallback);
		// Both handles are created once and reused across re-inits. Because release resets them to
		// 0, the next initEncode builds a fresh encoder and callback.
		if(0 == encoder){
			encoder = nativeCreateEncoder();
		}
		if(0 == fakeEncodedImageCallback){
			fakeEncodedImageCallback = nativeCreateFakeEncodedImageCallback(this);
		}
		int status = nativeInitEncode(encoder, settings, fakeEncodedImageCallback);
		this.encodeCallback = encodeCallback;
		return VideoCodecStatus.fromInt(status);
	}
	 @Override
	public VideoCodecStatus release() {
		Log.i(TAG, "release");
		// The status returned is the one from nativeRelease, taken before the handle is freed and
		// cleared.
		int ret = nativeRelease(encoder);
		nativeFreeEncoder(encoder);
		encoder = 0;
		
		nativeFreeFakeEncodedImageCallback(fakeEncodedImageCallback);
		fakeEncodedImageCallback = 0;
		return VideoCodecStatus.fromInt(ret);
	}
	 @Override
	public VideoCodecStatus encode(VideoFrame frame, EncodeInfo info) {
		// EncodeInfo is ignored; native code gets only the buffer, timestamp and media source
		// number.
		int ret = nativeEncode(encoder, frame.getBuffer(), frame.getTimestampNs(), frame.getMediaSourceNumber());
		return VideoCodecStatus.fromInt(ret);
	}
	 @Override
	public VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate) {
		int ret = nativeSetRateAllocation(encoder, allocation, framerate);
		return VideoCodecStatus.fromInt(ret);
	}
	 @Override
	public ScalingSettings getScalingSettings() {
		Log.i(TAG, "getScalingSettings");
		// Enables quality scaling, with 18 as the low QP threshold and 36 as the high one.
		return new ScalingSettings(18, 36);
	}
	 @Override
	public String getImplementationName() {
		return "X264Encoder";
	}
	 @Override
	public boolean isHardwareEncoder() {
		return false;
	}
	
	void onEncodedFrame(EncodedImage frame, CodecSpecificInfo codecSpecificInfo) {
		if (encodeCallback != null) {
			// A missing info becomes an empty CodecSpecificInfo, so the callback never sees null.
			// With no callback set, the frame is dropped.
			if(codecSpecificInfo == null){
				codecSpecificInfo = new CodecSpecificInfo();
			}
			encodeCallback.onEncodedFrame(frame, codecSpecificInfo);
		}
	}
	
	public static native boolean nativeIsSupported();
	static native long nativeCreateEncoder();
	static native int nativeInitEncode(long encoder, Settings settings, long fakeEncodedImageCallback);
	static native int nativeRelease(long encoder);
	static native void nativeFreeEncoder(long encoder);
	static native int nativeEncode(long encoder, VideoFrame.Buffer buffer, long timestampNs, long mediaSourceNumber);
	static native int nativeSetRateAllocation(long encoder, BitrateAllocation allocation, int framerate);

	public static native long nativeCreateFakeEncodedImageCallback(X264Encoder fec);
	public static native void nativeFreeFakeEncodedImageCallback(long fakeEncodedImageCallback);
}
