/*
 * Connects AppellationActivity to its inflated layout by looking up each view by id, casting it
 * and storing it in the activity's fields. For five views it also adds a debouncing click listener
 * that forwards to onViewClicked, and it keeps those five views so unbind can remove the
 * listeners. unbind clears every field it set and may run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AppellationActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is how a second unbind call is detected.
   */
  private AppellationActivity target;

  /**
   * The five View fields hold only the clickable views, so unbind can remove their listeners,
   * including iv_back and btn_challenge, which have no field on the activity.
   */
  private View viewChallenge;

  private View viewTvLevel;

  private View viewArrowLeft;

  private View viewArrowRight;

  private View viewBack;

  public AppellationActivity_ViewBinding(final AppellationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    // The same view is then cast and stored as the field, and it also receives a click listener.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onViewClicked'");
    target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
    viewTvLevel = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive close together, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are only looked up and cast; a view that is missing or of the
    // wrong type fails at bind time, not at first use.
    target.tv_appellation_name = Utils.findRequiredViewAsType(source, R.id.tv_appellation_name, "field 'tv_appellation_name'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.tv_star_number = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'tv_star_number'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_appellation_icon = Utils.findRequiredViewAsType(source, R.id.iv_appellation_icon, "field 'iv_appellation_icon'", ImageView.class);
    target.tv_next_applellation = Utils.findRequiredViewAsType(source, R.id.tv_next_applellation, "field 'tv_next_applellation'", TextView.class);
    target.fl_bg_my = Utils.findRequiredViewAsType(source, R.id.fl_bg_my, "field 'fl_bg_my'", FrameLayout.class);
    target.iv_title_icon_my = Utils.findRequiredViewAsType(source, R.id.iv_title_icon_my, "field 'iv_title_icon_my'", ImageView.class);
    target.tv_title_my = Utils.findRequiredViewAsType(source, R.id.tv_title_my, "field 'tv_title_my'", TextView.class);
    target.ll_top_level_title = Utils.findRequiredViewAsType(source, R.id.ll_top_level_title, "field 'll_top_level_title'", LinearLayout.class);
    target.tv_top_level_title = Utils.findRequiredViewAsType(source, R.id.tv_top_level_title, "field 'tv_top_level_title'", TextView.class);
    target.tv_rule_3 = Utils.findRequiredViewAsType(source, R.id.tv_rule_3, "field 'tv_rule_3'", TextView.class);
    target.tv_rule_credit = Utils.findRequiredViewAsType(source, R.id.tv_rule_credit, "field 'tv_rule_credit'", TextView.class);
    target.tv_next_level_rule_2 = Utils.findRequiredViewAsType(source, R.id.tv_next_level_rule_2, "field 'tv_next_level_rule_2'", TextView.class);
    target.tv_next_level_rule_3 = Utils.findRequiredViewAsType(source, R.id.tv_next_level_rule_3, "field 'tv_next_level_rule_3'", TextView.class);
    target.ll_next_appleation = Utils.findRequiredViewAsType(source, R.id.ll_next_appleation, "field 'll_next_appleation'", LinearLayout.class);
    target.ll_next_level_rule = Utils.findRequiredViewAsType(source, R.id.ll_next_level_rule, "field 'll_next_level_rule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_appellation_arrow_left, "field 'iv_appellation_arrow_left' and method 'onViewClicked'");
    target.iv_appellation_arrow_left = Utils.castView(view, R.id.iv_appellation_arrow_left, "field 'iv_appellation_arrow_left'", ImageView.class);
    viewArrowLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appellation_arrow_right, "field 'iv_appellation_arrow_right' and method 'onViewClicked'");
    target.iv_appellation_arrow_right = Utils.castView(view, R.id.iv_appellation_arrow_right, "field 'iv_appellation_arrow_right'", ImageView.class);
    viewArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and btn_challenge are bound only for clicks, so they get a listener but no field on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_challenge, "method 'onViewClicked'");
    viewChallenge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppellationActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer refers to views from the released
    // layout.
    target.tv_level = null;
    target.tv_appellation_name = null;
    target.tv_credit = null;
    target.tv_star_number = null;
    target.tv_info = null;
    target.iv_appellation_icon = null;
    target.tv_next_applellation = null;
    target.fl_bg_my = null;
    target.iv_title_icon_my = null;
    target.tv_title_my = null;
    target.ll_top_level_title = null;
    target.tv_top_level_title = null;
    target.tv_rule_3 = null;
    target.tv_rule_credit = null;
    target.tv_next_level_rule_2 = null;
    target.tv_next_level_rule_3 = null;
    target.ll_next_appleation = null;
    target.ll_next_level_rule = null;
    target.iv_appellation_arrow_left = null;
    target.iv_appellation_arrow_right = null;

    // Removing the listeners also drops their hidden references to the activity held through
    // target.
    viewTvLevel.setOnClickListener(null);
    viewTvLevel = null;
    viewArrowLeft.setOnClickListener(null);
    viewArrowLeft = null;
    viewArrowRight.setOnClickListener(null);
    viewArrowRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChallenge.setOnClickListener(null);
    viewChallenge = null;
  }
}
