/*
 * Wires MainAbilityFragment to its inflated layout by storing 31 views into the fragment's fields
 * and attaching debounced click listeners to 17 views, each of which calls one of the fragment's
 * handler methods. The binding keeps its own reference to every clicked view, including those the
 * fragment has no field for, because unbind needs them to detach the listeners. The constructor
 * must run against the inflated layout before the fragment reads any bound field. unbind may run
 * only once: it clears the fragment's fields first and then removes each listener.
 */
package com.pelnoren.topstudent.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.AbilityTreeView;

public class MainAbilityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private MainAbilityFragment target;

  /**
   * Each of these 17 fields holds a view that received a click listener in the constructor. They
   * are kept only so unbind can remove those listeners, and several of the views have no matching
   * field in the fragment.
   */
  private View solveAbilityView;
  private View dataAbilityView;
  private View appAbilityView;
  private View innovativeAbilityView;
  private View spatialAbilityView;
  private View reasonAbilityView;
  private View weeklyCalendaView;
  private View scoreView;
  private View vipView;
  private View myAppellationView;
  private View rankingView;
  private View changeLevelView;
  private View backHomeView;
  private View qualificationChallengeView;
  private View challengeView;
  /**
   * clickView1 holds the cl_student view and clickView2 holds the ivJiaYuan view; both route their
   * clicks to onViewClicked.
   */
  private View clickView1;
  private View clickView2;

  /**
   * Each lookup throws if its id is absent from source, and each typed lookup also throws if the
   * view has another class. A layout change that drops or retypes one of these ids therefore fails
   * here at bind time, not later as a null field in the fragment.
   */
  public MainAbilityFragment_ViewBinding(final MainAbilityFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a listener, whether or not it also fills a
    // fragment field.
    View view;
    target.sv_ability_content = Utils.findRequiredViewAsType(source, R.id.sv_ability_content, "field 'sv_ability_content'", ScrollView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName'", CustomFontTextView.class);
    target.tv_level_segment = Utils.findRequiredViewAsType(source, R.id.tv_level_segment, "field 'tv_level_segment'", TextView.class);
    target.tvAppellationName = Utils.findRequiredViewAsType(source, R.id.tv_appellation_name, "field 'tvAppellationName'", TextView.class);
    target.ivAppellationIcon = Utils.findRequiredViewAsType(source, R.id.iv_appellation_icon, "field 'ivAppellationIcon'", ImageView.class);
    target.iv_challenge_dot = Utils.findRequiredViewAsType(source, R.id.iv_challenge_dot, "field 'iv_challenge_dot'", ImageView.class);
    target.iv_rank_dot = Utils.findRequiredViewAsType(source, R.id.iv_rank_dot, "field 'iv_rank_dot'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView followed by castView splits one lookup into the plain view, which keeps the
    // listener, and the typed field. The description names both the field and the handler, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.atv_ability_solve, "field 'atv_ability_solve' and method 'onClickAbility1'");
    target.atv_ability_solve = Utils.castView(view, R.id.atv_ability_solve, "field 'atv_ability_solve'", AbilityTreeView.class);
    solveAbilityView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable post
    // has run, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbility1();
      }
    });
    // The data tree calls onClickAbility3 and the app tree below calls onClickAbility2, so the
    // handler numbers do not follow the order in which the trees are bound.
    view = Utils.findRequiredView(source, R.id.atv_ability_data, "field 'atv_ability_data' and method 'onClickAbility3'");
    target.atv_ability_data = Utils.castView(view, R.id.atv_ability_data, "field 'atv_ability_data'", AbilityTreeView.class);
    dataAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbility3();
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_ability_app, "field 'atv_ability_app' and method 'onClickAbility2'");
    target.atv_ability_app = Utils.castView(view, R.id.atv_ability_app, "field 'atv_ability_app'", AbilityTreeView.class);
    appAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbility2();
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_ability_innovative, "field 'atv_ability_innovative' and method 'onClickAbility4'");
    target.atv_ability_innovative = Utils.castView(view, R.id.atv_ability_innovative, "field 'atv_ability_innovative'", AbilityTreeView.class);
    innovativeAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbility4();
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_ability_spatial, "field 'atv_ability_spatial' and method 'onClickAbility5'");
    target.atv_ability_spatial = Utils.castView(view, R.id.atv_ability_spatial, "field 'atv_ability_spatial'", AbilityTreeView.class);
    spatialAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbility5();
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_ability_reason, "field 'atv_ability_reason' and method 'onClickAbility6'");
    target.atv_ability_reason = Utils.castView(view, R.id.atv_ability_reason, "field 'atv_ability_reason'", AbilityTreeView.class);
    reasonAbilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAbility6();
      }
    });
    target.tv_star_number = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'tv_star_number'", TextView.class);
    target.fl_tree = Utils.findRequiredViewAsType(source, R.id.fl_tree, "field 'fl_tree'", FrameLayout.class);
    target.fl_tree_container = Utils.findRequiredViewAsType(source, R.id.fl_tree_container, "field 'fl_tree_container'", FrameLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.mll_star = Utils.findRequiredViewAsType(source, R.id.mll_star, "field 'mll_star'", MyLinearLayout.class);
    target.fl_root_view = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'fl_root_view'", RelativeLayout.class);
    target.tv_continue_challenge = Utils.findRequiredViewAsType(source, R.id.tv_continue_challenge, "field 'tv_continue_challenge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_weekly_calenda, "field 'ivWeeklyCalenda' and method 'onClickWeeklyCalenda'");
    target.ivWeeklyCalenda = Utils.castView(view, R.id.iv_weekly_calenda, "field 'ivWeeklyCalenda'", ImageView.class);
    weeklyCalendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeeklyCalenda();
      }
    });
    target.svga_weekly_calenda = Utils.findRequiredViewAsType(source, R.id.svga_weekly_calenda, "field 'svga_weekly_calenda'", SVGAImageView.class);
    target.ivladybird = Utils.findRequiredViewAsType(source, R.id.ivladybird, "field 'ivladybird'", ImageView.class);
    // asvScore shares onViewClicked with svg_vip, cl_student and ivJiaYuan. The clicked view is
    // passed in, so that handler has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.asv_score, "field 'asvScore' and method 'onViewClicked'");
    target.asvScore = Utils.castView(view, R.id.asv_score, "field 'asvScore'", AbilitySievaView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbAppellation = Utils.findRequiredViewAsType(source, R.id.pb_appellation, "field 'pbAppellation'", ProgressBar.class);
    target.tvBattle = Utils.findRequiredViewAsType(source, R.id.tv_battle, "field 'tvBattle'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.svg_vip, "field 'svg_vip' and method 'onViewClicked'");
    target.svg_vip = Utils.castView(view, R.id.svg_vip, "field 'svg_vip'", SVGAImageView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_ability_level = Utils.findRequiredViewAsType(source, R.id.fl_ability_level, "field 'fl_ability_level'", FrameLayout.class);
    // From here on the views are bound for clicks only. The fragment gets no field for them, so
    // the binding's own reference is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.fl_ability_appellation, "method 'onClickMyAppellation'");
    myAppellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyAppellation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClickRanking'");
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRanking();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_level, "method 'onClickChangeLevel'");
    changeLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackHome'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ability_challenge, "method 'onClickQualificationChallenge'");
    qualificationChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQualificationChallenge();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenge, "method 'onClickChallenge'");
    challengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChallenge();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_student, "method 'onViewClicked'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivJiaYuan is also bound to onViewClicked in MainHomeFragment_ViewBinding, but each binding
    // attaches to the view found in its own source.
    view = Utils.findRequiredView(source, R.id.ivJiaYuan, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target into a local before clearing the field, so the rest of the method can still null
   * the fragment's fields.
   */
  @Override
  public void unbind() {
    MainAbilityFragment target = this.target;
    // Because the field was cleared on the first call, unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no views of the old layout
    // after unbind.
    target.sv_ability_content = null;
    target.tv_level = null;
    target.tvName = null;
    target.tv_level_segment = null;
    target.tvAppellationName = null;
    target.ivAppellationIcon = null;
    target.iv_challenge_dot = null;
    target.iv_rank_dot = null;
    target.smartRefreshLayout = null;
    target.atv_ability_solve = null;
    target.atv_ability_data = null;
    target.atv_ability_app = null;
    target.atv_ability_innovative = null;
    target.atv_ability_spatial = null;
    target.atv_ability_reason = null;
    target.tv_star_number = null;
    target.fl_tree = null;
    target.fl_tree_container = null;
    target.iv_head = null;
    target.iv_star = null;
    target.mll_star = null;
    target.fl_root_view = null;
    target.tv_continue_challenge = null;
    target.ivWeeklyCalenda = null;
    target.svga_weekly_calenda = null;
    target.ivladybird = null;
    target.asvScore = null;
    target.pbAppellation = null;
    target.tvBattle = null;
    target.svg_vip = null;
    target.fl_ability_level = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so a view left with its listener would keep the fragment reachable.
    solveAbilityView.setOnClickListener(null);
    solveAbilityView = null;
    dataAbilityView.setOnClickListener(null);
    dataAbilityView = null;
    appAbilityView.setOnClickListener(null);
    appAbilityView = null;
    innovativeAbilityView.setOnClickListener(null);
    innovativeAbilityView = null;
    spatialAbilityView.setOnClickListener(null);
    spatialAbilityView = null;
    reasonAbilityView.setOnClickListener(null);
    reasonAbilityView = null;
    weeklyCalendaView.setOnClickListener(null);
    weeklyCalendaView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    myAppellationView.setOnClickListener(null);
    myAppellationView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    changeLevelView.setOnClickListener(null);
    changeLevelView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    qualificationChallengeView.setOnClickListener(null);
    qualificationChallengeView = null;
    challengeView.setOnClickListener(null);
    challengeView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
