// Stand-in for HighLight (zhy.com.highlight), written for this app from its calls.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The hole a guide step cuts in the mask over its target. dx and dy inset the target's rectangle
 * (negative values grow it). blurRadius is kept; the hole's edge is drawn sharp.
 */
public abstract class BaseLightShape {
    protected final float dx;
    protected final float dy;
    protected final float blurRadius;

    protected BaseLightShape(float dx, float dy, float blurRadius) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
    }

    /** Draws the hole for the target rectangle with the paint, which clears. */
    public void draw(Canvas canvas, Paint paint, RectF target) {
        RectF rect = new RectF(target);
        rect.inset(dx, dy);
        drawShape(canvas, paint, rect);
    }

    protected abstract void drawShape(Canvas canvas, Paint paint, RectF rect);
}
