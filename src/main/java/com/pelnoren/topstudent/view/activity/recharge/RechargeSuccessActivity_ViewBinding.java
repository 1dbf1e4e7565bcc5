/*
 * Binds the success screen's views to fields of a RechargeSuccessActivity and routes taps on four
 * views to its single onViewClicked handler. The constructor looks up each required view in the
 * given root, stores two text views, a layout and two clickable text views in the activity's
 * fields, and attaches a debounced click listener to each tappable view. It keeps its own
 * references to the four tappable views so that unbind can later clear their listeners. unbind
 * must run at most once, after the constructor, and it nulls both the activity's fields and these
 * references.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a second unbind call is detected.
     */
    private RechargeSuccessActivity target;

    /**
     * Kept only so unbind can remove the listener; the back and title views have no matching field
     * on the activity.
     */
    private View backView;
    private View checkView;
    private View subscribeView;
    private View titleView;

    /**
     * Each lookup fails at once if the id is absent from source, and the quoted text names the
     * field or method in that error.
     */
    public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.cftv_success_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_success_text1, "field 'cftv_success_text1'", CustomFontTextView.class);
        target.cftv_success_text2 = Utils.findRequiredViewAsType(source, R.id.cftv_success_text2, "field 'cftv_success_text2'", CustomFontTextView.class);


        // The lookup result is reused: it is cast into the activity field, kept as checkView, and
        // given the click listener, all on the same view.
        view = Utils.findRequiredView(source, R.id.cftv_check, "field 'cftv_check' and method 'onViewClicked'");
        target.cftv_check = Utils.castView(view, R.id.cftv_check, "field 'cftv_check'", MyTextView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayoutCompat.class);


        view = Utils.findRequiredView(source, R.id.mtv_subscribe, "field 'mtv_subscribe' and method 'onViewClicked'");
        target.mtv_subscribe = Utils.castView(view, R.id.mtv_subscribe, "field 'mtv_subscribe'", MyTextView.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Only a listener is attached here, because the activity declares no field for the back
        // view.
        view = Utils.findRequiredView(source, R.id.acib_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeSuccessActivity target = this.target;
        // Guards against unbinding twice, since the listener views below would already be null and
        // the calls would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cftv_success_text1 = null;
        target.cftv_success_text2 = null;
        target.cftv_check = null;
        target.ll_btn = null;
        target.mtv_subscribe = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reach it.
        checkView.setOnClickListener(null);
        checkView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        backView.setOnClickListener(null);
        backView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
