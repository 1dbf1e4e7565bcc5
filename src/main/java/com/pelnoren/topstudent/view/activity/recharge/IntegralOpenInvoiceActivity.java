/*
 * Shows a paged list of recharge records that can be invoiced, lets the user pick one, and opens
 * the invoice input screen with that record's order number and amount. initView attaches the
 * presenter, builds the adapter over dataList and registers one observer on the presenter's list
 * data. onRefresh and onLoadMore then ask the presenter for page pageNum, and every response comes
 * back through that observer, which rebuilds or extends dataList. pageNum and selRecordBean are
 * shared between the refresh, load-more, tap and click paths. A main-thread event drops the
 * selection and reloads from page 1.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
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
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.tag.TagSummaryBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.recharge.RechargeRecordBean;
import com.pelnoren.topstudent.presenter.recharge.InvoiceListPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceHistoryActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceInputActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipOpenInvoiceRuleActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralOpenInvoiceActivity extends BaseMvpActivity<InvoiceListPresenter> implements BaseView {

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter at construction, so it is changed in place (clear,
     * addAll) and never reassigned.
     */
    private List<RechargeRecordBean> dataList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Next page to request: reset to 1 on refresh and raised only after a page that reports more;
     * e.g. page 1 with hasNextPage true sets it to 2, so the next load-more asks for page 2.
     */
    private int pageNum = 1;
    private final int pageSize = 20;
    /**
     * Record chosen by the last tap; null before any tap and after every refresh, and read by the
     * apply button.
     */
    private RechargeRecordBean selRecordBean;

    private void doApiData() {
        // Registered once from initView with the activity as lifecycle owner; it serves both
        // refresh and load-more responses.
        mPresenter.apiGetAllowInvoiceListData.observeData(IntegralOpenInvoiceActivity.this, new StateDataObserver<PaginationBean<RechargeRecordBean>>() {

            @Override
            public boolean handleError(Throwable error) {
                // Stops the refresh or load-more indicator on failure too, then leaves the error
                // to the base handling.
                finishLoad2();
                return super.handleError(error);
            }

            @Override
            protected void onSuccess(PaginationBean<RechargeRecordBean> data) {
                finishLoad2();
                // Page 1 means a refresh, so the old rows go; later pages are appended.
                if (pageNum == 1) {
                    dataList.clear();
                }
                if (!CollectionUtils.isEmpty(data.list)) {
                    dataList.addAll(data.list);
                }
                baseQuickAdapter.notifyDataSetChanged();
                // Load-more stays on only while the server reports further pages, and pageNum
                // moves only then, so after the last page it stays put.
                smartRefreshLayout.setEnableLoadMore(data.hasNextPage);
                if (data.hasNextPage) {
                    pageNum++;
                }
                finishLoad2();
            }
        });
    }

    private void finishLoad2() {
        finishLoad();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<RechargeRecordBean, BaseViewHolder>(R.layout.adapter_open_invoice_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordBean bean) {
                helper.setText(R.id.tv_order_num, "" + bean.rowNumber);
                // payType 2 gets one channel label; every other value gets the other.
                helper.setText(R.id.tv_pay_channel, bean.payType == 2 ? "微信" : "支付宝");
                helper.setText(R.id.tv_order_no, bean.orderNo);
                // Amounts are shown as received, with only a currency sign in front.
                helper.setText(R.id.tv_price, "￥" + bean.realPayPrice);
                helper.setText(R.id.tv_enable_invoice_text, "可开金额");
                helper.setText(R.id.tv_open_invoice_price, "￥" + bean.allowInvoicePrice);
                helper.setText(R.id.tv_status, bean.parentName);
                helper.setText(R.id.tv_invoice_status, bean.statusText);
                helper.setText(R.id.tv_pay_time, bean.payTime);
                helper.setVisible(R.id.iv_select, true);
                // The check mark mirrors isSelected, so changing flags and calling
                // notifyDataSetChanged redraws all marks.
                helper.setChecked(R.id.iv_select, bean.isSelected);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // Inflated without a parent and shown by the adapter while dataList is empty, with its own
        // image and text colour.
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.comm_fail_view_layout_white_child, null);
        ImageView imageView = view.findViewById(R.id.iv_image);
        imageView.setImageResource(R.mipmap.yishouqin);
        CustomFontTextView tv_text;
        tv_text = view.findViewById(R.id.tv_text);
        tv_text.setTextColor(AppUtils.getColorRes(R.color.text_black_3));
        baseQuickAdapter.setEmptyView(view);

        //单项选中点击事件
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: every row is cleared and only the tapped one set; position
                // indexes the adapter data, which is dataList.
                selRecordBean = (RechargeRecordBean) adapter.getData().get(position);
                //刷新下列表
                for (RechargeRecordBean recordBean : dataList) {
                    recordBean.isSelected = false;
                }
                selRecordBean.isSelected = true;

                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Any TagSummaryBean posted on the bus drops the current choice and reloads from page 1 on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshOpenInvoiceEvent(TagSummaryBean bean) {
        //刷新当前界面
        selRecordBean = null;
        onRefresh();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_open_invoice_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must exist before doApiData reads its data field.
        mPresenter = new InvoiceListPresenter();
        mPresenter.attachView(this);
        getIntent().getExtras();
        // Enabled up front; the first response corrects it from hasNextPage.
        smartRefreshLayout.setEnableLoadMore(true);
        initRecyclerView();
        initListener();
        doApiData();
    }


    private void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.btn_rule, R.id.tv_open_invoice, R.id.btn_open_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回键
                onBackPressed();
                break;
            case R.id.tv_open_invoice:
                // The history screen is flagged with isIntegral so it shows this flow's records.
                startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity.class).putExtra("isIntegral", true));
                break;
            case R.id.btn_rule:
                //开票规则
                startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceRuleActivity.class));
                break;
            case R.id.btn_open_invoice:
                //去申请开票
                if (selRecordBean == null) {
                    if (dataList.size() > 0) {
                        AppUtils.showTextToast("请选择订单");
                    }
                    return;
                }
                String orderNo = selRecordBean.orderNo;
                // allowInvoicePrice is held as a string and parsed to a double for the money
                // extra; isIntegral marks the input screen as this flow.
                double money = Double.parseDouble(selRecordBean.allowInvoicePrice);
                startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceInputActivity.class).putExtra("isIntegral", true).putExtra("orderNo", orderNo).putExtra("money", money));
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for pageNum, which the observer already advanced past the last page it loaded.
        mPresenter.loadAllowInvoiceList(pageNum);
    }

    @Override
    public void onRefresh() {
        // Clearing the choice here matches the new page 1 rows, which replace the old ones in the
        // observer.
        selRecordBean = null;
        pageNum = 1;
        mPresenter.loadAllowInvoiceList(pageNum);
    }

    @Override
    public void onSuccess(Object result) {
    }

    /**
     * cancelAll and checkAll set every row's flag and redraw, but leave selRecordBean as it was,
     * so the apply button still uses the last tapped record.
     */
    public void cancelAll() {
        try {
            for (RechargeRecordBean recordBean : dataList) {
                recordBean.isSelected = false;
            }
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkAll() {
        try {
            for (RechargeRecordBean recordBean : dataList) {
                recordBean.isSelected = true;
            }
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkOne(int position)
    {
        try {
            // Toggles one row; an out-of-range position throws IndexOutOfBoundsException, which is
            // caught and printed.
            dataList.get(position).isSelected = !dataList.get(position).isSelected;
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
