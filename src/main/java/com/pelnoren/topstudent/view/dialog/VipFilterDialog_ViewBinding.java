/*
 * Connects VipFilterDialog's four view fields and its onClickView handler to its layout when
 * ButterKnife.bind runs in onCreate. iv_close and btn_ok_2 are both assigned to fields and given
 * debouncing listeners that forward to onClickView. Those two views are also kept here so unbind
 * can detach their listeners. The ids come from the imported R class, the same one the dialog
 * uses, and unbind may only be called once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class VipFilterDialog_ViewBinding implements Unbinder {
    private VipFilterDialog target;

    private View viewClose;
    private View viewOk;

    public VipFilterDialog_ViewBinding(VipFilterDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClickView'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewClose = view;
        // The debouncing listener ignores a second tap that comes too soon after the first, so one
        // confirm cannot report the grade twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.cftv_grade_tag = Utils.findRequiredViewAsType(source, R.id.cftv_grade_tag, "field 'cftv_grade_tag'", CustomFontTextView.class);
        // The description string names both the field and the method, because this one view serves
        // as the btnOk field and as a click source.
        view = Utils.findRequiredView(source, R.id.btn_ok_2, "field 'btnOk' and method 'onClickView'");
        target.btnOk = Utils.castView(view, R.id.btn_ok_2, "field 'btnOk'", CustomFontTextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipFilterDialog target = this.target;
        // A repeated unbind throws, because target was cleared the first time.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.iv_close = null;
        target.cftv_grade_tag = null;
        target.btnOk = null;

        // Both listeners are detached before the references are dropped, so the views stop calling
        // into the dialog.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
