/*
 * Stand-in for the vendor backend ("talkserver") that the door plate talks to, which cannot be had
 * here. A program of its own (its own JVM; JDK and gson only), on this machine:
 * - port 80, HTTP: the app's HTTP API for talkserver.example and admin.talkserver.example
 *   (HttpApi), and the admin entry /admin/... (AdminApi);
 * - port 443, HTTPS: the app's HTTP API for cloud.talkserver.example (HttpApi), with the
 *   certificate in stubs/talkserver/talkserver.p12 (README says how it was made).
 * - port 5222: the XMPP end (XmppEnd) that the app's XMPP client logs in to.
 * State: Store, in memory for the life of the process. The XMPP end and the delay service are
 * further front ends on the same Store (started here too).
 *
 * Start (as root, for ports 80 and 443), from the project folder after a build:
 *   java -cp target/classes:$(cat target/run-classpath.txt) talkserver.TalkServer
 * System properties (defaults): talkserver.keystore (stubs/talkserver/talkserver.p12),
 * talkserver.exitOnStdinClose (false: with true the process ends when its standard input closes,
 * i.e. when the process that started it ends).
 */
package talkserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Starts the stand-in's HTTP and HTTPS ends on one Store. */
public final class TalkServer {

    private final Store store;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "talkserver-http");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http;
    private HttpsServer https;

    public TalkServer(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    /** Binds and starts HTTP on httpPort and HTTPS on httpsPort of the address bind. */
    public void start(String bind, int httpPort, int httpsPort, String keystore, char[] password)
            throws IOException, GeneralSecurityException {
        HttpApi api = new HttpApi(store);

        Web.Router plain = new Web.Router(store::outage);
        new AdminApi(store).route(plain);
        api.routeHttp(plain);
        http = HttpServer.create(new InetSocketAddress(bind, httpPort), 64);
        http.createContext("/", plain);
        http.setExecutor(pool);

        Web.Router tls = new Web.Router(store::outage);
        api.routeHttps(tls);
        https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore, password)));
        https.createContext("/", tls);
        https.setExecutor(pool);

        http.start();
        https.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        pool.shutdownNow();
    }

    private static SSLContext sslContext(String keystore, char[] password) throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private interface Part {
        Object start() throws IOException;
    }

    /** Starts a part; one whose port this machine already answers (a test started it in its JVM) is left to that. */
    private static void part(Part p) throws IOException {
        try {
            p.start();
        } catch (BindException inUse) {
            System.err.println("talkserver: " + inUse.getMessage() + "; the part answering there is used");
        }
    }

    public static void main(String[] args) throws Exception {
        String keystore = System.getProperty("talkserver.keystore", "stubs/talkserver/talkserver.p12");

        TalkServer server = new TalkServer(new Store());
        try {
            server.start("127.0.0.1", 80, 443, keystore, "talkserver".toCharArray());
            new XmppEnd(server.store()).start("127.0.0.1", XmppEnd.PORT);
            part(DelayService::start);
            part(StunResponder::start);
            part(NtpResponder::start);
        } catch (IOException e) {
            System.err.println("talkserver: cannot start (ports 80/443 need root, they and " + XmppEnd.PORT
                    + " must be free; keystore " + keystore + "): " + e);
            server.stop();
            System.exit(1);
        }
        System.out.println("talkserver: HTTP 127.0.0.1:80 (talkserver.example, "
                + "admin.talkserver.example, /admin/...), HTTPS 127.0.0.1:443 (cloud.talkserver.example), "
                + "XMPP 127.0.0.1:" + XmppEnd.PORT + ", "
                + "delay service 127.0.0.1:" + DelayService.PORT + ", STUN udp " + StunResponder.PORT + ", NTP udp " + NtpResponder.PORT);

        if (Boolean.getBoolean("talkserver.exitOnStdinClose")) {
            while (System.in.read() >= 0) {
                // the starting process holds the other end; it ends when that process ends
            }
            server.stop();
            System.exit(0);
        }
        Thread.currentThread().join();
    }
}
