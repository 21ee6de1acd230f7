/*
 * Adapts a native H.264 decoder to WebRTC's VideoDecoder interface through two native handles: the
 * decoder and a callback object built from this instance. initDecode creates whichever handle is
 * still 0, and decode hands each encoded image to the native decoder. Decoded frames come back
 * through onDecodedFrame, which passes them to the WebRTC callback stored by initDecode and then
 * releases them. release frees both handles and resets them to 0.
 */
package org.talvoto;

import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoFrame;

public class FFmpegH264Decoder implements VideoDecoder{
	/**
	 * Native decoder handle used by every native call; 0 means none exists yet or release has
	 * freed it.
	 */
	long decoder;
	VideoDecoder.Callback decodeCallback;
	long fakeDecodedImageCallback;

	@Override
	public long createNativeVideoDecoder() {
		// Storing the handle here means a later initDecode reuses this decoder instead of creating
		// a second one.
		return decoder = nativeCreateDecoder();
	}
	@Override
	public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
		// The native decoder and callback are made once per instance and reused by later initDecode
		// calls. They are only recreated after release has zeroed them.
		if(0 == decoder){
			decoder = nativeCreateDecoder();
		}
		if(0 == fakeDecodedImageCallback){
			fakeDecodedImageCallback = nativeCreateFakeDecodedImageCallback(this);
		}
		int status = nativeInitDecode(decoder, settings, fakeDecodedImageCallback);
		this.decodeCallback = decodeCallback;
		return VideoCodecStatus.fromInt(status);
	}
	@Override
	public VideoCodecStatus release() {
		// The native release status is the one returned; freeing comes after it, so the decoder is
		// shut down before its memory goes.
		int ret = nativeRelease(decoder);
		nativeFreeDecoder(decoder);
		decoder = 0;
		
		nativeFreeFakeDecodedImageCallback(fakeDecodedImageCallback);
		fakeDecodedImageCallback = 0;
		return VideoCodecStatus.fromInt(ret);
	}
	@Override
	public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
		int ret = nativeDecode(decoder, frame);
		return VideoCodecStatus.fromInt(ret);
	}
	@Override
	public boolean getPrefersLateDecoding() {
		return false;
	}
	@Override
	public String getImplementationName() {
		return "FFmpegH264Decoder";
	}

	/**
	 * The frame is released after forwarding, even when no callback is set, so a receiver that
	 * keeps the frame past this call must retain it first.
	 */
	void onDecodedFrame(VideoFrame frame, int decodeTimeMs, int qp) {
		if (decodeCallback != null) {
			decodeCallback.onDecodedFrame(frame, decodeTimeMs, qp);
		}
		frame.release();
	}
	
	public static native boolean nativeIsSupported();
	static native long nativeCreateDecoder();
	static native int nativeInitDecode(long decoder, Settings settings, long fakeDecodedImageCallback);
	static native int nativeRelease(long decoder);
	static native void nativeFreeDecoder(long decoder);
	static native int nativeDecode(long decoder, EncodedImage frame);
	
	public static native long nativeCreateFakeDecodedImageCallback(FFmpegH264Decoder decoder);
	public static native void nativeFreeFakeDecodedImageCallback(long fakeDecodedImageCallback);
}
