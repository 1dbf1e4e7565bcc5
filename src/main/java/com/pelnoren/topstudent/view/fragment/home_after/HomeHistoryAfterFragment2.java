/*
 * Shows the same paged practice-record list as HomeHistoryAfterFragment, but fed by the
 * presenter's mHomeAfterHisToryDataBean2 stream and opening AnswerSummaryActivity with type 2. The
 * host HomeAfterClassTrainHistoryActivity supplies the presenter, the page number and the load
 * calls. Page 1 clears dataList and rebuilds the adapter with a summary header, later pages
 * append, and the last page turns load-more off and schedules an end-of-list footer. EventBus
 * events update download flags and the tapped row's reward status in dataList.
 */
package com.pelnoren.topstudent.view.fragment.home_after;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.main.IntegerListBean;
import com.pelnoren.topstudent.bean.main.PracticeListBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.limit_time_train.AnswerSummaryActivity;
import com.pelnoren.topstudent.view.activity.main.HomeAfterClassTrainHistoryActivity;
import com.pelnoren.topstudent.view.papertrain.PracticeRecordAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHistoryAfterFragment2 extends BaseLazyFragment<HomePresenter> {
    /**
     * Set in setupList and read by the footer timer, so it stays null until the first list build.
     */
    XLinearLayoutManager layoutManager;
    /**
     * Pending footer timer; new data and onDestroy dispose it so a stale timer adds no footer.
     */
    Disposable loadDelayDisposable;
    @BindView(R.id.home_after_rv)
    RecyclerView mHomeAfterRv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    PracticeRecordAdapter adapter;
    /**
     * All loaded rows; the adapter is built over this list and redrawn with notifyDataSetChanged
     * after changes.
     */
    ArrayList<PracticeListBean.PracticeItemBean> dataList = new ArrayList<>();
    /**
     * Last tapped row index, -1 for none; reset in onResume, so onRefreshItem only updates a row
     * before this fragment resumes.
     */
    private int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_smartrefresh;
    }

    @Override
    public void onSuccess(Object o) {

    }

    // Disables load-more and, after a short delay, appends the end-of-list footer
    private void addLoadMoreFooter() {
        smartRefreshLayout.setEnableLoadMore(false);
        // Fires once after 50 ms and runs its check on the main thread, where the adapter and
        // layout manager are touched.
        loadDelayDisposable = Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Strict comparison: with 10 rows, positions 0 to 9 pass and position 10 does not.
                if (layoutManager.findLastVisibleItemPosition() < dataList.size()) {
                    View view = getActivity().getLayoutInflater().inflate(R.layout.item_list_footview, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80.0F)));
                    if (adapter != null) {
                        adapter.addFooterView(view);
                        // A just-added footer that the helper reports as visible is removed again
                        // with every other footer.
                        if (AppUtils.isViewPartiallyVisible(view, 0)) {
                            adapter.removeAllFooterView();
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates through the activity with no detached check, so it expects an attached host; counts
     * 5 and 3 put 5 after the submitted label and 3 after the completed label.
     */
    private void addSummaryHeader(PracticeListBean data) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_after_class_list_header, null);
        CustomFontTextView tvMessage = view.findViewById(R.id.tv_messege);
        tvMessage.setText(((HomeAfterClassTrainHistoryActivity) getActivity()).getListTimeText()+"：已提交"+WordReplaceUtils.getPracticeLabel()+" " + data.commitPracticeNum + "，已完成"+WordReplaceUtils.getPracticeLabel()+" " + data.completePracticeNum);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adds the header only after setupList made the adapter; each rebuild starts a fresh
        // adapter, so headers do not accumulate.
        if (adapter != null) {
            adapter.addHeaderView(view);
        }
    }

    /**
     * Sends the bean, a SubmitAnswerAllBean for the practice id, a list-origin flag and type 2 to
     * the answer summary screen.
     */
    private void openAnswerSummary(Integer status, LimitTimeTrainBean bean ) {
        Intent intent = new Intent(BaseApplication.getAppContext(), AnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean",bean);
        SubmitAnswerAllBean submitAnswerAllBean = new SubmitAnswerAllBean(bean.id);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("isFromLimitTimeListActivity", true);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Leaves load-more as it was when the error shows; retry turns it on through refreshData2,
     * then off again.
     */
    private void showNetworkError() {
        finishRefreshing();
        PushNotificationHandler.showEmptyState(getActivity(), mHomeAfterRv, null, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new Callback() {
            @Override
            public void run() {
                refreshData2();
                smartRefreshLayout.setEnableLoadMore(false);
            }
        });
    }

    /**
     * Fresh build: new adapter over dataList with an empty view, new layout manager, last-page
     * footer, header and row click handler.
     */
    private void setupList(PracticeListBean data) {
        adapter = new PracticeRecordAdapter(R.layout.item_limit_time_caogao, dataList);
        XEmptyView emptyView = new XEmptyView(getActivity());
        emptyView.setStateImageResource(R.drawable.ic_kong);
        emptyView.setStateText("暂无数据");
        emptyView.setStateTextColor(AppUtils.getColorRes(R.color.black_light2));
        adapter.bindToRecyclerView(mHomeAfterRv);
        adapter.setEmptyView(emptyView);
        mHomeAfterRv.setAdapter(adapter);
        layoutManager = new XLinearLayoutManager(getActivity());
        mHomeAfterRv.setLayoutManager(layoutManager);
        // Footer only when rows exist and no further page does, e.g. hasNextPage false with 8
        // rows.
        if (!data.hasNextPage && dataList.size() > 0) {
            addLoadMoreFooter();
        }
        addSummaryHeader(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                Integer status = dataList.get(position).status;//状态
                PracticeListBean.PracticeItemBean itemBean = dataList.get(position);
                // Copies the row's ids, title, start and end text and download flag into what the
                // answer screen receives.
                LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
                limitTimeTrainBean.id = itemBean.practiceId;
                limitTimeTrainBean.classLogDetailId = itemBean.classLogDetailId;
                limitTimeTrainBean.name = itemBean.practiceTitle;
                limitTimeTrainBean.releaseTimeText = itemBean.startTimeStr;
                limitTimeTrainBean.endTimeText = itemBean.endTimeStr;
                limitTimeTrainBean.downloadPracticeFlag = itemBean.downloadPracticeFlag;

                openAnswerSummary(status, limitTimeTrainBean);
            }
        });
    }

    /**
     * Runs only while attached; takes the presenter the host activity drives and observes its
     * second history stream.
     */
    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        if (getActivity() == null) {
            return;
        }
        markCreated();
        smartRefreshLayout.setEnableLoadMore(true);
        presenter =  ((HomeAfterClassTrainHistoryActivity) getActivity()).getPresenter();
        // The fragment's view is the lifecycle owner, so updates stop when this view is destroyed.
        presenter.mHomeAfterHisToryDataBean2.observeState(getViewLifecycleOwner(), new StateDataObserver<PracticeListBean>() {
            @Override
            protected void onSuccess(PracticeListBean data) {
                // Cancels the previous result's footer timer before the list changes.
                if (loadDelayDisposable != null) {
                    loadDelayDisposable.dispose();
                }
                if (data != null && data.practiceList != null) {
                    // Page 1 with 10 rows leaves 10 and a new adapter; page 2 with 10 more gives
                    // 20 and only a notify.
                    if (((HomeAfterClassTrainHistoryActivity) getActivity()).getPage() == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(data.practiceList);
                    if (adapter == null || ((HomeAfterClassTrainHistoryActivity) getActivity()).getPage() == 1) {
                        // Load-more comes back on only when rows exist.
                        if (dataList.size() > 0) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        }
                        setupList(data);
                    } else {
                        // The footer timer is scheduled before the notify; its 50 ms delay means
                        // it checks positions after the notify.
                        if (!data.hasNextPage && dataList.size() > 0) {
                            addLoadMoreFooter();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                // Ends the refresh after every success callback, including null data or list.
                finishRefreshing();
            }

            @Override
            public boolean handleError(Throwable e) {
                // Shows the error state, then returns the base observer's own answer.
                showNetworkError();
                return super.handleError(e);
            }
        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Clears the base class's need-refresh flag and hands it the bound refresh layout.
        setNeedRefresh(false);
        return smartRefreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDelayDisposable != null) {
            loadDelayDisposable.dispose();
        }
    }

    /**
     * Expects the event's ids in dataList order: rows 5, 7, 9 with ids 7, 9 flag both; ids 9, 7
     * flag only 9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownSuccess(IntegerListBean arrayList) {
        if (arrayList.arrayList.size() > 0) {
            int k = 0;
            for (PracticeListBean.PracticeItemBean item : dataList) {
                if (item.practiceId.intValue() == arrayList.arrayList.get(k).intValue()) {
                    item.downloadPracticeFlag = true;
                    if (k == arrayList.arrayList.size() - 1) {
                        break;
                    } else {
                        k++;
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a tapped row with rewardStatus 2 changes, to 3, followed by a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshItem(HomeRefreshEvent event) {
        if (selectedPosition != -1 && dataList.get(selectedPosition).rewardStatus == 2) {
            dataList.get(selectedPosition).rewardStatus = 3;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        selectedPosition = -1;
    }

    @Override
    public void loadMoreData() {
        ((HomeAfterClassTrainHistoryActivity) getActivity()).onLoadMore();
    }

    /**
     * Re-enables load-more before asking the host to reload from page 1.
     */
    @Override
    public void refreshData2() {
        smartRefreshLayout.setEnableLoadMore(true);
        ((HomeAfterClassTrainHistoryActivity) getActivity()).refreshData();
    }
}
