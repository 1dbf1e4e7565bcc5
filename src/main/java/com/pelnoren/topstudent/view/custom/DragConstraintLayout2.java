/*
 * Makes a ConstraintLayout draggable up and down only, by rewriting its bottom margin. onMeasure
 * records the view size, the status bar height and a usable height. That height is the display
 * height minus the status bar and, when the hasBottomBar attribute is true, a further 55 dp. On
 * each move beyond 10 px, onTouchEvent computes a new bottom edge, keeps it within the usable
 * height and writes the bottom margin from it. The top offset in that calculation comes from
 * getBarH, which depends on the device brand.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanvelin.googboys.parent.R;

import com.norbelix.app.library.util.DensityUtils;

public class DragConstraintLayout2  extends ConstraintLayout {
    /**
     * onMeasure refreshes all three values; they are zero until then.
     */
    private int screenWidth, screenHeight,statusBarHeight;
    private int viewWidth, viewHeight;
    private float downX, downY;
    private boolean dragging=false;
    private boolean hasBottomBar;
    private Context context;
    public DragConstraintLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        if(attrs!=null){
            // hasBottomBar defaults to false. The one-argument constructor leaves it false.
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.DragConstraintLayout2);
            hasBottomBar=typedArray.getBoolean(R.styleable.DragConstraintLayout2_hasBottomBar,false);
            typedArray.recycle();
        }
    }
    public DragConstraintLayout2(Context context) {
        super(context);
        this.context=context;
    }
    /**
     * Returns the measured status bar height for three specific brands, compared in lower case,
     * and 0 for every other brand. It is non-zero only after onMeasure has run.
     */
    public int getBarH(){
        String company = Build.BRAND;
        if(company.toLowerCase().equals("meizu")){
            return statusBarHeight;
        }
        if(company.toLowerCase().equals("vivo")){
            return statusBarHeight;
        }
        if(company.toLowerCase().equals("oppo")){
            return statusBarHeight;
        }
        return 0;
    }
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
        statusBarHeight=getStatusBarHeight();
        screenWidth= displayMetrics.widthPixels;
        // Example: a 2000 px display, a 60 px status bar and a bar of 55 dp converting to 165 px
        // leave screenHeight at 1775.
        screenHeight=displayMetrics.heightPixels-(hasBottomBar?DensityUtils.dp2px(55):0)-statusBarHeight;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // As in the base class, the super result is ignored, and disabled views return false
        // below.
        super.onTouchEvent(event);
        if (!isEnabled()) {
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
                int l = (int) (getLeft() + disX);
                int r = l + viewWidth;
                // Example: top 300, status bar 60 and disY 40 give t 340 when getBarH returns the
                // bar height. They give t 280 when getBarH returns 0, because the term then
                // subtracts the whole bar.
                int t = (int) (getTop() +(getBarH()-((statusBarHeight))) + disY);
                int b= t + viewHeight;
                //判断移动时是否超出屏幕
                // only the vertical position is constrained; horizontal bounds are left as they are
                if (l < 0){
                }
                else if (r > screenWidth) {
                }
                // Above the getBarH limit, only b is reset, to one view height below that limit; t
                // itself is no longer used.
                if (t<getBarH()){
                    b=getBarH()+viewHeight;
                }
                else if (b > screenHeight) {
                    // Past the usable bottom, b is pinned to screenHeight, which yields a bottom
                    // margin of 0.
                    b = screenHeight;
                }
                if(layoutParams==null)
                    layoutParams=(LayoutParams) getLayoutParams();
                // Example: screenHeight 1775 and b 1500 give a bottom margin of 275. The
                // horizontal margins are left as they were.
                layoutParams.bottomMargin = (screenHeight) - b;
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
        // Consuming every event while enabled keeps the rest of the gesture coming to this view.
        return true;
    }
    /**
     * Cached by onTouchEvent; null until the first drag.
     */
    ConstraintLayout.LayoutParams layoutParams;
    public boolean isDragging() {
        return dragging;
    }
}
