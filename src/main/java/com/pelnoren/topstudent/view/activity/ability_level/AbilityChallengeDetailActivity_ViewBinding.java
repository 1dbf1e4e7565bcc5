/*
 * Wires the activity's views by resource id. Each required view is looked up in source and cast to
 * its field's type, and ButterKnife's Utils throws if the view is missing or of the wrong class.
 * Seven clickable views get a DebouncingOnClickListener that forwards to onViewClicked, and
 * references to them are kept so unbind can remove those listeners. unbind nulls every bound field
 * and the target, and a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;

public class AbilityChallengeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    private AbilityChallengeDetailActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners. ivClose and iv_back have no
     * activity field, so these references are the only handles to them.
     */
    private View answerDetailView;
    private View anotherChallengeView;
    private View tryAgainView;
    private View videoView;
    private View simulationDetailVideoView;
    private View closeView;
    private View backView;

    public AbilityChallengeDetailActivity_ViewBinding(final AbilityChallengeDetailActivity target, View source) {
        this.target = target;

        // Reused for every clickable view. It is fetched untyped so the same object can be cast
        // into the field and given a listener.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted description names the field in that error.
        target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
        target.tv_difficulty_name = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name, "field 'tv_difficulty_name'", TextView.class);
        target.tv_detail_video = Utils.findRequiredViewAsType(source, R.id.tv_detail_video, "field 'tv_detail_video'", TextView.class);
        target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
        target.aciv_challenge_detail_type = Utils.findRequiredViewAsType(source, R.id.aciv_challenge_detail_type, "field 'aciv_challenge_detail_type'", AppCompatImageView.class);
        target.cftv_challenge_detail_type = Utils.findRequiredViewAsType(source, R.id.cftv_challenge_detail_type, "field 'cftv_challenge_detail_type'", CustomFontTextView.class);
        target.tv_correct_rate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tv_correct_rate'", TextView.class);
        target.tv_correct_num = Utils.findRequiredViewAsType(source, R.id.tv_correct_num, "field 'tv_correct_num'", TextView.class);
        target.tv_error_num = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tv_error_num'", TextView.class);
        target.tv_no_done_num = Utils.findRequiredViewAsType(source, R.id.tv_no_done_num, "field 'tv_no_done_num'", TextView.class);
        target.tv_time_consuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tv_time_consuming'", TextView.class);
        // The description names both the field and onViewClicked, so a lookup failure identifies
        // both bindings.
        view = Utils.findRequiredView(source, R.id.tv_answer_detail, "field 'tv_answer_detail' and method 'onViewClicked'");
        target.tv_answer_detail = Utils.castView(view, R.id.tv_answer_detail, "field 'tv_answer_detail'", TextView.class);
        answerDetailView = view;
        // DebouncingOnClickListener filters rapid repeat taps before doClick forwards to
        // onViewClicked, which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.ll_ranking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'll_ranking'", LinearLayout.class);
        // Another challenge and try again, bound below, share one case in onViewClicked and start
        // the same request.
        view = Utils.findRequiredView(source, R.id.tvAnotherChallenge, "field 'tvAnotherChallenge' and method 'onViewClicked'");
        target.tvAnotherChallenge = Utils.castView(view, R.id.tvAnotherChallenge, "field 'tvAnotherChallenge'", MyTextView.class);
        anotherChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llChallengeDetailBottom = Utils.findRequiredViewAsType(source, R.id.llChallengeDetailBottom, "field 'llChallengeDetailBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvTryAgain, "field 'tvTryAgain' and method 'onViewClicked'");
        target.tvTryAgain = Utils.castView(view, R.id.tvTryAgain, "field 'tvTryAgain'", MyTextView.class);
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCorrectRateTitle = Utils.findRequiredViewAsType(source, R.id.tvCorrectRateTitle, "field 'tvCorrectRateTitle'", CustomFontTextView.class);
        target.llChallengeDetailLabel = Utils.findRequiredViewAsType(source, R.id.llChallengeDetailLabel, "field 'llChallengeDetailLabel'", LinearLayout.class);
        target.acivCorrectTag = Utils.findRequiredViewAsType(source, R.id.acivCorrectTag, "field 'acivCorrectTag'", AppCompatImageView.class);
        target.acivErrorTag = Utils.findRequiredViewAsType(source, R.id.acivErrorTag, "field 'acivErrorTag'", AppCompatImageView.class);
        target.acivUndoTag = Utils.findRequiredViewAsType(source, R.id.acivUndoTag, "field 'acivUndoTag'", AppCompatImageView.class);
        target.acivRankingTag = Utils.findRequiredViewAsType(source, R.id.acivRankingTag, "field 'acivRankingTag'", AppCompatImageView.class);
        target.llKnowledgePoints = Utils.findRequiredViewAsType(source, R.id.llKnowledgePoints, "field 'llKnowledgePoints'", MyLinearLayout.class);
        target.tvNeedEnhance = Utils.findRequiredViewAsType(source, R.id.tvNeedEnhance, "field 'tvNeedEnhance'", CustomFontTextView.class);
        target.llSimulationDetail = Utils.findRequiredViewAsType(source, R.id.llSimulationDetail, "field 'llSimulationDetail'", LinearLayout.class);
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", CustomFontTextView.class);
        // llVideo and llSimulationDetailVideo are bound both as fields and as click sources, and
        // each gets its own listener instance.
        view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
        target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSimulationDetailVideo, "field 'llSimulationDetailVideo' and method 'onViewClicked'");
        target.llSimulationDetailVideo = Utils.castView(view, R.id.llSimulationDetailVideo, "field 'llSimulationDetailVideo'", LinearLayout.class);
        simulationDetailVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clSimulationKnowledge = Utils.findRequiredViewAsType(source, R.id.clSimulationKnowledge, "field 'clSimulationKnowledge'", ConstraintLayout.class);
        target.llAllRight = Utils.findRequiredViewAsType(source, R.id.llAllRight, "field 'llAllRight'", LinearLayout.class);
        target.llRealContainer = Utils.findRequiredViewAsType(source, R.id.llRealContainer, "field 'llRealContainer'", LinearLayout.class);
        target.clRealKnowledge = Utils.findRequiredViewAsType(source, R.id.clRealKnowledge, "field 'clRealKnowledge'", ConstraintLayout.class);
        // ivClose is bound only for its click, with no field, because the activity declares none
        // for it.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back is bound the same way and shares ivClose's case, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        AbilityChallengeDetailActivity target = this.target;
        // A second call to unbind fails here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds references to its views.
        target.tv_ability_name = null;
        target.tv_subject = null;
        target.tv_level_name = null;
        target.tv_difficulty_name = null;
        target.tv_detail_video = null;
        target.tv_exam_type = null;
        target.aciv_challenge_detail_type = null;
        target.cftv_challenge_detail_type = null;
        target.tv_correct_rate = null;
        target.tv_correct_num = null;
        target.tv_error_num = null;
        target.tv_no_done_num = null;
        target.tv_time_consuming = null;
        target.tv_answer_detail = null;
        target.tv_ranking = null;
        target.ll_container = null;
        target.ll_ranking = null;
        target.tvAnotherChallenge = null;
        target.llChallengeDetailBottom = null;
        target.tvTryAgain = null;
        target.tvCorrectRateTitle = null;
        target.llChallengeDetailLabel = null;
        target.acivCorrectTag = null;
        target.acivErrorTag = null;
        target.acivUndoTag = null;
        target.acivRankingTag = null;
        target.llKnowledgePoints = null;
        target.tvNeedEnhance = null;
        target.llSimulationDetail = null;
        target.tvVideoNum = null;
        target.llVideo = null;
        target.llSimulationDetailVideo = null;
        target.clSimulationKnowledge = null;
        target.llAllRight = null;
        target.llRealContainer = null;
        target.clRealKnowledge = null;

        // Listeners are removed before the references are dropped, since each anonymous listener
        // holds the target activity.
        answerDetailView.setOnClickListener(null);
        answerDetailView = null;
        anotherChallengeView.setOnClickListener(null);
        anotherChallengeView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        simulationDetailVideoView.setOnClickListener(null);
        simulationDetailVideoView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
