/*
 * Binds PreviewPracticeActivity's views by id. The constructor looks up each required view,
 * assigns it to the target's field, and puts debouncing click listeners on the back and right
 * views, both of which call OnViewClicked. unbind reverses this by clearing the fields and
 * detaching the listeners, and works only once per binding.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class PreviewPracticeActivity_ViewBinding implements Unbinder {
    private PreviewPracticeActivity target;
    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131297629;
    private View view2131299787;

    public PreviewPracticeActivity_ViewBinding(final PreviewPracticeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method when the layout
        // lacks the id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131297629 = view;
        // Butter Knife's DebouncingOnClickListener ignores a further click that arrives before the
        // current one is done, so a double tap does not run OnViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.pb_happy_practice_progress = Utils.findRequiredViewAsType(source, R.id.pb_happy_practice_progress, "field 'pb_happy_practice_progress'", ProgressBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnViewClicked'");
        view2131299787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreviewPracticeActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.pb_happy_practice_progress = null;
        target.viewPager = null;

        view2131297629.setOnClickListener(null);
        view2131297629 = null;
        view2131299787.setOnClickListener(null);
        view2131299787 = null;
    }
}
