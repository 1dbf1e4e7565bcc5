/*
 * Binds ImprovePerformanceFragment's views by id into its fields, and routes taps on the lock
 * overlay to OnViewClicked through a debouncing listener. unbind() clears every bound field and
 * the listener, and a second call throws.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnoren.topstudent.R;

public class ImprovePerformanceFragment_ViewBinding implements Unbinder {

  private ImprovePerformanceFragment target;

  /**
   * Kept so that unbind can detach the click listener from the lock view.
   */
  private View lockClickView;

  public ImprovePerformanceFragment_ViewBinding(ImprovePerformanceFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or the view has a different
    // type.
    target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.standardGSYVideoPlayer, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
    target.rivVideoRecordMask = Utils.findRequiredViewAsType(source, R.id.riv_video_record_mask, "field 'rivVideoRecordMask'", RoundedImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.actvVideoRecord = Utils.findRequiredViewAsType(source, R.id.actv_video_record, "field 'actvVideoRecord'", AppCompatTextView.class);
    target.gpVideoState = Utils.findRequiredViewAsType(source, R.id.gp_video_state, "field 'gpVideoState'", Group.class);
    target.clVideoBox = Utils.findRequiredViewAsType(source, R.id.cl_video_box, "field 'clVideoBox'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_lock, "field 'flLock' and method 'OnViewClicked'");
    target.flLock = Utils.castView(view, R.id.fl_lock, "field 'flLock'", FrameLayout.class);
    lockClickView = view;
    // The debouncing listener ignores rapid repeat taps, so repeated taps do not start several
    // balance requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ImprovePerformanceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.standardGSYVideoPlayer = null;
    target.rivVideoRecordMask = null;
    target.flVideo = null;
    target.actvVideoRecord = null;
    target.gpVideoState = null;
    target.clVideoBox = null;
    target.flLock = null;

    lockClickView.setOnClickListener(null);
    lockClickView = null;
  }
}
