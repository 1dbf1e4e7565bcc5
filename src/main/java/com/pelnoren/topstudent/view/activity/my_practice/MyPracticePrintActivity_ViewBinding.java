package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;

/**
 * Binds the four fields and sends three clicks to onViewClicked. findRequiredView throws if a view
 * id is absent from the layout. DebouncingOnClickListener drops repeat clicks that arrive too
 * quickly.
 */
public class MyPracticePrintActivity_ViewBinding implements Unbinder {
  private MyPracticePrintActivity target;

  /**
   * Clicked views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View connectGuideView;

  private View printView;

  public MyPracticePrintActivity_ViewBinding(final MyPracticePrintActivity target, View source) {
    this.target = target;

    View view;
    target.cftv_title = Utils.findRequiredViewAsType(source, 2131296972, "field 'cftv_title'", CustomFontTextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, 2131297361, "field 'fl_content'", FrameLayout.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, 2131298060, "field 'mCheckAll'", CheckBox.class);
    target.mCheckDataCount = Utils.findRequiredViewAsType(source, 2131298061, "field 'mCheckDataCount'", TextView.class);
    view = Utils.findRequiredView(source, 2131296705, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298284, "method 'onViewClicked'");
    connectGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298124, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first one. Fields and listeners are
   * nulled so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    MyPracticePrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_title = null;
    target.fl_content = null;
    target.mCheckAll = null;
    target.mCheckDataCount = null;

    backView.setOnClickListener(null);
    backView = null;
    connectGuideView.setOnClickListener(null);
    connectGuideView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
