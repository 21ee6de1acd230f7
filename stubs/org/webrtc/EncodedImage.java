/*
 * Stand-in for org.webrtc.EncodedImage of the maker's own WebRTC fork (not served by any
 * registry), with the called members only. Callers: X264Encoder and OpenH264Encoder pass an
 * EncodedImage from native code on to VideoEncoder.Callback.onEncodedFrame; FFmpegH264Decoder
 * passes one to native code in decode(). None of them reads or builds one, so the type has no
 * members.
 */
package org.webrtc;

/** One encoded (compressed) video frame. */
public class EncodedImage {}
