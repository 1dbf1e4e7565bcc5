/*
 * Wires the layout views of a MainInClassAIFragment into its fields and routes their clicks to it.
 * The constructor looks up each view in the source hierarchy and assigns it to the matching target
 * field. For each clickable view it also keeps a private reference, so unbind can later remove
 * that view's listener. Every click handler calls the single target.onViewClicked(v) with the
 * clicked view. unbind may run at most once after construction; it nulls every target field and
 * listener so the fragment no longer holds the views.
 */
package com.pelnoren.topstudent.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;

public class MainInClassAIFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private MainInClassAIFragment target;
    /**
     * Each view field below keeps one view that got a click listener, so unbind can still reach it
     * after the target's own fields are cleared. Three of them (pay, integral record and reward
     * record) exist only here, because those views have no target field.
     */
    private View view2131296784;
    private View view2131297186;
    private View view2131297189;
    private View view2131298639;
    private View view2131298674;
    private View view2131299624;
    private View view2131299625;
    private View view2131299638;
    private View view2131299687;
    private View view2131299823;

    /**
     * Runs the lookups in order and fails fast: findRequiredView and findRequiredViewAsType throw
     * if an id is absent from source, and the quoted description is what that error names. source
     * must therefore contain every id used here.
     */
    public MainInClassAIFragment_ViewBinding(final MainInClassAIFragment target, View source) {
        this.target = target;
        target.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
        // For a view that is both a field and a click target, the plain View is found first, then
        // cast and stored on the target, then kept in a view field and given its listener.
        View view = Utils.findRequiredView(source, R.id.tv_inclass_ai, "field 'tv_inclass_ai' and method 'onViewClicked'");
        target.tv_inclass_ai = Utils.castView(view, R.id.tv_inclass_ai, "field 'tv_inclass_ai'", TextView.class);
        this.view2131299624 = view;
        // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is
        // reset on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_inclass_wisdom, "field 'tv_inclass_wisdom' and method 'onViewClicked'");
        target.tv_inclass_wisdom = Utils.castView(view2, R.id.tv_inclass_wisdom, "field 'tv_inclass_wisdom'", TextView.class);
        this.view2131299625 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only assigned to fields; they get no listener and so need no view field.
        target.mtv_red1 = Utils.findRequiredViewAsType(source, R.id.mtv_red1, "field 'mtv_red1'", MyTextView.class);
        target.mtv_red2 = Utils.findRequiredViewAsType(source, R.id.mtv_red2, "field 'mtv_red2'", MyTextView.class);
        target.nsp_viewpager = Utils.findRequiredViewAsType(source, R.id.nsp_viewpager, "field 'nsp_viewpager'", NoScrollViewPager.class);
        target.cl_integral = Utils.findRequiredViewAsType(source, R.id.cl_integral, "field 'cl_integral'", ConstraintLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.cftv_integral_value, "field 'cftv_integral_value' and method 'onViewClicked'");
        target.cftv_integral_value = Utils.castView(view3, R.id.cftv_integral_value, "field 'cftv_integral_value'", CustomFontTextView.class);
        this.view2131296784 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tv_subscribe' and method 'onViewClicked'");
        target.tv_subscribe = Utils.castView(view4, R.id.tv_subscribe, "field 'tv_subscribe'", CustomFontTextView.class);
        this.view2131299823 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
        target.tv_more = Utils.castView(view5, R.id.tv_more, "field 'tv_more'", CustomFontTextView.class);
        this.view2131299687 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.dcl_navigation, "field 'dcl_navigation' and method 'onViewClicked'");
        target.dcl_navigation = Utils.castView(view6, R.id.dcl_navigation, "field 'dcl_navigation'", DragConstraintLayout2.class);
        this.view2131297189 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.dclReward, "field 'dclReward' and method 'onViewClicked'");
        target.dclReward = Utils.castView(view7, R.id.dclReward, "field 'dclReward'", DragConstraintLayout2.class);
        this.view2131297186 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for clicks only: the found view is not stored in the target, just kept here so
        // unbind can clear its listener.
        View view8 = Utils.findRequiredView(source, R.id.tv_integral_pay, "method 'onViewClicked'");
        this.view2131298674 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_integral_record, "method 'onViewClicked'");
        this.view2131298639 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_reward_record, "method 'onViewClicked'");
        this.view2131299638 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still has the
        // fragment while a second call sees null and throws.
        MainInClassAIFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cl_top = null;
        target.tv_inclass_ai = null;
        target.tv_inclass_wisdom = null;
        target.mtv_red1 = null;
        target.mtv_red2 = null;
        target.nsp_viewpager = null;
        target.cl_integral = null;
        target.cftv_integral_value = null;
        target.tv_subscribe = null;
        target.tv_more = null;
        target.dcl_navigation = null;
        target.dclReward = null;
        // Removing each listener drops the anonymous listener's reference to target, so the views
        // no longer keep the fragment reachable.
        this.view2131299624.setOnClickListener(null);
        this.view2131299624 = null;
        this.view2131299625.setOnClickListener(null);
        this.view2131299625 = null;
        this.view2131296784.setOnClickListener(null);
        this.view2131296784 = null;
        this.view2131299823.setOnClickListener(null);
        this.view2131299823 = null;
        this.view2131299687.setOnClickListener(null);
        this.view2131299687 = null;
        this.view2131297189.setOnClickListener(null);
        this.view2131297189 = null;
        this.view2131297186.setOnClickListener(null);
        this.view2131297186 = null;
        this.view2131298674.setOnClickListener(null);
        this.view2131298674 = null;
        this.view2131298639.setOnClickListener(null);
        this.view2131298639 = null;
        this.view2131299638.setOnClickListener(null);
        this.view2131299638 = null;
    }
}
