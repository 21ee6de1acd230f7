/*
 * Stand-in for org.webrtc.VideoDecoder of the maker's own WebRTC fork (not served by any
 * registry), with the called members only. Caller: FFmpegH264Decoder implements it (all six
 * methods below carry @Override there, createNativeVideoDecoder() and getPrefersLateDecoding()
 * included) and uses the nested Settings, Callback and DecodeInfo.
 */
package org.webrtc;

/** A video decoder whose work is done by a native decoder. */
public interface VideoDecoder {
  /** Decoder settings; the caller only hands them to native code. */
  class Settings {}

  /** Per-frame decode options; the caller only receives them. */
  class DecodeInfo {}

  /** Receives the decoded frames. */
  interface Callback {
    void onDecodedFrame(VideoFrame frame, int decodeTimeMs, int qp);
  }

  /** Creates the native decoder and returns its handle. */
  long createNativeVideoDecoder();

  VideoCodecStatus initDecode(Settings settings, Callback decodeCallback);

  VideoCodecStatus release();

  VideoCodecStatus decode(EncodedImage frame, DecodeInfo info);

  boolean getPrefersLateDecoding();

  String getImplementationName();
}
