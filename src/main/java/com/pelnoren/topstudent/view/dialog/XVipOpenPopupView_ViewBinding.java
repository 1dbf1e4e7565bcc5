/*
 * Connects XVipOpenPopupView to its inflated layout. The constructor looks up the two text views
 * and both buttons, failing if any is absent, and routes both button clicks through debounced
 * listeners to OnClickView. It keeps the button views so unbind can detach their listeners and
 * null every reference it set.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class XVipOpenPopupView_ViewBinding implements Unbinder {
  private XVipOpenPopupView target;

  private View noTrainView;

  private View sureJoinView;

  public XVipOpenPopupView_ViewBinding(final XVipOpenPopupView target, View source) {
    // target stays non-null until unbind, and its null state is what marks the bindings as
    // cleared.
    this.target = target;

    View view;
    target.actv_exit_tips_content = Utils.findRequiredViewAsType(source, R.id.actv_exit_tips_content, "field 'actv_exit_tips_content'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_no_train, "method 'OnClickView'");
    noTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_join, "method 'OnClickView'");
    sureJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    XVipOpenPopupView target = this.target;
    // A second unbind call throws instead of quietly doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actv_exit_tips_content = null;
    target.tvEndTime = null;

    noTrainView.setOnClickListener(null);
    noTrainView = null;
    sureJoinView.setOnClickListener(null);
    sureJoinView = null;
  }
}
