/*
 * Binds eighteen views from the ranking fragment's layout into fields of RankTop123Fragment, as
 * three identical groups of six for places 1, 2 and 3: head frame, head image, appellation view,
 * name text, VIP icon and info text. The constructor looks each view up by id under the given root
 * view. It fills the fragment's fields directly, so those fields must stay non-private. unbind
 * reverses this by nulling every field, and it may run only once per binding.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.AppellationView;

public class RankTop123Fragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null means the bindings were already
     * cleared.
     */
    private RankTop123Fragment target;

    /**
     * source is the root view to search; each lookup throws if an id is missing or the view is not
     * of the requested class. The quoted description string only feeds that error message.
     */
    public RankTop123Fragment_ViewBinding(RankTop123Fragment target, View source) {
        this.target = target;

        // Place 1 group; the other two groups repeat the same six classes, with only the trailing
        // digit in each id and field changed.
        target.fl_head_1 = Utils.findRequiredViewAsType(source, R.id.fl_head_1, "field 'fl_head_1'", FrameLayout.class);
        target.iv_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_head_1, "field 'iv_head_1'", ImageView.class);
        target.av_appellation_1 = Utils.findRequiredViewAsType(source, R.id.av_appellation_1, "field 'av_appellation_1'", AppellationView.class);
        target.tv_rank_top_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_name_1, "field 'tv_rank_top_name_1'", CustomFontTextView.class);
        target.aciv_vip1 = Utils.findRequiredViewAsType(source, R.id.aciv_vip1, "field 'aciv_vip1'", AppCompatImageView.class);
        target.tv_tv_rank_top_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_tv_rank_top_info_1, "field 'tv_tv_rank_top_info_1'", CustomFontTextView.class);

        // Place 2 group, same layout of lookups as place 1.
        target.fl_head_2 = Utils.findRequiredViewAsType(source, R.id.fl_head_2, "field 'fl_head_2'", FrameLayout.class);
        target.iv_head_2 = Utils.findRequiredViewAsType(source, R.id.iv_head_2, "field 'iv_head_2'", ImageView.class);
        target.av_appellation_2 = Utils.findRequiredViewAsType(source, R.id.av_appellation_2, "field 'av_appellation_2'", AppellationView.class);
        target.tv_rank_top_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_name_2, "field 'tv_rank_top_name_2'", CustomFontTextView.class);
        target.aciv_vip2 = Utils.findRequiredViewAsType(source, R.id.aciv_vip2, "field 'aciv_vip2'", AppCompatImageView.class);
        target.tv_tv_rank_top_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_tv_rank_top_info_2, "field 'tv_tv_rank_top_info_2'", CustomFontTextView.class);

        // Place 3 group, same layout of lookups as place 1.
        target.fl_head_3 = Utils.findRequiredViewAsType(source, R.id.fl_head_3, "field 'fl_head_3'", FrameLayout.class);
        target.iv_head_3 = Utils.findRequiredViewAsType(source, R.id.iv_head_3, "field 'iv_head_3'", ImageView.class);
        target.av_appellation_3 = Utils.findRequiredViewAsType(source, R.id.av_appellation_3, "field 'av_appellation_3'", AppellationView.class);
        target.tv_rank_top_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_top_name_3, "field 'tv_rank_top_name_3'", CustomFontTextView.class);
        target.aciv_vip3 = Utils.findRequiredViewAsType(source, R.id.aciv_vip3, "field 'aciv_vip3'", AppCompatImageView.class);
        target.tv_tv_rank_top_info_3 = Utils.findRequiredViewAsType(source, R.id.tv_tv_rank_top_info_3, "field 'tv_tv_rank_top_info_3'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared first and the fragment's fields
        // still reached below.
        RankTop123Fragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the detached views be collected while the fragment object
        // lives on.
        target.fl_head_1 = null;
        target.iv_head_1 = null;
        target.av_appellation_1 = null;
        target.tv_rank_top_name_1 = null;
        target.aciv_vip1 = null;
        target.tv_tv_rank_top_info_1 = null;

        target.fl_head_2 = null;
        target.iv_head_2 = null;
        target.av_appellation_2 = null;
        target.tv_rank_top_name_2 = null;
        target.aciv_vip2 = null;
        target.tv_tv_rank_top_info_2 = null;

        target.fl_head_3 = null;
        target.iv_head_3 = null;
        target.av_appellation_3 = null;
        target.tv_rank_top_name_3 = null;
        target.aciv_vip3 = null;
        target.tv_tv_rank_top_info_3 = null;
    }
}
