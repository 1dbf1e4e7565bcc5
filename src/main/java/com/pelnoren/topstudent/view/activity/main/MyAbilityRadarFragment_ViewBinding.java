/*
 * Connects the radar fragment's annotated view fields to the views of an inflated layout, and
 * later releases them. The constructor looks up each id under the source view and assigns the
 * result to the matching field of the target. unbind clears those same fields and forgets the
 * target, so the bindings can be cleared only once.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.other.MyRadarChart;

public class MyAbilityRadarFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are bound; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    private MyAbilityRadarFragment target;

    /**
     * Runs every lookup in one pass; after it returns, all 26 of the fragment's view fields are
     * set.
     */
    public MyAbilityRadarFragment_ViewBinding(MyAbilityRadarFragment target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing from the layout or the view has another
        // type. The quoted field name is used in that error message.
        target.rc_ability_radar = Utils.findRequiredViewAsType(source, R.id.rc_ability_radar, "field 'rc_ability_radar'", MyRadarChart.class);
        target.rc_ability_radar_cover = Utils.findRequiredViewAsType(source, R.id.rc_ability_radar_cover, "field 'rc_ability_radar_cover'", TextView.class);
        // Row views are looked up in row order 0 to 5, four per row, the same order in which
        // bindItemViews later collects them.
        target.rl_ability_radar_0 = Utils.findRequiredViewAsType(source, R.id.rl_ability_radar_0, "field 'rl_ability_radar_0'", RelativeLayout.class);
        target.tv_ability_radar_text_0 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_text_0, "field 'tv_ability_radar_text_0'", TextView.class);
        target.iv_ability_radar_img_0 = Utils.findRequiredViewAsType(source, R.id.iv_ability_radar_img_0, "field 'iv_ability_radar_img_0'", ImageView.class);
        target.tv_ability_radar_des_0 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_des_0, "field 'tv_ability_radar_des_0'", TextView.class);
        target.rl_ability_radar_1 = Utils.findRequiredViewAsType(source, R.id.rl_ability_radar_1, "field 'rl_ability_radar_1'", RelativeLayout.class);
        target.tv_ability_radar_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_text_1, "field 'tv_ability_radar_text_1'", TextView.class);
        target.iv_ability_radar_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_ability_radar_img_1, "field 'iv_ability_radar_img_1'", ImageView.class);
        target.tv_ability_radar_des_1 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_des_1, "field 'tv_ability_radar_des_1'", TextView.class);
        target.rl_ability_radar_2 = Utils.findRequiredViewAsType(source, R.id.rl_ability_radar_2, "field 'rl_ability_radar_2'", RelativeLayout.class);
        target.tv_ability_radar_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_text_2, "field 'tv_ability_radar_text_2'", TextView.class);
        target.iv_ability_radar_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_ability_radar_img_2, "field 'iv_ability_radar_img_2'", ImageView.class);
        target.tv_ability_radar_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_des_2, "field 'tv_ability_radar_des_2'", TextView.class);
        target.rl_ability_radar_3 = Utils.findRequiredViewAsType(source, R.id.rl_ability_radar_3, "field 'rl_ability_radar_3'", RelativeLayout.class);
        target.tv_ability_radar_text_3 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_text_3, "field 'tv_ability_radar_text_3'", TextView.class);
        target.iv_ability_radar_img_3 = Utils.findRequiredViewAsType(source, R.id.iv_ability_radar_img_3, "field 'iv_ability_radar_img_3'", ImageView.class);
        target.tv_ability_radar_des_3 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_des_3, "field 'tv_ability_radar_des_3'", TextView.class);
        target.rl_ability_radar_4 = Utils.findRequiredViewAsType(source, R.id.rl_ability_radar_4, "field 'rl_ability_radar_4'", RelativeLayout.class);
        target.tv_ability_radar_text_4 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_text_4, "field 'tv_ability_radar_text_4'", TextView.class);
        target.iv_ability_radar_img_4 = Utils.findRequiredViewAsType(source, R.id.iv_ability_radar_img_4, "field 'iv_ability_radar_img_4'", ImageView.class);
        target.tv_ability_radar_des_4 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_des_4, "field 'tv_ability_radar_des_4'", TextView.class);
        target.rl_ability_radar_5 = Utils.findRequiredViewAsType(source, R.id.rl_ability_radar_5, "field 'rl_ability_radar_5'", RelativeLayout.class);
        target.tv_ability_radar_text_5 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_text_5, "field 'tv_ability_radar_text_5'", TextView.class);
        target.iv_ability_radar_img_5 = Utils.findRequiredViewAsType(source, R.id.iv_ability_radar_img_5, "field 'iv_ability_radar_img_5'", ImageView.class);
        target.tv_ability_radar_des_5 = Utils.findRequiredViewAsType(source, R.id.tv_ability_radar_des_5, "field 'tv_ability_radar_des_5'", TextView.class);
    }

    @Override
    public void unbind() {
        MyAbilityRadarFragment target = this.target;
        // A second call finds the target already null and throws, rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding keeps no reference
        // to the fragment afterwards.
        this.target = null;

        // After this the fragment's view fields are null. The row lists that bindItemViews filled
        // are separate lists and keep their entries until that method runs again.
        target.rc_ability_radar = null;
        target.rc_ability_radar_cover = null;
        target.rl_ability_radar_0 = null;
        target.tv_ability_radar_text_0 = null;
        target.iv_ability_radar_img_0 = null;
        target.tv_ability_radar_des_0 = null;
        target.rl_ability_radar_1 = null;
        target.tv_ability_radar_text_1 = null;
        target.iv_ability_radar_img_1 = null;
        target.tv_ability_radar_des_1 = null;
        target.rl_ability_radar_2 = null;
        target.tv_ability_radar_text_2 = null;
        target.iv_ability_radar_img_2 = null;
        target.tv_ability_radar_des_2 = null;
        target.rl_ability_radar_3 = null;
        target.tv_ability_radar_text_3 = null;
        target.iv_ability_radar_img_3 = null;
        target.tv_ability_radar_des_3 = null;
        target.rl_ability_radar_4 = null;
        target.tv_ability_radar_text_4 = null;
        target.iv_ability_radar_img_4 = null;
        target.tv_ability_radar_des_4 = null;
        target.rl_ability_radar_5 = null;
        target.tv_ability_radar_text_5 = null;
        target.iv_ability_radar_img_5 = null;
        target.tv_ability_radar_des_5 = null;
    }
}
