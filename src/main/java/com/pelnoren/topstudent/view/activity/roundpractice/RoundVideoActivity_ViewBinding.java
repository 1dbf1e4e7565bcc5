/*
 * Binds the video activity's player and grid fields through required, type-checked lookups. It
 * also sends debounced clicks on the back view to onBackClicked. unbind clears the activity
 * reference first, then both fields and the back listener, so it can run only once.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RoundVideoActivity_ViewBinding implements Unbinder {
  private RoundVideoActivity activity;

  private View backView;

  public RoundVideoActivity_ViewBinding(RoundVideoActivity activity, View source) {
    this.activity = activity;

    activity.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    activity.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoundVideoActivity target = activity;
    // A second unbind throws here rather than dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.videoPlayer = null;
    target.gridView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
