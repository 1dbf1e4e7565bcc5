/*
 * Connects AnswerPracticeActivity to its layout. The constructor stores indicatorProgressBar and
 * gridView in the activity, and attaches DebouncingOnClickListeners to iv_back and view_28, which
 * call onBackClicked and onClickeSubmit. unbind clears both fields and detaches both listeners. It
 * throws IllegalStateException if called a second time.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.IndicatorProgressBar;

public class AnswerPracticeActivity_ViewBinding implements Unbinder {
  private AnswerPracticeActivity target;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View backView;

  private View submitView;

  public AnswerPracticeActivity_ViewBinding(final AnswerPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.indicatorProgressBar = Utils.findRequiredViewAsType(source, R.id.indicatorProgressBar, "field 'indicatorProgressBar'", IndicatorProgressBar.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // iv_back has no field here; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onBackClicked takes no arguments, so the clicked View is not passed on.
        target.onBackClicked();
      }
    });
    // view_28 is looked up only to attach the submit listener.
    view = Utils.findRequiredView(source, R.id.view_28, "method 'onClickeSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickeSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    AnswerPracticeActivity target = this.target;
    // target is null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorProgressBar = null;
    target.gridView = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
