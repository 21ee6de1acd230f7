/*
 * Holds the enums exchanged with the native XMPP layer by position. LoginState and LoginError are
 * rebuilt from native ints, while PresenceState and ResourceType are sent as ordinals, so constant
 * order is part of the contract.
 */
package org.talvoto;

public class ViiTALKXMPPEnum {
	public enum LoginState {
		StateNone,
	  StateStart,
	  StateOpening,
	  StateOpen,
	  StateClosed;
		
		static LoginState fromNativeIndex(int nativeIndex){
			// values()[i] maps 3 to StateOpen. An index outside 0..4 throws
			// ArrayIndexOutOfBoundsException.
			return values()[nativeIndex];
		}
	};
	public enum LoginError {
		  ErrorNone,
		  ErrorXml,
		  ErrorStream,
		  ErrorVersion,
		  ErrorUnauthorized,
		  ErrorTls,
		  ErrorAuth,
		  ErrorBind,
		  ErrorConnectionClosed,
		  ErrorDocumentClosed,
		  ErrorSocket,
		  ErrorNetworkTimeout,
		  ErrorMissingUserName,
		  ErrorStreamConflict,
		  ErrorXmppThreadNewFialure,
		  ErrorPingTimeout;
		
		static LoginError fromNativeIndex(int nativeIndex){
			// Same lookup over 16 constants: 4 gives ErrorUnauthorized, and an index outside 0..15
			// throws.
			return values()[nativeIndex];
		}
	};
	
	public enum  PresenceState{
		  PresenceOnline,
		  PresenceCall,
		  PresenceUpgrade;
	};
	
	public enum  ResourceType{
		ResourceWindowsPc,
		ResourceStb,
		ResourceAndroidTv,
		ResourceAndroidPhone,
		ResourceIos,
		ResourceMac,
		ResourceWeb,
		ResourceMiniP,
		ResourceBrand;
	}
}
