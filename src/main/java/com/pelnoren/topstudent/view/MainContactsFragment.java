/*
 * Shows a teacher contact list in a RecyclerView inside a pull-to-refresh layout, first filled
 * from the list cached in ParentConfigCache. A refresh resets pageIndex to 1 and calls the
 * presenter's loadStudentDetail. The result comes back through onSuccess, which passes a
 * TeacherBean list to showTeachers. That method replaces and caches the data for page 1 and
 * appends it for later pages.
 */
package com.pelnoren.topstudent.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.main.TeacherBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.adapter.TeacherAdapter;

import java.util.List;

public class MainContactsFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    @BindView(R.id.home_contacts_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.home_contacts_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private TeacherAdapter adapter;
    /**
     * A value of 1 means the next result counts as the first page; onSuccess raises it after each
     * non-empty teacher list.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public void refreshData2() {
        pageIndex = 1;
        reload();
    }

    @Override
    public void loadMoreData() {

    }

    public void reload() {
        presenter.loadStudentDetail();
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View root) {
        // The presenter is attached to this fragment, so its results arrive in onSuccess.
        presenter = new HomePresenter();
        presenter.attachView(this);
        setLoadingEnabled(false);
        // The list cached from an earlier first page is shown at once, before any presenter result
        // arrives.
        List<TeacherBean> items = ParentConfigCache.getInstance().getHomeContactsTeacherList();
        adapter = new TeacherAdapter(R.layout.item_home_fragment_contacts, items);
        // Paging through the adapter is switched off; loading more is left to the refresh layout.
        adapter.setUpFetchEnable(false);
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        smartRefreshLayout.setEnableLoadMore(true);
        // Item child clicks are not acted on yet.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() != R.id.iv_message) {
                    view.getId();
                }
            }
        });
        // bindToRecyclerView comes before setEmptyView(int) because BaseQuickAdapter inflates the
        // empty layout through the bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_no_data);
        pageIndex = 1;
        setNeedRefresh(false);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    /**
     * The refresh is finished first, so the indicator stops even when the result is ignored. A
     * result that is not a List, or a list whose first item is not a TeacherBean, changes nothing
     * else.
     */
    @Override
    public void onSuccess(Object object) {
        finishRefreshing();
        if (object instanceof List) {
            List list = (List) object;
            // An empty list still reaches showTeachers, so on page 1 it clears the adapter and
            // caches the empty list, while pageIndex stays where it is.
            if (FormatUtils.isListEmpty(list)) {
                showTeachers(list);
                return;
            }
            // For example, with pageIndex at 1 a list of three teachers replaces the adapter data
            // and the cache, and pageIndex becomes 2. The next non-empty result is then appended,
            // unless refreshData2 resets the index first.
            if (list.get(0) instanceof TeacherBean) {
                showTeachers(list);
                pageIndex++;
            }
        }
    }

    // The first page replaces the list and is cached; later pages are appended.
    private void showTeachers(List<TeacherBean> list) {
        if (pageIndex == 1) {
            ParentConfigCache.getInstance().setHomeContactsTeacherList(list);
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Each time the fragment is selected, it hides the navigation bar and the status bar again by
     * setting fullscreen flags on the activity's decor view.
     */
    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
