/*
 * Shows a read-only, paged list of order records using the same row layout as the selection
 * screen. It has no checkboxes, no row clicks and no refund action. onRefresh and onLoadMore both
 * call getOrderLog, which adds each page to dataList, the list the adapter draws. The only button
 * handled is back.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.BigVipRecordBean;
import com.pelnoren.topstudent.presenter.vip.VipPagePresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import java.util.ArrayList;
import java.util.List;

/**
 * initView must run before onRefresh or onLoadMore, because the presenter and adapter are created
 * there.
 */
public class BigVipRefundHistoryActivity extends BaseMvpActivity<VipPagePresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is built on this same list object, so adding or clearing rows here shows after
     * notifyDataSetChanged.
     */
    private List<BigVipRecordBean> dataList = new ArrayList<>();
    /**
     * The next page to request. It is reset to 1 by onRefresh and moves forward only when a loaded
     * page reports hasNextPage.
     */
    private int pageNum = 1;
    private final int pageSize = 20;

    /**
     * 获取当前页的退款信息（退款记录）
     */
    private void getOrderLog() {
        // Same paging as the selection screen's loader, but it calls requestVipPage with 3 as the
        // fixed last argument.
        mPresenter.requestVipPage(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                PaginationBean paginationBean = (PaginationBean) obj;
                // On page 1 the old rows are dropped. On a later page, an empty or null list adds
                // nothing and keeps the rows already shown.
                if (pageNum == 1) {
                    dataList.clear();
                }

                if (paginationBean.list != null && paginationBean.list.size() > 0) {
                    dataList.addAll(paginationBean.list);
                }
                baseQuickAdapter.notifyDataSetChanged();

                // Example: page 1 reports hasNextPage true, so pageNum becomes 2 and load-more
                // stays on. A last page leaves pageNum unchanged and switches load-more off.
                if (paginationBean.hasNextPage) {
                    pageNum++;
                }
                smartRefreshLayout.setEnableLoadMore(paginationBean.hasNextPage);
                finishLoad2();
            }

            @Override
            public void onError(Object obj) {
                // pageNum and dataList are left unchanged, so a retry asks for the same page
                // again.
                finishLoad2();
                super.onError(obj);
            }
        }, pageNum, pageSize, 3);
    }

    //停止刷新/加载
    private void finishLoad2() {
        finishLoad();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // The row binding matches the selection screen, except that the price label text and the
        // checkbox are never set here.
        baseQuickAdapter = new BaseQuickAdapter<BigVipRecordBean, BaseViewHolder>(R.layout.item_record, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, BigVipRecordBean item) {
                helper.setText(R.id.tv_name, item.stuName);
                helper.setText(R.id.tv_mobile, item.phone);
                helper.setText(R.id.tv_vip_name, item.vipName + "(" + item.unit + ")");
                helper.setText(R.id.tv_buy_time, item.payTime);

                // payType 3 shows dashes and hides the icon, keeping its space, while removing the
                // order-number and end-time views. Only payType 2 gets the first payment label,
                // and any other value gets the second.
                if (item.payType == 3) {
                    //系统赠送
                    helper.setText(R.id.tv_buy_type, "系统赠送");
                    helper.setText(R.id.tv_price_value, "-");
                    helper.setText(R.id.tv_order_number, "-");
                    helper.setVisible(R.id.iv_order_status, false);
                    helper.setGone(R.id.tv_buy_order_number, false);
                    helper.setGone(R.id.tv_end_time, false);

                } else {
                    //其它购买
                    helper.setText(R.id.tv_buy_type, item.payType == 2 ? "微信" : "支付宝");
                    helper.setText(R.id.tv_price_value, item.realPay + "元");
                    helper.setText(R.id.tv_order_number, item.orderNo);
                    helper.setText(R.id.tv_end_time, item.orderEndTime);

                    // The order-number and end-time views are visible only for payType 1 and 2.
                    if (item.payType == 1 || item.payType == 2) {
                        helper.setGone(R.id.tv_buy_order_number, true);
                        helper.setGone(R.id.tv_end_time, true);
                    } else {
                        helper.setGone(R.id.tv_buy_order_number, false);
                        helper.setGone(R.id.tv_end_time, false);
                    }
                    if (item.status == 1 || item.status == 6) { //已使用 | 退款成功
                        helper.setVisible(R.id.iv_order_status, true);
                        helper.setImageResource(R.id.iv_order_status, item.status == 1 ? R.mipmap.icon_checked : R.mipmap.icon_checked_rejected);
                    } else { //不展示退款图标
                        helper.setVisible(R.id.iv_order_status, false);
                    }
                }

                String text;
                // Status 3 and 4 share one label, and any value outside 1 to 8 falls through to
                // the last label.
                if (item.status == 1) {
                    text = "已使用";
                } else if (item.status == 2) {
                    text = "已取消";
                } else if (item.status == 3 || item.status == 4) {
                    text = "退款中";
                } else if (item.status == 5) {
                    text = "退款失败";
                } else if (item.status == 6) {
                    text = "退款成功";
                } else if (item.status == 7) {
                    text = "退款取消";
                } else if (item.status == 8) {
                    text = "拒绝退款";
                } else {
                    text = "待支付";
                }
                helper.setText(R.id.tv_status, text);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // The adapter shows this view in place of rows while dataList is empty.
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_empty_view, null);
        ((ImageView)emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.empty_data_type_2);
        ((CustomFontTextView)emptyView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_white_99));
        baseQuickAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onLoadMore() {
        getOrderLog();
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1, so the next successful answer replaces every row.
        pageNum = 1;
        getOrderLog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_vip_refund_history;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipPagePresenter();
        mPresenter.attachView(this);

        getIntent().getExtras();
        // Enabled at start. Each loaded page turns it off when there is no next page.
        smartRefreshLayout.setEnableLoadMore(true);
        initRecyclerView();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Back is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
