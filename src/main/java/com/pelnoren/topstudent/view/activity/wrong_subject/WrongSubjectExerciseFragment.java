/*
 * Shows one subject's wrong-answer practice records as a paged list, using the status and
 * subjectId passed in the fragment arguments. refreshData2 starts again from page 1 and
 * loadMoreData adds the next page. Both go through loadExercises, which sends currentPage,
 * pageSize, status and subjectId to the presenter. It appends the result to exerciseList, the list
 * the adapter reads directly, and moves to the next page only after a non-empty page arrives.
 * Tapping a row opens WrongSubjectDetailActivity with that record's id. An event whose type is 1
 * reloads the list from the start.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.bean.wrong.WrongDetailBean;
import com.pelnoren.topstudent.bean.wrong_subject.WrongSubjectExercise;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 由科目id 筛选错题 ，有服务器返回
 */
public class WrongSubjectExerciseFragment extends BaseLazyFragment<AnswerPresenter> implements VideoView2 {

    /**
     * The adapter is built on this same list instance, so every change to it must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    List<WrongSubjectExercise> exerciseList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * The next page to request. It starts at 1, goes up by one after each page is appended, and
     * refreshData2 sets it back to 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private NoMoreDataView noMoreDataView;
    /**
     * status and subjectId stay 0 when the fragment has no arguments. They are sent unchanged with
     * every page request.
     */
    private int status = 0;
    private int subjectId = 0;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;


    @Override
    protected void initView2(Bundle inState, View view) {
        // The presenter is attached before any view setup, because every load goes through it.
        presenter = new AnswerPresenter();
        presenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status");
            subjectId = bundle.getInt("subjectId");
        }

        noMoreDataView = new NoMoreDataView(getContext());
        noMoreDataView.setNoMoreDataText("木有更多啦~");
        noMoreDataView.setNoMoreDataTextSize(12);
        noMoreDataView.setNoMoreDataTextColor(R.color.white);

        // Turns on the refresh layout's load-more gesture. Paging is driven from here and the base
        // fragment's callbacks, not by the adapter.
        smartRefreshLayout.setEnableLoadMore(true);

        XLinearLayoutManager manager = new XLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Each row shows the practice name, its type, wrong and total question counts, the time
        // range and the accuracy of one WrongSubjectExercise.
        adapter = new BaseQuickAdapter<WrongSubjectExercise, BaseViewHolder>(R.layout.item_of_wrong_subject_undo, exerciseList) {
            @Override
            protected void convert(BaseViewHolder helper, WrongSubjectExercise item) {
                helper.setText(R.id.tv_name, item.practiceName);       //练习的名字
                // A type of 1 gets the timed label, color and icon, and 0 gets the
                // special-practice ones. Any other value only gets the placeholder text.
                if (item.type == 1) {
                    // 限时
                    // 1是  限时练习 0是 专项练习
                    helper.setText(R.id.tv_practiceType, "限时");
                    helper.setTextColor(R.id.tv_practiceType, Color.parseColor("#FF9B3F"));
                    helper.setImageResource(R.id.iv_type, R.mipmap.img_match);
                } else if (item.type == 0) {
                    // 专项
                    helper.setText(R.id.tv_practiceType, "专项");
                    helper.setTextColor(R.id.tv_practiceType, Color.parseColor("#658BBF"));
                    helper.setImageResource(R.id.iv_type, R.mipmap.img_chinese);
                } else {
                    helper.setText(R.id.tv_practiceType, "暂无类型");
                }
                helper.setText(R.id.tv_counts, item.errorCounts + "题");//测试练习的错题数    count
                helper.setText(R.id.tv_time, item.startTimeStr + " - " + item.endTimeStr);
                helper.setText(R.id.tv_all_questions, item.counts + "题");//测试练习的原始题目数   count
                helper.setText(R.id.tv_finish_each_question, "需" + WordReplaceUtils.getPracticeLabel());
                // The "00.00" pattern always prints two decimals and at least two integer digits,
                // so 85.5 shows as "85.50%" and 5 as "05.00%". An exact 0 is special-cased to
                // "0%".
                DecimalFormat df = new DecimalFormat();
                String style = "00.00";//定义要显示的数字的格式   有两位小数
                df.applyPattern(style);// 将格式应用于格式化器
                helper.setText(R.id.tv_accuracy, (item.correctRate == 0.0f ? "0" : df.format(item.correctRate)) + "%");   //  correctRate
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position of -1 means the clicked row is no longer bound to an item, so it is
                // ignored rather than used as a list index.
                if (position == -1) return;
                openDetail(exerciseList.get(position).id);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The empty view has to be set before getEmptyView can return it. Its text is then made
        // white.
        adapter.setEmptyView(R.layout.empty_no_data);

        TextView tvText = adapter.getEmptyView().findViewById(R.id.tv_text);
        tvText.setTextColor(Color.WHITE);
    }

    @Override

    protected int getLayoutId() {
        return R.layout.fragment_wrong_subject_undo;
    }


    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    /**
     * 接收 做题刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWrongSubjectEvent(WrongDetailBean event) {
        // Only type 1 events clear the list and reload page 1. Other types are ignored.
        if (event.type == 1) {
            refreshData2();
        }
    }

    /**
     * 获取错题
     */
    private void loadExercises() {
        // Requests page currentPage with pageSize rows for the current status and subjectId. The
        // result is handled in the listener below.
        presenter.requestAnswerRecord(new ApiListener() {
            @Override
            public void onSuccess(Object bean) {
                finishLoad2();
                // The no-data empty state is configured on every success, before the page is
                // checked, so an empty first page has it in place.
                PushNotificationHandler.showEmptyState(getActivity(), recyclerView, adapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);

                List<WrongSubjectExercise> mData = (List<WrongSubjectExercise>) bean;
                //返回条数少于分页的个数pageSize时显示没有更多数据的底部视图，否则移除
                if (mData != null && mData.size() < pageSize) {
                    showFooterView();
                } else {
                    adapter.removeFooterView(noMoreDataView);
                }
                // An empty or null page returns before currentPage is increased, so the next load
                // asks for the same page again.
                if (FormatUtils.isListEmpty(mData)) return;
                Object data = mData.get(0);
                // Rows are appended only when the first element has the expected type. Example: on
                // page 1, ten rows grow the list from 0 to 10 and the next request asks for page
                // 2.
                if (data instanceof WrongSubjectExercise) {
                    exerciseList.addAll(mData);
                    adapter.notifyDataSetChanged();
                    currentPage++;
                }
            }

            @Override
            public void onError(Object error) {
                finishLoad2();
                // The retry keeps currentPage unchanged, so it asks again for the page that
                // failed, with the loading indicator shown again.
                PushNotificationHandler.showEmptyState(getActivity(), recyclerView, adapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, null, new Callback() {
                    @Override
                    public void run() {
                        setLoadingEnabled(true);
                        showLoading();
                        loadExercises();
                    }
                });
                super.onError(error);
            }
        }, currentPage, pageSize, status, subjectId);
    }

    private void finishLoad2() {
        finishRefreshing();
    }

    private void openDetail(int id) {
        startActivity(new Intent(getActivity(), WrongSubjectDetailActivity.class).putExtra("errorPracticeId", id));
    }

    private void showFooterView() {
        // Looks for noMoreDataView by identity among the footer's children, so repeated short
        // pages do not add it a second time.
        boolean isHasFooterView = false;
        if (adapter.getFooterLayout() != null) {
            LinearLayout listFooter = adapter.getFooterLayout();
            for (int i = 0; i < listFooter.getChildCount(); i++) {
                View childItem = listFooter.getChildAt(i);
                if (noMoreDataView == childItem) {
                    isHasFooterView = true;
                    break;
                }
            }
        }
        if (!isHasFooterView) {
            adapter.addFooterView(noMoreDataView);
        }
    }

    @Override
    public void onSuccess(Object bean) {
        // A NullObject of type 2 marks the end of the data. Past page 1 this shows the footer. On
        // page 1 it removes the footer, leaving the empty state on its own.
        finishRefreshing();
        if (bean instanceof NullObject) {
            NullObject obj = (NullObject) bean;
            switch (obj.type) {
                case 2:
                    //分页加载到了最后一页
                    if (currentPage > 1) {
                        showFooterView(); //分页加载到了最后一页
                    } else {
                        adapter.removeFooterView(noMoreDataView);
                    }
                    break;
            }

        }
    }


    @Override
    public void loadMoreData() {
        loadExercises();
    }

    @Override
    public void refreshData2() {
        // Resetting the page and clearing the rows before loading keeps page 1 from being appended
        // after old rows.
        currentPage = 1;
        exerciseList.clear();
        adapter.notifyDataSetChanged();//清空了刷新显示

        loadExercises();
    }
}
