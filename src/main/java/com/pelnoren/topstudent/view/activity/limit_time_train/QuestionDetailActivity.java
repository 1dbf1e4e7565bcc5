/*
 * Shows the analysis of one answered question at a time from a list passed in the launching
 * Intent, with previous and next buttons that move an index through that list. initView reads the
 * index, the list and the source flags, then prepares the adapter. onRefresh takes the entry at
 * the current index and asks for its analysis, through StudentRequests2 when fromActivity is 1 and
 * through the presenter by logDetailId otherwise. onSuccess then fills the adapter with the
 * returned question and that entry's error-correction mini classes; it relies on onRefresh having
 * set curLimitAnswerBean first. Video taps open a full-screen player, and play-count events from
 * EventBus update the adapter.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.contract2.PracticeReviewView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.limit_time_train.TrainDetailPresenter;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.adapter2.AnswerDetailItem;
import com.pelnoren.topstudent.view.adapter2.QuestionPageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailActivity extends BaseMvpActivity<TrainDetailPresenter> implements PracticeReviewView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView title;//标题
    @BindView(R.id.spring_view)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.next_question)
    TextView nextQuestion;
    @BindView(R.id.pre_question)
    TextView preQuestion;

    private QuestionPageAdapter answerDetailAdapter;
    /**
     * Zero-based position in limitAnswerBeanList; the navigation handlers only move it when the
     * neighbouring entry exists, so it stays within 0..size-1.
     */
    private int curIndex;//当前索引
    /**
     * 1 selects the preview path, which means adapter mode 1 and the StudentRequests2 requests in
     * onRefresh; any other value, including the default 0, loads through the presenter.
     */
    private int fromActivity;
    /**
     * Read only when fromActivity is 1; previewType 1 requests the public analysis by treeId, any
     * other value sends previewId with the questionId.
     */
    private int previewId, previewType;
    private List<LimitAnswerBean> limitAnswerBeanList;
    /**
     * Entry chosen by the last onRefresh; onSuccess reads its knowledge and
     * errorCorrectionMinClassList, so a response is paired with whichever entry is current when it
     * arrives.
     */
    private LimitAnswerBean curLimitAnswerBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new TrainDetailPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        curIndex = intent.getIntExtra("curIndex", 0);//当前问题索引

        SerializableBean serializableBean = (SerializableBean) intent.getSerializableExtra("SerializableBean");
        fromActivity = intent.getIntExtra("fromActivity", 0);

        previewId = intent.getIntExtra("previewId", 0);
        previewType = intent.getIntExtra("previewType", 0);

        // The list arrives wrapped in the SerializableBean's object field and is cast unchecked;
        // the extra must be present because serializableBean is dereferenced here.
        limitAnswerBeanList = (List<LimitAnswerBean>) serializableBean.object;
        setShowLoading(false);
        title.setText("题详情");

        // The adapter starts empty and is refilled on every onSuccess; the third argument is 1 for
        // the preview source and 0 otherwise.
        answerDetailAdapter = new QuestionPageAdapter(this, new ArrayList<>(), fromActivity == 1 ? 1 : 0);
        recyclerView.setAdapter(answerDetailAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Binding first gives setEmptyView a RecyclerView to inflate the empty layout into.
        answerDetailAdapter.bindToRecyclerView(recyclerView);
        answerDetailAdapter.setEmptyView(R.layout.adapter_empty_view);
        answerDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_action:
                    case R.id.iv_video_thumb:
                        // Both the action row and the thumbnail lead to the same check; only items
                        // of type 2 carry a mini class to play, so taps on other types do nothing.
                        AnswerDetailItem itemData = (AnswerDetailItem) adapter.getData().get(position);
                        if (itemData.getItemType() == 2) {
                            MinClassBean videoClassBean = itemData.getMinClass(); // 获取到当前点击的那个视频
                            goSimpleFullScreenVideoPlayActivity(videoClassBean);
                        }
                        break;
                }
            }
        });

        // Initial colours: white marks the previous button usable when not on the first question,
        // and color2 marks the next button as at the end, e.g. curIndex 4 in a list of 5 gives 4
        // >= 4.
        if (curIndex > 0) {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.white));
        }
        if (curIndex >= limitAnswerBeanList.size() - 1) {
            nextQuestion.setTextColor(AppUtils.getColorRes(R.color.color2));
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
     * 刷新题目和对应小课
     */
    @Override
    public void onRefresh() {
        // With no list or an index past the end, nothing is requested.
        if (limitAnswerBeanList == null || curIndex >= limitAnswerBeanList.size()) {
            return;
        }
        curLimitAnswerBean = limitAnswerBeanList.get(curIndex);

        // Preview entries are looked up by tree id or preview id plus questionId; other entries
        // are looked up by their answer log detail id.
        if (fromActivity == 1) {
            if (previewType == 1) {
                StudentRequests2.getPublicQuestionAnalysis(this, curLimitAnswerBean.treeId, curLimitAnswerBean.questionId);
            } else {
                StudentRequests2.getQuestionAnalysis(this, previewId, curLimitAnswerBean.questionId);
            }
        } else {
            mPresenter.loadDetail(curLimitAnswerBean.logDetailId);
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

    @OnClick(R.id.pre_question)
    public void onClickedPreQuestion() {
        if (limitAnswerBeanList == null) {
            return;
        }
        // At the first question only a toast appears, and colours and the index stay unchanged.
        if (curIndex <= 0) {
            AppUtils.showTextToast("已无上一题");
            return;
        }
        // Always true after the check above: moves back one, turns loading on and reloads for the
        // new index.
        if (curIndex - 1 >= 0) {
            curIndex--;
            setShowLoading(true);
            onRefresh();
        }

        // The previous button turns color2 once index 0 is reached and stays white otherwise; the
        // next button resets to color8 on white because stepping back always leaves a next
        // question.
        if (curIndex <= 0) {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.color2));
        } else {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.white));
        }
        nextQuestion.setTextColor(AppUtils.getColorRes(R.color.color8));
        nextQuestion.setBackgroundColor(AppUtils.getColorRes(R.color.white));
        // Content for the new question starts at the top.
        recyclerView.scrollToPosition(0);
    }

    @OnClick(R.id.next_question)
    public void onClickedNextQuestion() {
        if (limitAnswerBeanList == null) {
            return;
        }
        if (curIndex >= limitAnswerBeanList.size() - 1) {
            AppUtils.showTextToast("已无下一题");
            return;
        }
        if (curIndex + 1 < limitAnswerBeanList.size()) {
            curIndex++;
            setShowLoading(true);
            onRefresh();
        }
        // Example with a list of 3: from index 0 the index becomes 1, and 1 >= 2 is false, so the
        // next colour is unchanged; from index 1 it becomes 2 and the next button turns color2.
        if (curIndex >= limitAnswerBeanList.size() - 1) {
            nextQuestion.setTextColor(AppUtils.getColorRes(R.color.color2));
        }
        preQuestion.setTextColor(AppUtils.getColorRes(R.color.white));
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onSuccess(Object bean) {
        // Only a QuestionBankBean fills the view, but finishLoad runs for any result.
        if (bean instanceof QuestionBankBean) {
            initViewByQuestionBankBean((QuestionBankBean) bean);
            initViewByMinClassBeanList(curLimitAnswerBean.errorCorrectionMinClassList);
        }
        finishLoad();
    }

    @Override
    public void onError(Object errorObj) {
        super.onError(errorObj);
        // Runs after the base class has handled the error; a zero delay closes both the refresh
        // and load-more indicators at once.
        smartRefreshLayout.finishLoadMore(0);
        smartRefreshLayout.finishRefresh(0);
    }

    /**
     * 题目初始化
     */
    private void initViewByQuestionBankBean(QuestionBankBean bean) {
        List<QuestionBankBean> questionBankBeans = new ArrayList<>();
        // The answer entry's knowledge replaces the one in the response before the single-item
        // list goes to the adapter.
        bean.knowledge = curLimitAnswerBean.knowledge;
        questionBankBeans.add(bean);
        answerDetailAdapter.setQuestions(questionBankBeans);
    }

    /**
     * 推荐小课初始化
     */
    private void initViewByMinClassBeanList(List<MinClassBean> minClassBeanList) {
        answerDetailAdapter.setVideoClasses(minClassBeanList);
    }


    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(VideoViewBean videoViewBean) {
        answerDetailAdapter.updateVideoStatus(videoViewBean);
    }
}
