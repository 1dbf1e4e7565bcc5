/*
 * Connects RewardGetCenterDialog's three view fields to the views with matching ids inside source,
 * and clears them again on unbind. A missing id, or a view of another type, makes the lookup fail
 * at bind time instead of later when the field is used.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class RewardGetCenterDialog_ViewBinding implements Unbinder {
  private RewardGetCenterDialog target;

  @UiThread
  public RewardGetCenterDialog_ViewBinding(RewardGetCenterDialog target, View source) {
    this.target = target;

    target.rv_reward_content = Utils.findRequiredViewAsType(source, R.id.rv_reward_content, "field 'rv_reward_content'", RecyclerView.class);
    target.cftv_reward_get_title = Utils.findRequiredViewAsType(source, R.id.cftv_reward_get_title, "field 'cftv_reward_get_title'", CustomFontTextView.class);
    target.cftv_reward_ok = Utils.findRequiredViewAsType(source, R.id.cftv_reward_ok, "field 'cftv_reward_ok'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    RewardGetCenterDialog target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reward_content = null;
    target.cftv_reward_get_title = null;
    target.cftv_reward_ok = null;
  }
}
