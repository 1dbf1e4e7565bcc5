/*
 * Wires the preview-video screen's layout into the fields of a PreviewVideoActivity and routes
 * clicks on three of its views to that activity's onViewClicked. The constructor looks up every
 * view under the given source view, casts it, and stores it in the target's field. For the
 * clickable views it also keeps its own reference and attaches a debounced listener. unbind
 * reverses this: it nulls the target's fields, then detaches and drops the listeners. It may be
 * called only once.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected and rejected.
   */
  private PreviewVideoActivity target;

  /**
   * Kept separately from the activity's field so unbind can still reach the view and remove its
   * listener after the field has been nulled.
   */
  private View cftvPreviewDetailView;

  private View flGetRewardView;

  /**
   * Holds the view found under R.id.iv_back, which gets only a click listener and no activity
   * field; unbind uses it to detach that listener.
   */
  private View practiceView;

  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType finds the id under source and casts it to the given class. If
    // the view is absent or of another type, ButterKnife throws IllegalStateException naming the
    // quoted field, so the layout and these fields must stay in step.
    target.fl_preview_video_bg = Utils.findRequiredViewAsType(source, R.id.fl_preview_video_bg, "field 'fl_preview_video_bg'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.standardGSYVideoPlayer, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
    target.gp_video_state = Utils.findRequiredViewAsType(source, R.id.gp_video_state, "field 'gp_video_state'", Group.class);
    target.actv_video_record = Utils.findRequiredViewAsType(source, R.id.actv_video_record, "field 'actv_video_record'", AppCompatTextView.class);
    target.mll_video_list = Utils.findRequiredViewAsType(source, R.id.mll_video_list, "field 'mll_video_list'", MyLinearLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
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
    target.ll_video_detail_practice = Utils.findRequiredViewAsType(source, R.id.ll_video_detail_practice, "field 'll_video_detail_practice'", LinearLayout.class);
    // The view is fetched once, then cast for the field, remembered for unbind and given a
    // listener, so all three uses refer to the same instance.
    view = Utils.findRequiredView(source, R.id.cftv_preview_detail, "field 'cftv_preview_detail' and method 'onViewClicked'");
    target.cftv_preview_detail = Utils.castView(view, R.id.cftv_preview_detail, "field 'cftv_preview_detail'", CustomFontTextView.class);
    cftvPreviewDetailView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once. All three bound views share onViewClicked, which must tell
    // them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_get_reward, "field 'flGetReward' and method 'onViewClicked'");
    target.flGetReward = Utils.castView(view, R.id.fl_get_reward, "field 'flGetReward'", FrameLayout.class);
    flGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // The description names only the method because iv_back is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    practiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here rather than touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so even if later steps throw, the binding
    // counts as released.
    this.target = null;

    target.fl_preview_video_bg = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.standardGSYVideoPlayer = null;
    target.gp_video_state = null;
    target.actv_video_record = null;
    target.mll_video_list = null;
    target.rv_video_list = null;
    target.rvIndicator = null;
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
    target.ll_video_detail_practice = null;
    target.cftv_preview_detail = null;
    target.flGetReward = null;
    target.llBtns = null;
    target.rootView = null;

    // Removing the listeners matters because each anonymous listener captures target. Without
    // this, the views would keep the activity reachable through them.
    cftvPreviewDetailView.setOnClickListener(null);
    cftvPreviewDetailView = null;
    flGetRewardView.setOnClickListener(null);
    flGetRewardView = null;
    practiceView.setOnClickListener(null);
    practiceView = null;
  }
}
