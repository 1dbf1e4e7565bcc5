/*
 * Shows an anchored popup that lists students, each with one row per class, and places it relative
 * to a touch point or an anchor view. initPopupContent() fills container with the inflated layout
 * if it is empty, checks that a touch point or anchor exists, applies the configured offsets and
 * size limits, and then runs doAttach() once sizing is done. doAttach() sets isShowUp, isOnLeft
 * and anchorY, caps the content's size to the room on the chosen side, and in a posted runnable
 * sets the content's translation and starts the animation. onCreate() builds the adapter whose
 * class rows report taps to classSelectListener.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.ClassBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.listener.StudentClassListener;

import java.util.List;

/**
 * Attach popup listing students, each with a row per class. Tapping a class row reports that
 * student and class to classSelectListener. doAttach() places the content itself, from a touch
 * point or from the anchor rectangle.
 */
public class ChangeStudentDialog extends AttachPopupView {

    /**
     * Data for the adapter; onCreate() passes this same list reference to it, and setStudentBean()
     * replaces it.
     */
    List<StudentBean> students;
    /**
     * Called from every class-row tap without a null check, so it has to be supplied whenever rows
     * can be tapped.
     */
    StudentClassListener classSelectListener;
    /**
     * 当前是否是上移显示，用于界面状态的刷新
     */
    public boolean isShowUp;

    /**
     * 当前左右移动，用于界面状态的刷新
     */
    boolean isOnLeft;
    /**
     * 内部的间隙
     */
    protected int gap = 0;
    /**
     * 布局偏移的x
     */
    protected int offsetX = 0;
    protected int extraOffset = 0;
    /**
     * 弹窗内容显示的x坐标
     */
    float translationX = 0;
    /**
     * 弹窗内容显示的y坐标
     */
    float translationY = 0;
    /**
     * 弹窗可用的高度
     */
    float availableHeight = XPopupUtils.getWindowHeight(getContext());
    /**
     * 边界间隙
     */
    int margin = 0;

    /**
     * 用于判断弹窗的位置
     */
    float anchorY = 0;
    /**
     * 实际内容精确定位布局
     */
    protected FrameLayout container;
    /**
     * Looked up inside container in onCreate(); it holds one item per student.
     */
    RecyclerView recyclerView;
    /**
     * 窗体与原体父布局的差
     */
    int[] windowOffset;

    /**
     * windowsOffset needs at least two entries (x, then y). doAttach() subtracts them from the
     * anchor's screen location. container is looked up here, before addInnerContent() and
     * initPopupContent() use it.
     */
    public ChangeStudentDialog(Context context, int[] windowsOffset, List<StudentBean> students, StudentClassListener listener) {
        super(context);
        this.students = students;
        this.classSelectListener = listener;
        container = findViewById(R.id.attachPopupContainer);
        this.windowOffset = windowsOffset;
    }

    @Override
    protected void addInnerContent() {
        // The layout is inflated against container for its layout params, but with attachToRoot
        // false, so it is added explicitly on the next line.
        View implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        container.addView(implView);
    }

    @Override
    protected com.lxj.xpopup.animator.PopupAnimator getPopupAnimator() {
        // Reads isOnLeft and isShowUpToTarget(), both set by doAttach(), so the scroll direction
        // follows the most recent placement.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView() ,getAnimationDuration(), isOnLeft ? PopupAnimation.ScrollAlphaFromLeftBottom : PopupAnimation.ScrollAlphaFromRightBottom)
                : new ScrollScaleAnimator(getPopupContentView() ,getAnimationDuration(), isOnLeft ? PopupAnimation.ScrollAlphaFromLeftTop : PopupAnimation.ScrollAlphaFromRightTop);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The child-count check keeps the inner layout from being added a second time when
        // container was already filled.
        if(container.getChildCount() == 0){
            addInnerContent();
        }
        // With neither popupInfo.getAtView() nor touchPoint set, doAttach() would reach
        // popupInfo.getAtView().getLocationOnScreen() on null. Fail before showing instead.
        if(popupInfo.getAtView() == null && popupInfo.touchPoint == null){
            throw new IllegalArgumentException("atView() or watchView() must be called for AttachPopupView before show()！");
        }

        // gap is reset to 0, so the content in doAttach() sits flush against the touch point or
        // the anchor edge.
        gap = 0;
        // offsetX is kept so doAttach() can apply it again to the content's own translationX.
        offsetX = popupInfo.offsetX;
        // These offsets move container. doAttach() separately translates getPopupContentView(),
        // applying offsetX again there.
        container.setTranslationX(popupInfo.offsetX);
        container.setTranslationY(popupInfo.offsetY);
        applyBg();
        // applyPopupSize() applies the max and popup sizes and then runs doAttach() as its
        // callback, so doAttach() reads measurements that already reflect those limits.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), new Runnable() {
            @Override
            public void run() {
                doAttach();
            }
        });
    }

    @Override
    public void doAttach() {
        // Recomputed on each call. With margin 0 it equals the window height.
        availableHeight =  XPopupUtils.getWindowHeight(getContext()) - margin;
        boolean rtl = XPopupUtils.isLayoutRtl(getContext());
        if(popupInfo == null) return;
        if(popupInfo.touchPoint != null){
            // A recorded long-click point replaces the touch point, so the popup appears where the
            // long press happened.
            if(XPopup.longClickPoint != null){
                popupInfo.touchPoint = XPopup.longClickPoint;
            }
            // anchorY is also what isShowUpToTarget() compares when
            // popupInfo.positionByWindowCenter is set.
            anchorY = popupInfo.touchPoint.y;
            // Goes up only if the content would overflow below AND the touch y is past half of
            // XPopupUtils.getScreenHeight(). E.g. availableHeight 2000, y 1700, height 500: 2200 >
            // 2000, so the half check decides.
            isShowUp = anchorY + getPopupContentView().getMeasuredHeight() > availableHeight;
            if(isShowUp){
                isShowUp = popupInfo.touchPoint.y > XPopupUtils.getScreenHeight(getContext())/2;
            }
            // Left or right is chosen by which half of XPopupUtils.getWindowWidth() the touch x
            // falls in.
            isOnLeft = (popupInfo.touchPoint.x < XPopupUtils.getWindowWidth(getContext()) / 2);

            final ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // Room on the chosen side: above, from the touch y up to the status bar; below, from
            // the touch y to the screen bottom, each minus margin. E.g. screen height 2000, y
            // 1500, below: 500.
            int maxHeight = (int) (isShowUpToTarget() ? (popupInfo.touchPoint.y - XPopupUtils.getStatusBarHeight()) - margin
                    : (XPopupUtils.getScreenHeight(getContext()) - popupInfo.touchPoint.y ) - margin);
            // On the left the content extends rightward, so the room is window width minus x. On
            // the right it extends leftward, so the room is x. E.g. width 1080, x 300, on left:
            // 780.
            int maxWidth = (int) ((isOnLeft?(XPopupUtils.getWindowWidth(getContext())-popupInfo.touchPoint.x) : popupInfo.touchPoint.x) - margin);
            if(getPopupContentView().getMeasuredHeight() > maxHeight){
                params.height = maxHeight;
            }
            if(getPopupContentView().getMeasuredWidth() > maxWidth){
                // The width never drops below getPopupWidth(). E.g. room 300 and getPopupWidth()
                // 400 give a width of 400.
                params.width = Math.max(maxWidth, getPopupWidth());
            }
            getPopupContentView().setLayoutParams(params);

            // Translation is computed in a post, so the new layout params have been measured
            // before getMeasuredWidth() and getMeasuredHeight() are read.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    if(rtl){
                        // In rtl the offset is measured from the right edge and negated. E.g.
                        // window width 1080, x 200, width 400, offsetX 0, on left:
                        // -(1080-200-400) = -480.
                        translationX = -(isOnLeft ? XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x -  getPopupContentView().getMeasuredWidth() - offsetX
                                : XPopupUtils.getWindowWidth(getContext()) - popupInfo.touchPoint.x + offsetX);
                    }else{
                        // On the left the content's left edge sits at x. On the right its right
                        // edge sits at x. E.g. x 800, width 400, offsetX 0, right side: 400.
                        translationX = isOnLeft ? (popupInfo.touchPoint.x + offsetX) : (popupInfo.touchPoint.x - getPopupContentView().getMeasuredWidth() - offsetX);
                    }
                    // Centering shifts the content by half its width, so its middle lands on the
                    // touch x. E.g. left, not rtl: 300 - 400/2 = 100, middle at 300. The signs
                    // flip in rtl because translationX is negated there.
                    if (popupInfo.isCenterHorizontal) {
                        if (isOnLeft) {
                            if(rtl){
                                translationX +=  getPopupContentView().getMeasuredWidth() / 2f;
                            }else{
                                translationX -=  getPopupContentView().getMeasuredWidth() / 2f;
                            }
                        } else {
                            if(rtl){
                                translationX -=  getPopupContentView().getMeasuredWidth() / 2f;
                            }else{
                                translationX +=  getPopupContentView().getMeasuredWidth() / 2f;
                            }
                        }
                    }
                    if (isShowUpToTarget()) {
                        // Above, the bottom edge meets the touch y. Below, the top edge does. E.g.
                        // y 1500, height 400, above: 1100.
                        translationY = popupInfo.touchPoint.y -  getPopupContentView().getMeasuredHeight() - gap;
                    } else {
                        translationY = popupInfo.touchPoint.y + gap;
                    }

                    getPopupContentView().setTranslationX(translationX);
                    getPopupContentView().setTranslationY(translationY);
                    // The animation starts only after the final translation is set, and the
                    // animator it builds reads the isOnLeft and isShowUp values chosen above.
                    initAndStartAnimation();
                }
            });
        }else{

            // The anchor's screen position is shifted by windowOffset into the popup window's
            // coordinates. E.g. anchor at (100, 600) with offset (0, 80) gives (100, 520).
            int[] locations = new int[2];
            popupInfo.getAtView().getLocationOnScreen(locations);
            locations[0] -= windowOffset[0];
            locations[1] -= windowOffset[1];
            Rect rect = new Rect(locations[0], locations[1], locations[0] + popupInfo.getAtView().getMeasuredWidth(),
                    locations[1] + popupInfo.getAtView().getMeasuredHeight());
            // The anchor's horizontal middle, not its left edge, decides the side at the isOnLeft
            // assignment.
            int centerX = (rect.left + rect.right) / 2;
            // Overflowing below means try above. If the content doesn't fit above either, pick the
            // larger side: rect.top - XPopupUtils.getStatusBarHeight() - margin versus
            // availableHeight - rect.bottom.
            boolean up = rect.bottom + getPopupContentView().getMeasuredHeight() > availableHeight;
            // The anchor's vertical middle; isShowUpToTarget() uses it when positionByWindowCenter
            // is set.
            anchorY = (rect.top + rect.bottom)/2;
            if(up){
                int availablePopioupHeight = rect.top - XPopupUtils.getStatusBarHeight() - margin;
                if(getPopupContentView().getMeasuredHeight() > availablePopioupHeight){
                    // E.g. rect.top 700, status bar 60, margin 0: 640 above. availableHeight 2000,
                    // rect.bottom 800: 1200 below. 640 > 1200 is false, so the popup stays below.
                    isShowUp = availablePopioupHeight > availableHeight - rect.bottom;
                }else{
                    isShowUp = true;
                }
            }else{
                isShowUp = false;
            }
            // Left when the anchor's middle is in the left half of the window width.
            isOnLeft = centerX < XPopupUtils.getWindowWidth(getContext()) / 2;
            final ViewGroup.LayoutParams params = getPopupContentView().getLayoutParams();
            // Same rule as the touch case, measured from the anchor's top edge when above and from
            // its bottom edge when below.
            int maxHeight = (int) (isShowUpToTarget() ? (rect.top - XPopupUtils.getStatusBarHeight()) - margin
                    : (XPopupUtils.getScreenHeight(getContext()) - rect.bottom ) - margin);
            // On the left, the room runs from rect.left to XPopupUtils.getWindowWidth(). On the
            // right, it runs from 0 to rect.right.
            int maxWidth = (int) ((isOnLeft?(XPopupUtils.getWindowWidth(getContext())-rect.left) : rect.right) - margin);
            if(getPopupContentView().getMeasuredHeight() > maxHeight){
                params.height = maxHeight;
            }
            if(getPopupContentView().getMeasuredWidth() > maxWidth){
                params.width = Math.max(maxWidth, getPopupWidth());
            }

            getPopupContentView().setLayoutParams(params);
            // Posted for the same reason as in the touch case: the capped size must be measured
            // before the translation uses it.
            getPopupContentView().post(new Runnable() {
                @Override
                public void run() {
                    if(rtl){
                        translationX = -(isOnLeft ? XPopupUtils.getWindowWidth(getContext()) - rect.left -  getPopupContentView().getMeasuredWidth() - offsetX
                                : XPopupUtils.getWindowWidth(getContext()) - rect.right + offsetX);
                    }else{
                        // On the left the content's left edge lines up with rect.left. On the
                        // right its right edge lines up with rect.right. E.g. rect.right 900,
                        // width 300: 600.
                        translationX = isOnLeft ? (rect.left + offsetX) : (rect.right - getPopupContentView().getMeasuredWidth() - offsetX);
                    }
                    // Centering adds half the width difference, so the content's middle meets the
                    // anchor's middle. E.g. rect 100..300, content 400, left, not rtl: 100 +
                    // (200-400)/2 = 0, middle at 200.
                    if (popupInfo.isCenterHorizontal) {
                        if (isOnLeft) {
                            if(rtl){
                                translationX -=  (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }else{
                                translationX +=  (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        } else {
                            if(rtl){
                                translationX +=  (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }else{
                                translationX -=  (rect.width() - getPopupContentView().getMeasuredWidth()) / 2f;
                            }
                        }
                    }
                    if (isShowUpToTarget()) {
                        // Above, the bottom edge touches rect.top. Below, the top edge touches
                        // rect.bottom.
                        translationY = rect.top -  getPopupContentView().getMeasuredHeight() - gap;
                    } else {
                        translationY = rect.bottom + gap;
                    }
                    getPopupContentView().setTranslationX(translationX);
                    getPopupContentView().setTranslationY(translationY);
                    initAndStartAnimation();
                }
            });
        }
    }

    @Override
    protected boolean isShowUpToTarget(){
        // With positionByWindowCenter, anchorY in the lower half of the window means above.
        // Otherwise PopupPosition.Bottom always forces below, and PopupPosition.Top or isShowUp
        // give above.
        boolean isPopupAbove;
        if(popupInfo.positionByWindowCenter){
            isPopupAbove = this.anchorY > XPopupUtils.getWindowHeight(getContext()) / 2;
        }else {
            isPopupAbove = (isShowUp || popupInfo.popupPosition == PopupPosition.Top) && popupInfo.popupPosition != PopupPosition.Bottom;
        }
        return isPopupAbove;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.diy_pop_change_student;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These views come from the layout that addInnerContent() placed in container.
        recyclerView = container.findViewById(R.id.recyclerView);
        //关闭
        container.findViewById(R.id.btnSwitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 初始化recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getAppContext()));
        // Kept in a field, so setStudentBean() can push new data once the adapter exists.
        adapter = new BaseQuickAdapter<StudentBean, BaseViewHolder>(R.layout.change_student_item_parent, students) {
            @Override
            protected void convert(BaseViewHolder helper, StudentBean item) {
                // Read on every bind, so the checked row follows the cache's current student at
                // the time each item is bound.
                StudentBean curStudent = ParentConfigCache.getInstance().getCurrentStudent();
                // 头像
                if(TextUtils.isEmpty(item.stuCover)){
                    helper.setImageResource(R.id.ivHead,item.getDefaultHeadImageResource());
                }else{
                    GlideUtil.loadRounded(item.stuCover, helper.getView(R.id.ivHead),item.getDefaultHeadImageResource(), DensityUtils.dpToPx(40.0F));
                }
                // 学生姓名
                helper.setText(R.id.tvStudentName,item.stuName);
                // 班级列表
                LinearLayout llContain = helper.getView(R.id.llClasses);
                //初始化
                llContain.removeAllViews();
                // Rows are rebuilt on every bind after the clear above, so a recycled holder shows
                // exactly one row per class of this student.
                for(int i = 0; i < item.classes.size(); i++){
                    // Inflated with a null parent, so the row root's own layout attributes are
                    // dropped and addView() gives it LinearLayout's default params.
                    View itemClass = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.item_parent_class,null);
                    ConstraintLayout constraintLayout = itemClass.findViewById(R.id.clContain);
                    TextView tvBookName = itemClass.findViewById(R.id.tvSubjectName);
                    RadioButton rbStatus = itemClass.findViewById(R.id.rbSelectStatus);
                    TextView tvGradeName = itemClass.findViewById(R.id.tvGradeName);
                    TextView tvClassName = itemClass.findViewById(R.id.tvClassName);
                    TextView tvTeacherName = itemClass.findViewById(R.id.tvTeacherName);
                    //未完成标识
                    ImageView ivWarning = itemClass.findViewById(R.id.ivWarning);
                    ClassBean myClass = item.classes.get(i);
                    tvBookName.setText(myClass.subName);
                    tvGradeName.setText(myClass.gradeName);
                    tvClassName.setText(myClass.className);
                    tvTeacherName.setText(myClass.instructorName);
                    // The radio button and the background both follow this one check.
                    boolean isSelectStatus = curStudent.isCurStudent(item,myClass);
                    rbStatus.setChecked(isSelectStatus);
                    if(isSelectStatus){
                        constraintLayout.setBackgroundResource(R.drawable.shape_round5_fd6e36);
                    }else{
                        constraintLayout.setBackgroundResource(R.drawable.shape_round5_fafafa);
                    }
                    // The teacher name is only hidden here and never made visible again. This is
                    // enough because every bind inflates fresh rows, which start with the layout's
                    // own visibility.
                    if(TextUtils.isEmpty(myClass.instructorName)){
                        tvTeacherName.setVisibility(View.GONE);
                    }
                    //是否未完成
                    if(myClass.unFinishedPractices > 0){
                        ivWarning.setVisibility(View.VISIBLE);
                    }else{
                        ivWarning.setVisibility(View.GONE);
                    }
                    // The listener reads the student and class back from the tapped view's tags
                    // instead of from loop variables.
                    itemClass.setTag(R.id.tag_student,item);
                    itemClass.setTag(R.id.tag_class,myClass);
                    //点击事件
                    itemClass.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StudentBean selectStudent = (StudentBean) v.getTag(R.id.tag_student);
                            ClassBean selectClass = (ClassBean) v.getTag(R.id.tag_class);
                            classSelectListener.onClassSelected(selectStudent,selectClass);
                        }
                    });
                    llContain.addView(itemClass);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    BaseQuickAdapter adapter;
    /**
     * Before onCreate() the adapter is null, so only the field changes and onCreate() builds the
     * adapter from it. After that, setNewData() swaps the adapter's list.
     */
    public void setStudentBean(List<StudentBean> studentBean){
        this.students = studentBean;
        if(adapter != null){
            adapter.setNewData(studentBean);
        }
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.diy_pop_change_student_arrow;
    }
}
