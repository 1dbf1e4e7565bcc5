/*
 * Lists recharge orders that can still be refunded, lets the user select some, and submits the
 * selection as one refund request. doApiData observes three presenter results: the paged order
 * list, the refundable total shown in the header, and the outcome of a refund. Selection lives in
 * each record's isSelected flag. Item taps, the select-all box and page loads each rewrite or
 * recount that flag, and countNumber keeps the selected-count label in step. Submitting passes two
 * confirmation popups before refundCurrency is called; a successful refund posts two EventBus
 * events and reloads from page 1.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.AllowRefundPriceBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRefundBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRefundItemBean;
import com.pelnoren.topstudent.event.recharge.RefreshRechargeRecordEvent;
import com.pelnoren.topstudent.event.recharge.RefreshRechargeRefundSuccessEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.recharge.RefundPresenter;
import com.pelnoren.topstudent.view.activity.vip.BigVipRefundRuleActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值退款，退款列表
 */
public class RechargeRefundListActivity extends BaseMvpActivity<RefundPresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkAll)
    CheckBox mCheckAll;
    @BindView(R.id.checkDataCount)
    TextView mCheckDataCount;


    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Shared by reference with the adapter, and the selection state is stored on its elements, so
     * it is cleared and refilled in place, never replaced.
     */
    private List<RechargeRecordBean> dataList = new ArrayList<>();
    /**
     * Next page to request; onRefresh resets it to 1 and the list observer advances it.
     */
    private int pageNum = 1;

    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    private void doApiData() {
        mPresenter.apiGetAllowRefundListData.observeState(this, new StateDataObserver<PaginationBean<RechargeRecordBean>>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad2();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(PaginationBean<RechargeRecordBean> data) {
                // A page-1 result drops every earlier row together with its selection, so the
                // select-all box and the count label are reset to match.
                if (pageNum == 1) {
                    dataList.clear();
                    setDefaultCheckText();
                }
                // pageNum advances on any non-empty page whatever hasNextPage says. Select-all is
                // then recomputed because new rows arrive unselected. Example: all 20 rows of page
                // 1 selected, page 2 adds 20 more, count 20 against size 40, so the box turns off.
                if (!CollectionUtils.isEmpty(data.list)) {
                    dataList.addAll(data.list);
                    int selectCount = countNumber();
                    mCheckAll.setChecked(selectCount > 0 && selectCount == dataList.size());
                    pageNum++;
                }
                baseQuickAdapter.notifyDataSetChanged();
                // Load-more stays enabled only while the server reports another page.
                smartRefreshLayout.setEnableLoadMore(data.hasNextPage);
                finishLoad2();
            }
        });

        mPresenter.apiGetAllowPriceData.observeState(this, new StateDataObserver<AllowRefundPriceBean>() {
            @Override
            public boolean handleError(Throwable e) {
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(AllowRefundPriceBean data) {
                // currencyNum is shown as given, and currencyPrice is placed inside the header
                // sentence.
                tvIntegral.setText(data.currencyNum);
                tvMoney.setText("可退积分，折合¥" + data.currencyPrice);
            }
        });
        
        mPresenter.apiRefundStudentCurrencyData.observeState(this, new StateDataObserver<Object>() {
            @Override
            public boolean handleError(Throwable e) {
                // finishLoad runs on both outcomes of the refund request, not only on success.
                finishLoad();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(Object data) {
                finishLoad();
                AppUtils.showTextToast("退款成功");
                // After a refund the selection controls are reset. The two events notify other
                // screens, and onRefresh reloads both the total and page 1, which replaces the
                // list with the orders' new state.
                setDefaultCheckText();
                EventBus.getDefault().post(new RefreshRechargeRecordEvent());
                EventBus.getDefault().post(new RefreshRechargeRefundSuccessEvent());
                onRefresh();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Same row layout as the history screen, showing the refundable amount instead and adding
        // a selection checkbox.
        baseQuickAdapter = new BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.item_of_recharge_record_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordBean item) {
                helper.setText(R.id.tvNum, item.rowNumber + "");
                helper.setText(R.id.tvOrderSource, item.payType == 2 ? "微信" : "支付宝");
                helper.setText(R.id.tvOrderTotalPrice, "￥" + item.realPayPrice);
                helper.setText(R.id.tvOrderAllowRefundPriceLabel, "可退金额");
                helper.setText(R.id.tvOrderAllowRefundPrice, "￥" + item.allowRefundPrice);
                helper.setText(R.id.tvOrderTemplate, item.parentName);
                helper.setText(R.id.tvOrderNum, item.orderNo);
                // Status 4 and status 3 each get their own color; every other status uses the
                // default dark color.
                if (item.status == 4) {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#45C7C1"));
                } else if (item.status == 3) {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#FF8600"));
                } else {
                    helper.setTextColor(R.id.tvStatus, Color.parseColor("#162234"));
                }
                helper.setText(R.id.tvStatus, item.statusText);
                helper.setText(R.id.tvTime1, item.payTime);
                // The checkbox is set from isSelected on every bind, so a recycled row never keeps
                // a stale tick.
                helper.setVisible(R.id.mCheckBox, true);
                helper.setChecked(R.id.mCheckBox, item.isSelected);

            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.empty_no_data, null);
        ((ImageView) emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_1);
        ((CustomFontTextView) emptyView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.black_alpha_80));
        baseQuickAdapter.setEmptyView(emptyView);


        // A row tap toggles that record, then recounts. Select-all turns on only when at least one
        // row exists and every row is selected. Example: 3 rows all selected turns it on;
        // unticking one gives 2 against 3 and turns it off.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkOne(position);
                int selectCount = countNumber();
                mCheckAll.setChecked(selectCount > 0 && selectCount == dataList.size());
            }
        });
    }

    /**
     * Only forwards to finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_refund_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must exist and be attached before doApiData observes its fields.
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
        // pageNum is reset before the requests, so the list observer treats the result as page 1.
        // The refundable total is reloaded alongside it.
        pageNum = 1;
        mPresenter.loadAllowPrice();
        mPresenter.loadAllowRefundList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Requests the pageNum that the observer has already advanced past the last non-empty
        // page.
        mPresenter.loadAllowRefundList(pageNum);
    }

    @Override
    public void onSuccess(Object data) {

    }

    @OnClick({R.id.iv_back, R.id.btnRefunding, R.id.btnRefundingList, R.id.tvRefundRule, R.id.checkAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRefunding:
                RechargeRefundBean refundBean = getSelectOrders();
                // With nothing selected, only a toast is shown and no dialog opens.
                if (CollectionUtils.isEmpty(refundBean.refundList)) {
                    AppUtils.showTextToast("请选择订单");
                    return;
                }
                // First popup: a warning. Its left button confirms and opens the amount dialog
                // with the same refundBean; the right button and the close button do nothing.
                new CommonPopupView.Builder(mBaseActivity)
                        .setTopTitle("提示")
                        .setSecondText("退款会影响你的学习进度，<br/><font color='#FF6600'>请慎重考虑哦~</font>")
                        .setSecondGravity2(Gravity.CENTER)
                        .setLeftBtnText("确定")
                        .setRightBtnText("取消")
                        .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                        .setLeftBtnTextColor2(AppUtils.getColorRes(R.color.colorPrimary_50))
                        .setActionListener(new CommonPopupView.PopupActionAdapter() {
                            @Override
                            public void onLeftClick() {
                                showOrderPriceDialog(refundBean);
                            }

                            @Override
                            public void onRightClick() {

                            }

                            @Override
                            public void onCloseClick() {

                            }
                        }).show().build();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btnRefundingList:
                startActivity(new Intent(mBaseActivity, RechargeRefundHistoryActivity.class));
                break;
            case R.id.tvRefundRule:
                startActivity(new Intent(mBaseActivity, BigVipRefundRuleActivity.class));
                break;
            // The CheckBox has already toggled itself when the click arrives, so isChecked is the
            // new state. On an empty list the box is forced back off.
            case R.id.checkAll:
                if (dataList.size() > 0) {
                    if (mCheckAll.isChecked()) {
                        checkAll();
                    } else {
                        cancelAll();
                    }
                } else {
                    mCheckAll.setChecked(false);
                }
                break;
        }
    }

    /**
     * 订单确认退款
     */
    private void showOrderPriceDialog(RechargeRefundBean refundBean) {
        // Second popup: it shows refundBean.getTotalMoney in the markup text, with a font size
        // converted from 12dp to pixels. Only its left button sends the refund.
        new CommonPopupView.Builder(mBaseActivity)
                .setTopTitle("提示")
                .setSecondText("你本次可退金额为：<font color='#FF8600'>" + refundBean.getTotalMoney() + "元</font>" +
                        "<br/><myfont size='" + DensityUtils.dp2px(12.0F) + "'>如有疑问可查看退款规则或联系客服人员~</myfont>")
                .setSecondGravity2(Gravity.CENTER)
                .setLeftBtnText("确定")
                .setRightBtnText("取消")
                .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                .setLeftBtnTextColor2(AppUtils.getColorRes(R.color.colorPrimary_50))
                .setActionListener(new CommonPopupView.PopupActionAdapter() {
                    @Override
                    public void onLeftClick() {
                        apiSuperVipRefund(refundBean);
                    }

                    @Override
                    public void onRightClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                }).show().build();

    }

    /**
     * 大会员退款
     */
    private void apiSuperVipRefund(RechargeRefundBean refundBean) {
        // Loading is shown before the request; the result reaches the apiRefundStudentCurrencyData
        // observer in doApiData.
        setShowLoading(true);
        showLoading();
        mPresenter.refundCurrency(refundBean);
    }

    /**
     * 获取选中的订单
     */
    private RechargeRefundBean getSelectOrders() {
        // Adds one item per selected record, in list order, holding its orderNo and
        // allowRefundPrice; with no selection it adds nothing and the caller stops at the empty
        // check.
        RechargeRefundBean refundBean = new RechargeRefundBean();
        for (RechargeRecordBean bean : dataList) {
            if (bean.isSelected) {
                refundBean.refundList.add(new RechargeRefundItemBean(bean.orderNo, bean.allowRefundPrice));
            }
        }
        return refundBean;
    }

    /**
     * 全选
     */
    public void checkAll() {
        try {
            for (RechargeRecordBean bean : dataList) {
                bean.isSelected = true;
            }
            baseQuickAdapter.notifyDataSetChanged();
            // Every row is now selected, so the count is the list size and no recount is needed.
            mCheckDataCount.setText(dataList.size() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消全选
     */
    public void cancelAll() {
        try {
            for (RechargeRecordBean bean : dataList) {
                bean.isSelected = false;
            }
            baseQuickAdapter.notifyDataSetChanged();
            mCheckDataCount.setText("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 勾选单个
     */
    public void checkOne(int position) {
        try {
            // Toggles only the flag; the caller updates the count label through countNumber.
            dataList.get(position).isSelected = !dataList.get(position).isSelected;
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据统计
     */
    private int countNumber() {
        // Besides returning the count, countNumber writes it into the count label, so each caller
        // that checks the count also refreshes the label.
        int count = 0;
        for (RechargeRecordBean bean : dataList) {
            if (bean.isSelected) {
                count++;
            }
        }
        mCheckDataCount.setText(count + "");
        return count;
    }

    /**
     * 设置全选框、选中件数
     */
    private void setDefaultCheckText() {
        // Resets only the box and the label; the records' isSelected flags are not touched.
        mCheckAll.setChecked(false);
        mCheckDataCount.setText("0");
    }
}
