/*
 * Lets the user get back the learning beans paid for an order. It loads the refundable amount for
 * the order passed in the intent, shows it, and submits a refund with the reason picked from three
 * radio options. initView attaches an AbilityLevelGuidePresenter and starts the amount request
 * through onRefresh. Both StudentRequests calls answer through onSuccess, which tells the two
 * replies apart by result type. A successful refund posts AbilityLevelChangeEvent and closes the
 * screen.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.bean.ability_level.OrderBean;
import com.pelnoren.topstudent.bean.ability_level.RefundAmountBean;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;

import org.greenrobot.eventbus.EventBus;

public class MyOrderApplyForRefundActivity extends BaseMvpActivity<AbilityLevelGuidePresenter> implements MainView {
    /**
     * Read from the "OrderBean" intent extra; its orderNo keys both the amount request and the
     * refund request, so the extra must be present before onRefresh runs.
     */
    private OrderBean orderBean;

    @BindView(R.id.rg_single_choose)
    RadioGroup rg_single_choose;
    /**
     * Stays null until the amount reply arrives; onClickSubmit does nothing while it is null.
     */
    private RefundAmountBean refundAmountBean;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.tv_price_2)
    TextView tv_price;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_apply_for_refund;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // This screen supplies no pull-to-refresh layout.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter is created and attached before any request is sent.
        this.mPresenter = new AbilityLevelGuidePresenter();
        ((AbilityLevelGuidePresenter) this.mPresenter).attachView(this);
        this.tv_title.setText(getResources().getString(R.string.order_apply_return_learn_bean));
        this.orderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        this.tv_pay_type.setText("学豆余额");
        // The loading indicator stays up until finishLoad runs in onSuccess.
        setShowLoading(true);
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The reply arrives later through onSuccess as a RefundAmountBean.
        StudentRequests.getRefundAmount(this, this.orderBean.orderNo);
    }

    @Override
    public void onLoadMore() {
    }

    @OnClick({R.id.iv_back})
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.rb_choose_a, R.id.rb_choose_b, R.id.rb_choose_c})
    public void onClickSelReson() {
        // Any of the three options enables submit; which reason was chosen is read from the group
        // only when submit is pressed.
        this.tv_submit.setEnabled(true);
    }

    @OnClick({R.id.tv_submit})
    public void onClickSubmit() {
        if (this.refundAmountBean == null) {
            return;
        }
        // Submit the refund with the reason of the checked option
        int checkedRadioButtonId = this.rg_single_choose.getCheckedRadioButtonId();
        // If no option is checked, the id matches none of the branches and no request is sent.
        if (checkedRadioButtonId == R.id.rb_choose_a) {
            StudentRequests.requestRefund(this, this.orderBean.orderNo, "买多/买错");
        } else if (checkedRadioButtonId == R.id.rb_choose_b) {
            StudentRequests.requestRefund(this, this.orderBean.orderNo, "不想要了");
        } else if (checkedRadioButtonId == R.id.rb_choose_c) {
            StudentRequests.requestRefund(this, this.orderBean.orderNo, "无理由");
        }
    }

    private void initViewByRefundAmountBean(RefundAmountBean bean) {
        this.refundAmountBean = bean;
        // The refundable amount is shown as the text of canRefundBeans, with no formatting.
        this.tv_price.setText(bean.canRefundBeans);
    }

    @Override
    public void onSuccess(Object result) {
        finishLoad();
        // A NullObject reply carries only its requestType; only "apiRefund", compared
        // case-insensitively, counts as refund success, and any other NullObject is ignored.
        if (result instanceof NullObject) {
            if ("apiRefund".equalsIgnoreCase(((NullObject) result).requestType)) {
                AppUtils.showTextToast("学豆返还成功");
                // Posted before finish so that subscribers to AbilityLevelChangeEvent can update
                // their state.
                EventBus.getDefault().post(new AbilityLevelChangeEvent());
                finish();
                return;
            }
            return;
        }
        // This is the amount reply started by onRefresh.
        if (result instanceof RefundAmountBean) {
            initViewByRefundAmountBean((RefundAmountBean) result);
        }
    }

    private void goMyOrderRefundStateActivity() {
        EventBus.getDefault().post(new AbilityLevelChangeEvent());
        Intent intent = new Intent(this, MyOrderRefundStateActivity.class);
        intent.putExtra("OrderBean", this.orderBean);
        startActivity(intent);
        finish();
    }

    private void goOrderDetailActivity() {
        EventBus.getDefault().post(new AbilityLevelChangeEvent());
        Intent intent = new Intent(this, MyOrderDetailActivity.class);
        intent.putExtra("OrderBean", this.orderBean);
        startActivity(intent);
        finish();
    }
}
