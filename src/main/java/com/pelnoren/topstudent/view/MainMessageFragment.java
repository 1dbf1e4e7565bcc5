/*
 * Shows a paged chat list, starting with the first page cached in ParentConfigCache and then
 * loading pages through HomePresenter, whose results come back to onSuccess. pageIndex is the
 * shared state: a refresh resets it to 1, each non-empty ChatBean page advances it, and applyChats
 * reads it to choose between replacing the list and appending to it.
 */
package com.pelnoren.topstudent.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.preview.ChatBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.adapter.ChatAdapter;

import java.util.List;

public class MainMessageFragment extends BaseLazyFragment<HomePresenter> implements ReportView {
    private int pageIndex = 1;
    private ChatAdapter adapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_message;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        presenter = new HomePresenter();
        presenter.attachView(this);
        setLoadingEnabled(false);
        List<ChatBean> chatList = ParentConfigCache.getInstance().getHomeChatList();
        adapter = new ChatAdapter(R.layout.item_chat, chatList);
        // The adapter's own paging stays off, and load-more is enabled on the refresh layout
        // instead.
        adapter.setUpFetchEnable(false);
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        smartRefreshLayout.setEnableLoadMore(true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty);
        pageIndex = 1;
        setNeedRefresh(false);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onSuccess(Object data) {
        // This runs before any type check, so responses that are not lists still end the refresh.
        finishRefreshing();
        if (data instanceof List) {
            List<ChatBean> chatList = (List<ChatBean>) data;
            // An empty page is still applied, and on page 1 that empties both the list and the
            // cache. pageIndex does not move, so the next load-more asks for the same page again.
            if (FormatUtils.isListEmpty(chatList)) {
                applyChats(chatList);
                return;
            }
            // Only a list whose first element is a ChatBean is applied. Example: after a refresh,
            // page 1 is shown and pageIndex becomes 2, so the next load-more requests page 2 and
            // appends it.
            if (chatList.get(0) instanceof ChatBean) {
                applyChats(chatList);
                pageIndex++;
            }
        }
    }

    /**
     * Only page 1 is written to ParentConfigCache, so initView2 later shows just the first page;
     * later pages go to the adapter only.
     */
    private void applyChats(List<ChatBean> chatList) {
        if (pageIndex == 1) {
            ParentConfigCache.getInstance().setHomeChatList(chatList);
            adapter.setNewData(chatList);
        } else {
            adapter.addData(chatList);
        }
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        View decorView = getActivity().getWindow().getDecorView();
        // This flag is 0, so it clears every system UI visibility flag on the window and the
        // status and navigation bars show again.
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @Override
    public void loadMoreData() {
        requestChats();
    }

    @Override
    public void refreshData2() {
        // The reset must come before requestChats reads pageIndex, or the refresh would append a
        // later page instead of replacing the list.
        pageIndex = 1;
        presenter.loadBaseData();
        requestChats();
    }

    private void requestChats() {
        presenter.loadPageData(20, pageIndex);
    }
}
