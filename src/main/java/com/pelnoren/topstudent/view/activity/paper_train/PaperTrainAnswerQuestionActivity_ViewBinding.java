/*
 * Connects the page background, back icon, title, progress bar, tab strip and pager of
 * PaperTrainAnswerQuestionActivity to its fields. Clicks on the back icon and on the left and
 * right arrows go to its OnViewClicked. The constructor keeps those three clickable views. unbind,
 * usable once, nulls the activity fields, then removes each stored view's listener. This drops the
 * anonymous listeners that capture target.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;

public class PaperTrainAnswerQuestionActivity_ViewBinding implements Unbinder {
    private PaperTrainAnswerQuestionActivity target;

    private View ivBackView;
    private View leftArrowView;
    private View rightArrowView;

    /**
     * Views are looked up in declaration order. The first missing or mistyped id throws, and any
     * field after it stays unassigned.
     */
    public PaperTrainAnswerQuestionActivity_ViewBinding(final PaperTrainAnswerQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The arrow buttons are bound for clicks only and have no activity field. leftArrowView
        // and rightArrowView hold the sole references needed to detach them later.
        view = Utils.findRequiredView(source, R.id.ib_left_arrow, "method 'OnViewClicked'");
        leftArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_right_arrow, "method 'OnViewClicked'");
        rightArrowView = view;
        // All three listeners call the same OnViewClicked with the clicked view, so that method
        // has to branch on v to tell back, left and right apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperTrainAnswerQuestionActivity target = this.target;
        // Each binding instance can be unbound once. A second call fails here because target was
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_page_bg = null;
        target.iv_back = null;
        target.tv_title = null;
        target.progressBar = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Clearing the listeners releases the anonymous classes that capture target, so the views
        // stop keeping the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        leftArrowView.setOnClickListener(null);
        leftArrowView = null;
        rightArrowView.setOnClickListener(null);
        rightArrowView = null;
    }
}
