/*
 * Static front end to a native XMPP client. initialize loads the native library, and xmppInitSDK
 * hands an observer to native code. Login, presence and the send methods forward their arguments
 * to private native methods and return the native int status. Enum arguments cross as ordinals.
 */
package org.talvoto;

public class ViiTALKXMPP {
	private static String nativeLibraryName = "talvoto_xmpp_so";
	/**
	 * This must run before any other method here, because a native method called before its
	 * library is loaded throws UnsatisfiedLinkError.
	 */
	public static void initialize(){
		NativeLibrary.initialize(new NativeLibrary.DefaultLoader(), nativeLibraryName);
	}
	  
	public static int xmppInitSDK(ViiTALKXMPPObserver observer)
	{
		return nativeXmppInitSDK(observer);
	}
	
	public static int xmppUninitSDK(){
		return nativeXmppUninitSDK();
	}
	
	public static int xmppLogin(String host, int port, String userName,String password,ViiTALKXMPPEnum.ResourceType resource,String domain){
		// The resource goes to native code as its position in ResourceType, so
		// ResourceAndroidPhone sends 3. Reordering the enum changes the value sent.
		return nativeXmppLogin(host,port,userName,password,resource.ordinal(),domain);
	}
	
	public static int xmppLogout(){
		return nativeXmppLogout();
	}
  	public static int xmppSetPresence(ViiTALKXMPPEnum.PresenceState state){
  		// The presence is sent as its ordinal, so PresenceCall sends 1.
  		return nativeXmppSetPresence(state.ordinal());
  	}
  	
  	public static int xmppSendCallInfo(String from, String to, String cmd, String callid, String array){
  		return nativeXmppSendCallInfo(from, to, cmd, callid, array);
  	}
  	public static int xmppSendConfInfo(String from, String to, String cmd, String array){
  		return nativeXmppSendConfInfo(from, to, cmd, array);
  	}
  	
  	public static int xmppSendUserInfo(String to, String array){
  		return nativeXmppSendUserInfo(to, array);
  	}
  	
  	public static int xmppSendServerInfo(String to, String array){
  		return nativeXmppSendServerInfo(to, array);
  	}

  	/**
  	 * The result is a native int, not a boolean, and it is returned unchanged.
  	 */
  	public static int xmppIsSupportCall(String fullUserName){
  		return nativeXmppIsSupportCall(fullUserName);
  	}
  	
	private static native int nativeXmppInitSDK(ViiTALKXMPPObserver observer);
	private static native int nativeXmppUninitSDK();
	private static native int nativeXmppLogin(String host, int port, String userName,String password,int resource,String domain);
	private static native int nativeXmppLogout();
	private static native int nativeXmppSetPresence(int state);
  	private static native int nativeXmppSendCallInfo(String from, String to, String cmd, String callid, String array);
  	private static native int nativeXmppSendConfInfo(String from, String to, String cmd, String array);
  	private static native int nativeXmppSendUserInfo(String to, String array);
  	private static native int nativeXmppSendServerInfo(String to, String array);
  	private static native int nativeXmppIsSupportCall(String fullUserName);
}
