/*
 * Binds the title, the right-hand text, the bean count, the list and the refresh layout of
 * RewardExchangeActivity. It also sends taps on tvRight and on the back view to onClickView.
 * unbind nulls every field, removes both click listeners and throws if called a second time.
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

public class RewardExchangeActivity_ViewBinding implements Unbinder {
  private RewardExchangeActivity target;

  /**
   * Both view fields are kept only so that unbind can remove the click listeners.
   */
  private View tvRightView;

  private View backView;

  public RewardExchangeActivity_ViewBinding(final RewardExchangeActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both purposes: castView checks that the view is a TextView before
    // storing it in the field, and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClickView'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters out rapid repeated taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tvBeanNum, "field 'tvBeanNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The back view is required, but no field holds it; it is looked up only for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardExchangeActivity target = this.target;
    // The target is cleared at the start of unbind, so a repeated call fails here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tv_title = null;
    target.tvBeanNum = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
