/*
 * Connects PreviewAnswerDetailAllFragment to its layout by finding its refresh layout and list by
 * id and storing them in the fragment's fields; there are no click bindings. unbind clears both
 * fields and throws if called again.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreviewAnswerDetailAllFragment_ViewBinding implements Unbinder {
  private PreviewAnswerDetailAllFragment target;

  public PreviewAnswerDetailAllFragment_ViewBinding(PreviewAnswerDetailAllFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewAnswerDetailAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
