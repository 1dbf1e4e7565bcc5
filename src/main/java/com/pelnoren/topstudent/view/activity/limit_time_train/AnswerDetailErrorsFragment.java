/*
 * Shows the wrong questions of one timed-training record one at a time, together with the videos
 * linked to the current question. refreshData2 requests the question list, and onSuccess sorts
 * each reply by the class of its first list element. A question list fills the adapter, jumps to
 * the question given by the "id" argument and, for fromActivity 0, requests that question's
 * videos. A video list fills the video section, and a NullObject switches to an empty state. The
 * previous and next buttons move the adapter's current index and fetch videos again for the new
 * question.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.contract2.PracticeDetailView;
import com.pelnoren.topstudent.event.ReviewTypeCountBean;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.presenter.limit_time_train.VideoByQuestionPresenter;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.adapter2.AnswerDetailItem;
import com.pelnoren.topstudent.view.adapter2.QuestionPageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerDetailErrorsFragment extends BaseLazyFragment<VideoByQuestionPresenter> implements PracticeDetailView {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.special_answer_detail_errors_fragment_id_2)
    TextView preQuestion;

    @BindView(R.id.special_answer_detail_errors_fragment_id)
    TextView nextQuestion;

    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    /**
     * Holds the question list, the current index and the videos; every navigation and reply
     * handler reads or moves its state.
     */
    private QuestionPageAdapter questionPageAdapter;

    private int fromActivity;
    private int previewType;
    private int videoId = -1;
    private LimitTimeTrainBean limitTimeTrain;
    /**
     * Question to jump to when the first list arrives, taken from the "id" argument. 0 means no
     * jump, and setQuestionList resets it to 0 so later refreshes keep the current position.
     */
    private int questionId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_detail_errors;
    }

    private void enableQuestionButtons() {
        questionPageAdapter.showNext(preQuestion, nextQuestion, true);
    }

    private void disableQuestionButtons() {
        questionPageAdapter.showPrevious(preQuestion, nextQuestion);
    }

    private void openVideoPlay(MinClassBean videoClass) {
        Intent intent = new Intent(getContext(), SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", videoClass);
        startActivity(intent);
    }

    private void setVideoList(List<MinClassBean> videos) {
        questionPageAdapter.setVideoClasses(videos);

    }

    /**
     * Steps the adapter once with showNext for each question before the target. If questionId is
     * 42 and that question sits at index 2, showNext runs for indices 0 and 1 and the loop stops
     * at 2.
     */
    private void setQuestionList(List<QuestionBankBean> questions) {
        questionPageAdapter.setQuestions(questions);
        if (questionId == 0) return;
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).id == questionId) {
                break;
            }
            questionPageAdapter.showNext(preQuestion, nextQuestion, false);
        }
        questionId = 0;

    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        presenter = new VideoByQuestionPresenter();
        presenter.attachView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.previewType = arguments.getInt("previewType", 0);
            this.fromActivity = arguments.getInt("fromActivity", 0);
            this.questionId = arguments.getInt("id", 0);
            this.limitTimeTrain = (LimitTimeTrainBean) arguments.getSerializable("LimitTimeTrainBean");
            this.videoId = arguments.getInt("videoId", -1);
        }
        // The loading indicator stays off for the first load and is turned on only when a button
        // fetches videos.
        setLoadingEnabled(false);
        // The button bar stays hidden until a reply holds more than one question.
        llButtons.setVisibility(View.GONE);
        int showExercise = 0;
        if (this.fromActivity == 1) {
            showExercise = 1;
        }
        questionPageAdapter = new QuestionPageAdapter(getContext(), new ArrayList<>(), showExercise);
        recyclerView.setAdapter(questionPageAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        questionPageAdapter.bindToRecyclerView(recyclerView);
        questionPageAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);
        questionPageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_play_video:
                    case R.id.sCardView:
                        // Both the play frame and the card view open the player, but only for
                        // items whose type is 2; other item types ignore the tap.
                        AnswerDetailItem item = (AnswerDetailItem) adapter.getData().get(position);
                        if (item.getItemType() == 2)
                            openVideoPlay(item.getMinClass());
                        break;
                }
            }
        });

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public void loadMoreData() {
    }

    /**
     * The adapter moves first, and its new index is then checked against the list, so the video
     * request uses the question now shown. Nothing is fetched when the list is empty or the index
     * is out of range, and only fromActivity 0 fetches at all.
     */
    @OnClick({R.id.special_answer_detail_errors_fragment_id})
    public void onClickedNextQuestion() {
        enableQuestionButtons();
        if (FormatUtils.isListEmpty(questionPageAdapter.getQuestions()) ||
                questionPageAdapter.getCurrentIndex() >= questionPageAdapter.getQuestions().size() ||
                questionPageAdapter.getCurrentIndex() < 0) return;
        if (fromActivity == 0) {
            QuestionBankBean data = questionPageAdapter.getQuestions().get(questionPageAdapter.getCurrentIndex());
            setLoadingEnabled(true);
            showLoading();
            presenter.loadVideoByQuestion(data.questionId);
        }
    }

    /**
     * Mirrors the next handler: it steps back through showPrevious, checks the index again, then
     * fetches videos for the question now current.
     */
    @OnClick({R.id.special_answer_detail_errors_fragment_id_2})
    public void onClickedPreQuestion() {
        disableQuestionButtons();
        if (FormatUtils.isListEmpty(questionPageAdapter.getQuestions()) ||
                questionPageAdapter.getCurrentIndex() >= questionPageAdapter.getQuestions().size() ||
                questionPageAdapter.getCurrentIndex() < 0) return;
        if (fromActivity == 0) {
            setLoadingEnabled(true);
            showLoading();
            QuestionBankBean data = questionPageAdapter.getQuestions().get(questionPageAdapter.getCurrentIndex());
            presenter.loadVideoByQuestion(data.questionId);
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List) {
            List list = (List) object;
            if (list.get(0) instanceof QuestionBankBean) {
                setQuestionList(list);
                // Read after setQuestionList, so the index already reflects the jump to
                // questionId.
                QuestionBankBean question = (QuestionBankBean) list.get(questionPageAdapter.getCurrentIndex());
                // For fromActivity 0 the refresh keeps running until the video reply or a
                // NullObject ends it. fromActivity 1 fetches no videos, so it ends the refresh
                // here.
                if (fromActivity == 0) {
                    presenter.loadVideoByQuestion(question.questionId);
                } else {
                    finishRefreshing();
                }

                if (list.size() > 1) {
                    llButtons.setVisibility(View.VISIBLE);
                }

                // Posts the question count, with first argument 0, to EventBus subscribers.
                EventBus.getDefault().post(new ReviewTypeCountBean(0, list.size()));
            } else if (list.get(0) instanceof MinClassBean) {
                hideLoading();
                finishRefreshing();
                setVideoList(list);
            }
        } else if (object instanceof NullObject) {
            NullObject obj = (NullObject) object;
            // Each NullObject names the request that came back empty. An empty wrong-question list
            // swaps in the all-correct empty view, and an empty video query clears the videos. In
            // both cases the stored request type is deleted, then loading and refresh end.
            if ("apiWrongQuestionList".equalsIgnoreCase(obj.requestType)) {
                questionPageAdapter.setEmptyView(R.layout.empty_all_question_correct);
                RetrofitClient.getInstance().deleteRequestType();
            } else if ("selectVideoByQuestion".equalsIgnoreCase(obj.requestType)) {
                questionPageAdapter.setVideoClasses(null);
                RetrofitClient.getInstance().deleteRequestType();
            }
            hideLoading();
            finishRefreshing();
        }
    }

    /**
     * Delivered on the main thread, so the adapter can update its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(VideoViewBean videoView) {
        questionPageAdapter.updateVideoStatus(videoView);
    }

    @Override
    public void refreshData2() {
        // No request is made without a record from the arguments.
        if (limitTimeTrain == null) return;
        // fromActivity 1 uses StudentRequests2 with the record id and videoId: loadWrongQuestions
        // when previewType is 1, the paged call otherwise. Any other origin asks the presenter,
        // passing limitTimeId and id.
        if (fromActivity == 1) {
            if (previewType == 1) {
                StudentRequests2.loadWrongQuestions(this, limitTimeTrain.id, videoId);
            } else {
                StudentRequests2.loadWrongQuestionsPage(this, limitTimeTrain.id, videoId);
            }
        } else {
            presenter.loadWrongQuestions(limitTimeTrain.limitTimeId, limitTimeTrain.id);
        }
    }


}
