/*
 * Connects the report fragment to its inflated layout. The constructor looks up each required view
 * by id under the given root, casts it to the field's declared type and stores it straight into
 * the fragment's fields. It also routes clicks on two views to the fragment's OnViewClicked
 * handler. unbind reverses this: it nulls every field it set and detaches both listeners, so the
 * fragment holds no views once its layout is gone. The constructor must run once per inflated root
 * before the fragment reads any bound field, and unbind may run only once per binding, because a
 * second call throws.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

/**
 * Holds the fragment and the two click views only so unbind can clear them later; it keeps no view
 * state of its own.
 */
public class SpecialPromoteReportFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null value marks that unbinding has
     * already happened.
     */
    private SpecialPromoteReportFragment fragment;
    /**
     * Kept because the challenge image carries a listener that unbind must remove after the
     * fragment's own field for it has been nulled.
     */
    private View challengeView;
    // Bound only for its click listener, no field on the fragment
    private View clickOnlyView;

    /**
     * Every lookup is a required one, so a missing id or wrong view class fails here at bind time.
     * The quoted description names the field or method that needed the view, which is more useful
     * than a later null dereference.
     */
    public SpecialPromoteReportFragment_ViewBinding(final SpecialPromoteReportFragment specialPromoteReportFragment, View view) {
        this.fragment = specialPromoteReportFragment;
        // The field smartRefreshLayout is bound from the id smart_refresh_layout_3, so the field
        // name and id differ, and a layout change must keep that exact id.
        specialPromoteReportFragment.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        specialPromoteReportFragment.svga_special_promote_report_bg = Utils.findRequiredViewAsType(view, R.id.svga_special_promote_report_bg, "field 'svga_special_promote_report_bg'", SVGAImageView.class);
        specialPromoteReportFragment.svga_special_promote_report_star = Utils.findRequiredViewAsType(view, R.id.svga_special_promote_report_star, "field 'svga_special_promote_report_star'", SVGAImageView.class);
        specialPromoteReportFragment.svga_special_promote_report_star_plus = Utils.findRequiredViewAsType(view, R.id.svga_special_promote_report_star_plus, "field 'svga_special_promote_report_star_plus'", SVGAImageView.class);
        specialPromoteReportFragment.cftv_special_promote_report_accuracy = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_accuracy, "field 'cftv_special_promote_report_accuracy'", CustomFontTextView.class);
        specialPromoteReportFragment.cftv_special_promote_report_chapter = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_chapter, "field 'cftv_special_promote_report_chapter'", CustomFontTextView.class);
        specialPromoteReportFragment.cftv_special_promote_report_section = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_section, "field 'cftv_special_promote_report_section'", CustomFontTextView.class);
        specialPromoteReportFragment.mtv_special_promote_report_subject = Utils.findRequiredViewAsType(view, R.id.mtv_special_promote_report_subject, "field 'mtv_special_promote_report_subject'", MyTextView.class);
        specialPromoteReportFragment.mtv_special_promote_report_grade = Utils.findRequiredViewAsType(view, R.id.mtv_special_promote_report_grade, "field 'mtv_special_promote_report_grade'", MyTextView.class);
        specialPromoteReportFragment.cftv_special_promote_report_correct = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_correct, "field 'cftv_special_promote_report_correct'", CustomFontTextView.class);
        specialPromoteReportFragment.cftv_special_promote_report_error = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_error, "field 'cftv_special_promote_report_error'", CustomFontTextView.class);
        specialPromoteReportFragment.cftv_special_promote_report_time = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_time, "field 'cftv_special_promote_report_time'", CustomFontTextView.class);
        specialPromoteReportFragment.cftv_special_promote_report_ranking = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_ranking, "field 'cftv_special_promote_report_ranking'", CustomFontTextView.class);
        specialPromoteReportFragment.mll_special_promote_report_l2 = Utils.findRequiredViewAsType(view, R.id.mll_special_promote_report_l2, "field 'mll_special_promote_report_l2'", MyLinearLayout.class);
        specialPromoteReportFragment.cftv_special_promote_report_tips = Utils.findRequiredViewAsType(view, R.id.cftv_special_promote_report_tips, "field 'cftv_special_promote_report_tips'", CustomFontTextView.class);
        // The challenge image is both a field and a click target. It is found once as a plain
        // View, cast for the field, and reused for the listener, and the description names both
        // uses so a missing id reports them together.
        View findRequiredView = Utils.findRequiredView(view, R.id.aciv_special_promote_report_challenge, "field 'aciv_special_promote_report_challenge' and method 'OnViewClicked'");
        specialPromoteReportFragment.aciv_special_promote_report_challenge = Utils.castView(findRequiredView, R.id.aciv_special_promote_report_challenge, "field 'aciv_special_promote_report_challenge'", AppCompatImageView.class);
        // Stored here so unbind can still reach the view to detach its listener after the
        // fragment's field has been set to null.
        this.challengeView = findRequiredView;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap on the image
        // reaches OnViewClicked once rather than twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The clicked view is passed through, so OnViewClicked must tell the challenge
                // image and the continue button apart by the view it receives, since both share
                // this one handler.
                specialPromoteReportFragment.OnViewClicked(view2);
            }
        });
        specialPromoteReportFragment.nsv_report_analysis = Utils.findRequiredViewAsType(view, R.id.nsv_report_analysis, "field 'nsv_report_analysis'", NestedScrollView.class);
        specialPromoteReportFragment.cl_promote_report_content = Utils.findRequiredViewAsType(view, R.id.cl_promote_report_content, "field 'cl_promote_report_content'", ConstraintLayout.class);
        specialPromoteReportFragment.ll_promote_report_empty = Utils.findRequiredViewAsType(view, R.id.ll_promote_report_empty, "field 'll_promote_report_empty'", LinearLayout.class);
        specialPromoteReportFragment.cftv_promote_report_des = Utils.findRequiredViewAsType(view, R.id.cftv_promote_report_des, "field 'cftv_promote_report_des'", CustomFontTextView.class);
        // The continue button is looked up only for its click. With no field to fill, no cast is
        // needed and the view is never stored on the fragment.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cftv_promote_report_continue, "method 'OnViewClicked'");
        this.clickOnlyView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                specialPromoteReportFragment.OnViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local so the binding's own reference can be cleared before the fields, which
        // makes any later unbind call take the throwing branch.
        SpecialPromoteReportFragment specialPromoteReportFragment = this.fragment;
        if (specialPromoteReportFragment != null) {
            this.fragment = null;
            specialPromoteReportFragment.smartRefreshLayout = null;
            specialPromoteReportFragment.svga_special_promote_report_bg = null;
            specialPromoteReportFragment.svga_special_promote_report_star = null;
            specialPromoteReportFragment.svga_special_promote_report_star_plus = null;
            specialPromoteReportFragment.cftv_special_promote_report_accuracy = null;
            specialPromoteReportFragment.cftv_special_promote_report_chapter = null;
            specialPromoteReportFragment.cftv_special_promote_report_section = null;
            specialPromoteReportFragment.mtv_special_promote_report_subject = null;
            specialPromoteReportFragment.mtv_special_promote_report_grade = null;
            specialPromoteReportFragment.cftv_special_promote_report_correct = null;
            specialPromoteReportFragment.cftv_special_promote_report_error = null;
            specialPromoteReportFragment.cftv_special_promote_report_time = null;
            specialPromoteReportFragment.cftv_special_promote_report_ranking = null;
            specialPromoteReportFragment.mll_special_promote_report_l2 = null;
            specialPromoteReportFragment.cftv_special_promote_report_tips = null;
            specialPromoteReportFragment.aciv_special_promote_report_challenge = null;
            specialPromoteReportFragment.nsv_report_analysis = null;
            specialPromoteReportFragment.cl_promote_report_content = null;
            specialPromoteReportFragment.ll_promote_report_empty = null;
            specialPromoteReportFragment.cftv_promote_report_des = null;
            // Listeners are removed through the references kept on this binding, so the views stop
            // holding a callback that points back at the fragment.
            this.challengeView.setOnClickListener(null);
            this.challengeView = null;
            this.clickOnlyView.setOnClickListener(null);
            this.clickOnlyView = null;
            return;
        }
        // Reached only when fragment is already null, meaning unbind ran before. A second call is
        // treated as an error rather than silently ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
