/*
 * Connects WrongSubjectDetailActivity's view fields and click handler to its layout. The
 * constructor finds the title, refresh layout, RecyclerView and reward view in source, checking
 * their types. It sends clicks on m_get_reward and iv_back to target.onViewClicked through
 * debouncing listeners. unbind nulls the target's view fields and removes both listeners.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class WrongSubjectDetailActivity_ViewBinding implements Unbinder {
  private WrongSubjectDetailActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View mGetRewardView;
  private View backView;

  @UiThread
  public WrongSubjectDetailActivity_ViewBinding(WrongSubjectDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // m_get_reward is both a field and a click source, so the one view found is cast for the field
    // and also kept as mGetRewardView.
    view = Utils.findRequiredView(source, R.id.m_get_reward, "field 'mGetReward' and method 'onViewClicked'");
    target.mGetReward = Utils.castView(view, R.id.m_get_reward, "field 'mGetReward'", SVGAImageView.class);
    mGetRewardView = view;
    // Rapid repeat clicks are filtered out before the view reaches onViewClicked, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back is bound only for its clicks and has no matching field on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongSubjectDetailActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws rather than touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mGetReward = null;

    // Detaching the listeners releases their reference to the activity once it is unbound.
    mGetRewardView.setOnClickListener(null);
    mGetRewardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
