/*
 * Shows one question at a time from an AnswerCardBean inside a single recycler row, with an
 * optional list of video mini-classes under it. setAnswerCard fills the adapter with one
 * ITEM_ANSWER_DETAIL row. The first convert of that row finds the QuestionView6, configures its
 * layouts and colours, initialises it and binds the card once. After that, showNextQuestion and
 * showPreviousQuestion move currentPosition, push the new question straight into the stored view
 * and update the caller's prev/next controls. showVideoList rebuilds the play-list rows inside
 * that same view, and updateVideoCount changes one count and rebuilds the list.
 */
package com.pelnoren.topstudent.view.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.view.other.question.QuestionView6;

import java.util.List;

public class QuestionView6Adapter extends BaseMultiItemQuickAdapter<AnswerDetailItem, BaseViewHolder> {

    private Context context;
    /**
     * Last list passed to showVideoList; updateVideoCount edits its entries in place and rebuilds
     * from it.
     */
    private List<MinClassBean> minClassList = null;
    /**
     * Captured on the first convert and null before it, so showVideoList and the navigation
     * methods need the row to have been bound.
     */
    private QuestionView6 questionView;
    /**
     * Set by setAnswerCard; the navigation methods do nothing while it or its question list is
     * null.
     */
    private AnswerCardBean answerCard;
    private OnVideoClickListener listener;
    /**
     * Index into answerCard.questionBanks of the question currently on screen.
     */
    private int currentPosition = 0;
    /**
     * Makes configuration and binding happen once, however often notifyDataSetChanged makes the
     * row convert again.
     */
    private boolean bound;
    /**
     * Main layout handed to the question view; a constructor layoutId of 0 keeps this default.
     */
    private int layoutId = R.layout.view_question_parent2;//默认正常的题目

    /**
     * Passes layoutId 0, which keeps the default question layout.
     */
    public QuestionView6Adapter(Context context, List data, OnVideoClickListener listener) {
        this(context, data, listener, 0);
    }


    public QuestionView6Adapter(Context context, List data, OnVideoClickListener listener, int layoutId) {
        super(data);
        this.context = context;
        this.listener = listener;
        // Only ITEM_ANSWER_DETAIL is given a layout here.
        addItemType(AnswerDetailItem.ITEM_ANSWER_DETAIL, R.layout.item_question6);

        if (layoutId != 0) {
            this.layoutId = layoutId;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerDetailItem item) {
        switch (helper.getItemViewType()) {
            case AnswerDetailItem.ITEM_ANSWER_DETAIL://题目
                if (!bound) {
                    View vs = helper.getView(R.id.fs);
                    questionView = vs.findViewById(R.id.question_view_6);
                    questionView.setLayoutId(layoutId);
                    questionView.setLayoutId2(R.layout.question_view6_content2);
                    questionView.setLayoutId3(R.layout.question_view6_content3);
                    questionView.setContainerBg(AppUtils.getColorRes(R.color.white));
                    questionView.setLockContainerBg(AppUtils.getColorRes(R.color.question_bg_code));
                    questionView.setLockContainerBg2(AppUtils.getColorRes(R.color.gray));
                    questionView.setCorrectColorBg(R.drawable.color_firm2);
                    questionView.setErrorColorBg(R.drawable.color_firm);
                    questionView.setButtonBg(R.drawable.btn_big_blue);
                    questionView.setButtonColor(AppUtils.getColorRes(R.color.white));
                    questionView.setShowRecordTime(true);
                    questionView.initViews();
                    View llPlayList = questionView.findViewById(R.id.ll_playList);
                    // The play list starts hidden; showVideoList decides its visibility later.
                    llPlayList.setVisibility(View.GONE);
                    // Uses the stored answerCard, so setAnswerCard must run before the row is
                    // first converted.
                    bindQuestionView(answerCard);
                    bound = true;
                }

                break;
            default:
                break;
        }


    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<QuestionBankBean> getQuestionBanks() {
        // Requires setAnswerCard to have been called; answerCard is null until then.
        return answerCard.questionBanks;
    }

    public void bindQuestionView(AnswerCardBean answerCard) {


        // Binds at currentPosition. The adapter's context must be a BaseMvpActivity, or the cast
        // throws ClassCastException.
        questionView.bind((BaseMvpActivity) this.context, answerCard, currentPosition, null, true, true, true, -1);

    }

    public void showNextQuestion(FrameLayout fsPrev, ImageView ivPrevUnselect, FrameLayout fsNext, ImageView ivNextUnselect) {
        if (this.answerCard != null && this.answerCard.questionBanks != null) {
            // Advances only when a later question exists. At the last question the position stays
            // and only the controls are recomputed.
            if (currentPosition + 1 < this.answerCard.questionBanks.size()) {//判断是否为最后一条题目
                currentPosition += 1;
                questionView.showQuestion(answerCard.questionBanks.get(currentPosition), answerCard.answerDtoMap, currentPosition, true, true, true);
                notifyDataSetChanged();
            }
            // All four controls are disabled, then re-enabled by side: next while a later question
            // remains, previous while the index is above 0. For example, with 3 questions at index
            // 2, next stays off and previous is on.
            fsPrev.setEnabled(false);
            ivPrevUnselect.setEnabled(false);
            fsNext.setEnabled(false);
            ivNextUnselect.setEnabled(false);
            if (currentPosition < this.answerCard.questionBanks.size() - 1) {
                fsNext.setEnabled(true);
                ivNextUnselect.setEnabled(true);
            }

            if (currentPosition > 0) {

                fsPrev.setEnabled(true);
                ivPrevUnselect.setEnabled(true);
            }
        }

    }

    public void showPreviousQuestion(FrameLayout fsPrev, ImageView ivPrevUnselect, FrameLayout fsNext, ImageView ivNextUnselect) {
        if (this.answerCard != null && this.answerCard.questionBanks != null) {
            // At index 0 nothing moves, but the controls are still recomputed.
            if (currentPosition - 1 >= 0) {//判断是否为第一道题目
                currentPosition -= 1;
                questionView.showQuestion(answerCard.questionBanks.get(currentPosition), answerCard.answerDtoMap, currentPosition, true, true, true);
                notifyDataSetChanged();
            }
            // Same enable rule as in showNextQuestion.
            fsPrev.setEnabled(false);
            ivPrevUnselect.setEnabled(false);

            fsNext.setEnabled(false);
            ivNextUnselect.setEnabled(false);

            if (currentPosition < this.answerCard.questionBanks.size() - 1) {
                fsNext.setEnabled(true);
                ivNextUnselect.setEnabled(true);

            }
            if (currentPosition > 0) {
                fsPrev.setEnabled(true);
                ivPrevUnselect.setEnabled(true);

            }
        }
    }

    /**
     * Only stores the index. The shown question changes on the next setAnswerCard or navigation
     * call, not here.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * 展示课程列表
     */
    public void showVideoList(List<MinClassBean> videoList) {
        this.minClassList = videoList;
        LinearLayout llPlayList = questionView.findViewById(R.id.ll_playList);
        // Hidden when the list is null or empty, or when the current question's transparent field
        // is non-zero. The index is range-checked before that question is read.
        if (CollectionUtils.isEmpty(videoList) || (answerCard != null && answerCard.questionBanks != null && currentPosition < answerCard.questionBanks.size() && answerCard.questionBanks.get(currentPosition).transparent != 0)) {
            llPlayList.setVisibility(View.GONE);
        } else {
            llPlayList.setVisibility(View.VISIBLE);
            LinearLayout llParent = llPlayList.findViewById(R.id.ll_parent);
            // Clears the old rows so repeated calls, such as those from updateVideoCount, do not
            // stack duplicates.
            llParent.removeAllViews();
            for (int i = 0; i < videoList.size(); i++) {
                final MinClassBean minClass = videoList.get(i);
                View videoItem = LayoutInflater.from(context).inflate(R.layout.item_video_list, null);
                ImageView ivPreview = videoItem.findViewById(R.id.iv_preview);//预览图片
                GlideUtil.loadCenterCrop(minClass.coverUrl, ivPreview);

                MyTextView tvTryTime = videoItem.findViewById(R.id.bt_try_time);
                // Type 0 is free, 1 is paid and any other value is limited-time free; the
                // background colour follows the same three cases.
                tvTryTime.setText(minClass.type == 0 ? "免费" : (minClass.type == 1 ? "收费" : "限时免费"));
                tvTryTime.setBackgroundColor(minClass.type == 0 ? AppUtils.getColorRes(R.color.c_3367ff) : (minClass.type == 1 ? AppUtils.getColorRes(R.color.color_ff6f6f) : AppUtils.getColorRes(R.color.c_33c0ff)));

                TextView tvName = videoItem.findViewById(R.id.tv_title);//视频名称
                String videoName = minClass.videoName;
                tvName.setText(videoName);

                TextView tvVideoView = videoItem.findViewById(R.id.txt_video_view_count);//观看人数
                tvVideoView.setText(String.valueOf(minClass.videoView));

                // The play button and the icon report the same mini-class; minClass is final per
                // iteration, so each listener keeps its own row's item.
                videoItem.findViewById(R.id.fs_play).setOnClickListener(new View.OnClickListener() {//播放
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {

                            listener.onVideoClick(minClass);
                        }
                    }
                });
                videoItem.findViewById(R.id.fl_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {

                            listener.onVideoClick(minClass);
                        }
                    }
                });
                llParent.addView(videoItem);

            }


        }


        notifyDataSetChanged();
    }

    public void setAnswerCard(AnswerCardBean answerCard) {
        this.answerCard = answerCard;
        // Always leaves exactly one row, for the question at currentPosition, so questionBanks
        // must reach that index.
        mData.clear();
        AnswerDetailItem answerDetailItem = new AnswerDetailItem(AnswerDetailItem.ITEM_ANSWER_DETAIL);
        answerDetailItem.setQuestionBank(answerCard.questionBanks.get(currentPosition));

        // Before the first convert the view does not exist yet; bindQuestionView shows the
        // question then instead.
        if (questionView != null) {
            questionView.showQuestion(answerCard.questionBanks.get(currentPosition), answerCard.answerDtoMap, currentPosition, true, true, true);
        }

        mData.add(answerDetailItem);

        notifyDataSetChanged();
    }

    public void updateVideoCount(VideoViewBean video) {
        if (minClassList == null) {
            return;
        }

        // Matches by id, copies the new count, rebuilds the whole list and stops at the first
        // match; with no match nothing changes.
        for (MinClassBean minClass : minClassList) {
            if (minClass.id == video.id) {
                minClass.videoView = video.videoView;
                showVideoList(minClassList);
                break;
            }
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(MinClassBean minClassBean);
    }
}
