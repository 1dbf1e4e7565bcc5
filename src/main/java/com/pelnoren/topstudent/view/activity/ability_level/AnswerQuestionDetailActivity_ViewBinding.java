/*
 * Connects the detail activity to its layout. It finds each required view by id, stores it in the
 * activity's field, and adds debounced click listeners that call the activity's handlers. The
 * base-video and promote-video views both call onClickView, which tells them apart by view id.
 * unbind clears the fields and removes every listener. A second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnoren.topstudent.R;

public class AnswerQuestionDetailActivity_ViewBinding implements Unbinder {
  private AnswerQuestionDetailActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners, including views such as
   * back and answer card that have no field in the activity.
   */
  private View backView;

  private View answerCardView;

  private View flBaseVideoView;

  private View llPromoteVideoView;

  /**
   * Each findRequired lookup throws if its id is missing from the layout, so every one of these
   * views must exist in the activity's layout.
   */
  public AnswerQuestionDetailActivity_ViewBinding(final AnswerQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_base_video, "field 'fl_base_video' and method 'onClickView'");
    target.fl_base_video = Utils.castView(view, R.id.fl_base_video, "field 'fl_base_video'", FrameLayout.class);
    flBaseVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promote_video, "field 'll_promote_video' and method 'onClickView'");
    target.ll_promote_video = Utils.castView(view, R.id.ll_promote_video, "field 'll_promote_video'", LinearLayout.class);
    llPromoteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.llVideo, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiku, "method 'onClickAnswerCard'");
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAnswerCard();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionDetailActivity target = this.target;
    // target is set to null at the start, so a second call fails here and does not touch the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.fl_base_video = null;
    target.ll_promote_video = null;
    target.llVideo = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    flBaseVideoView.setOnClickListener(null);
    flBaseVideoView = null;
    llPromoteVideoView.setOnClickListener(null);
    llPromoteVideoView = null;
    backView.setOnClickListener(null);
    backView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
  }
}
