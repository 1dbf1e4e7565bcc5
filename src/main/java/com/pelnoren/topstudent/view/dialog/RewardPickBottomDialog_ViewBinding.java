/*
 * Binds RewardPickBottomDialog's seven view fields to the views with matching ids in source, and
 * routes clicks on the record, help and get views to the dialog's onclick. The three clickable
 * views are also kept here, so unbind can remove their click listeners after clearing the fields.
 * A lookup fails at bind time if an id is missing or the view has another type.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class RewardPickBottomDialog_ViewBinding implements Unbinder {
  private RewardPickBottomDialog target;

  /**
   * The record, help and get views are held only so that unbind can detach their listeners.
   */
  private View recordView;

  private View helpView;

  private View pickGetView;

  @UiThread
  public RewardPickBottomDialog_ViewBinding(RewardPickBottomDialog target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.cftv_reward_pick_record, "field 'cftv_reward_pick_record' and method 'onclick'");
    target.cftv_reward_pick_record = Utils.castView(view, R.id.cftv_reward_pick_record, "field 'cftv_reward_pick_record'", CustomFontTextView.class);
    recordView = view;
    // Each clickable view gets its own listener instance. All of them call the same onclick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.cftv_get_beans_today = Utils.findRequiredViewAsType(source, R.id.cftv_get_beans_today, "field 'cftv_get_beans_today'", CustomFontTextView.class);
    target.cftv_reward_pick_title2 = Utils.findRequiredViewAsType(source, R.id.cftv_reward_pick_title2, "field 'cftv_reward_pick_title2'", CustomFontTextView.class);
    target.nsv_reward_pick = Utils.findRequiredViewAsType(source, R.id.nsv_reward_pick, "field 'nsv_reward_pick'", NestedScrollView.class);
    target.rv_reward_pcik_content = Utils.findRequiredViewAsType(source, R.id.rv_reward_pcik_content, "field 'rv_reward_pcik_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cftv_reward_pick_help, "field 'cftv_reward_pick_help' and method 'onclick'");
    target.cftv_reward_pick_help = Utils.castView(view, R.id.cftv_reward_pick_help, "field 'cftv_reward_pick_help'", CustomFontTextView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aciv_reward_pick_get, "field 'aciv_reward_pick_get' and method 'onclick'");
    target.aciv_reward_pick_get = Utils.castView(view, R.id.aciv_reward_pick_get, "field 'aciv_reward_pick_get'", AppCompatImageView.class);
    pickGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RewardPickBottomDialog target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_reward_pick_record = null;
    target.cftv_get_beans_today = null;
    target.cftv_reward_pick_title2 = null;
    target.nsv_reward_pick = null;
    target.rv_reward_pcik_content = null;
    target.cftv_reward_pick_help = null;
    target.aciv_reward_pick_get = null;

    // Click listeners are removed so the views no longer call into the dialog after unbinding.
    recordView.setOnClickListener(null);
    recordView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    pickGetView.setOnClickListener(null);
    pickGetView = null;
  }
}
