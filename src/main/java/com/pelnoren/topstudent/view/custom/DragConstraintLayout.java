/*
 * Makes a ConstraintLayout draggable by rewriting its right and bottom margins. onMeasure records
 * the view's measured size and the display size. On each move beyond a 10 px threshold,
 * onTouchEvent builds a new frame, clamps it to the screen and turns it into margins. Every touch
 * down resets dragging, and a large enough move sets it, so callers can use isDragging after a
 * gesture to tell a drag from a tap.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norbelix.app.library.util.DensityUtils;

public class DragConstraintLayout  extends ConstraintLayout {
    /**
     * These are filled by onMeasure and stay zero until the first measure pass.
     */
    private int screenWidth, screenHeight;
    private int viewWidth, viewHeight;
    /**
     * This is the touch-down position in the view's own coordinates; move deltas are measured from
     * it.
     */
    private float downX, downY;
    private boolean dragging=false;
    private Context context;
    public DragConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

    }
    public DragConstraintLayout(Context context) {
        super(context);
        this.context=context;
    }
    /**
     * Looks up the platform's status_bar_height dimension by name and returns it in pixels.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return getResources().getDimensionPixelSize(resourceId);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        DisplayMetrics displayMetrics = DensityUtils.getDisplayMetrics(context);
        screenWidth= displayMetrics.widthPixels;
        screenHeight=displayMetrics.heightPixels;

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class still sees the event, but its result is ignored; this method decides what
        // to return.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            // A disabled view reports every event as not consumed.
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging=false;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("kid","ACTION_MOVE");
                float disX = event.getX() - downX;
                float disY = event.getY() - downY;
                // If the move is 10 px or less on both axes, the break skips repositioning and
                // leaves dragging unchanged.
                if(Math.abs(disX) > 10 || Math.abs(disY) > 10){
                    Log.e("kid","Drag");
                    dragging=true;
                }
                else{
                    break;
                }
                // Example: left 100, disX 30 and viewWidth 200 give l 130 and r 330.
                int l = (int) (getLeft() + disX);
                int r = l + viewWidth;
                int t = (int) (getTop() + disY);
                int b= t + viewHeight;
                //判断移动时是否超出屏幕
                if (l < 0){
                    // When pinned to the left edge, r is recomputed so the view keeps its width.
                    l = 0;
                    r = l + viewWidth;
                }
                else if (r > screenWidth) {
                    // Only r feeds the margins below, so clamping r alone fixes the horizontal
                    // result.
                    r = screenWidth;
                }
                if (t<0){
                    t=0;
                    b=t+viewHeight;
                }
                else if (b > screenHeight) {
                    b = screenHeight;
                }
                // The params object is fetched on the first drag and then mutated in place on
                // every later move.
                if(layoutParams==null)
                    layoutParams=(LayoutParams) getLayoutParams();
                // Margins count from the screen edges. Example: screenWidth 1080 and r 330 give a
                // right margin of 750.
                layoutParams.rightMargin = screenWidth - r;
                layoutParams.bottomMargin = (screenHeight) - b;
                // Re-setting the params requests a layout pass so the new margins take effect.
                this.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                this.setPressed(false);

                break;
            default:
                break;
        }
        // Consuming every event while enabled, including down, keeps the move and up events of the
        // gesture coming to this view.
        return true;
    }
    /**
     * Cached by onTouchEvent; null until the first drag.
     */
    ConstraintLayout.LayoutParams layoutParams;
    /**
     * True from a move past the threshold until the next touch down.
     */
    public boolean isDragging() {
        return dragging;
    }
}
