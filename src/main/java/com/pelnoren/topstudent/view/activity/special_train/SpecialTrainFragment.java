/*
 * Shows one page-by-page list of practice items, either unfinished or finished depending on its
 * type, inside a pull-to-refresh layout. Refresh and load-more call requestList, which asks the
 * presenter for 20 items of the current page. The presenter answers through onSuccess, which fills
 * the adapter, advances page and shows or hides a no-more-data footer. Tapping an item child opens
 * the answer card for unfinished items or the summary for finished ones. Two main-thread event
 * handlers start a full refresh.
 */
package com.pelnoren.topstudent.view.activity.special_train;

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
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.no_data_view.NoMoreDataView;
import com.pelnoren.topstudent.contract.special.RefreshView;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.presenter.special.SpecialTrainPresenter;
import com.pelnoren.topstudent.view.adapter.special.SpecialTrainAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SpecialTrainFragment extends RefreshMvpFragment<SpecialTrainPresenter> implements RefreshView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private SpecialTrainAdapter adapter;
    private NoMoreDataView noMoreDataView;

    /**
     * Next page to request, starting at 1; onRefresh resets it, and onSuccess increments it only
     * after a non-empty page arrives.
     */
    private int page = 1;

    /**
     * Must be set through setType before initView, which hands it to the adapter once. setType
     * also keeps it in the arguments, so a fragment the system recreates reads it back there. A
     * value other than TYPE_UNFINISHED loads the finished list and opens the summary on tap.
     */
    private int type;
    public static int TYPE_FINISHED = 1;
    public static int TYPE_UNFINISHED = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_train;
    }

    /**
     * Also stores the type in a new arguments bundle, replacing any earlier arguments.
     */
    public void setType(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    protected void initView(Bundle savedInstanceState, View v) {
        presenter = new SpecialTrainPresenter();
        presenter.attachView(this);
        // The argument value wins over the field, so a fragment recreated without setType still
        // gets its type back.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        noMoreDataView = new NoMoreDataView(getContext());
        setLoadingEnabled(false);
        smartRefreshLayout.setEnableLoadMore(true);
        // The adapter starts with no data and receives the type only here; changing type later
        // does not reach it.
        adapter = new SpecialTrainAdapter(type, R.layout.item_special_train, null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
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
        // Binding must come before setEmptyView with a layout id, which inflates that layout
        // against the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty);
    }

    private void openAnswerCard(int position) {
        Intent intent = new Intent(BaseApplication.getAppContext(), SpecialAnswerCardActivity.class);
        intent.putExtra("LimitTimeTrainBean", (LimitTimeTrainBean) adapter.getData().get(position));
        startActivity(intent);
    }

    private void openAnswerSummary(int position) {
        Intent intent = new Intent(BaseApplication.getAppContext(), SpecialAnswerSummaryActivity.class);
        intent.putExtra("LimitTimeTrainBean", (Serializable) adapter.getData().get(position));
        // The summary also receives a SubmitAnswerAllBean built from the tapped item's id.
        intent.putExtra("SubmitAnswerAllBean", new SubmitAnswerAllBean(((LimitTimeTrainBean) adapter.getData().get(position)).id));
        intent.putExtra("isFromLimitTimeListActivity", true);
        startActivity(intent);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes showList replace rather than append, so the empty list clears
        // old rows before the first page is requested.
        page = 1;
        showList(new ArrayList<>());
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    private void requestList() {
        if (type == TYPE_UNFINISHED) {
            // 20 is the page size that showList also uses to recognise a final, short page.
            presenter.loadUnfinished(20, page);
        } else {
            presenter.loadFinished(20, page);
        }
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();

        // An empty list is shown without advancing page; a non-empty list is shown only if its
        // first element is a LimitTimeTrainBean, and then page moves on. For example, a 20-item
        // first page sets the data and makes page 2; a following 7-item page is appended, adds the
        // footer, and makes page 3.
        if (data instanceof List<?>) {
            List<LimitTimeTrainBean> list = (List<LimitTimeTrainBean>) data;
            if (CollectionUtils.isEmpty(list)) {
                showList(list);
            } else {
                if (list.get(0) instanceof LimitTimeTrainBean) {
                    showList(list);
                    page++;
                }
            }
        } else if (data instanceof NullObject) {
            NullObject object = (NullObject) data;
            // For a NullObject of type 2, the footer is added once paging has passed page 1 and
            // removed while still on the first page.
            if (object.type == 2) {
                if (page > 1) {
                    addNoMoreFooter();
                } else {
                    adapter.removeFooterView(noMoreDataView);
                }
            }
        }
    }

    private void showList(List<LimitTimeTrainBean> list) {
        // page still holds the number of the page just received, because onSuccess increments it
        // only after this call.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // A page shorter than 20 is taken as the last one; a full page removes the footer so
        // load-more can continue.
        if (list != null && list.size() < 20) {
            addNoMoreFooter();
        } else {
            adapter.removeFooterView(noMoreDataView);
        }
    }

    private void addNoMoreFooter() {
        // Scanning the footer children keeps repeated calls from adding the same view twice.
        boolean isNoMoreViewExist = false;
        LinearLayout footerLayout = adapter.getFooterLayout();
        if (footerLayout != null) {
            for (int i = 0; i < footerLayout.getChildCount(); i++) {
                if (noMoreDataView == footerLayout.getChildAt(i)) {
                    isNoMoreViewExist = true;
                    break;
                }
            }
        }
        if (!isNoMoreViewExist) {
            adapter.addFooterView(noMoreDataView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ActivityClassFilter event) {
        // Only filters that name this class trigger a refresh.
        if (event.containsActivityClass(SpecialTrainFragment.class)) {
            onRefresh();
        }
    }

    //首页条数刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeCountEvent(HomeCountEvent event) {
        // A HomeCountEvent of type 1 reloads the list from the first page.
        if (event.type == 1) {
            onRefresh();
        }
    }
}
