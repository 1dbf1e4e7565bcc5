package com.norbelix.app.library.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.norbelix.app.library.R;

/**
 * @description 公用提示弹框（右上角关闭）：标题、内容、确定按钮；取消按钮默认隐藏，showCancel 后显示。
 * 关闭图标与取消按钮回调 onCancel，确定回调 onConfirm，均先关闭弹框。
 */
public class CommonDialog2 extends AppCompatDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView okButton;
    private ImageView closeImage;

    private CommonDialog2Listener listener;

    public CommonDialog2(Context context) {
        super(context, R.style.DialogMainFullScreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common2, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        closeImage = view.findViewById(R.id.iv_close);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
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

    public void boldContent() {
        contentView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void hideContent() {
        contentView.setVisibility(View.GONE);
    }

    public void hideContentView() {
        hideContent();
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

    public void setCloseVisibility(int visibility) {
        closeImage.setVisibility(visibility);
    }

    public void showCancel() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * 确定 / 取消双按钮样式
     */
    public void applyConfirmStyle() {
        showCancel();
    }

    public void setListener(CommonDialog2Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.btn_ok) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public interface CommonDialog2Listener {
        void onConfirm();

        void onCancel();
    }
}
