/*
 * Runs a pay-by-scan page for one recharge package, letting the buyer have another person pay
 * either by scanning a QR code or by receiving an SMS request. initView reads the account phone
 * and the chosen package from the launching intent and fills in the phone, amount, bonus ratio and
 * bean totals. A pull-to-refresh asks the presenter for the pay order, and a QRCodeBean result is
 * drawn into the code image. The send button checks the typed phone number, asks the presenter to
 * send the SMS, and on success starts a 180-second countdown driven by a Handler, then asks
 * whether the other party has paid. Confirming posts a RechargeRefreshEvent and finishes with
 * RESULT_OK. The isSending flag and bitmapQRCode are shared by these paths: the flag blocks repeat
 * sends, and a null bitmap disables the tap and long-press actions on the code.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.File;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.PermissionUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.bean.recharge.QRCodeBean;
import com.pelnoren.topstudent.bean.recharge.RechargeMoneyBean;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.recharge.PayPresenter;
import com.pelnoren.topstudent.view.dialog.EnlargeQRCodeDialog;
import com.pelnoren.topstudent.view.dialog.RechargeExitTipsDialog;
import com.pelnoren.topstudent.view.dialog.StoreQRCodeDialog;

import org.greenrobot.eventbus.EventBus;

public class ScanCodePayActivity extends BaseMvpActivity<PayPresenter> implements BaseView {
    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.aciv_scan_code_code)
    AppCompatImageView aciv_scan_code_code;
    @BindView(R.id.cftv_scan_code_phone)
    CustomFontTextView cftv_scan_code_phone;//手机号
    @BindView(R.id.cftv_scan_code_money)
    CustomFontTextView cftv_scan_code_money;//充值金额
    @BindView(R.id.cftv_scan_code_discount)
    CustomFontTextView cftv_scan_code_discount;//多送百分比
    @BindView(R.id.cftv_scan_code_studybeans)
    CustomFontTextView cftv_scan_code_studybeans;//学习豆
    @BindView(R.id.actv_scan_code_tips)
    AppCompatTextView actv_scan_code_tips;//充值提示
    @BindView(R.id.aciv_sendmsg_send)
    CustomFontTextView aciv_sendmsg_send;//点击发送
    @BindView(R.id.acet_sendmsg_phone)
    AppCompatEditText acet_sendmsg_phone;//输入框
    @BindView(R.id.aciv_scan_code_1)
    AppCompatImageView aciv_scan_code_1;//第一张图片

    @BindView(R.id.aciv_scan_code_back)
    AppCompatImageView aciv_scan_code_back;//返回键

    /**
     * True from the moment a send is started until onError or the countdown ends; sendMsg returns
     * early while it is set.
     */
    private boolean isSending = false;
    /**
     * Message `what` code used to recognise countdown ticks in the handler.
     */
    private final int COUNT_DOWN = 100;
    private String accountPhone;
    /**
     * Read from the intent; may be null, in which case the price texts stay unset and refresh does
     * nothing.
     */
    private RechargeMoneyBean.RechargeBean rechargeBean;
    /**
     * Null until a QRCodeBean arrives and again after each refresh, which makes taps and long
     * presses on the code image do nothing.
     */
    private Bitmap bitmapQRCode;


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_pay;


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before the intent check, so it exists even on the early-finish
        // path.
        mPresenter = new PayPresenter();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        StatusBarKt.setBlackStatusBar(this);
        // When the flag is set, the top image and the back button are pushed down by the status
        // bar height so they do not sit under it.
        if (MyApplication.isStatusBarHeight) {
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) aciv_scan_code_1.getLayoutParams();
            clp.topMargin = MyApplication.StatusBarHeight;

            ConstraintLayout.LayoutParams aciv_scan_code_back = (ConstraintLayout.LayoutParams) this.aciv_scan_code_back.getLayoutParams();
            aciv_scan_code_back.topMargin = MyApplication.StatusBarHeight;
        }

        accountPhone = intent.getStringExtra("accountPhone");
        rechargeBean = (RechargeMoneyBean.RechargeBean) intent.getSerializableExtra("rechargeBean");

        cftv_scan_code_phone.setText(accountPhone);


        // The four leading spaces count toward the span offsets: characters 6 to 10 are "对方手机号"
        // and characters 14 to 15 are "发送", and both are coloured yellow.
        SpannableString ss = new SpannableString("    输入对方手机号，点击发送按钮，充值请求将以短信形式发送至对方，由对方完成充值");
        ForegroundColorSpan styleSpan1 = new ForegroundColorSpan(Color.parseColor("#FFFF00"));
        ForegroundColorSpan styleSpan2 = new ForegroundColorSpan(Color.parseColor("#FFFF00"));
        ss.setSpan(styleSpan1, 6, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(styleSpan2, 14, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        actv_scan_code_tips.setText(ss);


        // The amount is shown as a whole number because intValue drops any fraction, so an amount
        // of 50.8 is shown as 50; the font sizes are converted from sp to pixels.
        if (rechargeBean != null) {

            //学习豆
            String studyBeansTips = rechargeBean.realBeanTotal + "+" + rechargeBean.giveBeanTotal;
            AppUtils.setHtmlText(cftv_scan_code_studybeans, studyBeansTips);

            //金额
            String money = Float.valueOf(rechargeBean.rechargeAmount).intValue() + "<myfont color='#A54F34' size='" + DensityUtils.spToPx(12.0F) + "'>元</myfont>";
            AppUtils.setHtmlText(cftv_scan_code_money, money);

            //多送百分比
            String beans = "多送" + "<myfont color='#FBDF00' size='" + DensityUtils.spToPx(14.0F) + "'>" + rechargeBean.giftRatio + "%</myfont>";
            AppUtils.setHtmlText(cftv_scan_code_discount, beans);
        }

    }

    /**
     * All four ids share one handler; the back icon goes through onBackPressed, so it also asks
     * for confirmation.
     */
    @OnClick({R.id.aciv_scan_code_back, R.id.aciv_sendmsg_send, R.id.aciv_scan_code_code, R.id.cftv_scan_code_copy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.aciv_scan_code_back://返回键

                onBackPressed();
                break;
            case R.id.cftv_scan_code_copy://复制
                boolean isCopy = AppUtils.copyToClipboard(ScanCodePayActivity.this, accountPhone);
                AppUtils.showTextToast(isCopy ? "复制成功" : "复制失败");
                break;
            case R.id.aciv_sendmsg_send://发送
                sendMsg();
                break;
            case R.id.aciv_scan_code_code:
                // There is nothing to enlarge until a QR code has been loaded.
                if (bitmapQRCode == null) {
                    return;
                }
                showEnlargeQRCodeDialog();
                break;
        }

    }


    /**
     * 发送
     */
    private void sendMsg() {
        // The throttle check comes first, so rapid taps are dropped before the input is even read.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String phone = acet_sendmsg_phone.getText().toString().trim();

        if (isSending) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showTextToast("手机号不能为空");
            return;
        }
        // Length is checked before format, so a 10-digit entry gets the length message and is
        // coloured red rather than reaching isPhoneNumber.
        if (phone.length() != 11) {
            AppUtils.showTextToast("手机号长度不是11位");
            acet_sendmsg_phone.setTextColor(Color.parseColor("#ff4f2a"));
            return;
        }
        if (!FormatUtils.isPhoneNumber(phone)) {
            AppUtils.showTextToast("手机号格式不对");
            acet_sendmsg_phone.setTextColor(Color.parseColor("#ff4f2a"));
            return;
        }

        // A valid number resets the text colour from the red error colour.
        acet_sendmsg_phone.setTextColor(Color.parseColor("#F68B00"));

        // The flag is set before the request so further taps are ignored while it is pending;
        // onError clears it again.
        setSending(true);
        setShowLoading(true);
        showLoading();
        mPresenter.loadPayItems(this, phone, rechargeBean.id);
    }

    /**
     * 设置发送success
     */
    public void setSendingSuccess() {
        // Calls startCountDown(180), which shows 180s, 179s and so on down to 0s one second apart
        // and re-enables sending about 181 seconds after the SMS succeeds.
        setSending(true);
        startCountDown(180);

        //隐藏键盘
        Window window = this.getWindow();
        if (window != null) {
            // Hides the keyboard using the decor view's window token, so it closes whichever field
            // had focus.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    private void showQRCodeDetail(QRCodeBean qrCodeBean) {
        if (qrCodeBean != null) {
            // The QR code is a square 170dp on each side, converted to pixels for the bitmap.
            int mWidth = DensityUtils.dpToPx(this, 170.0F);
            int mHeight = mWidth;
            int whiteColor = AppUtils.getColorRes(R.color.colorF5F5F5);
            int colorFFFF00 = AppUtils.getColorRes(R.color.colorFFFF00);
            // The result is kept in bitmapQRCode as well as shown, because the enlarge and save
            // dialogs reuse the same bitmap.
            bitmapQRCode = AppUtils.createQrCode(qrCodeBean.codeUrl, mWidth, mHeight, "UTF-8", "H", String.valueOf(1), whiteColor, colorFFFF00);

            aciv_scan_code_code.setImageBitmap(bitmapQRCode);
        }
    }

    /**
     * 显示倒计时
     */
    private void startCountDown(int second) {
        // A negative value ends the countdown: the button reads 发 送 again in its normal colour and
        // sends are allowed.
        if (second < 0) {
            setSending(false);
            aciv_sendmsg_send.setText("发 送");
            aciv_sendmsg_send.setTextColor(Color.parseColor("#F68B00"));

        } else {
            setSending(true);
            aciv_sendmsg_send.setText(second + "s");
            aciv_sendmsg_send.setTextColor(ContextCompat.getColor(this, R.color.colorFFFF00));
            // Each tick carries the current second in msg.obj; the handler decrements it and calls
            // back in, so 0 becomes -1 and ends the loop.
            handler.sendMessageDelayed(handler.obtainMessage(COUNT_DOWN, second), 1000);
        }

    }

    /**
     * Runs on the thread that created the activity, so the countdown can update the button text
     * directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN) {
                int second = (int) msg.obj;
                startCountDown(--second);
            }
            return false;
        }
    });

    @Override
    public void onSuccess(Object model) {
        // Results are told apart by type: a QRCodeBean is drawn as the code, while a NullObject
        // counts only if its request type is "sendMsg".
        if (model instanceof QRCodeBean) {
            finishLoad();
            showQRCodeDetail((QRCodeBean) model);
        } else if (model instanceof NullObject) {
            finishLoad();
            if ("sendMsg".equals(((NullObject) model).requestType)) {
                // The stored request type is removed before the success UI runs.
                RetrofitClient.getInstance().deleteRequestType();//删除请求类型
                AppUtils.showTextToast("发送成功");
                setShowLoading(false);
                setSendingSuccess();
                //发送成功后提示用户 对方是否已完成充值
                showRechargeAskDialog();
            }
        }

    }

    private void showRechargeAskDialog() {

        // Made non-cancelable, so the user must choose one of the two buttons; "还没有" only closes
        // the dialog and leaves the page open.
        RechargeExitTipsDialog mRechargeDialog = new RechargeExitTipsDialog(this);
        mRechargeDialog.setCancelable(false);
        mRechargeDialog.setContentText("对方是否已完成充值？");
        mRechargeDialog.setContentGravity(Gravity.CENTER);
        mRechargeDialog.setLeftText("还没有");
        mRechargeDialog.setRightText("已充值");
        mRechargeDialog.setListener(new RechargeExitTipsDialog.ExitListener() {
            @Override
            public void onConfirm() {
                // Confirming posts the refresh event and sets RESULT_OK before finishing, so the
                // caller receives the result.
                EventBus.getDefault().post(new RechargeRefreshEvent());
                setResult(Activity.RESULT_OK);
                ScanCodePayActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
        mRechargeDialog.show();
    }

    @Override
    public void onError(Object o) {
        // Clearing isSending here lets the user retry the send after a failed request.
        super.onError(o);
        setShowLoading(false);
        setSending(false);
    }

    private void showEnlargeQRCodeDialog() {
        EnlargeQRCodeDialog mEnlargeQRCodeDialog = new EnlargeQRCodeDialog(this);
        mEnlargeQRCodeDialog.setQrCode(bitmapQRCode);
        mEnlargeQRCodeDialog.show();
    }

    /**
     * Long press is ignored until a code bitmap exists; otherwise it offers to save the code.
     */
    @OnLongClick({R.id.aciv_scan_code_code})
    public void onViewLongClicked(View v) {
        switch (v.getId()) {
            case R.id.aciv_scan_code_code:
                if (bitmapQRCode == null) {
                    return;
                }
                showStoreQRCodeDialog();
                break;
        }
    }

    private void showStoreQRCodeDialog() {
        StoreQRCodeDialog qrCodeDialog = new StoreQRCodeDialog(this);
        qrCodeDialog.setListener(new StoreQRCodeDialog.QRCodeDialogListener() {
            @Override
            public void onFirstButtonClick() {
                // Saves the bitmap captured by this page, which a refresh may have reset to null
                // after the dialog opened.
                storeQRCode(qrCodeDialog, bitmapQRCode);
            }

            @Override
            public void onSecondButtonClick() {

            }
        });
        qrCodeDialog.showFullWidth();
    }

    /**
     * 保存二维码
     */
    private void storeQRCode(final StoreQRCodeDialog qrCodeDialog, final Bitmap bitmapQRCode) {
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // Adding the current time in milliseconds gives each saved image a new file name,
                // so repeated saves do not clash.
                String key = "QRCode_" + accountPhone + "_" + System.currentTimeMillis();
                File uri = AppUtils.saveBitmap(ScanCodePayActivity.this, bitmapQRCode, key + ".png");
                if (uri != null) {
                    AppUtils.showTextToast("二维码保存成功");
                } else {
                    AppUtils.showTextToast("二维码保存失败");
                }
                // The dialog closes only after a save attempt; when permission is denied it stays
                // open.
                qrCodeDialog.dismiss();

            }

            @Override
            public void onDenied() {
                AppUtils.showTextToast("请开启存储权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Clears the old code before the reload so the stale image cannot be enlarged or saved
        // while the new order loads.
        if (rechargeBean != null) {
            bitmapQRCode = null;
            aciv_scan_code_code.setImageDrawable(null);
            mPresenter.loadPayOrder(this, rechargeBean.id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {

        // Back never finishes the page directly; it only finishes when the user confirms in the
        // dialog.
        RechargeExitTipsDialog mRechargeDialog = new RechargeExitTipsDialog(this);
        mRechargeDialog.setListener(new RechargeExitTipsDialog.ExitListener() {
            @Override
            public void onConfirm() {
                ScanCodePayActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
        mRechargeDialog.show();
    }
}
