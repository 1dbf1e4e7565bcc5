// Stand-in for MPAndroidChart, written for this app from its calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    /** How an animation's phase runs from 0 to 1. */
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - (-2 * t + 2) * (-2 * t + 2) / 2;
}
