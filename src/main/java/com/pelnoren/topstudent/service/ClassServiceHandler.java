/*
 * Bridges bound clients and a WebSocket connection. A client first sends what 3000 so its replyTo
 * Messenger is stored. After that, 3001 opens the socket, 1000 forwards a Bundle's "msg" and
 * "code" to it, and 3002 closes it. Socket events come back through the listener as what codes
 * 2000 (message), 2002 (open), 2003 (close) and 2004 (error), each carrying a single "msg" string.
 * Every reply goes through sendToClient, and only one client is kept, so a later 3000 replaces the
 * earlier one.
 */
package com.pelnoren.topstudent.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.norbelix.app.library.util.LogUtils;
import com.pelnoren.topstudent.websocket.WebSocketListener;
import com.pelnoren.topstudent.websocket.WebSocketManager;

import org.java_websocket.handshake.ServerHandshake;

/**
 * 核心的服务模块
 */
public class ClassServiceHandler extends Handler {

    /**
     * Set by the 3000 registration; while it is null, replies are logged and dropped, and 1000
     * requests are ignored.
     */
    private Messenger clientMessenger = null;
    private WebSocketManager socketClient;
    private WebSocketListener socketListener;

    public ClassServiceHandler() {
        super();
        clientMessenger = null;
        socketClient = WebSocketManager.getInstance();

        //WebSocket事件回调,每次只传递基本的数据给客户端
        socketListener = new WebSocketListener() {

            @Override
            public void onClose(int code, String reason, boolean remote) {
                String msg = "onClose():" + "code:" + code + ",reason:" + reason + ",remote:" + remote;
                sendToClient(2003, msg);
            }

            @Override
            public void onOpen(ServerHandshake handshake) {
                sendToClient(2002, "");
            }

            @Override
            public void onMessage(String msg) {
                sendToClient(2000, msg);
            }

            //webSocket发生异常操作
            @Override
            public void onError(Exception exception) {
                // getMessage() can return null, in which case the client receives a null "msg".
                sendToClient(2004, exception.getMessage());
            }

        };
    }

    //转发消息到远程(Socket)服务器
    private void forwardToSocket(Message msgFromClient) {

        Bundle data = msgFromClient.getData();
        if(data == null) return;

        String msg = data.getString("msg"); //必须是与客户端中相同
        if(msg == null) return;
        LogUtils.debug("发送消息内容:" + msg);
        // A Bundle without a "code" key is sent with code 0.
        int code = data.getInt("code", 0);

        //通过socket发送消息
        this.socketClient.send(code, msg);

        // Checked after the send attempt, so the client learns through 2005 that no connection was
        // open.
        if(!this.socketClient.isConnected()){
            sendToClient(2005, "");
        }
    }

    //转发消息到客户端,这个只返回数据
    public void sendToClient(int msgType, String msg) {
        //创建消息
        Message msgToService = Message.obtain(null, msgType);
        // Every reply uses the same Bundle key "msg", so clients read one key whatever the what
        // code is.
        Bundle data = new Bundle();
        data.putString("msg", msg);
        msgToService.setData(data);
        try {
            if(this.clientMessenger != null)
                clientMessenger.send(msgToService);
            else
                LogUtils.error("clientMessenger is null.");
        } catch (RemoteException e) {
            LogUtils.error("发送给客户端的消息异常:" + msg);
            e.printStackTrace();
        }
    }

    //必须主动调用
    public void close(){
        socketClient.close();
    }

    @Override
    public void handleMessage(Message msgFromClient) {
        switch (msgFromClient.what) {
            //注册客户端
            case 3000:
                // replyTo is the only route back to the client, and 2001 confirms the
                // registration.
                clientMessenger = msgFromClient.replyTo;
                sendToClient(2001, "");
                break;

            //转发客户端消息到WebSocket
            case 1000:
                // Forward requests that arrive before a client has registered are dropped without
                // a reply.
                if(clientMessenger != null)
                    forwardToSocket(msgFromClient);
                break;

            //建立WebSocket连接请求
            case 3001:
                this.socketClient.connect(socketListener);
                break;

            //停止WebSocket连接
            case 3002:
                this.socketClient.close();
                // 2006 acknowledges the stop request to the client.
                sendToClient(2006, "");
                break;

            default:
                // Unknown codes go to Handler's default, which does nothing.
                super.handleMessage(msgFromClient);
            break;
        }
    }

}
