/*
 * Wires a BeanUnlockDialog to its inflated layout. The constructor looks up six views by id and
 * stores them in the dialog's fields. It also attaches a debouncing click listener to four
 * containers, and all four forward to the dialog's onClickView. The binding keeps its own
 * references to those four containers so that unbind can detach their listeners, and then it
 * clears both the dialog's fields and its own. A binding can be unbound only once; after that the
 * object is spent.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class BeanUnlockDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private BeanUnlockDialog target;

    /**
     * Kept alongside target.clRightBtn because unbind nulls that dialog field before it detaches
     * the listener.
     */
    private View viewClRightBtn;
    /**
     * cl_exchange, cl_yesterday and cl_address have no field on the dialog, so these references
     * are the only way unbind can reach them.
     */
    private View viewClExchange;
    private View viewClYesterday;
    private View viewClAddress;

    public BeanUnlockDialog_ViewBinding(final BeanUnlockDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is absent or the view
        // is not a TextView, so a layout change shows up here rather than as a later null.
        target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvBeans'", TextView.class);
        target.tvBeanNum = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tvBeanNum'", TextView.class);
        target.tvBeanNum2 = Utils.findRequiredViewAsType(source, R.id.tv_bean_num2, "field 'tvBeanNum2'", TextView.class);
        // cl_right_btn is both stored in a field and clickable, so it is found once as a plain
        // View and then cast, and that one lookup serves both purposes.
        view = Utils.findRequiredView(source, R.id.cl_right_btn, "field 'clRightBtn' and method 'onClickView'");
        target.clRightBtn = Utils.castView(view, R.id.cl_right_btn, "field 'clRightBtn'", ConstraintLayout.class);
        viewClRightBtn = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. Each container passes the
        // clicked view itself, so onClickView receives whichever of the four was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_exchange, "method 'onClickView'");
        viewClExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_yesterday, "method 'onClickView'");
        viewClYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_address, "method 'onClickView'");
        viewClAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BeanUnlockDialog target = this.target;
        // The first unbind nulls target, so a second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBeans = null;
        target.tvBeanNum = null;
        target.tvBeanNum2 = null;
        target.clRightBtn = null;
        target.tvInfo = null;
        target.tvInfo2 = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which capture the dialog.
        viewClRightBtn.setOnClickListener(null);
        viewClRightBtn = null;
        viewClExchange.setOnClickListener(null);
        viewClExchange = null;
        viewClYesterday.setOnClickListener(null);
        viewClYesterday = null;
        viewClAddress.setOnClickListener(null);
        viewClAddress = null;
    }
}
