/*
 * Looks up every view this screen needs by resource id in a given root view, stores each one in a
 * field of the activity, and later clears those fields again. The constructor casts each lookup to
 * the field's declared type, and for four clickable views it also attaches a debounced click
 * listener that forwards to the activity's single onViewClicked handler. Those four views are also
 * kept in this object's own fields, so that unbind can detach their listeners after the activity's
 * references are gone. The constructor must run once, after the layout is in place, and unbind
 * must run at most once afterwards.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.LearningDiamondsView;
import com.pelnoren.topstudent.view.custom.MyCircularProgressView;

/**
 * Implements the library's Unbinder contract, so the activity can hold this object and call unbind
 * when it is torn down.
 */
public class PaperTrainLearningConditionActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is non-null from construction until the first
     * unbind call, which sets it to null; that null value is how a second unbind is detected.
     */
    private PaperTrainLearningConditionActivity target;

    /**
     * Holds the clickable views separately from the activity's fields, so unbind still has a
     * handle on each view after the activity's fields are set to null.
     */
    private View viewAnswerDetail;
    private View viewAnalysisPlus;
    private View viewPaperMainBack;
    private View viewReward;

    /**
     * The source parameter is the root searched for every id. Each required lookup throws instead
     * of returning null when an id is absent or the found view has an incompatible type, so a
     * layout that lacks any of these ids fails here, not later with a null field.
     */
    public PaperTrainLearningConditionActivity_ViewBinding(final PaperTrainLearningConditionActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view in turn. Each one is looked up untyped
        // first, so the same instance can both receive a listener and be cast into the activity's
        // field.
        View view;
        // The quoted description string appears only in the exception message raised when the
        // lookup fails, which lets a missing id be traced back to its field.
        target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        target.mGradeDistributionRv = Utils.findRequiredViewAsType(source, R.id.mGradeDistributionRv, "field 'mGradeDistributionRv'", RecyclerView.class);
        target.mLearningTitle = Utils.findRequiredViewAsType(source, R.id.mLearningTitle, "field 'mLearningTitle'", ImageView.class);
        target.cftvAnalysisPlusStuName = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_stu_name, "field 'cftvAnalysisPlusStuName'", CustomFontTextView.class);
        target.cftvAnalysisPlusLevel = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_level, "field 'cftvAnalysisPlusLevel'", CustomFontTextView.class);
        target.cftvAnalysisPlusScore = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_score, "field 'cftvAnalysisPlusScore'", CustomFontTextView.class);
        target.acivAnalysisPlusState = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_state, "field 'acivAnalysisPlusState'", AppCompatImageView.class);
        target.cftvAnalysisPlusStateDes = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_state_des, "field 'cftvAnalysisPlusStateDes'", CustomFontTextView.class);
        target.mLearningScore = Utils.findRequiredViewAsType(source, R.id.mLearningScore, "field 'mLearningScore'", LinearLayoutCompat.class);
        target.mLearningScore2 = Utils.findRequiredViewAsType(source, R.id.mLearningScore2, "field 'mLearningScore2'", LinearLayoutCompat.class);
        target.mLearningScore3 = Utils.findRequiredViewAsType(source, R.id.mLearningScore3, "field 'mLearningScore3'", LinearLayoutCompat.class);
        target.mllAnalysisPlusInfo = Utils.findRequiredViewAsType(source, R.id.mll_analysis_plus_info, "field 'mllAnalysisPlusInfo'", ConstraintLayout.class);
        target.svgaAnalysisPlusLevel = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_level, "field 'svgaAnalysisPlusLevel'", SVGAImageView.class);
        target.mllAnalysisPlusExplain = Utils.findRequiredViewAsType(source, R.id.mll_analysis_plus_explain, "field 'mllAnalysisPlusExplain'", MyLinearLayout.class);
        target.mIcAvarge = Utils.findRequiredViewAsType(source, R.id.mIcAvarge, "field 'mIcAvarge'", CustomFontTextView.class);
        target.cftvAnalysisPlusArea = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_area, "field 'cftvAnalysisPlusArea'", CustomFontTextView.class);
        target.cftvAnalysisPlusNumber = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_number, "field 'cftvAnalysisPlusNumber'", CustomFontTextView.class);
        target.mFullMarkTag = Utils.findRequiredViewAsType(source, R.id.mFullMarkTag, "field 'mFullMarkTag'", CustomFontTextView.class);
        target.mPassTag = Utils.findRequiredViewAsType(source, R.id.mPassTag, "field 'mPassTag'", CustomFontTextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", MyCircularProgressView.class);
        target.mProgress2 = Utils.findRequiredViewAsType(source, R.id.mProgress2, "field 'mProgress2'", MyCircularProgressView.class);
        target.mTextViewTag3 = Utils.findRequiredViewAsType(source, R.id.mTextViewTag3, "field 'mTextViewTag3'", CustomFontTextView.class);
        target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.mTvTag3, "field 'mTvTag3'", CustomFontTextView.class);
        target.mGradeDistributionTag = Utils.findRequiredViewAsType(source, R.id.mGradeDistributionTag, "field 'mGradeDistributionTag'", CustomFontTextView.class);
        target.mSpecialAbilityTag = Utils.findRequiredViewAsType(source, R.id.mSpecialAbilityTag, "field 'mSpecialAbilityTag'", CustomFontTextView.class);
        target.mDiamondsImg = Utils.findRequiredViewAsType(source, R.id.mDiamondsImg, "field 'mDiamondsImg'", ImageView.class);
        target.mDiamondsContent = Utils.findRequiredViewAsType(source, R.id.mDiamondsContent, "field 'mDiamondsContent'", CustomFontTextView.class);
        target.mMyCircle = Utils.findRequiredViewAsType(source, R.id.mMyCircle, "field 'mMyCircle'", ConstraintLayout.class);
        target.mDiamods1 = Utils.findRequiredViewAsType(source, R.id.mDiamods1, "field 'mDiamods1'", LearningDiamondsView.class);
        target.mDiamods2 = Utils.findRequiredViewAsType(source, R.id.mDiamods2, "field 'mDiamods2'", LearningDiamondsView.class);
        target.mDiamods3 = Utils.findRequiredViewAsType(source, R.id.mDiamods3, "field 'mDiamods3'", LearningDiamondsView.class);
        target.mLearningScroll = Utils.findRequiredViewAsType(source, R.id.mLearningScroll, "field 'mLearningScroll'", NestedScrollView.class);
        target.mCorrectRate = Utils.findRequiredViewAsType(source, R.id.mCorrectRate, "field 'mCorrectRate'", CustomFontTextView.class);
        target.mCorrectRateImg = Utils.findRequiredViewAsType(source, R.id.mCorrectRateImg, "field 'mCorrectRateImg'", AppCompatImageView.class);
        target.mCorrectRateDes = Utils.findRequiredViewAsType(source, R.id.mCorrectRateDes, "field 'mCorrectRateDes'", CustomFontTextView.class);
        target.pbAnalysisPlusMyscore = Utils.findRequiredViewAsType(source, R.id.pb_analysis_plus_myscore, "field 'pbAnalysisPlusMyscore'", ContentLoadingProgressBar.class);
        target.mTimeConsuming = Utils.findRequiredViewAsType(source, R.id.mTimeConsuming, "field 'mTimeConsuming'", CustomFontTextView.class);
        target.mTimeConsumingImg = Utils.findRequiredViewAsType(source, R.id.mTimeConsumingImg, "field 'mTimeConsumingImg'", AppCompatImageView.class);
        target.mTimeConsumingDes = Utils.findRequiredViewAsType(source, R.id.mTimeConsumingDes, "field 'mTimeConsumingDes'", CustomFontTextView.class);
        target.mAverageScore = Utils.findRequiredViewAsType(source, R.id.mAverageScore, "field 'mAverageScore'", CustomFontTextView.class);
        target.mDiamods4 = Utils.findRequiredViewAsType(source, R.id.mDiamods4, "field 'mDiamods4'", LearningDiamondsView.class);
        target.mDiamods5 = Utils.findRequiredViewAsType(source, R.id.mDiamods5, "field 'mDiamods5'", LearningDiamondsView.class);
        target.mDiamods6 = Utils.findRequiredViewAsType(source, R.id.mDiamods6, "field 'mDiamods6'", LearningDiamondsView.class);
        // The description mentions both the field and the click method, because a failure here
        // breaks both bindings at once.
        view = Utils.findRequiredView(source, R.id.mPaperMainBack, "field 'mPaperMainBack' and method 'onViewClicked'");
        target.mPaperMainBack = Utils.castView(view, R.id.mPaperMainBack, "field 'mPaperMainBack'", ImageView.class);
        // Kept so unbind can remove the listener from this exact view instance.
        viewPaperMainBack = view;
        // The debouncing listener suppresses rapid repeated clicks before doClick runs, so a
        // double tap on the back view does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same handler with the clicked view, so onViewClicked
                // has to tell them apart by the view's id. Adding another clickable view means
                // handling its id there as well.
                target.onViewClicked(v);
            }
        });
        target.mLearningAnalysis = Utils.findRequiredViewAsType(source, R.id.mLearningAnalysis, "field 'mLearningAnalysis'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.mAnswerDetail, "field 'mAnswerDetail' and method 'onViewClicked'");
        target.mAnswerDetail = Utils.castView(view, R.id.mAnswerDetail, "field 'mAnswerDetail'", ImageView.class);
        viewAnswerDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the back view: untyped lookup, cast into the field, reference kept here,
        // debounced listener attached.
        view = Utils.findRequiredView(source, R.id.mAnalysisPlus, "field 'mAnalysisPlus' and method 'onViewClicked'");
        target.mAnalysisPlus = Utils.castView(view, R.id.mAnalysisPlus, "field 'mAnalysisPlus'", ImageView.class);
        viewAnalysisPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.svgaAnalysisPlusLevel2 = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_level2, "field 'svgaAnalysisPlusLevel2'", SVGAImageView.class);
        // The only lookup that is not cast, so titleBg is typed as a plain View and any view class
        // in the layout satisfies it.
        target.titleBg = Utils.findRequiredView(source, R.id.title_bg, "field 'titleBg'");
        target.mDiamondsImgIcon = Utils.findRequiredViewAsType(source, R.id.mDiamondsImgIcon, "field 'mDiamondsImgIcon'", ImageView.class);
        // Unlike the other three clickable views, which are image views, this one is cast to the
        // custom linear layout type, so the layout element with this id must be that class or a
        // subclass of it.
        view = Utils.findRequiredView(source, R.id.mllReward, "field 'mllReward' and method 'onViewClicked'");
        target.mllReward = Utils.castView(view, R.id.mllReward, "field 'mllReward'", MyLinearLayout.class);
        viewReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mDiamondsName = Utils.findRequiredViewAsType(source, R.id.mDiamondsName, "field 'mDiamondsName'", CustomFontTextView.class);
        target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.mTitleRoot, "field 'mTitleRoot'", ConstraintLayout.class);
    }

    /**
     * Releases everything the constructor bound. Calling it twice throws, because the first call
     * clears target.
     */
    @Override
    public void unbind() {
        PaperTrainLearningConditionActivity target = this.target;
        // Guards against a double unbind. Without this check, the second call would fail anyway
        // with a NullPointerException on the first field assignment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this binding no longer refers to the activity
        // even if a later step throws.
        this.target = null;

        // Each bound field is reset to null, so the activity stops referring to views of a layout
        // it no longer uses. After this, any code in the activity that reads these fields must
        // expect null.
        target.cftv_title = null;
        target.mGradeDistributionRv = null;
        target.mLearningTitle = null;
        target.cftvAnalysisPlusStuName = null;
        target.cftvAnalysisPlusLevel = null;
        target.cftvAnalysisPlusScore = null;
        target.acivAnalysisPlusState = null;
        target.cftvAnalysisPlusStateDes = null;
        target.mLearningScore = null;
        target.mLearningScore2 = null;
        target.mLearningScore3 = null;
        target.mllAnalysisPlusInfo = null;
        target.svgaAnalysisPlusLevel = null;
        target.mllAnalysisPlusExplain = null;
        target.mIcAvarge = null;
        target.cftvAnalysisPlusArea = null;
        target.cftvAnalysisPlusNumber = null;
        target.mFullMarkTag = null;
        target.mPassTag = null;
        target.mProgress = null;
        target.mProgress2 = null;
        target.mTextViewTag3 = null;
        target.mTvTag3 = null;
        target.mGradeDistributionTag = null;
        target.mSpecialAbilityTag = null;
        target.mDiamondsImg = null;
        target.mDiamondsContent = null;
        target.mMyCircle = null;
        target.mDiamods1 = null;
        target.mDiamods2 = null;
        target.mDiamods3 = null;
        target.mLearningScroll = null;
        target.mCorrectRate = null;
        target.mCorrectRateImg = null;
        target.mCorrectRateDes = null;
        target.pbAnalysisPlusMyscore = null;
        target.mTimeConsuming = null;
        target.mTimeConsumingImg = null;
        target.mTimeConsumingDes = null;
        target.mAverageScore = null;
        target.mDiamods4 = null;
        target.mDiamods5 = null;
        target.mDiamods6 = null;
        target.mPaperMainBack = null;
        target.mLearningAnalysis = null;
        target.mAnswerDetail = null;
        target.mAnalysisPlus = null;
        target.svgaAnalysisPlusLevel2 = null;
        target.titleBg = null;
        target.mDiamondsImgIcon = null;
        target.mllReward = null;
        target.mDiamondsName = null;
        target.mTitleRoot = null;

        // The anonymous listeners capture the final target parameter, so a view that outlives the
        // activity would keep the activity reachable through its listener. Setting the listener to
        // null breaks that link.
        viewPaperMainBack.setOnClickListener(null);
        viewPaperMainBack = null;
        viewAnswerDetail.setOnClickListener(null);
        viewAnswerDetail = null;
        viewAnalysisPlus.setOnClickListener(null);
        viewAnalysisPlus = null;
        // Every view reference this binding held is now null; only the activity's own code could
        // still hold these views.
        viewReward.setOnClickListener(null);
        viewReward = null;
    }
}
