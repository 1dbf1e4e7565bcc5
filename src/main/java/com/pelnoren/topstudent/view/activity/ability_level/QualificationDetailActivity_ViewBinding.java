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

/**
 * Binds QualificationDetailActivity's views and its two click handlers by id, and unbind undoes
 * both. Every lookup is required, so a layout missing any of these ids fails at bind time instead
 * of leaving a null field.
 */
public class QualificationDetailActivity_ViewBinding implements Unbinder {
    private QualificationDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners set in the constructor.
     */
    private View viewEnterOk;
    private View viewBack;

    public QualificationDetailActivity_ViewBinding(final QualificationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv_ability_icon = Utils.findRequiredViewAsType(source, 2131297609, "field 'iv_ability_icon'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131299101, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.iv_credit = Utils.findRequiredViewAsType(source, 2131297648, "field 'iv_credit'", ImageView.class);
        target.tv_ability_name = Utils.findRequiredViewAsType(source, 2131299461, "field 'tv_ability_name'", TextView.class);
        // This id comes from the imported R class rather than a literal, so it must equal the id
        // the activity's layout uses.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, 2131299818, "field 'tv_subject'", TextView.class);
        target.tv_level_name = Utils.findRequiredViewAsType(source, 2131299664, "field 'tv_level_name'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, 2131299861, "field 'tv_video'", TextView.class);
        target.tv_difficulty_name = Utils.findRequiredViewAsType(source, 2131299577, "field 'tv_difficulty_name'", TextView.class);
        target.tv_exam_type = Utils.findRequiredViewAsType(source, 2131299593, "field 'tv_exam_type'", TextView.class);
        target.iv_exam_type = Utils.findRequiredViewAsType(source, 2131297656, "field 'iv_exam_type'", ImageView.class);
        target.tv_exam_type2 = Utils.findRequiredViewAsType(source, 2131299594, "field 'tv_exam_type2'", TextView.class);
        target.tv_credit = Utils.findRequiredViewAsType(source, 2131299551, "field 'tv_credit'", TextView.class);
        target.tv_time_consuming = Utils.findRequiredViewAsType(source, 2131299837, "field 'tv_time_consuming'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, 2131299687, "field 'tv_more'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, 2131299629, "field 'tv_info'", TextView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, 2131297891, "field 'll_container'", LinearLayout.class);
        // This view is both a field and a click target, so it is looked up once and then cast, and
        // its listener is tracked through viewEnterOk.
        view = Utils.findRequiredView(source, 2131297897, "field 'll_enter_ok' and method 'onClickOk'");
        target.ll_enter_ok = Utils.castView(view, 2131297897, "field 'll_enter_ok'", LinearLayout.class);
        viewEnterOk = view;
        // Debouncing collapses rapid repeat taps into a single onClickOk call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOk();
            }
        });
        target.tv_enter = Utils.findRequiredViewAsType(source, 2131299589, "field 'tv_enter'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, 2131299752, "field 'tv_price'", TextView.class);
        target.mll_price = Utils.findRequiredViewAsType(source, 2131298546, "field 'mll_price'", LinearLayout.class);
        // No field holds the back view, so viewBack is the only reference used to clear its
        // listener.
        view = Utils.findRequiredView(source, 2131297629, "method 'onClickBack'");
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
        QualificationDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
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

        // The listeners capture the activity, so they are cleared to drop that reference.
        viewEnterOk.setOnClickListener(null);
        viewEnterOk = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
