/*
 * Connects an ExamListActivity to its inflated layout. The constructor looks up each required view
 * id inside the given source view, casts it to the declared type, and stores it in the activity's
 * fields. It also attaches click listeners to five of those views, and every listener calls the
 * activity's single onViewClicked handler. Those five clickable views are also kept in this
 * object's own fields. unbind undoes the binding: it clears every activity field and detaches the
 * listeners. It may run only once, because a second call finds target already cleared and throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.AppellationView;

/**
 * Implements Unbinder so the owner can keep this object after binding and call unbind when the
 * views should be released.
 */
public class ExamListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, which uses the null
   * value to detect a repeated call.
   */
  private ExamListActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after it has nulled the activity fields.
   */
  private View tvLevelView;

  private View acivVipView;

  private View acivVip2View;

  /**
   * Holds the view found under R.id.iv_back. That view has no activity field, so this reference is
   * the only way unbind can reach it to detach its listener.
   */
  private View iconView;

  /**
   * Holds the view found under R.id.ll_my_rank_detail, which also has no activity field. unbind
   * needs this reference to remove its listener.
   */
  private View myRankDetailView;

  /**
   * Every lookup uses a required helper, so a missing id or a view of the wrong class fails here
   * with an exception naming the field or method in the description string, instead of leaving a
   * null field for later code. Lookups run in order, so a failure partway leaves the earlier
   * fields of target already set.
   */
  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // only need a field and no listener.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.nsvp_rank_vp = Utils.findRequiredViewAsType(source, R.id.nsvp_rank_vp, "field 'nsvp_rank_vp'", NoScrollViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_rank_title_top = Utils.findRequiredViewAsType(source, R.id.tv_rank_title_top, "field 'tv_rank_title_top'", CustomFontTextView.class);
    // For views that need both a field and a listener, the raw View is fetched first. That one
    // reference can then be cast for the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onViewClicked'");
    target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
    tvLevelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onViewClicked twice. The anonymous class captures the final target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so onViewClicked must
        // tell the sources apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    target.iv_my_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'iv_my_head'", ImageView.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", CustomFontTextView.class);
    target.tv_my_info = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tv_my_info'", TextView.class);
    target.tv_my_name = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tv_my_name'", CustomFontTextView.class);
    // Same field-plus-listener pattern as tv_level. aciv_vip here and aciv_vip2 further down are
    // two separate views that share the one handler.
    view = Utils.findRequiredView(source, R.id.aciv_vip, "field 'aciv_vip' and method 'onViewClicked'");
    target.aciv_vip = Utils.castView(view, R.id.aciv_vip, "field 'aciv_vip'", AppCompatImageView.class);
    acivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_my_ranking = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tv_my_ranking'", TextView.class);
    target.av_rank_appellation_mine = Utils.findRequiredViewAsType(source, R.id.av_rank_appellation_mine, "field 'av_rank_appellation_mine'", AppellationView.class);
    target.ll_rank_battle_mine = Utils.findRequiredViewAsType(source, R.id.ll_rank_battle_mine, "field 'll_rank_battle_mine'", LinearLayout.class);
    target.tv_rank_battle_tag = Utils.findRequiredViewAsType(source, R.id.tv_rank_battle_tag, "field 'tv_rank_battle_tag'", CustomFontTextView.class);
    target.ctv_rank_battle_value = Utils.findRequiredViewAsType(source, R.id.ctv_rank_battle_value, "field 'ctv_rank_battle_value'", CustomFontTextView.class);
    target.iv_next_step = Utils.findRequiredViewAsType(source, R.id.iv_next_step, "field 'iv_next_step'", ImageView.class);
    target.ll_tab_rank_battle = Utils.findRequiredViewAsType(source, R.id.ll_tab_rank_battle, "field 'll_tab_rank_battle'", LinearLayout.class);
    target.tv_tab_rank_battle = Utils.findRequiredViewAsType(source, R.id.tv_tab_rank_battle, "field 'tv_tab_rank_battle'", CustomFontTextView.class);
    target.ll_tab_rank_appellation = Utils.findRequiredViewAsType(source, R.id.ll_tab_rank_appellation, "field 'll_tab_rank_appellation'", LinearLayout.class);
    target.tv_tab_rank_appellation = Utils.findRequiredViewAsType(source, R.id.tv_tab_rank_appellation, "field 'tv_tab_rank_appellation'", CustomFontTextView.class);
    target.ll_tab_rank_study = Utils.findRequiredViewAsType(source, R.id.ll_tab_rank_study, "field 'll_tab_rank_study'", LinearLayout.class);
    target.tv_tab_rank_study = Utils.findRequiredViewAsType(source, R.id.tv_tab_rank_study, "field 'tv_tab_rank_study'", CustomFontTextView.class);
    target.tv_rank_tips = Utils.findRequiredViewAsType(source, R.id.tv_rank_tips, "field 'tv_rank_tips'", CustomFontTextView.class);
    target.rl_rank_content1 = Utils.findRequiredViewAsType(source, R.id.rl_rank_content1, "field 'rl_rank_content1'", RelativeLayout.class);
    target.iv_rank_detail_crown = Utils.findRequiredViewAsType(source, R.id.iv_rank_detail_crown, "field 'iv_rank_detail_crown'", ImageView.class);
    target.iv_rank_detail_head = Utils.findRequiredViewAsType(source, R.id.iv_rank_detail_head, "field 'iv_rank_detail_head'", RoundedImageView.class);
    target.av_rank_detail = Utils.findRequiredViewAsType(source, R.id.av_rank_detail, "field 'av_rank_detail'", AppellationView.class);
    target.tv_rank_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_rank_detail_name, "field 'tv_rank_detail_name'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.aciv_vip2, "field 'aciv_vip2' and method 'onViewClicked'");
    target.aciv_vip2 = Utils.castView(view, R.id.aciv_vip2, "field 'aciv_vip2'", AppCompatImageView.class);
    acivVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_rank_detail_info = Utils.findRequiredViewAsType(source, R.id.tv_rank_detail_info, "field 'tv_rank_detail_info'", CustomFontTextView.class);
    target.rl_rank_content2 = Utils.findRequiredViewAsType(source, R.id.rl_rank_content2, "field 'rl_rank_content2'", RelativeLayout.class);
    target.ll_detail_ranking1 = Utils.findRequiredViewAsType(source, R.id.ll_detail_ranking1, "field 'll_detail_ranking1'", LinearLayout.class);
    target.tv_detail_ranking1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_ranking1, "field 'tv_detail_ranking1'", CustomFontTextView.class);
    target.ll_detail_ranking2 = Utils.findRequiredViewAsType(source, R.id.ll_detail_ranking2, "field 'll_detail_ranking2'", LinearLayout.class);
    target.tv_detail_ranking2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_ranking2, "field 'tv_detail_ranking2'", CustomFontTextView.class);
    target.sv_rank_detail = Utils.findRequiredViewAsType(source, R.id.sv_rank_detail, "field 'sv_rank_detail'", ScrollView.class);
    target.ll_rank_detail_certificate = Utils.findRequiredViewAsType(source, R.id.ll_rank_detail_certificate, "field 'll_rank_detail_certificate'", LinearLayout.class);
    target.tv_single_certificate = Utils.findRequiredViewAsType(source, R.id.tv_single_certificate, "field 'tv_single_certificate'", CustomFontTextView.class);
    target.tv_complex_certificate = Utils.findRequiredViewAsType(source, R.id.tv_complex_certificate, "field 'tv_complex_certificate'", CustomFontTextView.class);
    target.tab_rank_certificate = Utils.findRequiredViewAsType(source, R.id.tab_rank_certificate, "field 'tab_rank_certificate'", TabLayout.class);
    target.vpfsv_rank_certificate = Utils.findRequiredViewAsType(source, R.id.vpfsv_rank_certificate, "field 'vpfsv_rank_certificate'", ViewPagerForScrollView.class);
    target.ll_my_ranking = Utils.findRequiredViewAsType(source, R.id.ll_my_ranking, "field 'll_my_ranking'", LinearLayout.class);
    target.rl_rank_top = Utils.findRequiredViewAsType(source, R.id.rl_rank_top, "field 'rl_rank_top'", RelativeLayout.class);
    // Only a listener is wanted for iv_back. The view is therefore not cast or stored on the
    // activity, only kept in iconView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same listener-only case for ll_my_rank_detail. Its reference lives solely in
    // myRankDetailView.
    view = Utils.findRequiredView(source, R.id.ll_my_rank_detail, "method 'onViewClicked'");
    myRankDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled at once, while the local still reaches
    // the activity for the clearing below.
    ExamListActivity target = this.target;
    // A second unbind fails here with a clear message rather than dereferencing null further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. After this point, activity
    // code that reads these fields gets null.
    target.smartRefreshLayout = null;
    target.slidingTabLayout = null;
    target.nsvp_rank_vp = null;
    target.viewPager = null;
    target.tv_rank_title_top = null;
    target.tv_level = null;
    target.iv_my_head = null;
    target.tv_ranking = null;
    target.tv_my_info = null;
    target.tv_my_name = null;
    target.aciv_vip = null;
    target.tv_my_ranking = null;
    target.av_rank_appellation_mine = null;
    target.ll_rank_battle_mine = null;
    target.tv_rank_battle_tag = null;
    target.ctv_rank_battle_value = null;
    target.iv_next_step = null;
    target.ll_tab_rank_battle = null;
    target.tv_tab_rank_battle = null;
    target.ll_tab_rank_appellation = null;
    target.tv_tab_rank_appellation = null;
    target.ll_tab_rank_study = null;
    target.tv_tab_rank_study = null;
    target.tv_rank_tips = null;
    target.rl_rank_content1 = null;
    target.iv_rank_detail_crown = null;
    target.iv_rank_detail_head = null;
    target.av_rank_detail = null;
    target.tv_rank_detail_name = null;
    target.aciv_vip2 = null;
    target.tv_rank_detail_info = null;
    target.rl_rank_content2 = null;
    target.ll_detail_ranking1 = null;
    target.tv_detail_ranking1 = null;
    target.ll_detail_ranking2 = null;
    target.tv_detail_ranking2 = null;
    target.sv_rank_detail = null;
    target.ll_rank_detail_certificate = null;
    target.tv_single_certificate = null;
    target.tv_complex_certificate = null;
    target.tab_rank_certificate = null;
    target.vpfsv_rank_certificate = null;
    target.ll_my_ranking = null;
    target.rl_rank_top = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target. Each saved view reference is then cleared too. Only the five views that
    // were given listeners need this step.
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    acivVipView.setOnClickListener(null);
    acivVipView = null;
    acivVip2View.setOnClickListener(null);
    acivVip2View = null;
    iconView.setOnClickListener(null);
    iconView = null;
    myRankDetailView.setOnClickListener(null);
    myRankDetailView = null;
  }
}
