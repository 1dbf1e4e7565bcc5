/*
 * Connects a NotUnlockBeanPopupView to its inflated views. It stores the tv_info TextView on the
 * popup and sends clicks on clUnlockSection, clUnlockChapter and ivClose to onClickView. unbind
 * clears the field and the three listeners, and may run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class NotUnlockBeanPopupView_ViewBinding implements Unbinder {
  private NotUnlockBeanPopupView target;

  private View cancelView;

  private View confirmView;

  private View closeView;

  public NotUnlockBeanPopupView_ViewBinding(final NotUnlockBeanPopupView target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clUnlockSection, "method 'onClickView'");
    // The saved view names do not decide behaviour: onClickView switches on the view id, so
    // clUnlockSection only dismisses even though it is kept here as cancelView.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clUnlockChapter, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotUnlockBeanPopupView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    // Removing the listeners drops their captured reference to the popup.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
