/*
 * Connects TestDetailPopupDialog to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the target. The three clickable views
 * also get a debouncing click listener that forwards to onViewClicked. They are remembered here so
 * that unbind can detach those listeners. unbind works once: it clears the target, sets every
 * bound field to null and removes the listeners.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class TestDetailPopupDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses the null state to reject a
     * second call.
     */
    private TestDetailPopupDialog target;

    /**
     * These three references are kept only so unbind can remove the click listeners installed
     * below.
     */
    private View academicAnalysisView;
    private View startAnsweringView;
    private View noPressLikeView;

    /**
     * If an id is missing or its view has the wrong type, the lookup fails with an error that
     * names the quoted field.
     */
    public TestDetailPopupDialog_ViewBinding(TestDetailPopupDialog target, View source) {
        this.target = target;

        target.icImg = Utils.findRequiredViewAsType(source, R.id.icImg, "field 'icImg'", ImageView.class);
        target.mTestDetailName = Utils.findRequiredViewAsType(source, R.id.m_test_detail_name, "field 'mTestDetailName'", CustomFontTextView.class);
        target.mTestMark = Utils.findRequiredViewAsType(source, R.id.m_test_mark, "field 'mTestMark'", CustomFontTextView.class);
        target.mTestStar = Utils.findRequiredViewAsType(source, R.id.m_test_star, "field 'mTestStar'", CustomFontTextView.class);
        target.mImgText = Utils.findRequiredViewAsType(source, R.id.m_img_text, "field 'mImgText'", ConstraintLayout.class);
        target.mTestTag = Utils.findRequiredViewAsType(source, R.id.m_test_tag, "field 'mTestTag'", CustomFontTextView.class);
        target.mTestTagProvenance = Utils.findRequiredViewAsType(source, R.id.m_test_tag_provenance, "field 'mTestTagProvenance'", CustomFontTextView.class);
        target.mLike = Utils.findRequiredViewAsType(source, R.id.m_like, "field 'mLike'", LinearLayout.class);
        // Bound as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.mInformation = Utils.findRequiredViewAsType(source, R.id.m_information, "field 'mInformation'", ImageView.class);
        target.mInformationName = Utils.findRequiredViewAsType(source, R.id.m_information_name, "field 'mInformationName'", CustomFontTextView.class);
        // The view is looked up untyped first, because the same view is both cast into the field
        // and given the click listener.
        View view = Utils.findRequiredView(source, R.id.m_academic_analysis, "field 'mAcademicAnalysis' and method 'onViewClicked'");
        target.mAcademicAnalysis = Utils.castView(view, R.id.m_academic_analysis, "field 'mAcademicAnalysis'", ImageView.class);
        academicAnalysisView = view;
        // The debouncing listener drops taps that arrive too close after a handled one. This comes
        // on top of the throttle inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The local view variable is reused for each clickable view in turn.
        view = Utils.findRequiredView(source, R.id.m_start_answering, "field 'mStartAnswering' and method 'onViewClicked'");
        target.mStartAnswering = Utils.castView(view, R.id.m_start_answering, "field 'mStartAnswering'", ImageView.class);
        startAnsweringView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mGoodCount = Utils.findRequiredViewAsType(source, R.id.m_good_count, "field 'mGoodCount'", CustomFontTextView.class);
        target.mMyGoodStatus = Utils.findRequiredViewAsType(source, R.id.m_my_good_status, "field 'mMyGoodStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_no_press_like, "field 'mNoPressLike' and method 'onViewClicked'");
        target.mNoPressLike = Utils.castView(view, R.id.m_no_press_like, "field 'mNoPressLike'", ImageView.class);
        noPressLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound without a listener, since only the like animation drives this view.
        target.mNoPressLikeSVG = Utils.findRequiredViewAsType(source, R.id.m_no_press_like_svg, "field 'mNoPressLikeSVG'", SVGAImageView.class);
        target.mTestDetailFl = Utils.findRequiredViewAsType(source, R.id.m_test_detail_fl, "field 'mTestDetailFl'", FlexboxLayout.class);
        target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.m_answer_count, "field 'mAnswerCount'", CustomFontTextView.class);
        target.mFullMark = Utils.findRequiredViewAsType(source, R.id.m_full_mark, "field 'mFullMark'", CustomFontTextView.class);
        target.mAverageMarks = Utils.findRequiredViewAsType(source, R.id.m_average_marks, "field 'mAverageMarks'", CustomFontTextView.class);
        target.mPass = Utils.findRequiredViewAsType(source, R.id.m_pass, "field 'mPass'", CustomFontTextView.class);
        target.mMyLastTest = Utils.findRequiredViewAsType(source, R.id.m_my_last_test, "field 'mMyLastTest'", MyTextView.class);
        target.mTestDetailPpRoot = Utils.findRequiredViewAsType(source, R.id.m_test_detail_pp_root, "field 'mTestDetailPpRoot'", ConstraintLayout.class);
    }

    /**
     * Clears the same fields the constructor filled, then detaches the listeners from the
     * remembered views.
     */
    @Override
    public void unbind() {
        TestDetailPopupDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeat call fails at the check above.
        this.target = null;

        target.icImg = null;
        target.mTestDetailName = null;
        target.mTestMark = null;
        target.mTestStar = null;
        target.mImgText = null;
        target.mTestTag = null;
        target.mTestTagProvenance = null;
        target.mLike = null;
        target.line = null;
        target.mInformation = null;
        target.mInformationName = null;
        target.mAcademicAnalysis = null;
        target.mStartAnswering = null;
        target.mGoodCount = null;
        target.mMyGoodStatus = null;
        target.mNoPressLike = null;
        target.mNoPressLikeSVG = null;
        target.mTestDetailFl = null;
        target.mAnswerCount = null;
        target.mFullMark = null;
        target.mAverageMarks = null;
        target.mPass = null;
        target.mMyLastTest = null;
        target.mTestDetailPpRoot = null;
        // Detaching the listeners stops the views from calling onViewClicked on a target whose
        // fields are now null.
        academicAnalysisView.setOnClickListener(null);
        academicAnalysisView = null;
        startAnsweringView.setOnClickListener(null);
        startAnsweringView = null;
        noPressLikeView.setOnClickListener(null);
        noPressLikeView = null;
    }
}
