/*
 * Wires the ability-challenge fragment to its layout. The constructor looks up each view under
 * source by id and stores it in the fragment's fields with a type check. It also attaches
 * debouncing click listeners that forward taps to the fragment's handler methods. The four
 * clickable views are kept here so unbind can detach their listeners; unbind clears the fragment's
 * view fields and listeners and may run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.youth.banner.Banner;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class AbilityChallengeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind call is
   * detected.
   */
  private AbilityChallengeFragment target;

  private View llAbilityChallengeView;

  private View previousButtonView;

  private View nextButtonView;

  private View packageButtonView;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so the layout
   * must contain every listed id; the description string only feeds that error message.
   */
  public AbilityChallengeFragment_ViewBinding(final AbilityChallengeFragment target, View source) {
    this.target = target;

    View view;
    target.root_fragment_ability_challenge = Utils.findRequiredViewAsType(source, R.id.root_fragment_ability_challenge, "field 'root_fragment_ability_challenge'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_ability_challenge is both a field and a click target, so the untyped view is fetched
    // once, cast for the field, and kept untyped for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_ability_challenge, "field 'll_ability_challenge' and method 'onClickButtonOk'");
    target.ll_ability_challenge = Utils.castView(view, R.id.ll_ability_challenge, "field 'll_ability_challenge'", LinearLayout.class);
    llAbilityChallengeView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps does not call
    // onClickButtonOk several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonOk();
      }
    });
    target.ctv_ability_challenge = Utils.findRequiredViewAsType(source, R.id.ctv_ability_challenge, "field 'ctv_ability_challenge'", TextView.class);
    target.tv_ability_challenge_number = Utils.findRequiredViewAsType(source, R.id.tv_ability_challenge_number, "field 'tv_ability_challenge_number'", TextView.class);
    target.tvSetTotal = Utils.findRequiredViewAsType(source, R.id.tv_set_total, "field 'tvSetTotal'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fl_my_challenge = Utils.findRequiredViewAsType(source, R.id.fl_my_challenge, "field 'fl_my_challenge'", FrameLayout.class);
    // The previous, next and package views have no field in the fragment; they are held here only
    // so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClickPrevious'");
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickNext'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_package, "method 'onClickPackage'");
    packageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPackage();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so the clearing below still has the
    // fragment while a repeat call hits the exception.
    AbilityChallengeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_fragment_ability_challenge = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ll_ability_challenge = null;
    target.ctv_ability_challenge = null;
    target.tv_ability_challenge_number = null;
    target.tvSetTotal = null;
    target.banner = null;
    target.fl_my_challenge = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep a
    // listener that captures the fragment and calls into it.
    llAbilityChallengeView.setOnClickListener(null);
    llAbilityChallengeView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    packageButtonView.setOnClickListener(null);
    packageButtonView = null;
  }
}
