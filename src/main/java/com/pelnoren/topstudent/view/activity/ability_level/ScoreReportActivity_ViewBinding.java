/*
 * Binds the score report screen's views to the fields of a ScoreReportActivity and routes taps on
 * nine views to its handler methods. The constructor looks up every view in the given root, stores
 * it on the activity and, for clickable views, keeps a private reference and attaches a debounced
 * click listener that calls back into the activity. The unbind method reverses this: it nulls
 * every bound activity field, detaches each stored listener and drops the references. The binding
 * must be constructed once against an inflated layout and unbound at most once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.radarchat.RadarView;
import com.pelnoren.topstudent.R;

public class ScoreReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set by the constructor and cleared first in unbind, so
   * null here means the bindings were already released.
   */
  private ScoreReportActivity target;

  /**
   * Each private View below is held only so unbind can remove the click listener it was given; the
   * activity itself never sees these references.
   */
  private View shareView;

  private View wishPoolView;

  private View challengeAgainView;

  private View challengeView;

  private View answerDetailsView;

  private View simulationDetailView;

  private View videoView;

  private View backView;

  /**
   * Holds the clGuide view, which, like iv_back, has a click handler but no matching activity
   * field.
   */
  private View footerView;

  /**
   * The source is the root to search, normally the activity's content view. Every lookup is
   * required: a missing id or a view of the wrong class throws at once with the quoted description
   * in the message, so the layout must contain all ids used here.
   */
  public ScoreReportActivity_ViewBinding(ScoreReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so its listener can be attached after the field assignment.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step;
    // used for views that need no listener.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.mRadarView, "field 'mRadarView'", RadarView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.tv_answer_correct = Utils.findRequiredViewAsType(source, R.id.tv_answer_correct, "field 'tv_answer_correct'", TextView.class);
    target.tv_answer_error = Utils.findRequiredViewAsType(source, R.id.tv_answer_error, "field 'tv_answer_error'", TextView.class);
    target.tv_no_answer = Utils.findRequiredViewAsType(source, R.id.tv_no_answer, "field 'tv_no_answer'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.tv_time_consuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tv_time_consuming'", TextView.class);
    target.tv_challenge_info = Utils.findRequiredViewAsType(source, R.id.tv_challenge_info, "field 'tv_challenge_info'", TextView.class);
    target.fl_need_study_knowlege_point = Utils.findRequiredViewAsType(source, R.id.fl_need_study_knowlege_point, "field 'fl_need_study_knowlege_point'", FrameLayout.class);
    target.fl_no_knowlege_point = Utils.findRequiredViewAsType(source, R.id.fl_no_knowlege_point, "field 'fl_no_knowlege_point'", FrameLayout.class);
    target.fl_buy = Utils.findRequiredViewAsType(source, R.id.fl_buy, "field 'fl_buy'", FrameLayout.class);
    target.llSimulationContainer = Utils.findRequiredViewAsType(source, R.id.llSimulationContainer, "field 'llSimulationContainer'", LinearLayout.class);
    target.iv_open_all = Utils.findRequiredViewAsType(source, R.id.iv_open_all, "field 'iv_open_all'", ImageView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_ability_name2 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name2, "field 'tv_ability_name2'", TextView.class);
    target.tv_subject_name2 = Utils.findRequiredViewAsType(source, R.id.tv_subject_name2, "field 'tv_subject_name2'", TextView.class);
    target.tv_level_name2 = Utils.findRequiredViewAsType(source, R.id.tv_level_name2, "field 'tv_level_name2'", TextView.class);
    target.tv_level2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tv_level2'", TextView.class);
    target.tv_exam_type2 = Utils.findRequiredViewAsType(source, R.id.tv_exam_type2, "field 'tv_exam_type2'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_video2 = Utils.findRequiredViewAsType(source, R.id.tv_video2, "field 'tv_video2'", TextView.class);
    target.tv_challenge_time = Utils.findRequiredViewAsType(source, R.id.tv_challenge_time, "field 'tv_challenge_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_buy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'iv_buy'", ImageView.class);
    // Clickable views are found first as a plain View, then cast separately, because the same
    // instance is needed both for the typed field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClickShare'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // The reference is stored before the listener is attached so unbind can always reach it.
    shareView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so one quick double tap calls onClickShare only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wish_pool, "field 'iv_wish_pool' and method 'onClickWishPool'");
    target.iv_wish_pool = Utils.castView(view, R.id.iv_wish_pool, "field 'iv_wish_pool'", ImageView.class);
    wishPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishPool();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenge_again, "field 'iv_challenge_again' and method 'onClickChallengeAgain'");
    target.iv_challenge_again = Utils.castView(view, R.id.iv_challenge_again, "field 'iv_challenge_again'", ImageView.class);
    challengeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChallengeAgain();
      }
    });
    target.tv_challenge_title = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title, "field 'tv_challenge_title'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.tvChallengePass = Utils.findRequiredViewAsType(source, R.id.tv_challenge_pass, "field 'tvChallengePass'", TextView.class);
    // ivChallenge, ivAnswerDetails, llSimulationDetail, llVideo and clGuide all call the single
    // onViewClicked and pass the tapped view, so the activity must branch on its id; a new view
    // wired here needs a matching case there.
    view = Utils.findRequiredView(source, R.id.ivChallenge, "field 'ivChallenge' and method 'onViewClicked'");
    target.ivChallenge = Utils.castView(view, R.id.ivChallenge, "field 'ivChallenge'", ImageView.class);
    challengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAnswerDetails, "field 'ivAnswerDetails' and method 'onViewClicked'");
    target.ivAnswerDetails = Utils.castView(view, R.id.ivAnswerDetails, "field 'ivAnswerDetails'", ImageView.class);
    answerDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSimulationDetail, "field 'llSimulationDetail' and method 'onViewClicked'");
    target.llSimulationDetail = Utils.castView(view, R.id.llSimulationDetail, "field 'llSimulationDetail'", LinearLayout.class);
    simulationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tvVideoNum, "field 'tvVideoNum'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSimulationDetailVideo = Utils.findRequiredViewAsType(source, R.id.llSimulationDetailVideo, "field 'llSimulationDetailVideo'", LinearLayout.class);
    target.llSimulationKnowledge = Utils.findRequiredViewAsType(source, R.id.llSimulationKnowledge, "field 'llSimulationKnowledge'", LinearLayout.class);
    target.tvRealNeedEnhance = Utils.findRequiredViewAsType(source, R.id.tvRealNeedEnhance, "field 'tvRealNeedEnhance'", CustomFontTextView.class);
    target.llRealContainer = Utils.findRequiredViewAsType(source, R.id.llRealContainer, "field 'llRealContainer'", LinearLayout.class);
    target.llRealKnowledge = Utils.findRequiredViewAsType(source, R.id.llRealKnowledge, "field 'llRealKnowledge'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // iv_back is bound only for its click handler; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // clGuide also goes to onViewClicked with itself as the argument.
    view = Utils.findRequiredView(source, R.id.clGuide, "method 'onViewClicked'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called when the activity is destroyed; after it returns, the activity no longer holds any of
   * the views bound above.
   */
  @Override
  public void unbind() {
    ScoreReportActivity target = this.target;
    // A second unbind call fails loudly rather than silently touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means that even if a later step throws, a retry will
    // not repeat it.
    this.target = null;

    // Nulling the fields lets the view tree be collected while the activity object may still be
    // referenced.
    target.smartRefreshLayout = null;
    target.mRadarView = null;
    target.tv_percent = null;
    target.tv_ability_name = null;
    target.tv_subject_name = null;
    target.tv_level_name = null;
    target.tv_level = null;
    target.tv_exam_type = null;
    target.tv_answer_correct = null;
    target.tv_answer_error = null;
    target.tv_no_answer = null;
    target.tv_credit = null;
    target.tv_time_consuming = null;
    target.tv_challenge_info = null;
    target.fl_need_study_knowlege_point = null;
    target.fl_no_knowlege_point = null;
    target.fl_buy = null;
    target.llSimulationContainer = null;
    target.iv_open_all = null;
    target.tv_task = null;
    target.tv_ability_name2 = null;
    target.tv_subject_name2 = null;
    target.tv_level_name2 = null;
    target.tv_level2 = null;
    target.tv_exam_type2 = null;
    target.tv_video = null;
    target.tv_video2 = null;
    target.tv_challenge_time = null;
    target.tv_price = null;
    target.iv_buy = null;
    target.iv_share = null;
    target.iv_wish_pool = null;
    target.iv_challenge_again = null;
    target.tv_challenge_title = null;
    target.tv_info = null;
    target.llRootView = null;
    target.tvChallengePass = null;
    target.ivChallenge = null;
    target.ivAnswerDetails = null;
    target.llSimulationDetail = null;
    target.tvVideoNum = null;
    target.llVideo = null;
    target.llSimulationDetailVideo = null;
    target.llSimulationKnowledge = null;
    target.tvRealNeedEnhance = null;
    target.llRealContainer = null;
    target.llRealKnowledge = null;
    target.tv_tips = null;

    // The listeners capture the activity through target, so each must be removed from its view;
    // clearing only the field would leave the view still holding the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    wishPoolView.setOnClickListener(null);
    wishPoolView = null;
    challengeAgainView.setOnClickListener(null);
    challengeAgainView = null;
    challengeView.setOnClickListener(null);
    challengeView = null;
    answerDetailsView.setOnClickListener(null);
    answerDetailsView = null;
    simulationDetailView.setOnClickListener(null);
    simulationDetailView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    backView.setOnClickListener(null);
    backView = null;
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
