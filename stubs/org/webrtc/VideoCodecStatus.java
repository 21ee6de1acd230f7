/*
 * Stand-in for org.webrtc.VideoCodecStatus of the maker's own WebRTC fork (not served by any
 * registry), with the called members only. Callers: X264Encoder, OpenH264Encoder and
 * FFmpegH264Decoder turn every native int status into a constant with fromInt(int).
 */
package org.webrtc;

/**
 * Result of a codec call. Each constant carries the int the native engine returns for it: 0 for
 * success, -1 for failure.
 */
public enum VideoCodecStatus {
  OK(0),
  ERROR(-1);

  private final int number;

  VideoCodecStatus(int number) {
    this.number = number;
  }

  /**
   * Maps a native status number to its constant.
   *
   * @throws IllegalArgumentException if no constant has that number.
   */
  public static VideoCodecStatus fromInt(int number) {
    for (VideoCodecStatus status : values()) {
      if (status.number == number) {
        return status;
      }
    }
    throw new IllegalArgumentException("Unknown video codec status: " + number);
  }
}
