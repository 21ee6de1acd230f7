/*
 * Loads the native media library, calls each org.talvoto wrapper once and prints what it returns
 * instead of asserting anything. The two encoders go through the same sequence of create, init
 * with a printing callback, encode and release. The decoder follows the same order. The converter,
 * resampler and audio config each get small hand-built inputs.
 */
package org.talvoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.EncodedImage;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Example for a caller of the org.talvoto media wrappers: loads the media engine (here its stand-in,
 * stubs/native/talvoto_media.c), calls each wrapper and prints what it did. Not run by `mvn test`;
 * README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaExample {

    @Test
    public void run() {
        // Must come before any wrapper call, since each of them goes into native code; without it
        // the first call fails with UnsatisfiedLinkError.
        System.loadLibrary("talvoto_media");
        System.out.println("TalvoToMedia: version " + TalvoToMedia.getVersion() + "; " + TalvoToMedia.getVersionAll());

        // Both encoders share the VideoEncoder interface, so one loop runs the same sequence on
        // each.
        for (VideoEncoder encoder : new VideoEncoder[] {new X264Encoder(), new OpenH264Encoder()}) {
            encoder.createNativeVideoEncoder();
            encoder.initEncode(new VideoEncoder.Settings(), (image, info) ->
                    System.out.println(encoder.getImplementationName() + ": encoded frame handed back"));
            // Java evaluates the string left to right, so encode runs and its status is printed
            // before release.
            System.out.println(encoder.getImplementationName() + ": encode -> "
                    + encoder.encode(new VideoFrame(null, 0, 1), new VideoEncoder.EncodeInfo())
                    + ", release -> " + encoder.release());
        }
        // This encoder is only checked for support and native creation; its handle is printed in
        // hex.
        System.out.println("WzH264Encoder: supported " + WzH264Encoder.nativeIsSupported()
                + ", native handle " + Long.toHexString(new WzH264Encoder().createNativeVideoEncoder()));

        FFmpegH264Decoder decoder = new FFmpegH264Decoder();
        decoder.createNativeVideoDecoder();
        decoder.initDecode(new VideoDecoder.Settings(), (frame, decodeTimeMs, qp) ->
                System.out.println("FFmpegH264Decoder: decoded frame at " + frame.getTimestampNs() + " ns"));
        System.out.println("FFmpegH264Decoder: decode -> " + decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo())
                + ", release -> " + decoder.release());

        // A 2x2 ARGB frame (bytes B,G,R,A) of pure red.
        ByteBuffer argb = ByteBuffer.allocateDirect(16);
        // Four pixels of B=0, G=0, R=255, A=255 fill the 16-byte buffer exactly.
        for (int i = 0; i < 4; i++) argb.put(new byte[] {0, 0, (byte) 255, (byte) 255});
        // For a 2×2 frame, the Y plane needs one byte per pixel (4 bytes), and U and V each need
        // one byte, since chroma covers 2×2 pixels.
        ByteBuffer y = ByteBuffer.allocateDirect(4), u = ByteBuffer.allocateDirect(1), v = ByteBuffer.allocateDirect(1);
        int status = I420Conveter.nativeConvertToI420(argb, I420Conveter.kImageARGB, y, 2, u, 1, v, 1, 2, 2, 0);
        System.out.println("I420Conveter: red ARGB -> status " + status);

        // 8 frames × 2 channels × 2 bytes = 32 bytes of little-endian 16-bit samples.
        ByteBuffer stereo = ByteBuffer.allocateDirect(8 * 2 * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The left channel holds i*100 and the right i*100+50; frame 3, for example, is 300 and
        // 350.
        for (int i = 0; i < 8; i++) stereo.putShort((short) (i * 100)).putShort((short) (i * 100 + 50));
        // Room for 4 mono 16-bit samples, 8 bytes in all.
        ByteBuffer mono = ByteBuffer.allocateDirect(4 * 2).order(ByteOrder.LITTLE_ENDIAN);
        int samples = GartanixTool.resampleAudio(stereo, 0, 32000, 2, 8, mono, 0, 16000, 1, 4, true);
        System.out.println("GartanixTool.resampleAudio: 8 stereo frames at 32 kHz -> " + samples + " mono samples at 16 kHz: "
                + mono.getShort(0) + " " + mono.getShort(2) + " " + mono.getShort(4) + " " + mono.getShort(6)
                + "; to stereo -> " + GartanixTool.resampleAudio(stereo, 0, 32000, 2, 8, mono, 0, 16000, 2, 2, true));

        // The constructor takes every field by position; only three of them are read back and
        // printed.
        AudioProcessingConfig config = new AudioProcessingConfig(48000, false, false, false, 1f, true, true,
                true, true, false, false, true, 2, false, false, false, true, 1, 3, 9, true, 0, 255, true, 0, 70,
                false, false, false, 0f, false, 0.3f, 1, 12, true, 20f, 2f, 1, 3f, -50f, false, false);
        System.out.println("AudioProcessingConfig: noise suppression level " + config.getNoise_suppression__level()
                + ", gain controller 1 mode " + config.getGain_controller1__mode()
                + ", level estimator " + config.getGain_controller2__adaptive_digital__level_estimator());
    }
}
