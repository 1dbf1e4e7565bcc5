/*
 * Connects InClassChangeClassActivity to its inflated layout. The constructor looks up each
 * required view under `source`, stores it in the activity's package-visible fields, and sends
 * clicks on the commit, back and third views to the activity's single `onViewClicked`, which
 * receives the clicked view. `unbind` reverses this: it nulls the activity fields, detaches the
 * three listeners and drops the held views. After `unbind` the binding cannot be used again.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;

public class InClassChangeClassActivity_ViewBinding implements Unbinder {
    private InClassChangeClassActivity target;
    /**
     * The clickable views are kept here only so that `unbind` can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View mtvCommitView;
    private View ivBackView;
    private View tvThirdView;

    public InClassChangeClassActivity_ViewBinding(final InClassChangeClassActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
        // The message names both the field and the method because this view is stored in the
        // activity and also gets a listener; the message appears in the error if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.mtv_commit, "field 'mtv_commit' and method 'onViewClicked'");
        target.mtv_commit = Utils.castView(view, R.id.mtv_commit, "field 'mtv_commit'", MyTextView.class);
        mtvCommitView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap on commit
        // reaches `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_third, "method 'onViewClicked'");
        tvThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InClassChangeClassActivity target = this.target;
        // A second `unbind` call finds `target` already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rv_class = null;
        target.mtv_commit = null;
        target.cftv_title = null;

        mtvCommitView.setOnClickListener(null);
        mtvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvThirdView.setOnClickListener(null);
        tvThirdView = null;
    }
}
