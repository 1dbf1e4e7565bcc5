package com.norbelix.app.library.view.radarchat.util;

import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;

public class GeometryUtil {

  /**
   * This value is 2*PI.
   */
  public static final double CIRCLE_ANGLE = 6.283185307179586;

  /**
   * Normalize "angle" to be between 0 and 2*PI
   *
   * @param angleRads Angle in radians
   * @return "angle" normalized to be within [0, 2*PI)
   */
  public static double normalizeAngle(double angleRads) {
    // Negative angles are raised by whole turns first, so -PI/2 becomes 3*PI/2. The remainder then
    // folds values at or above 2*PI.
    while (angleRads < 0) {
      angleRads += CIRCLE_ANGLE;
    }
    return angleRads % CIRCLE_ANGLE;
  }

  /**
   * Calculates the arc tangent angle of the line from centerPt to targetPt, normalized to [0, 2*PI).
   *
   * @param targetPt Point of origin
   * @param centerPt Point of center rotation
   * @return Angle in radians
   */
  public static double angleBetween(PointF targetPt, PointF centerPt) {
    // The y difference is flipped because screen y grows downward. atan2 keeps points on opposite
    // sides of the center apart. Target (2,0) around center (1,1) gives atan2(1, 1) = PI/4. Equal x
    // gives +/-PI/2, and equal points give 0.
    double rads = Math.atan2(centerPt.y - targetPt.y, targetPt.x - centerPt.x);
    return normalizeAngle(rads);
  }

  /**
   * Return which quadrant of the cartesian plane
   *
   * @return 1 , 2 , 3 or 4 for quadrants 1 through 4 (centerPt [0,0]), -1 on an axis.
   */
  public static int quadrant(PointF targetPt, PointF centerPt) {
    // In screen coordinates, quadrant 1 is right of and above the center, and quadrant 4 is right
    // of and below it.
    if (targetPt.x > centerPt.x) {
      if (targetPt.y > centerPt.y) {
        return 4;
      } else if (targetPt.y < centerPt.y) {
        return 1;
      }
    } else if (targetPt.x < centerPt.x) {
      if (targetPt.y > centerPt.y) {
        return 3;
      } else if (targetPt.y < centerPt.y) {
        return 2;
      }
    }
    return -1;
  }

  /**
   * Used to find the angle from the start touch point to current touch point when rotating
   *
   * @return angle from previous point to current point
   */
  public static double angleDifference(PointF current, PointF previous, PointF center) {
    double result = 0;
    //if the points are in different quadrants, we don't consider the rotation 'valid'
    //this prevents rotations around the x-axis from causing rapid rotation about the z-axis
    if (quadrant(current, center) == quadrant(previous, center)) {
      double currentAngle;
      double previousAngle;

      currentAngle = angleBetween(current, center);
      previousAngle = angleBetween(previous, center);
      result = currentAngle - previousAngle;
    }
    return result;
  }

  /**
   * Returns [width, height] that asset takes up with the given TextPaint.
   */
  public static int[] measureText(TextPaint paint, String text) {
    int[] bounds = new int[2];
    Rect rect = new Rect();
    // The width and height are those of the glyph bounds, not the advance width. text must be
    // non-null.
    paint.getTextBounds(text, 0, text.length(), rect);
    bounds[0] = rect.width();
    bounds[1] = rect.height();
    return bounds;
  }

}
