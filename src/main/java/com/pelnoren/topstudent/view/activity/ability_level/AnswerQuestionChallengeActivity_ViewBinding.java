/*
 * Binds the question-answering activity to its layout. The constructor looks up the title, the
 * loading overlay, two SVGA animation views, the pager, the progress bar and the countdown text by
 * id into the activity's fields, and registers debouncing click listeners. Three views share one
 * handler, onViewClicked, which receives the tapped view so the activity can tell them apart.
 * unbind may run only once; it nulls the fields and detaches all four listeners.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;

public class AnswerQuestionChallengeActivity_ViewBinding implements Unbinder {
  private AnswerQuestionChallengeActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; first, second and
   * third are the commit, catalog and analytical-topics views in that order.
   */
  private View loadingView;

  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  public AnswerQuestionChallengeActivity_ViewBinding(
      final AnswerQuestionChallengeActivity target, View source) {
    this.target = target;

    View view;
    // The title here is looked up as R.id.tv_title, not the R.id.tvTitle used by the answer-card
    // screen, because the two layouts name it differently.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_loading, "field 'fl_loading' and method 'onClickLoading'");
    target.fl_loading = Utils.castView(view, R.id.fl_loading, "field 'fl_loading'", FrameLayout.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoading();
      }
    });
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.svgaImageView2 = Utils.findRequiredViewAsType(source, R.id.svgaImageView2, "field 'svgaImageView2'", SVGAImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cftv_challenge_time_down = Utils.findRequiredViewAsType(source, R.id.cftv_challenge_time_down, "field 'cftv_challenge_time_down'", CustomFontTextView.class);
    // Passing v into onViewClicked is what lets one method serve all three views.
    view = Utils.findRequiredView(source, R.id.iv_commit, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_catalog, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_analytical_topics, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionChallengeActivity target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fl_loading = null;
    target.svgaImageView = null;
    target.svgaImageView2 = null;
    target.viewPager = null;
    target.progressBar = null;
    target.cftv_challenge_time_down = null;

    // Detaching the listeners matters because each one captures the activity and would keep
    // calling it after unbinding.
    loadingView.setOnClickListener(null);
    loadingView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
