package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the six display views of ErrorCorrectionStatisticsDialog and wires its two action buttons
 * to onClickView.
 */
public class ErrorCorrectionStatisticsDialog_ViewBinding implements Unbinder {
  private ErrorCorrectionStatisticsDialog target;

  private View firstButton;

  private View secondButton;

  public ErrorCorrectionStatisticsDialog_ViewBinding(final ErrorCorrectionStatisticsDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, 2131299333, "field 'tvInfo'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, 2131299334, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, 2131299335, "field 'tvInfo3'", TextView.class);
    target.tvIndex3 = Utils.findRequiredViewAsType(source, 2131299332, "field 'tvIndex3'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, 2131299380, "field 'tvProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131298827, "field 'progressBar'", ProgressBar.class);
    // These buttons have no field in the dialog. They are kept here only so unbind() can detach
    // their listeners.
    view = Utils.findRequiredView(source, 2131297533, "method 'onClickView'");
    firstButton = view;
    // Debounced, so a double tap does not call the listener and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297567, "method 'onClickView'");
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
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvIndex3 = null;
    target.tvProgress = null;
    target.progressBar = null;

    // Dropping the listeners releases the buttons' references to the dialog.
    firstButton.setOnClickListener(null);
    firstButton = null;
    secondButton.setOnClickListener(null);
    secondButton = null;
  }
}
