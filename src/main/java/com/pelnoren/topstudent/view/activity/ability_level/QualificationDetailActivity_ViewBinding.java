/*
 * Binds the views of a QualificationDetailActivity layout into that activity's fields and wires
 * its two click handlers, then undoes both on unbind. The constructor looks up each id under the
 * given source view and checks that the found view has the field's type. It also attaches
 * debounced listeners to the enter button and the back button, and those listeners forward to the
 * activity. unbind must run at most once: it clears every bound field, detaches both listeners and
 * drops the target, and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualificationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null value here is how a repeated unbind call is detected.
     */
    private QualificationDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View viewEnterOk;
    private View viewBack;

    /**
     * source is the root view that every lookup searches. Each find is a required lookup, so an id
     * missing from the layout or bound to the wrong view type fails here. It does not fail later
     * at first use.
     */
    public QualificationDetailActivity_ViewBinding(final QualificationDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error message when this lookup fails.
        target.iv_ability_icon = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon, "field 'iv_ability_icon'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.iv_credit = Utils.findRequiredViewAsType(source, R.id.iv_credit, "field 'iv_credit'", ImageView.class);
        target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        target.tv_difficulty_name = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name, "field 'tv_difficulty_name'", TextView.class);
        target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
        target.iv_exam_type = Utils.findRequiredViewAsType(source, R.id.iv_exam_type, "field 'iv_exam_type'", ImageView.class);
        target.tv_exam_type2 = Utils.findRequiredViewAsType(source, R.id.tv_exam_type2, "field 'tv_exam_type2'", TextView.class);
        target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
        target.tv_time_consuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tv_time_consuming'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        // One lookup serves both the ll_enter_ok field and the onClickOk handler, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.ll_enter_ok, "field 'll_enter_ok' and method 'onClickOk'");
        target.ll_enter_ok = Utils.castView(view, R.id.ll_enter_ok, "field 'll_enter_ok'", LinearLayout.class);
        viewEnterOk = view;
        // The debouncing listener lets through only the first of clicks that arrive in quick
        // succession, so a double tap calls onClickOk once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOk();
            }
        });
        target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price'", TextView.class);
        target.mll_price = Utils.findRequiredViewAsType(source, R.id.mll_price, "field 'mll_price'", LinearLayout.class);
        // The back button is bound only to a handler and has no field, so the view is kept only in
        // viewBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before the fields are cleared, so any later
        // call hits the exception above.
        QualificationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_ability_icon = null;
        target.smartRefreshLayout = null;
        target.iv_credit = null;
        target.tv_ability_name = null;
        target.tv_title = null;
        target.tv_subject = null;
        target.tv_level_name = null;
        target.tv_video = null;
        target.tv_difficulty_name = null;
        target.tv_exam_type = null;
        target.iv_exam_type = null;
        target.tv_exam_type2 = null;
        target.tv_credit = null;
        target.tv_time_consuming = null;
        target.tv_more = null;
        target.tv_info = null;
        target.ll_container = null;
        target.ll_enter_ok = null;
        target.tv_enter = null;
        target.tv_price = null;
        target.mll_price = null;

        // Detaching the listeners removes the views' references to the anonymous classes, which
        // capture the activity.
        viewEnterOk.setOnClickListener(null);
        viewEnterOk = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
