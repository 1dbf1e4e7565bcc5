/*
 * Binds the views of the video detail layout into KnowledgeBaseVideoDetailActivity's fields and
 * wires click handling. The constructor looks up every required id under source, casts each view
 * to its field's type and assigns it. Five views (like, reward, VIP bottom, back and view_29) get
 * a debouncing listener that forwards the click to target.OnClickView. unbind reverses all of this
 * by nulling the fields and detaching those listeners, and it may run only once per instance.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class KnowledgeBaseVideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value here as the sign that the
     * bindings were already cleared.
     */
    private KnowledgeBaseVideoDetailActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity's own field for this view is
     * assigned separately.
     */
    private View likeView;

    private View getRewardView;

    private View vipBottomView;

    /**
     * The target has no field for the back view or view_29, so these references are unbind's only
     * handle on their listeners.
     */
    private View backView;

    private View videoLabelView;

    /**
     * Every lookup is required: if an id is absent from source, or the view has another type,
     * ButterKnife throws with the quoted description. The layout and these fields must therefore
     * change together.
     */
    public KnowledgeBaseVideoDetailActivity_ViewBinding(final KnowledgeBaseVideoDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. Each one is found once, cast for the field, and stored
        // in its listener-holding field before its listener is set.
        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
        target.gp_video_state = Utils.findRequiredViewAsType(source, R.id.gp_video_state, "field 'gp_video_state'", Group.class);
        target.actv_video_record = Utils.findRequiredViewAsType(source, R.id.actv_video_record, "field 'actv_video_record'", AppCompatTextView.class);
        target.mtv_video_subject = Utils.findRequiredViewAsType(source, R.id.mtv_video_subject, "field 'mtv_video_subject'", MyTextView.class);
        target.mtv_video_level = Utils.findRequiredViewAsType(source, R.id.mtv_video_level, "field 'mtv_video_level'", MyTextView.class);
        target.mtv_video_alltime = Utils.findRequiredViewAsType(source, R.id.mtv_video_alltime, "field 'mtv_video_alltime'", MyTextView.class);
        // The description names both the field and the OnClickView method, so an error for a
        // missing view reports both bindings.
        view = Utils.findRequiredView(source, R.id.ll_video_detail_like, "field 'll_video_detail_like' and method 'OnClickView'");
        target.ll_video_detail_like = Utils.castView(view, R.id.ll_video_detail_like, "field 'll_video_detail_like'", LinearLayout.class);
        likeView = view;
        // The anonymous listener captures target, so the view holds the activity until unbind
        // clears it. DebouncingOnClickListener drops further clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view goes to the same OnClickView, which has to tell the clicks
                // apart by the view it is passed.
                target.OnClickView(p0);
            }
        });
        target.aciv_video_detail_like = Utils.findRequiredViewAsType(source, R.id.aciv_video_detail_like, "field 'aciv_video_detail_like'", AppCompatImageView.class);
        target.cftv_video_detail_like_count = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_like_count, "field 'cftv_video_detail_like_count'", CustomFontTextView.class);
        target.rv_video_detail_base = Utils.findRequiredViewAsType(source, R.id.rv_video_detail_base, "field 'rv_video_detail_base'", RecyclerView.class);
        target.mll_video_detail_promote = Utils.findRequiredViewAsType(source, R.id.mll_video_detail_promote, "field 'mll_video_detail_promote'", MyLinearLayout.class);
        target.rv_video_detail_promote = Utils.findRequiredViewAsType(source, R.id.rv_video_detail_promote, "field 'rv_video_detail_promote'", RecyclerView.class);
        target.rv_video_detail_practice = Utils.findRequiredViewAsType(source, R.id.rv_video_detail_practice, "field 'rv_video_detail_practice'", RecyclerView.class);
        target.cftv_video_detail_practice_count = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_count, "field 'cftv_video_detail_practice_count'", CustomFontTextView.class);
        target.cftv_video_detail_practice_total = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_total, "field 'cftv_video_detail_practice_total'", CustomFontTextView.class);
        target.cftv_video_detail_practice_correct = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_correct, "field 'cftv_video_detail_practice_correct'", CustomFontTextView.class);
        target.cftv_video_detail_practice_error = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_error, "field 'cftv_video_detail_practice_error'", CustomFontTextView.class);
        // Same pattern as the like view: the SVGAImageView is exposed to the activity as
        // mGetReward and is also made clickable.
        view = Utils.findRequiredView(source, R.id.mGetReward, "field 'mGetReward' and method 'OnClickView'");
        target.mGetReward = Utils.castView(view, R.id.mGetReward, "field 'mGetReward'", SVGAImageView.class);
        getRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.cl_video_detail_tips = Utils.findRequiredViewAsType(source, R.id.cl_video_detail_tips, "field 'cl_video_detail_tips'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.aciv_video_detail_vip_bottom, "field 'aciv_video_detail_vip_bottom' and method 'OnClickView'");
        target.aciv_video_detail_vip_bottom = Utils.castView(view, R.id.aciv_video_detail_vip_bottom, "field 'aciv_video_detail_vip_bottom'", AppCompatImageView.class);
        vipBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        target.cftv_practice_tag = Utils.findRequiredViewAsType(source, R.id.cftv_practice_tag, "field 'cftv_practice_tag'", CustomFontTextView.class);
        // A click-only binding: the activity gets no field for this view, only its clicks through
        // OnClickView.
        view = Utils.findRequiredView(source, R.id.aciv_video_detail_back, "method 'OnClickView'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
        // Same click-only binding as the back view, stored as videoLabelView.
        view = Utils.findRequiredView(source, R.id.view_29, "method 'OnClickView'");
        videoLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and cleared first, so a second unbind fails fast with
        // IllegalStateException instead of nulling everything again.
        KnowledgeBaseVideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references into the view tree, so activity code that
        // touches these views after unbind sees null.
        target.smartRefreshLayout = null;
        target.standardGSYVideoPlayer = null;
        target.gp_video_state = null;
        target.actv_video_record = null;
        target.mtv_video_subject = null;
        target.mtv_video_level = null;
        target.mtv_video_alltime = null;
        target.ll_video_detail_like = null;
        target.aciv_video_detail_like = null;
        target.cftv_video_detail_like_count = null;
        target.rv_video_detail_base = null;
        target.mll_video_detail_promote = null;
        target.rv_video_detail_promote = null;
        target.rv_video_detail_practice = null;
        target.cftv_video_detail_practice_count = null;
        target.cftv_video_detail_practice_total = null;
        target.cftv_video_detail_practice_correct = null;
        target.cftv_video_detail_practice_error = null;
        target.mGetReward = null;
        target.cl_video_detail_tips = null;
        target.aciv_video_detail_vip_bottom = null;
        target.cftv_practice_tag = null;

        // Detaching each listener breaks the view-to-activity link held by the captured target.
        // These fields are non-null here because the constructor set all five before returning.
        likeView.setOnClickListener(null);
        likeView = null;
        getRewardView.setOnClickListener(null);
        getRewardView = null;
        vipBottomView.setOnClickListener(null);
        vipBottomView = null;
        backView.setOnClickListener(null);
        backView = null;
        videoLabelView.setOnClickListener(null);
        videoLabelView = null;
    }
}
