/*
 * Test screen that opens a WebSocket client on a button press, logs each text message it receives,
 * and sends a fixed greeting over it. The client field is shared by connect, the send branch and
 * closeConnect. connect always closes any earlier client before making a new one, and onDestroy
 * closes the current one, so this activity holds at most one client at a time.
 */
package com.pelnoren.topstudent.view.activity.in_class;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.net.ServerUrl;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.BaseParentMvpActivity;
import com.pelnoren.topstudent.reserved.ReservedViewModel;
import com.pelnoren.topstudent.websocket.JWebSocketClient;

import java.net.URI;

public class WebsocketTestActivity extends BaseParentMvpActivity<ReservedViewModel> implements BaseView{
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.btn_send) Button btnSend;
    @BindView(R.id.tv_content) TextView tvContent;
    @BindView(R.id.et_user_id) EditText etUserId;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.et_send_content) EditText etSendContent;
    JWebSocketClient client;

    /**
     * Errors from close are printed and swallowed. The finally block still clears the reference,
     * so the send branch afterwards sees null and skips.
     */
    private void closeConnect(){
        try{
            if(client!=null)client.close();
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            client=null;
        }
    }
    private void connect(){
        closeConnect();
        // The address goes through ServerUrl.of before parsing. URI.create throws
        // IllegalArgumentException on a malformed result, and nothing here catches it.
        URI uri=URI.create(ServerUrl.of("ws://192.168.1.52:9092/websocket"));
        client=new JWebSocketClient(uri){
            @Override
            public void onMessage(String message){
                // Incoming messages are only written to the log under the JWebSClientService tag.
                LogUtils.errorWithTag("JWebSClientService",message);
            }
        };
        try{
            // A failure thrown by connect is printed and swallowed but leaves client assigned, so
            // the send branch then depends on the isOpen check to skip it.
            client.connect();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void initView(Bundle savedInstanceState){
        mPresenter=new ReservedViewModel();
        mPresenter.attachView(this);

    }
    @Override
    public int getLayoutId(){
        return R.layout.websocket_test;
    }
    @OnClick({R.id.btn_login,R.id.btn_send,R.id.btn_connect})
    public void onClickView(View v){
        switch(v.getId()){
            case R.id.btn_login:break;
            case R.id.btn_send:
                // Sends only when a client exists and its isOpen() check passes. Otherwise the press
                // does nothing.
                if(client!=null&&client.isOpen())client.send("你好");
                break;
            case R.id.btn_connect:
                connect();
                break;
        }
    }
    @Override
    public SmartRefreshLayout getSmartRefreshLayout(){
        return null;
    }
    @Override
    public void onRefresh(){
    }
    @Override
    public void onLoadMore(){
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Closes the socket held in client once the base class teardown has run, so the connection
        // is released with the screen.
        closeConnect();
    }
    @Override
    public void onSuccess(Object data){
    }
}
