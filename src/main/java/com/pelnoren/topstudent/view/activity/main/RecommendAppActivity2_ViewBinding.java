/*
 * Binds RecommendAppActivity2's title view and WebView and sends clicks on four views to its
 * single onClick(View), which chooses by view id. Each listener is a DebouncingOnClickListener, so
 * taps that follow too closely are dropped, and unbind clears the fields and listeners and may run
 * only once.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.listener.MyWebView;

public class RecommendAppActivity2_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks that the bindings were already cleared.
     */
    private RecommendAppActivity2 target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View viewShare;
    private View viewMyRecommend;
    private View viewBack;
    private View viewSaveQrcode;

    public RecommendAppActivity2_ViewBinding(final RecommendAppActivity2 target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MyWebView.class);

        View view;
        // findRequiredView throws if the layout lacks the id, so the layout must contain all four
        // clickable views.
        view = Utils.findRequiredView(source, R.id.view_19, "method 'onClick'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_my_recommend, "method 'onClick'");
        viewMyRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mtv_save_qrcode, "method 'onClick'");
        viewSaveQrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendAppActivity2 target = this.target;
        // A second unbind throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.tv_title = null;

        // Removing the listeners stops the views from calling back into the activity after unbind.
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewMyRecommend.setOnClickListener(null);
        viewMyRecommend = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSaveQrcode.setOnClickListener(null);
        viewSaveQrcode = null;
    }
}
