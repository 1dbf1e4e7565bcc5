// Stand-in for HighLight (zhy.com.highlight), written for this app from its calls.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A round hole around the target's centre, wide enough to take in the target. */
public class CircleLightShape extends BaseLightShape {
    public CircleLightShape(float dx, float dy, float blurRadius) {
        super(dx, dy, blurRadius);
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, RectF rect) {
        float radius = Math.max(rect.width(), rect.height()) / 2;
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
    }
}
