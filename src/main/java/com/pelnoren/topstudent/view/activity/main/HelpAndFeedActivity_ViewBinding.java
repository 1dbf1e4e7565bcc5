/*
 * Connects HelpAndFeedActivity's title text view and web view to views found in the source view,
 * and sends debounced clicks on the back view to target.onViewClicked with the clicked view.
 * unbind reverses this: it nulls those fields, removes the click listener, and throws if called a
 * second time.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.listener.MyWebView;
import com.pelnoren.topstudent.R;

public class HelpAndFeedActivity_ViewBinding implements Unbinder {
    private HelpAndFeedActivity target;
    /**
     * The back view is kept here only so unbind can remove its click listener.
     */
    private View view;

    @UiThread
    public HelpAndFeedActivity_ViewBinding(HelpAndFeedActivity target, View source) {
        this.target = target;

        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", TextView.class);
        target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", MyWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }

        });

    }

    @Override
    public void unbind() {
        HelpAndFeedActivity target = this.target;
        // The binding is single-use. A second unbind finds target already null and throws instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cftv_title = null;
        target.myWebView = null;

        view.setOnClickListener(null);
        view = null;
    }
}
