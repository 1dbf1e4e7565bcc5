/*
 * Connects TeacherPhoneActivity to its layout. The constructor finds each required view in source
 * and stores it in the activity's fields, then routes taps on the back arrow to onViewClicked
 * through a debouncing listener. unbind reverses this once, clearing the fields and the listener.
 */
package com.pelnoren.topstudent.view.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class TeacherPhoneActivity_ViewBinding implements Unbinder {
  private TeacherPhoneActivity activity;

  private View ivBackView;

  public TeacherPhoneActivity_ViewBinding(final TeacherPhoneActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The back view is kept here so unbind can detach its listener after the activity field is
    // cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherPhoneActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeat call is rejected with an exception.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.iv_back = null;
    activity.tv_title = null;
    activity.smartRefreshLayout = null;
    activity.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
