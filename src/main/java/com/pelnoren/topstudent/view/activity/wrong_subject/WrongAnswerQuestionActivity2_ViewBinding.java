/*
 * Binds the question activity's back button, title, progress bar and pager to their layout views.
 * Clicks on the back button and the title's right action reach onClickeView through debounced
 * listeners. unbind clears those fields and listeners and may be called only once.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class WrongAnswerQuestionActivity2_ViewBinding implements Unbinder {
  private WrongAnswerQuestionActivity2 activity;
  private View ivBackView;
  private View answerCardView;

  public WrongAnswerQuestionActivity2_ViewBinding(WrongAnswerQuestionActivity2 activity, View view) {
    this.activity = activity;
    // The back view is both a bound field and a click target, so it is looked up once and then
    // cast.
    View ivBackView = Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back' and method 'onClickeView'");
    activity.iv_back = Utils.castView(ivBackView, R.id.iv_back, "field 'iv_back'", ImageView.class);
    this.ivBackView = ivBackView;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClickeView.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClickeView(clickedView);
      }
    });
    activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.pb_happy_practice_progress = Utils.findRequiredViewAsType(view, R.id.pb_happy_practice_progress, "field 'pb_happy_practice_progress'", ProgressBar.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The right title view only carries a click handler; it is kept in a field so unbind can
    // detach it.
    View answerCardView = Utils.findRequiredView(view, R.id.tv_title_right, "method 'onClickeView'");
    this.answerCardView = answerCardView;
    answerCardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClickeView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WrongAnswerQuestionActivity2 activity = this.activity;
    // A second unbind throws because activity is set to null by the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.iv_back = null;
    activity.tv_title = null;
    activity.pb_happy_practice_progress = null;
    activity.viewPager = null;
    // Listeners are detached so the views no longer hold references to the activity.
    ivBackView.setOnClickListener(null);
    this.ivBackView = null;
    answerCardView.setOnClickListener(null);
    this.answerCardView = null;
  }
}
