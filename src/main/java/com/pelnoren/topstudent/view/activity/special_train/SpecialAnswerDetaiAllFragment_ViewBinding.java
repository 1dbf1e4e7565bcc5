/*
 * Connects SpecialAnswerDetaiAllFragment to its layout with ButterKnife: the constructor looks up
 * the refresh layout and the RecyclerView and writes them into the fragment's fields, and unbind
 * clears them again.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialAnswerDetaiAllFragment_ViewBinding implements Unbinder {
  private SpecialAnswerDetaiAllFragment target;

  public SpecialAnswerDetaiAllFragment_ViewBinding(SpecialAnswerDetaiAllFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.drawable.special_id_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialAnswerDetaiAllFragment target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
