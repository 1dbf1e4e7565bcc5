/*
 * Shows a QR code bitmap enlarged in a centered dialog whose window spans the full display width.
 * The constructor inflates the layout, sizes and positions the window, and wires the close button.
 * Callers then pass the image through setQrCode and show the dialog. The close button dismisses
 * it.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class EnlargeQRCodeDialog extends AppCompatDialog implements View.OnClickListener {
    private CustomFontTextView titleView;
    private AppCompatImageView qrCodeImage;
    private AppCompatImageView closeButton;
    private Context context;

    public EnlargeQRCodeDialog(Context context) {
        super(context, R.style.store_qrcode_dialog_style);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflated with a null parent, so the content's layout params come from the setContentView
        // call below: full width, with height fitting the content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_of_enlarge_qrcode, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing 0 for height leaves the window's current height untouched, because setWindowSize
        // skips any zero dimension; only the width is forced to the display width in pixels.
        setWindowSize(context.getResources().getDisplayMetrics().widthPixels, 0);
        setGravity(Gravity.CENTER);
        titleView = (CustomFontTextView) view.findViewById(R.id.title_view);
        qrCodeImage = (AppCompatImageView) view.findViewById(R.id.qr_code_image);
        closeButton = (AppCompatImageView) view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
    }

    private void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero means keep the existing value, so a caller cannot set an exact size of 0 through
        // this method.
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        window.setAttributes(params);
    }

    /**
     * 设置dialog的显示位置，默认位于屏幕中心
     * Gravity.CENTER
     * Gravity.BOTTOM
     */
    public void setGravity(int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /**
     * 设置二维码图片
     * @param qrCode 二维码图片
     */
    public void setQrCode(Bitmap qrCode) {
        // A null bitmap is ignored, and the image already shown, if any, stays.
        if (qrCode != null) {
            qrCodeImage.setImageBitmap(qrCode);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_button) {
            dismiss();
        }
    }
}
