/*
 * Binds ErrorCorrectionStatisticsDialog's text views and progress bar to views found by id in
 * source. Taps on the close and OK images go to the dialog's onClickView through debouncing
 * listeners. unbind nulls those fields and removes both listeners, and it throws if the binding
 * was already cleared.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelnoren.topstudent.R;

public class ErrorCorrectionStatisticsDialog_ViewBinding implements Unbinder {
  private ErrorCorrectionStatisticsDialog target;

  /**
   * Only the click targets are kept here. The two images have no matching dialog field, so this is
   * the only reference unbind can use to detach them.
   */
  private View firstButton;

  private View secondButton;

  public ErrorCorrectionStatisticsDialog_ViewBinding(final ErrorCorrectionStatisticsDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tvInfo3, "field 'tvInfo3'", TextView.class);
    target.tvIndex3 = Utils.findRequiredViewAsType(source, R.id.tv_index3, "field 'tvIndex3'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The lookup throws an exception naming onClickView if the id is missing, since that handler
    // would otherwise never be reached.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    firstButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOk, "method 'onClickView'");
    secondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorCorrectionStatisticsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvIndex3 = null;
    target.tvProgress = null;
    target.progressBar = null;

    // firstButton is the ivClose view and secondButton is the ivOk view.
    firstButton.setOnClickListener(null);
    firstButton = null;
    secondButton.setOnClickListener(null);
    secondButton = null;
  }
}
