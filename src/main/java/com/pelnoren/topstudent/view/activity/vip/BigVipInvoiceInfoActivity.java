/*
 * Shows a read-only summary of an invoice request, then resends it on demand. initView reads a
 * BigVipOpenInvoiceBean from the launching Intent's "dataBean" extra and a flag from "isIntegral",
 * attaches a VipTimePresenter and fills the labels through showData. Tapping send shows a loading
 * state and calls one of two presenter requests with the bean's id, choosing the request by that
 * flag. On success it shows a toast and closes the screen; either callback ends the loading state.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.AppUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.vip.BigVipOpenInvoiceBean;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.vip.VipTimePresenter;

/**
 * 开票信息
 */
public class BigVipInvoiceInfoActivity extends BaseMvpActivity<VipTimePresenter> implements BaseView
{
    /**
     * Every TextView here is assigned by BigVipInvoiceInfoActivity_ViewBinding and set to null
     * again by its unbind, so these fields cannot be private.
     */
    @BindView(R.id.cftv_head_type)
    TextView cftv_head_type;
    @BindView(R.id.cftv_company_name)
    TextView cftv_company_name;
    @BindView(R.id.cftv_tax_number_tag)
    TextView cftv_tax_number_tag;
    @BindView(R.id.cftv_tax_number)
    TextView cftv_tax_number;
    @BindView(R.id.cftv_company_address)
    TextView cftv_company_address;
    @BindView(R.id.cftv_company_phone)
    TextView cftv_company_phone;
    @BindView(R.id.cftv_company_bank)
    TextView cftv_company_bank;
    @BindView(R.id.cftv_company_account)
    TextView cftv_company_account;
    @BindView(R.id.cftv_invoice_money)
    TextView cftv_invoice_money;
    @BindView(R.id.cftv_invoice_time)
    TextView cftv_invoice_time;
    @BindView(R.id.cftv_invoice_email)
    TextView cftv_invoice_email;

    /**
     * Stays null when the Intent has no extras or no "dataBean" key; showData and the send click
     * both return early in that case.
     */
    private BigVipOpenInvoiceBean dataBean;
    /**
     * Bundle.getBoolean yields false when the key is absent, and the field also stays false
     * without extras; it picks which presenter request reCallInvoiceByParam makes.
     */
    private boolean isIntegral;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        // The presenter must exist and be attached before any click reaches reCallInvoiceByParam,
        // which dereferences mPresenter.
        mPresenter = new VipTimePresenter();
        mPresenter.attachView(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The cast throws if the extra holds some other Serializable type; a missing key
            // leaves dataBean null.
            dataBean = (BigVipOpenInvoiceBean) b.getSerializable("dataBean");
            isIntegral = b.getBoolean("isIntegral");
        }

        showData();
    }

    @OnClick({R.id.crftvtv_title_option, R.id.cftv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.crftvtv_title_option://返回
                onBackPressed();
                break;
            case R.id.cftv_send ://发送
                // Guards reCallInvoiceByParam, which reads dataBean.id without checking it.
                if (dataBean == null) return;
                reCallInvoiceByParam();
                break;
        }
    }

    // 重新调用开票接口
    private void reCallInvoiceByParam() {
        // Loading starts here and is ended by finishLoad2 in both callbacks, so every new exit
        // path from a request must also call it.
        setShowLoading(true);
        showLoading();

        if (isIntegral) {
            // Both branches build the same callbacks and pass dataBean.id; only the presenter
            // method differs.
            mPresenter.requestVipTime(new ApiListener() {
                @Override
                public void onError(Object e) {
                    finishLoad2();
                    // The loading state is cleared before the base listener's own error handling
                    // runs.
                    super.onError(e);
                }

                @Override
                public void onSuccess(Object result) {
                    AppUtils.showTextToast("发送成功");
                    // finish() only schedules the activity to close, so finishLoad2 still runs on
                    // the live activity right after it.
                    BigVipInvoiceInfoActivity.this.finish();
                    finishLoad2();
                }
            }, dataBean.id);
        } else {
            mPresenter.updateVipTime(new ApiListener() {
                @Override
                public void onError(Object e) {
                    finishLoad2();
                    super.onError(e);
                }

                @Override
                public void onSuccess(Object result) {
                    AppUtils.showTextToast("发送成功");
                    BigVipInvoiceInfoActivity.this.finish();
                    finishLoad2();
                }
            }, dataBean.id);
        }
    }

    /**
     * Only delegates to the base class's finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }

    private void showData() {
        if (dataBean == null) return;
        // Title type 2 shows the enterprise label and reveals the tax-number tag and value; any
        // other value shows the personal label and leaves both tax views as the layout declares
        // them.
        if (dataBean.invoiceTitleType == 2) {
            cftv_head_type.setText("企业单位");
            cftv_tax_number_tag.setVisibility(View.VISIBLE);
            cftv_tax_number.setText(dataBean.buyerTaxNum);
            cftv_tax_number.setVisibility(View.VISIBLE);
        } else {
            cftv_head_type.setText("个人/非企业单位");
        }
        cftv_company_name.setText(dataBean.invoiceTitle);
        cftv_company_address.setText(dataBean.buyerAddress);
        cftv_company_phone.setText(dataBean.buyerTel);
        cftv_company_bank.setText(dataBean.buyerBankAddress);
        cftv_company_account.setText(dataBean.buyerBankAccount);
        // The price is turned into text by string concatenation, so a price of 99 shows as "99元".
        cftv_invoice_money.setText(dataBean.price + "元");
        cftv_invoice_time.setText(dataBean.createTime);
        cftv_invoice_email.setText(dataBean.email);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // No pull-to-refresh layout exists on this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_vip_invoice;
    }

    /**
     * These BaseView callbacks are left empty because request results arrive through the
     * ApiListener callbacks instead.
     */
    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
