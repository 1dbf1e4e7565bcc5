/*
 * Shows one order's details and lets the user pay for it or redeem it with study beans. The order
 * comes either as a serialized OrderBean extra or is fetched by order number, and both paths end
 * in initViewByOrderBean, which fills the views and, for unpaid orders, starts a payment
 * countdown. The buy button either opens the payment screen or requests the user's balance.
 * onSuccess routes every network response by its runtime type, so a balance reply leads to the
 * presenter's bean check, and an order reply rebuilds the screen. The orderBean field is shared by
 * the click handlers, the response handlers and the countdown, which keeps its expireTime current.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvelin.googboys.parent.wxapi.WXPayEntryActivity;

import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.common.CountDownTimer2;
import com.norbelix.app.library.dialog.CommonDialog2;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.PackageDetailBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityStateEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {

    public static final int VISIBLE = 0;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_ability_icon)
    ImageView iv_ability_icon;
    @BindView(R.id.tv_ability_name)
    TextView tv_ability_name;
    @BindView(R.id.tv_challenge_time)
    TextView tv_challenge_time;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;
    @BindView(R.id.tv_difficulty_name)
    TextView tv_difficulty_name;
    @BindView(R.id.tv_exam_type)
    TextView tv_exam_type;
    @BindView(R.id.tv_challenge_times)
    TextView tv_challenge_times;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_time_remaining)
    TextView tv_time_remaining;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.tv_package_name)
    TextView tv_package_name;
    @BindView(R.id.fl_pay)
    FrameLayout fl_pay;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ll_package)
    LinearLayout ll_package;
    @BindView(R.id.ll_single_test)
    LinearLayout ll_single_test;
    @BindView(R.id.tv_bind_student)
    TextView tv_bind_student;

    /**
     * Set only for package orders that have icons; backs the ability grid.
     */
    private CommonAdapter commonAdapter;
    /**
     * Null until it is read from the intent or a fetched OrderBean arrives; the buy and copy
     * handlers return early while it is null, so taps before loading do nothing.
     */
    private OrderBean orderBean;

    /**
     * Set by the countdown when it reaches zero; onClickBuy then refuses payment instead of
     * opening the payment screen.
     */
    private boolean payTimeEnd = false;

    /**
     * Created only for unpaid (status 0) orders; cancelled in onDestroy.
     */
    private CountDownTimer2 countDown;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must be attached here because the BalanceBean branch of onSuccess calls
        // mPresenter.checkBeanExchange.
        mPresenter = new AbilityLevelGuidePresenter();
        mPresenter.attachView(this);
        tv_title.setText("订单详情");
        btn_cancel.setVisibility(View.GONE);
        tv_bind_student.setText("绑定"+WordReplaceUtils.getStudentLabel());

        Intent intent = getIntent();
        // A bean passed in the intent wins; the "INTENT_DATA" order number is only used when no
        // bean was passed.
        orderBean = (OrderBean) intent.getSerializableExtra("OrderBean");
        String orderNo = intent.getStringExtra("INTENT_DATA");
        if(null == orderBean){
            // The fetched order arrives in onSuccess as an OrderBean, which calls
            // initViewByOrderBean; onSuccess and onError both call finishLoad.
            setShowLoading(true);
            showLoading();
            StudentRequests.getOrderInfo(this, orderNo);
        }else{
            initViewByOrderBean(orderBean);
        }
    }

    /**
     * Runs from initView and again for each OrderBean response, including the refetch after a
     * refund cancel, so every view it touches is set in both branches rather than left from a
     * previous order.
     */
    private void initViewByOrderBean(OrderBean orderBean) {
        if(orderBean.status == 0){
            // Unpaid order: count down the remaining payment time
            countDown = new CountDownTimer2(orderBean.expireTime*1000, new CountDownTimer2.TickListener() {
                @Override
                public void onTick(CountDownTimer2 timer, long tick) {
                    String msg = "剩余支付时间 <font color='#FF4F2A'>" + TimeUtils.formatTime(tick) + "</font>";
                    AppUtils.setHtmlTextPlain(tv_time_remaining, msg, false);
                    // Writes the remaining seconds back into the order, so a later payment
                    // hand-off passes the time left rather than the original value: a tick of
                    // 125000 stores 125.
                    orderBean.expireTime = (int)tick/1000;
                    // At zero the timer stops, the order is marked expired, and AbilityStateEvent
                    // is posted for other subscribers.
                    if (tick == 0) {
                        timer.cancel();
                        payTimeEnd = true;
                        EventBus.getDefault().post(new AbilityStateEvent());
                    }
                }
            });
            countDown.start();
        }else {
            tv_time_remaining.setVisibility(View.GONE);
        }
        // Product types 3 and 4 use the package layout with an icon grid; all other types use the
        // single-test layout.
        if(orderBean.productType==3||orderBean.productType==4){
            ll_single_test.setVisibility(View.GONE);
            tv_package_name.setText(orderBean.productName);
            String abilityIcon;
            // The first list entry holds comma-joined values, and icons and names are split in the
            // same way and paired by position. For example, "a.png,b.png" with "X,Y" gives two
            // cells, so names needs at least as many parts as icons.
            if(!FormatUtils.isListEmpty(orderBean.abilityIcons)){
                abilityIcon = orderBean.abilityIcons.get(0);
                String abilityName = orderBean.abilityName.get(0);
                List<String> icons = Arrays.asList(abilityIcon.split(","));
                String[] names = abilityName.split(",");
                commonAdapter = new CommonAdapter<String>(this,R.layout.item_ability_icon_request,icons) {
                    @Override
                    protected void convert(ViewHolder viewHolder, String item, int position) {
                        GlideUtil.loadCenterCrop(item, (RoundedImageView) viewHolder.getView(R.id.iv_ability_icon));
                        viewHolder.setText(R.id.tv_ability_name,names[position]);
                    }
                };
                gridView.setAdapter(commonAdapter);
            }
            tv_challenge_time.setVisibility(View.GONE);
        }else{
            // For non-package orders, abilityIcons and abilityName are read without an empty
            // check, so both must hold at least one entry.
            ll_package.setVisibility(View.GONE);
            String abilityIcon = orderBean.abilityIcons.get(0);
            String abilityName = orderBean.abilityName.get(0);
            GlideUtil.loadCenterCrop(abilityIcon, iv_ability_icon);
            tv_ability_name.setText(abilityName);
            tv_challenge_time.setVisibility(View.VISIBLE);
            tv_challenge_time.setText("挑战时长"+orderBean.examDuration+"分钟");
        }

        // Statuses 0 and 2 show the buy_now label and hide the payment row; every other status
        // shows the row with the goto_buy label.
        if(orderBean.status==0||orderBean.status==2){
            tv_buy.setText(getResources().getString(R.string.buy_now));
            fl_pay.setVisibility(View.GONE);
        }else{
            tv_buy.setText(getResources().getString(R.string.goto_buy));
            fl_pay.setVisibility(View.VISIBLE);
        }
        tv_subject_name.setText(orderBean.subjectName);
        tv_level_name.setText(orderBean.levelName);
        // Only the first difficulty is shown, and the list must be non-empty.
        tv_difficulty_name.setText(orderBean.difficultyName.get(0));
        // examType 1 gets the first label and hides the video link; any other value gets the
        // second label and shows it.
        tv_exam_type.setText(orderBean.examType==1?"真题":"模拟");
        tv_video.setVisibility(orderBean.examType != 1 ? View.VISIBLE : View.GONE);
        tv_challenge_times.setText("x"+orderBean.quantity);
        tv_price.setText(FormatUtils.formatOneDecimal(orderBean.realPayBeans));
        tv_create_time.setText(orderBean.creatorTime);
        tv_order_no.setText(orderBean.orderNo);
        tv_pay.setText("学豆支付");
        tv_phone.setText(FormatUtils.maskPhone(orderBean.phone));
        tv_student.setText(orderBean.stuName);
        // Only status 6 shows the refund label; all other statuses hide it.
        if(orderBean.status == 6){
            tv_refund.setVisibility(View.VISIBLE);
            tv_refund.setText("学豆已返还");
        }else{
            tv_refund.setVisibility(View.GONE);
        }
        btn_cancel.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.iv_back})
    public void onClickBack(){
        finish();
    }

    @OnClick({R.id.tv_buy})
    public void onClickBuy(){
        if(orderBean==null){
            return;
        }
        // An unpaid order goes to the payment screen unless its countdown has already run out.
        if(orderBean.status==0){
            if(payTimeEnd){
                AppUtils.showTextToast("订单已失效");
            }else{
                tv_buy.setText(getResources().getString(R.string.buy_now));
                goWXPayEntryActivity();
            }
        }else{
            // Orders that are not unpaid are redeemed with beans: the balance reply is handled in
            // the BalanceBean branch of onSuccess.
            tv_buy.setText(getResources().getString(R.string.goto_buy));
            if (orderBean.productType == 3 || orderBean.productType == 4) {
                AbilityRequest.loadUserBalance(this);
            }else{
                AbilityRequest.loadUserBalance(this);
            }
        }
    }

    @OnClick({R.id.tv_copy})
    public void onClickCopy(){
        if(orderBean==null){
            return;
        }
        // The toast reflects the boolean returned by the clipboard copy.
        if(AppUtils.copyToClipboard(this,orderBean.orderNo)){
            AppUtils.showTextToast("复制成功");
        }else{
            AppUtils.showTextToast("复制失败");
        }
    }

    @OnClick({R.id.tv_refund})
    public void onClickRefund(){
    }

    @OnClick({R.id.btn_cancel})
    public void onClickRefundCancel(){
        CommonDialog2 commonDialog = new CommonDialog2(this);
        commonDialog.setTitleText("确定要撤回退款申请吗？");
        commonDialog.hideContent();
        commonDialog.setListener(new CommonDialog2.CommonDialog2Listener() {
            @Override
            public void onConfirm() {
                StudentRequests.cancelRefundOrder(MyOrderDetailActivity.this, orderBean.orderNo);
            }

            @Override
            public void onCancel() {

            }
        });
        commonDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so no further ticks write to views or post events after the activity
        // is gone.
        if (countDown != null) {

            countDown.cancel();

        }
    }

    /**
     * Sends the order to WXPayEntryActivity as a CreateOrderBean plus either a package or a
     * test-paper bean, chosen by the same product-type rule as the layout. For unpaid orders it
     * marks the bean as waiting for payment and converts the countdown-updated seconds to
     * milliseconds: 125 becomes 125000.
     */
    private void goWXPayEntryActivity() {
        CreateOrderBean createOrderBean;
        if(orderBean.productType==3||orderBean.productType==4){
            createOrderBean = CreateOrderBean.toCreateOrderBeanByOrderBean(orderBean);
            PackageDetailBean packageDetailBean = PackageDetailBean.toPackageDetailBeanByOrderBean(orderBean);
            Intent intent = new Intent(this, WXPayEntryActivity.class);
            if(orderBean.status==0){
                packageDetailBean.c_isWaitPay = true;
                packageDetailBean.c_expireTime = (orderBean.expireTime)*1000;
            }
            intent.putExtra("CreateOrderBean", createOrderBean);
            intent.putExtra("PackageDetailBean",packageDetailBean);
            startActivity(intent);
        }else{
            createOrderBean = CreateOrderBean.toCreateOrderBeanByOrderBean(orderBean);
            TestPaperBean testPaperBean = TestPaperBean.toTestPaperBeanByOrderBean(orderBean);
            if(orderBean.status==0){
                testPaperBean.c_isWaitPay = true;
                testPaperBean.c_expireTime = (orderBean.expireTime)*1000;
            }
            Intent intent = new Intent(this, WXPayEntryActivity.class);
            intent.putExtra("CreateOrderBean", createOrderBean);
            intent.putExtra("TestPaperBean", testPaperBean);
            startActivity(intent);
        }
    }

    @Override
    public void onError(Object apiResponse) {
        // Runs the base error handling, then clears the loading state that initView may have
        // started.
        super.onError(apiResponse);
        finishLoad();
    }

    @Override
    public void onSuccess(Object apiResponse) {
        finishLoad();
        if(apiResponse instanceof NullObject){
            // The request type is compared case-insensitively; after a successful withdrawal the
            // order is fetched again, so the OrderBean branch rebuilds the screen with the
            // server's new status.
            if ("apiExamRefundOrderCancel".equalsIgnoreCase(((NullObject) apiResponse).requestType)) {
                AppUtils.showTextToast("已撤回");
                tv_refund.setText("退款取消");
                btn_cancel.setVisibility(View.GONE);
                StudentRequests.getOrderInfo(this, orderBean.orderNo);
            }
        }else if(apiResponse instanceof OrderBean){
            // Replaces the shared order before rebuilding, so later clicks act on the fresh data.
            orderBean = (OrderBean) apiResponse;
            initViewByOrderBean(orderBean);
        }else if(apiResponse instanceof BalanceBean){
            finishLoad();
            BalanceBean balanceBean = (BalanceBean) apiResponse;
            // The presenter compares the balance with the order's realPayBeans. The first
            // listener's OK action requests a package or test-paper challenge by product type, and
            // the second listener's OK action opens the bean purchase screen.
            mPresenter.checkBeanExchange(this, balanceBean, orderBean.realPayBeans, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    if(orderBean.productType==3||orderBean.productType==4){
                        AbilityRequest.getChallengeTestPaperBean(MyOrderDetailActivity.this,PackageDetailBean.toPackageDetailBeanByOrderBean(orderBean));
                    }else {
                        AbilityRequest.getTestPaperBean(MyOrderDetailActivity.this, TestPaperBean.toTestPaperBeanByOrderBean(orderBean), 0);
                    }
                }

                @Override
                public void onCancelClick() {

                }
            }, new CommonHeadDialog.OnHeadButtonListener() {
                @Override
                public void onOkClick() {
                    goBuyStudyBeansActivity();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }else if(apiResponse instanceof CreateOrderBean){
            finishLoad();
            CreateOrderBean createOrderBean = (CreateOrderBean) apiResponse;
            // Only a reply whose extUrl is "buyGoods" counts as a completed exchange.
            if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                AppUtils.showTextToast("兑换成功");
                EventBus.getDefault().post(new AbilityLevelChangeEvent());

                // The filter event names the two challenge fragment classes; the recharge refresh
                // is posted sticky, so a subscriber that registers later still receives the last
                // one.
                EventBus.getDefault().post(new ActivityClassFilter(AbilityChallengeFragment.class,QualificationChallengeFragment.class));
                EventBus.getDefault().postSticky(new RechargeRefreshEvent());
            }
        }
    }

    private void goBuyStudyBeansActivity() {
        // Opens the study-bean purchase screen with no extras.
        Intent intent = new Intent(this, BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    private void goMyOrderRefundStateActivity(){
        Intent intent = new Intent(this, MyOrderRefundStateActivity.class);
        intent.putExtra("OrderBean", orderBean);
        startActivity(intent);
    }
}
