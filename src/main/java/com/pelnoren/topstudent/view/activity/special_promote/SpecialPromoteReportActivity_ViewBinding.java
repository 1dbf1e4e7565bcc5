/*
 * Connects SpecialPromoteReportActivity's fields to its layout views and wires three clickable
 * views to its OnViewClicked handler: the back button, the challenge image and one view that is
 * bound only for its click and has no field. The constructor looks up each view by id in the
 * source view, and a missing or wrongly typed view makes the lookup throw. Each listener passes
 * the tapped view itself to the handler. unbind runs once: it clears every field, removes the
 * three listeners and drops the saved views, and a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;

public class SpecialPromoteReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SpecialPromoteReportActivity target;

    /**
     * The three clickable views are kept here only so that unbind can remove their listeners; the
     * activity has fields for the back and challenge views but none for clickView.
     */
    private View ivBackView;
    private View clickView;
    private View challengeView;

    public SpecialPromoteReportActivity_ViewBinding(SpecialPromoteReportActivity target, View source) {
        this.target = target;

        // Required lookups: the layout must contain every one of these ids, or construction fails
        // at the first missing one before any later view is bound.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
        // Found as a plain View and then cast, so one reference serves both the field and the
        // listener.
        View iv_backView = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
        target.iv_back = Utils.castView(iv_backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = iv_backView;
        // A debouncing listener ignores taps that come in quick succession, so a fast double tap
        // reaches the handler once.
        iv_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The animation views and the text and layout views bound below are display-only here; no
        // listener is attached to any of them.
        target.svga_special_promote_report_bg = Utils.findRequiredViewAsType(source, R.id.svga_special_promote_report_bg, "field 'svga_special_promote_report_bg'", SVGAImageView.class);
        target.svga_special_promote_report_star = Utils.findRequiredViewAsType(source, R.id.svga_special_promote_report_star, "field 'svga_special_promote_report_star'", SVGAImageView.class);
        target.svga_special_promote_report_star_plus = Utils.findRequiredViewAsType(source, R.id.svga_special_promote_report_star_plus, "field 'svga_special_promote_report_star_plus'", SVGAImageView.class);
        target.cftv_special_promote_report_accuracy = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_accuracy, "field 'cftv_special_promote_report_accuracy'", CustomFontTextView.class);
        target.cftv_special_promote_report_chapter = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_chapter, "field 'cftv_special_promote_report_chapter'", CustomFontTextView.class);
        target.cftv_special_promote_report_section = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_section, "field 'cftv_special_promote_report_section'", CustomFontTextView.class);
        target.mtv_special_promote_report_subject = Utils.findRequiredViewAsType(source, R.id.mtv_special_promote_report_subject, "field 'mtv_special_promote_report_subject'", MyTextView.class);
        target.mtv_special_promote_report_grade = Utils.findRequiredViewAsType(source, R.id.mtv_special_promote_report_grade, "field 'mtv_special_promote_report_grade'", MyTextView.class);
        target.cftv_special_promote_report_correct = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_correct, "field 'cftv_special_promote_report_correct'", CustomFontTextView.class);
        target.cftv_special_promote_report_error = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_error, "field 'cftv_special_promote_report_error'", CustomFontTextView.class);
        target.cftv_special_promote_report_time = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_time, "field 'cftv_special_promote_report_time'", CustomFontTextView.class);
        target.cftv_special_promote_report_ranking = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_ranking, "field 'cftv_special_promote_report_ranking'", CustomFontTextView.class);
        target.mll_special_promote_report_allright = Utils.findRequiredViewAsType(source, R.id.mll_special_promote_report_allright, "field 'mll_special_promote_report_allright'", MyLinearLayout.class);
        target.cftv_special_promote_report_tips = Utils.findRequiredViewAsType(source, R.id.cftv_special_promote_report_tips, "field 'cftv_special_promote_report_tips'", CustomFontTextView.class);
        // The challenge image is both a field and a click target, bound the same way as the back
        // button.
        View aciv_special_promote_report_challengeView = Utils.findRequiredView(source, R.id.aciv_special_promote_report_challenge, "field 'aciv_special_promote_report_challenge' and method 'OnViewClicked'");
        target.aciv_special_promote_report_challenge = Utils.castView(aciv_special_promote_report_challengeView, R.id.aciv_special_promote_report_challenge, "field 'aciv_special_promote_report_challenge'", AppCompatImageView.class);
        challengeView = aciv_special_promote_report_challengeView;
        aciv_special_promote_report_challengeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        // view_view has no field on the activity; it is looked up only to attach the click
        // listener, which is why the message names just the method.
        View viewView = Utils.findRequiredView(source, R.id.view_view, "method 'OnViewClicked'");
        clickView = viewView;
        viewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialPromoteReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second unbind call throws at the check
        // above instead of clearing the fields again.
        this.target = null;

        // Every field bound in the constructor is nulled here, so the activity keeps no references
        // to the layout's views.
        target.smartRefreshLayout = null;
        target.fl_page_bg = null;
        target.iv_back = null;
        target.tv_title = null;
        target.svga_special_promote_report_bg = null;
        target.svga_special_promote_report_star = null;
        target.svga_special_promote_report_star_plus = null;
        target.cftv_special_promote_report_accuracy = null;
        target.cftv_special_promote_report_chapter = null;
        target.cftv_special_promote_report_section = null;
        target.mtv_special_promote_report_subject = null;
        target.mtv_special_promote_report_grade = null;
        target.cftv_special_promote_report_correct = null;
        target.cftv_special_promote_report_error = null;
        target.cftv_special_promote_report_time = null;
        target.cftv_special_promote_report_ranking = null;
        target.mll_special_promote_report_allright = null;
        target.cftv_special_promote_report_tips = null;
        target.aciv_special_promote_report_challenge = null;

        // Listeners come off the saved views rather than the activity's fields, because those
        // fields were just cleared and clickView never had one.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        challengeView.setOnClickListener(null);
        challengeView = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
