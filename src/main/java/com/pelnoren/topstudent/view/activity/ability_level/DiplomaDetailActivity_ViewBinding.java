/*
 * Butter Knife binding for DiplomaDetailActivity: the constructor looks up seven views in source
 * by id and assigns them to the Activity's fields, and unbind clears them again.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class DiplomaDetailActivity_ViewBinding implements Unbinder {
  private DiplomaDetailActivity target;

  /**
   * findRequiredViewAsType fails when an id is absent or has another view type, so the layout must
   * contain all seven with these types.
   */
  public DiplomaDetailActivity_ViewBinding(DiplomaDetailActivity target, View source) {
    this.target = target;

    target.mDisplomaSave = Utils.findRequiredViewAsType(source, R.id.dipoma_save, "field 'mDisplomaSave'", ImageView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mDisplomaPrite = Utils.findRequiredViewAsType(source, R.id.diploma_print, "field 'mDisplomaPrite'", ImageView.class);
    target.mDisplomaShare = Utils.findRequiredViewAsType(source, R.id.diploma_share, "field 'mDisplomaShare'", ImageView.class);
    target.mTemplate = Utils.findRequiredViewAsType(source, R.id.iv_template, "field 'mTemplate'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DiplomaDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplomaSave = null;
    target.mIv = null;
    target.tv_title = null;
    target.mDisplomaPrite = null;
    target.mDisplomaShare = null;
    target.mTemplate = null;
    target.iv_back = null;
  }
}
