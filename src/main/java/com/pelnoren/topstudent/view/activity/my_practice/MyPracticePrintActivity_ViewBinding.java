/*
 * Connects MyPracticePrintActivity to its layout. The constructor finds the title, the content
 * container, the select-all checkbox and the counter by id and stores them in the activity's
 * fields. It then sends clicks on the back, connect-guide and download views to onViewClicked.
 * unbind reverses this: it clears the fields and removes the three listeners.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class MyPracticePrintActivity_ViewBinding implements Unbinder {
  private MyPracticePrintActivity target;

  /**
   * The three click views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View connectGuideView;

  private View printView;

  public MyPracticePrintActivity_ViewBinding(final MyPracticePrintActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if its id is missing from the
    // layout.
    target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.m_check_all, "field 'mCheckAll'", CheckBox.class);
    target.mCheckDataCount = Utils.findRequiredViewAsType(source, R.id.m_check_data_count, "field 'mCheckDataCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_12, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_18, "method 'onViewClicked'");
    connectGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_down, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPracticePrintActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_title = null;
    target.fl_content = null;
    target.mCheckAll = null;
    target.mCheckDataCount = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    backView.setOnClickListener(null);
    backView = null;
    connectGuideView.setOnClickListener(null);
    connectGuideView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
