/*
 * Asks the user for a name in a centred popup. It shows HTML content text, attaches a
 * LengthLimitInputFilter to the input, and on confirm checks the entered name before handing it to
 * the listener and closing. Content and listener go in through the Builder or the setters and are
 * read once in onCreate, so both must be set before the popup is shown. When shown through the
 * Builder, an outside touch or the back key closes it.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.norbelix.app.library.common.LengthLimitInputFilter;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class PerfectStudentNameDialog extends CenterPopupView {
    private OnNameConfirmListener listener;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.tv_content)
    CustomFontTextView tvContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_reminder_dialog_right_btn)
    MyTextView mReminderDialogRightBtn;

    /**
     * HTML text for tvContent, read once in initViews.
     */
    private String content;

    public PerfectStudentNameDialog(Context context) {
        super(context);
    }

    private void initViews() {
        AppUtils.setHtmlText(tvContent, content);
        //添加筛选器
        InputFilter[] filters = {new LengthLimitInputFilter(5, 5)};
        // setFilters replaces any filters the layout set with this single one; the confirm handler
        // still applies its own length check.
        etName.setFilters(filters);
    }

    private void bindListeners() {
        // With no listener, neither the close icon nor the confirm button gets a handler.
        if (listener == null)
            return;

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mReminderDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();
                // Checks run in order: empty input first, then length over five, otherwise
                // confirm. "Tom" passes, while a six-character entry such as "Amanda" gets a toast
                // and the popup stays open.
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showTextToast("请输入姓名");
                } else if (name.length() > 5) {
                    AppUtils.showTextToast("姓名长度应小于5个字符");
                } else {
                    // The listener receives the raw text before dismiss; nothing is trimmed, so
                    // spaces count toward the length.
                    listener.onConfirm(name);
                    dismiss();
                }
            }
        });
    }

    /**
     * Creates the dialog up front and stores each option on it. show wraps that same instance in
     * an XPopup that closes on outside touch or back.
     */
    public static class Builder {

        private PerfectStudentNameDialog dialog;
        Context context;
        XPopupCallback animator;

        public Builder(Context context) {
            dialog = new PerfectStudentNameDialog(context);
            this.context = context;
        }


        public Builder listener(OnNameConfirmListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public PerfectStudentNameDialog build() {
            return dialog;
        }

        public Builder content(String content) {
            dialog.setContent(content);
            return this;
        }

        public Builder show() {
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .setPopupCallback(animator)
                    .asCustom(dialog).show();
            return this;
        }
    }

    @Override
    protected int getMaxWidth() {
        // Same 90% cap as the other dialogs: a window 720 pixels wide allows at most 648.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }


    //点击事件
    public interface OnNameConfirmListener {
        void onConfirm(String name);
    }

    public void setListener(OnNameConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before initViews and bindListeners touch them.
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_info_name;
    }


}
