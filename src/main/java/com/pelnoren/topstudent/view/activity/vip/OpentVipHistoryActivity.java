/*
 * Shows the user's VIP opening history as a paged list with pull-to-refresh and load-more.
 * onRefresh and onLoadMore both call loadVipRecords with curPage, and results come back through
 * the vipRecordData observer set up in initView, which replaces or appends adapter data and moves
 * curPage forward. curPage is the shared state: refresh resets it to 1, and a successful response
 * increments it only when hasNextPage is true. initView must run before either load callback,
 * since it creates the presenter, the adapter and the observer that both callbacks depend on.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.VipRecordBean;
import com.pelnoren.topstudent.presenter.vip.VipRecordPresenter;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.custom.XEmptyView;

/**
 * @desc 开通VIP的历史记录页面
 */
public class OpentVipHistoryActivity extends BaseMvpActivity<VipRecordPresenter> implements BaseView {

    //=================================================butterknife 绑定=================================================
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Returns the bound layout; initView passes it to the presenter and toggles load-more on it
     * through this getter.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw-typed reference to the VipRecordBean adapter built in initView; the observer writes rows
     * into it and the empty-state helper receives it.
     */
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.tv_title) TextView tv_title;
    //=================================================butterknife 绑定=================================================

    private int curPage=1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // 在子类的代码中，调用 StatusBarKt.setBlackStatusBar 方法
        StatusBarKt.setBlackStatusBar(this);
        mPresenter=new VipRecordPresenter();
        // Attaches this activity together with its refresh layout; onRefresh and onLoadMore below
        // then request pages from this presenter.
        mPresenter.attachViewWithRefresh(this, getSmartRefreshLayout());
        tv_title.setText(getString(R.string.str_vip_open_record));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built with null data, so rows appear only once the observer calls setNewData or addData.
        baseQuickAdapter=new BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record,null) {
            @Override
            protected void convert(BaseViewHolder helper, VipRecordBean item) {
                helper.setText(R.id.tv_vip_name,item.vipType);
                helper.setText(R.id.tv_end_time,getString(R.string.str_vip_end_time)+item.endTime);
                helper.setText(R.id.tv_start_time,getString(R.string.str_vip_open_time)+item.openTime);
                // duration is shown as a number with a fixed suffix appended, e.g. 30 gives "30天".
                helper.setText(R.id.tv_vip_days,item.duration+"天");

                // Both branches set the background and all four text colors, so a recycled holder
                // never keeps the other state's look.
                if (item.expired){ // 已失效
                    helper.setBackgroundRes(R.id.llItemBg, R.mipmap.pic_card_notvip);

                    helper.setTextColor(R.id.tv_vip_name, Color.parseColor("#999999"));
                    helper.setTextColor(R.id.tv_vip_days, Color.parseColor("#999999"));

                    helper.setTextColor(R.id.tv_start_time, Color.parseColor("#C7C7C7"));
                    helper.setTextColor(R.id.tv_end_time, Color.parseColor("#C7C7C7"));
                }else{ // 仍在有效期内
                    helper.setBackgroundRes(R.id.llItemBg, R.mipmap.pic_card_vip);

                    helper.setTextColor(R.id.tv_vip_name, Color.parseColor("#803B04"));
                    helper.setTextColor(R.id.tv_vip_days, Color.parseColor("#803B04"));

                    helper.setTextColor(R.id.tv_start_time, Color.parseColor("#D3B14A"));
                    helper.setTextColor(R.id.tv_end_time, Color.parseColor("#D3B14A"));
                }

            }
        };
        // The spacing values are written in dp and converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(10f),DensityUtils.dp2px(20f)));
        // Load-more starts on; each pull asks for the page held in curPage.
        getSmartRefreshLayout().setEnableLoadMore(true);
        // setEmptyView(int) inflates its layout against the bound RecyclerView, so binding has to
        // come first.
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.empty_no_data);
        mPresenter.vipRecordData.observe(this,new StateDataObserver<PaginationBean<VipRecordBean>>(){

            @Override
            public boolean handleError(Throwable throwable) {
                finishLoad();
                // The error path hands NETWORK_ERROR to the empty-state helper while onSuccess
                // passes NO_DATA, so the most recent response decides which state the helper gets.
                PushNotificationHandler.showEmptyState(OpentVipHistoryActivity.this,
                        recyclerView,
                        baseQuickAdapter,
                        XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                        null,null,null
                        );
                // After the local handling, the base observer's own error handling still runs and
                // its result is returned.
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(PaginationBean<VipRecordBean> response) {
                finishLoad();
                PushNotificationHandler.showEmptyState(OpentVipHistoryActivity.this,
                        recyclerView,
                        baseQuickAdapter,
                        XEmptyView.EmptyStateEnum.NO_DATA,
                        XEmptyView.ImageEnum.NO_DATA_BLUE,
                        null,null
                        );
                // Page 1 replaces the list, even when empty. On later pages an empty or null list
                // leaves the adapter untouched.
                if (curPage==1) {
                    baseQuickAdapter.setNewData(response.list);
                } else {
                    if (!CollectionUtils.isEmpty(response.list))baseQuickAdapter.addData(response.list);
                }

                // curPage advances only when the server reports another page. Otherwise load-more
                // is turned off until a later response reports another page.
                if (response.hasNextPage)curPage++;
                // Example: after a refresh, page 1 with hasNextPage true moves curPage to 2 and
                // keeps load-more on; if page 2 then reports false, curPage stays 2 and load-more
                // is switched off.
                getSmartRefreshLayout().setEnableLoadMore(response.hasNextPage);

            }

        });
    }


    @Override
    public void onSuccess(Object response) {

    }

    @OnClick({R.id.iv_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page curPage holds; it was advanced by the previous successful
        // response, not here.
        mPresenter.loadVipRecords(curPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip_history;
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes the next onSuccess take the setNewData branch,
        // replacing any pages appended earlier.
        curPage=1;
        //加载开通记录数据
        mPresenter.loadVipRecords(curPage);
    }

}
