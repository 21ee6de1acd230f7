/*
 * Stand-in for the work of the native XMPP client library "talvoto_xmpp_so" behind
 * org.talvoto.ViiTALKXMPP (the maker's library cannot be had here). The JNI stand-in
 * stubs/native/talvoto_xmpp_so.c forwards each native method, arguments unchanged, to the static
 * method of the same name here (nativeXmppLogin -> xmppLogin, ...) and returns its int. This class
 * keeps the observer given to xmppInitSDK, talks to the backend stand-in (talkserver) over TCP with
 * the line protocol below, and calls the observer back from a reader thread of its own, as the
 * native client calls back from its thread.
 *
 * Line protocol. TCP to the host and port given to xmppLogin (LoginInfo: talkserver.example:5222),
 * UTF-8, one JSON object per line, each line ended by "\n". Every string field is present and never
 * null (a null argument is sent as ""); "content" is the text the app passed (usually JSON itself)
 * carried as a JSON string.
 *
 * Client -> server, field "op":
 *   {"op":"login","user":U,"password":P,"resource":R,"version":V}
 *       first line of every connection. U = account number, P = the plain (decrypted) password,
 *       R = ResourceType ordinal (8 = ResourceBrand), V = the native "domain" argument, which
 *       carries LoginInfo.version ("8.0").
 *   {"op":"user","action":A,"content":C}                 xmppSendUserInfo(A, C): query_user,
 *       get-webtoken (content ""), get-contact, contact-add/-update/-delete.
 *   {"op":"server","action":A,"content":C}               xmppSendServerInfo(A, C): get_info.
 *   {"op":"conf","action":A,"roomId":R,"number":N,"content":C}
 *       xmppSendConfInfo(A, R, N, C): room id ("-1" = none) and the sender's number.
 *   {"op":"call","action":A,"to":T,"sid":S,"version":V,"content":C}
 *       xmppSendCallInfo(A, T, S, V, C): one-to-one call signalling to the full jid T.
 *   {"op":"presence","state":N}                          xmppSetPresence: 0 online, 1 call, 2 upgrade.
 *   {"op":"support_call","user":J}                       xmppIsSupportCall(J); the server answers
 *       op_success / op_error with action J (the observer's fullJid argument), see below.
 *   {"op":"logout"}                                      xmppLogout; the client then closes.
 *
 * Server -> client, field "ev" (a missing string field is read as ""):
 *   {"ev":"login","state":S,"error":E,"content":T}
 *       -> onXmppLogin(LoginState S, LoginError E, T). S and E are the ViiTALKXMPPEnum ordinals:
 *       state 0 None, 1 Start, 2 Opening, 3 Open, 4 Closed; error 0 None, 4 Unauthorized,
 *       8 ConnectionClosed, 10 Socket, 11 NetworkTimeout, 13 StreamConflict ... The answer to
 *       "login" is {"ev":"login","state":3,"error":0,"content":""} (accepted) or state 4 with
 *       error 4 (wrong number or password). After a state-4 event the client closes the connection
 *       and reports nothing more for it. Only state 3 opens the session for sends.
 *   {"ev":"user","action":A,"content":C}                 -> onXmppRecvUserInfo(A, C)
 *   {"ev":"server","action":A,"content":C}               -> onXmppRecvServerInfo(A, C)
 *   {"ev":"call","action":A,"from":J,"sid":S,"version":V,"content":C}
 *       -> onXmppRecvCallInfo(A, J, S, V, C); J = the sender's full jid.
 *   {"ev":"conf","action":A,"roomId":R,"content":C}      -> onXmppRecvConfInfo(A, R, C)
 *   {"ev":"op_success","action":A}                       -> onXmppOperatorSuccess(A)
 *   {"ev":"op_error","action":A,"content":C}             -> onXmppOperatorError(A, C)
 *       A is the full jid of a support_call (success: it takes calls; error C: why not), else the
 *       action of a line the server refused.
 *   The server sends nothing but the login answer before it. "content" may also be sent as a JSON
 *   object or array; it is then handed on as its JSON text. Lines that do not parse, an unknown
 *   "ev" and out-of-range ordinals are logged to standard error and skipped.
 *
 * Reported by the client itself (never sent by the server), once per connection:
 *   connect fails (unknown host, refused, 10 s)       -> onXmppLogin(Closed, Socket, message)
 *   no login answer within 15 s                       -> onXmppLogin(Closed, NetworkTimeout, "")
 *   the server closes the connection                  -> onXmppLogin(Closed, ConnectionClosed, "")
 *   a read error (reset)                              -> onXmppLogin(Closed, Socket, message)
 *   xmppLogout                                        -> onXmppLogin(None, None, "logout")
 *   A new xmppLogin while a connection exists, and xmppUninitSDK, close the old connection without
 *   a report. There is no reconnect: the app logs in again.
 *
 * Return codes (GartanixXMPPClient / ResponeDataDealUtil): 0 success (login: the attempt started,
 * the outcome comes through onXmppLogin; a send: the line was written), 1 not initialised
 * (no xmppInitSDK, or after xmppUninitSDK), 2 bad arguments (null observer; empty host, user or
 * password; port outside 1..65535; negative resource; empty action; presence state outside 0..2;
 * empty to or sid of a call; empty user of support_call), 3 failure (no open session: not logged
 * in, login not yet answered Open, or the connection lost; the write failed; logout without a
 * connection).
 */
package talvotostub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.talvoto.ViiTALKXMPPEnum.LoginError;
import org.talvoto.ViiTALKXMPPEnum.LoginState;
import org.talvoto.ViiTALKXMPPObserver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/** The native XMPP client's calls; see the top comment for the protocol and return codes. */
public final class XmppWire {
  static final int SUCCESS = 0;
  static final int UNINIT = 1;
  static final int ERROR_PARAMS = 2;
  static final int FAIL = 3;

  private static final int CONNECT_TIMEOUT_MS = 10_000;
  private static final int LOGIN_ANSWER_TIMEOUT_MS = 15_000;
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  private static volatile ViiTALKXMPPObserver observer;
  /** The connection of the latest xmppLogin; null before it and after logout or uninit. */
  private static Session current;

  private XmppWire() {}

  public static synchronized int xmppInitSDK(ViiTALKXMPPObserver o) {
    if (o == null) {
      return ERROR_PARAMS;
    }
    observer = o;
    return SUCCESS;
  }

  public static synchronized int xmppUninitSDK() {
    if (observer == null) {
      return UNINIT;
    }
    if (current != null) {
      current.end(false);
      current = null;
    }
    observer = null;
    return SUCCESS;
  }

  public static synchronized int xmppLogin(String host, int port, String userName, String password,
      int resource, String domain) {
    if (observer == null) {
      return UNINIT;
    }
    if (isEmpty(host) || port < 1 || port > 65535 || isEmpty(userName) || isEmpty(password)
        || resource < 0) {
      return ERROR_PARAMS;
    }
    if (current != null) {
      current.end(false);
    }
    JsonObject login = op("login");
    login.addProperty("user", userName);
    login.addProperty("password", password);
    login.addProperty("resource", resource);
    login.addProperty("version", text(domain));
    current = new Session(host, port, login);
    current.start();
    return SUCCESS;
  }

  public static synchronized int xmppLogout() {
    if (observer == null) {
      return UNINIT;
    }
    if (current == null) {
      return FAIL;
    }
    Session s = current;
    current = null;
    // the server closes the connection on "logout": that close is reported as the logout only
    s.loggedOut = true;
    s.ended = true;
    s.write(op("logout"));
    s.end(true);
    return SUCCESS;
  }

  public static int xmppSetPresence(int state) {
    if (state < 0 || state > 2) {
      return observer == null ? UNINIT : ERROR_PARAMS;
    }
    JsonObject o = op("presence");
    o.addProperty("state", state);
    return send(o);
  }

  public static int xmppSendCallInfo(String action, String to, String sid, String version,
      String content) {
    if (isEmpty(action) || isEmpty(to) || isEmpty(sid)) {
      return observer == null ? UNINIT : ERROR_PARAMS;
    }
    JsonObject o = op("call");
    o.addProperty("action", action);
    o.addProperty("to", to);
    o.addProperty("sid", sid);
    o.addProperty("version", text(version));
    o.addProperty("content", text(content));
    return send(o);
  }

  public static int xmppSendConfInfo(String action, String roomId, String number, String content) {
    if (isEmpty(action)) {
      return observer == null ? UNINIT : ERROR_PARAMS;
    }
    JsonObject o = op("conf");
    o.addProperty("action", action);
    o.addProperty("roomId", text(roomId));
    o.addProperty("number", text(number));
    o.addProperty("content", text(content));
    return send(o);
  }

  public static int xmppSendUserInfo(String action, String content) {
    return sendActionContent("user", action, content);
  }

  public static int xmppSendServerInfo(String action, String content) {
    return sendActionContent("server", action, content);
  }

  public static int xmppIsSupportCall(String fullUserName) {
    if (isEmpty(fullUserName)) {
      return observer == null ? UNINIT : ERROR_PARAMS;
    }
    JsonObject o = op("support_call");
    o.addProperty("user", fullUserName);
    return send(o);
  }

  private static int sendActionContent(String op, String action, String content) {
    if (isEmpty(action)) {
      return observer == null ? UNINIT : ERROR_PARAMS;
    }
    JsonObject o = op(op);
    o.addProperty("action", action);
    o.addProperty("content", text(content));
    return send(o);
  }

  private static int send(JsonObject line) {
    Session s;
    synchronized (XmppWire.class) {
      if (observer == null) {
        return UNINIT;
      }
      s = current;
    }
    if (s == null || !s.open) {
      return FAIL;
    }
    return s.write(line) ? SUCCESS : FAIL;
  }

  private static JsonObject op(String name) {
    JsonObject o = new JsonObject();
    o.addProperty("op", name);
    return o;
  }

  private static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  private static String text(String s) {
    return s == null ? "" : s;
  }

  /** One connection: its socket, and the thread that connects, logs in, reads and reports. */
  private static final class Session extends Thread {
    private final String host;
    private final int port;
    private final JsonObject login;
    private final Socket socket = new Socket();
    private Writer out;
    /** True once the server answered the login with state Open; sends need it. */
    volatile boolean open;
    /** Set when this side closed the connection on purpose; the reader then reports only logout. */
    private volatile boolean ended;
    private volatile boolean loggedOut;

    Session(String host, int port, JsonObject login) {
      super("XmppWire-" + host + ":" + port);
      setDaemon(true);
      this.host = host;
      this.port = port;
      this.login = login;
    }

    @Override
    public void run() {
      try {
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        socket.setSoTimeout(LOGIN_ANSWER_TIMEOUT_MS);
        BufferedReader in = new BufferedReader(
            new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        synchronized (this) {
          out = new BufferedWriter(
              new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
        }
        if (!write(login)) {
          throw new IOException("login not sent");
        }
        String line;
        while ((line = in.readLine()) != null) {
          if (!handle(line)) {
            return;
          }
        }
        closed(LoginError.ErrorConnectionClosed, "");
      } catch (SocketTimeoutException e) {
        closed(LoginError.ErrorNetworkTimeout, "");
      } catch (IOException e) {
        closed(LoginError.ErrorSocket, String.valueOf(e.getMessage()));
      } finally {
        close();
        if (loggedOut) {
          report(LoginState.StateNone, LoginError.ErrorNone, "logout");
        }
      }
    }

    /** Handles one server line; false when the connection is to be closed. */
    private boolean handle(String line) throws IOException {
      JsonObject ev;
      try {
        ev = JsonParser.parseString(line).getAsJsonObject();
      } catch (RuntimeException e) {
        System.err.println("XmppWire: skipped line " + line);
        return true;
      }
      ViiTALKXMPPObserver o = observer;
      if (ended || o == null) {
        return false;
      }
      String kind = field(ev, "ev");
      try {
        switch (kind) {
          case "login": {
            int s = ev.has("state") ? ev.get("state").getAsInt() : -1;
            int e = ev.has("error") ? ev.get("error").getAsInt() : 0;
            if (s < 0 || s >= LoginState.values().length || e < 0 || e >= LoginError.values().length) {
              System.err.println("XmppWire: skipped login event " + line);
              return true;
            }
            LoginState state = LoginState.values()[s];
            if (state == LoginState.StateOpen) {
              socket.setSoTimeout(0);
              open = true;
            } else if (state == LoginState.StateClosed) {
              open = false;
              ended = true;
            }
            o.onXmppLogin(state, LoginError.values()[e], field(ev, "content"));
            return state != LoginState.StateClosed;
          }
          case "user":
            o.onXmppRecvUserInfo(field(ev, "action"), field(ev, "content"));
            return true;
          case "server":
            o.onXmppRecvServerInfo(field(ev, "action"), field(ev, "content"));
            return true;
          case "call":
            o.onXmppRecvCallInfo(field(ev, "action"), field(ev, "from"), field(ev, "sid"),
                field(ev, "version"), field(ev, "content"));
            return true;
          case "conf":
            o.onXmppRecvConfInfo(field(ev, "action"), field(ev, "roomId"), field(ev, "content"));
            return true;
          case "op_success":
            o.onXmppOperatorSuccess(field(ev, "action"));
            return true;
          case "op_error":
            o.onXmppOperatorError(field(ev, "action"), field(ev, "content"));
            return true;
          default:
            System.err.println("XmppWire: skipped event " + line);
            return true;
        }
      } catch (RuntimeException e) {
        // An exception in the app's callback must not end the connection's reader.
        System.err.println("XmppWire: observer failed on " + kind + ": " + e);
        e.printStackTrace();
        return true;
      }
    }

    /** Reports the loss of this connection unless this side ended it or it was reported. */
    private void closed(LoginError error, String message) {
      open = false;
      if (ended) {
        return;
      }
      ended = true;
      report(LoginState.StateClosed, error, message);
    }

    private void report(LoginState state, LoginError error, String message) {
      ViiTALKXMPPObserver o = observer;
      if (o == null) {
        return;
      }
      try {
        o.onXmppLogin(state, error, message);
      } catch (RuntimeException e) {
        System.err.println("XmppWire: observer failed on login report: " + e);
        e.printStackTrace();
      }
    }

    /** Writes one line; false when there is no stream yet or the write failed. */
    synchronized boolean write(JsonObject line) {
      if (out == null) {
        return false;
      }
      try {
        out.write(GSON.toJson(line));
        out.write('\n');
        out.flush();
        return true;
      } catch (IOException e) {
        return false;
      }
    }

    /** Closes the connection from this side; logout makes the reader report StateNone. */
    void end(boolean logout) {
      open = false;
      loggedOut = logout;
      ended = true;
      close();
    }

    private void close() {
      try {
        socket.close();
      } catch (IOException ignored) {
        // already closed
      }
    }

    private static String field(JsonObject o, String name) {
      JsonElement e = o.get(name);
      if (e == null || e.isJsonNull()) {
        return "";
      }
      return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
  }
}
