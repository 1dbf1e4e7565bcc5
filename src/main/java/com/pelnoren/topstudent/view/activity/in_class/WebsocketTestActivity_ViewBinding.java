/*
 * Connects the WebsocketTestActivity layout to its fields and click handler. The constructor
 * stores the three edit texts and the text view. For the login, send and connect buttons it keeps
 * the view found, so it can attach a debouncing listener that forwards the click to onClickView.
 * The connect button gets a listener but no field. unbind undoes all of this once: it clears the
 * fields, detaches the listeners and drops the kept views.
 */
package com.pelnoren.topstudent.view.activity.in_class;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class WebsocketTestActivity_ViewBinding implements Unbinder {
    public WebsocketTestActivity_ViewBinding(WebsocketTestActivity a, View b){
        this.activity=a;
        a.etUserId=Utils.findRequiredViewAsType(b,R.id.et_user_id,"field 'etUserId'",EditText.class);
        a.etPassword=Utils.findRequiredViewAsType(b,R.id.et_password,"field 'etPassword'",EditText.class);
        a.etSendContent=Utils.findRequiredViewAsType(b,R.id.et_send_content,"field 'etSendContent'",EditText.class);
        // The description names both the field and the method, so the error raised when the id is
        // missing lists every binding that needed it.
        this.loginView= Utils.findRequiredView(b,R.id.btn_login,"field 'btnLogin' and method 'onClickView'");
        // castView checks the view already found against Button rather than searching the layout
        // again.
        a.btnLogin=Utils.castView(this.loginView,R.id.btn_login,"field 'btnLogin'",Button.class);
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so a quick double tap reaches onClickView once.
        this.loginView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                a.onClickView(v);
            }
        });
        this.sendView= Utils.findRequiredView(b,R.id.btn_send,"field 'btnSend' and method 'onClickView'");
        a.btnSend=Utils.castView(this.sendView,R.id.btn_send,"field 'btnSend'",Button.class);
        this.sendView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                a.onClickView(v);
            }
        });
        a.tvContent=Utils.findRequiredViewAsType(b,R.id.tv_content,"field 'tvContent'",TextView.class);
        // Only a listener is bound for this id, because the activity declares no field for the
        // connect button.
        this.connectView= Utils.findRequiredView(b,R.id.btn_connect,"method 'onClickView'");
        this.connectView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                a.onClickView(v);
            }
        });

    }
    @Override
    public void unbind(){
        WebsocketTestActivity a=this.activity;
        if(a==null)throw new IllegalStateException("Bindings already cleared.");
        this.activity=null;
        a.etUserId=null;
        a.etPassword=null;
        a.etSendContent=null;
        a.btnLogin=null;
        a.btnSend=null;
        a.tvContent=null;
        // Each listener is removed before its view reference is dropped, so the buttons stop
        // holding the anonymous listeners that point back to the activity.
        this.loginView.setOnClickListener(null);
        this.loginView =null;
        this.sendView.setOnClickListener(null);
        this.sendView =null;
        this.connectView.setOnClickListener(null);
        this.connectView =null;
    }

    private WebsocketTestActivity activity;
    /**
     * The three kept views exist only so unbind can detach their click listeners.
     */
    private View loginView;
    private View sendView;
    private View connectView;
}
