/*
 * Connects the fragment's two views to its fields. The constructor finds the refresh layout and
 * recycler view in the source view, and `findRequiredViewAsType` fails if either is missing or of
 * the wrong type. `unbind` clears both fields and the target.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreviewAnswerDetailErrorsFragment_ViewBinding implements Unbinder {
  private PreviewAnswerDetailErrorsFragment target;

  public PreviewAnswerDetailErrorsFragment_ViewBinding(PreviewAnswerDetailErrorsFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewAnswerDetailErrorsFragment target = this.target;
    // A second `unbind` throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
