/*
 * Connects the dialog's annotated view fields and its click method to views found under a source
 * view, and disconnects them in unbind. Unbind clears the fields back to null and removes the
 * confirm listener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class WrongTopicRankFilterDialog_ViewBinding implements Unbinder {
  private WrongTopicRankFilterDialog target;

  private View confirmView;

  /**
   * Each lookup fails with an exception if the id is absent or the view has a different type, and
   * the quoted field name appears in the message.
   */
  public WrongTopicRankFilterDialog_ViewBinding(final WrongTopicRankFilterDialog target,
      View source) {
    this.target = target;

    View view;
    target.cftv_primary_tag = Utils.findRequiredViewAsType(source, R.id.cftv_primary_tag, "field 'cftv_primary_tag'", CustomFontTextView.class);
    target.cftv_junior_tag = Utils.findRequiredViewAsType(source, R.id.cftv_junior_tag, "field 'cftv_junior_tag'", CustomFontTextView.class);
    target.cftv_subject_tag = Utils.findRequiredViewAsType(source, R.id.cftv_subject_tag, "field 'cftv_subject_tag'", CustomFontTextView.class);
    target.rv_filter_subject = Utils.findRequiredViewAsType(source, R.id.rv_filter_subject, "field 'rv_filter_subject'", RecyclerView.class);
    target.rv_filter_primary = Utils.findRequiredViewAsType(source, R.id.rv_filter_primary, "field 'rv_filter_primary'", RecyclerView.class);
    target.rv_filter_junior = Utils.findRequiredViewAsType(source, R.id.rv_filter_junior, "field 'rv_filter_junior'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClickView'");
    confirmView = view;
    // Forwards confirm clicks to onClickView, whose switch handles only confirm_button; the
    // debouncing listener suppresses a repeat tap in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WrongTopicRankFilterDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_primary_tag = null;
    target.cftv_junior_tag = null;
    target.cftv_subject_tag = null;
    target.rv_filter_subject = null;
    target.rv_filter_primary = null;
    target.rv_filter_junior = null;

    // confirmView is kept only so its listener, which holds the dialog, can be removed here.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
