/*
 * Connects RoundPracticeActivity to its layout. The constructor stores smartRefreshLayout and
 * recyclerView, and attaches a DebouncingOnClickListener to iv_back that calls onBackClicked.
 * unbind clears both fields and the listener, and throws IllegalStateException on a second call.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class RoundPracticeActivity_ViewBinding implements Unbinder {
  private RoundPracticeActivity target;

  /**
   * Kept so unbind can detach the listener from the back button.
   */
  private View backView;

  public RoundPracticeActivity_ViewBinding(final RoundPracticeActivity target, View source) {
    this.target = target;

    View view;
    // Stored so getSmartRefreshLayout can return it to the base class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoundPracticeActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
