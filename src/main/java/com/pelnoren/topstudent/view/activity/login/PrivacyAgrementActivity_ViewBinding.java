/*
 * Connects a PrivacyAgrementActivity to its inflated layout. The constructor finds the title and
 * agreement text views, stores them in the activity's fields, and routes taps on the back view to
 * onBackClicked; unbind reverses that wiring. A missing required view makes the lookup throw, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class PrivacyAgrementActivity_ViewBinding implements Unbinder {
  private PrivacyAgrementActivity target;

  /**
   * Kept only so unbind can remove its click listener later.
   */
  private View backView;

  public PrivacyAgrementActivity_ViewBinding(final PrivacyAgrementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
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
    PrivacyAgrementActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind reaches this check
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvPrivacyAgreement = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
