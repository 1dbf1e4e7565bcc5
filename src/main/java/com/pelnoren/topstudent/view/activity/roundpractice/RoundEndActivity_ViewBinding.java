/*
 * Connects RoundEndActivity to its layout using click listeners alone. The constructor attaches
 * DebouncingOnClickListeners to iv_back and fl_play_video, which call onBackClicked and
 * onClickePlayVideo. unbind detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class RoundEndActivity_ViewBinding implements Unbinder {
  private RoundEndActivity target;

  private View backView;

  /**
   * Kept so unbind can remove the listener from the play-video area.
   */
  private View playVideoView;

  public RoundEndActivity_ViewBinding(final RoundEndActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    // fl_play_video has no field in the activity; it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.fl_play_video, "method 'onClickePlayVideo'");
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickePlayVideo();
      }
    });
  }

  @Override
  public void unbind() {
    RoundEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, a second unbind fails at the check above.
    this.target = null;


    // The activity has no bound fields, so only the listeners need clearing.
    backView.setOnClickListener(null);
    backView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
  }
}
