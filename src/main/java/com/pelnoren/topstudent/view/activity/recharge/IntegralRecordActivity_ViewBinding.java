/*
 * Connects IntegralRecordActivity's annotated fields to views looked up under the given root, and
 * routes taps on tv_right and iv_back to its onViewClicked. The two clicked views are kept in
 * fields so unbind can remove their listeners after clearing the activity's view fields.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private IntegralRecordActivity target;

  private View viewTvRight;

  private View viewIvBack;

  public IntegralRecordActivity_ViewBinding(final IntegralRecordActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw if the id is missing from the layout or the view has
    // the wrong type, so layout and field types must stay in step.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one has been
    // handled, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_integral = null;
    target.recyclerView = null;

    // Listeners are detached so the views can no longer call back into the finished activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
