/*
 * Assigns the refresh layout, recycler view and title view of SelectChapterPracticeItemActivity by
 * id, and wires a debounced listener on the back view to onBackClicked. unbind clears the three
 * fields and the listener. A second call throws IllegalStateException, because the first call
 * nulls the activity reference.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class SelectChapterPracticeItemActivity_ViewBinding implements Unbinder {
  private SelectChapterPracticeItemActivity activity;

  /**
   * Kept only so that the back listener can be removed during unbind.
   */
  private View backView;

  public SelectChapterPracticeItemActivity_ViewBinding(final SelectChapterPracticeItemActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The back view is not stored on the activity; it is looked up here only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectChapterPracticeItemActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
