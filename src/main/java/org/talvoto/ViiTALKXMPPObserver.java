/*
 * Receives XMPP events: login state with error and text, incoming call, conference, user and
 * server messages, and results of operations by full JID.
 */
package org.talvoto;

public interface ViiTALKXMPPObserver {
  void onXmppLogin(ViiTALKXMPPEnum.LoginState state, ViiTALKXMPPEnum.LoginError error,String content);
  void onXmppRecvUserInfo(String from,String array);
  void onXmppRecvServerInfo(String from,String array);
  void onXmppOperatorSuccess(String fullJid);
  void onXmppOperatorError(String fullJid,String content);
  void onXmppRecvCallInfo(String from,String to, String cmd, String callid, String array);
  void onXmppRecvConfInfo(String from,String to, String cmd);
}
