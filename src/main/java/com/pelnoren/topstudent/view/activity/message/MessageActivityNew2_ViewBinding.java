/*
 * Wires the views of MessageActivityNew2's layout into its fields and routes clicks on back, the
 * permission button and tv_right to onViewClicked, each through a debouncing listener. Butter
 * Knife's findRequired lookups throw when an id is absent, so a layout missing any of these views
 * fails in the constructor. unbind nulls the fields, detaches the listeners, and throws
 * IllegalStateException on a second call.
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

public class MessageActivityNew2_ViewBinding implements Unbinder {
  private MessageActivityNew2 target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View tvRightView;

  private View backView;

  private View messagePermissionView;

  public MessageActivityNew2_ViewBinding(final MessageActivityNew2 target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mll_message_permission = Utils.findRequiredViewAsType(source, R.id.mll_message_permission, "field 'mll_message_permission'", MyLinearLayout.class);
    target.swipeRecycleView = Utils.findRequiredViewAsType(source, R.id.swipeRecycleView, "field 'swipeRecycleView'", SwipeRecyclerView.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_permission, "method 'onViewClicked'");
    messagePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivityNew2 target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mll_message_permission = null;
    target.swipeRecycleView = null;
    target.xEmptyView = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    messagePermissionView.setOnClickListener(null);
    messagePermissionView = null;
  }
}
