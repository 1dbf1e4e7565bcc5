/*
 * Lists the user's paid recharge orders page by page and manages the invoice and refund entry
 * buttons. onRefresh resets pageNum to 1 and sends three presenter requests: the first page, the
 * invoice flag and the refund flag; onLoadMore requests only the next page. The four observers set
 * up in doApiData receive every result. The list observer replaces or appends adapter data and
 * advances pageNum, the two flag observers show or hide the buttons, and the online check decides
 * whether the refund list may open. A RefreshRechargeRecordEvent re-runs onRefresh.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.norbelix.app.library.dialog.CommonSimplePopupView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;
import com.pelnoren.topstudent.event.recharge.RefreshRechargeRecordEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.recharge.RefundPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//充值记录列表
public class RechargeRecordListActivity extends BaseMvpActivity<RefundPresenter> implements BaseView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cftv_invoice)
    TextView cftv_invoice;
    @BindView(R.id.cftv_refund)
    TextView cftv_refund;
    /**
     * Created without a list, so it owns its data and is changed only through setNewData and
     * addData.
     */
    private BaseQuickAdapter baseQuickAdapter;
    private CommonSimplePopupView smipleDialog;
    /**
     * Next page to request; while it is 1, the next list result replaces rather than extends the
     * adapter data.
     */
    private int pageNum = 1;  //页码
    private View noDataView;


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new RefundPresenter();
        mPresenter.attachView(this);
        smartRefreshLayout.setEnableLoadMore(true);

        //充值单数据源
        baseQuickAdapter = new BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.item_recharge_record) {

            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
                // rowNumber is concatenated with "" so the int is passed as text.
                helper.setText(R.id.tv_id, item.rowNumber + "");
                // Only payType 2 is labelled as the first provider; every other value, including
                // unknown ones, shows the second label.
                helper.setText(R.id.tv_pay_type,
                        item.payType == 2 ? "微信" : "支付宝");
                helper.setText(R.id.tv_price, "￥" + item.realPayPrice);

                // The label is fixed and the points are always shown with a leading "+", since
                // every row is a completed recharge.
                helper.setText(R.id.tv_titleName, "获得积分");
                helper.setText(R.id.tv_titleValue, "+" + item.currencyNum);


                helper.setText(R.id.tv_name, item.parentName);
                helper.setText(R.id.tv_order_id, item.orderNo);
                helper.setText(R.id.tv_status, item.statusText);
                helper.setText(R.id.tv_pay_time, item.payTime);


            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // Shown by the adapter whenever it holds no records.
        noDataView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_list_layout, null);
        ((ImageView) noDataView.findViewById(R.id.iv_image)).setImageResource(R.drawable.icon_no_data);
        ((CustomFontTextView) noDataView.findViewById(R.id.tv_text)).setText("暂无充值记录哦~");
        ((CustomFontTextView) noDataView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_black_3));

        baseQuickAdapter.setEmptyView(noDataView);

        // Only registers observers; the records and the button flags load once onRefresh runs.
        doApiData();
    }

    private void doApiData() {
        // Receives pages for both refresh and load-more; pageNum alone decides whether the page
        // replaces or extends the list.
        mPresenter.apiGetPaySuccessListData.observeState(this, new StateDataObserver<PaginationBean<RechargeRecordBean>>() {
            @Override
            public boolean handleError(Throwable throwable) {
                // Stops the refresh or load-more indicator before the default error handling.
                finishLoad();
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(PaginationBean<RechargeRecordBean> o) {
                // Page 1 replaces everything, so a refresh that returns nothing clears the old
                // rows; later pages append only when they contain records.
                if (pageNum == 1) {
                    baseQuickAdapter.setNewData(o.list);
                } else {
                    if (!CollectionUtils.isEmpty(o.list)) {
                        baseQuickAdapter.addData(o.list);
                    }
                }

                // An empty page leaves pageNum unchanged: refresh with rows sets it to 2, and a
                // load-more returning nothing keeps it at 2, so the next load-more asks for page 2
                // again.
                if (!CollectionUtils.isEmpty(o.list)) {
                    pageNum++;
                }
                finishLoad();
            }
        });

        // Answers the refresh button's check: true blocks the refund with a popup saying a meeting
        // is in progress, false opens the refund list.
        mPresenter.apiCheckStudentOnlineClassData.observeState(this, new StateDataObserver<Boolean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(Boolean o) {
                if (o) {
                    showSimpleDialog("您有正在进行中的会议，请会议结束后再申请");
                } else {
                    goRechargeRefundListActivity();
                }
            }
        });
        // An invoice flag of 1 shows the invoice button; any other value removes it from the
        // layout.
        mPresenter.apiCheckInvoiceSignData.observeState(this, new StateDataObserver<Integer>() {

            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(Integer o) {
                cftv_invoice.setVisibility(o == 1 ? View.VISIBLE : View.GONE);
            }
        });

        // The same rule for the refund button: 1 shows it, anything else hides it.
        mPresenter.apiCheckRefundSignData.observeState(this, new StateDataObserver<Integer>() {

            @Override
            public boolean handleError(Throwable throwable) {
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(Integer o) {
                cftv_refund.setVisibility(o == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record_list;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this.smartRefreshLayout;
    }

    /**
     * The invoice button opens its screen directly, while the refund button only starts the online
     * check; the observer in doApiData decides what happens next.
     */
    @OnClick({R.id.cftv_invoice, R.id.iv_back, R.id.cftv_refund})
    public void onClickView(View v) {
        int vid = v.getId();
        if (vid == R.id.cftv_invoice) {
            startActivity(new Intent(mBaseActivity, IntegralOpenInvoiceActivity.class));
        } else if (vid == R.id.cftv_refund) {
            mPresenter.checkStudentOnline();
        } else if (vid == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Each refresh also re-checks both flags, so button visibility follows the server on every
     * pull.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        mPresenter.loadPaySuccessList(pageNum);
        mPresenter.checkInvoiceSign();
        mPresenter.checkRefundSign();
    }

    @Override
    public void onLoadMore() {
        // Uses pageNum as left by the list observer, which advances it only after a non-empty
        // page.
        mPresenter.loadPaySuccessList(pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRechargeRecordEvent(RefreshRechargeRecordEvent event) {
        onRefresh();
    }

    //跳转到退款单列表
    private void goRechargeRefundListActivity() {
        startActivity(new Intent(this, RechargeRefundListActivity.class));
    }

    //查询列表提示
    private void showSimpleDialog(String text) {
        // A new popup is built on each call and stored so its callbacks can dismiss it; all three
        // buttons only close it.
        smipleDialog = new CommonSimplePopupView.Builder(RechargeRecordListActivity.this)
                .setTitleFirstText2(text)
                .setRightBtnWidth(200)
                .setRightBtnText("确定")
                .setListener(new CommonSimplePopupView.CommonPopupListener() {
                    @Override
                    public void onLeftClick() {
                        smipleDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        smipleDialog.dismiss();
                    }

                    @Override
                    public void onCloseClick() {
                        smipleDialog.dismiss();
                    }
                })
                .show()
                .build();
    }
}
