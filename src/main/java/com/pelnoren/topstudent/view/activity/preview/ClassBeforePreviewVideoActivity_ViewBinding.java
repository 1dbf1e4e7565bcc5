/*
 * Connects the pre-class preview video screen's layout to its activity with ButterKnife. The
 * constructor finds each required view by id in the source view (video player, lists, practice
 * counters, buttons) and assigns it to the matching activity field. It also sends clicks on the
 * preview-detail text, the reward animation and the back button to the activity's
 * onViewClicked(View). unbind nulls every bound field, then detaches the three listeners, and it
 * may be called only once.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;

public class ClassBeforePreviewVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private ClassBeforePreviewVideoActivity target;

  /**
   * Kept so unbind can detach listeners. viewPreviewDetail and viewGetReward are the same objects
   * as the activity's cftv_preview_detail and mGetReward, and viewBack has no activity field.
   */
  private View viewPreviewDetail;

  private View viewGetReward;

  private View viewBack;

  public ClassBeforePreviewVideoActivity_ViewBinding(final ClassBeforePreviewVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given type. A
    // layout missing any of these ids makes the constructor fail, with the fields before it
    // already assigned.
    target.fl_preview_video_bg = Utils.findRequiredViewAsType(source, R.id.fl_preview_video_bg, "field 'fl_preview_video_bg'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
    // A ConstraintLayout Group, so one visibility change applies to every view it references.
    target.gp_video_state = Utils.findRequiredViewAsType(source, R.id.gp_video_state, "field 'gp_video_state'", Group.class);
    target.actv_video_record = Utils.findRequiredViewAsType(source, R.id.actv_video_record, "field 'actv_video_record'", AppCompatTextView.class);
    target.mll_video_list = Utils.findRequiredViewAsType(source, R.id.mll_video_list, "field 'mll_video_list'", MyLinearLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", CustomFontTextView.class);
    target.ll_preview_detail_endTime = Utils.findRequiredViewAsType(source, R.id.ll_preview_detail_endTime, "field 'll_preview_detail_endTime'", LinearLayout.class);
    target.cftv_preview_detail_endTime = Utils.findRequiredViewAsType(source, R.id.cftv_preview_detail_endTime, "field 'cftv_preview_detail_endTime'", CustomFontTextView.class);
    target.mll_video_detail_practice = Utils.findRequiredViewAsType(source, R.id.mll_video_detail_practice, "field 'mll_video_detail_practice'", MyLinearLayout.class);
    target.aciv_exercises = Utils.findRequiredViewAsType(source, R.id.aciv_exercises, "field 'aciv_exercises'", AppCompatImageView.class);
    target.cftv_preview_practice_title = Utils.findRequiredViewAsType(source, R.id.cftv_preview_practice_title, "field 'cftv_preview_practice_title'", CustomFontTextView.class);
    target.cftv_video_detail_practice_count = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_count, "field 'cftv_video_detail_practice_count'", CustomFontTextView.class);
    target.cftv_video_detail_practice_total = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_total, "field 'cftv_video_detail_practice_total'", CustomFontTextView.class);
    target.cftv_video_detail_practice_correct = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_correct, "field 'cftv_video_detail_practice_correct'", CustomFontTextView.class);
    target.cftv_video_detail_practice_error = Utils.findRequiredViewAsType(source, R.id.cftv_video_detail_practice_error, "field 'cftv_video_detail_practice_error'", CustomFontTextView.class);
    target.rv_video_detail_practice = Utils.findRequiredViewAsType(source, R.id.rv_video_detail_practice, "field 'rv_video_detail_practice'", RecyclerView.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    target.ll_video_detail_practice = Utils.findRequiredViewAsType(source, R.id.ll_video_detail_practice, "field 'll_video_detail_practice'", LinearLayout.class);
    // Found first as a plain View because the same object feeds both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cftv_preview_detail, "field 'cftv_preview_detail' and method 'onViewClicked'");
    target.cftv_preview_detail = Utils.castView(view, R.id.cftv_preview_detail, "field 'cftv_preview_detail'", MyTextView.class);
    viewPreviewDetail = view;
    // One handler serves all three clickable views; it gets the clicked view so it can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.llBtns, "field 'llBtns'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mGetReward, "field 'mGetReward' and method 'onViewClicked'");
    // The SVGA animation view also serves as a click target.
    target.mGetReward = Utils.castView(view, R.id.mGetReward, "field 'mGetReward'", SVGAImageView.class);
    viewGetReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener needs the back button, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassBeforePreviewVideoActivity target = this.target;
    // Guards against a second unbind; without it, the listener calls below would hit null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.fl_preview_video_bg = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.standardGSYVideoPlayer = null;
    target.gp_video_state = null;
    target.actv_video_record = null;
    target.mll_video_list = null;
    target.rv_video_list = null;
    target.tv_video_name = null;
    target.ll_preview_detail_endTime = null;
    target.cftv_preview_detail_endTime = null;
    target.mll_video_detail_practice = null;
    target.aciv_exercises = null;
    target.cftv_preview_practice_title = null;
    target.cftv_video_detail_practice_count = null;
    target.cftv_video_detail_practice_total = null;
    target.cftv_video_detail_practice_correct = null;
    target.cftv_video_detail_practice_error = null;
    target.rv_video_detail_practice = null;
    target.rvIndicator = null;
    target.ll_video_detail_practice = null;
    target.cftv_preview_detail = null;
    target.llBtns = null;
    target.rootView = null;
    target.mGetReward = null;

    // Clearing each listener drops its anonymous class's reference to the activity.
    viewPreviewDetail.setOnClickListener(null);
    viewPreviewDetail = null;
    viewGetReward.setOnClickListener(null);
    viewGetReward = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
