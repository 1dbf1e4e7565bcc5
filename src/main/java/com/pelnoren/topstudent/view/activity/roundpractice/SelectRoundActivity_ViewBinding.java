/*
 * Binds the round-selection activity's refresh layout and recycler view through required,
 * type-checked lookups. It also sends debounced back-view clicks to onBackClicked. unbind clears
 * the activity reference, both fields and the back listener, and may run only once.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectRoundActivity_ViewBinding implements Unbinder {
  private SelectRoundActivity activity;

  private View backView;

  /**
   * A missing or mistyped view id throws here during binding, naming the field it was meant for.
   */
  public SelectRoundActivity_ViewBinding(SelectRoundActivity activity, View source) {
    this.activity = activity;

    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectRoundActivity target = activity;
    // The null check guards against a second unbind, because the first one sets the activity
    // reference to null before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
