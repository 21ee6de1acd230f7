/*
 * Stand-in for org.webrtc.VideoFrame of the maker's own WebRTC fork (not served by any registry),
 * with the called members only. Callers: X264Encoder and OpenH264Encoder read getBuffer(),
 * getTimestampNs() and the fork's getMediaSourceNumber() and name VideoFrame.Buffer in a native
 * signature; FFmpegH264Decoder calls release() on a decoded frame.
 */
package org.webrtc;

/**
 * One video frame: its pixel buffer, its timestamp in nanoseconds and the number of the media
 * source it came from.
 */
public class VideoFrame {
  /** The pixel data of a frame. The callers only pass it on to native code. */
  public interface Buffer {}

  private final Buffer buffer;
  private final long timestampNs;
  private final long mediaSourceNumber;

  /**
   * Not called by the wrappers (frames reach them from native code); it is how this holder
   * receives its data.
   */
  public VideoFrame(Buffer buffer, long timestampNs, long mediaSourceNumber) {
    this.buffer = buffer;
    this.timestampNs = timestampNs;
    this.mediaSourceNumber = mediaSourceNumber;
  }

  public Buffer getBuffer() {
    return buffer;
  }

  public long getTimestampNs() {
    return timestampNs;
  }

  /** Fork-only: the number of the media source this frame belongs to. */
  public long getMediaSourceNumber() {
    return mediaSourceNumber;
  }

  /** Gives the frame up. This stand-in holds no native memory, so there is nothing to free. */
  public void release() {}
}
