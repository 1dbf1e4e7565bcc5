/*
 * Connects a MyPracticeComposeFilterDialog to its inflated view tree. The constructor looks up
 * three label views and three RecyclerViews by id in source and stores them on the target's
 * fields. It then gives the close, confirm and cancel views click listeners that all forward to
 * target.onClickView. unbind reverses this by nulling those fields and removing the listeners, and
 * it may run only once per binding.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class MyPracticeComposeFilterDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; the first unbind sets it to null, which is how a
   * second call is detected.
   */
  private MyPracticeComposeFilterDialog target;

  private View closeView;

  private View confirmView;

  private View cancelView;

  public MyPracticeComposeFilterDialog_ViewBinding(final MyPracticeComposeFilterDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // text names the field in that failure.
    target.cftv_tag1 = Utils.findRequiredViewAsType(source, R.id.cftv_tag1, "field 'cftv_tag1'", CustomFontTextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.cftv_tag2 = Utils.findRequiredViewAsType(source, R.id.cftv_tag2, "field 'cftv_tag2'", CustomFontTextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.cftv_tag3 = Utils.findRequiredViewAsType(source, R.id.cftv_tag3, "field 'cftv_tag3'", CustomFontTextView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickView'");
    closeView = view;
    // The anonymous listener captures target, so it keeps the dialog reachable until unbind
    // removes it.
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
    MyPracticeComposeFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_tag1 = null;
    target.recyclerView1 = null;
    target.cftv_tag2 = null;
    target.recyclerView2 = null;
    target.cftv_tag3 = null;
    target.recyclerView3 = null;

    // Listeners are removed after the fields are cleared, and each saved view is then dropped so
    // the binding holds no views.
    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
