/*
 * Shows at most one DeviceDialog at a time, with a title, two notices and cancel and relogin
 * buttons, and passes the user's choice on to a DeviceDialogCallback. The showing flag blocks
 * further calls until one of the three listener methods resets it.
 */
package com.norbelix.app.library.base;

import android.content.Context;
import android.view.Gravity;

import com.norbelix.app.library.view.dialog.DeviceDialog;

public class DeviceDialogHelper {
    private Context context;
    private DeviceDialog dialog;

    public interface DeviceDialogCallback {
        void onRelogin();

        void onCancel();

        void onClose();
    }

    /**
     * Set when a dialog is built and cleared only by the listener callbacks below.
     */
    private boolean showing = false;
    private DeviceDialogCallback callback;

    public DeviceDialogHelper(Context context, DeviceDialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds the dialog from the context argument, not the field; a null context returns without
     * changing showing.
     */
    public void showDeviceDialog(Context context, String title, String notice, String notice2) {
        if (context == null) {
            return;
        }
        if (!showing) {
            showing = true;
            dialog = new DeviceDialog.Builder(context)
                    .titleText(title)
                    .firstText(notice)
                    .secondText(notice2)
                    .contentGravity(Gravity.CENTER)
                    .leftText("取消")
                    .rightText("重新登录")
                    .listener(new DeviceDialog.DeviceDialogListener() {
                        @Override
                        public void onLeftClick() {
                            // Left and right clicks dismiss the dialog before calling back, while
                            // close only calls onClose and resets the flag.
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onCancel();
                            }
                            showing = false;
                        }

                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onRelogin();
                            }
                            showing = false;
                        }

                        @Override
                        public void close() {
                            if (callback != null) {
                                callback.onClose();
                            }
                            showing = false;
                        }
                    })
                    .show()
                    .create();
        }
    }

}
