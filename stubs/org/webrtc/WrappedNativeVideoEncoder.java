/*
 * Stand-in for org.webrtc.WrappedNativeVideoEncoder of the maker's own WebRTC fork (not served by
 * any registry; public in that fork), with the called members only. Caller: WzH264Encoder extends
 * it with its no-argument constructor and overrides createNativeVideoEncoder() and
 * isHardwareEncoder(); being concrete, it needs the other VideoEncoder methods filled in here.
 */
package org.webrtc;

/**
 * A VideoEncoder that only supplies the handle of a native encoder. The native encoder does all
 * encoding, so the Java-side encoder methods are not to be called and throw.
 */
public abstract class WrappedNativeVideoEncoder implements VideoEncoder {
  @Override
  public abstract long createNativeVideoEncoder();

  @Override
  public abstract boolean isHardwareEncoder();

  @Override
  public VideoCodecStatus initEncode(Settings settings, Callback encodeCallback) {
    throw notInJava();
  }

  @Override
  public VideoCodecStatus release() {
    throw notInJava();
  }

  @Override
  public VideoCodecStatus encode(VideoFrame frame, EncodeInfo info) {
    throw notInJava();
  }

  @Override
  public VideoCodecStatus setRateAllocation(BitrateAllocation allocation, int framerate) {
    throw notInJava();
  }

  @Override
  public ScalingSettings getScalingSettings() {
    throw notInJava();
  }

  @Override
  public String getImplementationName() {
    throw notInJava();
  }

  private static UnsupportedOperationException notInJava() {
    return new UnsupportedOperationException("Done by the wrapped native encoder");
  }
}
