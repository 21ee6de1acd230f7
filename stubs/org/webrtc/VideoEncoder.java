/*
 * Stand-in for org.webrtc.VideoEncoder of the maker's own WebRTC fork (not served by any
 * registry), with the called members only. Callers: X264Encoder and OpenH264Encoder implement it
 * (all eight methods below carry @Override there) and use the nested Settings, Callback,
 * EncodeInfo, BitrateAllocation, ScalingSettings(int, int) and CodecSpecificInfo();
 * WrappedNativeVideoEncoder implements it for WzH264Encoder.
 */
package org.webrtc;

/** A video encoder whose work is done by a native encoder. */
public interface VideoEncoder {
  /** Encoder settings; the callers only hand them to native code. */
  class Settings {}

  /** Per-frame encode options; the callers only receive them. */
  class EncodeInfo {}

  /** Target bitrates; the callers only hand them to native code. */
  class BitrateAllocation {}

  /** Codec-specific information that goes with an encoded frame. */
  class CodecSpecificInfo {}

  /** QP thresholds for quality scaling. */
  class ScalingSettings {
    public ScalingSettings(int low, int high) {}
  }

  /** Receives the encoded frames. */
  interface Callback {
    void onEncodedFrame(EncodedImage frame, CodecSpecificInfo info);
  }

  /** Creates the native encoder and returns its handle. */
  long createNativeVideoEncoder();

  VideoCodecStatus initEncode(Settings settings, Callback encodeCallback);

  VideoCodecStatus release();

  VideoCodecStatus encode(VideoFrame frame, EncodeInfo info);

  VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate);

  ScalingSettings getScalingSettings();

  String getImplementationName();

  boolean isHardwareEncoder();
}
