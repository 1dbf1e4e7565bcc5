// Stand-in for the classroom web-socket server (the app's ws:// address, which can't be had here): a
// server of the served Java-WebSocket library (its own WebSocketServer) on a free loopback port,
// started and stopped with StubServer, which points the app.server.ws setting at it (ServerUrl sends
// every ws:// address there). It keeps each text a client sends and relays it to the other clients
// of the classroom; a test's own call (StubServer.classroomSend) sends a text to every client, as the
// teacher's side would.
package stubserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ClassroomSocket extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failed;
    /** The texts the clients sent, oldest first. */
    final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private ClassroomSocket(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    /** A server listening on this port (0: a free one), or null if the port can't be had. */
    static ClassroomSocket open(int port) throws InterruptedException {
        if (port == 0) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            } catch (java.io.IOException e) {
                return null;
            }
        }
        ClassroomSocket server = new ClassroomSocket(port);
        server.start();
        if (!server.started.await(5, TimeUnit.SECONDS) || server.failed != null) {
            return null;
        }
        return server;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        received.add(message);
        List<WebSocket> others = new ArrayList<>(getConnections());
        others.remove(conn);
        broadcast(message, others);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // the server itself: the port could not be bound
            failed = ex;
            started.countDown();
        }
    }
}
