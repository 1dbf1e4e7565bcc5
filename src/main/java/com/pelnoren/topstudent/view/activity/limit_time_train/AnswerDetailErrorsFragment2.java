/*
 * Reviews the wrong questions of one timed-training record one at a time through an answer card,
 * with the videos linked to the current question. initView2 reads the arguments, builds the
 * adapter and calls observeData, which watches two presenter results: the wrong-question card and
 * the video list for one question. refreshData2 picks the request from fromActivity and
 * previewType. A card fills the adapter, jumps to the question from the "id" argument, fetches its
 * videos for fromActivity 0 and posts the question count. The previous and next buttons move the
 * adapter's position and fetch videos again.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.event.ReviewTypeCountBean;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.presenter.limit_time_train.AnswerDetailPresenter2;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.adapter2.QuestionView6Adapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 错题回顾
 */
public class AnswerDetailErrorsFragment2 extends BaseLazyFragment<AnswerDetailPresenter2> implements BaseView {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.flPreQuestion)
    FrameLayout flPreQuestion;

    @BindView(R.id.flNextQuestion)
    FrameLayout flNextQuestion;

    @BindView(R.id.clNextQuestion)
    ConstraintLayout clNextQuestion;

    @BindView(R.id.ivPreQuestion)
    ImageView ivPreQuestion;

    @BindView(R.id.ivNextQuestion)
    ImageView ivNextQuestion;

    /**
     * Keeps the answer card, the current position and the shown videos; the observers and button
     * handlers all go through it.
     */
    private QuestionView6Adapter questionViewAdapter;

    private int fromActivity;
    private int previewType;
    private int videoId = -1;
    private LimitTimeTrainBean limitTimeTrain;
    /**
     * Question to jump to when the first card arrives, from the "id" argument; 0 means no jump.
     */
    private int questionId;
    private int type;

    private void showQuestionNav() {
        questionViewAdapter.showNextQuestion(flPreQuestion, ivPreQuestion, flNextQuestion, ivNextQuestion);
    }

    private void hideQuestionNav() {
        questionViewAdapter.showPreviousQuestion(flPreQuestion, ivPreQuestion, flNextQuestion, ivNextQuestion);
    }

    private void openSpecialReport() {
        startActivity(new Intent(getContext(), LimitSpecialReportActivity.class));
    }


    private void openVideoPlay(MinClassBean videoClass) {
        Intent intent = new Intent(getContext(), SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", videoClass);
        startActivity(intent);
    }

    private void setVideoList(List<MinClassBean> videos) {
        questionViewAdapter.showVideoList(videos);
    }

    /**
     * Sets the card before searching, so it shows even when no jump happens. On a match, say
     * questionId 7 at index 3, the position becomes 3, the card is set again and questionId drops
     * to 0. With no match questionId is kept, so the next card is searched again.
     */
    private void setAnswerCard(AnswerCardBean answerCardBean) {
        questionViewAdapter.setAnswerCard(answerCardBean);
        if (questionId == 0) return;
        for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
            if (answerCardBean.questionBanks.get(i).id == questionId) {
                questionViewAdapter.setCurrentPosition(i);
                questionViewAdapter.setAnswerCard(answerCardBean);
                questionId = 0;
                break;
            }
        }
    }

    private void observeData() {
        presenter.apiWrongQuestionListData.observeState(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            protected void onSuccess(AnswerCardBean answerCardBean) {
                // A null card, or one without questions, ends the refresh and shows the
                // all-correct empty view; no videos are fetched and no count is posted.
                if (answerCardBean == null || CollectionUtils.isEmpty(answerCardBean.questionBanks)) {
                    finishRefreshing();
                    questionViewAdapter.setEmptyView(R.layout.empty_all_question_correct);
                    return;
                }
                setAnswerCard(answerCardBean);
                // Read after setAnswerCard, so the position reflects any jump.
                QuestionBankBean question = answerCardBean.questionBanks.get(questionViewAdapter.getCurrentPosition());
                // For fromActivity 0 the refresh stays open until the video observer ends it, on
                // success or on error.
                if (fromActivity == 0) {
                    presenter.loadVideoByQuestion(question.id);
                } else {
                    finishRefreshing();
                }
                // The next-question area is shown only when there is more than one question;
                // nothing in this fragment hides it again after that.
                if (answerCardBean.questionBanks.size() > 1) {
                    clNextQuestion.setVisibility(View.VISIBLE);
                }

                // Posts the question count with first argument 0.
                EventBus.getDefault().post(new ReviewTypeCountBean(0, answerCardBean.questionBanks.size()));
            }
        });

        presenter.apiSelectVideoByQuestionData.observeState(this, new StateDataObserver<List<MinClassBean>>() {
            @Override
            protected void onSuccess(List<MinClassBean> object) {
                finishRefreshing();
                setVideoList(object);
            }

            @Override
            public boolean handleError(Throwable e) {
                finishRefreshing();
                return super.handleError(e);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_detail_errors2;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // The presenter and the adapter must both exist before observeData, whose callbacks use
        // both.
        presenter = new AnswerDetailPresenter2(getContext());
        presenter.attachView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.previewType = arguments.getInt("previewType", 0);
            this.type = arguments.getInt("type", 1);
            this.fromActivity = arguments.getInt("fromActivity", 0);
            this.questionId = arguments.getInt("id", 0);
            this.videoId = arguments.getInt("videoId", -1);
            this.limitTimeTrain = (LimitTimeTrainBean) arguments.getSerializable("LimitTimeTrainBean");
        }
        // The loading indicator is off for the first load and is turned on only when a navigation
        // button fetches videos.
        setLoadingEnabled(false);
        // Hidden until a card with more than one question arrives.
        clNextQuestion.setVisibility(View.GONE);
        // Video taps in the adapter open the full-screen player, with the chosen MinClassBean as
        // an extra.
        questionViewAdapter = new QuestionView6Adapter(getContext(), new ArrayList<>(), new QuestionView6Adapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(MinClassBean video) {
                openVideoPlay(video);
            }
        });
        recyclerView.setAdapter(questionViewAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        questionViewAdapter.bindToRecyclerView(recyclerView);
        questionViewAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);

        observeData();


    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public void loadMoreData() {
    }

    /**
     * Opens the special report screen without extras.
     */
    @OnClick({R.id.click_view})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.click_view:
                openSpecialReport();
                break;
        }
    }

    /**
     * Returns at once on an empty list. Otherwise it moves the adapter through showQuestionNav,
     * then checks the new position. With 5 questions, a position of 4 after the move shows the
     * last-question toast.
     */
    @OnClick({R.id.flNextQuestion})
    public void onClickedNextQuestion() {
        if (FormatUtils.isListEmpty(questionViewAdapter.getQuestionBanks())) return;
        showQuestionNav();
        if (questionViewAdapter.getCurrentPosition() >= questionViewAdapter.getQuestionBanks().size() - 1)
            AppUtils.showTextToast("已到最后一题");
        // Videos load for every position in the list, first and last included. Only
        // fromActivity 0 fetches them.
        if (questionViewAdapter.getCurrentPosition() <= questionViewAdapter.getQuestionBanks().size() - 1 && questionViewAdapter.getCurrentPosition() >= 0) {
            if (fromActivity == 0) {
                QuestionBankBean data = questionViewAdapter.getQuestionBanks().get(questionViewAdapter.getCurrentPosition());
                setLoadingEnabled(true);
                showLoading();
                presenter.loadVideoByQuestion(data.id);
            }
        }
    }

    /**
     * Moves back through hideQuestionNav, then shows the first-question toast when the position is
     * 0 or below.
     */
    @OnClick({R.id.flPreQuestion})
    public void onClickedPreQuestion() {
        if (FormatUtils.isListEmpty(questionViewAdapter.getQuestionBanks())) return;
        hideQuestionNav();
        if (questionViewAdapter.getCurrentPosition() <= 0) {
            AppUtils.showTextToast("已到第一题");
        }
        // Same range rule as for the next button, so the first and last positions fetch videos too.
        if (questionViewAdapter.getCurrentPosition() <= questionViewAdapter.getQuestionBanks().size() - 1 && questionViewAdapter.getCurrentPosition() >= 0) {
            if (fromActivity == 0) {
                setLoadingEnabled(true);
                showLoading();
                QuestionBankBean data = questionViewAdapter.getQuestionBanks().get(questionViewAdapter.getCurrentPosition());
                presenter.loadVideoByQuestion(data.id);
            }
        }
    }


    /**
     * Runs on the main thread and passes the updated play count to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(VideoViewBean videoView) {
        questionViewAdapter.updateVideoCount(videoView);
    }

    @Override
    public void refreshData2() {
        // Nothing is requested until a record has come in the arguments.
        if (limitTimeTrain == null) return;
        // fromActivity 1 uses StudentRequests2 with the record id and videoId, making the unpaged
        // call when previewType is 1. Other origins ask the presenter, passing classLogDetailId
        // and type.
        if (fromActivity == 1) {
            if (previewType == 1) {
                StudentRequests2.loadWrongQuestions(this, limitTimeTrain.id, videoId);
            } else {
                StudentRequests2.loadWrongQuestionsPage(this, limitTimeTrain.id, videoId);
            }
        } else {
            presenter.loadWrongQuestionList(limitTimeTrain.classLogDetailId, type);
        }
    }

    /**
     * Left empty; this fragment shows data only from the observers in observeData.
     */
    @Override
    public void onSuccess(Object object) {

    }
}
