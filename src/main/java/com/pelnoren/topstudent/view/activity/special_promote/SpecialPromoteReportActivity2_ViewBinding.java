/*
 * Connects the report activity's fields to the views in its layout and routes back-button clicks
 * to its OnViewClicked handler. The constructor looks up each view by id in the source view and
 * assigns it to the activity; a missing or wrongly typed view makes the lookup throw. unbind
 * undoes this once: it clears every field and the listener, and a second call throws
 * IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class SpecialPromoteReportActivity2_ViewBinding implements Unbinder {
    private SpecialPromoteReportActivity2 target;

    /**
     * Kept so that unbind can detach the click listener from the back button after the activity's
     * fields are cleared.
     */
    private View ivBackView;

    public SpecialPromoteReportActivity2_ViewBinding(SpecialPromoteReportActivity2 target, View source) {
        this.target = target;

        target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
        // The back view is fetched as a plain View first, so the same reference can carry the
        // listener and be cast for the field.
        View iv_backView = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
        target.iv_back = Utils.castView(iv_backView, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = iv_backView;
        // The debouncing listener drops clicks that come in quick succession, so a fast double tap
        // reaches the handler once.
        iv_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tab_special_promote_report = Utils.findRequiredViewAsType(source, R.id.tab_special_promote_report, "field 'tab_special_promote_report'", TabLayout.class);
        target.cftv_report_tab1 = Utils.findRequiredViewAsType(source, R.id.cftv_report_tab1, "field 'cftv_report_tab1'", CustomFontTextView.class);
        target.cftv_report_tab2 = Utils.findRequiredViewAsType(source, R.id.cftv_report_tab2, "field 'cftv_report_tab2'", CustomFontTextView.class);
        target.cftv_report_tab3 = Utils.findRequiredViewAsType(source, R.id.cftv_report_tab3, "field 'cftv_report_tab3'", CustomFontTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SpecialPromoteReportActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.fl_page_bg = null;
        target.iv_back = null;
        target.tv_title = null;
        target.tab_special_promote_report = null;
        target.cftv_report_tab1 = null;
        target.cftv_report_tab2 = null;
        target.cftv_report_tab3 = null;
        target.viewPager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
