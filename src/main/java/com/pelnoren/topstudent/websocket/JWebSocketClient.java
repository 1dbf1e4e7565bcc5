package com.pelnoren.topstudent.websocket;

import com.norbelix.app.library.util.LogUtils;

import g.a.j.h;

import java.net.URI;

/**
 * Passes each callback to the optional listener and logs it. Callbacks that arrive before
 * setListener are only logged. T is not logged.
 */
public class JWebSocketClient extends g.a.f.b_2 {

    private WebSocketListener listener;

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new g.a.g.b_2());
    }

    @Override
    public void P(int code, String reason, boolean remote) {
        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
        LogUtils.debug("JWebSocketClient onClose(" + code + "," + reason + "," + remote +")");
    }

    @Override
    public void S(Exception e) {
        if (listener != null) {
            listener.onError(e);
        }
        LogUtils.error("JWebSocketClient onError(" + e.getMessage() + ")");
    }

    @Override
    public void T(String s) {
        if (listener != null) {
            listener.onMessage(s);
        }
    }

    @Override
    public void V(h serverHandshake) {
        if (listener != null) {
            listener.onOpen(serverHandshake);
        }
        LogUtils.debug("JWebSocketClient onOpen()");
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }
}
