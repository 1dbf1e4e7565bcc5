/*
 * A bottom-anchored dialog that collects a phone number and hands it to a SendCodeListener, plus a
 * copy action for a number shown in the layout. initView inflates the layout, stretches the window
 * to the display width, turns off cancelling, and fills the title, hint and tip with the label
 * from WordReplaceUtils. submitPhone validates the input and sets the shared sending flag before
 * notifying the listener. A Handler-driven countdown on the send button clears that flag when it
 * runs out.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class RechargeSendMsgDialog extends AppCompatDialog implements View.OnClickListener {

    private SendCodeListener listener;
    private AppCompatImageView closeView;
    private CustomFontTextView titleView;
    private CustomFontTextView sendButton;
    private NestedScrollView scrollView;
    private ConstraintLayout rootLayout;
    private CustomFontTextView phoneView;
    private CustomFontTextView tipView1;
    private CustomFontTextView tipView2;
    private CustomFontTextView tipView3;
    private Context c;
    private AppCompatEditText phoneInput;
    private AppCompatTextView tipText;
    private CustomFontTextView copyButton;

    /**
     * Guards submitPhone against a second send. It is set true just before onSendCode and cleared
     * by setSending(false) or by the countdown passing below zero.
     */
    private boolean sending = false;
    /**
     * Used only as the Message.what code that tags countdown messages, not as a number of seconds.
     */
    private final int maxCountdown = 100;

    /**
     * Each countdown message carries the seconds currently shown, and the callback steps down by
     * one. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == maxCountdown) {
            int second = (int) msg.obj;
            updateCountdown(second - 1);
        }
        return false;
    });

    public RechargeSendMsgDialog(Context context) {
        super(context, R.style.store_qrcode_dialog_style);
        initView(context);
    }

    private void initView(Context context) {
        this.c = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_of_recharge_send_msg, null);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = c.getResources().getDisplayMetrics().widthPixels;
        setWindowSize(width, 0);
        setWindowGravity(Gravity.BOTTOM);
        // With cancelling off, the back key and outside touches do not dismiss; within this class
        // only the close view calls dismiss.
        setCancelable(false);

        titleView = layout.findViewById(R.id.title_view_3);
        titleView.setText("快告诉" + WordReplaceUtils.getParentLabel()+"我要获取学豆吧~");

        closeView = layout.findViewById(R.id.close_view);
        sendButton = layout.findViewById(R.id.tv_send);
        closeView.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        scrollView = layout.findViewById(R.id.scroll_view);
        rootLayout = layout.findViewById(R.id.layout_root);

        phoneView = layout.findViewById(R.id.tv_phone);
        tipView1 = layout.findViewById(R.id.tv_tip1);
        tipView2 = layout.findViewById(R.id.tv_tip2);
        tipView3 = layout.findViewById(R.id.tv_tip3);
        copyButton = layout.findViewById(R.id.tv_copy);
        copyButton.setOnClickListener(this);

        phoneInput = layout.findViewById(R.id.et_phone);
        phoneInput.setHint("请输入"+ WordReplaceUtils.getParentLabel()+"手机号");

        tipText = layout.findViewById(R.id.tv_tip);
        tipText.setText("      输入接收充值信息的"+WordReplaceUtils.getParentLabel() + "手机号，点击发送按钮，系统将充值请求以短信方式发送至" + WordReplaceUtils.getParentLabel()+"手机，"+WordReplaceUtils.getParentLabel()+"点击确认并完成充值。");
    }

    /**
     * Starting from 3, the button reads 3s, 2s, 1s and 0s one second apart. At -1 the flag is
     * cleared and the label, background and white text colour are reset.
     */
    private void updateCountdown(int second) {
        if (second < 0) {
            setSending(false);
            sendButton.setBackgroundResource(R.drawable.layer_of_bg_study_beans_r24);
            sendButton.setText("发 送");
            sendButton.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        setSending(true);
        sendButton.setText(second + "s");
        // The int second is boxed into the message's obj and unboxed by the cast in the handler
        // callback.
        handler.sendMessageDelayed(handler.obtainMessage(maxCountdown, second), 1000);
    }

    /**
     * 发送短信
     */
    private void submitPhone() {
        // The throttle check runs before anything else, so a rapid tap is dropped before the input
        // is even read.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String phone = phoneInput.getText().toString().trim();
        if (sending) {
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showTextToast("手机号不能为空");
            return;
        }
        // Length is measured after trim, so surrounding spaces do not count toward the eleven
        // characters. Failing this check, or the next one, turns the input text red.
        if (phone.length() != 11) {
            AppUtils.showTextToast("手机号长度不是11位");
            phoneInput.setTextColor(Color.parseColor("#ff4f2a"));
            return;
        }
        // The format check is left to FormatUtils.isPhoneNumber and runs only on input that is
        // eleven characters long.
        if (!FormatUtils.isPhoneNumber(phone)) {
            AppUtils.showTextToast("手机号格式不对");
            phoneInput.setTextColor(Color.parseColor("#ff4f2a"));
            return;
        }
        // Reaching this line means the input passed, so any red colour left from an earlier
        // failure is reset.
        phoneInput.setTextColor(Color.parseColor("#6D7278"));
        // Without a listener nothing is sent and sending stays false, so the user can try again
        // once a listener is set.
        if (listener != null) {
            setSending(true);
            listener.onSendCode(phone);
        }
    }

    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        if (width != 0) {
            wl.width = width;
        }
        if (height != 0) {
            wl.height = height;
        }
        window.setAttributes(wl);
    }

    public void setWindowGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = gravity;
        window.setAttributes(wl);
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    public void setSendCodeListener(SendCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                submitPhone();
                break;
            case R.id.tv_copy:
                // Copies the trimmed text of the displayed phone view, not the typed input, to the
                // clipboard as plain text.
                String msg = phoneView.getText().toString().trim();
                ClipboardManager clipboardManager = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", msg);
                clipboardManager.setPrimaryClip(clipData);
                AppUtils.showTextToast("复制成功");
                break;
            case R.id.close_view:
                dismiss();
                break;
        }
    }

    public interface SendCodeListener {
        void onSendCode(String phone);
    }
}
