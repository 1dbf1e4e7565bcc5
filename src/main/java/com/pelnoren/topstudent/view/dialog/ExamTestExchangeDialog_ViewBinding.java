/*
 * Binds the four views that ExamTestExchangeDialog reads in onCreate to views found by id in
 * source, throwing if any id is missing or of the wrong class. The dialog sets its own click
 * handlers, so unbind only nulls the fields.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class ExamTestExchangeDialog_ViewBinding implements Unbinder {
  private ExamTestExchangeDialog target;

  public ExamTestExchangeDialog_ViewBinding(ExamTestExchangeDialog target, View source) {
    this.target = target;

    target.cftv_content = Utils.findRequiredViewAsType(source, R.id.cftv_content, "field 'cftv_content'", CustomFontTextView.class);
    target.tv_bean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tv_bean'", TextView.class);
    target.tv_bean_count = Utils.findRequiredViewAsType(source, R.id.tv_bean_count, "field 'tv_bean_count'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamTestExchangeDialog target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_content = null;
    target.tv_bean = null;
    target.tv_bean_count = null;
    target.iv_close = null;
  }
}
