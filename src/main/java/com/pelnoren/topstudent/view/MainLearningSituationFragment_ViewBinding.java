/*
 * Connects a MainLearningSituationFragment to the views of its inflated layout: the constructor
 * looks up each view by id, stores six of them in the fragment's fields and routes clicks on
 * tvJump and clEndTime to the fragment's onClickView, and unbind later clears those fields and
 * listeners. The binder keeps its own references to the two clickable views so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.pelnoren.topstudent.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class MainLearningSituationFragment_ViewBinding implements Unbinder {
    private MainLearningSituationFragment target;

    private View tvJumpView;
    private View clEndTimeView;

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or has a different view
     * type at one of them, makes construction throw instead of leaving a field null.
     */
    public MainLearningSituationFragment_ViewBinding(final MainLearningSituationFragment target, View source) {
        this.target = target;

        View view;
        target.learningVp = Utils.findRequiredViewAsType(source, R.id.learningVp, "field 'learningVp'", ViewPager.class);
        target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.mMyTabLayout, "field 'mMyTabLayout'", SlidingTabLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvJump, "field 'tvJump' and method 'onClickView'");
        target.tvJump = Utils.castView(view, R.id.tvJump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        // The debouncing listener drops further clicks on any debounced view until the main thread
        // has handled the first one, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tvLoadingText, "field 'tvLoadingText'", TextView.class);
        target.clLoading = Utils.findRequiredViewAsType(source, R.id.clLoading, "field 'clLoading'", ConstraintLayout.class);
        // clEndTime has no field, only a click binding, and it shares onClickView with tvJump, so
        // that method has to tell the two apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.clEndTime, "method 'onClickView'");
        clEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

    }

    @Override
    public void unbind() {
        MainLearningSituationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.learningVp = null;
        target.mMyTabLayout = null;
        target.tvEndTime = null;
        target.tvJump = null;
        target.tvLoadingText = null;
        target.clLoading = null;

        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
        clEndTimeView.setOnClickListener(null);
        clEndTimeView = null;

    }
}
