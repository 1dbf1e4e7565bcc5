package com.pelnoren.topstudent.websocket;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Receives the events that JWebSocketClient forwards; the handshake is passed through unchanged.
 */
public interface WebSocketListener {

    void onOpen(ServerHandshake handshakedata);

    void onMessage(String message);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception ex);
}
