/*
 * Binds the certificate screen's views to an AbilityCertificateActivity and wires its buttons. The
 * constructor looks up each view by id under the given root, casts it and stores it in one of the
 * activity's fields. It then attaches a debouncing click listener to five buttons, each of which
 * calls one activity method. The button views are also kept here so that unbind can later detach
 * their listeners and null every activity field the constructor set. A second unbind call throws
 * because target is already null by then.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AbilityCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private AbilityCertificateActivity target;

  /**
   * Back button, kept only so unbind can remove its listener. Like the other four button fields,
   * it has no matching field on the activity.
   */
  private View backView;

  private View shareView;

  private View wishPoolView;

  private View saveView;

  private View scoreReportView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes ButterKnife's Utils
   * throw IllegalStateException with the quoted description in its message. So the layout passed
   * as source must contain all of these ids. target is final because each listener below captures
   * it.
   */
  public AbilityCertificateActivity_ViewBinding(final AbilityCertificateActivity target,
      View source) {
    this.target = target;

    // Reused for each of the five buttons in turn: the button is found, stored in its own field,
    // then given a listener.
    View view;
    target.tv_certificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tv_certificate'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
    target.tv_difficulty_name = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name, "field 'tv_difficulty_name'", TextView.class);
    target.tv_challenge_time = Utils.findRequiredViewAsType(source, R.id.tv_challenge_time, "field 'tv_challenge_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_difficulty_name2 = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name2, "field 'tv_difficulty_name2'", TextView.class);
    target.clSingleCertificate = Utils.findRequiredViewAsType(source, R.id.cl_single_certificate, "field 'clSingleCertificate'", ConstraintLayout.class);
    target.ll_comprehensive_certificate = Utils.findRequiredViewAsType(source, R.id.ll_comprehensive_certificate, "field 'll_comprehensive_certificate'", LinearLayout.class);
    // The six icon views and six name views are numbered 1 to 6 and bound one id each. The
    // activity receives them as twelve separate fields rather than as a list.
    target.iv_ability_icon_1 = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon_1, "field 'iv_ability_icon_1'", ImageView.class);
    target.iv_ability_icon_2 = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon_2, "field 'iv_ability_icon_2'", ImageView.class);
    target.iv_ability_icon_3 = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon_3, "field 'iv_ability_icon_3'", ImageView.class);
    target.iv_ability_icon_4 = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon_4, "field 'iv_ability_icon_4'", ImageView.class);
    target.iv_ability_icon_5 = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon_5, "field 'iv_ability_icon_5'", ImageView.class);
    target.iv_ability_icon_6 = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon_6, "field 'iv_ability_icon_6'", ImageView.class);
    target.tv_ability_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_1, "field 'tv_ability_name_1'", TextView.class);
    target.tv_ability_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_2, "field 'tv_ability_name_2'", TextView.class);
    target.tv_ability_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_3, "field 'tv_ability_name_3'", TextView.class);
    target.tv_ability_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_4, "field 'tv_ability_name_4'", TextView.class);
    target.tv_ability_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_5, "field 'tv_ability_name_5'", TextView.class);
    target.tv_ability_name_6 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_6, "field 'tv_ability_name_6'", TextView.class);
    target.cl_root_view = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'cl_root_view'", ConstraintLayout.class);
    target.rlContainerBg = Utils.findRequiredViewAsType(source, R.id.rl_container_bg, "field 'rlContainerBg'", RelativeLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", AppCompatImageView.class);
    target.flTitleBg = Utils.findRequiredViewAsType(source, R.id.fl_title_bg, "field 'flTitleBg'", FrameLayout.class);
    target.ivAbility = Utils.findRequiredViewAsType(source, R.id.iv_ability, "field 'ivAbility'", AppCompatImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", AppCompatImageView.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", ConstraintLayout.class);
    target.svCertificate = Utils.findRequiredViewAsType(source, R.id.sv_certificate, "field 'svCertificate'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has run a
    // re-enable step posted by the first one. Rapid taps therefore reach onClickBack once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wish_pool, "method 'onClickWishPool'");
    wishPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWishPool();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    // The quoted method name only appears in the error message if btn_score_report is missing. The
    // handler itself is clickScoreReport, unlike the onClick prefix of the other four.
    view = Utils.findRequiredView(source, R.id.btn_score_report, "method 'clickScoreReport'");
    scoreReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScoreReport();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else. The rest of unbind can
    // still reach the activity, while any later unbind hits the null check and throws.
    AbilityCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views even if the activity object lives on. Any
    // later read of these fields sees null.
    target.tv_certificate = null;
    target.tv_subject_name = null;
    target.tv_level_name = null;
    target.tv_percent = null;
    target.tv_ability_name = null;
    target.tv_difficulty_name = null;
    target.tv_challenge_time = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_number = null;
    target.tv_difficulty_name2 = null;
    target.clSingleCertificate = null;
    target.ll_comprehensive_certificate = null;
    target.iv_ability_icon_1 = null;
    target.iv_ability_icon_2 = null;
    target.iv_ability_icon_3 = null;
    target.iv_ability_icon_4 = null;
    target.iv_ability_icon_5 = null;
    target.iv_ability_icon_6 = null;
    target.tv_ability_name_1 = null;
    target.tv_ability_name_2 = null;
    target.tv_ability_name_3 = null;
    target.tv_ability_name_4 = null;
    target.tv_ability_name_5 = null;
    target.tv_ability_name_6 = null;
    target.cl_root_view = null;
    target.rlContainerBg = null;
    target.ivTitle = null;
    target.flTitleBg = null;
    target.ivAbility = null;
    target.ivLevel = null;
    target.rlRootView = null;
    target.svCertificate = null;

    // Removing each listener drops the anonymous listener object, which holds a reference to the
    // activity. The button field is then cleared as well.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    wishPoolView.setOnClickListener(null);
    wishPoolView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    scoreReportView.setOnClickListener(null);
    scoreReportView = null;
  }
}
