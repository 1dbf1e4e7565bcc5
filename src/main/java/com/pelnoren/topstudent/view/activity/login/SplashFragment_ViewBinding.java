/*
 * Wires the splash start button to SplashFragment.onClickStart through a debouncing listener, and
 * unbind detaches that listener again.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.umeng.R;

public class SplashFragment_ViewBinding implements Unbinder {
    private SplashFragment target;

    private View startView;

    public SplashFragment_ViewBinding(final SplashFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the layout has no bt_start.
        view = Utils.findRequiredView(source, R.id.bt_start, "method 'onClickStart'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStart();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        startView.setOnClickListener(null);
        startView = null;
    }
}
