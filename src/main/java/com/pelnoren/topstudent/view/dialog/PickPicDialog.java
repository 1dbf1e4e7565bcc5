/*
 * A bottom sheet with three choices: pick from the album, take a photo, or cancel. The Builder
 * creates the sheet, attaches an optional OnPickListener and shows it, closable by an outside
 * touch or the back key. Every choice closes the sheet, and album and take first notify the
 * listener when one is set.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.pelnoren.topstudent.R;

public class PickPicDialog extends BottomPopupView {
    private final Context hostContext;
    private OnPickListener listener;

    public PickPicDialog(Context context) {
        super(context);
        this.hostContext = context;
    }

    /**
     * Private, yet reachable from the nested Builder, which is the only way shown to set the
     * listener.
     */
    private void setListener(OnPickListener listener) {
        this.listener = listener;
    }


    /**
     * The views are looked up by id after the content exists, so this must run from onCreate.
     */
    private void bindListeners() {

        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional here; the sheet closes either way.
                if (listener != null) {
                    listener.onAlbumPick();
                }
                // dismiss comes after the callback, so the listener runs while the sheet is still
                // shown.
                dismiss();
            }
        });
        findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.take();
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        bindListeners();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pick_pic;
    }

    public static class Builder {

        private PickPicDialog dialog;
        private Context context;

        public Builder(Context context) {
            dialog = new PickPicDialog(context);
            this.context = context;
        }

        public Builder listener(OnPickListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public PickPicDialog build() {
            return dialog;
        }

        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog).show();
            return this;
        }
    }


    /**
     * Receives the user's choice. Cancel has no callback.
     */
    public interface OnPickListener {
        void onAlbumPick();

        void take();
    }
}
