package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

/**
 * 范围选择周视图
 */
public class CustomRangeWeekView2 extends RangeWeekView {
    //圆圈半径
    private int mRadius;

    public CustomRangeWeekView2(Context context) {
        super(context);
    }

    /**
     * Same radius rule as the month view: two fifths of the smaller cell side, dividing first. For example,
     * 126 / 5 * 2 = 50.
     */
    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Week cells get no y argument, so the circle is centered at mItemHeight / 2 from the row's top.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }

    /**
     * Same band layout as the month view, keyed on isSelectedPre and isSelectNext. Here the circle
     * also uses mSelectedPaint, so band and circle draw in the same paint.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas,
                        Calendar calendar,
                        int x,
                        boolean isSelected,
                        boolean isSelectedPre,
                        boolean isSelectNext) {
        //这里是整段区域渲染
        final int cx = x + mItemWidth / 2;
        final int cy = mItemHeight / 2;
        if (isSelectedPre) {
            if (isSelectNext) {
                // 前后都已选中，画整段矩形
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                // 只有前一天选中，画左半矩形加圆
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isSelectNext) {
                // 后一天选中，画右半矩形
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        return false;
    }

    /**
     * 绘制日期文字
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        //开始画字体
        final float baseLine = mTextBaseLine;
        // Paint choice matches the month view: mSelectTextPaint when selected, mCurDayTextPaint for
        // the current day, mSchemeTextPaint or mCurMonthTextPaint only for an in-month day that is
        // in range and not intercepted, otherwise mOtherMonthTextPaint. The baseline is
        // mTextBaseLine with no y offset.
        final int cx = x + mItemWidth / 2;
        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()),
                    cx,
                    baseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // mCurDayTextPaint's color is set just before use in this branch only.
            mCurDayTextPaint.setColor(Color.parseColor("#0B8CFA"));
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx,
                    baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
