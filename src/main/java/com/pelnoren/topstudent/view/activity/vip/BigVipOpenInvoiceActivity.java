/*
 * Lists the user's VIP purchase records page by page and lets the user pick one record to invoice.
 * onRefresh resets to page 1 and clears the selection, and onLoadMore asks for the current
 * pageNum. On success getOrderLog replaces the list for page 1 or appends to it, enables load-more
 * from hasNextPage and advances pageNum. A row tap marks exactly one record through its isSelected
 * flag and selRecordBean. Submit passes that record's orderNo and realPay to
 * BigVipOpenInvoiceInputActivity, and a TagSummaryBean event runs the same reset-and-reload as a
 * refresh.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.tag.TagSummaryBean;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.BigVipRecordBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipOrderLogPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开具发票
 */
public class BigVipOpenInvoiceActivity extends BaseMvpActivity<VipOrderLogPresenter> implements BaseView {

    /**
     * Handed to the base activity through getSmartRefreshLayout; getOrderLog toggles its load-more
     * state.
     */
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is constructed with this same list, so getOrderLog changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    private List<BigVipRecordBean> dataList = new ArrayList<>();
    private BaseQuickAdapter baseQuickAdapter;

    /**
     * The next page to request: it starts at 1, is reset by onRefresh and is incremented only when
     * a response reports another page.
     */
    private int pageNum = 1;
    private final int pageSize = 20;

    /**
     * The single order chosen for invoicing. It is cleared on every refresh, such as the one TagSummaryBean (posted after an invoice is submitted) starts.
     */
    private BigVipRecordBean selRecordBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_vip_open_invoice;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipOrderLogPresenter();
        mPresenter.attachView(this);

        getIntent().getExtras();

        // Load-more starts enabled; each successful response then sets it from hasNextPage.
        smartRefreshLayout.setEnableLoadMore(true);

        initRecyclerView();
        initListener();
    }

    private void initListener() {

    }

    @OnClick({R.id.crftvtv_title_option, R.id.cftv_open_rule, R.id.cftv_open_history, R.id.cftv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.crftvtv_title_option://返回
                onBackPressed();
                break;
            case R.id.cftv_open_rule://规则
                startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceRuleActivity.class));
                break;
            case R.id.cftv_open_history://历史
                startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity.class));
                break;
            case R.id.cftv_submit://申请开票
                // With nothing selected, the toast appears only when records are listed; an empty
                // list returns silently behind the empty view.
                if (selRecordBean == null) {
                    if(dataList.size() > 0){
                        AppUtils.showTextToast("请选择订单");
                    }
                    return;
                }
                String orderNo = selRecordBean.orderNo;
                // An empty or null realPay counts as 0. Any other non-decimal text throws here.
                double money = TextUtils.isEmpty(selRecordBean.realPay) ? 0 : Double.parseDouble(selRecordBean.realPay);
                // The amount travels as a double extra; for example, a realPay of "199.00" is sent
                // as 199.0.
                startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceInputActivity.class).putExtra("orderNo", orderNo).putExtra("money", money));
                break;
        }
    }

    /**
     * 清除选中并重新加载列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshOpenInvoiceEvent(TagSummaryBean event) {
        selRecordBean = null;
        onRefresh();
    }

    private void getOrderLog() {
        mPresenter.requestOrderLog(new ApiListener() {
            @Override
            public void onError(Object e) {
                // pageNum is left unchanged on error, so the next load-more asks for the same page
                // again.
                finishLoad2();
                super.onError(e);
            }

            @Override
            public void onSuccess(Object result) {
                PaginationBean mData = (PaginationBean) result;

                // Page 1 replaces the list and later pages append to it; pageNum is read when the
                // response arrives, not when the request was sent.
                if (pageNum == 1) {
                    dataList.clear();
                }

                // A null or empty page adds nothing, but the adapter is still notified and loading
                // still ends.
                if (mData.list != null && mData.list.size() > 0) {
                    dataList.addAll(mData.list);
                }

                baseQuickAdapter.notifyDataSetChanged();

                // Example: page 1 with hasNextPage true enables load-more and sets pageNum to 2; a
                // last page disables load-more and leaves pageNum as it is.
                smartRefreshLayout.setEnableLoadMore(mData.hasNextPage);
                if (mData.hasNextPage) {
                    pageNum ++;
                }
                finishLoad2();
            }
        }, pageNum, pageSize, 2);
    }

    private void finishLoad2() {
        finishLoad();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // Binds each record row. Pay type 3 hides price, order number, status icon and end time;
        // every other type shows price and order number and sets the status icon from the status.
        baseQuickAdapter = new BaseQuickAdapter<BigVipRecordBean, BaseViewHolder>(R.layout.item_big_vip_record, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, BigVipRecordBean item) {

                helper.setText(R.id.cftv_level_value, item.stuName);
                helper.setText(R.id.cftv_time_value, item.phone);
                helper.setText(R.id.cftv_price_value, item.vipName + "(" + item.unit + ")");
                helper.setText(R.id.cftv_pay_time_value, item.payTime);//购买时间

                int payType = item.payType;
                //3系统赠送，2微信，其余为支付宝
                if(payType == 3){
                    helper.setText(R.id.cftv_pay_type_value, "系统赠送");
                    helper.setText(R.id.cftv_price_num, "-");
                    helper.setText(R.id.cftv_order_num_value, "-");
                    helper.setVisible(R.id.iv_status_icon,false);
                    helper.setGone(R.id.cftv_end_time_tag, false);
                    helper.setGone(R.id.cftv_end_time_value, false);
                }else{
                    if(payType == 2){
                        helper.setText(R.id.cftv_pay_type_value,"微信");
                    }else{
                        helper.setText(R.id.cftv_pay_type_value,"支付宝");
                    }
                    helper.setText(R.id.cftv_price_num, item.realPay + "元");
                    helper.setText(R.id.cftv_order_num_value, item.orderNo);
                    helper.setText(R.id.cftv_end_time_value, item.orderEndTime);//结束时间

                    // Only pay types 1 and 2 show the end time; for example, type 5 shows the 支付宝
                    // label but hides the end-time row.
                    if(payType == 1 || payType == 2){
                        helper.setGone(R.id.cftv_end_time_tag, true);
                        helper.setGone(R.id.cftv_end_time_value, true);
                    }else {
                        helper.setGone(R.id.cftv_end_time_tag, false);
                        helper.setGone(R.id.cftv_end_time_value, false);
                    }

                    int status = item.status;

                    //状态，1已使用2已取消3、4退款中5退款失败6退款成功7退款取消8拒绝退款
                    if(status == 1 || status == 6){//已使用或退款成功
                        helper.setVisible(R.id.iv_status_icon,true);
                        helper.setImageResource(R.id.iv_status_icon, status == 1 ? R.drawable.ic_refund_yes2 : R.drawable.ic_refund_not);
                    }else{
                        helper.setVisible(R.id.iv_status_icon,false);
                    }
                }

                // Any status outside 1 to 8, such as 0, falls through to 待支付.
                String tips = "";
                int status = item.status;
                //状态，1已使用2已取消3、4退款中5退款失败6退款成功7退款取消8拒绝退款
                if(status == 1){
                    tips = "已使用";
                }else if(status == 2){
                    tips = "已取消";
                }else if(status == 3){
                    tips = "退款中";
                }else if(status == 4){
                    tips = "退款中";
                }else if(status == 5){
                    tips = "退款失败";
                }else if(status == 6){
                    tips = "退款成功";
                }else if(status == 7){
                    tips = "退款取消";
                }else if(status == 8){
                    tips = "拒绝退款";
                }else{
                    tips = "待支付";
                }
                helper.setText(R.id.cftv_status_value, tips);//状态

                // The check state comes from the model on every bind, so recycled rows cannot keep
                // another row's check.
                helper.setVisible(R.id.cftv_select, true);
                helper.setChecked(R.id.cftv_select, item.isSelected);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // The empty view replaces the list whenever dataList is empty, including before the first
        // response arrives.
        View viewEmpty = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_empty, null);
        ImageView ivImage = viewEmpty.findViewById(R.id.iv_image);
        ivImage.setImageResource(R.drawable.ic_recyclerview_empty_2);
        CustomFontTextView tvText = viewEmpty.findViewById(R.id.tv_text);
        tvText.setTextColor(AppUtils.getColorRes(R.color.base_color_text_3));
        baseQuickAdapter.setEmptyView(viewEmpty);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is dataList itself, then clears every flag
                // and sets only the tapped one; tapping the selected row again keeps it selected.
                selRecordBean = (BigVipRecordBean) adapter.getData().get(position);

                for(BigVipRecordBean tsb : dataList){
                    tsb.isSelected = false;
                }
                selRecordBean.isSelected= true;
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageNum was already advanced by the previous successful page, so this requests the next
        // one.
        getOrderLog();
    }

    @Override
    public void onRefresh() {
        // Old rows' flags need no reset because the page-1 response clears dataList.
        selRecordBean = null;
        pageNum = 1;
        getOrderLog();
    }

    @Override
    public void onSuccess(Object result) {

    }

    /**
     * Clears every flag for display only; selRecordBean is not touched, so submit still uses the
     * earlier pick.
     */
    public void cancelAll() {
        try {
            for (BigVipRecordBean tsb : dataList) {
                tsb.isSelected = false;
            }
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every flag; submit still reads only selRecordBean, not these flags.
     */
    public void checkAll() {
        try {
            for (BigVipRecordBean tsb : dataList) {
                tsb.isSelected = true;
            }
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //切换选中状态
    public void checkOne(int position) {
        try {
            // Flips one row's flag; an out-of-range position throws IndexOutOfBoundsException,
            // which is caught and printed.
            dataList.get(position).isSelected = !dataList.get(position).isSelected;
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the ids of flagged rows with commas; for example, flagged ids 3 and 7 give "3,7", and
     * no flagged row gives "".
     */
    private String getOrderIds() {
        String ids = "";
        for (BigVipRecordBean tsb : dataList) {
            if (tsb.isSelected) {
                ids = ids + tsb.id + ",";
            }
        }

        if (ids.endsWith(",")) {
            return ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    /**
     * Sums realPay over flagged rows; for example, "10.5" and "20" give 30.5. Empty values are
     * skipped, and text that is not a decimal number throws uncaught from Double.parseDouble.
     */
    private double getOrderMoney() {
        double num = 0;
        for (BigVipRecordBean tsb : dataList) {
            if (tsb.isSelected) {
                if (!TextUtils.isEmpty(tsb.realPay)) {
                    num = num + Double.parseDouble(tsb.realPay);
                }
            }
        }
        return num;
    }
}
