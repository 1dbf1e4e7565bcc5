// Stand-in for HighLight (zhy.com.highlight), written for this app from its calls.
package zhy.com.highlight.position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

/**
 * Places a step's tip view. getPosition gets the space right of and below the target, the
 * target's rectangle, all in the overlay's coordinates, and fills in the tip's margins. offset is a
 * gap the callback may add.
 */
public abstract class OnBaseCallback {
    protected float offset;

    public OnBaseCallback() {
    }

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo);
}
