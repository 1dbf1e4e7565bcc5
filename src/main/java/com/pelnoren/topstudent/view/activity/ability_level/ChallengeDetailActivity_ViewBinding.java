/*
 * Binds about two dozen view fields of ChallengeDetailActivity from a source view and wires two
 * click targets. A click on ll_enter_ok calls onClickOk, and a click on rl_back calls onClickBack.
 * The constructor looks up every id as required, so a layout missing any of them fails at bind
 * time rather than at first use. unbind nulls every field assigned here, detaches both listeners
 * and may run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChallengeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it; that null is what the guard in unbind
     * checks.
     */
    private ChallengeDetailActivity target;

    /**
     * Both clickable views are kept here only so unbind can remove their listeners.
     */
    private View enterOkView;
    private View backView;

    public ChallengeDetailActivity_ViewBinding(final ChallengeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required and typed, so an absent id or a view of the wrong class fails
        // here and names the field in the message.
        target.iv_ability_icon = Utils.findRequiredViewAsType(source, R.id.iv_ability_icon, "field 'iv_ability_icon'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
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
        target.tv_package_number = Utils.findRequiredViewAsType(source, R.id.tv_package_number, "field 'tv_package_number'", TextView.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.ll_package = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'll_package'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // ll_enter_ok is both a field and a click source, so it is found once, cast for the field,
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_enter_ok, "field 'll_enter_ok' and method 'onClickOk'");
        target.ll_enter_ok = Utils.castView(view, R.id.ll_enter_ok, "field 'll_enter_ok'", LinearLayout.class);
        enterOkView = view;
        // The debouncing listener drops a repeat tap that comes before the previous one has been
        // handled, so a quick double tap triggers onClickOk only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOk();
            }
        });
        target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The field mll_price is bound to the id ll_price; the names differ on purpose and must
        // stay paired.
        target.mll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mll_price'", LinearLayout.class);
        // rl_back has no field; the view is kept only to attach and later remove its handler.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });

    }

    @Override
    public void unbind() {
        ChallengeDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, which exposes a double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is nulled, so the activity holds no views after
        // unbind; a new field must be added in both places.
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
        target.tv_package_number = null;
        target.ll_container = null;
        target.ll_package = null;
        target.banner = null;
        target.ll_enter_ok = null;
        target.tv_enter = null;
        target.tv_price = null;
        target.mll_price = null;

        // Removing the listeners drops their references to the activity before the view references
        // are cleared.
        enterOkView.setOnClickListener(null);
        enterOkView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
