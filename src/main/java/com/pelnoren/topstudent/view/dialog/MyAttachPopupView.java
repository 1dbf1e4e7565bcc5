/*
 * Positions a popup next to either a tapped point or an anchor view, flipping it above or below
 * and left or right so that it fits the window. initPopupContent inflates the content once, resets
 * the offsets from popupInfo, lets applyBg adjust them for the background, then sizes the popup
 * and runs doAttach. doAttach picks the side, sets isShowUp, isOnLeft and anchorCenterY, and caps
 * the layout size to the free room. In a posted Runnable it then sets the translation and starts
 * the animation. isShowUpToTarget and getPopupAnimator read the state that doAttach leaves behind.
 */
package com.pelnoren.topstudent.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;

public class MyAttachPopupView extends AttachPopupView {

    protected int verticalGap = 0;//默认垂直偏移使用，背景阴影的偏移量
    protected int horizontalOffset = 0;//水平偏移
    /**
     * Decor view position on screen, read once in the constructor. doAttach() subtracts it from the
     * anchor's screen location so that rect is decor-relative.
     */
    int[] decorLocation = new int[2];
    protected int shadowMargin = 10;//阴影边距
    /**
     * Translation applied to the popup content in doAttach's posted Runnable; it is recomputed on
     * every attach.
     */
    float popupX = 0;
    float popupY = 0;
    /**
     * Set by doAttach from the available space; isShowUpToTarget combines it with the position
     * forced through popupInfo.
     */
    public boolean isShowUp;
    /**
     * doAttach recomputes this as window height minus edgeMargin before reading it, so the initial
     * value is only a placeholder until the first attach.
     */
    float screenBottom = XPopupUtils.getWindowHeight(getContext());
    /**
     * Margin in pixels kept from the window edges; it lowers screenBottom and every size cap in
     * doAttach.
     */
    int edgeMargin = 10;
    /**
     * Vertical centre of the touch point or anchor view; with positionByWindowCenter set,
     * isShowUpToTarget compares it with half the window height instead of using isShowUp.
     */
    float anchorCenterY = 0;
    /**
     * True when the point or anchor centre lies in the left half of the window; it decides which
     * edge the popup aligns to and which animation direction is used.
     */
    boolean isOnLeft;
    protected FrameLayout contentContainer = (FrameLayout) findViewById(R.id.attachPopupContainer);

    public MyAttachPopupView(Activity activity) {
        super(activity);
        activity.getWindow().getDecorView().getLocationOnScreen(decorLocation);
    }

    /**
     * 实现添加内容到contentContainer中
     */
    @Override
    protected void addInnerContent() {
        //将布局添加到弹窗中
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, false);
        // Inflating against contentContainer with attachToRoot false keeps the XML root's layout
        // params, and addView then attaches the view.
        contentContainer.addView(contentView);
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        // The popup scales in from the corner nearest the anchor, e.g. shown above and on the left
        // gives ScrollAlphaFromLeftBottom; isOnLeft and isShowUp only change in doAttach, so the
        // choice follows the latest attach.
        return isShowUpToTarget() ?
                new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                        isOnLeft ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScrollAlphaFromRightBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), isOnLeft ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // This guard keeps the inner layout from being added a second time when initPopupContent
        // runs on an already filled container.
        if (contentContainer.getChildCount() == 0) {
            addInnerContent();
        }
        // doAttach() reads either getAtView() or touchPoint, so at least one of them must be set.
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or watchView() must be called for AttachPopupView before show()！");
        }
        // A zero offsetY falls back to a 2dp gap, so by default the popup does not touch its
        // anchor; a nonzero offsetY is used as the gap as given.
        verticalGap = popupInfo.offsetY == 0 ? XPopupUtils.dp2px(getContext(), 2) : popupInfo.offsetY;
        horizontalOffset = popupInfo.offsetX;
        // The container is translated by the raw offsets, separately from the offsets that
        // doAttach adds into popupX and popupY.
        contentContainer.setTranslationX(popupInfo.offsetX);
        contentContainer.setTranslationY(popupInfo.offsetY);
        // applyBg() can lower horizontalOffset and verticalGap, so it has to run before doAttach()
        // uses them for popupX and popupY.
        applyBg();
        // applyPopupSize applies the max and fixed sizes to the content view and then runs the
        // Runnable, so doAttach measures the already sized popup.
        XPopupUtils.applyPopupSize((ViewGroup)
                        getPopupContentView(),
                getMaxWidth(),
                getMaxHeight(),
                getPopupWidth(),
                getPopupHeight(),
                new Runnable() {
                    @Override
                    public void run() {
                        doAttach();
                    }
                });
    }

    @Override
    protected void applyBg() {
        // The popup draws its own background and shadow only when the dimmed shadow backdrop is
        // off.
        if (!popupInfo.hasShadowBg) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The impl view's background is duplicated through its ConstantState onto the
                // container and removed from the impl view, so it is drawn once and the
                // container's elevation shadow follows its outline.
                if (getPopupImplView().getBackground() != null) {
                    Drawable.ConstantState state = getPopupImplView().getBackground().getConstantState();
                    if (state != null) {
                        Drawable bg = state.newDrawable();
                        contentContainer.setBackground(bg);
                        getPopupImplView().setBackground(null);
                    }
                } else {
                    // Without a background on the impl view, white gives the container an opaque
                    // surface, so the elevation shadow has an outline to cast from.
                    contentContainer.setBackgroundColor(Color.WHITE);
                }
                contentContainer.setElevation(XPopupUtils.dp2px(getContext(), 20));
            } else {//兼容部分5.0以下的机型，阴影显示不出来的问题
                // Elevation is not available before Lollipop, so a shadow drawable is used
                // instead, and both offsets drop by shadowMargin (10), e.g. the default 2dp gap
                // becomes 2dp minus 10 px.
                if (getPopupImplView().getBackground() == null) {
                    //给View加shadow布局背景
                    horizontalOffset -= shadowMargin;
                    verticalGap -= shadowMargin;
                    contentContainer.setBackgroundResource(R.drawable._xpopup_shadow);
                } else {
                    // If getConstantState returns null, the background stays on the impl view and
                    // the container gets none.
                    Drawable.ConstantState state = getPopupImplView().getBackground().getConstantState();
                    if (state != null) {
                        Drawable bg = state.newDrawable();
                        contentContainer.setBackground(bg);
                        getPopupImplView().setBackground(null);
                    }
                }
            }
        }
    }

    @Override
    public void doAttach() {
        // Example: a window height of 2000 gives a screenBottom of 1990.
        screenBottom = XPopupUtils.getWindowHeight(getContext()) - edgeMargin;
        final boolean isLayoutRtl = XPopupUtils.isLayoutRtl(getContext());
        // With no popupInfo, nothing is positioned and no animation starts.
        if (popupInfo == null) return;
        if (popupInfo.touchPoint != null) {//依附于所有点击的点
            //优先使用长按点
            if (XPopup.longClickPoint != null) {
                // A recorded long-press point overwrites popupInfo.touchPoint, so every later read
                // in this attach uses it.
                popupInfo.touchPoint = XPopup.longClickPoint;
            }
            anchorCenterY = popupInfo.touchPoint.y;
            // The popup goes above only if it overflows below and the point also lies past half of
            // XPopupUtils.getScreenHeight(getContext()).
            isShowUp = popupInfo.touchPoint.y + getPopupContentView().getMeasuredHeight() > screenBottom;
            if (isShowUp) {//showUp
                // Example with screenBottom 1990 and screen height 2000: touch y 1500 and popup
                // height 600 give 2100 > 1990 and 1500 > 1000, so the popup shows above; at y 900
                // with height 1200 it overflows but stays below.
                isShowUp = popupInfo.touchPoint.y > XPopupUtils.getScreenHeight(getContext()) / 2;
            }
            isOnLeft = popupInfo.touchPoint.x < XPopupUtils.getWindowWidth(getContext()) / 2;
            //再次限制显示范围，必须在屏幕内
            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // maxW is the room toward the chosen side, less edgeMargin: above, from the status bar
            // down to the point; below, from the point to the screen bottom. It caps
            // params.height, e.g. y 1500 with a 60 px status bar gives 1430.
            int maxW = (int) ((isShowUpToTarget() ?
                    (popupInfo.touchPoint.y - XPopupUtils.getStatusBarHeight()) : (XPopupUtils.getScreenHeight(getContext()) - popupInfo.touchPoint.y))
                    - edgeMargin);
            // maxH is the room from the point to the window edge the popup extends toward, less
            // edgeMargin; the width is capped to it but never below getPopupWidth().
            int maxH = (int) ((isOnLeft ?
                    (XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x) : popupInfo.touchPoint.x)
                    - edgeMargin);
            if (getPopupContentView().getMeasuredHeight() > maxW) {
                params.height = maxW;
            }
            if (getPopupContentView().getMeasuredWidth() > maxH) {
                params.width = Math.max(maxH, getPopupWidth());
            }
            getPopupContentView().setLayoutParams(params);
            // Posting defers the translation until after the layout requested by setLayoutParams,
            // so the measured size reflects the caps.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    if (isLayoutRtl) {
                        // In RTL the offset is counted from the right window edge and then
                        // negated; with window width 1080, point x 300, width 400 and offset 0,
                        // the left case gives 1080 - 300 - 400 = 380, so popupX is -380.
                        popupX = isOnLeft ? (XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x
                                        - getPopupContentView().getMeasuredWidth() - horizontalOffset)
                                : (XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x + horizontalOffset);
                        popupX = -popupX;
                    } else {
                        // LTR example in a 1080 window: x 300 is on the left, so the popup starts
                        // at 300 plus the offset; at x 800 it is placed at 800 minus width minus
                        // offset, ending at the point.
                        popupX = isOnLeft ? popupInfo.touchPoint.x + horizontalOffset : (popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth() - horizontalOffset);
                    }

                    //处理x轴居中
                    if (popupInfo.isCenterHorizontal) {
                        // A shift by half the popup width centres it on the point, e.g. x 300 and
                        // width 400 give 300 - 200 = 100, spanning 100 to 500.
                        if (isOnLeft) {
                            if (isLayoutRtl) {
                                popupX += getPopupContentView().getMeasuredWidth() / 2f;
                            } else {
                                popupX -= getPopupContentView().getMeasuredWidth() / 2f;
                            }
                        } else {
                            if (isLayoutRtl) {
                                popupX -= getPopupContentView().getMeasuredWidth() / 2f;
                            } else {
                                popupX += getPopupContentView().getMeasuredWidth() / 2f;
                            }
                        }
                    }

                    if (isShowUpToTarget()) {
                        // Above, the popup's bottom sits verticalGap over the point; below, its
                        // top sits verticalGap under it.
                        popupY = popupInfo.touchPoint.y - getPopupContentView().getMeasuredHeight() - verticalGap;
                    } else {
                        popupY = popupInfo.touchPoint.y + verticalGap;
                    }
                    getPopupContentView().setTranslationX(popupX);
                    getPopupContentView().setTranslationY(popupY);
                    // The animation starts only after the translation is set, once per attach.
                    initAndStartAnimation();
                }
            });
        } else {//依附于View
            // 获取atView在屏幕上的位置
            int[] locations = new int[2];
            popupInfo.getAtView().getLocationOnScreen(locations);
            // Subtracting the decor origin makes rect relative to the decor view, the same frame
            // in which the translations are applied.
            locations[0] = locations[0] - decorLocation[0];
            locations[1] = locations[1] - decorLocation[1];
            final Rect rect = new Rect(locations[0], locations[1],
                    locations[0] + popupInfo.getAtView().getMeasuredWidth(), locations[1] + popupInfo.getAtView().getMeasuredHeight());
            int centerX = (rect.left + rect.right) / 2;
            // If the popup fits under the anchor it goes below; otherwise it goes above when it
            // fits there, and if it fits on neither side, the larger side is used.
            boolean isBottomScreenNotEnough = rect.bottom + getPopupContentView().getMeasuredHeight() > screenBottom;
            anchorCenterY = (rect.top + rect.bottom) / 2;
            if (isBottomScreenNotEnough) {
                int spaceAbove = rect.top - XPopupUtils.getStatusBarHeight() - edgeMargin;
                if (getPopupContentView().getMeasuredHeight() > spaceAbove) {//上下都不够，选择较大的方向显示
                    // Example with screenBottom 1990 and a 60 px status bar: anchor 1200 to 1300
                    // and a popup 1200 tall give 1130 above and 690 below, so it shows above and
                    // the height cap trims it.
                    isShowUp = spaceAbove > screenBottom - rect.bottom;
                } else {
                    isShowUp = true;
                }
            } else {
                isShowUp = false;
            }
            isOnLeft = centerX < XPopupUtils.getWindowWidth(getContext()) / 2;
            //再次限制显示范围，必须在屏幕内
            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // Same caps as in the touch branch, measured from the anchor's top or bottom edge and
            // from its left or right edge.
            int maxW = (isShowUpToTarget() ?
                    (rect.top - XPopupUtils.getStatusBarHeight()) : (XPopupUtils.getScreenHeight(getContext()) - rect.bottom))
                    - edgeMargin;
            int maxH = (isOnLeft ?
                    (XPopupUtils.getWindowWidth(getContext()) - rect.left) : rect.right)
                    - edgeMargin;
            if (getPopupContentView().getMeasuredHeight() > maxW) {
                params.height = maxW;
            }
            if (getPopupContentView().getMeasuredWidth() > maxH) {
                params.width = Math.max(maxH, getPopupWidth());
            }
            getPopupContentView().setLayoutParams(params);

            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    if (isLayoutRtl) {
                        popupX = isOnLeft ? (XPopupUtils.getWindowWidth(getContext()) - rect.left - getPopupContentView().getMeasuredWidth() - horizontalOffset)
                                : (XPopupUtils.getWindowWidth(getContext()) - rect.right + horizontalOffset);
                        popupX = -popupX;
                    } else {
                        // LTR: in the left half the popup starts at the anchor's left edge;
                        // otherwise it ends at the anchor's right edge, each shifted by
                        // horizontalOffset.
                        popupX = isOnLeft ? rect.left + horizontalOffset : rect.right - getPopupContentView().getMeasuredWidth() - horizontalOffset;
                    }

                    //处理x轴居中
                    if (popupInfo.isCenterHorizontal) {
                        // A shift by half the width difference centres the popup on the anchor:
                        // anchor 100 to 300 and popup width 400 give 100 + (200 - 400) / 2 = 0, so
                        // the popup spans 0 to 400 around the centre 200.
                        if (isOnLeft) {
                            if (isLayoutRtl) {
                                popupX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            } else {
                                popupX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        } else {
                            if (isLayoutRtl) {
                                popupX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            } else {
                                popupX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        }
                    }
                    //处理y轴
                    if (isShowUpToTarget()) {
                        // Above, the bottom edge sits verticalGap over rect.top; below, the top
                        // edge sits verticalGap under rect.bottom.
                        popupY = rect.top - getPopupContentView().getMeasuredHeight() - verticalGap;
                    } else {
                        popupY = rect.bottom + verticalGap;
                    }
                    getPopupContentView().setTranslationX(popupX);
                    getPopupContentView().setTranslationY(popupY);
                    initAndStartAnimation();
                }
            });
        }
    }


    // 内置一个默认实现
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_window_my_attach_container;
    }

    // 是否显示在依附目标的上方
    @Override
    protected boolean isShowUpToTarget() {
        // With positionByWindowCenter only the anchor centre counts, e.g. a centre of 1300 in a
        // 2000-high window shows above, whatever isShowUp or popupPosition say.
        if (popupInfo.positionByWindowCenter) {
            return anchorCenterY > XPopupUtils.getWindowHeight(getContext()) / 2;
        }
        // Top forces the popup above and Bottom forces it below; Bottom wins even when isShowUp is
        // true, and with no forced position isShowUp decides.
        return (isShowUp || popupInfo.popupPosition == PopupPosition.Top) && popupInfo.popupPosition != PopupPosition.Bottom;
    }
}
