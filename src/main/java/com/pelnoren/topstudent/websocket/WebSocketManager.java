/*
 * Keeps one process-wide WebSocket connection. connect builds a JWebSocketClient, then starts a
 * 10000 ms heartbeat on a Handler and a thread that sends outgoing texts. send puts most texts
 * into a queue of capacity 100, but type 20001001 goes into a single pending slot that the send
 * thread sends before queued texts. The volatile closed flag is shared by the heartbeat, the send
 * loop and send. After close, connect must be called again to resume sending.
 */
package com.pelnoren.topstudent.websocket;

import android.os.Handler;
import android.text.TextUtils;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.service.MessageBean;

import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * web socket manager
 */
public class WebSocketManager {

    private String url = ServerUrl.of("ws://192.168.1.39:9092/websocket");
    private static WebSocketManager instance;
    /**
     * Capacity 100; send uses offer, which returns false instead of blocking when full, so a 101st
     * unsent text is dropped.
     */
    private LinkedBlockingQueue sendQueue;
    /**
     * Holds at most one priority text; a newer one overwrites an unsent older one.
     */
    private volatile String pendingMessage;
    private JWebSocketClient client;
    /**
     * Starts true, so send and the heartbeat do nothing until a connect call gets past
     * client.connect() without throwing.
     */
    private volatile boolean closed = true;
    private Handler handler;
    private Runnable heartbeatRunnable;
    private WebSocketListener listener;
    private MessageBean heartbeatMessage;
    private String heartbeatText;
    /**
     * getInstance synchronizes on this lock so concurrent first calls create only one instance.
     */
    private static Object lock = new Object();

    public static WebSocketManager getInstance() {
        synchronized (lock) {
            if (instance != null) return instance;
            return instance = new WebSocketManager();
        }
    }

    private WebSocketManager() {
        sendQueue = new LinkedBlockingQueue(100);
        // A Handler built without a Looper binds to the calling thread's Looper, so the first
        // getInstance call must come from a thread that has one; heartbeat ticks then run on that
        // thread.
        handler = new Handler();
        // The heartbeat message is serialized once here and the same text, type 10000, is queued
        // on every tick.
        heartbeatMessage = new MessageBean(10000, "心跳重连");
        heartbeatText = AppUtils.toJson(heartbeatMessage);
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                if(closed) return;//客户端已关闭连接
                if (client != null) {
                    // The socket has dropped while closed is still false; stopHeartbeat removes
                    // pending ticks and reconnects, but the postDelayed below posts this tick
                    // again, so heartbeats continue every 10000 ms.
                    if (client.isClosed()) {
                        //web socket连接已关闭，但closed仍为false
                        stopHeartbeat();
                    } else {//发送心跳消息
                        send(10000, heartbeatText);
                    }
                } else {//重新连接web socket
                    // Reached when client was cleared while closed stayed false, such as after
                    // close() threw; connect reuses the last listener and posts its own heartbeat
                    // tick and send thread.
                    connect(listener);
                }
                handler.postDelayed(this, 10000);
            }
        };

    }

    private void stopHeartbeat() {
        handler.removeCallbacks(heartbeatRunnable);
        // reconnect runs on a new thread rather than the handler's thread; any exception is only
        // printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    client.reconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void startSendThread() {
        new Thread() {
            @Override
            public void run() {
                // Each pass sends at most one text and then sleeps 500 ms, so about two texts a
                // second at most; with an empty queue a pass takes about 1000 ms (500 poll plus
                // 500 sleep).
                while (!closed) {
                    sendNextMessage();
                }
            }
        }.start();
    }

    public void connect(WebSocketListener listener) {
        URI uri = URI.create(url);
        // Each call replaces client without closing the previous one.
        client = new JWebSocketClient(uri);
        // With a null listener the new client gets none, even if an earlier listener is stored in
        // this.listener.
        if (listener != null) {
            this.listener = listener;
            client.setListener(listener);
        }
        try {
            // Java-WebSocket's connect() returns before the handshake completes, so closed
            // becoming false does not mean the socket is open; isConnected also checks isOpen.
            client.connect();
            // Set only when connect() did not throw. The heartbeat and send thread start only in that
            // case.
            closed = false;
            handler.postDelayed(heartbeatRunnable, 10000);
            startSendThread();
        } catch (Exception e) {
            LogUtils.error("链接失败：" + url);
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return !closed && client != null && client.isOpen();
    }

    public void sendNextMessage() {
        try {
            if (closed || client == null) return;
            if (client.isOpen()) {
                // The volatile slot is read once; after sending, it is cleared only if it still
                // holds the same string reference, so a text stored by send in the meantime is
                // kept for the next pass.
                String pending = pendingMessage;
                if (!TextUtils.isEmpty(pending)) {
                    client.send(pending);
                    synchronized (this) {
                        if (pendingMessage == pending) pendingMessage = null;
                    }
                } else {
                    // poll waits up to 500 ms for a queued text. Null or empty texts are skipped.
                    String message = (String) sendQueue.poll(500, TimeUnit.MILLISECONDS);
                    if (!TextUtils.isEmpty(message)) client.send(message);
                }
            }
            // The sleep also runs when the socket is not open yet, so the loop waits 500 ms
            // between checks.
            Thread.sleep(500);
        } catch (Exception e) {
            LogUtils.error("发送失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void send(int msgType, String text) {
        // Texts sent before the first successful connect or after close are dropped.
        if (closed) return;

        if (msgType == 20001001) {//不进队列，下次发送时优先发出
            synchronized (this) {
                pendingMessage = text;
            }
        } else {
            // offer's result is ignored, so with 100 texts already waiting the new text is lost
            // without notice.
            sendQueue.offer(text);
        }
    }

    public void close() {
        try {
            // closed and the queue change only when a client exists. client is always cleared,
            // even when close() throws.
            if (client != null) {
                client.close();
                sendQueue.clear();
                closed = true;
            }
        } catch (Exception e) {
            LogUtils.error("关闭链接异常：" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Clearing client makes sendNextMessage return early, and a heartbeat still running
            // with closed false calls connect.
            client = null;
        }
    }

}
