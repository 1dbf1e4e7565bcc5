/*
 * Binds a two-level knowledge list in which parent rows come from
 * PreviewKnowledgeBean.KnowledgeListBean and child rows from
 * PreviewKnowledgeBean.ChildKnowledgeBean, each view type mapped to its own layout in the
 * constructor. convert picks the branch by the holder's view type, fills in counts and progress
 * visuals, and attaches fresh click listeners on every bind. A parent click expands or collapses
 * its second-level rows through the base adapter and swaps the card background at once. A child
 * click must pass a login check, and the child is then forwarded to onChildItemClickListener,
 * which may be null.
 */
package com.pelnoren.topstudent.view.adapter.preview;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.listener.ThrottledClickListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.preview.PreviewKnowledgeBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;

import java.util.ArrayList;

/**
 * 知识树适配器
 */
public class KnowledgeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type codes; each item's getItemType must return one of these so the base adapter picks
     * a layout registered in the constructor.
     */
    public final static int TYPE_PARENT = 1;
    public final static int TYPE_CHILD = 2;
    /**
     * Public callback set by the owner; child clicks are silently dropped while it is null.
     */
    public OnChildItemClickListener onChildItemClickListener;

    public KnowledgeAdapter(ArrayList<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_PARENT, R.layout.layout_knowledge_item_left);
        addItemType(TYPE_CHILD, R.layout.layout_knowledge_item_right);
    }

    /**
     * Called for each row as it binds; views are recycled, so the branches set both states of each
     * icon, background and visibility rather than only the one that changed.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case TYPE_PARENT:
                CustomFontTextView textView = holder.getView(R.id.tv_title);
                // Type guard: a TYPE_PARENT row whose item is not a KnowledgeListBean gets nothing
                // bound.
                if (multiItemEntity instanceof PreviewKnowledgeBean.KnowledgeListBean) {
                    PreviewKnowledgeBean.KnowledgeListBean parent = (PreviewKnowledgeBean.KnowledgeListBean) multiItemEntity;
                    textView.setText(parent.getKnowledgeName());
                    // Concatenating with "" hands the holder text rather than a number, which its
                    // int overload of setText would read as a string resource id.
                    holder.setText(R.id.tv_parent_video_count, "" + parent.getVideoCount());
                    holder.setText(R.id.tv_parent_question_count, "" + parent.getQuestionCount());
                    // setGone(id, false) makes the view GONE and true makes it visible; here the
                    // no-exercises block is hidden for every parent.
                    holder.setGone(R.id.ll_no_exercises_ly, false);
                    AppCompatImageView imageView = holder.getView(R.id.iv_begin_icon);
                    String start = "";
                    // Three cases: a rate of 0 shows the init icon and hides the status text,
                    // anything below 100 (negatives included) shows the doing icon and the rate,
                    // and 100 or more takes the last branch with the same icon and text. For a
                    // rate of 45 the status reads 学习进度45% with 45% in the highlight color.
                    if (parent.getDoneRate() == 0) {
                        imageView.setImageResource(R.mipmap.ic_study_status_init);
                        holder.setGone(R.id.tv_study_status, false);
                        holder.setText(R.id.tv_study_status, "未开始");
                    } else if (parent.getDoneRate() < 100) {
                        imageView.setImageResource(R.mipmap.ic_study_status_doing);
                        holder.setGone(R.id.tv_study_status, true);
                        start = "学习进度<font color='#FFDE00'>" + parent.getDoneRate() + "%</font>";
                        AppUtils.setHtmlTextPlain((TextView) holder.getView(R.id.tv_study_status), start, false);
                    } else {
                        imageView.setImageResource(R.mipmap.ic_study_status_doing);
                        holder.setGone(R.id.tv_study_status, true);
                        start = "学习进度<font color='#FFDE00'>" + parent.getDoneRate() + "%</font>";
                        AppUtils.setHtmlTextPlain((TextView) holder.getView(R.id.tv_study_status), start, false);
                    }
                    // Captured by the click listener below, which swaps this background
                    // immediately on expand or collapse.
                    final ConstraintLayout containerLayout = holder.getView(R.id.cl_parent_container_ly);
                    AppCompatImageView imageArrowView = holder.getView(R.id.iv_right_arrow);
                    //如果有子练习 展开和折叠的图标不相同
                    if (!CollectionUtils.isEmpty(parent.getSecondLevelList())) {
                        if (parent.isExpanded()) {
                            imageArrowView.setImageResource(R.mipmap.exercises_up_arrow);
                            containerLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_top_corner_round_paper));
                        } else {
                            containerLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_all_corner_round_paper));
                            imageArrowView.setImageResource(R.mipmap.exercises_down_arrow);
                        }
                    } else {
                        containerLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_all_corner_round_paper));
                        imageArrowView.setImageResource(R.mipmap.exercises_down_arrow);
                    }
                    // A new listener is attached on each bind and captures this bind's parent; the
                    // position is read at click time because expanding or collapsing rows above
                    // shifts it.
                    holder.itemView.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            int pos = holder.getAdapterPosition();
                            // An expanded parent with sub-items collapses and a collapsed one
                            // expands; a collapsed parent without sub-items shows a toast, while
                            // an expanded one with an empty list does nothing.
                            if (parent.isExpanded()) {
                                if (!CollectionUtils.isEmpty(parent.getSecondLevelList())) {
                                    collapse(pos, false);
                                    containerLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_all_corner_round_paper));
                                }
                            } else {
                                if (!CollectionUtils.isEmpty(parent.getSecondLevelList())) {
                                    expand(pos, false);
                                    containerLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_item_top_corner_round_paper));
                                } else {
                                    AppUtils.showTextToast(mContext.getResources().getString(R.string.not_child_exercises));
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_CHILD:
                // Same guard for child rows: a TYPE_CHILD item of another class is left unbound.
                if (multiItemEntity instanceof PreviewKnowledgeBean.ChildKnowledgeBean) {
                    final PreviewKnowledgeBean.ChildKnowledgeBean child = (PreviewKnowledgeBean.ChildKnowledgeBean) multiItemEntity;
                    ConstraintLayout rightChildChapterLay = holder.getView(R.id.cl_right_child_chapter_ly);
                    // isEnd selects the drawable background; every other child gets a flat color.
                    if (child.isEnd()) {
                        holder.setBackgroundRes(R.id.v_parent_ly, R.drawable.ic_item_right_child);
                    } else {
                        holder.setBackgroundColor(R.id.v_parent_ly, AppUtils.getColorRes(R.color.color_13071C));
                    }
                    CustomFontTextView videoCountTextView = holder.getView(R.id.tv_video_count);
                    // This plain count is replaced by the HTML text each branch below sets on the
                    // same view.
                    videoCountTextView.setText(child.getPlayVideoCount() + "/" + child.getVideoCount());
                    //练习中未完成 font style
                    String questionCount = mContext.getResources().getString(R.string.format_exercises_done_count, child.getDoneQuestionCount(), child.getQuestionCount());
                    SpannableString sp = new SpannableString(questionCount);
                    CustomFontTextView questionCountTextView = holder.getView(R.id.tv_question_count);
                    // && binds tighter than ||, so this reads (nothing played and nothing done) or
                    // (no videos and no questions). Example: 0 of 3 videos with 0 of 5 questions
                    // lands here, and so does any child with 0 videos and 0 questions whatever its
                    // done counts.
                    if (child.getPlayVideoCount() == 0 && child.getDoneQuestionCount() == 0 || child.getVideoCount() == 0 && child.getQuestionCount() == 0) {//都未做
                        //练习中未完成 font style
                        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFDE00)), 0, (child.getDoneQuestionCount() + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setImageResource(R.id.iv_point_line_top, R.mipmap.ic_right_child_point_line_no_finish);
                        holder.setVisible(R.id.iv_tab_image, false);
                        holder.setTextColor(R.id.tv_child_title, ContextCompat.getColor(mContext, R.color.color_80FFFFFF));
                        AppUtils.setHtmlText(videoCountTextView, "<font color='#FFDE00'>" + child.getPlayVideoCount() + "</font>/<font color='#bbbbbb'>" + child.getVideoCount() + "</font>");
                        AppUtils.setHtmlText(questionCountTextView, "<font color='#FFDE00'>" + child.getDoneQuestionCount() + "</font>/<font color='#bbbbbb'>" + child.getQuestionCount() + "</font>");
                    } else if (child.getPlayVideoCount() < child.getVideoCount() || child.getDoneQuestionCount() < child.getQuestionCount()) {//未全部完成
                        //练习中未完成 font style
                        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFDE00)), 0, (child.getDoneQuestionCount() + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setImageResource(R.id.iv_point_line_top, R.mipmap.ic_right_child_point_line_finish);
                        holder.setVisible(R.id.iv_tab_image, true);
                        holder.setImageResource(R.id.iv_tab_image, R.mipmap.ic_study_play_video);
                        holder.setTextColor(R.id.tv_child_title, ContextCompat.getColor(mContext, R.color.color_80FFFFFF));
                        AppUtils.setHtmlText(videoCountTextView, "<font color='#FFDE00'>" + child.getPlayVideoCount() + "</font>/<font color='#bbbbbb'>" + child.getVideoCount() + "</font>");
                        AppUtils.setHtmlText(questionCountTextView, "<font color='#FFDE00'>" + child.getDoneQuestionCount() + "</font>/<font color='#bbbbbb'>" + child.getQuestionCount() + "</font>");
                    } else {//完成
                        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FF009AFF)), (child.getDoneQuestionCount() + "").length(), (child.getDoneQuestionCount() + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.setImageResource(R.id.iv_point_line_top, R.mipmap.ic_right_child_point_line_finish);
                        holder.setVisible(R.id.iv_tab_image, true);
                        holder.setImageResource(R.id.iv_tab_image, R.mipmap.ic_study_finish);
                        holder.setTextColor(R.id.tv_child_title, ContextCompat.getColor(mContext, R.color.color_FF2AD0FF));
                        AppUtils.setHtmlText(videoCountTextView, "<font color='#bbbbbb'>" + child.getPlayVideoCount() + "</font>/<font color='#bbbbbb'>" + child.getVideoCount() + "</font>");
                        AppUtils.setHtmlText(questionCountTextView, "<font color='#bbbbbb'>" + child.getDoneQuestionCount() + "</font>/<font color='#bbbbbb'>" + child.getQuestionCount() + "</font>");
                    }

                    // Runs after every branch, so the question-count view ends up showing this
                    // spannable in place of the HTML text the branch set.
                    holder.setText(R.id.tv_question_count, sp);

                    CustomFontTextView leftChildChapterTitle = holder.getView(R.id.tv_child_title);
                    leftChildChapterTitle.setText(child.getKnowledgeName());

                    // The context held by the base adapter is cast to FragmentActivity, so the
                    // list must live in such an activity or the cast throws; nothing happens
                    // unless checkLoginState returns true.
                    rightChildChapterLay.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        protected void onThrottledClick(View view) {
                            if (PushNotificationHandler.checkLoginState((FragmentActivity) mContext, false, true, true)) {
                                // A child with no videos and no questions only shows a toast; any
                                // other child goes to the callback when one is set.
                                if (child.getVideoCount() == 0 && child.getQuestionCount() == 0) {
                                    //暂无教学视频和习题
                                    AppUtils.showTextToast(mContext.getResources().getString(R.string.not_child_exercises));
                                } else {
                                    if (onChildItemClickListener != null) {
                                        onChildItemClickListener.onChildItemClick(child);
                                    }
                                }
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Receives the tapped child once the login check passes and the child has videos or questions.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(PreviewKnowledgeBean.ChildKnowledgeBean childKnowledgeBean);
    }

}
