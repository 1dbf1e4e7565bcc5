/*
 * Looks up the required StandardGSYVideoPlayer in the inflated layout, stores it in the activity's
 * videoPlayer field, and clears that field again on unbind.
 */
package com.pelnoren.topstudent.view.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SimpleFullScreenVideoPlayActivity_ViewBinding implements Unbinder {
  private SimpleFullScreenVideoPlayActivity target;

  public SimpleFullScreenVideoPlayActivity_ViewBinding(SimpleFullScreenVideoPlayActivity target,
      View source) {
    this.target = target;

    // Throws when the view is missing or is not a StandardGSYVideoPlayer, so a layout mismatch
    // fails at bind time.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    SimpleFullScreenVideoPlayActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
