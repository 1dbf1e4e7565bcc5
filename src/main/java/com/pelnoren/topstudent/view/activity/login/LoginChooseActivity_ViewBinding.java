/*
 * Connects LoginChooseActivity's views to its fields and its single click handler. The constructor
 * looks up each view in the source, assigns six fields, and puts a debouncing listener on five
 * views that forwards every tap to onViewClicked. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class LoginChooseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private LoginChooseActivity target;

    /**
     * These keep the clicked views so unbind can remove their listeners. tv_code_login and
     * tv_privacy_agreement2 have no activity field, so these are the only references to them.
     */
    private View view2131297629;
    private View view2131298643;
    private View view2131298642;
    private View view2131299753;
    private View view2131299754;

    public LoginChooseActivity_ViewBinding(final LoginChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the view, so a
        // renamed id shows up when the screen opens.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131297629 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled. onViewClicked adds ClickThrottle on top of this for two of the buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mtv_login_one_click, "field 'mtv_login_one_click' and method 'onViewClicked'");
        target.mtv_login_one_click = Utils.castView(view, R.id.mtv_login_one_click, "field 'mtv_login_one_click'", TextView.class);
        view2131298643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cftv_login_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_login_text1, "field 'cftv_login_text1'", CustomFontTextView.class);
        target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
        target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
        view2131299753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No field is set for this view; it only gets a click listener.
        view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
        view2131298642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement2, "method 'onViewClicked'");
        view2131299754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginChooseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.mtv_login_one_click = null;
        target.cftv_login_text1 = null;
        target.cbChoose = null;
        target.tv_privacy_agreement = null;

        // Removing the listeners stops these views from keeping the activity reachable after
        // unbinding.
        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131298643.setOnClickListener(null);
        view2131298643 = null;
        view2131298642.setOnClickListener(null);
        view2131298642 = null;
        view2131299753.setOnClickListener(null);
        view2131299753 = null;
        view2131299754.setOnClickListener(null);
        view2131299754 = null;
    }
}
