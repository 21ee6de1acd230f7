/*
 * Checks the media wrappers' lifecycle against the loaded native engine. Each encoder and the
 * decoder must hand one frame to the callback per encode or decode call, return ERROR once
 * released, and work again after a new init. The resampler returns a sample count for mono output
 * and 0 when asked for stereo.
 */
package org.talvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.EncodedImage;
import org.webrtc.VideoCodecStatus;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoEncoder;
import org.webrtc.VideoFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** J20: the org.talvoto media wrappers over the media engine's stand-in (stubs/native/talvoto_media.c). */
@RunWith(RobolectricTestRunner.class)
public class MediaWrappersTest {

    @Before
    public void loadEngine() {
        // Runs before every test, so each one can call native methods regardless of the order
        // tests run in.
        System.loadLibrary("talvoto_media");
    }

    @Test
    public void encodersHandEncodedFramesBackUntilReleased() {
        for (VideoEncoder encoder : new VideoEncoder[] {new X264Encoder(), new OpenH264Encoder()}) {
            // A new list for each encoder, so the frame counts below apply to that encoder alone.
            List<VideoEncoder.CodecSpecificInfo> frames = new ArrayList<>();
            // A zero handle would mean native creation failed, so a nonzero one is required.
            assertNotEquals(0, encoder.createNativeVideoEncoder());
            assertEquals(VideoCodecStatus.OK, encoder.initEncode(new VideoEncoder.Settings(), (image, info) -> frames.add(info)));
            assertEquals(VideoCodecStatus.OK, encoder.setRateAllocation(new VideoEncoder.BitrateAllocation(), 25));
            VideoFrame frame = new VideoFrame(null, 40_000_000L, 1);
            assertEquals(VideoCodecStatus.OK, encoder.encode(frame, new VideoEncoder.EncodeInfo()));
            // Checked right after encode returns, so the callback must run within that call.
            assertEquals(1, frames.size());
            assertNotNull(frames.get(0));
            assertEquals(VideoCodecStatus.OK, encoder.release());
            // A released encoder must refuse to encode.
            assertEquals(VideoCodecStatus.ERROR, encoder.encode(frame, new VideoEncoder.EncodeInfo()));
            // Configured again after the release: it encodes again.
            assertEquals(VideoCodecStatus.OK, encoder.initEncode(new VideoEncoder.Settings(), (image, info) -> frames.add(info)));
            assertEquals(VideoCodecStatus.OK, encoder.encode(frame, new VideoEncoder.EncodeInfo()));
            // The list is not cleared on re-init, so the count reaches 2: one frame before the
            // release and one after.
            assertEquals(2, frames.size());
            assertEquals(VideoCodecStatus.OK, encoder.release());
        }
        assertNotEquals(0, new WzH264Encoder().createNativeVideoEncoder());
    }

    @Test
    public void decoderHandsDecodedFramesBackUntilReleased() {
        FFmpegH264Decoder decoder = new FFmpegH264Decoder();
        List<VideoFrame> frames = new ArrayList<>();
        assertNotEquals(0, decoder.createNativeVideoDecoder());
        assertEquals(VideoCodecStatus.OK, decoder.initDecode(new VideoDecoder.Settings(),
                (frame, decodeTimeMs, qp) -> frames.add(frame)));
        assertEquals(VideoCodecStatus.OK, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
        assertEquals(VideoCodecStatus.OK, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
        // Each decode must deliver one frame through the callback before it returns.
        assertEquals(2, frames.size());
        assertEquals(VideoCodecStatus.OK, decoder.release());
        assertEquals(VideoCodecStatus.ERROR, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
        assertEquals(VideoCodecStatus.OK, decoder.initDecode(new VideoDecoder.Settings(),
                (frame, decodeTimeMs, qp) -> frames.add(frame)));
        assertEquals(VideoCodecStatus.OK, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
        // After a new init the third frame arrives; the list again keeps the earlier two.
        assertEquals(3, frames.size());
    }

    @Test
    public void stereoIsResampledToMonoOnlyForMonoOutput() {
        // 16 bytes hold 4 stereo frames of 16-bit samples; 8 bytes hold 4 mono samples.
        ByteBuffer src = ByteBuffer.allocateDirect(16), dst = ByteBuffer.allocateDirect(8);
        assertEquals(4, GartanixTool.resampleAudio(src, 0, 16000, 2, 4, dst, 0, 8000, 1, 4, true));
        // The same source written as stereo from destination offset 4 must produce 0 samples.
        assertEquals(0, GartanixTool.resampleAudio(src, 0, 16000, 2, 4, dst, 4, 8000, 2, 2, true));
    }
}
