/*
 * One volume page inside SelectChapterActivity's pager, listing seven VolumeItem rows through
 * VolumeAdapter and opening SelectChapterPracticeItemActivity when a row is tapped. The refresh
 * layout is handed to BaseMvpFragment through createRefreshLayout. refreshData, loadMore and
 * loadData are empty, so the list holds only the rows built in initView2.
 */
package com.pelnoren.topstudent.view.activity.realtestpractice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpFragment;
import com.norbelix.app.library.base.BasePresenter;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.contract.realtest.ChapterListView;
import com.pelnoren.topstudent.view.list.realtest.VolumeAdapter;
import com.pelnoren.topstudent.view.list.realtest.VolumeItem;

import java.util.ArrayList;
import java.util.List;

public class VolumesFragment extends BaseMvpFragment<BasePresenter> implements ChapterListView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_volume_view;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        // Rows come from getVolumes each time initView2 builds a new adapter.
        BaseQuickAdapter<VolumeItem, BaseViewHolder> quickAdapter = new VolumeAdapter(getVolumes());
        recyclerView.setAdapter(quickAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // The position is ignored, so every row opens the same practice list; it is launched with
        // the application context, not the hosting activity.
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(BaseApplication.getAppContext(), SelectChapterPracticeItemActivity.class));
            }
        });
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Returns seven items, the first built with 1 and the other six with 2; the list order is the
     * display order.
     */
    private List<VolumeItem> getVolumes() {
        List<VolumeItem> list = new ArrayList<>();
        list.add(new VolumeItem(1));
        list.add(new VolumeItem(2));
        list.add(new VolumeItem(2));
        list.add(new VolumeItem(2));
        list.add(new VolumeItem(2));
        list.add(new VolumeItem(2));
        list.add(new VolumeItem(2));
        return list;
    }
}
