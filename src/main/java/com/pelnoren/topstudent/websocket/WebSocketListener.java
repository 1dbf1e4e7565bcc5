package com.pelnoren.topstudent.websocket;

import g.a.j.h;

/**
 * Receives the events that JWebSocketClient forwards; h is passed through unchanged.
 */
public interface WebSocketListener {

    void onOpen(h handshakedata);

    void onMessage(String message);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception ex);
}
