/*
 * Attaches the views of PaperTrainSelectDialog4 through ButterKnife. The constructor finds the
 * kind, school, grade, season, testType, rvAbility and testStatus RecyclerViews, the titles and
 * the scroll view. It also sends OK clicks to onClickView. unbind clears all these fields and the
 * listener, and may be called only once.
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

public class PaperTrainSelectDialog4_ViewBinding implements Unbinder {
  private PaperTrainSelectDialog4 target;

  private View btnOkView;

  @UiThread
  public PaperTrainSelectDialog4_ViewBinding(PaperTrainSelectDialog4 target, View source) {
    this.target = target;

    // Each id must be present in the root with the stated type. ButterKnife throws an
    // IllegalStateException naming the field when it is not.
    target.rv_expand_kind = Utils.findRequiredViewAsType(source, R.id.rv_expand_kind, "field 'rv_expand_kind'", RecyclerView.class);
    target.rv_expand_school = Utils.findRequiredViewAsType(source, R.id.rv_expand_school, "field 'rv_expand_school'", RecyclerView.class);
    target.rv_expand_grade = Utils.findRequiredViewAsType(source, R.id.rv_expand_grade, "field 'rv_expand_grade'", RecyclerView.class);
    target.rv_expand_season = Utils.findRequiredViewAsType(source, R.id.rv_expand_season, "field 'rv_expand_season'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomFontTextView.class);
    target.cftvTitleDes = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftvTitleDes'", CustomFontTextView.class);
    target.testType = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'testType'", RecyclerView.class);
    target.rvAbility = Utils.findRequiredViewAsType(source, R.id.rv_ability, "field 'rvAbility'", RecyclerView.class);
    target.nsvPaperTrainExpand = Utils.findRequiredViewAsType(source, R.id.nsv_paper_train_expand, "field 'nsvPaperTrainExpand'", NestedScrollView.class);
    target.testStatus = Utils.findRequiredViewAsType(source, R.id.test_status, "field 'testStatus'", RecyclerView.class);
    View view;
    // The OK view is stored in btnOkView as well as in btnOk, because unbind clears the target
    // before detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", CustomFontTextView.class);
    btnOkView = view;
    // ButterKnife's DebouncingOnClickListener filters quick repeated clicks before they reach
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
    PaperTrainSelectDialog4 target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_expand_kind = null;
    target.rv_expand_school = null;
    target.rv_expand_grade = null;
    target.rv_expand_season = null;
    target.tvTitle = null;
    target.cftvTitleDes = null;
    target.testType = null;
    target.rvAbility = null;
    target.nsvPaperTrainExpand = null;
    target.testStatus = null;
    target.btnOk = null;

    // Removes the click listener so that a late OK press does not reach a dialog whose fields were
    // just cleared.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
