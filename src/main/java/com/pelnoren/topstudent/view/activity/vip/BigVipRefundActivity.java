/*
 * Shows a paged list of order records in which the user selects rows and then asks for a refund of
 * the selected orders. onRefresh and onLoadMore both call getOrderLog, which fills dataList, the
 * list the adapter draws. Each row's selection lives in its bean's isSelected flag; the check-all
 * box and the count label are worked out from those flags. A refund goes through two
 * confirmations: a warning dialog, then a price request and a dialog showing that price. Only
 * after the second confirmation is the refund request sent, and a success reloads the list from
 * page 1.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pelnoren.topstudent.bean.tag.TagDetailBean;
import com.pelnoren.topstudent.bean.tag.TagListBean;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.BigVipRecordBean;
import com.pelnoren.topstudent.presenter.vip.VipSchoolPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * initView must run before onRefresh or onLoadMore, because it creates the presenter and the
 * adapter that getOrderLog uses.
 */
public class BigVipRefundActivity extends BaseMvpActivity<VipSchoolPresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mCheckAll)
    CheckBox mCheckAll;
    @BindView(R.id.mCheckDataCount)
    TextView mCheckDataCount;

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * The adapter is built on this same list object, so every change here shows after
     * notifyDataSetChanged. Clearing it on page 1 also throws away every selection.
     */
    private List<BigVipRecordBean> dataList = new ArrayList<>();
    /**
     * Holds the next page to request. It starts at 1, onRefresh sets it back to 1, and only a
     * successful page that reports hasNextPage moves it forward.
     */
    private int pageNum = 1;
    private final int pageSize = 20;

    /**
     * 提交退款前请求，用以回显退款金额
     */
    private void apiGetRefundPrice(String orderIds) {
        // The success object is cast to a String holding the price, which goes into the second
        // dialog. Nothing is refunded until the user confirms that dialog.
        mPresenter.requestSchoolVip(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                finishLoad2();
                String price = (String) obj;
                showOrderPriceDialog(orderIds, price);
            }

            @Override
            public void onError(Object obj) {
                finishLoad2();
                super.onError(obj);
            }
        }, orderIds);
    }

    /**
     * 退款接口，会回调成功
     */
    private void apiSuperVipRefund(String orderIds) {
        // The loading indicator is shown here. Both callbacks end with finishLoad2, whether the
        // request succeeds or fails.
        setShowLoading(true);
        showLoading();
        mPresenter.requestSchoolVipDetail(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                AppUtils.showTextToast("退款成功");
                setDefaultCheckText();
                // Posts new, empty TagDetailBean and TagListBean objects as events, so EventBus
                // subscribers to those types can react to the refund.
                EventBus.getDefault().post(new TagDetailBean());
                EventBus.getDefault().post(new TagListBean());
                //刷新列表
                onRefresh();
                // onRefresh has already set pageNum to 1 and sent the list request, so the
                // refunded rows and their selections are replaced when it answers.
                finishLoad2();
            }

            @Override
            public void onError(Object obj) {
                finishLoad2();
                super.onError(obj);
            }
        }, orderIds);
    }

    /**
     * 获取当前页的退款信息（普通信息）
     */
    private void getOrderLog() {
        mPresenter.requestSchoolVipList(new ApiListener() {
            @Override
            public void onSuccess(Object obj) {
                PaginationBean paginationBean = (PaginationBean) obj;
                // Page 1 is either the first load or a refresh. The old rows, the check-all box
                // and the count label are reset before the new rows are added.
                if (pageNum == 1) {
                    dataList.clear();
                    setDefaultCheckText();
                }

                // On a later page, a null or empty page leaves the current rows and the check-all
                // state as they were.
                if (paginationBean.list != null && paginationBean.list.size() > 0) {
                    dataList.addAll(paginationBean.list);
                    // countNumber also writes the selected count into mCheckDataCount.
                    int number = countNumber();

                    // Example: 20 rows are all selected, and page 2 adds 20 unselected rows. The
                    // count is 20 but the list holds 40, so the box becomes unchecked.
                    mCheckAll.setChecked(number > 0 && number == dataList.size()); //设置是否全选
                }
                baseQuickAdapter.notifyDataSetChanged();

                smartRefreshLayout.setEnableLoadMore(paginationBean.hasNextPage);
                // Example: page 1 comes back with hasNextPage true, so pageNum becomes 2 and the
                // next onLoadMore asks for page 2. If hasNextPage is false, pageNum stays put and
                // load-more is switched off.
                if (paginationBean.hasNextPage) {
                    pageNum++;
                }
                finishLoad2();
            }

            @Override
            public void onError(Object obj) {
                // On error, pageNum and dataList stay as they were, so the next load asks for the
                // same page again.
                finishLoad2();
                super.onError(obj);
            }
        }, pageNum, pageSize, 1);
    }

    //停止刷新/加载
    private void finishLoad2() {
        finishLoad();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new XLinearLayoutManager(this));
        // convert is called for each visible row. It fills the row from one BigVipRecordBean and
        // resets every view whose state depends on the bean, so recycled rows carry nothing over
        // from earlier rows.
        baseQuickAdapter = new BaseQuickAdapter<BigVipRecordBean, BaseViewHolder>(R.layout.item_record, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, BigVipRecordBean item) {
                helper.setText(R.id.tv_name, item.stuName);
                helper.setText(R.id.tv_mobile, item.phone);
                helper.setText(R.id.tv_vip_name, item.vipName + "(" + item.unit + ")");
                helper.setText(R.id.tv_buy_time, item.payTime);

                helper.setText(R.id.tv_price_label, "退款金额");
                // payType 3 rows show dashes in place of the price and order number and hide the
                // status icon. setVisible(false) keeps the icon's space, while setGone(false)
                // removes the order-number and end-time views.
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

                    // The order-number and end-time views are shown only for payType 1 and 2. Any
                    // other value hides them even though their text was set.
                    if (item.payType == 1 || item.payType == 2) {
                        helper.setGone(R.id.tv_buy_order_number, true);
                        helper.setGone(R.id.tv_end_time, true);
                    } else {
                        helper.setGone(R.id.tv_buy_order_number, false);
                        helper.setGone(R.id.tv_end_time, false);
                    }
                    if (item.status == 1 || item.status == 6) { //已使用 | 退款成功
                        helper.setVisible(R.id.iv_order_status, true);
                        // Status 1 shows icon_checked and status 6 shows icon_checked_rejected.
                        helper.setImageResource(R.id.iv_order_status, item.status == 1 ? R.mipmap.icon_checked : R.mipmap.icon_checked_rejected);
                    } else { //不展示退款图标
                        helper.setVisible(R.id.iv_order_status, false);
                    }
                }

                String text;
                // Status 3 and 4 share one label. Any value outside 1 to 8, such as 0 or 9, falls
                // through to the last label.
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

                // 显示复选按钮和设置是否已选择
                helper.setVisible(R.id.ivCheck, true);
                // The checkbox state is read from the bean, so a recycled view never keeps the
                // selection of the row it showed before.
                helper.setChecked(R.id.ivCheck, item.isSelected);
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);

        // The adapter shows this view in place of rows whenever dataList is empty.
        View emptyView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_empty_view, null);
        ((ImageView)emptyView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.empty_data_type_2);
        ((CustomFontTextView)emptyView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.color_white_99));
        baseQuickAdapter.setEmptyView(emptyView);
        // A tap anywhere on the row toggles that row's selection. The check-all box is ticked only
        // when at least one row is selected and every loaded row is selected.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkOne(position);
            int number = countNumber();
            mCheckAll.setChecked(number > 0 && number == dataList.size());
        });
    }

    /**
     * Counts the selected beans across every loaded page and writes that number to the count label
     * as it returns.
     */
    private int countNumber() {
        int number = 0;
        for (BigVipRecordBean bean : dataList) {
            if (bean.isSelected) {
                number += 1;
            }
        }
        mCheckDataCount.setText(number + "");
        return number;
    }

    /**
     * Resets only the check-all box and the label. The beans' flags are left as they are.
     */
    private void setDefaultCheckText() {
        mCheckAll.setChecked(false);
        mCheckDataCount.setText("0");
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onLoadMore() {
        // pageNum was already moved forward by the last page that reported a next page, so this
        // asks for the following page.
        getOrderLog();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getOrderLog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_vip_refund;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipSchoolPresenter();
        mPresenter.attachView(this);

        getIntent().getExtras();
        // Load-more starts on; getOrderLog turns it off once a page reports no next page.
        smartRefreshLayout.setEnableLoadMore(true);
        initRecyclerView();
    }

    @OnClick({R.id.back, R.id.mRuleView, R.id.mHistoryView, R.id.mCheckAll, R.id.mRefundView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.mRuleView: //退款规则
                startActivity(new Intent(mBaseActivity, BigVipRefundRuleActivity.class));
                break;
            case R.id.mHistoryView: //退款记录
                startActivity(new Intent(mBaseActivity, BigVipRefundHistoryActivity.class));
                break;
            case R.id.mCheckAll: //全选
                // A CheckBox flips its own state before the click reaches this handler, so
                // isChecked() is the new state. With no rows loaded, the box is forced back to
                // unchecked.
                if(dataList.size() > 0){
                    if (mCheckAll.isChecked()) {
                        checkAll();
                    } else {
                        cancelAll();
                    }
                }else{
                    mCheckAll.setChecked(false);
                }
                break;
            case R.id.mRefundView: //退款
                // An empty result means nothing is selected, and the button then does nothing.
                String orderIds = getOrderIds();
                if (TextUtils.isEmpty(orderIds)) { //为空时点击无反应
                    return;
                }
                // The left button confirms and asks for the refund price. The right button and the
                // close action only dismiss the dialog.
                new CommonPopupView.Builder(mBaseActivity)
                        .setTopTitle("提示")
                        .setSecondText("退款会影响你的学习进度，<br/><font color='#FF6600'>请慎重考虑哦~</font>")
                        .setSecondGravity2(Gravity.CENTER)
                        .setLeftBtnText("确定").setRightBtnText("取消")
                        .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                        .setLeftBtnTextColor2(AppUtils.getColorRes(R.color.color_7ad4f9))
                        .setActionListener(new CommonPopupView.PopupActionAdapter() {
                            @Override
                            public void onLeftClick() {
                                apiGetRefundPrice(orderIds);
                            }
                            @Override
                            public void onRightClick() {
                            }
                            @Override
                            public void onCloseClick() {
                            }
                        })
                        .show()
                        .build();
                break;
        }
    }

    //获取订单id，转为字符串
    private String getOrderIds() {
        // Example: rows with ids 12 and 15 are selected. The loop builds "12,15," and the trailing
        // comma is cut, giving "12,15". With no selection the result is "".
        String orderIds = "";
        for (BigVipRecordBean bean : dataList) {
            if (bean.isSelected) {
                orderIds += bean.id + ",";
            }
        }
        if (orderIds.endsWith(",")) {
            return orderIds.substring(0, orderIds.length() - 1);
        }
        return orderIds;
    }

    //===============以下是全选相关=========================
    public void checkAll() {
        // Marks every loaded row as selected. Any exception is printed and ignored, so the label
        // may then be left unchanged.
        try {
            Iterator<BigVipRecordBean> it = dataList.iterator();
            while (it.hasNext()) {
                BigVipRecordBean bean = it.next();
                bean.isSelected = true;
            }
            baseQuickAdapter.notifyDataSetChanged();
            // Every row is now selected, so the count is simply the size of the list.
            mCheckDataCount.setText(dataList.size() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles one row's flag. An out-of-range position throws inside the try, and that exception
     * is printed and ignored. The caller updates the count and the check-all box.
     */
    public void checkOne(int position) {
        try {
            dataList.get(position).isSelected = !dataList.get(position).isSelected;
            baseQuickAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every row's flag and sets the label to 0. The check-all box is not touched here,
     * because the CheckBox has already unchecked itself on the click.
     */
    public void cancelAll() {
        try {
            Iterator<BigVipRecordBean> it = dataList.iterator();
            while (it.hasNext()) {
                BigVipRecordBean bean = it.next();
                bean.isSelected = false;
            }
            baseQuickAdapter.notifyDataSetChanged();
            mCheckDataCount.setText("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退款时，显示提示金额
     */
    private void showOrderPriceDialog(String orderIds, String price) {
        // The price string is inserted into the HTML-like dialog text. The second line uses a
        // custom myfont tag whose size is 12dp converted to pixels. Confirming sends the refund
        // through apiSuperVipRefund with the same ids.
        new CommonPopupView.Builder(mBaseActivity)
                .setTopTitle("提示")
                .setSecondText("你本次可退金额为：<font color='#FF8600'>" + price + "元</font>" +
                                "<br/><myfont size='" + DensityUtils.dp2px(12.0F) + "'>如有疑问可查看退款规则或联系客服人员~</myfont>")
                .setSecondGravity2(Gravity.CENTER)
                .setLeftBtnText("确定").setRightBtnText("取消")
                .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                .setLeftBtnTextColor2(AppUtils.getColorRes(R.color.color_7ad4f9))
                .setActionListener(new CommonPopupView.PopupActionAdapter() {
                    @Override
                    public void onLeftClick() {
                        apiSuperVipRefund(orderIds);
                    }
                    @Override
                    public void onRightClick() {
                    }
                    @Override
                    public void onCloseClick() {
                    }
                })
                .show()
                .build();
    }
}
