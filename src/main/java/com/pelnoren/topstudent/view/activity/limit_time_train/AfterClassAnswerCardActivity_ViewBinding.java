package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;

/**
 * Binds the views of AfterClassAnswerCardActivity's annotations. Back and submit both go to
 * onViewClicked, which tells them apart by id.
 */
public class AfterClassAnswerCardActivity_ViewBinding implements Unbinder {
    private AfterClassAnswerCardActivity target;

    private View backView;
    private View submitView;

    public AfterClassAnswerCardActivity_ViewBinding(final AfterClassAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", CustomFontTextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", MyTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        AfterClassAnswerCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_info = null;
        target.gridView = null;
        target.tv_submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
