/*
 * Binds the activity's video player view from the layout by its id and clears it again on unbind;
 * each binding can be unbound once only and throws if unbind is called again.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnoren.topstudent.R;

public class PreviewVideoPlayActivity_ViewBinding implements Unbinder {
  private PreviewVideoPlayActivity activity;

  public PreviewVideoPlayActivity_ViewBinding(PreviewVideoPlayActivity activity, View source) {
    this.activity = activity;
    activity.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    PreviewVideoPlayActivity target = activity;
    // Nulling the activity reference on the first call is what makes a repeat call fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.videoPlayer = null;
  }
}
