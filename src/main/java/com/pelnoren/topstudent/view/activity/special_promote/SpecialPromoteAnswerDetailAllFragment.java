/*
 * Lists every answer of one practice as a numbered list and posts the total so the host activity
 * can update its tab title. initView2 attaches the presenter, reads practiceId and practiceType
 * from the arguments, and builds an adapter whose rows show a number, a marker color, the answer
 * type and an average correct rate. A refresh calls requestAnswerList, which asks
 * StudentRequests3.getAnswers for the train bean's id with the two practice values. It then
 * numbers the rows from 1 and posts a PracticeTypeCountBean of type 1. Tapping a row opens the
 * practice page at that row.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.api2.StudentRequests3;
import com.pelnoren.topstudent.bean.limit_time_train.LimitAnswerBean;
import com.pelnoren.topstudent.event.PracticeTypeCountBean;
import com.pelnoren.topstudent.other.inject.AnswerTypeUtils;
import com.pelnoren.topstudent.presenter2.PracticePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 特色回顾 - 答题记录页 - 全部
 */
@Deprecated
public class SpecialPromoteAnswerDetailAllFragment extends BaseLazyFragment<PracticePresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<LimitAnswerBean, BaseViewHolder> answerAdapter;
    /**
     * Set by the host through setTrainBean. requestAnswerList and openPracticePage both read its
     * id, so it must be set before either runs.
     */
    private LimitTimeTrainBean limitTimeTrainBean;

    /**
     * 公共属性
     */
    private int practiceType;   // 练习类型
    private int practiceId;   // 练习ID

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_reader_list;
    }

    /**
     * 答题记录数据
     */
    private void requestAnswerList() {
        StudentRequests3.getAnswers(new ApiListener() {
            @Override
            public void onError(Object errorData) {
                // The refresh indicator and loading dialog are closed before the base listener
                // handles the error.
                finishRefresh();
                dismissLoading();
                super.onError(errorData);
            }

            @Override
            public void onSuccess(Object object) {
                // A result is shown and counted only if it is an empty List or a List whose first
                // element is a LimitAnswerBean. Any other result leaves the list untouched and posts no count.
                if (object instanceof List && (((List) object).isEmpty() || ((List) object).get(0) instanceof LimitAnswerBean)) {
                    List<LimitAnswerBean> answerBean = (List<LimitAnswerBean>) object;
                    setAnswerData(answerBean);

                    PracticeTypeCountBean typeCountBean = new PracticeTypeCountBean(1, answerBean.size());
                    EventBus.getDefault().post(typeCountBean);
                }
                // Runs on every success callback, whatever the result type, so the indicator and
                // dialog close even when the list is left unchanged.
                finishRefresh();
                dismissLoading();
            }
        }, limitTimeTrainBean.id, practiceId, practiceType);
    }

    private void finishRefresh() {
        finishRefreshing();
    }

    /**
     * 跳转答题页
     *
     * @param index 标识
     */
    private void openPracticePage(int index) {
        // index is the adapter position and starts at 0, while the row labels start at 1. For
        // example, the row labelled 3 opens curPage 2.
        Intent intent = new Intent(getContext(), SpecialPromotePracticeActivity.class);
        intent.putExtra("secondTreeId", limitTimeTrainBean.id);
        intent.putExtra("curPage", index);
        intent.putExtra("isSubmitAll", true);
        startActivity(intent);
    }

    /**
     * Numbers rows in place from 1, so three answers get pos 1, 2 and 3. A null or empty list
     * skips numbering and is passed to the adapter unchanged.
     */
    private void setAnswerData(List<LimitAnswerBean> object) {
        if (object != null && object.size() > 0) {
            // 处理题号序数
            for (int i = 0; i < object.size(); i++) {
                object.get(i).pos = i + 1;   // 从1开始
            }
        }
        answerAdapter.setNewData(object);
    }

    public void setTrainBean(LimitTimeTrainBean trainBean) {
        this.limitTimeTrainBean = trainBean;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * 刷新
     */
    @Override
    public void refreshData2() {
        // With no presenter, meaning initView2 has not run yet, a refresh does nothing.
        if (presenter == null) {
            return;
        }
        requestAnswerList();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMoreData() {
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        presenter = new PracticePresenter();
        presenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // 公共属性获取
            practiceId = bundle.getInt("practiceId");
            practiceType = bundle.getInt("practiceType");
        }

        answerAdapter = new BaseQuickAdapter<LimitAnswerBean, BaseViewHolder>(R.layout.item_error_book_answer_item) {
            @Override
            protected void convert(BaseViewHolder helper, LimitAnswerBean item) {
                helper.setText(R.id.tv_index, String.valueOf(item.pos));
                // A results value of 0 gets one marker color, and any other value gets the second.
                if (item.results == 0) {
                    helper.setBackgroundColor(R.id.tv_index, AppUtils.getColorRes(R.color.color_e23367));
                } else {
                    helper.setBackgroundColor(R.id.tv_index, AppUtils.getColorRes(R.color.color_00d131));
                }
                helper.setText(R.id.tv_answer_type, AnswerTypeUtils.getAnswerTypeName(item.ansType));
                // The rate goes into a font tag as HTML, so item.percent is shown exactly as
                // received, with no formatting here.
                String html = "本题在本" + WordReplaceUtils.getGradeLabel() + "平均正确率为" + "<font color='#FFBB00'>" + item.percent + "</font>";
                AppUtils.setHtmlTextPlain(((TextView) helper.getView(R.id.tv_avg_correct)), html, false);
                // Only taps on lay_answer reach the child-click listener set below.
                helper.addOnClickListener(R.id.lay_answer);
            }
        };
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        recyclerView.setAdapter(answerAdapter);
        answerAdapter.bindToRecyclerView(recyclerView);
        // This layout is shown whenever the adapter holds no items, including after an empty
        // result.
        answerAdapter.setEmptyView(R.layout.layout_empty);
        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lay_answer) {
                    openPracticePage(position);
                }
            }
        });
    }

    @Override
    public void onSuccess(Object data) {

    }
}
