/*
 * Looks up the views RecommendAppActivity uses and wires six clickable views to its handlers, with
 * the two share icons both calling onClickShare. Every listener is a DebouncingOnClickListener, so
 * taps that come too close together are dropped. unbind nulls the activity's view fields, detaches
 * every listener and throws if it is called twice.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.MyTextView;

public class RecommendAppActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks that the bindings were already cleared.
     */
    private RecommendAppActivity target;

    /**
     * Clickable views are held only so unbind can detach their listeners later.
     */
    private View viewRecommendCode;
    private View viewSaveQrcode;
    private View viewMyRecommend;
    private View viewShare;
    private View viewShareMoments;
    private View viewBack;

    public RecommendAppActivity_ViewBinding(final RecommendAppActivity target, View source) {
        this.target = target;

        View view;
        // The copy button is both a field and a click target: findRequiredView finds it once,
        // castView checks it is a Button, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.btn_recommend_code, "field 'btnRecommendCode' and method 'onClickedCopyCode'");
        target.btnRecommendCode = Utils.castView(view, R.id.btn_recommend_code, "field 'btnRecommendCode'", Button.class);
        viewRecommendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedCopyCode();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The save label is handled like the copy button, checked as a MyTextView and also wired
        // to onClickedSaveQrcode.
        view = Utils.findRequiredView(source, R.id.mtv_save_qrcode, "field 'mtvSaveQrcode' and method 'onClickedSaveQrcode'");
        target.mtvSaveQrcode = Utils.castView(view, R.id.mtv_save_qrcode, "field 'mtvSaveQrcode'", MyTextView.class);
        viewSaveQrcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedSaveQrcode();
            }
        });
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.m_root_view, "field 'mRootView'", LinearLayout.class);
        // Views with no field are looked up only for their click handler, and findRequiredView
        // throws if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.btn_go_my_recommend, "method 'onClickedMyRecommend'");
        viewMyRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedMyRecommend();
            }
        });
        // The two share icons get separate listeners but the same handler, and each view is kept
        // so unbind can clear both.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_moments, "method 'onClickShare'");
        viewShareMoments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.m_iv_back, "method 'onClickedBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target first and then nulling it makes a second unbind throw instead of acting
        // on cleared views.
        RecommendAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled, and the clickable views also lose their listeners
        // so they stop calling the activity.
        target.btnRecommendCode = null;
        target.tvTitle = null;
        target.mtvSaveQrcode = null;
        target.ivQrcode = null;
        target.mRootView = null;

        viewRecommendCode.setOnClickListener(null);
        viewRecommendCode = null;
        viewSaveQrcode.setOnClickListener(null);
        viewSaveQrcode = null;
        viewMyRecommend.setOnClickListener(null);
        viewMyRecommend = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewShareMoments.setOnClickListener(null);
        viewShareMoments = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
