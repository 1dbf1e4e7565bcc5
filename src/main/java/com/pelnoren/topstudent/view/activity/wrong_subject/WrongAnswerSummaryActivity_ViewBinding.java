/*
 * Connects WrongAnswerSummaryActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's fields. It gives the close, wrong-only and review-all views
 * debounced click listeners that all call onViewClicked. Those three views are kept here so that
 * unbind can detach their listeners after clearing the fields.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class WrongAnswerSummaryActivity_ViewBinding implements Unbinder {
  private WrongAnswerSummaryActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity keeps no field for these three
   * views.
   */
  private View closeView;

  private View wrongOnlyView;

  private View reviewAllView;

  public WrongAnswerSummaryActivity_ViewBinding(final WrongAnswerSummaryActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; a missing id makes the lookup fail instead of
    // leaving null.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_wrong_summary_taketime_text = Utils.findRequiredViewAsType(source, R.id.tv_wrong_summary_taketime_text, "field 'tv_wrong_summary_taketime_text'", TextView.class);
    target.tv_wrong_summary_accuracy_text = Utils.findRequiredViewAsType(source, R.id.tv_wrong_summary_accuracy_text, "field 'tv_wrong_summary_accuracy_text'", TextView.class);
    target.tv_wrong_summary_right_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_summary_right_count, "field 'tv_wrong_summary_right_count'", TextView.class);
    target.tv_wrong_summary_wrong_count = Utils.findRequiredViewAsType(source, R.id.tv_wrong_summary_wrong_count, "field 'tv_wrong_summary_wrong_count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores taps that follow another too closely, so a quick double
    // tap does not open the detail screen twice or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wrong_only, "method 'onViewClicked'");
    wrongOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_review_all, "method 'onViewClicked'");
    reviewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongAnswerSummaryActivity target = this.target;
    // A second unbind throws; target is cleared first, so the bindings can only be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_wrong_summary_taketime_text = null;
    target.tv_wrong_summary_accuracy_text = null;
    target.tv_wrong_summary_right_count = null;
    target.tv_wrong_summary_wrong_count = null;
    target.recyclerView = null;

    // Removing the listeners drops their references to the activity, which they capture as target.
    closeView.setOnClickListener(null);
    closeView = null;
    wrongOnlyView.setOnClickListener(null);
    wrongOnlyView = null;
    reviewAllView.setOnClickListener(null);
    reviewAllView = null;
  }
}
