/*
 * Binds AbilityCalendarPopup's view fields and click handlers to a view tree, and undoes this in
 * unbind. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. It routes clicks on the OK button and the close icon to onViewClicked through debouncing
 * listeners. The two clickable views are kept so unbind can remove their listeners.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AbilityCalendarPopup_ViewBinding implements Unbinder {
  private AbilityCalendarPopup target;

  private View btnOkView;
  private View ivCloseView;

  public AbilityCalendarPopup_ViewBinding(AbilityCalendarPopup target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", CustomFontTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_content, "field 'tvContent'", CustomFontTextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    View view;
    // Each clickable view is looked up once, then cast for its field, and the same instance gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", CustomFontTextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AbilityCalendarPopup target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llContainer = null;
    target.btnOk = null;
    target.ivClose = null;

    // Removing the listeners drops their reference to the popup, so the views no longer call into
    // it.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
