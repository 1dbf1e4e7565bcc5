/*
 * Lists the learner's answer details for a special-training exercise and opens follow-up screens
 * from each row. initView reads the exercise from the fragment arguments, creates the presenter
 * and binds an initially empty adapter to the RecyclerView. A refresh asks the presenter for
 * details by the exercise's specialId, and the resulting list reaches onSuccess, which hands it to
 * the adapter and stops the refresh. Taps on two child views of a row open either the recommended
 * video for that row or the question detail screen with the whole list.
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
import com.norbelix.app.library.base.BaseMvpFragment;
import com.norbelix.app.library.bean.SerializableBean;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.contract.train.SpecialAnswerDetailView;
import com.pelnoren.topstudent.presenter.train.SpecialAnswerDetailPresenter;
import com.pelnoren.topstudent.view.activity.limit_time_train.RecommendVideoActivity;
import com.pelnoren.topstudent.view.adapter.train.AnswerDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialAnswerDetaiAllFragment extends RefreshMvpFragment<SpecialAnswerDetailPresenter> implements SpecialAnswerDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.drawable.special_id_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private AnswerDetailAdapter answerAdapter;
    private LimitTimeTrainBean limitTimeTrainBean;

    @Override
    protected int getLayoutId() {
        return R.menu.special_answer_detai_all_fragment_layout_2;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        mPresenter = new SpecialAnswerDetailPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // INTENT_DATA must hold the exercise, since onRefresh reads its specialId.
            limitTimeTrainBean = (LimitTimeTrainBean) bundle.getSerializable("INTENT_DATA");
        }
        answerAdapter = new AnswerDetailAdapter(R.menu.special_answer_detai_all_fragment_layout, new ArrayList<>(), 0);
        recyclerView.setAdapter(answerAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Binding comes before setEmptyView, because setEmptyView with a layout id inflates the
        // empty view against the bound RecyclerView.
        answerAdapter.bindToRecyclerView(recyclerView);
        answerAdapter.setEmptyView(R.menu.view_empty);
        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The id of the tapped child decides the target screen; taps on other child views
                // do nothing.
                int id = view.getId();
                if (id == R.drawable.special_answer_detai_all_fragment_drawable_2) {
                    goRecommendVideo(adapter1.getData(), position);
                } else if (id == R.drawable.special_answer_detai_all_fragment_drawable) {
                    goSpecialQuestionDetail(adapter1.getData(), position);
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        mPresenter.getAnswerDetail(limitTimeTrainBean.specialId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof List) {
            List list = (List) obj;
            // Only an empty list, or one whose first item is a LimitAnswerBean, is accepted; other
            // results leave the list and the refresh indicator unchanged. Only the first item is
            // checked before the cast.
            if (list.isEmpty() || list.get(0) instanceof LimitAnswerBean) {
                refreshAnswerList((List<LimitAnswerBean>) obj);
                stopRefreshing();
            }
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    private void refreshAnswerList(List<LimitAnswerBean> list) {
        answerAdapter.setAnswerList(list);
    }

    /**
     * The detail screen receives every answer together with the index of the tapped one.
     */
    private void goSpecialQuestionDetail(List<LimitAnswerBean> list, int position) {
        Intent intent = new Intent(BaseApplication.getAppContext(), SpecialQuestionDetailActivity.class);
        SerializableBean bean = new SerializableBean(list);
        intent.putExtra("curIndex", position);
        intent.putExtra("SerializableBean", bean);
        startActivity(intent);
    }

    /**
     * Only the tapped row is wrapped and passed on, not the whole list.
     */
    private void goRecommendVideo(List<LimitAnswerBean> list, int position) {
        Intent intent = new Intent(getContext(), RecommendVideoActivity.class);
        SerializableBean bean = new SerializableBean(list.get(position));
        intent.putExtra("SerializableBean", bean);
        startActivity(intent);
    }
}
