/*
 * Wires FeedbackActivity's view fields and click handlers to a root view and removes them again in
 * unbind. The constructor looks up each required view by id and assigns it to the target. Three
 * clickable views get debouncing listeners: submit and the record button both call onClickView,
 * which branches on the view id, and the back icon calls onClickedBack. Those three views are kept
 * in fields so unbind can detach their listeners. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.MyView;
import com.pelnoren.topstudent.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and used to forward clicks.
   */
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View viewSubmit;

  private View viewHistory;

  private View viewBack;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing or mistyped view fails here, and the description string names
    // the field in the error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.vRedDot = Utils.findRequiredViewAsType(source, R.id.vRedDot, "field 'vRedDot'", MyView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rvUploadImage, "field 'rvUploadImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClickView'");
    viewSubmit = view;
    // The debouncing listener suppresses rapid repeat taps, so one press triggers one submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Shares onClickView with submit; the method tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cftv_btn, "method 'onClickView'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target before the views makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.et_feedback = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.vRedDot = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.rvUploadImage = null;

    // Detaching the listeners drops their references to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
