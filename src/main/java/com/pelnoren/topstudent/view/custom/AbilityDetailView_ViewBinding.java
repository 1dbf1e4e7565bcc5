/*
 * Binds AbilityDetailView's two fields by id from a source view and clears them again: the
 * constructor fills them, unbind nulls them, and unbind may run only once per instance.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AbilityDetailView_ViewBinding implements Unbinder {
  private AbilityDetailView target;

  @UiThread
  public AbilityDetailView_ViewBinding(AbilityDetailView target, View source) {
    this.target = target;

    // Throws if the id is absent from the source or the found view is not of the requested type;
    // the quoted text names the field in that error.
    target.ivAbility = Utils.findRequiredViewAsType(source, R.id.iv_ability, "field 'ivAbility'", ImageView.class);
    target.tvAbilityName = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tvAbilityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityDetailView target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAbility = null;
    target.tvAbilityName = null;
  }
}
