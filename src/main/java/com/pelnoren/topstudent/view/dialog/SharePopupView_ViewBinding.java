/*
 * ButterKnife binding for SharePopupView, created when the popup calls ButterKnife.bind. The
 * constructor finds each bound view by id in source, casts it to the field's type and assigns it.
 * It also attaches a debouncing click listener to the five ids in the popup's @OnClick, and each
 * listener forwards to target.onClick. unbind undoes this once, clearing fields and listeners, and
 * throws if called again.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class SharePopupView_ViewBinding implements Unbinder {
  private SharePopupView target;

  /**
   * These five fields keep the views that got click listeners so unbind can detach them.
   */
  private View view2131298120;

  private View view2131298439;

  private View view2131298438;

  private View view2131298290;

  private View view2131298291;

  public SharePopupView_ViewBinding(final SharePopupView target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in its message, when the id is missing from
    // source or has another type.
    target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.mTextCount, "field 'mTextCount'", TextView.class);
    // mDismiss is both a field and a click target, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.mDismiss, "field 'mDismiss' and method 'onClick'");
    target.mDismiss = Utils.castView(view, R.id.mDismiss, "field 'mDismiss'", TextView.class);
    view2131298120 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to the
    // popup's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRootViewPopuWindow = Utils.findRequiredViewAsType(source, R.id.mRootViewPopuWindow, "field 'mRootViewPopuWindow'", ConstraintLayout.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, R.id.mShareImg, "field 'mShareImg'", ImageView.class);
    target.mRootBottom = Utils.findRequiredViewAsType(source, R.id.mRootBottom, "field 'mRootBottom'", LinearLayout.class);
    // The share ids are click targets only, with no field, so they need just a required lookup.
    view = Utils.findRequiredView(source, R.id.mShareWechat, "method 'onClick'");
    view2131298439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSharePyq, "method 'onClick'");
    view2131298438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareDingDing, "method 'onClick'");
    view2131298290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareWeiBo, "method 'onClick'");
    view2131298291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SharePopupView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_title = null;
    target.mTextCount = null;
    target.mDismiss = null;
    target.mRootViewPopuWindow = null;
    target.mShareImg = null;
    target.mRootBottom = null;

    // Clearing the listeners drops the anonymous listeners that still reference the popup.
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131298439.setOnClickListener(null);
    view2131298439 = null;
    view2131298438.setOnClickListener(null);
    view2131298438 = null;
    view2131298290.setOnClickListener(null);
    view2131298290 = null;
    view2131298291.setOnClickListener(null);
    view2131298291 = null;
  }
}
