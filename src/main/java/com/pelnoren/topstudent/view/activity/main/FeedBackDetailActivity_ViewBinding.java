/*
 * Connects FeedBackDetailActivity's annotated fields and click handler to views found under
 * source, and undoes this in unbind. Each field lookup requires the view to exist and to have the
 * declared type. Two views, the reply text and the back button, send clicks to onViewClicked
 * through debouncing listeners. The reply text is both a field and a click target, so it is looked
 * up once and then cast. unbind nulls every field and detaches both listeners.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbelix.app.library.view.CustomFontTextView;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks that the bindings are already gone.
     */
    private FeedBackDetailActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View backView;
    private View customContentView;

    public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.myselfCL = Utils.findRequiredViewAsType(source, R.id.myselfCL, "field 'myselfCL'", ConstraintLayout.class);
        target.myselfIV = Utils.findRequiredViewAsType(source, R.id.myselfIV, "field 'myselfIV'", RoundedImageView.class);
        target.myselfNameTV = Utils.findRequiredViewAsType(source, R.id.myselfNameTV, "field 'myselfNameTV'", TextView.class);
        target.cftv_feedback_myself_content = Utils.findRequiredViewAsType(source, R.id.cftv_feedback_myself_content, "field 'cftv_feedback_myself_content'", CustomFontTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_feedback_myself_time = Utils.findRequiredViewAsType(source, R.id.tv_feedback_myself_time, "field 'tv_feedback_myself_time'", CustomFontTextView.class);
        target.customCL = Utils.findRequiredViewAsType(source, R.id.customCL, "field 'customCL'", ConstraintLayout.class);
        target.evaluateCL = Utils.findRequiredViewAsType(source, R.id.evaluateCL, "field 'evaluateCL'", ConstraintLayout.class);
        // Found as a plain View first, so that the same instance serves both the field cast and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.cftv_feedback_custom_content, "field 'cftv_feedback_custom_content' and method 'onViewClicked'");
        target.cftv_feedback_custom_content = Utils.castView(view, R.id.cftv_feedback_custom_content, "field 'cftv_feedback_custom_content'", CustomFontTextView.class);
        customContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cftv_feedback_custom_time = Utils.findRequiredViewAsType(source, R.id.cftv_feedback_custom_time, "field 'cftv_feedback_custom_time'", CustomFontTextView.class);
        target.rv_satisfy = Utils.findRequiredViewAsType(source, R.id.rv_satisfy, "field 'rv_satisfy'", RecyclerView.class);
        // The back button has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackDetailActivity target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.myselfCL = null;
        target.myselfIV = null;
        target.myselfNameTV = null;
        target.cftv_feedback_myself_content = null;
        target.recyclerView = null;
        target.tv_feedback_myself_time = null;
        target.customCL = null;
        target.evaluateCL = null;
        target.cftv_feedback_custom_content = null;
        target.cftv_feedback_custom_time = null;
        target.rv_satisfy = null;

        // Removing the listeners stops these views from calling back into the released activity.
        customContentView.setOnClickListener(null);
        customContentView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
