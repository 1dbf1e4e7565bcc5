/*
 * Connects SubmitAnswerCardChallengeActivity to its layout: the constructor fills tv_info and
 * recyclerView and sends debounced taps on iv_close, tv_submit and tv_cancel to the matching
 * handlers, and unbind nulls those fields and detaches the three listeners.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class SubmitAnswerCardChallengeActivity_ViewBinding implements Unbinder {
  private SubmitAnswerCardChallengeActivity target;

  private View closeView;

  private View submitView;

  private View cancelView;

  /**
   * Every id must exist in source, or the lookup throws with the quoted description; the three
   * clickable views get no activity field and are kept here only for unbind.
   */
  public SubmitAnswerCardChallengeActivity_ViewBinding(SubmitAnswerCardChallengeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAnswerCardChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
