/*
 * Attaches the views of PaperTrainSelectDialog2 through ButterKnife. The constructor looks up
 * every bound id in the given root and wires the OK button to onClickView. unbind later clears
 * those fields and removes the click listener. Each binding can be unbound only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class PaperTrainSelectDialog2_ViewBinding implements Unbinder {
  private PaperTrainSelectDialog2 target;

  private View btnOkView;

  @UiThread
  public PaperTrainSelectDialog2_ViewBinding(PaperTrainSelectDialog2 target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and of the given type. ButterKnife throws an
    // IllegalStateException naming the field when it is not.
    target.cftv_higher_special = Utils.findRequiredViewAsType(source, R.id.cftv_higher_special, "field 'cftv_higher_special'", CustomFontTextView.class);
    target.cftv_paper_type = Utils.findRequiredViewAsType(source, R.id.cftv_paper_type, "field 'cftv_paper_type'", CustomFontTextView.class);
    target.rv_higher_special = Utils.findRequiredViewAsType(source, R.id.rv_higher_special, "field 'rv_higher_special'", RecyclerView.class);
    target.rv_higher_kind = Utils.findRequiredViewAsType(source, R.id.rv_higher_kind, "field 'rv_higher_kind'", RecyclerView.class);
    target.rv_higher_difficult = Utils.findRequiredViewAsType(source, R.id.rv_higher_difficult, "field 'rv_higher_difficult'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomFontTextView.class);
    target.cftvTitleDes = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftvTitleDes'", CustomFontTextView.class);
    target.testType = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'testType'", RecyclerView.class);
    target.nsvPaperTrainHigher = Utils.findRequiredViewAsType(source, R.id.nsv_paper_train_higher, "field 'nsvPaperTrainHigher'", NestedScrollView.class);
    View view;
    // The OK view is kept in btnOkView so that unbind can remove its listener after the target
    // reference is cleared.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", CustomFontTextView.class);
    btnOkView = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeated clicks before they reach
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperTrainSelectDialog2 target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_higher_special = null;
    target.cftv_paper_type = null;
    target.rv_higher_special = null;
    target.rv_higher_kind = null;
    target.rv_higher_difficult = null;
    target.tvTitle = null;
    target.cftvTitleDes = null;
    target.testType = null;
    target.nsvPaperTrainHigher = null;
    target.btnOk = null;

    // Removes the listener so that later clicks no longer call into the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
