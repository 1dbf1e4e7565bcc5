/*
 * Binds the views of a MyOrdersFragment layout onto the fragment's fields and routes the buy
 * button's click to the fragment's onViewClicked, then undoes both in unbind. The constructor
 * looks up each required view by id under the given root and casts it to the field's type. Unbind
 * nulls those fields and detaches the click listener. Construction must come before unbind, and
 * unbind may run only once per binding.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.swipe_recyclerview.SwipeRecyclerView;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  /**
   * Held only so unbind can still reach the buy button and remove its click listener after the
   * fragment's tvBuy field has been cleared.
   */
  private View tvBuyView;

  public MyOrdersFragment_ViewBinding(final MyOrdersFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.clCon = Utils.findRequiredViewAsType(source, R.id.cl_con, "field 'clCon'", ConstraintLayout.class);
    // The buy button is fetched as a plain View first because the same view serves both the field
    // and the click listener, and the cast to MyTextView is done separately.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", MyTextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.emptyViewContent = Utils.findRequiredViewAsType(source, com.zhihu.matisse.R.id.empty_view_content, "field 'emptyViewContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tv_info = null;
    target.clCon = null;
    target.tvBuy = null;
    target.emptyViewContent = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
