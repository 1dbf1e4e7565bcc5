/*
 * Connects MessageActivityNew1 to its layout in the ButterKnife style. The constructor finds five
 * required views and assigns them to the activity's fields. It then routes clicks on the back view
 * and the settings view to the same onViewClicked method through debouncing listeners. unbind
 * nulls the fields and removes both listeners, and fails on a second call.
 */
package com.pelnoren.topstudent.view.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;

public class MessageActivityNew1_ViewBinding implements Unbinder {
  private MessageActivityNew1 target;

  /**
   * Both clickable views are stored only so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewMessageToSet;

  public MessageActivityNew1_ViewBinding(final MessageActivityNew1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view is not of the
    // expected class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mll_message_permission = Utils.findRequiredViewAsType(source, R.id.mll_message_permission, "field 'mll_message_permission'", MyLinearLayout.class);
    target.swipeRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_recycle_view, "field 'swipeRecycleView'", SwipeRecyclerView.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.x_empty_view, "field 'xEmptyView'", XEmptyView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through so that onViewClicked can tell the two views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_25, "method 'onViewClicked'");
    viewMessageToSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivityNew1 target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tv_title = null;
    target.mll_message_permission = null;
    target.swipeRecycleView = null;
    target.xEmptyView = null;

    // Listeners are cleared before the references are dropped, so neither view keeps calling into
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMessageToSet.setOnClickListener(null);
    viewMessageToSet = null;
  }
}
