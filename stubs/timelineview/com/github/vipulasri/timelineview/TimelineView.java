// Stand-in for TimelineView (com.github.vipulasri.timelineview), written for this app from its calls.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One step of a vertical timeline: a marker in the middle, a line above it to the previous step
 * and a line below it to the next. The first step has no line above, the last none below.
 */
public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private Drawable mMarker;
    private boolean mShowStartLine = true;
    private boolean mShowEndLine = true;
    private final Paint mStartPaint = new Paint();
    private final Paint mEndPaint = new Paint();
    private final float mLineWidth;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineWidth = 2 * context.getResources().getDisplayMetrics().density;
        mStartPaint.setColor(0xFFCCCCCC);
        mEndPaint.setColor(0xFFCCCCCC);
    }

    /** The step type of the step at position in a timeline of totalSize steps. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == totalSize - 1) {
            return END;
        }
        return NORMAL;
    }

    /** Hides the line above for a START step, the line below for an END step, both for ONLYONE. */
    public void initLine(int viewType) {
        mShowStartLine = viewType != START && viewType != ONLYONE;
        mShowEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    public void setEndLineColor(int color, int viewType) {
        mEndPaint.setColor(color);
        initLine(viewType);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int half = Math.min(getWidth(), getHeight()) / 4;
        int markerSize = mMarker == null ? 0 : Math.min(Math.max(mMarker.getIntrinsicWidth(), half * 2), getWidth());
        if (mMarker != null) {
            mMarker.setBounds(centerX - markerSize / 2, centerY - markerSize / 2, centerX + markerSize / 2, centerY + markerSize / 2);
            mMarker.draw(canvas);
        }
        float lineLeft = centerX - mLineWidth / 2;
        if (mShowStartLine) {
            canvas.drawRect(lineLeft, 0, lineLeft + mLineWidth, centerY - markerSize / 2f, mStartPaint);
        }
        if (mShowEndLine) {
            canvas.drawRect(lineLeft, centerY + markerSize / 2f, lineLeft + mLineWidth, getHeight(), mEndPaint);
        }
    }
}
