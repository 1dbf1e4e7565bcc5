/*
 * Binds the fragment's refresh layout, list, button row and the previous and next question labels
 * by resource id, and routes taps on the two labels to the fragment's matching handlers. The
 * constructor does all the binding, and unbind undoes it. Unbind must follow construction and may
 * run only once.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialAnswerDetailErrorsFragment_ViewBinding implements Unbinder {
  private SpecialAnswerDetailErrorsFragment target;

  /**
   * Kept so unbind can detach the click listener, because the fragment field alone would be nulled
   * first.
   */
  private View preQuestionView;

  private View nextQuestionView;

  public SpecialAnswerDetailErrorsFragment_ViewBinding(
      final SpecialAnswerDetailErrorsFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The label is looked up once and used both as the fragment's field and as the click target,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_pre_question, "field 'preQuestion' and method 'onClickedPreQuestion'");
    target.preQuestion = Utils.castView(view, R.id.tv_pre_question, "field 'preQuestion'", TextView.class);
    preQuestionView = view;
    // ButterKnife's debouncing listener drops a tap that comes right after another, so a double
    // tap does not step two questions at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedPreQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'nextQuestion' and method 'onClickedNextQuestion'");
    target.nextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'nextQuestion'", TextView.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedNextQuestion();
      }
    });
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialAnswerDetailErrorsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.preQuestion = null;
    target.nextQuestion = null;
    target.llButtons = null;

    // Removing the listener drops the anonymous class that captures the fragment.
    preQuestionView.setOnClickListener(null);
    preQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
