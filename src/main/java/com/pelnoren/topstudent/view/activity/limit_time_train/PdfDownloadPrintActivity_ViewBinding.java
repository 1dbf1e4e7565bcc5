/*
 * Connects PdfDownloadPrintActivity's title and web view fields and its click handler to the
 * inflated layout, and unbind undoes that link. The back and open views both call onViewClicked
 * with the clicked view, which chooses its action by id. Unbind may run only once; it clears the
 * fields and detaches both listeners.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class PdfDownloadPrintActivity_ViewBinding implements Unbinder {
    private PdfDownloadPrintActivity target;

    private View backView;
    private View openView;

    public PdfDownloadPrintActivity_ViewBinding(final PdfDownloadPrintActivity target, View source) {
        this.target = target;

        View view;
        // tv_title is looked up through the library's R class, while web_view and both click ids
        // use the app's own R class. This matches the ids that the activity binds.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, com.pelnoren.topstudent.R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops a tap that follows another too closely, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.pelnoren.topstudent.R.id.tv_open, "method 'onViewClicked'");
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PdfDownloadPrintActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
        openView.setOnClickListener(null);
        openView = null;
    }
}
