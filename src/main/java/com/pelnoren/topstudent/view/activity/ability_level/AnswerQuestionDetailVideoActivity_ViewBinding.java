/*
 * Connects AnswerQuestionDetailVideoActivity's Butter Knife fields and its click handler to the
 * views of its layout, and releases them again. The constructor looks up each required view in
 * source and assigns it to the activity. The tv_right and iv_close views both forward clicks to
 * onViewClicked, which tells them apart by id. unbind clears the fields and click listeners and
 * can succeed only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelnoren.topstudent.R;

public class AnswerQuestionDetailVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already released.
   */
  private AnswerQuestionDetailVideoActivity target;

  /**
   * Kept so unbind can remove the click listeners; the activity has no field for iv_close, so
   * viewIvClose is its only reference here.
   */
  private View viewTvRight;

  private View viewIvClose;

  public AnswerQuestionDetailVideoActivity_ViewBinding(final AnswerQuestionDetailVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field or method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops a further click until the current one has been handled, so a
    // fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tl_question_detail_video_tab = Utils.findRequiredViewAsType(source, R.id.tl_question_detail_video_tab, "field 'tl_question_detail_video_tab'", TabLayout.class);
    target.vp_question_detail_video_list = Utils.findRequiredViewAsType(source, R.id.vp_question_detail_video_list, "field 'vp_question_detail_video_list'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionDetailVideoActivity target = this.target;
    // A second unbind throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.tl_question_detail_video_tab = null;
    target.vp_question_detail_video_list = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
