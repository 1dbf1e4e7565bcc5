/*
 * Looks up the views of an AnswerDetailErrorsFragment2 inside its root view and stores them in the
 * fragment's fields. Clicks on the previous, next and click_view targets go to the fragment's
 * handlers, and unbind undoes all of it. The constructor must run with the inflated root before
 * the fragment touches those fields, and unbind may run only once afterwards.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerDetailErrorsFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AnswerDetailErrorsFragment2 fragment;

  /**
   * Kept only so unbind can remove the click listener set on this view. The same holds for the two
   * view fields below.
   */
  private View preQuestionView;

  private View nextQuestionView;

  private View clickView;

  public AnswerDetailErrorsFragment2_ViewBinding(final AnswerDetailErrorsFragment2 fragment,
      View source) {
    this.fragment = fragment;

    fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.ivPreQuestion = Utils.findRequiredViewAsType(source, R.id.ivPreQuestion, "field 'ivPreQuestion'", ImageView.class);
    View view;
    // The message string names the field and method, so a missing view reports which binding
    // failed. findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.flPreQuestion, "field 'flPreQuestion' and method 'onClickedPreQuestion'");
    fragment.flPreQuestion = Utils.castView(view, R.id.flPreQuestion, "field 'flPreQuestion'", FrameLayout.class);
    preQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickedPreQuestion();
      }
    });
    fragment.ivNextQuestion = Utils.findRequiredViewAsType(source, R.id.ivNextQuestion, "field 'ivNextQuestion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flNextQuestion, "field 'flNextQuestion' and method 'onClickedNextQuestion'");
    fragment.flNextQuestion = Utils.castView(view, R.id.flNextQuestion, "field 'flNextQuestion'", FrameLayout.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickedNextQuestion();
      }
    });
    fragment.clNextQuestion = Utils.findRequiredViewAsType(source, R.id.clNextQuestion, "field 'clNextQuestion'", ConstraintLayout.class);
    // This view is bound only for its click handler, not to a fragment field, and the clicked view
    // is passed on to onClickView.
    view = Utils.findRequiredView(source, R.id.click_view, "method 'onClickView'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerDetailErrorsFragment2 target = fragment;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ivPreQuestion = null;
    target.flPreQuestion = null;
    target.ivNextQuestion = null;
    target.flNextQuestion = null;
    target.clNextQuestion = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the
    // fragment, so these views no longer keep the fragment reachable.
    preQuestionView.setOnClickListener(null);
    preQuestionView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
