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
import com.pelnoren.topstudent.view.custom.AbilityDetailView;

/**
 * Binds the views of PackageDetailActivity and wires its back and submit clicks. unbind() reverses
 * this and may run only once.
 */
public class PackageDetailActivity_ViewBinding implements Unbinder {
  private PackageDetailActivity target;

  /**
   * Kept only so unbind() can detach the submit listener. The submit view has no field on the
   * activity.
   */
  private View submitView;

  /**
   * Kept so unbind() can detach the back listener, which holds a reference to the activity.
   */
  private View backView;

  /**
   * Every lookup here is required. A missing id or a wrong view type throws during construction,
   * so the layout and the field types must stay in step.
   */
  public PackageDetailActivity_ViewBinding(final PackageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, 2131297595, "field 'ivTopBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131299356, "field 'tvName'", CustomFontTextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, 2131299818, "field 'tvSubject'", MyTextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, 2131299664, "field 'tvLevelName'", MyTextView.class);
    target.tvDifficultyName = Utils.findRequiredViewAsType(source, 2131299577, "field 'tvDifficultyName'", MyTextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, 2131299593, "field 'tvExamType'", MyTextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, 2131299861, "field 'tvVideo'", MyTextView.class);
    target.llDescribe = Utils.findRequiredViewAsType(source, 2131297842, "field 'llDescribe'", AutoNewLineLayout.class);
    target.clInformation = Utils.findRequiredViewAsType(source, 2131297054, "field 'clInformation'", ConstraintLayout.class);
    target.tvPackageInfo = Utils.findRequiredViewAsType(source, 2131299725, "field 'tvPackageInfo'", TextView.class);
    target.clMid = Utils.findRequiredViewAsType(source, 2131297058, "field 'clMid'", ConstraintLayout.class);
    target.cftTip = Utils.findRequiredViewAsType(source, 2131296648, "field 'cftTip'", CustomFontTextView.class);
    target.ivAbilityShow = Utils.findRequiredViewAsType(source, 2131297515, "field 'ivAbilityShow'", ImageView.class);
    target.tvInclude = Utils.findRequiredViewAsType(source, 2131299329, "field 'tvInclude'", CustomFontTextView.class);
    target.advArithmeticToSolve = Utils.findRequiredViewAsType(source, 2131296511, "field 'advArithmeticToSolve'", AbilityDetailView.class);
    target.advSpatialImagination = Utils.findRequiredViewAsType(source, 2131296515, "field 'advSpatialImagination'", AbilityDetailView.class);
    target.advDataProcessing = Utils.findRequiredViewAsType(source, 2131296512, "field 'advDataProcessing'", AbilityDetailView.class);
    target.llAbility = Utils.findRequiredViewAsType(source, 2131297831, "field 'llAbility'", LinearLayout.class);
    target.advReasoning = Utils.findRequiredViewAsType(source, 2131296514, "field 'advReasoning'", AbilityDetailView.class);
    target.advApplicationConsciousness = Utils.findRequiredViewAsType(source, 2131296510, "field 'advApplicationConsciousness'", AbilityDetailView.class);
    target.advInnovationSolve = Utils.findRequiredViewAsType(source, 2131296513, "field 'advInnovationSolve'", AbilityDetailView.class);
    target.clAbilityShow = Utils.findRequiredViewAsType(source, 2131297034, "field 'clAbilityShow'", ConstraintLayout.class);
    target.tvAbilityTitle = Utils.findRequiredViewAsType(source, 2131299282, "field 'tvAbilityTitle'", CustomFontTextView.class);
    target.llKnowledgePoint = Utils.findRequiredViewAsType(source, 2131297847, "field 'llKnowledgePoint'", LinearLayout.class);
    target.tvKnowledgePointTitle = Utils.findRequiredViewAsType(source, 2131299346, "field 'tvKnowledgePointTitle'", CustomFontTextView.class);
    // ivBack is both a field and a click target, so it is looked up untyped, then cast, then kept
    // in backView.
    view = Utils.findRequiredView(source, 2131297629, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, 2131297629, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, 2131297584, "field 'ivShare'", ImageView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, 2131297040, "field 'clBottom'", ConstraintLayout.class);
    target.clAllBg = Utils.findRequiredViewAsType(source, 2131297035, "field 'clAllBg'", ConstraintLayout.class);
    target.ivLinkOne = Utils.findRequiredViewAsType(source, 2131297558, "field 'ivLinkOne'", ImageView.class);
    target.ivLinkTwo = Utils.findRequiredViewAsType(source, 2131297559, "field 'ivLinkTwo'", ImageView.class);
    target.ivAbilityShowBg = Utils.findRequiredViewAsType(source, 2131297516, "field 'ivAbilityShowBg'", ImageView.class);
    target.ivKnowledgePointTitleBg = Utils.findRequiredViewAsType(source, 2131297552, "field 'ivKnowledgePointTitleBg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, 2131299379, "field 'tvPrice'", CustomFontTextView.class);
    target.llAbilityBottom = Utils.findRequiredViewAsType(source, 2131297832, "field 'llAbilityBottom'", LinearLayout.class);
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, 2131297982, "method 'onClickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second unbind fails fast with the exception
    // below.
    PackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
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

    // The anonymous listeners capture the activity, so detaching them releases it from the views.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
