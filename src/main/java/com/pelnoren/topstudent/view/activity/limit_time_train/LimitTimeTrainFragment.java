/*
 * Shows one paged list of timed-practice items, either pending or finished, as the type argument
 * decides. initView2 attaches a LimitTimePresenter and sets up the adapter and paging. refreshData
 * and loadMore call requestData with 20 items per page and the current pageIndex, and results
 * arrive through onSuccess. onSuccess replaces the list on page 1, appends on later pages,
 * advances pageIndex and toggles a no-more footer. Tapping an item child opens the answer card for
 * a pending item or the answer summary for a finished one.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpFragment;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.contract.view.LimitTimeTrainView;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.presenter.limit_time_train.LimitTimePresenter;
import com.pelnoren.topstudent.view.adapter.limit.LimitTimeTrainAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//限时训练列表
@Deprecated
public class LimitTimeTrainFragment extends BaseMvpFragment<LimitTimePresenter> implements LimitTimeTrainView {

    /**
     * The activity passes these values under the type key; any value other than TYPE_UNFINISHED is
     * handled as finished.
     */
    public static int TYPE_FINISHED = 1;
    public static int TYPE_UNFINISHED = 2;

    private LimitTimeTrainAdapter adapter;

    private NoMoreDataView noMoreDataView;

    /**
     * The 1-based page to request next; refreshData resets it, and it advances only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_limit_time_train;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new LimitTimePresenter();
        presenter.attachView(this);

        // When the type argument is missing, the pending list is shown.
        type = getArguments().getInt("type", TYPE_UNFINISHED);

        noMoreDataView = new NoMoreDataView(getContext());
        setLoadingEnabled(true);
        // The adapter starts with no data; rows appear only once showList fills it.
        adapter = new LimitTimeTrainAdapter(type, R.layout.item_limit_time_train, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        smartRefreshLayout.setEnableLoadMore(true);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == TYPE_UNFINISHED) {
                    openAnswerCard(position);
                } else {
                    openAnswerSummary(position);
                }
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.item_no_data);
    }

    private void openAnswerCard(int position) {
        Intent intent = new Intent(BaseApplication.getAppContext(), AnswerCardActivity.class);
        //适配器里获取到LimitTimeTrainBean数据
        intent.putExtra("LimitTimeTrainBean", adapter.getData().get(position));
        startActivity(intent);
    }

    private void openAnswerSummary(int position) {
        Intent intent = new Intent(BaseApplication.getAppContext(), AnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", adapter.getData().get(position));
        // The summary screen also gets a SubmitAnswerAllBean built from just the item id, plus a
        // flag saying it was opened from this list.
        intent.putExtra("SubmitAnswerAllBean", new SubmitAnswerAllBean(adapter.getData().get(position).id));
        intent.putExtra("isFromLimitTimeListActivity", true);
        startActivity(intent);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    private void requestData() {
        if (type == TYPE_UNFINISHED) {
            presenter.requestUnfinishedList(20, pageIndex);
        } else {
            presenter.requestFinishedList(20, pageIndex);
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof List) {
            List<LimitTimeTrainBean> limitTrainBeans = (List<LimitTimeTrainBean>) object;
            // For an empty page, showList clears page 1 or appends nothing, and the footer shows
            // because 0 < 20; pageIndex stays put, so the same page is requested next time.
            if (CollectionUtils.isEmpty(limitTrainBeans)) {
                showList(limitTrainBeans);
                stopRefreshing();
                return;
            } else if (limitTrainBeans.get(0) instanceof LimitTimeTrainBean) {
                showList(limitTrainBeans);
                pageIndex++;
            }
            stopRefreshing();
        } else if (object instanceof NullObject && ((NullObject) object).type == 2) {
            if (pageIndex > 1) {
                showNoMoreFooter();
            } else {
                adapter.removeFooterView(noMoreDataView);
            }
        }
    }

    private void showList(List<LimitTimeTrainBean> limitTrainBeans) {
        if (pageIndex == 1) {
            adapter.setNewData(limitTrainBeans);
        } else {
            adapter.addData(limitTrainBeans);
        }
        // A short page marks the end: e.g. 7 items on page 2 are appended and the footer shows,
        // while a full page of 20 removes the footer so loading can go on.
        if (limitTrainBeans != null && limitTrainBeans.size() < 20) {
            showNoMoreFooter();
        } else {
            adapter.removeFooterView(noMoreDataView);
        }
    }

    private void showNoMoreFooter() {
        // There is only one footer instance, so its presence is checked first to avoid adding it
        // twice.
        boolean hasAdded = false;
        LinearLayout footerView = adapter.getFooterLayout();
        if (footerView != null) {
            for (int i = 0; i < footerView.getChildCount(); i++) {
                if (noMoreDataView == footerView.getChildAt(i)) {
                    hasAdded = true;
                    break;
                }
            }
        }
        if (!hasAdded) {
            adapter.addFooterView(noMoreDataView);
        }
    }

    @Override
    public void refreshData() {
        pageIndex = 1;
        // With pageIndex at 1, the empty list clears the adapter and, since 0 < 20, shows the
        // no-more footer until the response replaces it.
        showList(new ArrayList());
        requestData();
    }

    @Override
    public void loadMore() {
        // Requests the pageIndex that onSuccess left, i.e. the page after the last one shown.
        requestData();
    }

    /**
     * The first page comes from the refresh layout's auto refresh, so the lazy load has nothing
     * more to fetch.
     */
    @Override
    public void loadData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeCountEvent(HomeCountEvent event) {
        // Only events of type 2 reload this list; all others are ignored.
        if (event.type == 2) {
            refreshData();
        }
    }
}
