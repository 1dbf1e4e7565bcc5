/*
 * Shows a grid menu whose icons, titles and badge numbers come from one of two static
 * HomeItemEntity sets. moduleType decides which: 1 selects TrainMenu, and any other value selects
 * AnalysisMenu. Badge counts change through TypeIndexNumberEvent on the main thread, only when the
 * event's type equals this fragment's moduleType. Refresh, load-more and onSuccess do nothing, and
 * createRefreshLayout returns null.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.event.main.TypeIndexNumberEvent;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.adapter.HomeItemEntity;
import com.pelnoren.topstudent.view.signin.GridMenuAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能板块
 */
@Deprecated
public class FunctionModuleFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Selects the menu set and filters badge events. Only the value 1 is treated as the train
     * menu.
     */
    private int moduleType;
    /**
     * Passed unchanged to the adapter for item clicks.
     */
    private GridMenuAdapter.OnMenuClickListener itemListener;

    private GridMenuAdapter moduleAdapter;

    @Override
    protected void initView2(Bundle savedInstanceState, View rootView) {
        if (moduleType == 1) {
            moduleAdapter = new GridMenuAdapter(moduleType, HomeItemEntity.TrainMenu.icons, HomeItemEntity.TrainMenu.titles, HomeItemEntity.TrainMenu.numbers, itemListener);

        } else {
            moduleAdapter = new GridMenuAdapter(moduleType, HomeItemEntity.AnalysisMenu.icons, HomeItemEntity.AnalysisMenu.titles, HomeItemEntity.AnalysisMenu.numbers, itemListener);
        }
        gridView.setAdapter(moduleAdapter);

    }

    /**
     * 刷新红点数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateRedDotNumber(TypeIndexNumberEvent typeIndexNumberEvent) {
        // Example: an event with type 1, index 2 and number 5 updates only the badge at index 2,
        // and only in a fragment whose moduleType is 1.
        if (moduleType == typeIndexNumberEvent.type) {
            moduleAdapter.setBadgeCount(typeIndexNumberEvent.index, typeIndexNumberEvent.number);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.function_module_fm;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Returning null means this fragment supplies no refresh layout.
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }
}
