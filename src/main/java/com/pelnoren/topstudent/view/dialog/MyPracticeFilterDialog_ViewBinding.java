/*
 * Connects a MyPracticeFilterDialog to its inflated view tree. It looks up the type RecyclerView
 * and the status label and RecyclerView by id and stores them on the dialog, then routes clicks on
 * close, confirm and cancel to onClickView. unbind clears those fields and listeners, and throws
 * if it is called a second time.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class MyPracticeFilterDialog_ViewBinding implements Unbinder {
  private MyPracticeFilterDialog target;

  private View closeView;

  private View confirmView;

  private View cancelView;

  public MyPracticeFilterDialog_ViewBinding(final MyPracticeFilterDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    // Both status-row views are bound even when the dialog keeps that row hidden, so the layout
    // must contain them.
    target.cftv_tag2 = Utils.findRequiredViewAsType(source, R.id.cftv_tag2, "field 'cftv_tag2'", CustomFontTextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickView'");
    closeView = view;
    // Each listener captures the dialog; unbind removes it so the views stop holding the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPracticeFilterDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.cftv_tag2 = null;
    target.recyclerView2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
