package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

/**
 * Range-selection month view: a day inside the selected range gets a band across the cell with a
 * filled circle on top, and text is drawn separately in onDrawText.
 */
public class CustomRangeMonthView2 extends RangeMonthView {
    /**
     * 内置圆圈半径
     */
    private int mRadius;
    /**
     * 这是圆圈背景
     */
    private Paint fillPaint = new Paint();

    public CustomRangeMonthView2(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Divides before multiplying, so the radius is two fifths of the smaller cell side,
        // rounded down. For example, width 144 and height 126 give 126 / 5 = 25, so the radius is 50.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // mSchemePaint is switched to stroke so onDrawScheme draws only an outline ring.
        mSchemePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);
        fillPaint.setColor(Color.parseColor("#F3F9FF"));
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        //画一个圆圈
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }


    /**
     * With both flags set the band spans the whole cell. With only isSelectStart it covers the
     * left half, and with only isSelectEnd the right half. The circle is drawn after the band so
     * it covers the band's inner end.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected, boolean isSelectStart, boolean isSelectEnd) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        if (isSelectStart) {
            if (isSelectEnd) {
                // 前后都已选中，画整段矩形
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                // 只有前一天选中，画左半矩形加圆
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, fillPaint);
            }
        } else {
            if (isSelectEnd) {
                // 后一天选中，画右半矩形
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, fillPaint);
        }

        return false;
    }

    /**
     * Shows the day number, or "今" for the current day. mSelectTextPaint is used when selected and
     * mCurDayTextPaint for the current day. mSchemeTextPaint or mCurMonthTextPaint is used only for
     * a day in the current month that is in range and not intercepted; every other day uses
     * mOtherMonthTextPaint.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //开始画字体
        final float baseLine = y + mTextBaseLine;
        final int cx = x + mItemWidth / 2;
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);

        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay())
                    , cx,
                    baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            // mCurDayTextPaint's color is set again on every draw, so any color given to it elsewhere is
            // overwritten before this text is drawn.
            mCurDayTextPaint.setColor(Color.parseColor("#0B8CFA"));
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            mCurDayTextPaint.setColor(Color.parseColor("#0B8CFA"));
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
