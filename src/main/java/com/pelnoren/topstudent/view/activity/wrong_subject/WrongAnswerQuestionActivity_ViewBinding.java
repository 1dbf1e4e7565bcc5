/*
 * Binds the title, bottom-bar text and question view of WrongAnswerQuestionActivity. It also
 * attaches debounced click listeners to five views: the bottom-bar text, the left icon, and the
 * previous, next and answer-card views. All five send clicks to onViewClicked. unbind sets the
 * bound fields to null, detaches each listener and throws if called a second time.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.question.QuestionView;

public class WrongAnswerQuestionActivity_ViewBinding implements Unbinder {
  private WrongAnswerQuestionActivity activity;
  private View bottomBarTextView;
  private View backView;
  private View clickTargetA;
  private View clickTargetB;
  private View clickTargetC;

  public WrongAnswerQuestionActivity_ViewBinding(WrongAnswerQuestionActivity activity, View view) {
    this.activity = activity;
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The bottom-bar text is both a bound field and a click target, so findRequiredView is
    // followed by castView.
    View bottomBarTextView = Utils.findRequiredView(view, R.id.tv_bottom_bar_text, "field 'tv_bottom_bar_text' and method 'onViewClicked'");
    activity.tv_bottom_bar_text = Utils.castView(bottomBarTextView, R.id.tv_bottom_bar_text, "field 'tv_bottom_bar_text'", TextView.class);
    this.bottomBarTextView = bottomBarTextView;
    // Each DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked with
    // the clicked view.
    bottomBarTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.questionView = Utils.findRequiredViewAsType(view, R.id.question_view, "field 'questionView'", QuestionView.class);
    // The remaining four views only carry click handlers; each is kept in a field only so unbind
    // can detach its listener.
    View backView = Utils.findRequiredView(view, R.id.iv_left, "method 'onViewClicked'");
    this.backView = backView;
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // clickTargetA, clickTargetB and clickTargetC hold the previous, next and answer-card views,
    // in that order.
    View clickTargetA = Utils.findRequiredView(view, R.id.tv_previous_question, "method 'onViewClicked'");
    this.clickTargetA = clickTargetA;
    clickTargetA.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View clickTargetB = Utils.findRequiredView(view, R.id.tv_next_question, "method 'onViewClicked'");
    this.clickTargetB = clickTargetB;
    clickTargetB.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View clickTargetC = Utils.findRequiredView(view, R.id.tv_answer_card, "method 'onViewClicked'");
    this.clickTargetC = clickTargetC;
    clickTargetC.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WrongAnswerQuestionActivity activity = this.activity;
    // Throws on a second call because activity is set to null by the first.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tvTitle = null;
    activity.tv_bottom_bar_text = null;
    activity.questionView = null;
    // Each stored view loses its listener and its field reference, so none of them keeps the
    // activity reachable.
    bottomBarTextView.setOnClickListener(null);
    this.bottomBarTextView = null;
    backView.setOnClickListener(null);
    this.backView = null;
    clickTargetA.setOnClickListener(null);
    this.clickTargetA = null;
    clickTargetB.setOnClickListener(null);
    this.clickTargetB = null;
    clickTargetC.setOnClickListener(null);
    this.clickTargetC = null;
  }
}
