/*
 * Connects the fragment's seven view fields to views in the given root. The constructor finds each
 * view by id, checks its type and assigns it to the target. unbind sets the same fields to null
 * and drops the target. Each binding instance can be unbound only once.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;
import com.pelnoren.topstudent.R;

public class SpecialScoreRankingFragment_ViewBinding implements Unbinder {
  private SpecialScoreRankingFragment target;

  public SpecialScoreRankingFragment_ViewBinding(SpecialScoreRankingFragment target, View source) {
    this.target = target;

    // Throws when a view with this id is missing or has another type; the field name is put into
    // the error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MultiPartIndicatorProgressBar.class);
    target.tvRankInfo = Utils.findRequiredViewAsType(source, R.id.tvRankInfo, "field 'tvRankInfo'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.llBehindMe = Utils.findRequiredViewAsType(source, R.id.llBehindMe, "field 'llBehindMe'", LinearLayout.class);
    target.llSurpassMe = Utils.findRequiredViewAsType(source, R.id.llSurpassMe, "field 'llSurpassMe'", LinearLayout.class);
    target.tvSurpassMe = Utils.findRequiredViewAsType(source, R.id.tvSurpassMe, "field 'tvSurpassMe'", TextView.class);
    target.tvBehindMe = Utils.findRequiredViewAsType(source, R.id.tvBehindMe, "field 'tvBehindMe'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialScoreRankingFragment target = this.target;
    // Because the target is cleared below, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvRankInfo = null;
    target.tvInfo = null;
    target.llBehindMe = null;
    target.llSurpassMe = null;
    target.tvSurpassMe = null;
    target.tvBehindMe = null;
  }
}
