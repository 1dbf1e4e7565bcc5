/*
 * Runs 0-to-1 value animations for a radar view and tracks which data objects are animating. Each
 * running animator sits in a map keyed by its RadarData2 and is removed when it ends, and each
 * frame invalidates the view so it redraws. The view is held weakly, so an animation ends itself
 * once the view has been collected.
 */
package com.norbelix.app.library.view.radarchat.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.norbelix.app.library.view.radarchat.RadarData2;
import com.norbelix.app.library.view.radarchat.RadarView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AnimeUtil {

  private WeakReference<RadarView> viewRef;
  private HashMap<RadarData2, ValueAnimator> animators;

  public AnimeUtil(RadarView view) {
    viewRef = new WeakReference<>(view);
    animators = new HashMap<>();
  }

  /**
   * Starting a second animation for the same data replaces the map entry; the end listener removes
   * an entry only while it still maps to that animator, so the older one ending does not drop the
   * newer one.
   */
  private void startAnimator(int duration, final RadarData2 data) {
    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator animation) {
        final View view = viewRef.get();
        if (view == null) {
          valueAnimator.end();
        } else {
          final Float animatedValue = Float.parseFloat(animation.getAnimatedValue().toString());
          view.invalidate();
        }
      }
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(final Animator animation) {
        if (animators.get(data) == animation) {
          animators.remove(data);
        }
      }
    });
    valueAnimator.setDuration(duration).start();
    animators.put(data, valueAnimator);
  }

  /**
   * Starts an animation of the given type for the data; only ZOOM is animated.
   */
  public void animate(AnimeType type, int duration, RadarData2 data) {
    switch (type) {
      case ZOOM:
        startAnimator(duration, data);
        break;
      default:
        break;
    }
  }

  public boolean isAnimating(final RadarData2 data) {
    ValueAnimator valueAnimator = animators.get(data);
    return valueAnimator != null && valueAnimator.isStarted();
  }

  public enum AnimeType {
    ZOOM,
    ROTATE
  }
}
