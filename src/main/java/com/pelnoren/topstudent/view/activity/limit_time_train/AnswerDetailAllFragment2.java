/*
 * Lists every answer of one timed-training record and opens a per-item screen when one is tapped.
 * initView2 reads the arguments, builds the adapter and starts observing the presenter's
 * limitAnswerData. refreshData2 then picks a request from fromActivity and previewType. Each
 * successful result ends the refresh, replaces the adapter data and posts the answer count on
 * EventBus with first argument 1. Tapping an item's tv2 view opens that item's recommended videos;
 * tapping fs opens the question detail at that index.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.event.ReviewTypeCountBean;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.presenter.limit_time_train.AnswerDetailPresenter2;
import com.pelnoren.topstudent.view.adapter2.LimitAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 答卷详情
 */
public class AnswerDetailAllFragment2 extends BaseLazyFragment<AnswerDetailPresenter2> implements BaseView {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LimitAnswerAdapter answerAdapter;

    /**
     * Read from the "LimitTimeTrainBean" argument and left null when it is absent; it must be
     * present before refreshData2 runs, and before openQuestionDetail when previewType is 0 or 1.
     */
    private LimitTimeTrainBean limitTimeTrain;
    private int fromActivity;
    /**
     * Keeps -1 when the argument is missing; only the fromActivity 1 request paths send it.
     */
    private int videoId = -1;
    private int previewType;
    private int type;


    /**
     * Passes the whole list plus the tapped index as curIndex, so the detail screen can page
     * through all answers. The record id goes under secondTreeId when previewType is 1, under
     * previewId when it is 0, and under neither for any other value.
     */
    private void openQuestionDetail(List<LimitAnswerBean> answerBeans, int position) {
        Intent intent = new Intent(BaseApplication.getAppContext(), QuestionDetailActivity2.class);
        SerializableBean data = new SerializableBean(answerBeans);
        intent.putExtra("curIndex", position);
        intent.putExtra("SerializableBean", data);
        intent.putExtra("fromActivity", fromActivity);
        intent.putExtra("previewType", previewType);
        intent.putExtra("type", type);

        if (previewType == 1) {
            intent.putExtra("secondTreeId", limitTimeTrain.id);
        } else if (previewType == 0) {
            intent.putExtra("previewId", limitTimeTrain.id);
        }

        startActivity(intent);
    }

    private void openRecommendVideo(List<LimitAnswerBean> answerBeans, int position) {


        Intent intent = new Intent(getContext(),RecommendVideoActivity.class);
        // Wraps only the tapped item, whereas the question detail gets the full list.
        SerializableBean data = new SerializableBean(answerBeans.get(position));
        intent.putExtra("SerializableBean", data);
        startActivity(intent);


    }

    private void showAnswerList(List<LimitAnswerBean> answerBeans) {
        answerAdapter.setData(answerBeans);
    }

    private void observeLimitAnswerData() {
        // Registered once from initView2. A list of 12 answers, for example, ends the refresh,
        // replaces the adapter data and posts ReviewTypeCountBean(1, 12).
        presenter.limitAnswerData.observeState(this, new StateDataObserver<List<LimitAnswerBean>>() {
            @Override
            protected void onSuccess(List<LimitAnswerBean> answerBeans) {
                finishRefreshing();
                showAnswerList(answerBeans);
                EventBus.getDefault().post(new ReviewTypeCountBean(1, answerBeans.size()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycle_view;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // Creates and attaches the presenter before anything else, because refreshData2 returns
        // early while it is null.
        presenter = new AnswerDetailPresenter2(getContext());
        presenter.attachView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.previewType = arguments.getInt("previewType", 0);
            this.type = arguments.getInt("type", 1);

            this.fromActivity = arguments.getInt("fromActivity", 0);
            this.limitTimeTrain = (LimitTimeTrainBean) arguments.getSerializable("LimitTimeTrainBean");
            this.videoId = arguments.getInt("videoId", -1);
        }

        // The adapter shows exercise content only when the fragment is opened with fromActivity 1;
        // any other value gives 0.
        int showExercise = 0;
        if (this.fromActivity == 1) {
            showExercise = 1;
        }
        answerAdapter = new LimitAnswerAdapter(R.layout.adapter_item_answer_detail_all, new ArrayList<>(), showExercise);
        recyclerView.setAdapter(answerAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        answerAdapter.bindToRecyclerView(recyclerView);
        // Shown while the adapter holds no items, both before the first result and when a result
        // is empty.
        answerAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);
        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv2:
                        //查看推荐视频
                        openRecommendVideo(adapter.getData(), position);
                        break;
                    case R.id.fs:
                        openQuestionDetail(adapter.getData(), position);
                        break;
                }
            }
        });

        observeLimitAnswerData();

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData2() {
        // Ignores refreshes that arrive before initView2 has created the presenter.
        if (presenter == null) return;
        // fromActivity 1 goes through StudentRequests2 with the record id and videoId, and asks
        // for public answers when previewType is 1. Any other origin asks the presenter, passing
        // classLogDetailId and type.
        if (fromActivity == 1) {
            if (previewType == 1) {
                StudentRequests2.getPublicAnswers(this, limitTimeTrain.id, videoId);
            } else {
                StudentRequests2.getAnswers(this, limitTimeTrain.id, videoId);
            }

        } else {
            presenter.loadLimitAnswers(limitTimeTrain.classLogDetailId, type);
        }
    }

    /**
     * Left empty, so no further page is requested when loading more.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object object) {

    }
}
