/*
 * Lists answers in a RecyclerView and tells the hosting activity how many it loaded. initView2
 * creates its own presenter, reads the arguments the activity set, and builds an adapter whose
 * child clicks open a question detail screen or a recommended video. refreshData2 sends one of
 * three requests depending on fromActivity and previewType. onSuccess puts a LimitAnswerBean list
 * into the adapter, posts its size as a ReviewTypeCountBean of type 1, and ends the refresh.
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
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.contract2.PracticeDetailView;
import com.pelnoren.topstudent.event.ReviewTypeCountBean;
import com.pelnoren.topstudent.presenter.limit_time_train.VideoByQuestionPresenter;
import com.pelnoren.topstudent.view.adapter2.LimitAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerDetailAllFragment extends BaseLazyFragment<VideoByQuestionPresenter> implements PracticeDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private LimitAnswerAdapter answerAdapter;
    private LimitTimeTrainBean limitTimeTrainBean;
    private int fromActivity;
    /**
     * Stays -1 unless the arguments carry a videoId. It is sent with the preview-mode requests.
     */
    private int videoId = -1;
    private int previewType;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_detail_all;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter only exists after this point, which is why refreshData2 checks it for
        // null.
        presenter = new VideoByQuestionPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            previewType = bundle.getInt("previewType",0);
            fromActivity = bundle.getInt("fromActivity", 0);
            limitTimeTrainBean = (LimitTimeTrainBean) bundle.getSerializable("LimitTimeTrainBean");
            videoId = bundle.getInt("videoId",-1);
        }
        // 1 turns on score display in the adapter, and only in preview mode.
        int showScore=0;
        if (fromActivity == AnswerDetailActivity.FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY) {
            showScore=1;
        }

        LimitAnswerAdapter answerAdapter = new LimitAnswerAdapter(R.layout.item_limit_answer, new ArrayList<>(), showScore);
        this.answerAdapter = answerAdapter;

        recyclerView.setAdapter(answerAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));

        // setEmptyView with a layout id needs the adapter already bound to a RecyclerView to
        // inflate into, so binding comes first.
        answerAdapter.bindToRecyclerView(recyclerView);
        answerAdapter.setEmptyView(R.layout.component_empty_view);

        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on tv2 opens the tapped item's video, and a click on fs opens the
                // question detail; other child views do nothing.
                int itemId = view.getId();
                if (itemId == R.id.tv2) {
                    openRecommendVideo(adapter.getData(), position);
                } else if (itemId == R.id.fs) {
                    openQuestionDetail(adapter.getData(), position);
                }
            }
        });
    }

    /**
     * 打开题目详情
     */
    private void openQuestionDetail(List<LimitAnswerBean> data, int position) {
        // Sends the whole list plus curIndex, so the detail screen opens at the tapped item among
        // the rest. previewType 1 sends the bean id as secondTreeId, 0 sends it as previewId, and
        // any other value sends neither. Both of those branches expect limitTimeTrainBean to be
        // non-null.
        Intent intent = new Intent(BaseApplication.getAppContext(), QuestionDetailActivity.class);
        SerializableBean o = new SerializableBean(data);
        intent.putExtra("curIndex", position);
        intent.putExtra("SerializableBean", o);
        intent.putExtra("fromActivity", fromActivity);
        intent.putExtra("previewType", previewType);
        if (previewType==1){
            intent.putExtra("secondTreeId",limitTimeTrainBean.id);
        }else if (previewType==0){
            intent.putExtra("previewId",limitTimeTrainBean.id);
        }
        startActivity(intent);
    }

    private void openRecommendVideo(List<LimitAnswerBean> data, int position) {
        Intent intent = new Intent(getContext(), RecommendVideoActivity.class);
        // Only the tapped answer is wrapped and sent, not the whole list.
        SerializableBean o = new SerializableBean(data.get(position));
        intent.putExtra("SerializableBean", o);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object data) {
        // Accepts a list that is empty or starts with a LimitAnswerBean. An empty list clears the
        // adapter and posts a count of 0. Any other data is skipped, but the refresh is still
        // finished.
        if (data instanceof List) {
            final List<?> result = (List<?>) data;
            if (result.isEmpty() || result.get(0) instanceof LimitAnswerBean) {
                List<LimitAnswerBean> list = (List<LimitAnswerBean>) data;
                setAnswers(list);
                // Type 1 makes the activity rewrite its second tab title in preview mode, e.g. 8
                // answers gives allTitle + " 8".
                EventBus.getDefault().post(new ReviewTypeCountBean(1, list.size()));
            }
        }
        finishRefreshing();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * No paging happens: the whole list comes from a single request.
     */
    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {
        // Refresh can run before initView2 has created the presenter, and in that case nothing is
        // requested.
        if (presenter == null) {
            return;
        }
        // Preview mode requests by limitTimeTrainBean.id and videoId, using getPublicAnswers when
        // previewType is 1 and getAnswers otherwise. Other modes load by limitTimeId through the
        // presenter.
        if (fromActivity==AnswerDetailActivity.FROM_ACTIVITY_PREVIEW_ANSWER_QUESTION_ACTIVITY) {
            if (previewType==1) {
                StudentRequests2.getPublicAnswers(this, limitTimeTrainBean.id, videoId);
            }else {
                StudentRequests2.getAnswers(this, limitTimeTrainBean.id, videoId);
            }
        } else {
            presenter.loadQuestionDetail(limitTimeTrainBean.limitTimeId);
        }
    }

    private void setAnswers(List<LimitAnswerBean> answers) {
        answerAdapter.setData(answers);
    }

}
