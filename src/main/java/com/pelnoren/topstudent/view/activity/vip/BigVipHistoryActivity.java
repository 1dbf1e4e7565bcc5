/*
 * Lists the user's VIP purchase records page by page, and shows the invoice and refund entry
 * points only when the server reports matching orders. initView creates and attaches
 * VipRecordPresenter, then sets up the list adapter, the empty view and a single LiveData
 * observer. onRefresh and onLoadMore only ask the presenter to load, and every result comes back
 * through that one observer. pageNum and hasNextPage are shared between the loaders and the
 * observer: onRefresh resets pageNum to 1, and the observer advances it after each page that says
 * more exist. A refresh also re-checks the invoice and refund flags, whose callbacks toggle the
 * two header entries.
 */
package com.pelnoren.topstudent.view.activity.vip;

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
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.vip.BigVipRecordBean;
import com.pelnoren.topstudent.bean.tag.TagDetailBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipRecordPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigVipHistoryActivity extends BaseMvpActivity<VipRecordPresenter> implements BaseView {
  @BindView(R.id.smart_refresh_layout_3)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.cftv_invoice)
  TextView cftv_invoice;
  @BindView(R.id.cftv_refund)
  TextView cftv_refund;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private BaseQuickAdapter baseQuickAdapter;
  private View noDataView;

  /**
   * Next page to request, counted from 1; the observer treats page 1 as a fresh list.
   */
  private int pageNum = 1;
  private final int pageSize = 20;
  /**
   * Starts true so that a load-more request is allowed before any response has arrived.
   */
  private boolean hasNextPage = true;

  @Override
  public int getLayoutId() {
    return R.layout.activity_big_vip_history;
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return smartRefreshLayout;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    StatusBarKt.setBlackStatusBar(this);
    // The presenter must be created and attached before doApiData runs below, because that method
    // observes the presenter's LiveData.
    mPresenter = new VipRecordPresenter();
    mPresenter.attachView(this);
    smartRefreshLayout.setEnableLoadMore(true);
    baseQuickAdapter = new BaseQuickAdapter<BigVipRecordBean, BaseViewHolder>(R.layout.item_of_big_vip_history) {
      @Override
      protected void convert(BaseViewHolder helper, BigVipRecordBean item) {
        // The label is the student label from WordReplaceUtils followed by the fixed name suffix.
        helper.setText(R.id.helper_id_60, WordReplaceUtils.getStudentLabel() + "姓名");
        helper.setText(R.id.helper_id_59, item.stuName);
        helper.setText(R.id.helper_id_49, item.phone);
        helper.setText(R.id.helper_id_64, item.vipName + "(" + item.unit + ")");
        helper.setText(R.id.helper_id_33, item.payTime);
        int payType = item.payType;
        // payType 3 is a system grant with no payment. The amount and order number show "-", the
        // status stamp is hidden, and the two optional rows are removed from the layout.
        if (payType == 3) {
          helper.setText(R.id.tv_pay_type, "系统赠送");
          helper.setText(R.id.helper_id_43, "-");
          helper.setText(R.id.helper_id_46, "-");
          helper.setVisible(R.id.iv_order_status, false);
          helper.setGone(R.id.big_vip_history_activity_id, false);
          helper.setGone(R.id.helper_id_45, false);
        } else {
          // Any payType other than 2 (and 3, handled above) is labelled as the second payment
          // method.
          helper.setText(R.id.tv_pay_type, payType == 2 ? "微信" : "支付宝");
          helper.setText(R.id.helper_id_43, item.realPay + "元");
          helper.setText(R.id.helper_id_46, item.orderNo);
          helper.setText(R.id.helper_id_45, item.orderEndTime);

          // The extra row and the order end-time text are shown only for payType 1 or 2. Any other
          // paid type collapses them with setGone(false).
          if (payType == 1 || payType == 2) {
            helper.setGone(R.id.big_vip_history_activity_id, true);
            helper.setGone(R.id.helper_id_45, true);
          } else {
            helper.setGone(R.id.big_vip_history_activity_id, false);
            helper.setGone(R.id.helper_id_45, false);
          }
          int status = item.status;
          // Only status 1 and 6 get a stamp image: 1 shows the paid image and 6 the refunded
          // image. setVisible(false) hides the stamp for other statuses but keeps its space.
          if (status == 1 || status == 6) {
            helper.setVisible(R.id.iv_order_status, true);
            helper.setImageResource(R.id.iv_order_status, item.status == 1 ? R.mipmap.img_paid : R.mipmap.img_refunded);
          } else {
            helper.setVisible(R.id.iv_order_status, false);
          }
        }

        String refundStr;
        // This text is filled for every payType, including system grants. For example, status 4
        // falls into the refund-in-progress branch, and any code not listed, such as 0, shows
        // pending payment.
        int status = item.status;
        if(status == 1){
          refundStr = "已使用";
        }else if(status==2){
          refundStr = "已取消";
        }else if(status==3||status==4){
          refundStr = "退款中";
        }else if(status==5){
          refundStr = "退款失败";
        }else if(status==6){
          refundStr = "退款成功";
        }else if(status==7){
          refundStr = "退款取消";
        }else if(status==8){
          refundStr = "拒绝退款";
        }else{
          refundStr = "待支付";
        }
        helper.setText(R.id.helper_id_58, refundStr);

      }
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(baseQuickAdapter);
    baseQuickAdapter.bindToRecyclerView(recyclerView);

    // Inflated with a null parent and handed to the adapter, which shows it when the record list
    // is empty.
    noDataView = LayoutInflater.from(mBaseActivity)
        .inflate(R.layout.empty_no_data, null);
    ((ImageView) noDataView.findViewById(R.id.iv_image)).setImageResource(R.mipmap.img_no_data_1);
    ((CustomFontTextView) noDataView.findViewById(R.id.tv_text)).setText("暂无开通记录哦~");
    ((CustomFontTextView) noDataView.findViewById(R.id.tv_text)).setTextColor(AppUtils.getColorRes(R.color.black_alpha_80));
    baseQuickAdapter.setEmptyView(noDataView);
    // Only registers the observer; records are requested by onRefresh and onLoadMore.
    doApiData();
  }

  @Override
  public void onSuccess(Object obj) {

  }

  private void doApiData() {
    // The observer is tied to this activity's lifecycle, so LiveData stops delivering results once
    // the activity is destroyed.
    mPresenter.bigVipRecordData.observe(this, new StateDataObserver<PaginationBean<BigVipRecordBean>>() {

      @Override
      public boolean handleError(Throwable e) {
        // Ends the refresh or load-more animation even on failure, then leaves the default error
        // handling to the base observer.
        finishLoad();
        return super.handleError(e);
      }

      @Override
      protected void onSuccess(PaginationBean<BigVipRecordBean> info) {
        // pageNum is read when the response arrives. onRefresh sets it to 1, so a refresh replaces
        // the list and later pages are appended.
        if (pageNum == 1) {
          baseQuickAdapter.setNewData(info.list);
        } else {
          baseQuickAdapter.addData(info.list);
        }
        hasNextPage = info.hasNextPage;
        // Worked case: a refresh loads page 1 with hasNextPage true, so pageNum becomes 2. The
        // next load-more appends page 2; if that page reports false, pageNum stays 2 and
        // onLoadMore stops calling the presenter.
        if (info.hasNextPage) {
          pageNum = pageNum + 1;
        }
        finishLoad();
      }
    });
  }

  /**
   * Reloads from page 1 whenever a TagDetailBean event arrives. Delivery is on the main thread, so
   * the adapter and views can be touched directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void OnRefreshOrderRecordEvent(TagDetailBean event) {
    onRefresh();
  }

  @Override
  public void onRefresh() {
    pageNum = 1;
    // Uses the same loader as onLoadMore; only pageNum tells a refresh apart from an append.
    mPresenter.loadBigVipRecords(pageNum, pageSize);
    apiCheckInvoiceSign();
    apiCheckRefundSign();
  }

  @Override
  public void onLoadMore() {
    // No request is sent once the last page is loaded, but finishLoad still runs so the load-more
    // indicator stops.
    if (!hasNextPage) {
      finishLoad();
      return;
    }
    mPresenter.loadBigVipRecords(pageNum, pageSize);
  }

  // 判断是否存在可开票订单
  private void apiCheckInvoiceSign() {
    mPresenter.requestVipRecordCount(new ApiListener() {

      @Override
      public void onSuccess(Object obj) {//0（没有），1（有)
        // obj is cast and unboxed as an Integer. Only 1 shows the invoice entry; 0 or any other
        // value removes it from the layout.
        int signNum = (Integer) obj;
        cftv_invoice.setVisibility(signNum == 1 ? View.VISIBLE : View.GONE);
      }
    });
  }

  // 判断是否存在退款中的订单
  private void apiCheckRefundSign() {
    mPresenter.requestBigVipRecordCount(new ApiListener() {

      @Override
      public void onSuccess(Object obj) {//0（没有），1（有)
        // Same rule as the invoice flag: only 1 shows the refund entry, and any other value
        // removes it.
        int signNum = (Integer) obj;
        cftv_refund.setVisibility(signNum == 1 ? View.VISIBLE : View.GONE);
      }
    });
  }

  @OnClick({R.id.iv_back, R.id.cftv_invoice, R.id.cftv_refund})
  public void onClickView(View view) {
    // Dispatches by view id, because all three bound views share this one handler.
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.cftv_invoice:
        startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceActivity.class));
        break;
      case R.id.cftv_refund:
        startActivity(new Intent(mBaseActivity, BigVipRefundActivity.class));
        break;
    }
  }
}
