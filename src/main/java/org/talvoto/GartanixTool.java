/*
 * Resamples audio from one ByteBuffer into another with native code, after first rejecting any
 * request whose output is not single-channel.
 */
package org.talvoto;

import java.nio.ByteBuffer;

public class GartanixTool {
  public static int resampleAudio(ByteBuffer srcBuffer,int srcOffset, int srcSampleRate,int srcChannels,int srcSamples, ByteBuffer dstBuffer,int dstOffset,int dstSampleRate,int dstChannels,int dstSamples,boolean little_endian) {
	  // only mono output is supported
	  if(dstChannels!=1)
		  return 0;
	  // Offsets, sample counts and byte order reach native code unchanged, and its int result is
	  // returned as is.
	  return nativeResampleAudio(srcBuffer,srcOffset, srcSampleRate,srcChannels,srcSamples, dstBuffer,dstOffset,dstSampleRate,dstChannels,dstSamples,little_endian);
  }
  static native int nativeResampleAudio(ByteBuffer srcBuffer,int srcOffset, int srcSampleRate,int srcChannels,int srcSamples, ByteBuffer dstBuffer,int dstOffset,int dstSampleRate,int dstChannels,int dstSamples, boolean little_endian);
}
