/*
 * Shows the detail of one answered question chosen from a list passed in the launching intent, and
 * lets the user step to the previous or next question. Each step changes curIndex and calls
 * onRefresh, which picks the answer at that index into curLimitAnswerBean and asks the presenter
 * for its report. The report comes back through onSuccess, which fills the adapter with the
 * returned question and that answer's error-correction video classes, so onSuccess relies on
 * onRefresh having run first. Tapping a video item opens a full-screen player, and play-count
 * events update the adapter.
 */
package com.pelnoren.topstudent.view.activity.special_train;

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
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.video2.StudentVideoPresenter;
import com.pelnoren.topstudent.view.activity.common.SimpleFullScreenVideoPlayActivity;
import com.pelnoren.topstudent.view.adapter2.AnswerDetailItem;
import com.pelnoren.topstudent.view.adapter2.QuestionPageAdapter;
import com.pelnoren.topstudent.view.question.QuestionDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialQuestionDetailActivity extends BaseMvpActivity<StudentVideoPresenter> implements QuestionDetailView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_pre_question)
    TextView preQuestion;

    @BindView(R.id.tv_next_question)
    TextView nextQuestion;

    /**
     * 单一问题
     */
    private LimitAnswerBean curLimitAnswerBean;

    /**
     * 当前问题
     */
    private int curIndex;

    /**
     * 在题详情 下 所有问题
     */
    private List<LimitAnswerBean> limitAnswerBeanList;

    /**
     * Starts empty. It is filled on each successful report through setQuestions and
     * setVideoClasses.
     */
    private QuestionPageAdapter answerDetailAdapter;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarKt.setBlackStatusBar(this);
        // The presenter must be created and attached here, because onRefresh calls it later.
        mPresenter = new StudentVideoPresenter();
        ((StudentVideoPresenter) mPresenter).attachView(this);

        Intent intent = getIntent();

        // With no extra, the first question (index 0) is shown.
        curIndex = intent.getIntExtra("curIndex", 0);

        // The extra must be present, and its object field is taken as the full answer list.
        SerializableBean bean = (SerializableBean) intent.getSerializableExtra("SerializableBean");
        limitAnswerBeanList = ((List<LimitAnswerBean>) bean.object);

        setShowLoading(true);
        title.setText("题详情");

        answerDetailAdapter = new QuestionPageAdapter(this, new ArrayList<>(),0);


        recyclerView.setAdapter(answerDetailAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Binding the adapter to the RecyclerView lets setEmptyView inflate the empty layout by
        // resource id.
        answerDetailAdapter.bindToRecyclerView(recyclerView);
        answerDetailAdapter.setEmptyView(R.layout.layout_empty);
        answerDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row and its title both lead here, but only items of type 2 open the
                    // player, and other types ignore the tap.
                    case R.id.ll_error_item:
                    case R.id.tv_cuoti_title:
                        AnswerDetailItem curAnswerDetailItem = (AnswerDetailItem) adapter.getData().get(position);
                        if (curAnswerDetailItem.getItemType() == 2) {
                            goSimpleFullScreenVideoPlayActivity(curAnswerDetailItem.getMinClass());
                        }
                        break;
                }
            }
        });


        // Sets the starting button colours: with 3 questions and curIndex 2, Previous takes the
        // theme colour and Next turns grey.
        if (curIndex > 0) {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.color_token_theme));
        }
        if (curIndex >= limitAnswerBeanList.size() - 1) {
            nextQuestion.setTextColor(AppUtils.getColorRes(R.color.grey));

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_common_recycler;
    }


    @Override
    public void onSuccess(Object o) {
        // Only a question-bank response fills the page, and it is paired with the answer chosen by
        // the latest onRefresh.
        if (o instanceof QuestionBankBean) {
            initViewByQuestionBankBean((QuestionBankBean) o);
            initViewByMinClassBeanList(curLimitAnswerBean.errorCorrectionMinClassList);
        }

        // The loading state ends for any response type.
        finishLoad();
    }

    @Override
    public void onError(Object o) {
        super.onError(o);
        // A zero delay stops both the refresh and the load-more indicators at once, whichever one
        // was running.
        smartRefreshLayout.finishLoadMore(0);
        smartRefreshLayout.finishRefresh(0);
    }

    private void initViewByQuestionBankBean(QuestionBankBean questionBankBean) {
        List<QuestionBankBean> questions = new ArrayList<>();
        // The fetched question has no knowledge value here, so the answer's knowledge is copied
        // onto it before display.
        questionBankBean.knowledge = curLimitAnswerBean.knowledge;
        questions.add(questionBankBean);
        // A one-item list replaces whatever question was shown before.
        this.answerDetailAdapter.setQuestions(questions);
    }


    private void initViewByMinClassBeanList(List<MinClassBean> minClassBeanList) {
        this.answerDetailAdapter.setVideoClasses(minClassBeanList);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_pre_question)
    public void onClickedPreQuestion() {
        if (limitAnswerBeanList == null) return;
        // At index 0, only a toast is shown, and the index and colours stay unchanged.
        if (curIndex <= 0) {
            AppUtils.showTextToast("已无上一题");
            return;
        }
        if (curIndex - 1 >= 0) {
            // Example: going from index 1 to 0 reloads the first question, and the check below
            // greys Previous.
            curIndex--;
            setShowLoading(true);
            showLoading();
            onRefresh();
        }
        if (curIndex <= 0) {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.grey));
        } else {
            preQuestion.setTextColor(AppUtils.getColorRes(R.color.color_token_theme));
        }
        // After stepping back, a later question exists, so Next takes the theme colour.
        nextQuestion.setTextColor(AppUtils.getColorRes(R.color.color_token_theme));
        // The new question starts at the top instead of at the old scroll offset.
        recyclerView.scrollToPosition(0);
    }

    @OnClick(R.id.tv_next_question)
    public void onClickedNextQuestion() {
        if (limitAnswerBeanList == null) return;
        // With 3 questions and curIndex 2 (the last), only a toast is shown.
        if (curIndex >= limitAnswerBeanList.size() - 1) {
            AppUtils.showTextToast("已无下一题");
            return;
        }
        if (curIndex + 1 < limitAnswerBeanList.size()) {
            curIndex++;
            setShowLoading(true);
            showLoading();
            onRefresh();
        }
        // Example: going from index 1 to 2 of 3 reaches the last question and greys Next.
        if (curIndex >= limitAnswerBeanList.size() - 1) {
            nextQuestion.setTextColor(AppUtils.getColorRes(R.color.grey));
        }
        // After stepping forward, an earlier question exists, so Previous takes the theme colour.
        preQuestion.setTextColor(AppUtils.getColorRes(R.color.color_token_theme));
        recyclerView.scrollToPosition(0);

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // An out-of-range index or a missing list skips the request, and curLimitAnswerBean keeps
        // its last value.
        if (limitAnswerBeanList == null || curIndex >= limitAnswerBeanList.size()) return;
        curLimitAnswerBean = limitAnswerBeanList.get(curIndex);
        // The reply arrives asynchronously through onSuccess or onError.
        mPresenter.requestReport(curLimitAnswerBean.logDetailId);
    }


    private void goSimpleFullScreenVideoPlayActivity(MinClassBean minClassBean) {
        Intent intent = new Intent(this, SimpleFullScreenVideoPlayActivity.class);
        // The chosen video class is passed under the key "MinClassBean".
        intent.putExtra("MinClassBean", minClassBean);
        startActivity(intent);
    }


    /*
     * 消息事件的回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVideoPlayCountEvent(VideoViewBean videoViewBean) {
        // Runs on the main thread through EventBus, so the adapter is changed on the UI thread.
        answerDetailAdapter.updateVideoStatus(videoViewBean);
    }
}
