/*
 * Binds the views that ManageSubscribeActivity uses and routes taps on the back view to its
 * onClickView method. The constructor looks up the refresh layout, the list and the title from the
 * given root view and stores them straight into the activity's fields. unbind sets those fields
 * back to null and removes the click listener. The binding keeps its own reference to the
 * activity, so a second unbind call finds it null and throws.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; this is how a repeated unbind is detected.
   */
  private ManageSubscribeActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View backView;

  public ManageSubscribeActivity_ViewBinding(final ManageSubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is required, but no field holds it; it is looked up only to receive the click
    // handler.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onClickView'");
    backView = view;
    // The debouncing listener filters out rapid repeated taps before they call onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ManageSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
