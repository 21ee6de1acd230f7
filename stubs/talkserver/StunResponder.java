/*
 * Stand-in for the binding answers of the TURN servers that the delay service's check list names,
 * part of the backend stand-in "talkserver": answers STUN Binding requests (RFC 5389) on UDP
 * 127.0.0.1:3478 with a Binding success response that carries the sender's XOR-MAPPED-ADDRESS.
 * The turnuclient stand-in (stubs/native/turnuclient.c) measures its round trips against it.
 */
package talkserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

public final class StunResponder {
    public static final int PORT = 3478;
    private static final int MAGIC_COOKIE = 0x2112A442;

    private final DatagramSocket socket;

    /** Starts answering on UDP 127.0.0.1:3478. */
    public static StunResponder start() throws SocketException {
        return new StunResponder();
    }

    private StunResponder() throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", PORT));
        Thread thread = new Thread(this::serve, "talkserver-stun");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                ByteBuffer in = ByteBuffer.wrap(buffer, 0, request.getLength());
                // A Binding request: type 0x0001 with the magic cookie; other messages get no answer.
                if (request.getLength() < 20 || in.getShort(0) != 0x0001 || in.getInt(4) != MAGIC_COOKIE) {
                    continue;
                }
                byte[] address = request.getAddress().getAddress();
                ByteBuffer out = ByteBuffer.allocate(20 + 8 + address.length);
                out.putShort((short) 0x0101).putShort((short) (4 + 4 + address.length));
                out.put(buffer, 4, 16);                           // magic cookie and transaction id
                out.putShort((short) 0x0020).putShort((short) (4 + address.length));
                out.put((byte) 0).put((byte) (address.length == 4 ? 1 : 2));
                out.putShort((short) (request.getPort() ^ (MAGIC_COOKIE >>> 16)));
                for (int k = 0; k < address.length; k++) {
                    out.put((byte) (address[k] ^ buffer[4 + k]));   // XOR with cookie (and transaction id)
                }
                socket.send(new DatagramPacket(out.array(), out.position(), request.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    System.err.println("talkserver stun: " + e);
                }
            }
        }
    }
}
