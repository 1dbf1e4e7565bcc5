/*
 * Binds AnswerQuestionActivity's countdown and question views and five click targets under the
 * given root. Each clicked view is stored so unbind can remove its listener. Every lookup is
 * required, so a missing id or wrong view type throws during binding. Clicks use debouncing
 * listeners that drop rapid repeat taps.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  private View viewBack;

  private View viewSubmitAnswer;

  private View viewPreQuestion;

  private View viewNextQuestion;

  private View viewAnswerCard;

  public AnswerQuestionActivity_ViewBinding(final AnswerQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted names appear in the error thrown when a view is missing.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", TextView.class);
    target.questionView = Utils.findRequiredViewAsType(source, R.id.questionView, "field 'questionView'", QuestionView.class);
    // Back calls onBackClicked, which opens the confirm dialog instead of closing directly.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Submit calls onClickedSubmitOneAnswer, which asks QuestionView to submit.
    view = Utils.findRequiredView(source, R.id.tv_submit_answer, "method 'onClickedSubmitOneAnswer'");
    viewSubmitAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSubmitOneAnswer();
      }
    });
    // Previous and next move through questions via QuestionView.
    view = Utils.findRequiredView(source, R.id.tv_previous_question, "method 'onClickedPreQuestion'");
    viewPreQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPreQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_question, "method 'onClickedNextQuestion'");
    viewNextQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNextQuestion();
      }
    });
    // The answer-card button opens the card screen and closes this one.
    view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onClickedAnswerCard'");
    viewAnswerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAnswerCard();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDown = null;
    // Nulling questionView lets the activity's null checks in onDestroy and showTimeEndDialog see
    // that it is gone.
    target.questionView = null;

    // Each listener holds target, so each is removed before its view reference is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmitAnswer.setOnClickListener(null);
    viewSubmitAnswer = null;
    viewPreQuestion.setOnClickListener(null);
    viewPreQuestion = null;
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
    viewAnswerCard.setOnClickListener(null);
    viewAnswerCard = null;
  }
}
