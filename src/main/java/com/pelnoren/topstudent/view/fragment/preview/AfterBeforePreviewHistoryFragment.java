/*
 * Shows one subject's preview-report history as a paged list, filtered by a start and end time
 * taken from the fragment arguments. initView2 creates the presenter, reads subjectId and the
 * range, builds the adapter and subscribes to the presenter's list LiveData. Each refresh reads
 * the range again, resets to page 1 and requests it, and loadMoreData requests the current
 * pageNum. The observer sends each response to handleListData, which replaces or appends to
 * previewList, moves pageNum forward or ends paging with a footer. The host activity must be a
 * ClassBeforePreviewHistoryActivity, since refresh and the reward label cast to it.
 */
package com.pelnoren.topstudent.view.fragment.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.preview.PracticePage;
import com.pelnoren.topstudent.presenter.preview.PreviewViewModel;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewHistoryActivity;
import com.pelnoren.topstudent.view.activity.preview.ClassBeforePreviewVideoActivity;
import com.pelnoren.topstudent.view.adapter.preview.PreviewReportAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课前预习 历史列表 课后预习报告 历史列表
 */
public class AfterBeforePreviewHistoryFragment extends BaseLazyFragment<PreviewViewModel> {
    @BindView(R.id.class_before_recyclerview)
    RecyclerView mClassBeforeRv;
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    /**
     * Shares previewList with this fragment, so changing the list and calling notify is enough to
     * update the view.
     */
    PreviewReportAdapter adapter;
    private List<PracticePage.PracticeItem> previewList = new ArrayList<>();
    /**
     * Next page to request. Example: refresh asks for page 1, 30 items arrive with hasNextPage,
     * and pageNum becomes 2. Load-more then asks for page 2 and appends it.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    /**
     * Comes from the arguments. It is -1 if missing, and then no request is ever sent.
     */
    private int subjectId;
    /**
     * Empty by default when the arguments hold no range. Both values are sent with every request.
     */
    private String startTime = "", endTime = "";
    /**
     * False until the first refreshData2, so the first load does not also ask the host for
     * subjects.
     */
    private boolean hasLoaded = false;


    @Override
    protected void initView2(Bundle savedInstanceState, View root) {
        presenter = new PreviewViewModel();
        // getArguments() must not be null here or in refreshData2.
        subjectId = getArguments().getInt("subjectId", -1);
        startTime = getArguments().getString("startTime", "");
        endTime = getArguments().getString("endTime", "");
        setupRecyclerView();
        observeListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData2() {
        // Page 1 makes handleListData replace the list instead of appending to it.
        pageNum = 1;
        // The host puts a newly chosen range into the arguments.
        startTime = getArguments().getString("startTime", "");
        endTime = getArguments().getString("endTime", "");
        // The cast needs the host to be a ClassBeforePreviewHistoryActivity.
        if (hasLoaded&&getActivity()!=null) {
            //不是第一次加载 就要  重新请求 科目  刷新科目 的数据列表。
            ((ClassBeforePreviewHistoryActivity) getActivity()).getSubject();
        }
        hasLoaded = true;
        // Turns load-more back on after an earlier last page turned it off.
        smartRefreshLayout.setEnableLoadMore(true);
        loadPreviewList();
    }

    @Override
    public void loadMoreData() {
        // Requests pageNum, which handleListData has already moved forward to the next unread
        // page.
        loadPreviewList();
    }

    @Override
    public void onSuccess(Object data) {

    }

    /**
     * 加载课前预习列表
     */
    private void loadPreviewList() {
        if (subjectId != -1) {
            // Sends the stored range with the page, so a changed range takes effect only after
            // refreshData2 reads the arguments again.
            presenter.loadClassBeforeList(subjectId, pageNum, pageSize, startTime, endTime);
        }
    }


    /**
     * 监听 课前预习列表
     */
    private void observeListData() {
        // Tied to this fragment's lifecycle, so the callbacks arrive only while it is active.
        presenter.mClassBeforeListData.observe(this, new StateDataObserver<PracticePage>() {

            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(PracticePage practicePage) {
                if (null != practicePage) {
                    handleListData(practicePage);
                }
                // Runs even for a null page, so the refresh or load-more indicator still stops.
                finishRefreshing();
            }
        });
    }

    /**
     * Lets the host start a refresh, for example after a new range is set. It does nothing while
     * the view field is unbound.
     */
    public void refresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }


    /**
     * Ignores a response whose practiceList is null. On page 1 it replaces the list, and on later
     * pages it appends, so load-more results pile up in order.
     */
    public void handleListData(PracticePage practicePage) {
        if (practicePage.practiceList != null) {
            //设置奖励标签
            ((ClassBeforePreviewHistoryActivity) getActivity()).setRewards(practicePage.hasReward);
            if (pageNum == 1) {
                previewList.clear();
                previewList.addAll(practicePage.practiceList);
            } else {
                previewList.addAll(practicePage.practiceList);
            }
            if (null != adapter) {
                // A full notify is used because a page-1 reload may shrink the list.
                adapter.notifyDataSetChanged();
            }
            if (practicePage.hasNextPage) {
                pageNum++;
                if (adapter != null) {
                    // Removes any end footer, since more pages remain.
                    adapter.removeAllFooterView();
                }
            } else {
                // Last page: load-more is turned off and the footer is shown, while pageNum stays
                // put until the next refresh.
                smartRefreshLayout.setEnableLoadMore(false);
                addFooter();
            }
        }
    }


    /**
     * 设置列表数据
     */
    private void setupRecyclerView() {
        adapter = new PreviewReportAdapter(R.layout.item_after_preview, previewList);
        XEmptyView emptyView = new XEmptyView(getActivity());
        emptyView.setStateImageResource(R.mipmap.icon_no_data);
        emptyView.setStateText("暂无数据");
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.color_999999));
        adapter.bindToRecyclerView(mClassBeforeRv);
        // The empty view is shown while previewList holds no items.
        adapter.setEmptyView(emptyView);
        mClassBeforeRv.setLayoutManager(new XLinearLayoutManager(getContext()));
        mClassBeforeRv.setAdapter(adapter);
        // No header view is added, so position maps straight to an index in previewList.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ClassBeforePreviewVideoActivity.class);
                //告诉详情页 预习类型
                intent.putExtra("previewType", 0);
                //告诉详情页 前一个  预习id
                intent.putExtra("previewId", previewList.get(position).previewId);
                //告诉详情页 前一个  预习的 开课时间
                intent.putExtra("showStarTime", previewList.get(position).startTimeStr);
                intent.putExtra("showEndTime", previewList.get(position).endTimeStr);
                // Marks the detail screen as opened from history, unlike the non-history list,
                // which does not send this extra.
                intent.putExtra("isHistory", 2);
                startActivity(intent);
            }
        });

    }


    /**
     * Inflates the end footer with a null parent, so its full-width 80dp layout params are set by
     * hand. It is added only when there is no footer yet, which keeps repeated last pages from
     * stacking footers.
     */
    private void addFooter() {
        View population = getActivity().getLayoutInflater().inflate(R.layout.activity_bind_parent_student_footer, null);
        float footViewHeight = 80.0F;
        population.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(footViewHeight)));
        if (null != adapter && adapter.getFooterLayoutCount() == 0) {
            adapter.addFooterView(population);
        }
    }

}
