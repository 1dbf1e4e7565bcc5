/*
 * Connects BigVipOpenInvoiceHistoryActivity2 to its inflated layout. The constructor assigns the
 * refresh layout and RecyclerView fields and routes clicks on the back and edit views to
 * onViewClicked, and unbind undoes all of it. The two clicked views are kept in fields only so
 * unbind can remove their listeners.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class BigVipOpenInvoiceHistoryActivity2_ViewBinding implements Unbinder {
  private BigVipOpenInvoiceHistoryActivity2 target;

  private View backView;

  private View editView;

  public BigVipOpenInvoiceHistoryActivity2_ViewBinding(final BigVipOpenInvoiceHistoryActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BigVipOpenInvoiceHistoryActivity2 target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
