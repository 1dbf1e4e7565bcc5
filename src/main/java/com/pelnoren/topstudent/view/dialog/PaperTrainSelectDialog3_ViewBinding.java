/*
 * Attaches the views of PaperTrainSelectDialog3 through ButterKnife. The constructor finds the
 * paper-type label, the RecyclerViews for kind, school, grade, season, testType and rvAbility, the
 * titles and the scroll view. It also routes OK clicks to onClickView. unbind reverses this
 * exactly once.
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

public class PaperTrainSelectDialog3_ViewBinding implements Unbinder {
  private PaperTrainSelectDialog3 target;

  private View btnOkView;

  @UiThread
  public PaperTrainSelectDialog3_ViewBinding(PaperTrainSelectDialog3 target, View source) {
    this.target = target;

    // Every lookup requires the id to exist in the root with the stated type. Otherwise
    // ButterKnife throws an IllegalStateException that names the field.
    target.cftv_paper_type = Utils.findRequiredViewAsType(source, R.id.cftv_paper_type, "field 'cftv_paper_type'", CustomFontTextView.class);
    target.rv_expand_kind = Utils.findRequiredViewAsType(source, R.id.rv_expand_kind, "field 'rv_expand_kind'", RecyclerView.class);
    target.rv_expand_school = Utils.findRequiredViewAsType(source, R.id.rv_expand_school, "field 'rv_expand_school'", RecyclerView.class);
    target.rv_expand_grade = Utils.findRequiredViewAsType(source, R.id.rv_expand_grade, "field 'rv_expand_grade'", RecyclerView.class);
    target.rv_expand_season = Utils.findRequiredViewAsType(source, R.id.rv_expand_season, "field 'rv_expand_season'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomFontTextView.class);
    target.cftvTitleDes = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftvTitleDes'", CustomFontTextView.class);
    target.testType = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'testType'", RecyclerView.class);
    target.rvAbility = Utils.findRequiredViewAsType(source, R.id.rv_ability, "field 'rvAbility'", RecyclerView.class);
    target.nsvPaperTrainExpand = Utils.findRequiredViewAsType(source, R.id.nsv_paper_train_expand, "field 'nsvPaperTrainExpand'", NestedScrollView.class);
    View view;
    // One view serves as both the btnOk field and the click source. It is kept in btnOkView so
    // that unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", CustomFontTextView.class);
    btnOkView = view;
    // Clicks pass through ButterKnife's debouncing listener, so quick repeats are dropped before
    // onClickView runs.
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
    PaperTrainSelectDialog3 target = this.target;
    // Only the first unbind succeeds. Clearing target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_paper_type = null;
    target.rv_expand_kind = null;
    target.rv_expand_school = null;
    target.rv_expand_grade = null;
    target.rv_expand_season = null;
    target.tvTitle = null;
    target.cftvTitleDes = null;
    target.testType = null;
    target.rvAbility = null;
    target.nsvPaperTrainExpand = null;
    target.btnOk = null;

    // Detaching the listener stops OK clicks from calling into the dialog once its fields are
    // null.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
