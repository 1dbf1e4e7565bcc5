/*
 * Binds the fragment's fields to views from the given root view. The constructor finds three views
 * by id, casts each into its target field, and wires the reward button to onClickView through a
 * debouncing listener. unbind clears those fields and that listener, and throws if it is called a
 * second time.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class StudyGiftCenterFragment_ViewBinding implements Unbinder {
  private StudyGiftCenterFragment target;

  private View ivGetRewardView;

  public StudyGiftCenterFragment_ViewBinding(final StudyGiftCenterFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivGetReward, "field 'ivGetReward' and method 'onClickView'");
    target.ivGetReward = Utils.castView(view, R.id.ivGetReward, "field 'ivGetReward'", ImageView.class);
    // The view is kept so that unbind can remove its click listener after the target field is
    // cleared.
    ivGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudyGiftCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ivGetReward = null;

    ivGetRewardView.setOnClickListener(null);
    ivGetRewardView = null;
  }
}
