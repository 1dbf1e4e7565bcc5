/*
 * Connects a BigVipRefundRuleActivity to its layout. The constructor finds the web view by id and
 * wires a debounced click listener on the back arrow to onViewClicked. unbind clears the web view
 * field, removes the listener, and may run only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.listener.MyWebView;
import com.pelnoren.topstudent.R;

public class BigVipRefundRuleActivity_ViewBinding implements Unbinder {
    private BigVipRefundRuleActivity target;

    private View backView;

    public BigVipRefundRuleActivity_ViewBinding(final BigVipRefundRuleActivity target, View source) {
        this.target = target;

        View view;
        // Throws if my_webview is missing or is not a MyWebView.
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'myWebView'", MyWebView.class);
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
        BigVipRefundRuleActivity target = this.target;
        // Setting target to null first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myWebView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
