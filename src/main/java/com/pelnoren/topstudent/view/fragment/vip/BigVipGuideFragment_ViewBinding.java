/*
 * Binds BigVipGuideFragment's guide image and close button from source, and releases them in
 * unbind; clicks on the close button go to target.onViewClicked through a debouncing listener.
 */
package com.pelnoren.topstudent.view.fragment.vip;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class BigVipGuideFragment_ViewBinding implements Unbinder {
  private BigVipGuideFragment target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to target.
   */
  private View closeView;

  public BigVipGuideFragment_ViewBinding(final BigVipGuideFragment target, View source) {
    this.target = target;

    View view;
    target.iv_guide_img = Utils.findRequiredViewAsType(source, R.id.iv_guide_img, "field 'iv_guide_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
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
    BigVipGuideFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide_img = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
