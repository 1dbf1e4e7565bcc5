/*
 * Shows a list of AllAppellationBean items in a vertical RecyclerView with AppellationAdapter.
 * initView2 creates the backing list and the adapter, and setAppellationList replaces that list's
 * contents and refreshes the adapter. The refresh, load-more and onSuccess hooks are empty, and
 * createRefreshLayout returns null.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.RecyclerDividerDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.AllAppellationBean;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.abilitylevel.AppellationAdapter;

import java.util.ArrayList;
import java.util.List;

//所有称号 全部 fragment
public class AppellationListFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> {
    @BindView(R.id.rcv_appellation)
    RecyclerView rcvAppellation;

    private AppellationAdapter adapter;
    /**
     * The adapter is given this same list instance, so setAppellationList changes the contents in
     * place and never replaces the list.
     */
    private List<AllAppellationBean> appellationList;

    @Override
    protected int getLayoutId() {
        return R.layout.appellation_list_layout;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        appellationList = new ArrayList<>();
        adapter = new AppellationAdapter(R.layout.appellation_item_view, appellationList);
        // On API levels below Lollipop a divider decoration is added, and its height comes from
        // the view_default_height_1px dimension.
        rcvAppellation.setLayoutManager(new XLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcvAppellation.setAdapter(adapter);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            RecyclerDividerDecoration recyclerDividerDecoration = new RecyclerDividerDecoration(rcvAppellation);
            recyclerDividerDecoration.setDividerHeight((int) getResources().getDimension(R.dimen.view_default_height_1px));
            rcvAppellation.addItemDecoration(recyclerDividerDecoration);
        }
    }

    @Override
    public void onSuccess(Object obj) {

    }

    /**
     * This must run after initView2, because the list and adapter are created there. The list is
     * cleared before the new items are copied in, so an empty argument empties the list.
     */
    public void setAppellationList(List<AllAppellationBean> appellationList) {
        this.appellationList.clear();
        this.appellationList.addAll(appellationList);
        adapter.notifyDataSetChanged();
    }
}
