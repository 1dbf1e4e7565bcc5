/*
 * Wires the explain activity's views with ButterKnife. The constructor looks up the required
 * explain text view and assigns it to the activity. It also finds two required clickable views and
 * routes their debounced clicks to the activity's start-practice and back handlers. unbind
 * reverses all of this and clears the listeners.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelnoren.topstudent.R;

public class RoundPracticeExplainActivity_ViewBinding implements Unbinder {
  private RoundPracticeExplainActivity activity;

  private View startPracticeView;

  private View backView;

  /**
   * Each lookup is "required", so a layout missing any of these ids fails here instead of leaving
   * a null field for later.
   */
  public RoundPracticeExplainActivity_ViewBinding(RoundPracticeExplainActivity activity,
      View source) {
    this.activity = activity;

    activity.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_9, "method 'onStartRoundPractice'");
    startPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onStartRoundPractice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoundPracticeExplainActivity target = activity;
    // The activity reference is cleared before anything else, so a second call hits this guard
    // instead of touching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.explain = null;

    // Detaching the listeners drops the anonymous handlers that hold this binding, so the views no
    // longer call into the activity.
    startPracticeView.setOnClickListener(null);
    startPracticeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
