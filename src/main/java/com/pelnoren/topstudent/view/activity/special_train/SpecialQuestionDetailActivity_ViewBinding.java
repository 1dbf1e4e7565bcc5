/*
 * Binds the activity's refresh layout, list, title and the previous and next question labels by
 * resource id. It routes taps on those labels and on the back icon to the activity's handlers.
 * Unbind clears the fields and detaches all three listeners, and it may run only once.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialQuestionDetailActivity_ViewBinding implements Unbinder {
  private SpecialQuestionDetailActivity target;

  private View preQuestionView;

  private View nextQuestionView;

  /**
   * The back icon has no field on the activity, so this reference is the only way to detach its
   * listener.
   */
  private View backView;

  public SpecialQuestionDetailActivity_ViewBinding(final SpecialQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pre_question, "field 'preQuestion' and method 'onClickedPreQuestion'");
    target.preQuestion = Utils.castView(view, R.id.tv_pre_question, "field 'preQuestion'", TextView.class);
    preQuestionView = view;
    // Debouncing drops a tap that follows another too closely, so one double tap moves by one
    // question only.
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
    // The back icon is looked up only to attach the click handler, and no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialQuestionDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.preQuestion = null;
    target.nextQuestion = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    preQuestionView.setOnClickListener(null);
    preQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
