/*
 * Connects PaperTrainSelectDialog1 to its inflated layout: the constructor fills each @BindView
 * field of the dialog from the source view and routes btnOk taps to onClickView.
 * ButterKnife.bind(this) in the dialog's onCreate looks this class up by name and builds it.
 * unbind reverses the work: it nulls every bound field and removes the click listener, and it can
 * run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class PaperTrainSelectDialog1_ViewBinding implements Unbinder {
    private PaperTrainSelectDialog1 target;

    private View viewBtnOk;

    public PaperTrainSelectDialog1_ViewBinding(final PaperTrainSelectDialog1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so the layout must contain every bound id.
        target.rv_unit_version = Utils.findRequiredViewAsType(source, R.id.rv_unit_version, "field 'rv_unit_version'", RecyclerView.class);
        target.rv_unit_school = Utils.findRequiredViewAsType(source, R.id.rv_unit_school, "field 'rv_unit_school'", RecyclerView.class);
        target.rv_unit_grade = Utils.findRequiredViewAsType(source, R.id.rv_unit_grade, "field 'rv_unit_grade'", RecyclerView.class);
        target.rv_unit_difficult = Utils.findRequiredViewAsType(source, R.id.rv_unit_difficult, "field 'rv_unit_difficult'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomFontTextView.class);
        target.cftvTitleDes = Utils.findRequiredViewAsType(source, R.id.cftvTitleDes, "field 'cftvTitleDes'", CustomFontTextView.class);
        target.testType = Utils.findRequiredViewAsType(source, R.id.testType, "field 'testType'", RecyclerView.class);
        target.nsvPaperTrainUnit = Utils.findRequiredViewAsType(source, R.id.nsv_paper_train_unit, "field 'nsvPaperTrainUnit'", NestedScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClickView'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", CustomFontTextView.class);
        viewBtnOk = view;
        // DebouncingOnClickListener drops further taps that arrive before the current one has been
        // handled, so a fast double tap on OK reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.testTypeName = Utils.findRequiredViewAsType(source, R.id.testTypeName, "field 'testTypeName'", CustomFontTextView.class);
        target.tv_select_material = Utils.findRequiredViewAsType(source, R.id.tv_select_material, "field 'tv_select_material'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        PaperTrainSelectDialog1 target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_unit_version = null;
        target.rv_unit_school = null;
        target.rv_unit_grade = null;
        target.rv_unit_difficult = null;
        target.tvTitle = null;
        target.cftvTitleDes = null;
        target.testType = null;
        target.nsvPaperTrainUnit = null;
        target.btnOk = null;
        target.testTypeName = null;
        target.tv_select_material = null;

        // Removing the listener keeps btnOk from calling back into the dialog after its fields
        // have been cleared.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
