/*
 * Runs a points top-up screen: a pull-to-refresh load fetches the points balance and a list of
 * recharge packages, shows them in a three-column grid with the first package preselected, and
 * updates a payment-amount label as the selection changes. Pressing the pay view sends the
 * selected package id and chosen pay type to the presenter. The returned PayBean either launches a
 * WeChat pay request or runs Alipay on a worker thread. The Alipay outcome comes back through
 * mHandler, which opens IntegralPayResultActivity with the amount stored in money. EventBus events
 * let the result screen close this one and let refund or payment success reload the balance.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.base.PayConfig;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.recharge.IntegralBalanceBean;
import com.pelnoren.topstudent.bean.recharge.IntegralRechargeBean;
import com.pelnoren.topstudent.event.recharge.RechargeBackEvent;
import com.pelnoren.topstudent.event.recharge.RefreshIntegralEvent;
import com.pelnoren.topstudent.event.recharge.RefreshRechargeRefundSuccessEvent;
import com.pelnoren.topstudent.other.pay.alipay.AlipayResult;
import com.pelnoren.topstudent.presenter.recharge.RefundPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own BaseView; the presenter is created and attached in initView, so every load and
 * pay call below assumes initView has already run.
 */
public class IntegralPayActivity extends BaseMvpActivity<RefundPresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_recharge_money)
    TextView tv_recharge_money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_recharge_weixin)
    LinearLayout ll_recharge_weixin;
    @BindView(R.id.aciv_payment_weixin)
    AppCompatImageView aciv_payment_weixin;
    @BindView(R.id.ll_recharge_alipay)
    LinearLayout ll_recharge_alipay;
    @BindView(R.id.aciv_payment_alipay)
    AppCompatImageView aciv_payment_alipay;
    //私有
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Backing list of the adapter; showList clears and refills it in place so the adapter keeps
     * the same list instance, and each item's selected flag drives its look in convert.
     */
    private List<IntegralRechargeBean> dataList = new ArrayList<>();
    /**
     * The package the pay button will buy; it stays null until showList finds at least one package
     * or the user taps one, and while it is null the pay click does nothing.
     */
    private IntegralRechargeBean selectRechargeBean;
    /**
     * Pay channel sent to submitRecharge: 2 for WeChat, which is the default, and 1 for Alipay,
     * switched by the two channel rows.
     */
    public int payType = 2;
    /**
     * Set from the selected package's price only when pay is pressed, then read by
     * goPayResultActivity to show the paid amount.
     */
    private String money;//金额

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before onRefresh or any click, since every data and pay
        // call goes through mPresenter.
        mPresenter = new RefundPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        tv_title.setText("充值");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(AppUtils.getColorRes(R.color.color_white_alpha_50));
        tv_right.setText("积分记录");
        //预计支付为零
        setPredictMoney("0");
        initRecyclerView();
    }

    /**
     * Posted by the result screen's close view, so finishing here removes the top-up screen that
     * sits behind it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeBackEvent(RechargeBackEvent event) {
        finish();
    }

    /**
     * Refund success and the RefreshIntegralEvent posted after a successful Alipay payment both
     * reload only the balance, not the package list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRechargeRefundSuccessEvent(RefreshRechargeRefundSuccessEvent event) {
        getIntegralBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshIntegralEvent(RefreshIntegralEvent event) {
        getIntegralBalance();
    }

    private void initRecyclerView() {
        baseQuickAdapter = new BaseQuickAdapter<IntegralRechargeBean, BaseViewHolder>(R.layout.item_of_integral_buy, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralRechargeBean item) {
                helper.itemView.setBackgroundResource(item.selected ? R.mipmap.bg_of_studybeans_selected : R.mipmap.bg_of_studybeans_unselected);
                helper.setBackgroundRes(R.id.integral_pay_activity_id, item.selected ? R.drawable.shape_of_bg_recharge_bottom_selected_r12 : R.drawable.shape_of_bg_recharge_bottom_unselected_r12);
                // With currencyNum 100 this gives "100<myfont size='…px'
                // color='#A54F34'>积分</myfont>", where the size is 8dp converted by
                // DensityUtils.dp2px.
                String priceStr = item.currencyNum + "<myfont size='" + DensityUtils.dp2px(8.0F) + "px' color='#A54F34'>" + "积分" + "</myfont>";
                AppUtils.setHtmlTextPlain((TextView) helper.getView(R.id.tv_integral), priceStr, false);
                helper.setText(R.id.helper_id_57, item.memo);
                helper.getView(R.id.helper_id_57).setSelected(true);
                helper.setTextColor(R.id.helper_id_8, AppUtils.getColorRes(item.selected ? R.color.white : R.color.color_FA6400));

                String text = "\uffe5<myfont size='" + DensityUtils.dp2px(20.0F) + "px'>" + item.price + "</myfont>";
                AppUtils.setHtmlText((TextView) helper.getView(R.id.helper_id_8), text);
            }
        };
        recyclerView.setLayoutManager(new XGridLayoutManager(this, 3));
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.bindToRecyclerView(recyclerView);
        // Selection is single: every item is cleared, the tapped one is set, the whole grid is
        // redrawn, and the tapped bean becomes selectRechargeBean with its price shown. Tapping
        // the third of three packages priced "30" leaves only that cell selected and puts 30 in
        // the amount label.
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (IntegralRechargeBean item : dataList) {
                item.selected = false;
            }
            dataList.get(position).selected = true;
            baseQuickAdapter.notifyDataSetChanged();
            IntegralRechargeBean bean = (IntegralRechargeBean) adapter.getData().get(position);
            selectRechargeBean = bean;
            setPredictMoney(bean.price);
        });
        // The static PayConfig.payType is set to the points type here, once during initView, and
        // stays as shared state that other code can read.
        PayConfig.payType = PayConfig.PAY_TYPE_INTEGRAL;
    }

    private void setPredictMoney(String money) {
        // A price of "30" yields "支付金额 <myfont size='…px' color='#F67400'>30</myfont> 元", rendered
        // as HTML with the amount enlarged to 20dp.
        String text = "支付金额 <myfont size='" + DensityUtils.dp2px(20.0F) + "px' color='#F67400'>" + money + "</myfont> 元";
        AppUtils.setHtmlTextPlain(tv_recharge_money, text, false);
    }

    /**
     * Because the server list replaces dataList, a refresh always resets the choice to the first
     * package; with a null or empty list the grid is emptied and the selection and amount label
     * are left untouched.
     */
    private void showList(List<IntegralRechargeBean> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        if (dataList.size() > 0) {
            IntegralRechargeBean bean = dataList.get(0);
            selectRechargeBean = bean;
            bean.selected = true;
            setPredictMoney(bean.price);
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Pull to refresh starts the balance and package requests together; only the package request
     * calls finishLoad2 to end the refresh.
     */
    @Override
    public void onRefresh() {
        getIntegralBalance();
        getGoodsList();
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * loadRefundPolicy delivers the package list, which is cast unchecked to a list of
     * IntegralRechargeBean; finishLoad2 runs on both success and error so the refresh stops either
     * way.
     */
    private void getGoodsList() {
        mPresenter.loadRefundPolicy(new ApiListener() {
            @Override
            public void onError(Object t) {
                finishLoad2();
                super.onError(t);
            }

            @Override
            public void onSuccess(Object list) {
                showList((List<IntegralRechargeBean>) list);
                finishLoad2();
            }
        });
    }

    /**
     * Writes currencyBalance into tv_integral, whose text is later passed on as the record
     * screen's balance; a null bean keeps the previous text.
     */
    private void getIntegralBalance() {
        mPresenter.loadBalanceSummary(new ApiListener() {
            @Override
            public void onError(Object t) {
                super.onError(t);
            }

            @Override
            public void onSuccess(Object o) {
                IntegralBalanceBean bean = (IntegralBalanceBean) o;
                if (bean != null) {
                    tv_integral.setText(bean.currencyBalance);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_pay;
    }

    private void finishLoad2() {
        finishLoad();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.view_26, R.id.ll_recharge_weixin, R.id.ll_recharge_alipay, R.id.view_20})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                // ClickThrottle guards the record and pay actions against fast repeat taps; the
                // channel rows only change local state and are not throttled.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                goIntegralRecordActivity();
                break;
            case R.id.view_26:
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (selectRechargeBean == null) {
                    return;
                }
                IntegralRechargeBean bean = selectRechargeBean;
                money = bean.price;
                // The price is kept both in this activity and in the static PayConfig.money before
                // the order is submitted.
                PayConfig.money = money;
                apiBeforePay(bean.id, payType);
                break;
            // Choosing a channel only updates payType and the row highlight; the value is read
            // when pay is pressed.
            case R.id.ll_recharge_weixin:
                payType = 2;
                setPayWay(payType);
                break;
            case R.id.ll_recharge_alipay:
                payType = 1;
                setPayWay(payType);
                break;
            case R.id.view_20:
                break;
        }
    }

    /**
     * 解决 付款方式替换效果
     *
     * @param type 2 微信，1 支付宝
     */
    private void setPayWay(int type) {
        // Both rows are reset to the unselected look first, so a type other than 1 or 2 leaves
        // neither one highlighted.
        ll_recharge_weixin.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ll_recharge_alipay.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        aciv_payment_weixin.setImageResource(R.mipmap.icon_of_payment2_unselected);
        aciv_payment_alipay.setImageResource(R.mipmap.icon_of_payment2_unselected);
        if (type == 2) {
            ll_recharge_weixin.setBackgroundResource(R.drawable.shape_of_integral_pay_selected_r12);
            aciv_payment_weixin.setImageResource(R.mipmap.icon_of_payment2_selected);
        } else if (type == 1) {
            ll_recharge_alipay.setBackgroundResource(R.drawable.shape_of_integral_pay_selected_r12);
            aciv_payment_alipay.setImageResource(R.mipmap.icon_of_payment2_selected);
        }
    }

    /**
     * Shows loading, submits the package id and channel, and on success dispatches the returned
     * PayBean by that same type; finishLoad2 follows on success and on error, and a type other
     * than 1 or 2 gets no payment step.
     */
    private void apiBeforePay(long id, int type) {
        setShowLoading(true);
        showLoading();
        mPresenter.submitRecharge(new ApiListener() {
            @Override
            public void onError(Object t) {
                finishLoad2();
                super.onError(t);
            }

            @Override
            public void onSuccess(Object o) {
                PayBean bean = (PayBean) o;
                if (type == 2) {
                    wechatPay(bean); // 微信支付
                } else if (type == 1) {
                    aliPay(bean);// 支付宝支付
                }
                finishLoad2();
            }
        }, id, type);
    }

    private void aliPay(PayBean result) {
        payV2(result.orderInfo);
    }

    /**
     * 调用前先注册AppId到微信
     */
    private void wechatPay(PayBean result) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();           //调起微信 SDK 附带的支付页面
        //设置appId
        request.appId = "YOUR_WECHAT_APP_ID";
        // Every request field except appId and the fixed packageValue "Sign=WXPay" comes straight
        // from the server's PayBean; the method returns once sendReq has handed the request over.
        request.partnerId = result.partnerid;
        request.prepayId = result.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.noncestr;
        request.timeStamp = result.timeStamp;
        request.sign = result.paySign;
        msgApi.sendReq(request);
    }

    /**
     * Built during field initialisation on the main thread, so its callback runs on the main
     * looper and may touch views and start activities. Only SDK_PAY_FLAG messages are handled:
     * status "9000" takes the success branch and any other status, cancel included, takes the
     * failure branch with result type 1.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == SDK_PAY_FLAG) {
            @SuppressWarnings("unchecked")
            AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
            payResult.parse();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                LogUtils.error("支付成功");
                AppUtils.showTextToast("支付成功");
                // This event is what reloads the balance through onRefreshIntegralEvent while this
                // screen is subscribed.
                EventBus.getDefault().post(new RefreshIntegralEvent());
                goPayResultActivity(0);
            } else {
                LogUtils.error("支付失败");
                AppUtils.showTextToast("您已取消支付！");
                goPayResultActivity(1);
            }
        }
        return false;
    });
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mBaseActivity);
                // PayTask.payV2 blocks until the user leaves the payment page and returns its
                // result map, so the map is posted to mHandler to be handled back on the main
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 积分记录
     */
    private void goIntegralRecordActivity() {
        // Passes the balance as currently displayed, trimmed, so it reflects the last successful
        // balance load.
        String balance = tv_integral.getText().toString().trim();
        startActivity(new Intent(mBaseActivity, IntegralRecordActivity.class)
                .putExtra("balance", balance));
    }

    /**
     * Type 0 gives the success look and 1 the failure look on the result screen; money is whatever
     * was set when pay was last pressed.
     */
    private void goPayResultActivity(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("result", type);//标识
        bundle.putInt("payType", 1);//标识
        bundle.putString("money", money);//金额
        startActivity(new Intent(mBaseActivity, IntegralPayResultActivity.class).putExtras(bundle));
    }

    private void goRechargeRecordListActivity() {
        startActivity(new Intent(this, RechargeRecordListActivity.class));
    }
}
