/*
 * Shows a filter menu that is attached to either an anchor view or a touch point, places itself by
 * hand, and sends each of five menu choices to a listener. initPopupContent inflates the menu into
 * attachContainer, applies the offsets and the size limits, and passes doAttach as the callback to
 * run once the size is set. doAttach chooses between above and below and between left and right.
 * It caps the layout size to the space left over, then in a posted runnable sets the translation
 * and starts the animation. doAttach writes isShowUp, isLeft and touchCenterY, which
 * isShowUpToTarget and getPopupAnimator read later. The anchor's screen location is shifted by
 * screenOffset before any of this math.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.listener.ThrottledClickListener;

/**
 * 描述 条件筛选弹框
 */
public class InClassAnswerFilterDialog extends AttachPopupView {
    /**
     * Set by doAttach and true when the popup prefers to open above its anchor or touch point.
     * isShowUpToTarget can still override it through popupPosition or positionByWindowCenter.
     */
    public boolean isShowUp;
    /**
     * True when the touch x or the anchor's center x lies in the left half of the window. It picks
     * which edge the popup aligns to and the corner the animation starts from.
     */
    boolean isLeft;

    protected int offsetY = 0;
    protected int offsetX = 0;
    protected int extraOffset = 0;
    float translateX = 0;
    float translateY = 0;
    /**
     * Holds the touch y, or the anchor's vertical center. It is read only by isShowUpToTarget when
     * popupInfo.positionByWindowCenter is set.
     */
    float touchCenterY = 0;
    /**
     * Subtracted from every available height and width. At 0 the popup may reach the window edges.
     */
    int margin = 0;
    /**
     * Replaced at the start of each doAttach with the window height minus margin. The locals named
     * maxHeight inside doAttach shadow this field after they are declared.
     */
    float maxHeight = XPopupUtils.getWindowHeight(getContext());
    /**
     * Read as an x,y pair that is subtracted from the anchor's screen location. The anchor branch
     * of doAttach needs at least two elements.
     */
    int[] screenOffset;
    /**
     * attachPopupView的内容
     */
    protected FrameLayout attachContainer;
    private FilterActionListener listener;

    public InClassAnswerFilterDialog(Context context,int[] screenOffset, FilterActionListener listener){
        super(context);
        // Must be set before initPopupContent runs, because that method checks its child count and
        // inflates the content into it.
        attachContainer = findViewById(R.id.attachPopupContainer);
        this.listener = listener;
        this.screenOffset = screenOffset;
    }

    /**
     * 具体的依附Popup，需要重写此方法，编写内部的UI
     *
     */
    @Override
    protected void addInnerContent() {
        // attachToRoot is false, so the view gets layout params made for attachContainer but is
        // only added by the explicit addView that follows.
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachContainer, false);
        attachContainer.addView(contentView);
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        // The animation starts from the corner nearest the anchor. For example, a popup shown
        // above and on the left scrolls in from the left-bottom corner.
        if (isShowUpToTarget()) {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), isLeft ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScrollAlphaFromRightBottom);
        } else
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), isLeft ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop);
    }

    /**
     * 添加内容并设置偏移，尺寸确定后计算弹窗位置
     *
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Skips inflation when content is already present, so a repeated init does not add a
        // second copy of the menu.
        if (attachContainer.getChildCount() == 0) addInnerContent();
        // Positioning needs either an anchor view or a touch point, so showing the popup without
        // one fails early.
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or watchView() must be called for AttachPopupView before show()！");
        }

        // offsetY is reset to 0, so popupInfo.offsetY reaches the popup only through the container
        // translation below, not through translateY in doAttach().
        offsetY = 0;
        // offsetX is kept in the field because doAttach also adds it to translateX, on top of this
        // container translation.
        offsetX = popupInfo.offsetX;
        attachContainer.setTranslationX(offsetX);
        attachContainer.setTranslationY(popupInfo.offsetY);
        applyBg();
        // doAttach() is handed over as a callback instead of being called directly, because it
        // reads the content view's measured width and height.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(),
                new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });
    }

    /**
     * 1. 设置PopupContentView的最大宽高，以及情况自适应
     * 2. 判断并且设置场景是上下还是左右
     * 3. 判断并且本Attachment的移动的位置X和Y
     */
    @Override
    public void doAttach() {
        // Recomputed on each call so the "runs off the bottom" test uses the current window height
        // less margin.
        maxHeight = XPopupUtils.getWindowHeight(getContext());
        maxHeight -= margin;
        boolean isRtl = XPopupUtils.isLayoutRtl(getContext());
        if (popupInfo == null) return;
        if (popupInfo.touchPoint != null) { //依据触摸点来展示
            //参照点是否在下半个屏幕
            if (XPopup.longClickPoint != null) {//Touch + longClick，依然把弹窗放在长按的位置
                // A recorded long-press point replaces the touch point, so the popup opens where
                // the long press happened.
                popupInfo.touchPoint = XPopup.longClickPoint;
            }
            touchCenterY = popupInfo.touchPoint.y;
            // Show above only if the popup would run past maxHeight below the touch point and the
            // point lies past half of XPopupUtils.getScreenHeight(). Example: maxHeight 2000, touch
            // y 1500, height 600 gives 2100 > 2000, so it goes above if 1500 is past that half.
            isShowUp = popupInfo.touchPoint.y + getPopupContentView().getMeasuredHeight() > maxHeight;
            if (isShowUp) isShowUp = popupInfo.touchPoint.y > XPopupUtils.getScreenHeight(getContext()) / 2;
            // Example: window width 1080 and touch x 300 gives 300 < 540, so the popup aligns to
            // the left.
            isLeft = popupInfo.touchPoint.x < XPopupUtils.getWindowWidth(getContext()) / 2;
            //按剩余的上下高度和左右宽度限制内容的最大宽高
            ViewGroup.LayoutParams lp = getPopupContentView().getLayoutParams();
            // Space above is the touch y minus the status bar and margin; space below is the
            // screen height minus the touch y and margin. Example: y 1500, status bar 60, margin 0
            // gives 1440 above.
            int maxHeight = (int) (isShowUpToTarget() ? (popupInfo.touchPoint.y - XPopupUtils.getStatusBarHeight()) - margin : (XPopupUtils.getScreenHeight(getContext()) - popupInfo.touchPoint.y) - margin);
            int maxWidth = (int) (isLeft ? (XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x) - margin : popupInfo.touchPoint.x - margin);
            if (getPopupContentView().getMeasuredHeight() > maxHeight) lp.height = maxHeight;
            // The width is clamped to the space left over but never below getPopupWidth().
            if (getPopupContentView().getMeasuredWidth() > maxWidth) lp.width = Math.max(maxWidth, getPopupWidth());
            getPopupContentView().setLayoutParams(lp);

            // Posted so the clamped layout params are measured before the translation reads
            // getMeasuredWidth and getMeasuredHeight.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    if (isRtl) {
                        translateX = isLeft ?
                                -(XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth()
                                        - offsetX) :
                                -(XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x + offsetX);
                    } else {
                        // In LTR the left case starts the popup at touch x plus offsetX. The right
                        // case ends it there instead: x 900, width 300, offsetX 10 gives 590.
                        translateX = isLeft ? popupInfo.touchPoint.x + offsetX :
                                popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth() - offsetX;
                    }

                    // Moves the popup by half its width so it centers on the touch x. Example in
                    // LTR on the left: x 200, width 300, offsetX 0 gives 200 - 150 = 50.
                    if (popupInfo.isCenterHorizontal) {
                        if (isLeft) {
                            if (isRtl) {
                                translateX += getPopupContentView().getMeasuredWidth() / 2F;
                            } else {
                                translateX -= getPopupContentView().getMeasuredWidth() / 2F;
                            }
                        } else {
                            if (isRtl) {
                                translateX -= getPopupContentView().getMeasuredWidth() / 2F;
                            } else {
                                translateX += getPopupContentView().getMeasuredWidth() / 2F;
                            }
                        }
                    }
                    if (isShowUpToTarget()) {
                        // Above the point, the popup's bottom edge sits at the touch y. offsetY is
                        // 0 here because initPopupContent resets it.
                        translateY = popupInfo.touchPoint.y - getPopupContentView().getMeasuredHeight() - offsetY;
                    } else {
                        translateY = popupInfo.touchPoint.y + offsetY;
                    }

                    getPopupContentView().setTranslationX(translateX);
                    getPopupContentView().setTranslationY(translateY);
                    // Starts only after the translation is set, so the animation runs at the final
                    // position.
                    initAndStartAnimation();
                }
            });
            // Stops here so the anchor-view branch below does not overwrite the touch-based
            // placement.
            return;
        }

        int[] locations = new int[2];
        popupInfo.getAtView().getLocationOnScreen(locations);//获取依附的View的位置
        // Moves the anchor location into the coordinate space given by screenOffset before
        // building the anchor rect.
        locations[0] -= screenOffset[0];//修改为 x位置偏差
        locations[1] -= screenOffset[1];//修改为 y位置偏差
        Rect rect = new Rect(locations[0], locations[1], locations[0] + popupInfo.getAtView().getMeasuredWidth(), locations[1] + popupInfo.getAtView().getMeasuredHeight());
        int centerX = (rect.left + rect.right) / 2;
        // Uses the field maxHeight (window height minus margin), because the local of the same
        // name is only declared further down.
        boolean isOut = (rect.bottom + getPopupContentView().getMeasuredHeight()) > maxHeight;
        touchCenterY = (rect.bottom + rect.top) / 2;
        isShowUp = false;
        if (isOut) {
            // When the popup does not fit above, the roomier side wins. Example: top 500, status
            // bar 60 gives 440 above; 2000 - bottom 1700 gives 300 below; a 600-tall popup fits
            // neither, and 440 > 300 puts it above.
            int maxShowUpHeight = (rect.top - XPopupUtils.getStatusBarHeight()) - margin;
            //根据是在上面显示放得下当前的弹窗，还是在下面显示放得下来决定显示在上面还是下面,通常为了体验在上面
            if (getPopupContentView().getMeasuredHeight() > maxShowUpHeight)
                isShowUp = maxShowUpHeight > (maxHeight - rect.bottom);
            else isShowUp = true;
        }
        isLeft = centerX < XPopupUtils.getWindowWidth(getContext()) / 2;

        //按剩余的上下高度和左右宽度限制内容的最大宽高
        ViewGroup.LayoutParams lp = getPopupContentView().getLayoutParams();
        // This local now shadows the field: the space on the chosen side, used to cap lp.height.
        int maxHeight = isShowUpToTarget() ? (rect.top - XPopupUtils.getStatusBarHeight()) - margin : (XPopupUtils.getScreenHeight(getContext()) - rect.bottom) - margin;
        // On the left the width runs from rect.left to the window's right edge; on the right it
        // runs from 0 to rect.right.
        int maxWidth = isLeft ? (XPopupUtils.getWindowWidth(getContext()) - rect.left) - margin : rect.right - margin;
        if (getPopupContentView().getMeasuredHeight() > maxHeight) lp.height = maxHeight;
        if (getPopupContentView().getMeasuredWidth() > maxWidth) lp.width = Math.max(maxWidth, getPopupWidth());
        getPopupContentView().setLayoutParams(lp);

        getPopupContentView().post(new Runnable() {
            @Override
            public void run() {
                if (isRtl) {
                    translateX = isLeft ? -(XPopupUtils.getWindowWidth(getContext()) - rect.left - getPopupContentView().getMeasuredWidth()
                            - offsetX) :
                            -(XPopupUtils.getWindowWidth(getContext()) - rect.right + offsetX);
                } else {
                    // In LTR the popup's left edge lines up with the anchor's left edge, or its
                    // right edge with the anchor's right edge.
                    translateX = isLeft ? rect.left + offsetX : rect.right - getPopupContentView().getMeasuredWidth() - offsetX;
                }

                // Shifts by half the width difference so the popup's center meets the anchor's
                // center. Example, left and LTR: left 100, anchor 200, popup 300 gives 100 + (200
                // - 300) / 2 = 50.
                if (popupInfo.isCenterHorizontal) {
                    if (isLeft) {
                        if (isRtl) {
                            translateX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2F;
                        } else {
                            translateX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2F;
                        }
                    } else {
                        if (isRtl) {
                            translateX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2F;
                        } else {
                            translateX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2F;
                        }
                    }
                }

                // Above, the popup's bottom touches rect.top; below, its top touches rect.bottom.
                if (isShowUpToTarget()) {
                    translateY = rect.top - getPopupContentView().getMeasuredHeight() - offsetY;
                } else {
                    translateY = rect.bottom + offsetY;
                }

                getPopupContentView().setTranslationX(translateX);
                getPopupContentView().setTranslationY(translateY);
                initAndStartAnimation();
            }
        });
    }

    /**
     * 判断位置显示在上还是下面
     */
    @Override
    protected boolean isShowUpToTarget(){
        // With positionByWindowCenter, the popup shows above when touchCenterY is past half the
        // window height. Otherwise Top forces above, Bottom forces below, and any other position
        // falls back to isShowUp.
        return popupInfo.positionByWindowCenter ? touchCenterY > XPopupUtils.getWindowHeight(getContext()) / 2 :
                (isShowUp || popupInfo.popupPosition == PopupPosition.Top)
                        && popupInfo.popupPosition != PopupPosition.Bottom;
    }

    @Override
    protected void onCreate(){
        super.onCreate();
        // Cancel closes the popup without calling the listener.
        attachContainer.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // All five option rows follow one pattern: notify the listener if there is one, then
        // dismiss. A null listener still closes the popup.
        attachContainer.findViewById(R.id.tv_see_submit_many).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (listener != null){
                    listener.onSeeSubmitMany();
                }
                dismiss();
            }
        });
        attachContainer.findViewById(R.id.tv_see_submit).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (listener != null){
                    listener.onSeeSubmit();
                }
                dismiss();
            }
        });
        attachContainer.findViewById(R.id.tv_see_submit_detail).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (listener != null){
                    listener.onSeeSubmitDetail();
                }
                dismiss();
            }
        });
        attachContainer.findViewById(R.id.tv_status_nosubmit).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (listener != null){
                    listener.onStatusNoSubmit();
                }
                dismiss();
            }
        });
        attachContainer.findViewById(R.id.tv_see_no_answer).setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onThrottledClick(View v) {
                if (listener != null){
                    listener.onSeeNoAnswer();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getInnerLayoutId() {
        // Supplies the layout that holds attachPopupContainer, which the constructor looks up.
        return R.layout.rf_view_dialog_con;
    }

    @Override
    protected int getImplLayoutId() {
        // Content inflated into attachContainer. It must contain every tv_ id that onCreate looks
        // up, or findViewById returns null and setOnClickListener throws.
        return R.layout.dialog_mc_answer_filter;
    }

    /**
     * One callback for each option row, called just before the popup dismisses.
     */
    public interface FilterActionListener {
        void onSeeNoAnswer();
        void onSeeSubmitMany();
        void onSeeSubmitDetail();
        void onStatusNoSubmit();
        void onSeeSubmit();
    }
}
