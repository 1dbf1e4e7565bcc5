/*
 * Binds StudyGiftCenterActivity2 to the views under source. Three fields are filled by id and
 * type, and the claim-all, close, help and record buttons forward their clicks to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class StudyGiftCenterActivity2_ViewBinding implements Unbinder {
  private StudyGiftCenterActivity2 target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View ivGetRewardView;

  private View ivCloseView;

  private View tvHelpView;

  private View tvRightBtnView;

  public StudyGiftCenterActivity2_ViewBinding(final StudyGiftCenterActivity2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_get_reward is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_get_reward, "field 'ivGetReward' and method 'onViewClicked'");
    target.ivGetReward = Utils.castView(view, R.id.iv_get_reward, "field 'ivGetReward'", ImageView.class);
    ivGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_btn, "method 'onViewClicked'");
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyGiftCenterActivity2 target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ivGetReward = null;

    // Removing the listeners drops the views' references to the activity.
    ivGetRewardView.setOnClickListener(null);
    ivGetRewardView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
  }
}
