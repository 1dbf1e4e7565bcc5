/*
 * Wires MyPracticeComposePaperActivity to its layout. The constructor looks up each required view
 * in source and assigns it to the activity's fields. For the six clickable views it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and keeps those views in its own
 * fields so unbind can detach the listeners later. unbind nulls the activity's fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class MyPracticeComposePaperActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private MyPracticeComposePaperActivity target;

    /**
     * Held only so unbind can remove their click listeners; backView has no matching field in the
     * activity.
     */
    private View composeSubjectView;
    private View composeGradeView;
    private View composePaperAreaView;
    private View composeStarView;
    private View composePaperView;
    private View backView;

    public MyPracticeComposePaperActivity_ViewBinding(final MyPracticeComposePaperActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the view is missing from the layout or has
        // another type.
        target.cftv_subject_tag = Utils.findRequiredViewAsType(source, R.id.cftv_subject_tag, "field 'cftv_subject_tag'", CustomFontTextView.class);
        // The description names both the field and the click method, so a lookup failure reports
        // both uses of the id.
        view = Utils.findRequiredView(source, R.id.cftv_compose_subject, "field 'cftv_compose_subject' and method 'onViewClicked'");
        target.cftv_compose_subject = Utils.castView(view, R.id.cftv_compose_subject, "field 'cftv_compose_subject'", CustomFontTextView.class);
        composeSubjectView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread's next
        // frame, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cftv_grade_tag = Utils.findRequiredViewAsType(source, R.id.cftv_grade_tag, "field 'cftv_grade_tag'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.cftv_compose_grade, "field 'cftv_compose_grade' and method 'onViewClicked'");
        target.cftv_compose_grade = Utils.castView(view, R.id.cftv_compose_grade, "field 'cftv_compose_grade'", CustomFontTextView.class);
        composeGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cftv_paper_area_tag = Utils.findRequiredViewAsType(source, R.id.cftv_paper_area_tag, "field 'cftv_paper_area_tag'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.cftv_compose_paper_area, "field 'cftv_compose_paper_area' and method 'onViewClicked'");
        target.cftv_compose_paper_area = Utils.castView(view, R.id.cftv_compose_paper_area, "field 'cftv_compose_paper_area'", CustomFontTextView.class);
        composePaperAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The edit texts get no click listener; their text watchers are added by the activity's
        // initListener.
        target.et_compose_num = Utils.findRequiredViewAsType(source, R.id.et_compose_num, "field 'et_compose_num'", EditText.class);
        target.et_compose_score = Utils.findRequiredViewAsType(source, R.id.et_compose_score, "field 'et_compose_score'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cftv_compose_star, "field 'cftv_compose_star' and method 'onViewClicked'");
        target.cftv_compose_star = Utils.castView(view, R.id.cftv_compose_star, "field 'cftv_compose_star'", CustomFontTextView.class);
        composeStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_compose_paper, "field 'mtv_compose_paper' and method 'onViewClicked'");
        target.mtv_compose_paper = Utils.castView(view, R.id.mtv_compose_paper, "field 'mtv_compose_paper'", MyTextView.class);
        composePaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The back view is bound only for its click, so it is looked up without a cast or field
        // assignment.
        view = Utils.findRequiredView(source, R.id.ilv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied locally and cleared first, so a repeated unbind fails the null
        // check instead of clearing twice.
        MyPracticeComposePaperActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields stops the activity from holding views after unbind.
        target.cftv_subject_tag = null;
        target.cftv_compose_subject = null;
        target.cftv_grade_tag = null;
        target.cftv_compose_grade = null;
        target.cftv_paper_area_tag = null;
        target.cftv_compose_paper_area = null;
        target.et_compose_num = null;
        target.et_compose_score = null;
        target.cftv_compose_star = null;
        target.mtv_compose_paper = null;

        // Each listener is removed, so the views stop holding this binding and the activity.
        composeSubjectView.setOnClickListener(null);
        composeSubjectView = null;
        composeGradeView.setOnClickListener(null);
        composeGradeView = null;
        composePaperAreaView.setOnClickListener(null);
        composePaperAreaView = null;
        composeStarView.setOnClickListener(null);
        composeStarView = null;
        composePaperView.setOnClickListener(null);
        composePaperView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
