/*
 * Collects invoice details for a VIP order, checks them, and after a confirm dialog sends them
 * through VipDataPresenter. The details are the title type, title, tax number, buyer address,
 * phone, bank, account, email and mobile. initView reads the order number, amount, the modify and
 * isIntegral flags and an optional prefilled BigVipOpenInvoiceBean from the intent extras. Without
 * a bean it fetches the latest saved info, and setData then fills the form. modify picks the
 * update path over the save path, and isIntegral picks which of two presenter requests each path
 * uses. On success it posts two EventBus events, opens BigVipOpenInvoiceHistoryActivity with
 * CLEAR_TOP and finishes.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonPopupView;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.tag.TagDetailBean;
import com.pelnoren.topstudent.bean.tag.TagSummaryBean;
import com.pelnoren.topstudent.bean.vip.BigVipOpenInvoiceBean;
import com.pelnoren.topstudent.presenter.vip.VipDataPresenter;
import com.pelnoren.topstudent.other.inject.StatusBarKt;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the BaseView of its own presenter, but every request passes its own ApiListener, so
 * results arrive in those callbacks and the class-level onSuccess stays empty.
 */
public class BigVipOpenInvoiceInputActivity extends BaseMvpActivity<VipDataPresenter> implements BaseView {

    @BindView(R.id.rg_head_type)
    RadioGroup rg_head_type;
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_person)
    RadioButton rb_person;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.cftv_tax_number_tag)
    CustomFontTextView cftv_tax_number_tag;
    @BindView(R.id.et_tax_number)
    EditText et_tax_number;
    @BindView(R.id.et_company_address)
    EditText et_company_address;
    @BindView(R.id.et_company_phone)
    EditText et_company_phone;
    @BindView(R.id.et_company_bank)
    EditText et_company_bank;
    @BindView(R.id.et_company_account)
    EditText et_company_account;
    @BindView(R.id.cftv_money)
    CustomFontTextView cftv_money;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.mll_tax_number)
    MyLinearLayout mll_tax_number;
    @BindView(R.id.mll_email)
    MyLinearLayout mll_email;
    @BindView(R.id.mll_phone)
    MyLinearLayout mll_phone;
    public static final String REGEX_EMAIL = "^[a-zA-Z0-9._%+-]+@([a-zA-Z0-9]+(-[a-zA-Z0-9]+)*\\.)+[a-zA-Z]{2,}$";
    /**
     * Prefill source, either passed in as the "dataBean" extra or replaced by the fetched latest
     * info; while null, setData only selects the personal title.
     */
    private BigVipOpenInvoiceBean dataBean;
    /**
     * Set from the "modify" extra; in the confirm dialog it decides whether apiUpdateInvoiceInfo
     * or apiSaveInvoice runs.
     */
    private boolean modify;
    /**
     * Changed only by the radio group listener from initListener; it decides whether a tax number
     * is required and sent.
     */
    private int type = 0;//0-公司，1-个人
    /**
     * From the "isIntegral" extra; it selects the presenter request for fetch, save and update,
     * and is passed on to the history screen in the integral branches.
     */
    public boolean isIntegral;
    /**
     * Sent as "orderNo" with every save or update request.
     */
    private String orderNo;
    /**
     * Shown in cftv_money and not used afterwards.
     */
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.big_vip_open_invoice_input_activity;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        mPresenter = new VipDataPresenter();
        mPresenter.attachView(this);
        // Without extras, orderNo stays null, money 0, both flags false and dataBean null, so the
        // screen falls through to fetching the latest info.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("orderNo");
            money = extras.getDouble("money");
            modify = extras.getBoolean("modify");
            isIntegral = extras.getBoolean("isIntegral");

            // Concatenating a double keeps its decimal, so 99 shows as "99.0元".
            cftv_money.setText(money + "元");
            dataBean = (BigVipOpenInvoiceBean) extras.getSerializable("dataBean");
        }
        // Listeners must exist before setData runs, so that checking a radio button there updates
        // type and the tax row's visibility.
        initListener();
        // With no bean passed in, the latest saved info is fetched and setData runs in the request
        // callback instead.
        if (dataBean == null) {
            onRefresh();
        } else {
            setData();
        }
    }

    /**
     * Reloads the latest saved invoice info; this is also the first load when no bean was passed.
     */
    @Override
    public void onRefresh() {
        getLastedInvoiceInfo();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object model) {

    }

    /**
     * Submit runs its checks in order and stops at the first failure, focusing the field and
     * showing a toast. Failures on tax number, email and phone also give the field red text, a 1dp
     * red stroke and a pink background, which its text watcher removes on the next edit.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // The title is required for both title types.
                if (TextUtils.isEmpty(et_company_name.getText().toString().trim())) {
                    et_company_name.requestFocus();
                    AppUtils.showTextToast("请填写公司名称");
                    return;
                }
                final String taxNumber = et_tax_number.getText().toString().trim();
                // Only a company title needs a tax number, and this check looks only at its
                // trimmed length being at least 15: 14 characters fail, 18 pass.
                if (type == 0 && taxNumber.length() < 15) {
                    et_tax_number.requestFocus();
                    AppUtils.showTextToast("税号必须为15-20位数字或大写字母");
                    et_tax_number.setTextColor(AppUtils.getColorRes(R.color.c_ff4d4f));
                    mll_tax_number.setStroke(DensityUtils.dpToPx(1.0F), AppUtils.getColorRes(R.color.c_ff4d4f));
                    mll_tax_number.setBackgroundColor(AppUtils.getColorRes(R.color.c_FFEFF0));
                    return;
                }
                // The trimmed email must match REGEX_EMAIL, so an empty field fails too.
                if (!Pattern.matches(REGEX_EMAIL, et_email.getText().toString().trim())) {
                    et_email.requestFocus();
                    AppUtils.showTextToast("请填写正确的邮箱");
                    et_email.setTextColor(AppUtils.getColorRes(R.color.c_ff4d4f));
                    mll_email.setStroke(DensityUtils.dpToPx(1.0F), AppUtils.getColorRes(R.color.c_ff4d4f));
                    mll_email.setBackgroundColor(AppUtils.getColorRes(R.color.c_FFEFF0));
                    return;
                }
                // The phone passes on exactly 11 trimmed characters; its content is not checked.
                if (et_phone.getText().toString().trim().length() != 11) {
                    et_phone.requestFocus();
                    AppUtils.showTextToast("请填写正确的手机号码");
                    et_phone.setTextColor(AppUtils.getColorRes(R.color.c_ff4d4f));
                    mll_phone.setStroke(DensityUtils.dpToPx(1.0F), AppUtils.getColorRes(R.color.c_ff4d4f));
                    mll_phone.setBackgroundColor(AppUtils.getColorRes(R.color.c_FFEFF0));
                    return;
                }
                // Nothing is sent until the right button is pressed; cancel and close do nothing
                // and leave the form unchanged.
                new CommonPopupView
                        .Builder(mBaseActivity)
                        .setTopTitle("提示")
                        .setSecondText("确定要开发票吗？")
                        .setSecondGravity2(Gravity.CENTER)
                        .setLeftBtnText("取消")
                        .setRightBtnText("确定")
                        .setLeftBtnBgColor2(Color.parseColor("#D6F3FF"))
                        .setLeftBtnTextColor2(Color.parseColor("#32C5FF"))
                        .setActionListener(new CommonPopupView.PopupActionAdapter() {
                            @Override
                            public void onRightClick() {
                                if (modify) {
                                    apiUpdateInvoiceInfo();
                                } else {
                                    apiSaveInvoice();
                                }
                            }

                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onCloseClick() {

                            }
                        }).show().build();
                break;
        }
    }

    /**
     * Creates the invoice from the trimmed form fields. invoiceTitleType sends 1 for type 1 and 2
     * for any other type. buyerTaxNum is added only for a company title, so a personal request has
     * no such key at all. The address, phone, bank and account keys are always sent, as empty
     * strings when blank.
     */
    private void apiSaveInvoice() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("invoiceTitleType", type == 1 ? 1 : 2);//1表示个人，2表示单位
        params.put("invoiceTitle", et_company_name.getText().toString().trim());//发票抬头
        if (type == 0) {
            params.put("buyerTaxNum", et_tax_number.getText().toString().trim());//税号
        }
        params.put("buyerAddress", et_company_address.getText().toString().trim());//公司地址
        params.put("buyerTel", et_company_phone.getText().toString().trim());//公司电话
        params.put("buyerBankAddress", et_company_bank.getText().toString().trim());//开户行
        params.put("buyerBankAccount", et_company_account.getText().toString().trim());//公司账号
        params.put("email", et_email.getText().toString().trim());
        params.put("phone", et_phone.getText().toString().trim());
        // Loading starts before the request, and each callback ends it through finishLoad2 whether
        // the result is success or error.
        setShowLoading(true);
        showLoading();
        // Both branches handle success the same way, except that only the integral branch passes
        // isIntegral on to the history screen.
        if (isIntegral) {
            mPresenter.requestVipDataByParams(new ApiListener() {
                @Override
                public void onError(Object errorObj) {
                    // Ends loading before handing the error to the base listener.
                    finishLoad2();
                    super.onError(errorObj);
                }

                @Override
                public void onSuccess(Object model) {
                    // Posts a fresh TagSummaryBean and TagDetailBean on EventBus for its
                    // subscribers before leaving the screen.
                    EventBus.getDefault().post(new TagSummaryBean());
                    EventBus.getDefault().post(new TagDetailBean());
                    finishLoad2();
                    // CLEAR_TOP brings back a history screen already in the back stack and removes
                    // the activities above it; finish then closes this form.
                    startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity.class)
                            .putExtra("isIntegral", isIntegral)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }, params);
        } else {
            mPresenter.submitVipData(new ApiListener() {
                @Override
                public void onError(Object errorObj) {
                    finishLoad2();
                    super.onError(errorObj);
                }

                @Override
                public void onSuccess(Object model) {
                    EventBus.getDefault().post(new TagSummaryBean());
                    EventBus.getDefault().post(new TagDetailBean());
                    finishLoad2();
                    startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }, params);
        }
    }

    /**
     * Chosen when modify is set. It sends the same parameter map as apiSaveInvoice, including the
     * personal/company mapping and the tax number added only for a company title. isIntegral picks
     * between two other presenter requests, and success handling matches the save path.
     */
    private void apiUpdateInvoiceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("invoiceTitleType", type == 1 ? 1 : 2);//1表示个人，2表示单位
        params.put("invoiceTitle", et_company_name.getText().toString().trim());//发票抬头
        if (type == 0) {
            params.put("buyerTaxNum", et_tax_number.getText().toString().trim());//税号
        }
        params.put("buyerAddress", et_company_address.getText().toString().trim());//公司地址
        params.put("buyerTel", et_company_phone.getText().toString().trim());//公司电话
        params.put("buyerBankAddress", et_company_bank.getText().toString().trim());//开户行
        params.put("buyerBankAccount", et_company_account.getText().toString().trim());//公司账号
        params.put("email", et_email.getText().toString().trim());//邮箱
        params.put("phone", et_phone.getText().toString().trim());//手机号
        setShowLoading(true);
        showLoading();
        if (isIntegral) {
            mPresenter.updateVipData(new ApiListener() {
                @Override
                public void onError(Object errorObj) {
                    finishLoad2();
                    super.onError(errorObj);
                }

                @Override
                public void onSuccess(Object model) {
                    EventBus.getDefault().post(new TagSummaryBean());
                    EventBus.getDefault().post(new TagDetailBean());
                    finishLoad2();
                    startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity.class)
                            .putExtra("isIntegral", isIntegral)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }, params);
        } else {
            mPresenter.deleteVipData(new ApiListener() {
                @Override
                public void onError(Object errorObj) {
                    finishLoad2();
                    super.onError(errorObj);
                }

                @Override
                public void onSuccess(Object model) {
                    EventBus.getDefault().post(new TagSummaryBean());
                    EventBus.getDefault().post(new TagDetailBean());
                    finishLoad2();
                    startActivity(new Intent(mBaseActivity, BigVipOpenInvoiceHistoryActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            }, params);
        }
    }

    /**
     * Single place where every request callback ends the loading state; it only forwards to
     * finishLoad.
     */
    private void finishLoad2() {
        finishLoad();
    }

    /**
     * Fetches the latest saved invoice info with the request chosen by isIntegral. On success the
     * result replaces dataBean; on error dataBean is left as it was. setData runs in both cases,
     * so the form gets a title type once the request ends.
     */
    private void getLastedInvoiceInfo() {
        if (isIntegral) {
            mPresenter.requestVipData(new ApiListener() {
                @Override
                public void onError(Object errorObj) {
                    setData();
                    finishLoad2();
                    super.onError(errorObj);
                }

                @Override
                public void onSuccess(Object model) {
                    // The model is cast without a check, so the presenter must deliver a
                    // BigVipOpenInvoiceBean here.
                    dataBean = (BigVipOpenInvoiceBean) model;
                    setData();
                    finishLoad2();
                }
            });
        } else {
            mPresenter.requestVipDataStatus(new ApiListener() {
                @Override
                public void onError(Object errorObj) {
                    setData();
                    finishLoad2();
                    super.onError(errorObj);
                }

                @Override
                public void onSuccess(Object model) {
                    dataBean = (BigVipOpenInvoiceBean) model;
                    setData();
                    finishLoad2();
                }
            });
        }
    }

    /**
     * Radio changes set type and show or hide the tax row. Each of the three text watchers clears
     * its field's error styling on any text change, including text filled in by setData.
     */
    private void initListener() {
        rg_head_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the two buttons leaves type and the tax row unchanged.
                if (checkedId == R.id.rb_company) {//公司
                    type = 0;
                    mll_tax_number.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_person) {//个人
                    type = 1;
                    mll_tax_number.setVisibility(View.GONE);
                }
            }
        });
        et_tax_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restores the normal text color and a white stroke and background, undoing the
                // red look that a failed submit applied.
                et_tax_number.setTextColor(AppUtils.getColorRes(R.color.c_333333));
                mll_tax_number.setStroke(DensityUtils.dpToPx(1.0F), AppUtils.getColorRes(R.color.white));
                mll_tax_number.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_email.setTextColor(AppUtils.getColorRes(R.color.c_333333));
                mll_email.setStroke(DensityUtils.dpToPx(1.0F), AppUtils.getColorRes(R.color.white));
                mll_email.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_phone.setTextColor(AppUtils.getColorRes(R.color.c_333333));
                mll_phone.setStroke(DensityUtils.dpToPx(1.0F), AppUtils.getColorRes(R.color.white));
                mll_phone.setBackgroundColor(AppUtils.getColorRes(R.color.white));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the form from dataBean. With no bean, only the personal title is selected and the
     * fields keep their text. An invoiceTitleType of 1 selects personal and any other value
     * selects company, the same mapping used when sending.
     */
    private void setData() {
        if (dataBean == null) {
            //默认个人
            rg_head_type.check(rb_person.getId());
            return;
        }
        if (dataBean.invoiceTitleType == 1) {
            //个人
            rg_head_type.check(rb_person.getId());
        } else {
            rg_head_type.check(rb_company.getId());
        }
        et_company_name.setText(dataBean.invoiceTitle);//发票抬头
        // Filled even for a personal title, although its row is then hidden and the value is not
        // sent.
        et_tax_number.setText(dataBean.buyerTaxNum);//税号
        et_company_address.setText(dataBean.buyerAddress);//公司地址
        et_company_phone.setText(dataBean.buyerTel);//公司电话
        et_company_bank.setText(dataBean.buyerBankAddress);//开户行
        et_company_account.setText(dataBean.buyerBankAccount);//公司账号
        et_email.setText(dataBean.email);//邮箱
        et_phone.setText(dataBean.phone);//手机号
    }
}
