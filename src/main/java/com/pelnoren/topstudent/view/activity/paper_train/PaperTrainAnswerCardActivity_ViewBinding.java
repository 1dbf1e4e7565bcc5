/*
 * Connects the answer card screen's views to fields of PaperTrainAnswerCardActivity and sends
 * clicks on the submit text and the back icon to its onViewClicked. The constructor finds each
 * view in source and keeps the two clickable views. unbind may be called only once. It clears the
 * fields and detaches both listeners, so the views no longer reach the activity.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;

public class PaperTrainAnswerCardActivity_ViewBinding implements Unbinder {
    private PaperTrainAnswerCardActivity target;

    private View tvSubmitView;
    private View ivBackView;

    /**
     * Each required lookup throws if source lacks the id or the view has another type. The quoted
     * description names the field or method in that error.
     */
    public PaperTrainAnswerCardActivity_ViewBinding(final PaperTrainAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", CustomFontTextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", MyTextView.class);
        tvSubmitView = view;
        // Submit and back share one handler that receives the clicked view, so onViewClicked must
        // tell them apart by v. Debouncing suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon is bound only for its click and has no activity field, so ivBackView is
        // the only reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperTrainAnswerCardActivity target = this.target;
        // Nulling this.target first makes any later unbind call throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_info = null;
        target.gridView = null;
        target.tv_submit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
