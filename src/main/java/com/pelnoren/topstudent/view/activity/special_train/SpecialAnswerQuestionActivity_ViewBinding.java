/*
 * Binds SpecialAnswerQuestionActivity's two view fields and five click handlers to views found
 * inside the given source view, and undoes that in unbind. The constructor looks up the question
 * view and the countdown text as typed views. It then gives each clickable view a debouncing
 * listener that calls the matching activity method, and keeps each of those views in a field so
 * unbind can detach its listener. A binding can be cleared only once; a second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.question.QuestionView;
import com.pelnoren.topstudent.R;

public class SpecialAnswerQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields, and cleared there to drop the reference.
   */
  private SpecialAnswerQuestionActivity target;

  private View viewBack;

  private View viewSubmitOneAnswer;

  private View viewPreQuestion;

  private View viewNextQuestion;

  private View viewAnswerCard;

  public SpecialAnswerQuestionActivity_ViewBinding(final SpecialAnswerQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: the description string names the field in the error raised when the id is
    // missing or has a different view type.
    target.questionView = Utils.findRequiredViewAsType(source, R.drawable.special_id_question_view, "field 'questionView'", QuestionView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.drawable.special_id_tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.drawable.special_id_back, "method 'onBackClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.drawable.picture_btn_right_bottom_selector, "method 'onClickedSubmitOneAnswer'");
    viewSubmitOneAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedSubmitOneAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.drawable.special_id_pre_question, "method 'onClickedPreQuestion'");
    viewPreQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedPreQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.drawable.special_id_next_question, "method 'onClickedNextQuestion'");
    viewNextQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedNextQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.drawable.special_id_answer_card, "method 'onClickedAnswerCard'");
    viewAnswerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedAnswerCard();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAnswerQuestionActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView = null;
    target.tvCountDown = null;

    // Detaching each listener breaks the view's reference to the activity held through the
    // anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmitOneAnswer.setOnClickListener(null);
    viewSubmitOneAnswer = null;
    viewPreQuestion.setOnClickListener(null);
    viewPreQuestion = null;
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
    viewAnswerCard.setOnClickListener(null);
    viewAnswerCard = null;
  }
}
