/*
 * Binds the package detail screen's views to the fields of PackageDetailActivity and wires its
 * back and submit controls to the activity's click methods. The constructor looks up every view by
 * ID in the source view and assigns it to the matching field. Each click goes through a debouncing
 * listener that calls into the activity. unbind reverses this: it clears every field, then
 * detaches both listeners. It can run only once per binding.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.layout.AutoNewLineLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.AbilityDetailView;

/**
 * Holds the activity only between construction and unbind; the two saved views exist so that
 * unbind can detach their listeners.
 */
public class PackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, which turns a second unbind call into an
   * IllegalStateException.
   */
  private PackageDetailActivity target;

  /**
   * The ll_submit view has a click method but no field in the activity, so this reference is the
   * only handle unbind has for removing its listener.
   */
  private View submitView;

  /**
   * The iv_back view is kept in addition to target.ivBack because unbind nulls that field before
   * it detaches the listener.
   */
  private View backView;

  /**
   * Each lookup throws if the ID is absent or the view has the wrong type. The quoted text names
   * the field or method in that error. Anonymous listeners capture the final parameter, not the
   * field.
   */
  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the type-checked cast in one step, for views
    // that only need a field.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.ivTopBg, "field 'ivTopBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomFontTextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", MyTextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", MyTextView.class);
    target.tvDifficultyName = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name, "field 'tvDifficultyName'", MyTextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", MyTextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", MyTextView.class);
    target.llDescribe = Utils.findRequiredViewAsType(source, R.id.llDescribe, "field 'llDescribe'", AutoNewLineLayout.class);
    target.clInformation = Utils.findRequiredViewAsType(source, R.id.cl_information, "field 'clInformation'", ConstraintLayout.class);
    target.tvPackageInfo = Utils.findRequiredViewAsType(source, R.id.tv_package_info, "field 'tvPackageInfo'", TextView.class);
    target.clMid = Utils.findRequiredViewAsType(source, R.id.cl_mid, "field 'clMid'", ConstraintLayout.class);
    target.cftTip = Utils.findRequiredViewAsType(source, R.id.cft_tip, "field 'cftTip'", CustomFontTextView.class);
    target.ivAbilityShow = Utils.findRequiredViewAsType(source, R.id.ivAbilityShow, "field 'ivAbilityShow'", ImageView.class);
    target.tvInclude = Utils.findRequiredViewAsType(source, R.id.tv_include, "field 'tvInclude'", CustomFontTextView.class);
    target.advArithmeticToSolve = Utils.findRequiredViewAsType(source, R.id.adv_arithmetic_to_solve, "field 'advArithmeticToSolve'", AbilityDetailView.class);
    target.advSpatialImagination = Utils.findRequiredViewAsType(source, R.id.adv_spatial_imagination, "field 'advSpatialImagination'", AbilityDetailView.class);
    target.advDataProcessing = Utils.findRequiredViewAsType(source, R.id.adv_data_processing, "field 'advDataProcessing'", AbilityDetailView.class);
    target.llAbility = Utils.findRequiredViewAsType(source, R.id.llAbility, "field 'llAbility'", LinearLayout.class);
    target.advReasoning = Utils.findRequiredViewAsType(source, R.id.adv_reasoning, "field 'advReasoning'", AbilityDetailView.class);
    target.advApplicationConsciousness = Utils.findRequiredViewAsType(source, R.id.adv_application_consciousness, "field 'advApplicationConsciousness'", AbilityDetailView.class);
    target.advInnovationSolve = Utils.findRequiredViewAsType(source, R.id.adv_innovation_solve, "field 'advInnovationSolve'", AbilityDetailView.class);
    target.clAbilityShow = Utils.findRequiredViewAsType(source, R.id.cl_ability_show, "field 'clAbilityShow'", ConstraintLayout.class);
    target.tvAbilityTitle = Utils.findRequiredViewAsType(source, R.id.tv_ability_title, "field 'tvAbilityTitle'", CustomFontTextView.class);
    target.llKnowledgePoint = Utils.findRequiredViewAsType(source, R.id.llKnowledgePoint, "field 'llKnowledgePoint'", LinearLayout.class);
    target.tvKnowledgePointTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_point_title, "field 'tvKnowledgePointTitle'", CustomFontTextView.class);
    // iv_back serves as both a field and a click method, so it is looked up as a plain View first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
    // castView checks that the view found above is an ImageView before storing it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Saved so that unbind can remove the listener after the field is cleared.
    backView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not call
    // onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The call uses the captured parameter, so it still reaches the activity after this.target
        // is cleared; unbind stops that by removing the listener.
        target.onClickBack();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom_2, "field 'clBottom'", ConstraintLayout.class);
    target.clAllBg = Utils.findRequiredViewAsType(source, R.id.cl_all_bg, "field 'clAllBg'", ConstraintLayout.class);
    target.ivLinkOne = Utils.findRequiredViewAsType(source, R.id.ivLinkOne, "field 'ivLinkOne'", ImageView.class);
    target.ivLinkTwo = Utils.findRequiredViewAsType(source, R.id.ivLinkTwo, "field 'ivLinkTwo'", ImageView.class);
    target.ivAbilityShowBg = Utils.findRequiredViewAsType(source, R.id.ivAbilityShowBg, "field 'ivAbilityShowBg'", ImageView.class);
    target.ivKnowledgePointTitleBg = Utils.findRequiredViewAsType(source, R.id.ivKnowledgePointTitleBg, "field 'ivKnowledgePointTitleBg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomFontTextView.class);
    target.llAbilityBottom = Utils.findRequiredViewAsType(source, R.id.llAbilityBottom, "field 'llAbilityBottom'", LinearLayout.class);
    // No field or cast is needed here, because only the onClickSubmit handler is bound.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onClickSubmit'");
    // Kept so that unbind can detach the submit listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners; call it once, when the views are
   * no longer used.
   */
  @Override
  public void unbind() {
    PackageDetailActivity target = this.target;
    // A second call fails fast here instead of touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first; the local copy is still used to null the
    // fields below.
    this.target = null;

    // Nulling each field drops the activity's references to the old view hierarchy.
    target.ivTopBg = null;
    target.tvName = null;
    target.tvSubject = null;
    target.tvLevelName = null;
    target.tvDifficultyName = null;
    target.tvExamType = null;
    target.tvVideo = null;
    target.llDescribe = null;
    target.clInformation = null;
    target.tvPackageInfo = null;
    target.clMid = null;
    target.cftTip = null;
    target.ivAbilityShow = null;
    target.tvInclude = null;
    target.advArithmeticToSolve = null;
    target.advSpatialImagination = null;
    target.advDataProcessing = null;
    target.llAbility = null;
    target.advReasoning = null;
    target.advApplicationConsciousness = null;
    target.advInnovationSolve = null;
    target.clAbilityShow = null;
    target.tvAbilityTitle = null;
    target.llKnowledgePoint = null;
    target.tvKnowledgePointTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.clBottom = null;
    target.clAllBg = null;
    target.ivLinkOne = null;
    target.ivLinkTwo = null;
    target.ivAbilityShowBg = null;
    target.ivKnowledgePointTitleBg = null;
    target.tvPrice = null;
    target.llAbilityBottom = null;

    // The listeners capture the activity, so they are removed to stop clicks reaching it and to
    // drop that reference from the views.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
