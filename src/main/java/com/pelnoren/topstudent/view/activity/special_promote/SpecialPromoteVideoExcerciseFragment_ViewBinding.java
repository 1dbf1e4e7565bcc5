/*
 * Connects the video-and-exercise fragment to its inflated layout. The constructor finds each
 * required view by id under the given root, casts it to the field's declared type and assigns it
 * to the fragment. It also routes clicks on four of those views to the fragment's single
 * onClickView method. unbind nulls every field the constructor set, then removes the four
 * listeners through references it kept, leaving the fragment with no views. Construct once per
 * inflated root before any bound field is read, and unbind exactly once, since a second call
 * throws.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;

/**
 * Besides the fragment, it holds the four clickable views, because the fragment's copies of them
 * are cleared before their listeners are detached.
 */
public class SpecialPromoteVideoExcerciseFragment_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, and that state decides whether unbind clears the bindings or throws.
     */
    private SpecialPromoteVideoExcerciseFragment fragment;
    /**
     * Each of these four views is also assigned to a fragment field. unbind needs its own
     * reference to reach each view once that field is null.
     */
    private View previewDetailView;
    private View analysisView;
    private View unlockView;
    private View likeView;

    /**
     * Lookups run in a fixed sequence. The first missing id or mismatched class stops binding with
     * an exception naming that field, so fields after it stay unset.
     */
    public SpecialPromoteVideoExcerciseFragment_ViewBinding(final SpecialPromoteVideoExcerciseFragment specialPromoteVideoExcerciseFragment, View view) {
        this.fragment = specialPromoteVideoExcerciseFragment;
        // standardGSYVideoPlayer is bound from the id video_player. rvIndicator, tvAnalysis,
        // tvUnlock and tvLike also use names that differ from their ids, so renaming an id needs
        // the matching change here.
        specialPromoteVideoExcerciseFragment.standardGSYVideoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
        specialPromoteVideoExcerciseFragment.actv_video_record = Utils.findRequiredViewAsType(view, R.id.actv_video_record, "field 'actv_video_record'", AppCompatTextView.class);
        // gp_video_state is a ConstraintLayout Group, which shows or hides its referenced views
        // together rather than drawing anything itself.
        specialPromoteVideoExcerciseFragment.gp_video_state = Utils.findRequiredViewAsType(view, R.id.gp_video_state, "field 'gp_video_state'", Group.class);
        specialPromoteVideoExcerciseFragment.mll_video_list = Utils.findRequiredViewAsType(view, R.id.mll_video_list, "field 'mll_video_list'", MyLinearLayout.class);
        specialPromoteVideoExcerciseFragment.rv_video_list = Utils.findRequiredViewAsType(view, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
        specialPromoteVideoExcerciseFragment.rvIndicator = Utils.findRequiredViewAsType(view, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
        specialPromoteVideoExcerciseFragment.tv_video_name = Utils.findRequiredViewAsType(view, R.id.tv_video_name, "field 'tv_video_name'", CustomFontTextView.class);
        specialPromoteVideoExcerciseFragment.flVideo = Utils.findRequiredViewAsType(view, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
        specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_count = Utils.findRequiredViewAsType(view, R.id.cftv_video_detail_practice_count, "field 'cftv_video_detail_practice_count'", CustomFontTextView.class);
        specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_total = Utils.findRequiredViewAsType(view, R.id.cftv_video_detail_practice_total, "field 'cftv_video_detail_practice_total'", CustomFontTextView.class);
        specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_correct = Utils.findRequiredViewAsType(view, R.id.cftv_video_detail_practice_correct, "field 'cftv_video_detail_practice_correct'", CustomFontTextView.class);
        specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_error = Utils.findRequiredViewAsType(view, R.id.cftv_video_detail_practice_error, "field 'cftv_video_detail_practice_error'", CustomFontTextView.class);
        specialPromoteVideoExcerciseFragment.rv_video_detail_practice = Utils.findRequiredViewAsType(view, R.id.rv_video_detail_practice, "field 'rv_video_detail_practice'", RecyclerView.class);
        // The preview detail text is found once as a View, cast for the field and reused for the
        // listener. The description names both uses, so a missing id reports the field and the
        // handler together.
        View findRequiredView = Utils.findRequiredView(view, R.id.cftv_preview_detail, "field 'cftv_preview_detail' and method 'onClickView'");
        specialPromoteVideoExcerciseFragment.cftv_preview_detail = Utils.castView(findRequiredView, R.id.cftv_preview_detail, "field 'cftv_preview_detail'", CustomFontTextView.class);
        this.previewDetailView = findRequiredView;
        // All four listeners forward the clicked view to onClickView, so that method must branch
        // on the view it receives. Debouncing ignores rapid repeat taps before they reach it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                specialPromoteVideoExcerciseFragment.onClickView(view2);
            }
        });
        // The analysis text follows the same pattern: it is bound as a field and also as a click
        // source.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_analysis, "field 'tvAnalysis' and method 'onClickView'");
        specialPromoteVideoExcerciseFragment.tvAnalysis = Utils.castView(findRequiredView2, R.id.tv_analysis, "field 'tvAnalysis'", CustomFontTextView.class);
        this.analysisView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                specialPromoteVideoExcerciseFragment.onClickView(view2);
            }
        });
        // This is a plain field with no listener, so it needs no stored reference for unbind.
        specialPromoteVideoExcerciseFragment.cftv_preview_practice_title = Utils.findRequiredViewAsType(view, R.id.cftv_preview_practice_title, "field 'cftv_preview_practice_title'", CustomFontTextView.class);
        // The unlock text follows the same combined field-and-click binding as the two views
        // above.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_unlock, "field 'tvUnlock' and method 'onClickView'");
        specialPromoteVideoExcerciseFragment.tvUnlock = Utils.castView(findRequiredView3, R.id.tv_unlock, "field 'tvUnlock'", CustomFontTextView.class);
        this.unlockView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                specialPromoteVideoExcerciseFragment.onClickView(view2);
            }
        });
        // Like is the last click source, and its reference in likeView is the fourth one that
        // unbind detaches.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_like, "field 'tvLike' and method 'onClickView'");
        specialPromoteVideoExcerciseFragment.tvLike = Utils.castView(findRequiredView4, R.id.tv_like, "field 'tvLike'", CustomFontTextView.class);
        this.likeView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                specialPromoteVideoExcerciseFragment.onClickView(view2);
            }
        });
        // The remaining three views are fields only, with no click handling.
        specialPromoteVideoExcerciseFragment.llBtn = Utils.findRequiredViewAsType(view, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
        specialPromoteVideoExcerciseFragment.clVideoBox = Utils.findRequiredViewAsType(view, R.id.clVideoBox, "field 'clVideoBox'", ConstraintLayout.class);
        specialPromoteVideoExcerciseFragment.aciv_exercises = Utils.findRequiredViewAsType(view, R.id.aciv_exercises, "field 'aciv_exercises'", AppCompatImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Taking a local copy and nulling fragment first means a repeat call finds null and throws
        // instead of clearing twice.
        SpecialPromoteVideoExcerciseFragment specialPromoteVideoExcerciseFragment = this.fragment;
        if (specialPromoteVideoExcerciseFragment != null) {
            this.fragment = null;
            specialPromoteVideoExcerciseFragment.standardGSYVideoPlayer = null;
            specialPromoteVideoExcerciseFragment.actv_video_record = null;
            specialPromoteVideoExcerciseFragment.gp_video_state = null;
            specialPromoteVideoExcerciseFragment.mll_video_list = null;
            specialPromoteVideoExcerciseFragment.rv_video_list = null;
            specialPromoteVideoExcerciseFragment.rvIndicator = null;
            specialPromoteVideoExcerciseFragment.tv_video_name = null;
            specialPromoteVideoExcerciseFragment.flVideo = null;
            specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_count = null;
            specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_total = null;
            specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_correct = null;
            specialPromoteVideoExcerciseFragment.cftv_video_detail_practice_error = null;
            specialPromoteVideoExcerciseFragment.rv_video_detail_practice = null;
            specialPromoteVideoExcerciseFragment.cftv_preview_detail = null;
            specialPromoteVideoExcerciseFragment.tvAnalysis = null;
            specialPromoteVideoExcerciseFragment.cftv_preview_practice_title = null;
            specialPromoteVideoExcerciseFragment.tvUnlock = null;
            specialPromoteVideoExcerciseFragment.tvLike = null;
            specialPromoteVideoExcerciseFragment.llBtn = null;
            specialPromoteVideoExcerciseFragment.clVideoBox = null;
            specialPromoteVideoExcerciseFragment.aciv_exercises = null;
            // Listener removal uses the stored views, because the fragment fields pointing at the
            // same views were nulled just above and can no longer reach them.
            this.previewDetailView.setOnClickListener(null);
            this.previewDetailView = null;
            this.analysisView.setOnClickListener(null);
            this.analysisView = null;
            this.unlockView.setOnClickListener(null);
            this.unlockView = null;
            this.likeView.setOnClickListener(null);
            this.likeView = null;
            return;
        }
        // Thrown only on a second unbind, when fragment is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
