/*
 * Connects MyPracticePdfDownloadActivity's title and WebView fields to the inflated layout, and
 * routes the back and reopen buttons to its onViewClicked. unbind detaches both listeners and
 * clears the fields.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class MyPracticePdfDownloadActivity_ViewBinding implements Unbinder {
    private MyPracticePdfDownloadActivity target;

    private View viewLeftButton;
    private View viewRightButton;

    public MyPracticePdfDownloadActivity_ViewBinding(final MyPracticePdfDownloadActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or has the wrong type, naming the field
        // in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_left_button, "method 'onViewClicked'");
        viewLeftButton = view;
        // DebouncingOnClickListener suppresses rapid repeat taps, so one double tap cannot open
        // the PDF twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_27, "method 'onViewClicked'");
        viewRightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPracticePdfDownloadActivity target = this.target;
        // A null target means the bindings were already cleared; a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.webView = null;

        // Removing the listeners stops the buttons from keeping the destroyed activity reachable.
        viewLeftButton.setOnClickListener(null);
        viewLeftButton = null;
        viewRightButton.setOnClickListener(null);
        viewRightButton = null;
    }
}
