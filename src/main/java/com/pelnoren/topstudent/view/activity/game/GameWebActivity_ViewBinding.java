/*
 * Puts the views of a GameWebActivity layout into that activity's fields, and later clears them.
 * The constructor looks up each view by id under the given root view and stores it, typed, on the
 * activity. unbind nulls the same six fields and may run only once.
 */
package com.pelnoren.topstudent.view.activity.game;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.progress.RoundCornerImageView;

public class GameWebActivity_ViewBinding implements Unbinder {
    public GameWebActivity_ViewBinding(GameWebActivity a, View b){
        this.activity=a;
        // Each lookup throws if the id is missing under the root view or the view is not of the
        // requested class, so the layout must contain all six views.
        a.webView= Utils.findRequiredViewAsType(b, R.id.webView,"field 'webView'",MyWebView.class);
        a.ivProgressBg= Utils.findRequiredViewAsType(b,R.id.iv_progress_bg,"field 'ivProgressBg'",ImageView.class);
        a.ivProgress= Utils.findRequiredViewAsType(b,R.id.iv_progress,"field 'ivProgress'",RoundCornerImageView.class);
        a.ccLoading= Utils.findRequiredViewAsType(b,R.id.cc_loading,"field 'ccLoading'",ConstraintLayout.class);
        a.tvProgress= Utils.findRequiredViewAsType(b,R.id.tv_progress,"field 'tvProgress'",CustomFontTextView.class);
        a.test= Utils.findRequiredViewAsType(b,R.id.test,"field 'test'",Button.class);
    }
    @Override
    public void unbind(){
        GameWebActivity a=this.activity;
        // A second unbind finds activity already null and throws instead of silently clearing
        // again.
        if(a==null)throw new IllegalStateException("Bindings already cleared.");
        this.activity=null;
        a.webView=null;
        a.ivProgressBg=null;
        a.ivProgress=null;
        a.ccLoading=null;
        a.tvProgress=null;
        a.test=null;
    }

    /**
     * Set from construction until the first unbind, and serves as the sign that the bindings are
     * still live.
     */
    private GameWebActivity activity;
}
