/*
 * Binds knowledge rows that show a name, video and question progress, and class hours. Tapping a
 * first-level row expands or collapses its second-level rows through the base adapter's expand and
 * collapse. A second-level row can carry an expand button that opens its third-level rows. A
 * third-level row with canExpand carries a collapse-all button that folds both its second-level
 * row and the first-level row above it. Taps on the body of a second- or third-level row go to
 * onChildItemClickListener unless the row has no videos and no questions. Positions are looked up
 * again at each click, because expanding and collapsing shift rows.
 */
package com.pelnoren.topstudent.view.promote.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeFirstLevelBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeLevelBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeSecondLevelBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeThreeLevelBean;

import java.util.List;

/**
 * Expandable three-level list: first-level parents, second-level children and third-level
 * grandchildren. The two child levels share one layout. collapsePos on each bean records its
 * adapter position at click time; collapses look up each bean's current position.
 */
public class SpecialPromoteHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // 一级
    public static final int TYPE_PARENT = 1;
    // 二级
    public static final int TYPE_CHILD = 2;
    // 三级
    public static final int TYPE_CHILD_CHILD = 3;

    public KnowledgeLevelBean knowledgeLevelBean;

    /**
     * Receives taps on second- and third-level rows that have content; while null, those taps do
     * nothing.
     */
    public OnChildItemClickListener onChildItemClickListener;

    /**
     * Items are expected to report type 1, 2 or 3, the only types registered here.
     */
    public SpecialPromoteHomeAdapter(List data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.item_special_parent);
        addItemType(TYPE_CHILD, R.layout.item_special_child);
        addItemType(TYPE_CHILD_CHILD, R.layout.item_special_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The switch uses the holder's view type, and the instanceof checks below skip binding
        // when an item's class does not match that type.
        switch (helper.getItemViewType()) {
            case TYPE_PARENT:
                CustomFontTextView tvContext = helper.getView(R.id.tv_context);
                if (item instanceof KnowledgeFirstLevelBean) {
                    KnowledgeFirstLevelBean firstLevelBean = (KnowledgeFirstLevelBean) item;
                    tvContext.setText(firstLevelBean.knowledgeName);
                    helper.setText(R.id.tv_course, "" + firstLevelBean.videoCount);
                    helper.setText(R.id.tv_exam, "" + firstLevelBean.questionCount);
                    AppCompatImageView iconState = helper.getView(R.id.iv_icon_state);
                    // When learnProgress is 0, tv_state is hidden (its text is still set) and the
                    // not-started icon shows. Otherwise tv_state reads 已学习N讲 with N in #FFDE00;
                    // for example, learnProgress 4 gives 已学习4讲.
                    if (firstLevelBean.learnProgress == 0) {
                        iconState.setImageResource(R.mipmap.icon_not_start);
                        helper.setGone(R.id.tv_state, false);
                        helper.setText(R.id.tv_state, "未开始");
                    } else {
                        helper.setGone(R.id.tv_state, true);
                        iconState.setImageResource(R.mipmap.icon_start_clock);
                        String text = "已学习" + "<font color='#FFDE00'>" + firstLevelBean.learnProgress + "</font>" + "讲";
                        AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.tv_state), text, false);
                    }

                    ConstraintLayout clParent = helper.getView(R.id.cl_parent);
                    AppCompatImageView iconExpand = helper.getView(R.id.iv_icon_expand);
                    // The arrow and background reflect isExpanded() at bind time; the click
                    // handler below also swaps the background at once.
                    if (firstLevelBean.isExpanded()) {
                        //展开状态
                        iconExpand.setImageResource(R.mipmap.icon_up);
                        clParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_home_open_bg_bg));
                    } else {
                        //未展开状态
                        clParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_down_home_bg));
                        iconExpand.setImageResource(R.mipmap.icon_down);
                    }
                    helper.itemView.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {

                            // The position is taken at click time rather than bind time, because
                            // earlier expands or collapses above this row may have moved it.
                            int adapterPosition = helper.getAdapterPosition();
                            // Records this parent's position at click time.
                            firstLevelBean.collapsePos = adapterPosition;
                            if (firstLevelBean.isExpanded()) {
                                // An expanded parent with an empty child list returns here, with
                                // no collapse and no background change.
                                if (CollectionUtils.isEmpty(firstLevelBean.secondLevelList)) {
                                    return;
                                }
                                // Each expandable child is collapsed at its own current position,
                                // looked up per child because each collapse removes rows and
                                // shifts later children. showExpand is reset so the expand button
                                // shows again when the parent is reopened. The parent sits above
                                // all of these rows, so adapterPosition stays valid for the parent
                                // collapse that follows.
                                for (KnowledgeSecondLevelBean secondLevelListBean : firstLevelBean.secondLevelList) {
                                    if (secondLevelListBean.isCanExpand()) {
                                        //重置
                                        secondLevelListBean.showExpand = true;
                                        collapse(positionOf(secondLevelListBean), false);
                                    }
                                }
                                //收起
                                collapse(adapterPosition, false);
                                // This sets the background without rebinding; later binds pick the
                                // drawable from isExpanded() again.
                                clParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_up_home_bg));
                            } else {
                                // A collapsed parent with no children shows a no-more-data toast
                                // and stays collapsed.
                                if (CollectionUtils.isEmpty(firstLevelBean.secondLevelList)) {
                                    AppUtils.showTextToast(mContext.getResources().getString(R.string.no_have_more_data));


                                    return;
                                }
                                //未展开滑动
                                expand(adapterPosition, false);
                                // The scroll offset is the smaller of the child count and 3. Five
                                // children scroll to adapterPosition + 3; two children scroll to
                                // adapterPosition + 2, the last child. This brings the first new
                                // rows into view.
                                int scrollSize = 3;
                                if (firstLevelBean.secondLevelList.size() > scrollSize) {
                                    scrollSize = 3;
                                } else {
                                    scrollSize = firstLevelBean.secondLevelList.size();
                                }
                                getRecyclerView().scrollToPosition(adapterPosition + scrollSize);
                                clParent.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_home_child_down_bg));
                            }
                        }
                    });
                }
                break;

            case TYPE_CHILD:
                if (item instanceof KnowledgeSecondLevelBean) {
                    KnowledgeSecondLevelBean secondLevelBean = (KnowledgeSecondLevelBean) item;
                    // There are three cases. canExpand with showExpand shows the expand button
                    // with the count from getExpendCount. isEnd without canExpand hides the button
                    // but keeps the drawable divider. Every other case hides the button and uses a
                    // plain colorEEEEEE divider.
                    if (secondLevelBean.isCanExpand() && secondLevelBean.showExpand) {
                        //展开状态
                        helper.setVisible(R.id.ll_expand, true);
                        helper.setText(R.id.tv_expand, "展开剩余 " + secondLevelBean.getExpendCount());
                        helper.setBackgroundRes(R.id.view_divide, R.drawable.shape_divide_e01_bg);
                    } else if (secondLevelBean.isEnd() && !secondLevelBean.isCanExpand()) {
                        //展开item 属于最后一个不可以收缩了
                        helper.setGone(R.id.ll_expand, false);
                        helper.setBackgroundRes(R.id.view_divide, R.drawable.shape_divide_e01_bg);
                    } else {
                        helper.setGone(R.id.ll_expand, false);
                        helper.setBackgroundColor(R.id.view_divide, AppUtils.getColorRes(R.color.colorEEEEEE));
                    }

                    ConstraintLayout clParent = helper.getView(R.id.cl_child);
                    TextView tvCourse = helper.getView(R.id.tv_child_course);
                    // Progress reads played/total. For example, 3/5 shows 3 in #FFDE00; when the
                    // two are equal (0/0 included), both numbers are grey.
                    tvCourse.setText(secondLevelBean.playVideoCount + "/" + secondLevelBean.videoCount);
                    if (secondLevelBean.videoCount == secondLevelBean.playVideoCount) {
                        String text1 = "<font color='#bbbbbb'>" + secondLevelBean.playVideoCount + "</font>" + "/" + "<font color='#bbbbbb'>" + secondLevelBean.videoCount + "</font>";
                        AppUtils.setHtmlText(tvCourse, text1);
                    } else {
                        String text1 = "<font color='#FFDE00'>" + secondLevelBean.playVideoCount + "</font>" + "/" + "<font color='#bbbbbb'>" + secondLevelBean.videoCount + "</font>";
                        AppUtils.setHtmlText(tvCourse, text1);
                    }
                    TextView tvExam = helper.getView(R.id.tv_child_exam);
                    // && binds tighter than ||, so the grey icon shows when nothing is played and
                    // nothing is done, or when there is nothing to do at all. Otherwise the study
                    // badge shows while any video or question remains, and the done badge with a
                    // color7d7d7d title shows once all are finished. Example: videos 4/4 and
                    // questions 6/10 give the study badge; 4/4 and 10/10 give the done badge.
                    if (secondLevelBean.playVideoCount == 0 && secondLevelBean.doneQuestionCount == 0
                            || (secondLevelBean.videoCount == 0 && secondLevelBean.questionCount == 0)) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.icon_trange_grey);
                        helper.setVisible(R.id.iv_study_state, false);
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
                        AppUtils.setHtmlText(tvExam, "<font color='#FFDE00'>" + secondLevelBean.doneQuestionCount + "</font>" + "/" + "<font color='#bbbbbb'>" + secondLevelBean.questionCount + "</font>");
                    } else {
                        if (secondLevelBean.playVideoCount < secondLevelBean.videoCount ||
                                secondLevelBean.doneQuestionCount < secondLevelBean.questionCount) {
                            helper.setImageResource(R.id.iv_state, R.mipmap.icon_trange);
                            helper.setVisible(R.id.iv_study_state, true);
                            helper.setImageResource(R.id.iv_study_state, R.mipmap.icon_study_bg);
                            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
                            AppUtils.setHtmlText(tvExam, "<font color='#FFDE00'>" + secondLevelBean.doneQuestionCount + "</font>" + "/" + "<font color='#bbbbbb'>" + secondLevelBean.questionCount + "</font>");
                        } else {
                            helper.setImageResource(R.id.iv_state, R.mipmap.icon_trange);
                            helper.setVisible(R.id.iv_study_state, true);
                            helper.setImageResource(R.id.iv_study_state, R.mipmap.icon_down_bg);
                            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color7d7d7d));
                            AppUtils.setHtmlText(tvExam, "<font color='#bbbbbb'>" + secondLevelBean.doneQuestionCount + "</font>" + "/" + "<font color='#bbbbbb'>" + secondLevelBean.questionCount + "</font>");
                        }
                    }
                    helper.setText(R.id.tv_title, secondLevelBean.knowledgeName);
                    // The 11dp size goes into the custom myfont tag in pixels; third-level rows
                    // write 课时 without that tag.
                    int hourTextSize = DensityUtils.dp2px(11f);
                    String text = "<font color='#FFDE00'>" + secondLevelBean.classHour + "</font><myfont size='" + hourTextSize + "'>课时</myfont>";
                    AppUtils.setHtmlText((CustomFontTextView) helper.getView(R.id.tv_hour), text);
                    helper.getView(R.id.ll_expand).setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            KnowledgeSecondLevelBean parentMulti = (KnowledgeSecondLevelBean) item;
                            int adapterPosition = helper.getAdapterPosition();
                            // showExpand is cleared first so the button stays hidden when the row
                            // rebinds after expanding; collapsePos records the click-time
                            // position.
                            parentMulti.showExpand = false;
                            // Records this child's position at click time.
                            parentMulti.collapsePos = adapterPosition;
                            // With an empty treeLevelList, an expanded row returns silently and a
                            // collapsed row shows the no-more-data toast; only a non-empty list
                            // toggles.
                            if (parentMulti.isExpanded()) {
                                if (CollectionUtils.isEmpty(secondLevelBean.treeLevelList)) {
                                    return;
                                }
                                collapse(adapterPosition, false);
                            } else {
                                if (CollectionUtils.isEmpty(secondLevelBean.treeLevelList)) {
                                    AppUtils.showTextToast(mContext.getResources().getString(R.string.no_have_more_data));
                                    return;
                                }
                                expand(adapterPosition, false);
                            }
                        }
                    });

                    clParent.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {

                            // A row with zero videos and zero questions only shows a toast; any
                            // other row is passed to the listener if one is set.
                            if (secondLevelBean.videoCount == 0 && secondLevelBean.questionCount == 0) {
                                AppUtils.showTextToast(mContext.getResources().getString(R.string.no_have_more_data));

                            } else {
                                if (onChildItemClickListener != null) {
                                    onChildItemClickListener.onChildItemClick(secondLevelBean);
                                }
                            }
                        }
                    });
                }
                break;

            case TYPE_CHILD_CHILD:
                if (item instanceof KnowledgeThreeLevelBean) {
                    KnowledgeThreeLevelBean threeLevelBean = (KnowledgeThreeLevelBean) item;

                    // Only third-level rows with canExpand show the collapse-all button, with its
                    // arrow rotated 270 degrees.
                    if (threeLevelBean.isCanExpand()) {
                        helper.setVisible(R.id.ll_expand, true);
                        helper.setText(R.id.tv_expand, "收起全部 ");
                        ImageView tvImg = helper.getView(R.id.iv_expand_arrow);
                        tvImg.setRotation(270);
                    } else {
                        helper.setGone(R.id.ll_expand, false);
                    }


                    ConstraintLayout clParent = helper.getView(R.id.cl_child);
                    TextView tvCourse3 = helper.getView(R.id.tv_child_course);
                    tvCourse3.setText(threeLevelBean.playVideoCount + "/" + threeLevelBean.videoCount);
                    if (threeLevelBean.videoCount == threeLevelBean.playVideoCount) {
                        String text1 = "<font color='#bbbbbb'>" + threeLevelBean.playVideoCount + "</font>" + "/" + "<font color='#bbbbbb'>" + threeLevelBean.videoCount + "</font>";
                        AppUtils.setHtmlText(tvCourse3, text1);
                    } else {
                        String text1 = "<font color='#FFDE00'>" + threeLevelBean.playVideoCount + "</font>" + "/" + "<font color='#bbbbbb'>" + threeLevelBean.videoCount + "</font>";
                        AppUtils.setHtmlText(tvCourse3, text1);
                    }
                    TextView tvExam3 = helper.getView(R.id.tv_child_exam);
                    // This is the same rule as the second level, except played and done use <= 0,
                    // so negative counts also count as not started.
                    if (threeLevelBean.playVideoCount <= 0 && threeLevelBean.doneQuestionCount <= 0
                            || (threeLevelBean.videoCount == 0 && threeLevelBean.questionCount == 0)) {
                        helper.setImageResource(R.id.iv_state, R.mipmap.icon_trange_grey);
                        helper.setVisible(R.id.iv_study_state, false);
                        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
                        AppUtils.setHtmlText(tvExam3, "<font color='#FFDE00'>" + threeLevelBean.doneQuestionCount + "</font>" + "/" + "<font color='#bbbbbb'>" + threeLevelBean.questionCount + "</font>");
                    } else {
                        if (threeLevelBean.playVideoCount < threeLevelBean.videoCount ||
                                threeLevelBean.doneQuestionCount < threeLevelBean.questionCount) {
                            helper.setImageResource(R.id.iv_state, R.mipmap.icon_trange);
                            helper.setVisible(R.id.iv_study_state, true);
                            helper.setImageResource(R.id.iv_study_state, R.mipmap.icon_study_bg);
                            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white));
                            AppUtils.setHtmlText(tvExam3, "<font color='#FFDE00'>" + threeLevelBean.doneQuestionCount + "</font>" + "/" + "<font color='#bbbbbb'>" + threeLevelBean.questionCount + "</font>");
                        } else {
                            helper.setImageResource(R.id.iv_state, R.mipmap.icon_trange);
                            helper.setVisible(R.id.iv_study_state, true);
                            helper.setImageResource(R.id.iv_study_state, R.mipmap.icon_down_bg);
                            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color7d7d7d));
                            AppUtils.setHtmlText(tvExam3, "<font color='#bbbbbb'>" + threeLevelBean.doneQuestionCount + "</font>" + "/" + "<font color='#bbbbbb'>" + threeLevelBean.questionCount + "</font>");
                        }
                    }
                    helper.setText(R.id.tv_title, threeLevelBean.knowledgeName);
                    String text = "<font color='#FFDE00'>" + threeLevelBean.classHour + "</font>" + "课时";
                    AppUtils.setHtmlText((CustomFontTextView) helper.getView(R.id.tv_hour), text);
                    helper.getView(R.id.ll_expand).setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {

                            //收缩
                            threeLevelBean.knowledgeSecondLevelBean.showExpand = true;
                            collapse(positionOf(threeLevelBean.knowledgeSecondLevelBean), false);
                            collapse(parentPositionOf(threeLevelBean.knowledgeSecondLevelBean), false);
                        }
                    });

                    clParent.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {

                            if (threeLevelBean.videoCount == 0 && threeLevelBean.questionCount == 0) {
                                //提示用户无可做内容
                                AppUtils.showTextToast(mContext.getResources().getString(R.string.no_have_more_data));
                            } else {
                                if (onChildItemClickListener != null) {
                                    // The third-level bean is passed where a
                                    // KnowledgeSecondLevelBean is expected, so the compiler
                                    // accepts it as that type.
                                    onChildItemClickListener.onChildItemClick(threeLevelBean);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    public void setKnowledgeLevelBean(KnowledgeLevelBean knowledgeLevelBean) {
        this.knowledgeLevelBean = knowledgeLevelBean;
    }

    /**
     * Adapter positions count header rows but getData() indices do not. For example, with one
     * header, data index 4 gives position 5. A bean that is absent gives indexOf -1, so the result
     * is the header count minus 1.
     */
    private int positionOf(MultiItemEntity bean) {
        return getData().indexOf(bean) + getHeaderLayoutCount();
    }

    // The child's knowledgeFirstLevelBean is the server's bean, not the shown clone, so the
    // parent is found as the shown first-level row that lists this child.
    private int parentPositionOf(KnowledgeSecondLevelBean child) {
        // The scan takes the first KnowledgeFirstLevelBean whose secondLevelList contains the
        // child by equals and returns its index plus the header count, or -1 when no row matches.
        for (int i = 0; i < getData().size(); i++) {
            MultiItemEntity item = getData().get(i);
            if (item instanceof KnowledgeFirstLevelBean && ((KnowledgeFirstLevelBean) item).secondLevelList.contains(child)) {
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    /**
     * Called with the tapped second- or third-level bean, and only when that row has at least one
     * video or question.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(KnowledgeSecondLevelBean bean);
    }


}
