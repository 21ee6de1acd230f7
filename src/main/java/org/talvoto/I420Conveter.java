/*
 * Converts captured frames of various pixel formats into separate I420 Y, U and V planes with
 * native code. The captureType argument takes one of the kImage constants.
 */
package org.talvoto;

import java.nio.ByteBuffer;

public class I420Conveter {
	/**
	 * The codes run from 0 to 15 and are passed to native code as plain ints, so each value must
	 * keep its number.
	 */
	public static final int kImageUnknown = 0;
	public static final int kImageI420   = 1;
	public static final int kImageIYUV   = 2;
	public static final int kImageRGB24  = 3;
	public static final int kImageABGR   = 4;
	public static final int kImageARGB   = 5;
	public static final int kImageARGB4444  = 6;
	public static final int kImageRGB565 = 7;
	public static final int kImageARGB155 = 8;
	public static final int kImageYUY2 = 9;
	public static final int kImageYV12 = 10;
	public static final int kImageUYVY = 11;
	public static final int kImageMJPEG = 12;
	public static final int kImageNV21 = 13;
	public static final int kImageNV12 = 14;
	public static final int kImageBGRA = 15;

  /**
   * Each output plane has its own buffer and stride; width, height and rotation describe the
   * conversion.
   */
  public static native int nativeConvertToI420(ByteBuffer srcFrame, int captureType,
		  ByteBuffer dstYFrame, int dstYStrides,
		  ByteBuffer dstUFrame, int dstUStrides,
		  ByteBuffer dstVFrame, int dstVStrides,
	      int width, int height, int rotation);
	
	
}
