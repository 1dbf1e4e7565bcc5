/*
 * Fills AbilityTreeView's eight view fields from a source view by id and clears them on unbind.
 * Seven lookups also check the view type; the shadow field is declared as View, so its lookup
 * skips the cast. A second unbind throws because the first one clears the stored target.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AbilityTreeView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what marks the binding as spent.
   */
  private AbilityTreeView target;

  @UiThread
  public AbilityTreeView_ViewBinding(AbilityTreeView target, View source) {
    this.target = target;

    // Lookups run in field order and the first missing or mistyped id throws, leaving later fields
    // unassigned.
    target.ivAbilityIcon = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon, "field 'ivAbilityIcon'", ImageView.class);
    target.tvFruitNum = Utils.findRequiredViewAsType(source, R.id.tv_fruit_num, "field 'tvFruitNum'", TextView.class);
    target.ivLevelA = Utils.findRequiredViewAsType(source, R.id.iv_level_a, "field 'ivLevelA'", ImageView.class);
    target.ivLevelB = Utils.findRequiredViewAsType(source, R.id.iv_level_b, "field 'ivLevelB'", ImageView.class);
    target.ivLevelC = Utils.findRequiredViewAsType(source, R.id.iv_level_c, "field 'ivLevelC'", ImageView.class);
    target.ivLevelD = Utils.findRequiredViewAsType(source, R.id.iv_level_d, "field 'ivLevelD'", ImageView.class);
    target.clAbility = Utils.findRequiredViewAsType(source, R.id.cl_ability, "field 'clAbility'", ConstraintLayout.class);
    // findRequiredView still throws on a missing id but does no type check.
    target.viAbilityShadow = Utils.findRequiredView(source, R.id.vi_ability_shadow, "field 'viAbilityShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityTreeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAbilityIcon = null;
    target.tvFruitNum = null;
    target.ivLevelA = null;
    target.ivLevelB = null;
    target.ivLevelC = null;
    target.ivLevelD = null;
    target.clAbility = null;
    target.viAbilityShadow = null;
  }
}
