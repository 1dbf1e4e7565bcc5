/*
 * Image view that clips its drawing to a rounded rectangle the size of the view, with a corner
 * radius in pixels that both setters replace before requesting a redraw.
 */
package com.norbelix.app.library.view.progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Raw pixels, not dp, until a setter runs.
     */
    private float radius = 18.0f;

    private Path clipPath = new Path();
    private RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float dpToPx(float dp, Resources resource) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip path is rebuilt on each draw from the current size, so resizing needs no
        // bookkeeping; clipping must come before super.onDraw so the image is painted inside it.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    public void setRadiusDp(float radiusDp) {
        // Converts through display density, e.g. 6 dp at density 3.0 gives 18 px.
        radius = dpToPx(radiusDp, getResources());
        postInvalidate();
    }
    public void setRadiusPx(int radiusPx) {
        radius = radiusPx;
        postInvalidate();
    }

}
