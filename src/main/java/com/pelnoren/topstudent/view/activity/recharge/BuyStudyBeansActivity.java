/*
 * Lets the user pick a study-bean recharge package and pay for it by WeChat, Alipay, or a parent
 * scanning a code. onRefresh asks PayPresenter for data, and onSuccess takes either a
 * RechargeMoneyBean, which fills moneyList and preselects the first package, or a PayBean, which
 * goes to wechatPay or aliPay according to payType. payAtOnce and payByParents first check the
 * account's quota against the chosen package. Alipay runs on a worker thread and reports back
 * through mHandler, which opens the success or failure screen. The parent path opens
 * ScanCodePayActivity and closes this screen when that returns RESULT_OK.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.PayConfig;
import com.pelnoren.topstudent.bean.ability_level.PayBean;
import com.pelnoren.topstudent.bean.recharge.RechargeMoneyBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.other.pay.alipay.AlipayResult;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.recharge.PayPresenter;
import com.pelnoren.topstudent.view.dialog.RechargeExitTipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//购买学豆
public class BuyStudyBeansActivity extends BaseMvpActivity<PayPresenter> implements BaseView {

    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.nsv_buy_studybeans)
    NestedScrollView nsv_buy_studybeans;
    @BindView(R.id.cftv_study_beans_phone)
    CustomFontTextView cftv_study_beans_phone;//学豆账户手机号码；
    @BindView(R.id.rv_study_beans_money)
    RecyclerView rv_study_beans_money;//充值金额列表；
    @BindView(R.id.ll_study_beans_weixin)
    LinearLayout ll_study_beans_weixin;
    @BindView(R.id.aciv_payment_weixin)
    AppCompatImageView aciv_payment_weixin;
    @BindView(R.id.ll_study_beans_alipay)
    LinearLayout ll_study_beans_alipay;
    @BindView(R.id.aciv_payment_aliapy)
    AppCompatImageView aciv_payment_aliapy;
    @BindView(R.id.aciv_study_beans_back)
    ImageView aciv_study_beans_back;//返回
    @BindView(R.id.aciv_study_beans_rule)
    ImageView aciv_study_beans_rule;//规则
    /**
     * Set from the loaded RechargeMoneyBean and passed to both the presenter and
     * ScanCodePayActivity; payAtOnce does nothing while it is null or empty.
     */
    private String accountPhone;//学豆账户手机号码；

    private BaseQuickAdapter<RechargeMoneyBean.RechargeBean, BaseViewHolder> baseQuickAdapter;//充值金额Adapter
    /**
     * The package both payment paths use. It is set to the first item when a list loads and
     * replaced on each tile tap, and it stays null until a non-empty list arrives, which blocks
     * both pay actions.
     */
    private RechargeMoneyBean.RechargeBean selectRechargeBean;//选中的充值BEAN
    /**
     * Last RechargeMoneyBean received; its balance and quota drive the overflow check, and while
     * it is null both pay actions do nothing.
     */
    private RechargeMoneyBean rechargeMoneyBean0;
    /**
     * Request code for ScanCodePayActivity; onActivityResult closes this screen only for this code
     * with RESULT_OK.
     */
    private final int SCAN_CODE_PAY = 1001;//扫码支付
    /**
     * The adapter is built on this list, and onSuccess clears and refills it in place rather than
     * replacing it.
     */
    private List<RechargeMoneyBean.RechargeBean> moneyList = new ArrayList<>();
    private final int ALIPAY = 1;// 支付宝
    private final int WEIXIN = 2;// 微信
    /**
     * Read again in onSuccess to pick wechatPay or aliPay for the returned PayBean.
     */
    private int payType = WEIXIN;//默认微信支付
    /**
     * The message what that payV2 uses to post the Alipay result map; mHandler acts on no other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is constructed, so it runs on that thread's Looper; the Alipay
     * result posted from the worker thread is handled here, where UI calls and starting activities
     * are allowed.
     */
    private Handler mHandler = new Handler(msg -> {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    LogUtils.error("支付成功");
                    AppUtils.showTextToast("支付成功");
                    // Posts RechargeRefreshEvent before opening the success screen, so other
                    // EventBus subscribers learn of the recharge.
                    EventBus.getDefault().post(new RechargeRefreshEvent());
                    goPaySuccessActivity();//打开支付成功界面；
                } else {
                    // Every other status takes this branch, not only a cancel, and shows the
                    // cancel toast and the failure screen.
                    LogUtils.error("支付失败");
                    AppUtils.showTextToast("您已取消支付！");
                    goRechargeFailedActivity();//打开支付失败界面；
                }
                break;
            }
            default:
                break;
        }
        return false;
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_study_beans;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before onRefresh or payAtOnce use mPresenter.
        mPresenter = new PayPresenter();
        mPresenter.attachView(this);

        nsv_buy_studybeans.smoothScrollTo(0, 0);

        StatusBarKt.setBlackStatusBar(this);//设置状态栏文字颜色
        // When MyApplication flags a status bar height, the back and rule icons are moved down by
        // that height so they sit below the status bar.
        if (MyApplication.isStatusBarHeight) {
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) aciv_study_beans_back.getLayoutParams();
            params1.topMargin = MyApplication.StatusBarHeight;

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) aciv_study_beans_rule.getLayoutParams();
            params2.topMargin = MyApplication.StatusBarHeight;
        }

        /**
         * 充值金额；
         */
        baseQuickAdapter = new BaseQuickAdapter<RechargeMoneyBean.RechargeBean, BaseViewHolder>(R.layout.item_recharge_study_beans_money, moneyList) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeMoneyBean.RechargeBean item) {
                // The selected flag decides the tile background, the check icon and the amount
                // colour, so a change of selection needs a notify before it shows.
                if (item.selected) {
                    helper.itemView.setBackgroundResource(R.mipmap.bg_recharge_study_beans_money_selected);
                    helper.setBackgroundRes(R.id.aciv_recharge_study_beans_money_select_status, R.mipmap.ic_recharge_study_beans_money_selected);
                    helper.setTextColor(R.id.cftv_recharge_study_beans_amount, Color.parseColor("#ffffff"));
                } else {
                    helper.itemView.setBackgroundResource(R.mipmap.bg_recharge_study_beans_money);
                    helper.setBackgroundRes(R.id.aciv_recharge_study_beans_money_select_status, R.mipmap.ic_recharge_study_beans_money_no_select);
                    helper.setTextColor(R.id.cftv_recharge_study_beans_amount, Color.parseColor("#FA6400"));
                }

                CustomFontTextView cftv_recharge_study_beans_beans = helper.getView(R.id.cftv_recharge_study_beans_beans);
                // The bean line is real beans plus given beans, e.g. 100 and 10 show as 100+10.
                String beans = item.realBeanTotal + "+" + item.giveBeanTotal;
                AppUtils.setHtmlText(cftv_recharge_study_beans_beans, beans);

                CustomFontTextView cftv_recharge_study_beans_amount = helper.getView(R.id.cftv_recharge_study_beans_amount);
                // The amount is truncated to an int, so 30.0 shows as 30, and it is wrapped in a
                // myfont tag sized at 18dp in pixels for AppUtils.setHtmlText.
                String amount = "￥" + "<myfont size='" + DensityUtils.dp2px(18.0F) + "'>" + Float.valueOf(item.rechargeAmount).intValue() + "</myfont>";
                AppUtils.setHtmlText(cftv_recharge_study_beans_amount, amount);

                CustomFontTextView cftv_recharge_study_beans_rule = helper.getView(R.id.cftv_recharge_study_beans_rule);
                // The gift ratio is shown as a percentage, e.g. giftRatio 10 gives 多送10%, with the
                // number at 12dp in yellow.
                String rule = "多送<myfont size='" + DensityUtils.dp2px(12.0F) + "' color='#FBDF00'>" + item.giftRatio + "%" + "</myfont>";
                AppUtils.setHtmlText(cftv_recharge_study_beans_rule, rule);

            }
        };
        baseQuickAdapter.bindToRecyclerView(rv_study_beans_money);
        // Packages are laid out in a three-column grid.
        rv_study_beans_money.setLayoutManager(new XGridLayoutManager(this, 3));
        rv_study_beans_money.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(8.0F), DensityUtils.dp2px(8.0F), false));
        rv_study_beans_money.setAdapter(baseQuickAdapter);
        // Clears every flag, marks the tapped tile and redraws all tiles, so only one tile shows
        // as selected. The flags come from moneyList and the selected bean from adapter.getData().
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (RechargeMoneyBean.RechargeBean bean : moneyList) {
                bean.selected = false;
            }
            moneyList.get(position).selected = true;
            baseQuickAdapter.notifyDataSetChanged();

            selectRechargeBean = (RechargeMoneyBean.RechargeBean) adapter.getData().get(position);
        });

        //设置支付类型；
        PayConfig.payType = PayConfig.PAY_TYPE_BEANS;
    }

    @OnClick({R.id.aciv_study_beans_back, R.id.aciv_study_beans_rule, R.id.ll_study_beans_weixin, R.id.ll_study_beans_alipay
            , R.id.tv_payment_by_parents, R.id.tv_payment_confirm_pay})
    public void onViewClicked(View view) {
        // The two method rows only change payType and the highlight. The two pay buttons are
        // guarded by ClickThrottle.isFastClick, so a fast second tap is ignored before any request
        // or screen is started.
        switch (view.getId()) {
            case R.id.aciv_study_beans_back://返回
                onBackPressed();
                break;
            case R.id.aciv_study_beans_rule://学豆规则
                goStudyBeansAboutActivity();
                break;
            case R.id.ll_study_beans_weixin://微信支付
                payType = WEIXIN;
                setPayWay(payType);
                break;
            case R.id.ll_study_beans_alipay:// 支付宝
                payType = ALIPAY;
                setPayWay(payType);
                break;
            case R.id.tv_payment_by_parents://家长代付
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                payByParents();
                break;
            case R.id.tv_payment_confirm_pay://立即支付
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                payAtOnce();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from ScanCodePayActivity closes this screen; other results
        // leave it open for another try.
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_CODE_PAY) {
            finish();
        }
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * 初始化充值金额View
     */
    private void initRechargeMoneyView(List<RechargeMoneyBean.RechargeBean> datas) {
        // Preselects the first package so the user can pay without tapping. On a null or empty
        // list, selectRechargeBean keeps its earlier value and the grid is only redrawn.
        if (datas != null && datas.size() > 0) {
            selectRechargeBean = datas.get(0);
            datas.get(0).selected = true;
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 设置支付方式
     * 1-支付宝支付，2-微信支付；
     */
    private void setPayWay(int payWay) {
        // Both rows are reset to white and unselected first, then only the chosen one is
        // highlighted; any other value leaves both unselected.
        ll_study_beans_weixin.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        aciv_payment_weixin.setImageResource(R.mipmap.ic_recharge_study_beans_money_pay_no_selected);
        ll_study_beans_alipay.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        aciv_payment_aliapy.setImageResource(R.mipmap.ic_recharge_study_beans_money_pay_no_selected);

        if (payWay == WEIXIN) {
            ll_study_beans_weixin.setBackgroundResource(R.drawable.shape_stroke_solid_white_f6f6f6_solid_f6f6f6_radius4_stroke1);
            aciv_payment_weixin.setImageResource(R.mipmap.ic_recharge_study_beans_money_pay_selected);
        } else if (payWay == ALIPAY) {
            ll_study_beans_alipay.setBackgroundResource(R.drawable.shape_stroke_solid_white_f6f6f6_solid_f6f6f6_radius4_stroke1);
            aciv_payment_aliapy.setImageResource(R.mipmap.ic_recharge_study_beans_money_pay_selected);
        }
    }

    /**
     * 家长代支付；
     */
    private void payByParents() {
        // Does nothing until account data and a package are present; unlike payAtOnce, it does not
        // need accountPhone.
        if (rechargeMoneyBean0 != null && selectRechargeBean != null) {
            // A positive quota caps the balance plus the package's beans. With quota 1000, balance
            // 950 and a 100-bean package, 1050 exceeds the cap and the overflow dialog opens
            // instead. A quota of 0 or below skips the cap.
            if (rechargeMoneyBean0.quota > 0) {
                if (rechargeMoneyBean0.balance + selectRechargeBean.learningBeanTotal > rechargeMoneyBean0.quota) {
                    showMoneyOverflowDialog();
                    return;
                }
            }
            goScanCodePayActivity(selectRechargeBean);
        }
    }

    /**
     * 立即支付；
     */
    private void payAtOnce() {
        if (rechargeMoneyBean0 != null && selectRechargeBean != null && !TextUtils.isEmpty(accountPhone)) {
            if (rechargeMoneyBean0.quota > 0) {
                if (rechargeMoneyBean0.balance + selectRechargeBean.learningBeanTotal > rechargeMoneyBean0.quota) {
                    showMoneyOverflowDialog();
                    return;
                }
            }
            // The loading state stays until onSuccess receives the PayBean and clears it.
            setShowLoading(true);
            // Stores the bean count of the package being paid for in the shared
            // AppConstants.currentBeans before the order is requested.
            AppConstants.currentBeans = selectRechargeBean.learningBeanTotal;
            // The returned PayBean is handled in onSuccess, which reads payType at that point to
            // choose the payment SDK.
            mPresenter.loadPayRecord(this, selectRechargeBean.id, payType, accountPhone);
        }
    }

    /**
     * 金额超出限制弹框；
     */
    private void showMoneyOverflowDialog() {
        // A notice with a single OK button and setCancelable(false); both button callbacks are
        // empty, so nothing else happens when it closes.
        CommonHeadDialog commonHeadDialog = new CommonHeadDialog(this);
        commonHeadDialog.setContentText("你的学豆太多太多了，包包都快装不下啦～\n请使用后再来充值吧～");
        commonHeadDialog.setContentColor("#646C7E");
        commonHeadDialog.hideCancel();
        commonHeadDialog.hideSubtitle();
        commonHeadDialog.setOkText("知道啦～");
        commonHeadDialog.setCancelable(false);
        commonHeadDialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {

            }
        });
        commonHeadDialog.show();
    }

    @Override
    public void onRefresh() {
        // Reloads account data through the presenter; the result arrives in onSuccess.
        mPresenter.loadPayState(this);
    }

    @Override
    public void onBackPressed() {
        // Both the system back and the back icon ask for confirmation. Only onConfirm finishes the
        // screen, and cancel keeps the user here.
        RechargeExitTipsDialog rechargeExitTipsDialog = new RechargeExitTipsDialog(this);
        rechargeExitTipsDialog.setListener(new RechargeExitTipsDialog.ExitListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
        rechargeExitTipsDialog.show();
    }

    /**
     * 打开学豆规则说明界面；
     */
    private void goStudyBeansAboutActivity() {
        startActivity(new Intent(this, StudyBeansAboutActivity.class));
    }

    /**
     * 打开支付成功界面；
     */
    private void goPaySuccessActivity() {
        Intent intent = new Intent(this, RechargeSuccessActivity.class);
        // Tells RechargeSuccessActivity that this was a study-bean purchase.
        intent.putExtra("payType", PayConfig.PAY_TYPE_BEANS);
        startActivity(intent);
    }

    /**
     * 打开支付失败界面；
     */
    private void goRechargeFailedActivity() {
        startActivity(new Intent(this, RechargeFailedActivity.class));
    }

    /**
     * 打开扫码支付界面；
     */
    private void goScanCodePayActivity(RechargeMoneyBean.RechargeBean rechargeBean) {
        // Passes the phone and the selected package, so RechargeBean must be Serializable or
        // Parcelable. It is started for a result so that a completed scan payment closes this
        // screen in onActivityResult.
        startActivityForResult(new Intent(this, ScanCodePayActivity.class)
                .putExtra("accountPhone", accountPhone)
                .putExtra("rechargeBean", rechargeBean), SCAN_CODE_PAY);

    }

    @Override
    public void onSuccess(Object response) {
        // The two response types are told apart by instanceof; any other type is ignored.
        if (response instanceof RechargeMoneyBean) {
            finishLoad();
            rechargeMoneyBean0 = (RechargeMoneyBean) response;
            accountPhone = rechargeMoneyBean0.phone;
            cftv_study_beans_phone.setText(accountPhone);
            if (rechargeMoneyBean0.list != null) {
                // A null list leaves the packages shown before unchanged.
                moneyList.clear();
                moneyList.addAll(rechargeMoneyBean0.list);
                initRechargeMoneyView(moneyList);
            }
        } else if (response instanceof PayBean) {
            finishLoad();
            setShowLoading(false);
            PayBean payBean = (PayBean) response;
            if (payType == WEIXIN) {
                wechatPay(payBean);
            } else if (payType == ALIPAY) {
                aliPay(payBean);
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    private void wechatPay(PayBean bean) {
        // Registers the app with the WeChat API and sends a PayReq built from the server's prepay
        // fields; no WeChat payment result is handled in this class.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        // WeChat's app-pay request takes this fixed package value alongside the server-signed
        // fields.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timeStamp;
        req.sign = bean.paySign;
        msgApi.sendReq(req);
    }

    private void aliPay(PayBean bean) {
        final String orderInfo = bean.orderInfo;   // 订单信息
        payV2(orderInfo);
    }

    /**
     * 支付宝支付，在子线程中调起支付并把结果交给mHandler
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true
        // argument asks Alipay to show its loading UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyStudyBeansActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                result.toString();

                // The result map goes to mHandler as SDK_PAY_FLAG, so it is parsed and acted on
                // back on the activity's thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
