/*
 * Lists every answer of one special training with LimitAnswerAdapter. refreshData2 asks
 * WrongQuestionPresenter for exam info by the specialId of the train bean passed in the arguments.
 * onSuccess accepts only a list, which replaces the adapter data and ends the refresh. Taps on one
 * child view open a recommended video for that answer, and taps on another open the
 * question-detail screen with the whole list and the tapped position.
 */
package com.pelnoren.topstudent.view.activity.special_train;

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
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.view.question.QuestionDetailView;
import com.pelnoren.topstudent.view.question.QuestionListView;
import com.pelnoren.topstudent.presenter.video2.WrongQuestionPresenter;
import com.pelnoren.topstudent.view.activity.limit_time_train.RecommendVideoActivity;
import com.pelnoren.topstudent.view.adapter2.LimitAnswerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialAnswerDetailAllFragment extends BaseLazyFragment<WrongQuestionPresenter> implements QuestionDetailView, QuestionListView {

    @BindView(R.id.smart_refresh_layout_3)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LimitTimeTrainBean limitTimeTrainBean;
    private LimitAnswerAdapter answerDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.recycle_view;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // The presenter is created and attached here, before refreshData2 can use it.
        presenter = new WrongQuestionPresenter();
        presenter.attachView(this);

        Bundle bundle = getArguments();
        // Without arguments, limitTimeTrainBean stays null, and refreshData2 needs it for
        // specialId.
        if (bundle != null){
            limitTimeTrainBean = (LimitTimeTrainBean) bundle.getSerializable("INTENT_DATA");
        }

        answerDetailAdapter = new LimitAnswerAdapter(R.layout.adapter_item_answer_detail_all, new ArrayList<LimitAnswerBean>(),0);
        recyclerView.setAdapter(answerDetailAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        answerDetailAdapter.bindToRecyclerView(recyclerView);
        // The adapter is bound first so the layout-id empty view can be inflated. It shows the
        // loading layout until the first list arrives.
        answerDetailAdapter.setEmptyView(R.layout.empty_home_video_wait_loading);

        answerDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // tv2 opens the recommended video for the tapped answer, and fs opens the
                    // question detail starting at that answer.
                    case R.id.tv2:
                        goRecommendVideoActivity(adapter.getData(), position);
                        break;
                    case R.id.fs:
                        goSpecialQuestionDetailActivity(adapter.getData(), position);
                        break;
                    default:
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
    public void onSuccess(Object object) {
        if (object instanceof List){
            List tempList = (List)object;
            // Only an empty list or a list of LimitAnswerBean replaces the data and ends the
            // refresh. Any other payload is ignored.
            if(tempList.isEmpty() || tempList.get(0) instanceof  LimitAnswerBean){
                List<LimitAnswerBean> dataList = (List<LimitAnswerBean>)tempList;
                updateAdapterData(dataList);

                finishRefreshing();
            }
        }
    }


    /**
     * Needs limitTimeTrainBean to have been read from the arguments in initView2.
     */
    @Override
    public void refreshData2() {
        presenter.requestExamInfo(limitTimeTrainBean.specialId);
    }

    @Override
    public void loadMoreData() {

    }

    /**
     * setData replaces the whole list, so each refresh shows only the newest reply.
     */
    private void updateAdapterData(List<LimitAnswerBean> dataList){
        answerDetailAdapter.setData(dataList);
    }

    /**
     * The whole list is wrapped together with the tapped index, so the detail screen can start at
     * that answer and still reach the others.
     */
    private void goSpecialQuestionDetailActivity(List<LimitAnswerBean> dataList, int position){
        Intent intent = new Intent(BaseApplication.getAppContext(), SpecialQuestionDetailActivity.class);
        SerializableBean serializableBean = new SerializableBean(dataList);
        intent.putExtra("curIndex", position);
        intent.putExtra("SerializableBean", serializableBean);
        startActivity(intent);

    }

    /**
     * Only the tapped answer is wrapped, so position must be a valid index into the adapter's
     * data.
     */
    private void goRecommendVideoActivity(List<LimitAnswerBean> dataList, int position){
        Intent intent = new Intent(getContext(), RecommendVideoActivity.class);
        SerializableBean serializableBean = new SerializableBean(dataList.get(position));
        intent.putExtra("SerializableBean", serializableBean);
        startActivity(intent);
    }
}
