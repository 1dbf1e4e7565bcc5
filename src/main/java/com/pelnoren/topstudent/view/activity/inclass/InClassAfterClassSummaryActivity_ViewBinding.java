/*
 * Binds the summary activity's views and click handlers by id, and releases them again. The
 * constructor looks up each required view in source, assigns the target's fields, and attaches a
 * debouncing listener that routes download, share and back clicks to onViewClicked. The clicked
 * views are kept so unbind can detach their listeners; calling unbind a second time throws.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.listener.MyWebView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class InClassAfterClassSummaryActivity_ViewBinding implements Unbinder {
  private InClassAfterClassSummaryActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View downloadView;

  private View shareView;

  private View backView;

  public InClassAfterClassSummaryActivity_ViewBinding(final InClassAfterClassSummaryActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // the wrong type.
    target.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.cftv_download, "field 'cftv_download' and method 'onViewClicked'");
    target.cftv_download = Utils.castView(view, R.id.cftv_download, "field 'cftv_download'", CustomFontTextView.class);
    downloadView = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_share, "field 'cftv_share' and method 'onViewClicked'");
    target.cftv_share = Utils.castView(view, R.id.cftv_share, "field 'cftv_share'", CustomFontTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nsv_summary = Utils.findRequiredViewAsType(source, R.id.nsv_summary, "field 'nsv_summary'", NestedScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayoutCompat.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.myWebView, "field 'myWebView'", MyWebView.class);
    // The back view gets only a listener, with no field on the target.
    view = Utils.findRequiredView(source, R.id.cftv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InClassAfterClassSummaryActivity target = this.target;
    // Target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_title = null;
    target.cftv_download = null;
    target.cftv_share = null;
    target.nsv_summary = null;
    target.llContent = null;
    target.myWebView = null;

    // Removing the listeners stops the views from holding a reference to the finished activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
