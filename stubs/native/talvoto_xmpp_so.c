/*
 * Stand-in for the native XMPP client library "talvoto_xmpp_so" that org.talvoto.ViiTALKXMPP loads
 * (the maker's library cannot be had here). Each native method of ViiTALKXMPP is exported under its
 * JNI name and forwards the call, arguments unchanged, to the static method of the same name
 * without the "native" prefix (xmppInitSDK, xmppLogin, ...) of talvotostub.XmppWire
 * (stubs/talvotostub/XmppWire.java), which does the work: it talks to the backend stand-in over TCP
 * and calls the ViiTALKXMPPObserver back from its own thread. The int that method returns is the
 * call's result. The class is looked up at call time, so FindClass uses the class loader of
 * ViiTALKXMPP (Robolectric's sandbox loader under the host) and finds the class on the class path.
 * A Java exception raised on the way (class or method missing, an exception in XmppWire) stays
 * pending and is thrown to the Java caller when the native method returns.
 */
#include <jni.h>
#include <stdarg.h>

#define WIRE_CLASS "talvotostub/XmppWire"
#define STR "Ljava/lang/String;"

static jint forward(JNIEnv *env, const char *name, const char *sig, ...)
{
	jclass cls = (*env)->FindClass(env, WIRE_CLASS);
	if (cls == NULL)
		return -1;
	jmethodID method = (*env)->GetStaticMethodID(env, cls, name, sig);
	if (method == NULL) {
		(*env)->DeleteLocalRef(env, cls);
		return -1;
	}
	va_list args;
	va_start(args, sig);
	jint result = (*env)->CallStaticIntMethodV(env, cls, method, args);
	va_end(args);
	(*env)->DeleteLocalRef(env, cls);
	return result;
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppInitSDK(JNIEnv *env, jclass clazz,
		jobject observer)
{
	return forward(env, "xmppInitSDK", "(Lorg/talvoto/ViiTALKXMPPObserver;)I", observer);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppUninitSDK(JNIEnv *env, jclass clazz)
{
	return forward(env, "xmppUninitSDK", "()I");
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppLogin(JNIEnv *env, jclass clazz,
		jstring host, jint port, jstring userName, jstring password, jint resource, jstring domain)
{
	return forward(env, "xmppLogin", "(" STR "I" STR STR "I" STR ")I",
			host, port, userName, password, resource, domain);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppLogout(JNIEnv *env, jclass clazz)
{
	return forward(env, "xmppLogout", "()I");
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppSetPresence(JNIEnv *env, jclass clazz,
		jint state)
{
	return forward(env, "xmppSetPresence", "(I)I", state);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppSendCallInfo(JNIEnv *env, jclass clazz,
		jstring from, jstring to, jstring cmd, jstring callid, jstring array)
{
	return forward(env, "xmppSendCallInfo", "(" STR STR STR STR STR ")I", from, to, cmd, callid, array);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppSendConfInfo(JNIEnv *env, jclass clazz,
		jstring from, jstring to, jstring cmd, jstring array)
{
	return forward(env, "xmppSendConfInfo", "(" STR STR STR STR ")I", from, to, cmd, array);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppSendUserInfo(JNIEnv *env, jclass clazz,
		jstring to, jstring array)
{
	return forward(env, "xmppSendUserInfo", "(" STR STR ")I", to, array);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppSendServerInfo(JNIEnv *env, jclass clazz,
		jstring to, jstring array)
{
	return forward(env, "xmppSendServerInfo", "(" STR STR ")I", to, array);
}

JNIEXPORT jint JNICALL Java_org_talvoto_ViiTALKXMPP_nativeXmppIsSupportCall(JNIEnv *env, jclass clazz,
		jstring fullUserName)
{
	return forward(env, "xmppIsSupportCall", "(" STR ")I", fullUserName);
}
