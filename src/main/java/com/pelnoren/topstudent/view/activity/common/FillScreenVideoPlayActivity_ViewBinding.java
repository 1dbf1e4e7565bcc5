/*
 * Binds tv_content from the inflated layout when constructed and clears it again on unbind,
 * holding the target only until then.
 */
package com.pelnoren.topstudent.view.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class FillScreenVideoPlayActivity_ViewBinding implements Unbinder {
  private FillScreenVideoPlayActivity target;

  public FillScreenVideoPlayActivity_ViewBinding(FillScreenVideoPlayActivity target, View source) {
    this.target = target;

    // Throws if the layout has no tv_content view or it is not a TextView, so a mismatched layout
    // fails at bind time.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    FillScreenVideoPlayActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
