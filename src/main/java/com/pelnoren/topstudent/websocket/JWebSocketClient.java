/*
 * Adapts the Java-WebSocket client to a WebSocketListener, always connecting with the RFC 6455
 * draft.
 */
package com.pelnoren.topstudent.websocket;

import com.norbelix.app.library.util.LogUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Passes each callback to the optional listener and logs it. Callbacks that arrive before
 * setListener are only logged. onMessage is not logged.
 */
public class JWebSocketClient extends WebSocketClient {

    /**
     * Stays null until setListener; a null listener means each event is only logged, and onMessage
     * is dropped entirely.
     */
    private WebSocketListener listener;

    public JWebSocketClient(URI serverUri) {
        // Draft_6455 fixes the handshake and framing to RFC 6455 for every connection.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
        LogUtils.debug("JWebSocketClient onClose(" + code + "," + reason + "," + remote +")");
    }

    @Override
    public void onError(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
        // Only e.getMessage() is logged, so an exception with no message logs as "null".
        LogUtils.error("JWebSocketClient onError(" + e.getMessage() + ")");
    }

    @Override
    public void onMessage(String s) {
        if (listener != null) {
            listener.onMessage(s);
        }
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        if (listener != null) {
            listener.onOpen(serverHandshake);
        }
        LogUtils.debug("JWebSocketClient onOpen()");
    }

    /**
     * WebSocketManager.connect calls this right after construction and before connect(), so the
     * listener is in place before the handshake can produce events.
     */
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }
}
