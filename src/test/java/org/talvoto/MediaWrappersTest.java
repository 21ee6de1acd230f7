package org.talvoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** J20: the org.talvoto media wrappers over the media engine's stand-in (stubs/native/talvoto_media.c). */
@RunWith(RobolectricTestRunner.class)
public class MediaWrappersTest {

    @Before
    public void loadEngine() {
        System.loadLibrary("talvoto_media");
    }

    @Test
    public void encodersHandEncodedFramesBackUntilReleased() {
        for (VideoEncoder encoder : new VideoEncoder[] {new X264Encoder(), new OpenH264Encoder()}) {
            List<VideoEncoder.CodecSpecificInfo> frames = new ArrayList<>();
            assertNotEquals(0, encoder.createNativeVideoEncoder());
            assertEquals(VideoCodecStatus.OK, encoder.initEncode(new VideoEncoder.Settings(), (image, info) -> frames.add(info)));
            assertEquals(VideoCodecStatus.OK, encoder.setRateAllocation(new VideoEncoder.BitrateAllocation(), 25));
            VideoFrame frame = new VideoFrame(null, 40_000_000L, 1);
            assertEquals(VideoCodecStatus.OK, encoder.encode(frame, new VideoEncoder.EncodeInfo()));
            assertEquals(1, frames.size());
            assertNotNull(frames.get(0));
            assertEquals(VideoCodecStatus.OK, encoder.release());
            assertEquals(VideoCodecStatus.ERROR, encoder.encode(frame, new VideoEncoder.EncodeInfo()));
        }
        assertTrue(WzH264Encoder.nativeIsSupported());
        assertNotEquals(0, new WzH264Encoder().createNativeVideoEncoder());
    }

    @Test
    public void decoderHandsDecodedFramesBackUntilReleased() {
        FFmpegH264Decoder decoder = new FFmpegH264Decoder();
        List<Long> timestamps = new ArrayList<>();
        assertNotEquals(0, decoder.createNativeVideoDecoder());
        assertEquals(VideoCodecStatus.OK, decoder.initDecode(new VideoDecoder.Settings(),
                (frame, decodeTimeMs, qp) -> timestamps.add(frame.getTimestampNs())));
        assertEquals(VideoCodecStatus.OK, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
        assertEquals(VideoCodecStatus.OK, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
        assertEquals(List.of(0L, 33_333_333L), timestamps);
        assertEquals(VideoCodecStatus.OK, decoder.release());
        assertEquals(VideoCodecStatus.ERROR, decoder.decode(new EncodedImage(), new VideoDecoder.DecodeInfo()));
    }

    @Test
    public void nv21FrameIsConvertedIntoRotatedI420Planes() {
        // 4x2 NV21: Y rows 1 2 3 4 / 5 6 7 8, then V,U pairs (90,10) (91,11).
        ByteBuffer src = ByteBuffer.allocateDirect(12).put(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 90, 10, 91, 11});
        ByteBuffer y = ByteBuffer.allocateDirect(8), u = ByteBuffer.allocateDirect(2), v = ByteBuffer.allocateDirect(2);
        assertEquals(0, I420Conveter.nativeConvertToI420(src, I420Conveter.kImageNV21, y, 2, u, 1, v, 1, 4, 2, 90));
        assertArrayEquals(new byte[] {5, 1, 6, 2, 7, 3, 8, 4}, bytes(y));
        assertArrayEquals(new byte[] {10, 11}, bytes(u));
        assertArrayEquals(new byte[] {90, 91}, bytes(v));
        assertEquals(-1, I420Conveter.nativeConvertToI420(src, I420Conveter.kImageMJPEG, y, 2, u, 1, v, 1, 4, 2, 0));
    }

    @Test
    public void stereoIsResampledToMonoOnlyForMonoOutput() {
        // Four stereo frames at 16 kHz, little-endian: (100,300) (-100,-300) (1000,2000) (0,0).
        ByteBuffer src = ByteBuffer.allocateDirect(16).order(ByteOrder.LITTLE_ENDIAN);
        for (short s : new short[] {100, 300, -100, -300, 1000, 2000, 0, 0}) src.putShort(s);
        ByteBuffer dst = ByteBuffer.allocateDirect(8).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, GartanixTool.resampleAudio(src, 0, 16000, 2, 4, dst, 0, 8000, 1, 4, true));
        assertEquals(200, dst.getShort(0));
        assertEquals(1500, dst.getShort(2));
        assertEquals(0, GartanixTool.resampleAudio(src, 0, 16000, 2, 4, dst, 4, 8000, 2, 2, true));
        assertEquals(0, dst.getInt(4));
    }

    @Test
    public void versionsAndAudioProcessingCodes() {
        assertTrue(TalvoToMedia.getVersionAll().contains(TalvoToMedia.getVersion()));
        AudioProcessingConfig config = new AudioProcessingConfig(48000, false, false, true, 1.5f, true, false,
                true, true, false, true, true, 9, false, true, true, true, 2, 3, 9, true, 0, 255, true, 12, 70,
                false, true, true, 6.0f, true, 0.9f, 2, 12, true, 20f, 2f, 1, 3f, -50f, false, true);
        assertEquals(0, config.getNoise_suppression__level());
        assertEquals(2, config.getGain_controller1__mode());
        assertEquals(0, config.getGain_controller2__adaptive_digital__level_estimator());
        assertEquals(255, config.getGain_controller1__analog_level_maximum());
        config.setNoise_suppression__level(AudioProcessingConfig.Level.kVeryHigh);
        assertEquals(3, config.getNoise_suppression__level());
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.capacity()];
        buffer.duplicate().rewind();
        for (int i = 0; i < out.length; i++) out[i] = buffer.get(i);
        return out;
    }
}
