/*
 * Binds the answer-card activity to its layout. The constructor resolves each view by id into the
 * activity's fields and attaches debouncing click listeners for the loading overlay, the close
 * button and the start button. unbind clears those fields and listeners and may be called only
 * once; afterwards the activity's view fields are null, which the activity's Handler checks before
 * touching the overlay.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnswerCardChallengeActivity_ViewBinding implements Unbinder {
  private AnswerCardChallengeActivity target;

  private View loadingView;

  private View closeButtonView;

  private View startChallengeButtonView;

  /**
   * Every id must exist under source with the expected type or the lookup throws, so the whole
   * binding fails if the layout lacks one.
   */
  public AnswerCardChallengeActivity_ViewBinding(final AnswerCardChallengeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // fl_loading is both a field and a click target: it is fetched untyped, cast for the field,
    // and kept in loadingView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.fl_loading, "field 'fl_loading' and method 'onClickLoading'");
    target.fl_loading = Utils.castView(view, R.id.fl_loading, "field 'fl_loading'", FrameLayout.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoading();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The close and start views are only click targets and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_challenge, "method 'onClickStartChallenge'");
    startChallengeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStartChallenge();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, which keeps the clearing below to a single pass.
    AnswerCardChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_info = null;
    target.tv_info = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.fl_loading = null;
    target.tvTitle = null;

    loadingView.setOnClickListener(null);
    loadingView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    startChallengeButtonView.setOnClickListener(null);
    startChallengeButtonView = null;
  }
}
