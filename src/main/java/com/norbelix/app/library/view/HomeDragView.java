/*
 * Shows a floating SVGA animation that the user can drag around a FrameLayout and that toggles
 * between an expanded and a collapsed state. A move in onTouch recomputes left/top/right/bottom
 * and clamps them to the screen, keeping the view below the status bar and 63 dp above the bottom.
 * Each position is written back as FrameLayout margins so later layouts keep it, and letting go
 * after a drag animates the view to the right edge. A tap goes through onViewClick to switch
 * state, and each finished animation re-arms a 3 second auto-collapse while expanded.
 */
package com.norbelix.app.library.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.norbelix.app.library.util.StatusBarUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;

public class HomeDragView extends SVGAImageView implements View.OnTouchListener {
    /**
     * 最后Touch的X方向码
     */
    private int lastRawX;
    /**
     * 最后Touch的Y方向码
     */
    private int lastRawY;
    /**
     * Touch按下时的X方向码
     */
    private int downRawX;
    /**
     * Touch按下时的Y方向码
     */
    private int downRawY;
    /**
     * 屏幕宽
     */
    private int screenWidth;
    /**
     * 屏幕高
     */
    private int screenHeight;
    /**
     * 状态条高度，不含titlebar。
     */
    private int statusBarHeight;


    /**
     * Set on ACTION_UP after more than 5 px of travel and returned from onTouch, so a drag's UP is
     * consumed and never becomes a click.
     */
    private boolean moved = false;
    /**
     * Starts true because init loads the enter animation.
     */
    private boolean expanded = true;
    private SVGAParser svgaParser;
    /**
     * Set when an animation completes, cleared whenever the enter animation is reloaded.
     */
    private boolean finished = false;

    public HomeDragView(Context context) {
        super(context);
        if (context != null) {
            this.init(context);
        }
    }

    public HomeDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context != null) {
            this.init(context);

        }
    }

    public HomeDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context != null) {
            this.init(context);

        }
    }

    /**
     * Only onFinished does work: each completed animation re-arms the auto-hide timer.
     */
    private void setupCallback() {
        setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                scheduleAutoHide();
                finished = true;
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }
        });
    }

    /**
     * Fixed 110 x 80 dp size; every caller here passes 0 for right and bottom, so position lives
     * in the left and top margins.
     */
    private FrameLayout.LayoutParams createLayoutParams(int l, int t, int r, int b) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtils.dp2px(110.0F), DensityUtils.dp2px(80.0F));
        lp.setMargins(l, t, r, b);
        return lp;
    }

    private void init(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        if (statusBarHeight <= 0) {
            // When StatusBarUtil reports no height, the framework's internal status_bar_height
            // dimension is read by reflection; any failure keeps the earlier value.
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The parser must exist before the first loadSvga, which uses it.
        svgaParser = new SVGAParser(getContext());
        loadSvga("float_jiayuan_enter.svga");
        setOnTouchListener(this);
        setupCallback();
        // Clicks arrive only when onTouch returned false for the gesture, i.e. the finger moved no
        // more than 5 px.
        setOnClickListener(v -> onViewClick(v));

    }

    /**
     * ClickThrottle drops rapid repeats. From expanded it plays the out animation and notifies the
     * listener; from collapsed it replays the enter animation; the flag flips at once, before
     * parsing completes.
     */
    private void onViewClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (expanded) {
            loadSvga("float_jiayuan_out.svga");
            if (mListener != null) {
                mListener.onClick();

            }
        } else {
            loadSvga("float_jiayuan_enter.svga");
            finished = false;

        }
        expanded = !expanded;

    }

    /**
     * The animated value becomes the left margin while the top is kept, so the bounce moves only
     * horizontally.
     */
    private void applyAnimatedLeft(ValueAnimator animation) {

        int value = (int) animation.getAnimatedValue();

        FrameLayout.LayoutParams layoutParams = createLayoutParams(value, getTop(), 0, 0);

        setLayoutParams(layoutParams);
    }

    /**
     * Held in a field so scheduleAutoHide can remove a pending instance before posting again.
     */
    Runnable hideRunnable = () -> hideToEdge();

    /**
     * Collapses only from the expanded state and, unlike a tap, does not notify the listener.
     */
    private void hideToEdge() {
        if (expanded) {
            loadSvga("float_jiayuan_out.svga");
            expanded = !expanded;
        }
    }

    private void expand() {
        expanded = true;
    }


    /**
     * Bounces from the current left to screenWidth - width over 1.5 s: a 330 px wide view on a
     * 1080 px screen ends at left 750, flush right, whichever side it was dropped on.
     */
    private void animateToEdge() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getLeft(), screenWidth - getWidth());
        valueAnimator.setDuration(1500);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            applyAnimatedLeft(animation);

        });
        valueAnimator.start();
    }

    /**
     * Removing first leaves at most one pending hide; when collapsed nothing is re-posted, so a
     * pending hide is simply cancelled.
     */
    private void scheduleAutoHide() {
        removeCallbacks(hideRunnable);
        if (expanded) {
            postDelayed(hideRunnable, 3000);
        }
    }

    /**
     * Parsing is asynchronous; success swaps the drawable and starts playback, which later fires
     * onFinished, while a parse error leaves the previous drawable in place.
     */
    private void loadSvga(String path) {
        svgaParser.parse(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                setImageDrawable(drawable);
                startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        LogUtils.error(event.getAction() + "");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // Down and last positions start equal so the first MOVE delta is measured from the
                // touch point.
                lastRawX = downRawX = (int) event.getRawX();
                lastRawY = downRawY = (int) event.getRawY();
                view.bringToFront();
                break;
            // A cancelled gesture snaps to the edge even without movement.
            case MotionEvent.ACTION_CANCEL:
                animateToEdge();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastRawX;
                int dy = (int) event.getRawY() - lastRawY;

                // compute new l,t,r,b
                int l = view.getLeft() + dx;
                int r = l + view.getWidth();
                // The horizontal clamp keeps the whole view on screen: a 330 px width on a 1080 px
                // screen limits left to 0..750.
                if (l < 0) {
                    l = 0;
                    r = l + view.getWidth();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - view.getWidth();
                }

                int t = view.getTop() + dy;
                int b = t + view.getHeight();
                // The top stays 2 px below the status bar, and the bottom stays 63 dp above the
                // screen bottom.
                if (t < statusBarHeight + 2) {
                    t = statusBarHeight + 2;
                    b = t + view.getHeight();
                }
                if (b > screenHeight - DensityUtils.dp2px(63.0F)) {
                    b = screenHeight - DensityUtils.dp2px(63.0F);
                    t = b - view.getHeight();
                }

                // do layout
                if (expanded) {
                    layout(l, t, r, b);
                    // Margins are synced to the laid-out position so the next parent layout does
                    // not snap the view back.
                    FrameLayout.LayoutParams lp = createLayoutParams(view.getLeft(), view.getTop(), 0, 0);
                    view.setLayoutParams(lp);
                } else {
                    // When collapsed, horizontal drag is ignored: the view is pinned flush right
                    // at 110 dp wide and only follows the finger vertically.
                    layout(DensityUtils.getScreenWidth() - DensityUtils.dp2px(110.0F), t, DensityUtils.getScreenWidth(), b);
                    FrameLayout.LayoutParams lp = createLayoutParams(view.getLeft(), view.getTop(), 0, 0);
                    view.setLayoutParams(lp);

                }


                // Updated after every move so each delta is incremental, not from the down point.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float upRawX = event.getRawX();
                float upRawY = event.getRawY();
                // More than 5 px from the down point on either axis marks the gesture as a drag.
                if (Math.abs(upRawX - downRawX) > 5 || Math.abs(upRawY - downRawY) > 5) {
                    moved = true;
                }

                if (moved) {
                    animateToEdge();
                }
                break;
            default:
                break;

        }
        return moved;
    }

    /**
     * Replays the enter animation only when collapsed; expanded turns true 1.5 s later through
     * expand, so a tap in that window still takes the collapsed branch.
     */
    public void reveal() {
        if (!expanded) {
            loadSvga("float_jiayuan_enter.svga");
            finished = false;
            postDelayed(() -> expand(), 1500);
        }
    }

    public OnDragClickListener mListener;

    public void setOnDragClickListener(OnDragClickListener listener) {
        mListener = listener;
    }

    public interface OnDragClickListener {
        public void onClick();
    }

}
