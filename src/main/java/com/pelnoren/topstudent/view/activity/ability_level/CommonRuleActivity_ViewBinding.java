/*
 * Binds CommonRuleActivity's five view fields from a source view and routes clicks on
 * iv_common_back to onViewClicked. Each lookup is required, so a missing id fails at bind time.
 * unbind clears the fields and the listener and may run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class CommonRuleActivity_ViewBinding implements Unbinder {
    private CommonRuleActivity target;

    /**
     * The back view is kept only so unbind can detach its listener.
     */
    private View backView;

    public CommonRuleActivity_ViewBinding(final CommonRuleActivity target, View source) {
        this.target = target;

        View view;
        target.iv_common_bg_top = Utils.findRequiredViewAsType(source, R.id.iv_common_bg_top, "field 'iv_common_bg_top'", ImageView.class);
        target.rv_common_rule_list_1 = Utils.findRequiredViewAsType(source, R.id.rv_common_rule_list_1, "field 'rv_common_rule_list_1'", RecyclerView.class);
        target.rv_common_rule_list_2 = Utils.findRequiredViewAsType(source, R.id.rv_common_rule_list_2, "field 'rv_common_rule_list_2'", RecyclerView.class);
        target.iv_common_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_common_img_1, "field 'iv_common_img_1'", ImageView.class);
        target.iv_common_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_common_img_2, "field 'iv_common_img_2'", ImageView.class);
        // iv_common_back only gets a click handler; no field holds it.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores a repeat tap that comes before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CommonRuleActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields set in the constructor are nulled here; adding a field means clearing it
        // here too.
        target.iv_common_bg_top = null;
        target.rv_common_rule_list_1 = null;
        target.rv_common_rule_list_2 = null;
        target.iv_common_img_1 = null;
        target.iv_common_img_2 = null;


        // Detaching the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
