package com.norbelix.app.library.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.norbelix.app.library.R;

/**
 * @description 公用提示弹框：标题、内容、取消 / 确定两个按钮。
 * 取消与确定都会先关闭弹框，再回调监听。
 */
public class CommonDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView okButton;
    private View lineView;

    private ButtonListener buttonListener;

    public CommonDialog(Context context) {
        super(context, R.style.DialogMainFullScreen);
        initDialog();
    }

    /**
     * 加载布局并设置窗口为屏幕宽、居中
     */
    public void initDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        lineView = view.findViewById(R.id.v_line);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setContentText(String content) {
        setContent(content);
    }

    public void setContentColor(Context context, int colorRes) {
        contentView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setContentTextColor(Context context, int colorRes) {
        setContentColor(context, colorRes);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    public void setConfirmText(String text) {
        setOkText(text);
    }

    public void setConfirmTextColor(Context context, int colorRes) {
        okButton.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * 只留确定按钮
     */
    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * 只留确定按钮，并去掉两个按钮之间的分隔线
     */
    public void hideCancelAndLine() {
        hideCancelButton();
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
    }

    public void setButtonListener(ButtonListener listener) {
        this.buttonListener = listener;
    }

    public void setOnButtonClickListener(ButtonListener listener) {
        setButtonListener(listener);
    }

    public void setListener(ButtonListener listener) {
        setButtonListener(listener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (buttonListener == null) {
            return;
        }
        if (v.getId() == R.id.btn_ok) {
            buttonListener.onConfirm();
        } else if (v.getId() == R.id.btn_cancel) {
            buttonListener.onCancel();
        }
    }

    public interface ButtonListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * 与 ButtonListener 相同的回调
     */
    public interface CommonDialogListener extends ButtonListener {
    }
}
