// Stand-in for HighLight (zhy.com.highlight), written for this app from its calls.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.shape.RectLightShape;

/** The guide overlay: a dark mask with holes over the targets, and the tip views on top. */
public class HightLightView extends FrameLayout {
    private static final int MASK_COLOR = 0xCC000000;

    private final List<RectF> mTargets = new ArrayList<>();
    private final List<BaseLightShape> mShapes = new ArrayList<>();
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HightLightView(Context context) {
        super(context);
        setWillNotDraw(false);
        mClearPaint.setColor(Color.TRANSPARENT);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Clears the holes and tips; the steps shown next add their own. */
    public void clearSteps() {
        mTargets.clear();
        mShapes.clear();
        removeAllViews();
    }

    /** Cuts a hole of the shape (a plain rectangle if null) over the target. */
    public void addHole(RectF target, BaseLightShape shape) {
        mTargets.add(target);
        mShapes.add(shape != null ? shape : new RectLightShape(0, 0, 0, 0, 0));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        for (int i = 0; i < mTargets.size(); i++) {
            mShapes.get(i).draw(canvas, mClearPaint, mTargets.get(i));
        }
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }
}
