/*
 * Shows a list of filter items in a three-column grid inside a popup that is attached either to an
 * anchor view or to a touch point, and reports the item the user picks. Once the popup library has
 * measured the content, initPopupContent hands off to doAttach. doAttach chooses above or below
 * and left or right, clips the content to the free space, and in a posted runnable sets the
 * translation and starts the animation. getPopupAnimator picks that animation from the same
 * isLeftSide and isShowUpToTarget() results. A tap on an item makes it the only selected one,
 * notifies the listener and dismisses the popup, and a tap on the root also dismisses it.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;

import java.util.List;

/**
 * Popup attached to an anchor view or a touch point that shows the filter list as a single-choice
 * grid. It sizes and positions itself in doAttach() using the anchor, the window offset passed in
 * and the popup's measured size.
 */
public class InClassSubscribeFilterDialog extends AttachPopupView {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;

    /**
     * setupAdapter gives this grid its layout manager and adapter.
     */
    @BindView(R.id.rv_filter)
    RecyclerView rv_filter;

    /**
     * Items shown in the grid. When this is null, setupAdapter leaves the grid without an adapter.
     */
    private List<FilterBeanCommon> filterItems;

    private BaseQuickAdapter adapter;

    /**
     * True when the touch x or the anchor's center x lies in the left half of the window width. It
     * picks which edge the popup aligns to and which corner the animation grows from.
     */
    boolean isLeftSide;

    /**
     * Reset to 0 in initPopupContent, so the popup touches the anchor or touch point vertically.
     */
    protected int verticalOffset = 0;

    /**
     * Taken from popupInfo.offsetX. It is applied once as the container's translation and again
     * inside the translationX formulas in doAttach.
     */
    protected int horizontalOffset = 0;
    protected int margin = 0;
    /**
     * Written by the posted runnables in doAttach and then applied to the content view.
     */
    float translationX = 0f;
    float translationY = 0f;

    /**
     * Initial value only; doAttach() recomputes it minus insetHeight each time it positions the
     * popup.
     */
    float availableHeight = XPopupUtils.getWindowHeight(getContext());

    /**
     * Subtracted from availableHeight and from both heightSpace and widthSpace in doAttach.
     */
    int insetHeight = 0;
    /**
     * Touch y or anchor rect center y. isShowUpToTarget reads it when positionByWindowCenter is
     * set.
     */
    float anchorCenterY = 0;

    /**
     * Window offset on screen. It is subtracted from the anchor's getLocationOnScreen result to
     * get window coordinates, so it needs at least two entries when the popup is attached to a
     * view.
     */
    int[] windowLocation;

    /**
     * Raw up or down choice from doAttach. isShowUpToTarget can still override it through
     * popupInfo.popupPosition.
     */
    public boolean isShowUp;
    protected FrameLayout attachContainer = findViewById(com.lxj.xpopupext.R.id.attachPopupContainer);

    /**
     * Called with the tapped item after its isSelected flag has been set and all others cleared.
     */
    public interface OnFilterSelectListener {
        void onSelect(FilterBeanCommon item);
    }

    private OnFilterSelectListener selectListener;

    /**
     * loc is read only in the view-anchored branch of doAttach. selectListener may be null, in
     * which case a tap only updates the flags and dismisses.
     */
    public InClassSubscribeFilterDialog(Context context, int[] loc, List<FilterBeanCommon> filterItems, OnFilterSelectListener selectListener) {
        super(context);
        this.filterItems = filterItems;
        windowLocation = loc;
        this.selectListener = selectListener;
    }

    /**
     * Called from onCreate after ButterKnife.bind, because it uses rv_filter.
     */
    private void setupAdapter() {
        if (filterItems == null) {
            return;
        }
        rv_filter.setLayoutManager(new XGridLayoutManager(getContext(), 3));
        adapter = new BaseQuickAdapter<FilterBeanCommon, BaseViewHolder>(R.layout.item_evaluation_filter_list, filterItems) {
            @Override
            protected void convert(BaseViewHolder helper, FilterBeanCommon item) {
                // Each cell is a checkbox whose text is item.name and whose checked state mirrors
                // item.isSelected.
                CheckBox checkBox = helper.getView(R.id.cb);
                checkBox.setText(item.name);
                checkBox.setBackgroundResource(R.drawable.shape_rec_bottom_select);
                // From API 23 the color state list switches the text color with the checked state.
                // Below that a fixed color is set here, and the selected cell gets white text
                // further down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkBox.setTextColor(getResources().getColorStateList(R.color.selector_white_blue));
                } else {
                    checkBox.setTextColor(AppUtils.getColorRes(R.color.c_40c8af));
                }
                // The cl_img part of the item layout is kept hidden for every cell.
                helper.setVisible(R.id.cl_img, false);
                if (item.isSelected) {
                    checkBox.setChecked(true);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        checkBox.setTextColor(AppUtils.getColorRes(R.color.white));
                    }

                } else {
                    checkBox.setChecked(false);
                }
                // Sends taps on the checkbox to the OnItemChildClickListener set below.
                helper.addOnClickListener(R.id.cb);

            }
        };
        rv_filter.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice is kept by clearing every flag and then setting the tapped one.
                // For example, with A selected among A, B and C, tapping C leaves only C selected.
                FilterBeanCommon login = (FilterBeanCommon) adapter.getData().get(position);
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((FilterBeanCommon) adapter.getData().get(i)).isSelected = false;
                }
                login.isSelected = true;
                // Rebinds every cell so each checkbox matches the flags again before the listener
                // runs and the popup closes.
                adapter.notifyDataSetChanged();
                if (selectListener != null) {
                    selectListener.onSelect(login);
                }
                dismiss();
            }
        });


    }

    @Override
    protected void addInnerContent() {
        // Inflates the filter layout with attachToRoot false, so the explicit addView below is
        // what puts it into the container.
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachContainer, false); // 将内容View添加到attachPopupContainer中
        attachContainer.addView(view);
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        // Upward popups grow from a bottom corner and downward ones from a top corner, and
        // isLeftSide picks the side. Both values come from doAttach, which starts the animation
        // only after setting them.
        if (isShowUpToTarget()) {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                    isLeftSide ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScrollAlphaFromRightBottom);
        } else {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                    isLeftSide ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop);
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Skips inflating again when the container already holds the content.
        if (attachContainer.getChildCount() == 0)
            addInnerContent();

        // Either an anchor view or a touch point must be set before show().
        if (popupInfo.getAtView() == null && popupInfo.touchPoint == null)
            throw new IllegalArgumentException("atView() or watchView() must be called for AttachPopupView before show()！");
        verticalOffset = 0;
        horizontalOffset = popupInfo.offsetX;
        // The offsets move the whole container, while horizontalOffset also enters the content's
        // translationX.
        attachContainer.setTranslationX(horizontalOffset);
        attachContainer.setTranslationY(popupInfo.offsetY);
        applyBg();
        // Limits the content size, then runs doAttach so the measured sizes are ready for the
        // placement math.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });
    }

    @Override
    public void doAttach() {
        // Recomputed on each call, so a changed insetHeight or window height takes effect.
        availableHeight = XPopupUtils.getWindowHeight(getContext()) - insetHeight;
        final boolean isRtl = XPopupUtils.isLayoutRtl(getContext());
        // Nothing is positioned when popupInfo is null.
        if (popupInfo == null) return;
        if (popupInfo.touchPoint != null) {
            if (XPopup.longClickPoint != null) { //处理长按的点的优先级比Touch高
                popupInfo.touchPoint = XPopup.longClickPoint;
            }
            // The touch y serves as the anchor center for isShowUpToTarget.
            anchorCenterY = popupInfo.touchPoint.y;
            // Goes up only if the popup would pass availableHeight and the touch point also lies
            // in the lower half of XPopupUtils.getScreenHeight().
            isShowUp = popupInfo.touchPoint.y + getPopupContentView().getMeasuredHeight() > availableHeight;
            if (isShowUp) {
                isShowUp = popupInfo.touchPoint.y > XPopupUtils.getScreenHeight(getContext()) / 2;
            }
            // Example: with a window width of 1080, a touch x of 300 is below 540, so the popup
            // opens to the right of the point.
            isLeftSide = popupInfo.touchPoint.x < XPopupUtils.getWindowWidth(getContext()) / 2;

            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // Upward space runs from the status bar down to the touch y, and downward space runs
            // from the touch y to the screen bottom, minus insetHeight. Example: screen height
            // 2000 and touch y 1200, showing down, give 800.
            int heightSpace = (int) ((isShowUpToTarget() ? popupInfo.touchPoint.y - XPopupUtils.getStatusBarHeight() : XPopupUtils.getScreenHeight(getContext()) - popupInfo.touchPoint.y) - insetHeight);
            int widthSpace = (int) ((isLeftSide ? XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x : popupInfo.touchPoint.x) - insetHeight);
            // Height is clipped to the free space. Width is clipped too, but never below
            // getPopupWidth().
            if (getPopupContentView().getMeasuredHeight() > heightSpace)
                params.height = heightSpace;
            if (getPopupContentView().getMeasuredWidth() > widthSpace)
                params.width = Math.max(widthSpace, getPopupWidth());
            getPopupContentView().setLayoutParams(params);

            // Posted so that the new layout params are measured before the translation uses
            // getMeasuredWidth and getMeasuredHeight.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    //优先左右deal
                    if (isRtl) {
                        // In RTL the x axis is mirrored, so the same edges come out as negative
                        // offsets from the right. In LTR, a left-side popup puts its left edge at
                        // the touch x, for example 300. A right-side popup puts its right edge
                        // there, for example x 800 and width 400 give 400.
                        translationX = isLeftSide ? -(XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth() - horizontalOffset) :
                                -(XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x + horizontalOffset);
                    } else {
                        translationX = isLeftSide ? popupInfo.touchPoint.x + horizontalOffset :
                                (popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth() - horizontalOffset);
                    }

                    // Shifts the popup by half its width so it centers on the touch x. Example:
                    // LTR, left side, x 300 and width 400 give 300 - 200 = 100.
                    if (popupInfo.isCenterHorizontal) {
                        if (isLeftSide) {
                            if (isRtl) {
                                translationX += (getPopupContentView().getMeasuredWidth()) / 2f;
                            } else {
                                translationX -= (getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        } else {
                            if (isRtl) {
                                translationX -= (getPopupContentView().getMeasuredWidth()) / 2f;
                            } else {
                                translationX += (getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        }
                    }


                    // Upward places the bottom edge at the touch y, and downward places the top
                    // edge there.
                    if (isShowUpToTarget()) {
                        translationY = (popupInfo.touchPoint.y - getPopupContentView().getMeasuredHeight()) - verticalOffset;

                    } else {
                        translationY = popupInfo.touchPoint.y + verticalOffset;

                    }

                    getPopupContentView().setTranslationX(translationX);
                    getPopupContentView().setTranslationY(translationY);
                    initAndStartAnimation();
                }
            });

        } else {
            // Converts the anchor to window coordinates by subtracting windowLocation.
            int[] locations = new int[2];
            popupInfo.getAtView().getLocationOnScreen(locations);
            locations[0] = locations[0] - windowLocation[0];
            locations[1] = locations[1] - windowLocation[1];
            Rect rect = new Rect(locations[0], locations[1], locations[0] + popupInfo.getAtView().getMeasuredWidth(),
                    locations[1] + popupInfo.getAtView().getMeasuredHeight());
            // Center x of the anchor, rounded down by integer division.
            int centerX = (rect.left + rect.right) / 2;

            //显示在上方还是下方
            isShowUp = rect.bottom + getPopupContentView().getMeasuredHeight() > availableHeight;
            if (isShowUp) {
                // Example: rect.bottom 1500, a popup of 600 and availableHeight 2000 give 2100, so
                // up is tried. rect.top 1400 minus a status bar of 60 leaves 1340, which fits 600,
                // so the popup goes up.
                int spaceTop = rect.top - XPopupUtils.getStatusBarHeight() - insetHeight;
                if (getPopupContentView().getMeasuredHeight() > spaceTop) {
                    //上方实在放不下，对比一下bottom，那边空间大放哪边
                    isShowUp = spaceTop > availableHeight - rect.bottom;
                } else isShowUp = true;
            }
            // Integer division, so an odd sum drops the half pixel.
            anchorCenterY = (rect.bottom + rect.top) / 2;

            // The side is chosen by the anchor's center, not its edges.
            isLeftSide = centerX < XPopupUtils.getWindowWidth(getContext()) / 2;

            ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // Example: rect.top 900, XPopupUtils.getStatusBarHeight() 60 and insetHeight 0 give 840
            // upward, and a taller popup is clipped to 840.
            int heightSpace = isShowUpToTarget() ? rect.top - XPopupUtils.getStatusBarHeight() : XPopupUtils.getScreenHeight(getContext()) - rect.bottom;
            heightSpace -= insetHeight;
            // A left-side popup may use the width from rect.left to the window's right edge, and a
            // right-side popup the width from 0 to rect.right.
            int widthSpace = isLeftSide ? XPopupUtils.getWindowWidth(getContext()) - rect.left : rect.right;
            widthSpace -= insetHeight;
            if (getPopupContentView().getMeasuredHeight() > heightSpace)
                params.height = heightSpace;
            if (getPopupContentView().getMeasuredWidth() > widthSpace)
                params.width = Math.max(widthSpace, getPopupWidth());
            getPopupContentView().setLayoutParams(params);

            // Posted for the same reason as in the touch branch, so the clipped size is measured
            // first.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {

                    //优先左右deal
                    if (isRtl) {
                        // In LTR, a left-side popup aligns its left edge with rect.left and a
                        // right-side popup aligns its right edge with rect.right. RTL mirrors this
                        // with negative offsets.
                        translationX = -(isLeftSide ? (XPopupUtils.getWindowWidth(getContext()) - rect.left - getPopupContentView().getMeasuredWidth() - horizontalOffset) :
                                XPopupUtils.getWindowWidth(getContext()) - rect.right + horizontalOffset);
                    } else {
                        translationX = isLeftSide ? rect.left + horizontalOffset :
                                rect.right - getPopupContentView().getMeasuredWidth() - horizontalOffset;
                    }

                    // Moves by half the width difference so the popup's center meets the anchor's
                    // center. Example: LTR, left side, rect.left 100, anchor width 200 and popup
                    // width 400 give 100 + (200 - 400) / 2 = 0, and both centers are at 200.
                    if (popupInfo.isCenterHorizontal) {
                        if (isLeftSide) {
                            if (isRtl) {
                                translationX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            } else {
                                translationX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        } else {
                            if (isRtl) {
                                translationX += (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            } else {
                                translationX -= (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        }
                    }

                    // Upward places the popup's bottom at the anchor's top, and downward places
                    // its top at the anchor's bottom.
                    if (isShowUpToTarget()) {
                        translationY = (rect.top - getPopupContentView().getMeasuredHeight()) - verticalOffset;
                    } else {
                        translationY = rect.bottom + verticalOffset;
                    }

                    getPopupContentView().setTranslationX(translationX);
                    getPopupContentView().setTranslationY(translationY);

                    // Started only after translation and the isShowUp and isLeftSide values are
                    // final, since getPopupAnimator reads them.
                    initAndStartAnimation();
                }
            });
        }
    }

    /**
     * With positionByWindowCenter, this is true when the anchor center lies below half of
     * XPopupUtils.getWindowHeight(). Otherwise it is true when isShowUp is set or the position is
     * Top, but never when the position is Bottom.
     */
    @Override
    protected boolean isShowUpToTarget() {
        if (popupInfo.positionByWindowCenter) {
            return anchorCenterY > XPopupUtils.getWindowHeight(getContext()) / 2;
        } else {
            // True only when isShowUp is set or the position is Top, and the position is not
            // Bottom.
            return isShowUp || popupInfo.popupPosition == PopupPosition.Top ? popupInfo.popupPosition != PopupPosition.Bottom : false;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before setupAdapter, which needs rv_filter bound.
        ButterKnife.bind(this);
        // A tap on the root outside the grid closes the popup.
        attachContainer.findViewById(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setupAdapter();
    }

    @Override
    protected int getInnerLayoutId() {
        // The outer layout is the attach container, and getImplLayoutId supplies the filter
        // content that addInnerContent puts into it.
        return R.layout.layout_attach_container;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_evaluation_filter;
    }
}
