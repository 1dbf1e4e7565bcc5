/*
 * Looks up the grid by id and attaches debounced click listeners to the back and submit views,
 * which call onBackClicked and onClickeSubmit on the activity. Both clickable views are kept in
 * fields so that unbind can detach their listeners; unbind works once and throws on a repeat call.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class RealTestAnswerActivity_ViewBinding implements Unbinder {
  private RealTestAnswerActivity activity;

  /**
   * Held only so that unbind can remove the listener set in the constructor.
   */
  private View backView;

  private View submitView;

  public RealTestAnswerActivity_ViewBinding(final RealTestAnswerActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickeSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickeSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    RealTestAnswerActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.gridView = null;

    // Listeners are removed before the fields are dropped, so the views stop holding the activity
    // through the anonymous listener objects.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
