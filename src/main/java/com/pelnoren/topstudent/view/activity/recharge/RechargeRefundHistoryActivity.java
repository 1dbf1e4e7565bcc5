/*
 * Shows a paged history of refund records. initView creates and attaches a RefundPresenter, builds
 * the adapter over dataList and subscribes to the presenter's refund-list result in doApiData.
 * onRefresh and onLoadMore request pages through loadRefundList, and each result is delivered to
 * that one observer. The observer either replaces or extends dataList, then redraws the adapter.
 * pageNum is the shared cursor between these paths: onRefresh resets it to 1, the observer
 * advances it, and onLoadMore requests whatever value it holds.
 */
package com.pelnoren.topstudent.view.activity.recharge;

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
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.recharge.RefundPresenter;

import java.util.ArrayList;
import java.util.List;

public class RechargeRefundHistoryActivity extends BaseMvpActivity<RefundPresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is built over this exact list, so it is only cleared and refilled in place,
     * never replaced; a new list object would leave the adapter drawing the old one.
     */
    private List<RechargeRecordBean> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; onRefresh resets it and the success observer advances
     * it.
     */
    private int pageNum = 1;
    private final int pageSize = 20;

    private void doApiData() {
        mPresenter.apiGetRefundListData.observeState(this, new StateDataObserver<PaginationBean<RechargeRecordBean>>() {
            @Override
            public boolean handleError(Throwable e) {
                // finishLoad runs on the error path as well as on success, so a failed refresh or
                // load-more is still closed; the base handler still runs through super.
                finishLoad();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaginationBean<RechargeRecordBean> data) {
                // A page-1 result replaces the list instead of appending, so a pull-to-refresh
                // does not duplicate rows.
                if (pageNum == 1) {
                    dataList.clear();
                }
                // A null or empty page adds nothing, but the adapter is still notified below, so
                // an empty first page clears the old rows and the empty view appears.
                if (data.list != null && data.list.size() > 0) {
                    dataList.addAll(data.list);
                }
                baseQuickAdapter.notifyDataSetChanged();
                // Load-more follows the server's flag. Example: pageNum 1, a result of 20 rows
                // with hasNextPage true gives a list of those 20, pageNum 2 and load-more enabled;
                // a later page with hasNextPage false appends its rows, leaves pageNum as it is
                // and disables load-more.
                smartRefreshLayout.setEnableLoadMore(data.hasNextPage);
                if (data.hasNextPage) {
                    pageNum++;
                }
                finishLoad();
            }
        });
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Reuses the recharge-record row layout and sets the refund-specific labels, the refund
        // amount and the refund date here in code.
        baseQuickAdapter = new BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.item_of_recharge_record_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
                helper.setText(R.id.tvNum, item.rowNumber + "");
                // payType 2 selects the first payment label and any other value selects the
                // second.
                helper.setText(R.id.tvOrderSource, item.payType == 2 ? "微信" : "支付宝");
                helper.setText(R.id.tvOrderTotalPrice, "￥" + item.realPayPrice);
                helper.setText(R.id.tvOrderAllowRefundPriceLabel, "退款金额");
                helper.setText(R.id.tvOrderAllowRefundPrice, "￥" + item.refundPrice);
                helper.setText(R.id.tvOrderTemplate, item.parentName);
                helper.setText(R.id.tvOrderNum, item.orderNo);
                helper.setText(R.id.tvStatus, item.statusText);
                helper.setText(R.id.tvTime1, item.payTime);
                helper.setGone(R.id.llTime2, true);
                helper.setText(R.id.tvTime2Label, "退款日期");
                helper.setText(R.id.tvTime2, item.refundApplyTime);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // The view is inflated without a parent because the adapter hosts it and shows it only
        // while dataList is empty.
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_no_data, null);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_1);
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.black_alpha_80));
        baseQuickAdapter.setEmptyView(emptyView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_refund_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must exist and be attached before doApiData, which observes its LiveData
        // fields.
        mPresenter = new RefundPresenter();
        mPresenter.attachView(this);
        getIntent().getExtras();


        smartRefreshLayout.setEnableLoadMore(true);

        initRecyclerView();
        doApiData();
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // pageNum is reset before the request, so the observer sees page 1 and clears the list.
        pageNum = 1;
        mPresenter.loadRefundList(pageNum);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadRefundList(pageNum);
    }

    /**
     * Left empty: list results arrive through the observer registered in doApiData, not through
     * this callback.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
