package com.pelnoren.topstudent.view.other.QQPoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread badge that can be dragged away. Let go farther than three badge heights from its place,
 * it disappears and reports onDismiss; let go nearer, it springs back and reports onDragRelease.
 */
public class QQBezierView extends AppCompatTextView {
    private DragListener dragListener;
    private float downRawX;
    private float downRawY;

    public QQBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // The list must not scroll or swipe while the badge is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (dragListener != null) dragListener.onDragStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downRawX);
                setTranslationY(event.getRawY() - downRawY);
                if (dragListener != null) dragListener.onDragMove();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                boolean away = event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.hypot(dx, dy) > 3 * Math.max(getHeight(), 1);
                setTranslationX(0);
                setTranslationY(0);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (away) {
                    setVisibility(GONE);
                    if (dragListener != null) dragListener.onDismiss();
                } else if (dragListener != null) {
                    dragListener.onDragRelease();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface DragListener {
        void onDragStart();

        void onDismiss();

        void onDragMove();

        void onDragRelease();
    }
}
