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
 *   wrapper's onEncodedFrame, each decode call one org.webrtc.VideoFrame (no pixel buffer,
 *   timestamp 0) through onDecodedFrame;
 * - nativeConvertToI420 returns 0 and leaves the planes as they are;
 * - nativeResampleAudio writes dstSamples silent samples (zeros) into the direct output buffer
 *   and returns dstSamples.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* ---- version ---- */

JNIEXPORT jstring JNICALL Java_org_talvoto_TalvoToMedia_nativeGetVersion(JNIEnv *env, jclass c) {
  return (*env)->NewStringUTF(env, "1.0-stand-in");
}

JNIEXPORT jstring JNICALL Java_org_talvoto_TalvoToMedia_nativeGetVersionAll(JNIEnv *env, jclass c) {
  return (*env)->NewStringUTF(env, "talvoto_media 1.0-stand-in");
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

/* One decoded frame (no pixel buffer, timestamp 0, source 0) back to the wrapper. */
JNIEXPORT jint JNICALL Java_org_talvoto_FFmpegH264Decoder_nativeDecode(JNIEnv *env, jclass k, jlong decoder,
                                                                      jobject frame) {
  codec_t *c = live_codec(decoder);
  if (c == NULL || frame == NULL) return -1;
  if (c->callback == NULL) return 0;
  jclass cls = (*env)->FindClass(env, "org/webrtc/VideoFrame");
  if (cls == NULL) return -1;
  jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(Lorg/webrtc/VideoFrame$Buffer;JJ)V");
  jobject decoded = (*env)->NewObject(env, cls, init, NULL, (jlong)0, (jlong)0);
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

JNIEXPORT jint JNICALL Java_org_talvoto_I420Conveter_nativeConvertToI420(
    JNIEnv *env, jclass k, jobject srcFrame, jint captureType, jobject dstYFrame, jint dstYStrides,
    jobject dstUFrame, jint dstUStrides, jobject dstVFrame, jint dstVStrides, jint width, jint height,
    jint rotation) {
  return 0;
}

/* ---- audio resampling ---- */

JNIEXPORT jint JNICALL Java_org_talvoto_GartanixTool_nativeResampleAudio(
    JNIEnv *env, jclass k, jobject srcBuffer, jint srcOffset, jint srcSampleRate, jint srcChannels,
    jint srcSamples, jobject dstBuffer, jint dstOffset, jint dstSampleRate, jint dstChannels,
    jint dstSamples, jboolean little_endian) {
  memset((uint8_t *)(*env)->GetDirectBufferAddress(env, dstBuffer) + dstOffset, 0, 2L * dstSamples);
  return dstSamples;
}
