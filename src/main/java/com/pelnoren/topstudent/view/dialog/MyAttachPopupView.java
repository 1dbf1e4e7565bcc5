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
import com.lxj.xpopup.a.e_2;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.c_2;
import com.lxj.xpopupext.R;

/**
 * Attach popup placed next to a touch point or an anchor view, using coordinates relative to the
 * activity's decor view. It flips above or below and left or right of the anchor to fit on screen.
 */
public class MyAttachPopupView extends AttachPopupView {

    protected int verticalGap = 0;//默认垂直偏移使用，背景阴影的偏移量
    protected int horizontalOffset = 0;//水平偏移
    /**
     * Decor view position on screen, read once in the constructor. m() subtracts it from the
     * anchor's screen location so that rect is decor-relative.
     */
    int[] decorLocation = new int[2];
    protected int shadowMargin = 10;//阴影边距
    float popupX = 0;
    float popupY = 0;
    public boolean isShowUp;
    float screenBottom = c_2.l(getContext());
    int edgeMargin = 10;
    float anchorCenterY = 0;
    boolean isOnLeft;
    /**
     * Field initializers run only after the superclass constructor returns, so this field is still
     * null while that constructor runs.
     */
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
        contentContainer.addView(contentView);
    }

    @Override
    protected com.lxj.xpopup.a.c_2 getPopupAnimator() {
        // Above the anchor, the scroll starts from a bottom corner; below it, from a top corner.
        // isOnLeft chooses which side that corner is on.
        return o() ?
                new e_2(getPopupContentView(), getAnimationDuration(),
                        isOnLeft ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScrollAlphaFromRightBottom)
                : new e_2(getPopupContentView(), getAnimationDuration(), isOnLeft ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The child count guard stops a repeated call from inflating the layout a second time.
        if (contentContainer.getChildCount() == 0) {
            addInnerContent();
        }
        // m() reads either a() or touchPoint, so at least one of them must be set.
        if (popupInfo.a() == null && popupInfo.touchPoint == null) {
            throw new IllegalArgumentException("atView() or watchView() must be called for AttachPopupView before show()！");
        }
        // An offsetY of 0 counts as unset and gets a default gap, so an explicit zero gap can't be
        // requested.
        verticalGap = popupInfo.offsetY == 0 ? c_2.j(getContext(), 2) : popupInfo.offsetY;
        horizontalOffset = popupInfo.offsetX;
        contentContainer.setTranslationX(popupInfo.offsetX);
        contentContainer.setTranslationY(popupInfo.offsetY);
        // l() can lower horizontalOffset and verticalGap, so it has to run before m() uses them
        // for popupX and popupY.
        l();
        c_2.d((ViewGroup)
                        getPopupContentView(),
                getMaxWidth(),
                getMaxHeight(),
                getPopupWidth(),
                getPopupHeight(),
                new Runnable() {
                    @Override
                    public void run() {
                        m();
                    }
                });
    }

    @Override
    protected void l() {
        // With a shadow background the content keeps its own background. Otherwise the background
        // moves to contentContainer so the elevation or the shadow drawable frames it.
        if (!popupInfo.hasShadowBg) {
            if (Build.VERSION.SDK_INT >= 21) {
                if (getPopupImplView().getBackground() != null) {
                    // A new drawable is built from the ConstantState so the container gets its own
                    // instance. Clearing the original stops it from being drawn twice. If the
                    // state is null, nothing moves.
                    Drawable.ConstantState state = getPopupImplView().getBackground().getConstantState();
                    if (state != null) {
                        Drawable bg = state.newDrawable();
                        contentContainer.setBackground(bg);
                        getPopupImplView().setBackground(null);
                    }
                } else {
                    contentContainer.setBackgroundColor(Color.WHITE);
                }
                contentContainer.setElevation(c_2.j(getContext(), 20));
            } else {//兼容部分5.0以下的机型，阴影显示不出来的问题
                // The shadow drawable adds padding, so both offsets shrink by shadowMargin. For
                // example, offsetX 0 becomes horizontalOffset -10.
                if (getPopupImplView().getBackground() == null) {
                    //给View加shadow布局背景
                    horizontalOffset -= shadowMargin;
                    verticalGap -= shadowMargin;
                    contentContainer.setBackgroundResource(R.drawable._xpopup_shadow);
                } else {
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
    public void m() {
        // Keeps edgeMargin (10) clear at the bottom in every fit check below.
        screenBottom = c_2.l(getContext()) - edgeMargin;
        final boolean isLayoutRtl = c_2.u(getContext());
        if (popupInfo == null) return;
        if (popupInfo.touchPoint != null) {//依附于所有点击的点
            //优先使用长按点
            if (XPopup.longClickPoint != null) {
                popupInfo.touchPoint = XPopup.longClickPoint;
            }
            anchorCenterY = popupInfo.touchPoint.y;
            // The popup goes above only if it overflows below and the point also lies past half of
            // c_2.o(getContext()).
            isShowUp = popupInfo.touchPoint.y + getPopupContentView().getMeasuredHeight() > screenBottom;
            if (isShowUp) {//showUp
                isShowUp = popupInfo.touchPoint.y > c_2.o(getContext()) / 2;
            }
            isOnLeft = popupInfo.touchPoint.x < c_2.q(getContext()) / 2;
            //再次限制显示范围，必须在屏幕内
            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // maxW holds the vertical room on the chosen side and caps the height. maxH holds the
            // horizontal room and caps the width.
            int maxW = (int) ((o() ?
                    (popupInfo.touchPoint.y - c_2.p()) : (c_2.o(getContext()) - popupInfo.touchPoint.y))
                    - edgeMargin);
            int maxH = (int) ((isOnLeft ?
                    (c_2.q(getContext()) - popupInfo.touchPoint.x) : popupInfo.touchPoint.x)
                    - edgeMargin);
            if (getPopupContentView().getMeasuredHeight() > maxW) {
                params.height = maxW;
            }
            if (getPopupContentView().getMeasuredWidth() > maxH) {
                // Width never drops below getPopupWidth(), even when that is more than the room.
                params.width = Math.max(maxH, getPopupWidth());
            }
            getPopupContentView().setLayoutParams(params);
            // Posted so the new layout params are applied before the measured size is read.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    if (isLayoutRtl) {
                        popupX = isOnLeft ? (c_2.q(getContext()) - popupInfo.touchPoint.x
                                        - getPopupContentView().getMeasuredWidth() - horizontalOffset)
                                : (c_2.q(getContext()) - popupInfo.touchPoint.x + horizontalOffset);
                        // RTL measures from the right edge and then negates. Example: width 1080,
                        // x 300, content 400, offset 0, on left gives 380, so popupX is -380.
                        popupX = -popupX;
                    } else {
                        popupX = isOnLeft ? popupInfo.touchPoint.x + horizontalOffset : (popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth() - horizontalOffset);
                    }

                    //处理x轴居中
                    if (popupInfo.isCenterHorizontal) {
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

                    if (o()) {
                        // Above the point, the bottom edge sits verticalGap above it. Below the
                        // point, the top edge sits verticalGap under it.
                        popupY = popupInfo.touchPoint.y - getPopupContentView().getMeasuredHeight() - verticalGap;
                    } else {
                        popupY = popupInfo.touchPoint.y + verticalGap;
                    }
                    getPopupContentView().setTranslationX(popupX);
                    getPopupContentView().setTranslationY(popupY);
                    n();
                }
            });
        } else {//依附于View
            // 获取atView在屏幕上的位置
            int[] locations = new int[2];
            popupInfo.a().getLocationOnScreen(locations);
            locations[0] = locations[0] - decorLocation[0];
            locations[1] = locations[1] - decorLocation[1];
            final Rect rect = new Rect(locations[0], locations[1],
                    locations[0] + popupInfo.a().getMeasuredWidth(), locations[1] + popupInfo.a().getMeasuredHeight());
            int centerX = (rect.left + rect.right) / 2;
            boolean isBottomScreenNotEnough = rect.bottom + getPopupContentView().getMeasuredHeight() > screenBottom;
            anchorCenterY = (rect.top + rect.bottom) / 2;
            if (isBottomScreenNotEnough) {
                int spaceAbove = rect.top - c_2.p() - edgeMargin;
                // If the popup fits neither way, the side with more room wins. Example: 300 above
                // against 200 below shows it up.
                if (getPopupContentView().getMeasuredHeight() > spaceAbove) {//上下都不够，选择较大的方向显示
                    isShowUp = spaceAbove > screenBottom - rect.bottom;
                } else {
                    isShowUp = true;
                }
            } else {
                isShowUp = false;
            }
            isOnLeft = centerX < c_2.q(getContext()) / 2;
            //再次限制显示范围，必须在屏幕内
            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            int maxW = (o() ?
                    (rect.top - c_2.p()) : (c_2.o(getContext()) - rect.bottom))
                    - edgeMargin;
            int maxH = (isOnLeft ?
                    (c_2.q(getContext()) - rect.left) : rect.right)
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
                        popupX = isOnLeft ? (c_2.q(getContext()) - rect.left - getPopupContentView().getMeasuredWidth() - horizontalOffset)
                                : (c_2.q(getContext()) - rect.right + horizontalOffset);
                        popupX = -popupX;
                    } else {
                        popupX = isOnLeft ? rect.left + horizontalOffset : rect.right - getPopupContentView().getMeasuredWidth() - horizontalOffset;
                    }

                    //处理x轴居中
                    if (popupInfo.isCenterHorizontal) {
                        if (isOnLeft) {
                            if (isLayoutRtl) {
                                // Centres the popup on the anchor. Example: LTR, left 100, anchor
                                // width 200, content 300 gives 100 + (200 - 300) / 2 = 50, so it
                                // spans 50 to 350 around centre 200.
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
                    if (o()) {
                        popupY = rect.top - getPopupContentView().getMeasuredHeight() - verticalGap;
                    } else {
                        popupY = rect.bottom + verticalGap;
                    }
                    getPopupContentView().setTranslationX(popupX);
                    getPopupContentView().setTranslationY(popupY);
                    n();
                }
            });
        }
    }


    // 内置一个默认实现
    @Override
    protected int getImplLayoutId() {
        // Layout resource that addInnerContent inflates into contentContainer. Subclasses override
        // it.
        return 2131493770;
    }

    // 是否显示在依附目标的上方
    @Override
    protected boolean o() {
        // With positionByWindowCenter, only the anchor's vertical centre decides, and isShowUp and
        // popupPosition are ignored.
        if (popupInfo.positionByWindowCenter) {
            return anchorCenterY > c_2.l(getContext()) / 2;
        }
        // An explicit Bottom always wins. Top forces above. Otherwise isShowUp decides.
        return (isShowUp || popupInfo.popupPosition == PopupPosition.Top) && popupInfo.popupPosition != PopupPosition.Bottom;
    }
}
