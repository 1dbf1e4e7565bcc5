/*
 * Shows answer analyses for a list of questions one at a time, with previous and next buttons, an
 * answer-card popup that jumps to any question, and a link to the training report. initView reads
 * the index, the list, the type flags and the beans for the report from the Intent. It then sets
 * up the adapter and the header button, sets the button enabled states, and starts observing the
 * presenter's analysis LiveData. onRefresh requests the analysis for the entry at curIndex; the
 * observer stores the returned AnswerCardBean, gives it to the adapter with the current position,
 * and posts the entry's mini classes to follow. The answer card can only open once answerCardBean
 * has arrived.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.presenter.limit_time_train.QuestionDetailPresenter2;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.adapter2.QuestionView6Adapter;
import com.pelnoren.topstudent.view.dialog.XAnswerCardPopupView7;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailActivity2 extends BaseMvpActivity<QuestionDetailPresenter2> implements BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView title;//标题
    @BindView(R.id.spring_view)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_pre_question)
    ImageView ivPreQuestion;
    @BindView(R.id.fl_pre_question)
    FrameLayout flPreQuestion;
    @BindView(R.id.iv_next_question)
    ImageView ivNextQuestion;
    @BindView(R.id.fl_next_question)
    FrameLayout flNextQuestion;

    private QuestionView6Adapter answerDetailAdapter;
    /**
     * Zero-based position in limitAnswerBeanList, also handed to the adapter as its current
     * position.
     */
    private int curIndex;//当前索引
    private int fromActivity;
    private int previewId, previewType;
    private List<LimitAnswerBean> limitAnswerBeanList;
    private LimitAnswerBean curLimitAnswerBean;
    /**
     * Latest analysis result from the presenter; it stays null until the first one arrives, and
     * while null the answer card will not open.
     */
    private AnswerCardBean answerCardBean;
    /**
     * This bean and limitTimeTrainBean are only forwarded unchanged to the report screen.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;
    private LimitTimeTrainBean limitTimeTrainBean;
    /**
     * Defaults to 1; with 4, onRefresh calls loadAnalysisById, and report taps show a toast
     * instead of opening the report.
     */
    private int type;
    private int practiceType;
    /**
     * Held in a field so the popup's own listener can dismiss it.
     */
    XAnswerCardPopupView7 answerCardDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new QuestionDetailPresenter2(this);
        mPresenter.attachView(this);

        Intent intent = getIntent();
        curIndex = intent.getIntExtra("curIndex", 0);//当前问题索引
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");

        SerializableBean serializableBean = (SerializableBean) intent.getSerializableExtra("SerializableBean");
        fromActivity = intent.getIntExtra("fromActivity", 0);

        previewId = intent.getIntExtra("previewId", 0);
        previewType = intent.getIntExtra("previewType", 0);
        // Missing extras default to 1 for both type and practiceType.
        type = intent.getIntExtra("type", 1);
        practiceType = intent.getIntExtra("practiceType", 1);
        limitAnswerBeanList = (List<LimitAnswerBean>) serializableBean.object;
        setShowLoading(false);
        title.setText("题详情");

        // The adapter starts empty; its video callback opens the full-screen player for the tapped
        // mini class.
        answerDetailAdapter = new QuestionView6Adapter(this, new ArrayList<>(), new QuestionView6Adapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(MinClassBean itemData) {
                goSimpleFullScreenVideoPlayActivity(itemData);
            }
        });
        recyclerView.setAdapter(answerDetailAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        answerDetailAdapter.bindToRecyclerView(recyclerView);
        answerDetailAdapter.setEmptyView(R.layout.adapter_empty_view);

        tv_right.setText("答题卡");
        tv_right.setTextSize(14);
        tv_right.setTextColor(AppUtils.getColorRes(R.color.color8));
        tv_right.setBackgroundResource(R.drawable.bg_corner_white_50);
        // The cast needs tv_right's parent to be a ConstraintLayout; the 12 dp right margin is
        // converted to pixels.
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) tv_right.getLayoutParams();
        layoutParams2.rightMargin = DensityUtils.dpToPx(12);
        tv_right.setVisibility(View.VISIBLE);

        // Button states are set before any data arrives, from the index and list size alone.
        doPreAndNextQuestion();
        onApiData();
    }

    /**
     * 数据处理
     */
    private void onApiData() {
        // Observing with the activity as lifecycle owner delivers results only while it is active
        // and removes the observer on destroy; only the success state is handled here.
        mPresenter.apiQuestionAnalysisData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            protected void onSuccess(AnswerCardBean bean) {
                answerCardBean = bean;
                initViewByQuestionBankBean(bean);
                // Posting to the title's queue runs the mini-class update after the current
                // message, so the adapter gets the answer card first; curLimitAnswerBean is read
                // when the runnable runs.
                title.post(new Runnable() {
                    @Override
                    public void run() {
                        initViewByMinClassBeanList(curLimitAnswerBean.errorCorrectionMinClassList);
                    }
                });

                // Runs immediately, not after the posted video update.
                finishLoad();
            }
        });
    }

    /**
     * 题目初始化
     */
    private void initViewByQuestionBankBean(AnswerCardBean bean) {
        // The adapter receives the position before the card, both here and for the video list.
        answerDetailAdapter.setCurrentPosition(curIndex);
        answerDetailAdapter.setAnswerCard(bean);
    }

    /**
     * 推荐小课初始化
     */
    private void initViewByMinClassBeanList(List<MinClassBean> minClassBeanList) {
        answerDetailAdapter.setCurrentPosition(curIndex);
        answerDetailAdapter.showVideoList(minClassBeanList);
    }


    /**
     * 刷新题目或者获取题目详情
     */
    @Override
    public void onRefresh() {
        // With no list or an index past the end, nothing is requested.
        if (limitAnswerBeanList == null || curIndex >= limitAnswerBeanList.size()) {
            return;
        }
        curLimitAnswerBean = limitAnswerBeanList.get(curIndex);

        // Preview entries use StudentRequests2 as in the other screen; other entries show loading
        // and go to the presenter, with type 4 looked up by id alone and other types passing type
        // along.
        if (fromActivity == 1) {
            if (previewType == 1) {
                StudentRequests2.getPublicQuestionAnalysis(this, curLimitAnswerBean.treeId, curLimitAnswerBean.questionId);
            } else {
                StudentRequests2.getQuestionAnalysis(this, previewId, curLimitAnswerBean.questionId);
            }
        } else {
            //加载题的解析
            if (type == 4) {
                showLoading();
                mPresenter.loadAnalysisById(curLimitAnswerBean.logDetailId);
            } else {
                showLoading();
                mPresenter.loadAnalysis(curLimitAnswerBean.logDetailId, type);
            }
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }


    @OnClick({R.id.fl_pre_question})
    public void onClickedPreQuestion() {
        if (limitAnswerBeanList == null) {
            return;
        }

        // Moves only when a previous entry exists, and updates the adapter's position before the
        // reload.
        if (curIndex - 1 >= 0) {
            curIndex--;
            if (answerDetailAdapter != null) {
                answerDetailAdapter.setCurrentPosition(curIndex);
            }
            setShowLoading(true);
            onRefresh();
        }

        // States are recomputed even if the index did not move; the toast shows whenever the
        // result is the first question, including right after stepping onto it, e.g. from 1 to 0.
        doPreAndNextQuestion();

        if (curIndex <= 0) {
            AppUtils.showTextToast("已到第一题");
        }
    }

    /**
     * 操作下一题
     */
    @OnClick({R.id.fl_next_question})
    public void onClickedNextQuestion() {
        if (limitAnswerBeanList == null) {
            return;
        }
        // Example with a list of 5: from index 3 the index becomes 4, the buttons update, and 4 >=
        // 4 shows the last-question toast.
        if (curIndex + 1 < limitAnswerBeanList.size()) {
            curIndex++;
            if (answerDetailAdapter != null) {
                answerDetailAdapter.setCurrentPosition(curIndex);
            }
            setShowLoading(true);
            onRefresh();

        }

        doPreAndNextQuestion();

        if (curIndex >= limitAnswerBeanList.size() - 1) {
            AppUtils.showTextToast("已到最后一题");
        }
    }

    /**
     * 处理是否可以上一题或者下一题
     */
    private void doPreAndNextQuestion() {
        // All four controls are disabled first and then re-enabled per direction, so a single-item
        // list leaves both off (with index 0, 0 < 0 and 0 > 0 are false); limitAnswerBeanList must
        // already be set.
        flPreQuestion.setEnabled(false);
        ivPreQuestion.setEnabled(false);
        flNextQuestion.setEnabled(false);
        ivNextQuestion.setEnabled(false);

        if (curIndex < (limitAnswerBeanList.size() - 1)) {
            flNextQuestion.setEnabled(true);
            ivNextQuestion.setEnabled(true);
        }
        if (curIndex > 0) {
            flPreQuestion.setEnabled(true);
            ivPreQuestion.setEnabled(true);
        }
    }

    /**
     * 跳转到视频播放
     */
    private void goSimpleFullScreenVideoPlayActivity(MinClassBean minClassBean) {
        Intent intent = new Intent(this, SimpleFullScreenVideoPlayActivity.class);
        intent.putExtra("MinClassBean", minClassBean);
        startActivity(intent);
    }

    /**
     * 报告、答题卡点击监听
     */
    @OnClick({R.id.fl_report, R.id.tv_right})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.fl_report:
                // For type 4 only a toast appears, and the report is not opened.
                if (type == 4) {
                    AppUtils.showTextToast("成绩报告单正在开发中，敬请期待~");
                } else {
                    goLimitSpecialReportActivity();
                }
                break;
            case R.id.tv_right:
                // Opens the answer card only after a result with at least one question bank;
                // otherwise the tap does nothing.
                if (answerCardBean != null) {
                    List<QuestionBankBean> questionBanks = answerCardBean.questionBanks;
                    if (questionBanks != null && questionBanks.size() != 0) {
                        showAnswerCard();
                    }
                }

                break;
        }
    }

    /**
     * 跳转到限时训练报告
     */
    private void goLimitSpecialReportActivity() {
        Intent intent = new Intent(this, LimitSpecialReportActivity.class);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("type", type);
        intent.putExtra("practiceType", practiceType);
        startActivity(intent);
    }

    public void showAnswerCard() {
        // The popup gets the full answer list and the transparent value of the first question
        // bank. Picking an entry closes the popup, jumps curIndex to that position, reloads and
        // updates the buttons; the adapter picks up the new position when the result arrives.
        answerCardDialog = new XAnswerCardPopupView7(this, limitAnswerBeanList, answerCardBean.questionBanks.get(0).transparent, new XAnswerCardPopupView7.LimitAnswerCardListener() {
            @Override
            public void onAnswerSelected(int position, LimitAnswerBean curLimitAnswerBean) {
                answerCardDialog.dismiss();
                curIndex = position;
                onRefresh();
                doPreAndNextQuestion();
            }

            @Override
            public void onReportClick() {
                // For type 4 the popup stays open with a toast; otherwise it closes before the
                // report opens.
                if (type == 4) {
                    AppUtils.showTextToast("成绩报告单正在开发中，敬请期待~");
                } else {
                    answerCardDialog.dismiss();
                    goLimitSpecialReportActivity();
                }
            }
        });
        new XPopup.Builder(this).asCustom(answerCardDialog).show();
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(VideoViewBean videoViewBean) {
        answerDetailAdapter.updateVideoCount(videoViewBean);
    }


    /**
     * Does nothing; presenter results reach this screen through the LiveData observer in
     * onApiData.
     */
    @Override
    public void onSuccess(Object bean) {

    }

}
