/*
 * Binds the views of AppellationNewActivity's layout to the activity's fields and wires their
 * click listeners; unbind releases both. The constructor looks up each id under the source view,
 * casts the view to the field's declared type and assigns it to the target. Views that also take
 * clicks are kept in the private fields below so unbind can detach them later. Every listener
 * passes the clicked view to target.onViewClicked, so that one method has to tell the six
 * clickable views apart by id. unbind may run once; a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.AppellationView;

public class AppellationNewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private AppellationNewActivity target;
    /**
     * These fields hold the views whose listeners this binding installed, so unbind can remove
     * them. clickAreaView is the cl_student view, which has no field on the activity, so this is
     * the only reference to it here.
     */
    private View ivBackView;
    private View clickAreaView;
    private View ivRuleView;
    private View asvScoreView;
    private View svgVipView;
    private View flAbilityLevelView;

    /**
     * Each required lookup throws if the id is missing under source or the view has the wrong
     * type. The quoted description is used only to build that error message.
     */
    public AppellationNewActivity_ViewBinding(final AppellationNewActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, which is needed both as a typed field
        // and as the listener host.
        View view;
        target.cl_root_view = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'cl_root_view'", ConstraintLayout.class);
        // The lookup and the cast are separate here because the uncast view is also kept in
        // ivBackView and given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing base ignores a click that arrives too soon after a previous
        // one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // The field name tvName is bound from the id tv_name_3, so a layout change must keep that
        // id.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName'", CustomFontTextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        view = Utils.findRequiredView(source, R.id.asv_score, "field 'asvScore' and method 'onViewClicked'");
        target.asvScore = Utils.castView(view, R.id.asv_score, "field 'asvScore'", AbilitySievaView.class);
        asvScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRule, "field 'ivRule' and method 'onViewClicked'");
        target.ivRule = Utils.castView(view, R.id.ivRule, "field 'ivRule'", ImageView.class);
        ivRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", CustomFontTextView.class);
        target.tvLevelSegment = Utils.findRequiredViewAsType(source, R.id.tv_level_segment, "field 'tvLevelSegment'", MyTextView.class);
        view = Utils.findRequiredView(source, R.id.fl_ability_level, "field 'flAbilityLevel' and method 'onViewClicked'");
        target.flAbilityLevel = Utils.castView(view, R.id.fl_ability_level, "field 'flAbilityLevel'", FrameLayout.class);
        flAbilityLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.rgAppellation = Utils.findRequiredViewAsType(source, R.id.rg_appellation, "field 'rgAppellation'", RadioGroup.class);
        target.vpAppellation = Utils.findRequiredViewAsType(source, R.id.vp_appellation, "field 'vpAppellation'", ViewPager.class);
        target.appellationView = Utils.findRequiredViewAsType(source, R.id.appellation_view, "field 'appellationView'", AppellationView.class);
        target.tvRuleCredit = Utils.findRequiredViewAsType(source, R.id.tv_rule_credit, "field 'tvRuleCredit'", CustomFontTextView.class);
        target.tvNextLevelRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_next_level_rule_two, "field 'tvNextLevelRuleTwo'", CustomFontTextView.class);
        target.tvNextLevelRuleThree = Utils.findRequiredViewAsType(source, R.id.tv_next_level_rule_three, "field 'tvNextLevelRuleThree'", CustomFontTextView.class);
        target.rbCurrent = Utils.findRequiredViewAsType(source, R.id.rb_current, "field 'rbCurrent'", RadioButton.class);
        target.rbGoOwn = Utils.findRequiredViewAsType(source, R.id.rb_go_own, "field 'rbGoOwn'", RadioButton.class);
        target.clAppellationShow = Utils.findRequiredViewAsType(source, R.id.cl_appellation_show, "field 'clAppellationShow'", ConstraintLayout.class);
        target.tvNextAppellation = Utils.findRequiredViewAsType(source, R.id.tv_next_appellation, "field 'tvNextAppellation'", CustomFontTextView.class);
        target.clAppellationNext = Utils.findRequiredViewAsType(source, R.id.cl_appellation_next, "field 'clAppellationNext'", ConstraintLayout.class);
        target.llNextTip = Utils.findRequiredViewAsType(source, R.id.llNextTip, "field 'llNextTip'", LinearLayout.class);
        target.cftCompleteAll = Utils.findRequiredViewAsType(source, R.id.cft_complete_all, "field 'cftCompleteAll'", CustomFontTextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
        target.svAppellation = Utils.findRequiredViewAsType(source, R.id.sv_appellation, "field 'svAppellation'", NestedScrollView.class);
        target.tvBattle = Utils.findRequiredViewAsType(source, R.id.tv_battle, "field 'tvBattle'", CustomFontTextView.class);
        // svg_vip is typed as an SVGAImageView and is also clickable, so it goes through the same
        // find, cast and listener steps as the views above.
        view = Utils.findRequiredView(source, R.id.svg_vip, "field 'svg_vip' and method 'onViewClicked'");
        target.svg_vip = Utils.castView(view, R.id.svg_vip, "field 'svg_vip'", SVGAImageView.class);
        svgVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        // cl_student is bound only for its click. Nothing on the activity refers to it, so the
        // listener and clickAreaView are the only links to it.
        view = Utils.findRequiredView(source, R.id.cl_student, "method 'onViewClicked'");
        clickAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    /**
     * Clears this.target first so that any later call fails the null check. It then nulls every
     * view field on the activity and removes each listener. The anonymous listeners captured the
     * activity, so clearing them also drops that reference.
     */
    @Override
    public void unbind() {
        AppellationNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.cl_root_view = null;
        target.ivBack = null;
        target.tvName = null;
        target.ivHead = null;
        target.asvScore = null;
        target.ivRule = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.tvLevelSegment = null;
        target.flAbilityLevel = null;
        target.rgAppellation = null;
        target.vpAppellation = null;
        target.appellationView = null;
        target.tvRuleCredit = null;
        target.tvNextLevelRuleTwo = null;
        target.tvNextLevelRuleThree = null;
        target.rbCurrent = null;
        target.rbGoOwn = null;
        target.clAppellationShow = null;
        target.tvNextAppellation = null;
        target.clAppellationNext = null;
        target.llNextTip = null;
        target.cftCompleteAll = null;
        target.clTop = null;
        target.svAppellation = null;
        target.tvBattle = null;
        target.svg_vip = null;

        // Each listener must be removed before its field is nulled, because after that this
        // binding can no longer reach the view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        asvScoreView.setOnClickListener(null);
        asvScoreView = null;
        ivRuleView.setOnClickListener(null);
        ivRuleView = null;
        flAbilityLevelView.setOnClickListener(null);
        flAbilityLevelView = null;
        svgVipView.setOnClickListener(null);
        svgVipView = null;
        clickAreaView.setOnClickListener(null);
        clickAreaView = null;
    }
}
