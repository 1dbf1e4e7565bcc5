/*
 * Wires AbilitySimulationKnowledgeView: assigns its six view fields by id and installs debounced
 * click listeners on the two rows that route to onViewClicked. The clickable views are also kept
 * in their own fields so unbind can detach their listeners after nulling the target's fields;
 * unbind works once.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AbilitySimulationKnowledgeView_ViewBinding implements Unbinder {
  private AbilitySimulationKnowledgeView target;

  /**
   * Held only so unbind can remove the listener from the ll_video row.
   */
  private View videoClickView;

  private View detailVideoClickView;

  @UiThread
  public AbilitySimulationKnowledgeView_ViewBinding(AbilitySimulationKnowledgeView target,
      View source) {
    this.target = target;

    View view;
    target.tvNeedEnhance = Utils.findRequiredViewAsType(source, R.id.tv_need_enhance, "field 'tvNeedEnhance'", CustomFontTextView.class);
    target.llSimulationDetail = Utils.findRequiredViewAsType(source, R.id.ll_simulation_detail, "field 'llSimulationDetail'", LinearLayout.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", CustomFontTextView.class);
    // Found as a plain View first because the same instance is needed both for the cast field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    videoClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs; the listener
    // captures the constructor's target parameter, not this.target, so nulling this.target alone
    // would not stop clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_simulation_detail_video, "field 'llSimulationDetailVideo' and method 'onViewClicked'");
    target.llSimulationDetailVideo = Utils.castView(view, R.id.ll_simulation_detail_video, "field 'llSimulationDetailVideo'", LinearLayout.class);
    detailVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilitySimulationKnowledgeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNeedEnhance = null;
    target.llSimulationDetail = null;
    target.tvVideoNum = null;
    target.llVideo = null;
    target.llSimulationDetailVideo = null;
    target.llContainer = null;

    // Removing the listeners is required because each one still references the target view;
    // without it a tap after unbind would still call onViewClicked.
    videoClickView.setOnClickListener(null);
    videoClickView = null;
    detailVideoClickView.setOnClickListener(null);
    detailVideoClickView = null;
  }
}
