/*
 * Binds the scan-to-pay screen's views to fields of a ScanCodePayActivity and connects its click
 * and long-click handlers. The constructor looks up each required view under the given root, casts
 * it into the matching activity field, and attaches debounced click listeners that forward to
 * onViewClicked. The code image also gets a long-click listener that forwards to
 * onViewLongClicked. The four tappable views are kept here so unbind can clear their listeners,
 * and unbind then nulls every field it set; a second call throws.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class ScanCodePayActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets unbind detect a repeat call.
     */
    private ScanCodePayActivity target;

    /**
     * Kept only for unbind, which must remove both its click and its long-click listener.
     */
    private View codeView;
    private View copyView;
    private View sendView;
    private View backView;

    public ScanCodePayActivity_ViewBinding(final ScanCodePayActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        // One lookup serves the field and both handlers, so the same view instance gets the cast,
        // the click listener and the long-click listener.
        view = Utils.findRequiredView(source, R.id.aciv_scan_code_code, "field 'aciv_scan_code_code', method 'onViewClicked', and method 'onViewLongClicked'");
        target.aciv_scan_code_code = Utils.castView(view, R.id.aciv_scan_code_code, "field 'aciv_scan_code_code'", AppCompatImageView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onViewLongClicked(v);
                // Returning true consumes the long press, so releasing the finger does not also
                // trigger the tap handler.
                return true;
            }
        });
        target.cftv_scan_code_phone = Utils.findRequiredViewAsType(source, R.id.cftv_scan_code_phone, "field 'cftv_scan_code_phone'", CustomFontTextView.class);
        target.cftv_scan_code_money = Utils.findRequiredViewAsType(source, R.id.cftv_scan_code_money, "field 'cftv_scan_code_money'", CustomFontTextView.class);
        target.cftv_scan_code_discount = Utils.findRequiredViewAsType(source, R.id.cftv_scan_code_discount, "field 'cftv_scan_code_discount'", CustomFontTextView.class);
        target.cftv_scan_code_studybeans = Utils.findRequiredViewAsType(source, R.id.cftv_scan_code_studybeans, "field 'cftv_scan_code_studybeans'", CustomFontTextView.class);
        target.actv_scan_code_tips = Utils.findRequiredViewAsType(source, R.id.actv_scan_code_tips, "field 'actv_scan_code_tips'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.aciv_sendmsg_send, "field 'aciv_sendmsg_send' and method 'onViewClicked'");
        target.aciv_sendmsg_send = Utils.castView(view, R.id.aciv_sendmsg_send, "field 'aciv_sendmsg_send'", CustomFontTextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.acet_sendmsg_phone = Utils.findRequiredViewAsType(source, R.id.acet_sendmsg_phone, "field 'acet_sendmsg_phone'", AppCompatEditText.class);
        target.aciv_scan_code_1 = Utils.findRequiredViewAsType(source, R.id.aciv_scan_code_1, "field 'aciv_scan_code_1'", AppCompatImageView.class);


        view = Utils.findRequiredView(source, R.id.aciv_scan_code_back, "field 'aciv_scan_code_back' and method 'onViewClicked'");
        target.aciv_scan_code_back = Utils.castView(view, R.id.aciv_scan_code_back, "field 'aciv_scan_code_back'", AppCompatImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The copy view is only wired to the click handler; the activity has no field for it, so
        // it is reached through copyView alone.
        view = Utils.findRequiredView(source, R.id.cftv_scan_code_copy, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanCodePayActivity target = this.target;
        // Stops a repeat unbind before it reaches the listener views below, which would already be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.aciv_scan_code_code = null;
        target.cftv_scan_code_phone = null;
        target.cftv_scan_code_money = null;
        target.cftv_scan_code_discount = null;
        target.cftv_scan_code_studybeans = null;
        target.actv_scan_code_tips = null;
        target.aciv_sendmsg_send = null;
        target.acet_sendmsg_phone = null;
        target.aciv_scan_code_1 = null;
        target.aciv_scan_code_back = null;

        // The code view had two listeners attached, so both are cleared before the reference is
        // dropped.
        codeView.setOnClickListener(null);
        codeView.setOnLongClickListener(null);
        codeView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        backView.setOnClickListener(null);
        backView = null;
        copyView.setOnClickListener(null);
        copyView = null;

    }
}
