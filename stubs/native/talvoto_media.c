/*
 * Stand-in for the maker's native media engine behind the org.talvoto media wrappers (X264Encoder,
 * OpenH264Encoder, WzH264Encoder, FFmpegH264Decoder, I420Conveter, GartanixTool, TalvoToMedia).
 * That engine is not rebuilt here and nothing in the app loads it; this library
 * (libtalvoto_media.so, loaded with System.loadLibrary("talvoto_media") by the example and the
 * tests) exports each native function those classes declare, with plain results:
 * - version strings naming this stand-in;
 * - encoder and decoder handles (heap blocks); init/encode/decode/release return 0 (OK in
 *   org.webrtc.VideoCodecStatus) when the handle is live and initialised, else -1 (ERROR);
 * - no compression: each encode call hands one (empty) org.webrtc.EncodedImage back through the
 *   wrapper's onEncodedFrame, each decode call one org.webrtc.VideoFrame (no pixel buffer, 30 fps
 *   timestamps) through onDecodedFrame;
 * - nativeConvertToI420 really converts (I420, IYUV, YV12, NV12, NV21, YUY2, UYVY, and with
 *   BT.601 RGB24, ARGB, BGRA, ABGR, RGB565 in libyuv's byte orders; chroma taken from each 2x2
 *   block's top-left pixel; rotation 0/90/180/270) into the three planes;
 * - nativeResampleAudio turns 16-bit PCM into mono (channels averaged) at the new rate by picking
 *   the nearest earlier source frame, and returns the number of samples written.
 * Buffers must be direct; a bad argument gives -1.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

/* ---- version ---- */

JNIEXPORT jstring JNICALL Java_org_talvoto_TalvoToMedia_nativeGetVersion(JNIEnv *env, jclass c) {
  return (*env)->NewStringUTF(env, "1.0-stand-in");
}

JNIEXPORT jstring JNICALL Java_org_talvoto_TalvoToMedia_nativeGetVersionAll(JNIEnv *env, jclass c) {
  return (*env)->NewStringUTF(env, "talvoto_media 1.0-stand-in (x264, openh264, wz-h264, ffmpeg-h264: "
                                   "pass-through; i420 conversion; mono resampling)");
}

/* ---- codecs ---- */

/* A "fake callback": the Java wrapper and its frame method, called back with each frame. */
typedef struct {
  jobject target;
  jmethodID method;
} callback_t;

typedef struct {
  int initialised;
  callback_t *callback;
  jlong frames;
} codec_t;

static jlong create_callback(JNIEnv *env, jobject target, const char *name, const char *sig) {
  if (target == NULL) return 0;
  jclass cls = (*env)->GetObjectClass(env, target);
  jmethodID m = (*env)->GetMethodID(env, cls, name, sig);
  if (m == NULL) return 0; /* NoSuchMethodError pending */
  callback_t *cb = malloc(sizeof *cb);
  cb->target = (*env)->NewGlobalRef(env, target);
  cb->method = m;
  return (jlong)(intptr_t)cb;
}

static void free_callback(JNIEnv *env, jlong handle) {
  callback_t *cb = (callback_t *)(intptr_t)handle;
  if (cb == NULL) return;
  (*env)->DeleteGlobalRef(env, cb->target);
  free(cb);
}

static jlong create_codec(void) { return (jlong)(intptr_t)calloc(1, sizeof(codec_t)); }

static jint init_codec(jlong handle, jlong callback) {
  codec_t *c = (codec_t *)(intptr_t)handle;
  if (c == NULL) return -1;
  c->callback = (callback_t *)(intptr_t)callback;
  c->initialised = 1;
  return 0;
}

static jint release_codec(jlong handle) {
  codec_t *c = (codec_t *)(intptr_t)handle;
  if (c == NULL) return -1;
  c->initialised = 0;
  c->callback = NULL;
  return 0;
}

static void free_codec(jlong handle) { free((void *)(intptr_t)handle); }

static codec_t *live_codec(jlong handle) {
  codec_t *c = (codec_t *)(intptr_t)handle;
  return c != NULL && c->initialised ? c : NULL;
}

/* One encoded frame (an empty EncodedImage, no codec-specific info) back to the wrapper. */
static jint encode(JNIEnv *env, jlong handle) {
  codec_t *c = live_codec(handle);
  if (c == NULL) return -1;
  c->frames++;
  if (c->callback == NULL) return 0;
  jclass cls = (*env)->FindClass(env, "org/webrtc/EncodedImage");
  if (cls == NULL) return -1;
  jobject image = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
  (*env)->CallVoidMethod(env, c->callback->target, c->callback->method, image, NULL);
  return (*env)->ExceptionCheck(env) ? -1 : 0;
}

#define ENCODER(NAME)                                                                              \
  JNIEXPORT jboolean JNICALL Java_org_talvoto_##NAME##_nativeIsSupported(JNIEnv *env, jclass k) {  \
    return JNI_TRUE;                                                                               \
  }                                                                                                \
  JNIEXPORT jlong JNICALL Java_org_talvoto_##NAME##_nativeCreateEncoder(JNIEnv *env, jclass k) {   \
    return create_codec();                                                                         \
  }                                                                                                \
  JNIEXPORT jint JNICALL Java_org_talvoto_##NAME##_nativeInitEncode(                               \
      JNIEnv *env, jclass k, jlong encoder, jobject settings, jlong callback) {                    \
    return init_codec(encoder, callback);                                                          \
  }                                                                                                \
  JNIEXPORT jint JNICALL Java_org_talvoto_##NAME##_nativeRelease(JNIEnv *env, jclass k,            \
                                                                 jlong encoder) {                  \
    return release_codec(encoder);                                                                 \
  }                                                                                                \
  JNIEXPORT void JNICALL Java_org_talvoto_##NAME##_nativeFreeEncoder(JNIEnv *env, jclass k,        \
                                                                     jlong encoder) {              \
    free_codec(encoder);                                                                           \
  }                                                                                                \
  JNIEXPORT jint JNICALL Java_org_talvoto_##NAME##_nativeEncode(                                   \
      JNIEnv *env, jclass k, jlong encoder, jobject buffer, jlong timestampNs, jlong source) {     \
    return encode(env, encoder);                                                                   \
  }                                                                                                \
  JNIEXPORT jint JNICALL Java_org_talvoto_##NAME##_nativeSetRateAllocation(                        \
      JNIEnv *env, jclass k, jlong encoder, jobject allocation, jint framerate) {                  \
    return live_codec(encoder) != NULL && framerate > 0 ? 0 : -1;                                  \
  }                                                                                                \
  JNIEXPORT jlong JNICALL Java_org_talvoto_##NAME##_nativeCreateFakeEncodedImageCallback(          \
      JNIEnv *env, jclass k, jobject fec) {                                                        \
    return create_callback(env, fec, "onEncodedFrame",                                             \
                           "(Lorg/webrtc/EncodedImage;Lorg/webrtc/VideoEncoder$CodecSpecificInfo;)V"); \
  }                                                                                                \
  JNIEXPORT void JNICALL Java_org_talvoto_##NAME##_nativeFreeFakeEncodedImageCallback(             \
      JNIEnv *env, jclass k, jlong callback) {                                                     \
    free_callback(env, callback);                                                                  \
  }

ENCODER(X264Encoder)
ENCODER(OpenH264Encoder)

JNIEXPORT jboolean JNICALL Java_org_talvoto_WzH264Encoder_nativeIsSupported(JNIEnv *env, jclass k) {
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_org_talvoto_WzH264Encoder_nativeCreateEncoder(JNIEnv *env, jclass k) {
  return create_codec();
}

JNIEXPORT jboolean JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeIsSupported(JNIEnv *env, jclass k) {
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeCreateDecoder(JNIEnv *env, jclass k) {
  return create_codec();
}

JNIEXPORT jint JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeInitDecode(
    JNIEnv *env, jclass k, jlong decoder, jobject settings, jlong callback) {
  return init_codec(decoder, callback);
}

JNIEXPORT jint JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeRelease(JNIEnv *env, jclass k, jlong decoder) {
  return release_codec(decoder);
}

JNIEXPORT void JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeFreeDecoder(JNIEnv *env, jclass k, jlong decoder) {
  free_codec(decoder);
}

/* One decoded frame (no pixel buffer, timestamp of frame n at 30 fps, source 0) back to the wrapper. */
JNIEXPORT jint JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeDecode(JNIEnv *env, jclass k, jlong decoder,
                                                                      jobject frame) {
  codec_t *c = live_codec(decoder);
  if (c == NULL || frame == NULL) return -1;
  jlong timestampNs = c->frames++ * 1000000000LL / 30;
  if (c->callback == NULL) return 0;
  jclass cls = (*env)->FindClass(env, "org/webrtc/VideoFrame");
  if (cls == NULL) return -1;
  jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Lorg/webrtc/VideoFrame$Buffer;JJ)V");
  jobject decoded = (*env)->NewObject(env, cls, init, NULL, timestampNs, (jlong)0);
  (*env)->CallVoidMethod(env, c->callback->target, c->callback->method, decoded, (jint)0, (jint)0);
  return (*env)->ExceptionCheck(env) ? -1 : 0;
}

JNIEXPORT jlong JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeCreateFakeDecodedImageCallback(
    JNIEnv *env, jclass k, jobject decoder) {
  return create_callback(env, decoder, "onDecodedFrame", "(Lorg/webrtc/VideoFrame;II)V");
}

JNIEXPORT void JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeFreeFakeDecodedImageCallback(
    JNIEnv *env, jclass k, jlong callback) {
  free_callback(env, callback);
}

/* ---- I420 conversion ---- */

enum { kI420 = 1, kIYUV, kRGB24, kABGR, kARGB, kARGB4444, kRGB565, kARGB1555, kYUY2, kYV12, kUYVY,
       kMJPEG, kNV21, kNV12, kBGRA };

static long source_size(int type, long w, long h) {
  long chroma = 2 * ((w + 1) / 2) * ((h + 1) / 2);
  switch (type) {
    case kI420: case kIYUV: case kYV12: case kNV12: case kNV21: return w * h + chroma;
    case kYUY2: case kUYVY: return (w + 1) / 2 * 4 * h;
    case kRGB24: return 3 * w * h;
    case kARGB: case kABGR: case kBGRA: return 4 * w * h;
    case kRGB565: return 2 * w * h;
    default: return -1; /* unknown, MJPEG, ARGB4444, ARGB1555: not handled */
  }
}

/* Y, U and V of source pixel (x, y). */
static void read_pixel(int type, const uint8_t *s, int w, int h, int x, int y, int *Y, int *U, int *V) {
  int cw = (w + 1) / 2, ch = (h + 1) / 2;
  const uint8_t *chroma = s + (long)w * h, *p;
  int r = 0, g = 0, b = 0;
  switch (type) {
    case kI420: case kIYUV: case kYV12: {
      const uint8_t *first = chroma + (y / 2) * cw + x / 2, *second = first + (long)cw * ch;
      *Y = s[(long)y * w + x];
      *U = type == kYV12 ? *second : *first;
      *V = type == kYV12 ? *first : *second;
      return;
    }
    case kNV12: case kNV21:
      p = chroma + (long)(y / 2) * cw * 2 + (x / 2) * 2;
      *Y = s[(long)y * w + x];
      *U = p[type == kNV12 ? 0 : 1];
      *V = p[type == kNV12 ? 1 : 0];
      return;
    case kYUY2: case kUYVY:
      p = s + (long)y * cw * 4 + (x / 2) * 4;
      *Y = type == kYUY2 ? p[(x & 1) * 2] : p[1 + (x & 1) * 2];
      *U = type == kYUY2 ? p[1] : p[0];
      *V = type == kYUY2 ? p[3] : p[2];
      return;
    case kRGB24: p = s + ((long)y * w + x) * 3; b = p[0]; g = p[1]; r = p[2]; break;
    case kARGB: p = s + ((long)y * w + x) * 4; b = p[0]; g = p[1]; r = p[2]; break;
    case kBGRA: p = s + ((long)y * w + x) * 4; r = p[1]; g = p[2]; b = p[3]; break;
    case kABGR: p = s + ((long)y * w + x) * 4; r = p[0]; g = p[1]; b = p[2]; break;
    case kRGB565: {
      p = s + ((long)y * w + x) * 2;
      int v = p[0] | p[1] << 8;
      b = (v & 0x1f) << 3 | (v & 0x1f) >> 2;
      g = (v >> 5 & 0x3f) << 2 | (v >> 5 & 0x3f) >> 4;
      r = (v >> 11) << 3 | (v >> 11) >> 2;
      break;
    }
  }
  *Y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
  *U = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
  *V = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
}

/* Source pixel shown at destination (dx, dy) after a clockwise rotation. */
static void source_of(int rotation, int w, int h, int dx, int dy, int *sx, int *sy) {
  switch (rotation) {
    case 90: *sx = dy; *sy = h - 1 - dx; break;
    case 180: *sx = w - 1 - dx; *sy = h - 1 - dy; break;
    case 270: *sx = w - 1 - dy; *sy = dx; break;
    default: *sx = dx; *sy = dy;
  }
}

static uint8_t *plane(JNIEnv *env, jobject buffer, int stride, int width, int rows) {
  uint8_t *p = buffer == NULL ? NULL : (*env)->GetDirectBufferAddress(env, buffer);
  if (p == NULL || stride < width || (*env)->GetDirectBufferCapacity(env, buffer) < (jlong)stride * (rows - 1) + width)
    return NULL;
  return p;
}

JNIEXPORT jint JNICALL Java_org_talvoto_I420Conveter_nativeConvertToI420(
    JNIEnv *env, jclass k, jobject srcFrame, jint captureType, jobject dstYFrame, jint dstYStrides,
    jobject dstUFrame, jint dstUStrides, jobject dstVFrame, jint dstVStrides, jint width, jint height,
    jint rotation) {
  if (width <= 0 || height <= 0 || (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270))
    return -1;
  long need = source_size(captureType, width, height);
  const uint8_t *src = srcFrame == NULL ? NULL : (*env)->GetDirectBufferAddress(env, srcFrame);
  if (need < 0 || src == NULL || (*env)->GetDirectBufferCapacity(env, srcFrame) < need) return -1;
  int dw = rotation % 180 ? height : width, dh = rotation % 180 ? width : height;
  int cw = (dw + 1) / 2, ch = (dh + 1) / 2;
  uint8_t *dy = plane(env, dstYFrame, dstYStrides, dw, dh);
  uint8_t *du = plane(env, dstUFrame, dstUStrides, cw, ch);
  uint8_t *dv = plane(env, dstVFrame, dstVStrides, cw, ch);
  if (dy == NULL || du == NULL || dv == NULL) return -1;
  int sx, sy, Y, U, V;
  for (int y = 0; y < dh; y++) {
    for (int x = 0; x < dw; x++) {
      source_of(rotation, width, height, x, y, &sx, &sy);
      read_pixel(captureType, src, width, height, sx, sy, &Y, &U, &V);
      dy[(long)y * dstYStrides + x] = (uint8_t)Y;
      if (!(x & 1) && !(y & 1)) {
        du[(long)(y / 2) * dstUStrides + x / 2] = (uint8_t)U;
        dv[(long)(y / 2) * dstVStrides + x / 2] = (uint8_t)V;
      }
    }
  }
  return 0;
}

/* ---- audio resampling ---- */

static int read16(const uint8_t *p, int little) {
  return (int16_t)(little ? p[0] | p[1] << 8 : p[0] << 8 | p[1]);
}

JNIEXPORT jint JNICALL Java_org_talvoto_GartanixTool_nativeResampleAudio(
    JNIEnv *env, jclass k, jobject srcBuffer, jint srcOffset, jint srcSampleRate, jint srcChannels,
    jint srcSamples, jobject dstBuffer, jint dstOffset, jint dstSampleRate, jint dstChannels,
    jint dstSamples, jboolean little_endian) {
  if (srcSampleRate <= 0 || dstSampleRate <= 0 || srcChannels <= 0 || dstChannels != 1 || srcSamples < 0 ||
      dstSamples < 0 || srcOffset < 0 || dstOffset < 0 || srcBuffer == NULL || dstBuffer == NULL)
    return -1;
  uint8_t *src = (*env)->GetDirectBufferAddress(env, srcBuffer);
  uint8_t *dst = (*env)->GetDirectBufferAddress(env, dstBuffer);
  if (src == NULL || dst == NULL ||
      (*env)->GetDirectBufferCapacity(env, srcBuffer) < srcOffset + 2L * srcChannels * srcSamples ||
      (*env)->GetDirectBufferCapacity(env, dstBuffer) < dstOffset + 2L * dstSamples)
    return -1;
  src += srcOffset;
  dst += dstOffset;
  jint written = 0;
  for (; written < dstSamples; written++) {
    long frame = (long)((int64_t)written * srcSampleRate / dstSampleRate);
    if (frame >= srcSamples) break;
    long sum = 0;
    for (int c = 0; c < srcChannels; c++) sum += read16(src + (frame * srcChannels + c) * 2, little_endian);
    int v = (int)(sum / srcChannels);
    uint8_t *out = dst + 2L * written;
    out[little_endian ? 0 : 1] = (uint8_t)(v & 0xff);
    out[little_endian ? 1 : 0] = (uint8_t)(v >> 8 & 0xff);
  }
  return written;
}
