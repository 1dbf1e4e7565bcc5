/*
 * Connects InClassUploadNoteActivity's recyclerView field and routes clicks on iv_back and
 * tv_submit to onViewClicked, which switches on the view id. Both listeners are debouncing
 * wrappers. unbind nulls the field, detaches both listeners, and throws IllegalStateException if
 * it is called a second time.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class InClassUploadNoteActivity_ViewBinding implements Unbinder {
  private InClassUploadNoteActivity target;

  private View viewIvBack;

  private View viewTvSubmit;

  public InClassUploadNoteActivity_ViewBinding(final InClassUploadNoteActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no recyclerView id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InClassUploadNoteActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
