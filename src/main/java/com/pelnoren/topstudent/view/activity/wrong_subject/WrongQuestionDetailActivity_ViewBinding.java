/*
 * Connects WrongQuestionDetailActivity to its layout. The constructor finds the title, refresh
 * layout, list and the two navigation TextViews by id and stores them in the activity. It gives
 * the previous, next and close views debounced listeners that call onViewClicked. unbind clears
 * those fields and listeners once.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class WrongQuestionDetailActivity_ViewBinding implements Unbinder {
  private WrongQuestionDetailActivity target;

  private View preQuestionView;

  private View nextQuestionView;

  private View closeView;

  public WrongQuestionDetailActivity_ViewBinding(final WrongQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The previous and next views serve both as activity fields and as click targets, so each is
    // looked up once and then cast to TextView; the description string names both uses in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.pre_question, "field 'preQuestion' and method 'onViewClicked'");
    target.preQuestion = Utils.castView(view, R.id.pre_question, "field 'preQuestion'", TextView.class);
    preQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question, "field 'nextQuestion' and method 'onViewClicked'");
    target.nextQuestion = Utils.castView(view, R.id.next_question, "field 'nextQuestion'", TextView.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view has no activity field; only this binding holds it, for unbind.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongQuestionDetailActivity target = this.target;
    // A second unbind throws; target is nulled before clearing, so later calls hit that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.preQuestion = null;
    target.nextQuestion = null;

    // Detaching the listeners drops their captured reference to the activity.
    preQuestionView.setOnClickListener(null);
    preQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
