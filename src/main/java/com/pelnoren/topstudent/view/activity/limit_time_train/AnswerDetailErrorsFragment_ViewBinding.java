/*
 * Binds the views of an AnswerDetailErrorsFragment to its fields and sends clicks on the previous-
 * and next-question text views to onClickedPreQuestion and onClickedNextQuestion. unbind nulls the
 * fields and detaches both listeners. Construct it with the inflated root before the fragment uses
 * those fields.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailErrorsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated unbind is caught.
   */
  private AnswerDetailErrorsFragment fragment;

  private View preQuestionView;

  private View nextQuestionView;

  public AnswerDetailErrorsFragment_ViewBinding(final AnswerDetailErrorsFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view found here is cast into the preQuestion field and also given the click listener, so
    // the field and the click target are the same TextView.
    view = Utils.findRequiredView(source, R.id.tvPreQuestion, "field 'preQuestion' and method 'onClickedPreQuestion'");
    fragment.preQuestion = Utils.castView(view, R.id.tvPreQuestion, "field 'preQuestion'", TextView.class);
    preQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickedPreQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextQuestion, "field 'nextQuestion' and method 'onClickedNextQuestion'");
    fragment.nextQuestion = Utils.castView(view, R.id.tvNextQuestion, "field 'nextQuestion'", TextView.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickedNextQuestion();
      }
    });
    // llButtons is bound as a plain field, with no click handler.
    fragment.llButtons = Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerDetailErrorsFragment target = fragment;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.preQuestion = null;
    target.nextQuestion = null;
    target.llButtons = null;

    // Listeners are removed after the fragment fields are cleared. This still works because the
    // saved view references here keep pointing at the views.
    preQuestionView.setOnClickListener(null);
    preQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
  }
}
