/*
 * Connects XAppellationExplainPopView to its layout: it fills the three text fields and ivClose
 * and sends close clicks to onViewClicked. unbind clears everything.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class XAppellationExplainPopView_ViewBinding implements Unbinder {
  private XAppellationExplainPopView target;

  private View ivCloseView;

  public XAppellationExplainPopView_ViewBinding(XAppellationExplainPopView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked, so a missing id or a wrong view type throws here.
    target.tvRuleCredit = Utils.findRequiredViewAsType(source, R.id.tv_rule_credit, "field 'tvRuleCredit'", CustomFontTextView.class);
    target.tvNextLevelRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_next_level_rule_two, "field 'tvNextLevelRuleTwo'", CustomFontTextView.class);
    target.tvNextLevelRuleThree = Utils.findRequiredViewAsType(source, R.id.tv_next_level_rule_three, "field 'tvNextLevelRuleThree'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops rapid repeat taps. onViewClicked takes no argument, so the
    // clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XAppellationExplainPopView target = this.target;
    // A second unbind throws. After the first, the fields are nulled and the close listener is
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleCredit = null;
    target.tvNextLevelRuleTwo = null;
    target.tvNextLevelRuleThree = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
