/*
 * Adapts a native H.264 encoder to WebRTC's VideoEncoder interface through two native handles: the
 * encoder and a callback object built from this instance. initEncode creates either handle that is
 * still 0 and stores the WebRTC callback. encode and setRateAllocation forward their arguments to
 * the native encoder. release frees both handles and resets them to 0. Encoded output returns
 * through onEncodedFrame.
 */
package org.talvoto;

import android.util.Log;

import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

public class OpenH264Encoder implements VideoEncoder {
	String TAG = "OpenH264Encoder";
	 /**
	  * Native encoder handle shared by every native call. createNativeVideoEncoder also stores
	  * into it, so a following initEncode reuses that encoder instead of making another.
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
		// The encoder and callback are created on first need and reused on re-init. After release
		// zeroes them, the next initEncode creates new ones.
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
		// The release status is taken before the handle is freed and zeroed, and it is the value
		// returned.
		int ret = nativeRelease(encoder);
		nativeFreeEncoder(encoder);
		encoder = 0;
		
		nativeFreeFakeEncodedImageCallback(fakeEncodedImageCallback);
		fakeEncodedImageCallback = 0;
		return VideoCodecStatus.fromInt(ret);
	}
	 @Override
	public VideoCodecStatus encode(VideoFrame frame, EncodeInfo info) {
		// Only the buffer, timestamp and media source number reach native code; EncodeInfo is not
		// passed on.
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
		// Turns on quality scaling with QP thresholds 18 (low) and 36 (high).
		return new ScalingSettings(18, 36);
	}
	 @Override
	public String getImplementationName() {
		return "OpenH264Encoder";
	}
	 @Override
	public boolean isHardwareEncoder() {
		return false;
	}
	
	void onEncodedFrame(EncodedImage frame, CodecSpecificInfo codecSpecificInfo) {
		if (encodeCallback != null) {
			// A null info is replaced by an empty CodecSpecificInfo, so the WebRTC callback never
			// receives null. When no callback is set, the frame is dropped.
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

	public static native long nativeCreateFakeEncodedImageCallback(OpenH264Encoder fec);
	public static native void nativeFreeFakeEncodedImageCallback(long fakeEncodedImageCallback);
}
