/*
 * Connects a DiplomaSearchDialog to its inflated layout through ButterKnife. The constructor looks
 * up each required view by id and stores it in the dialog's fields. It also routes taps on the OK
 * button and the two wrong-time arrows to the dialog's single onClickView handler. unbind reverses
 * this by nulling the same fields and detaching the three listeners. It may run only once per
 * binding, and no bound field is usable after it.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class DiplomaSearchDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards marks the binding as cleared.
   */
  private DiplomaSearchDialog target;

  /**
   * The three click-target views are kept here so unbind can detach their listeners even after the
   * dialog's own fields are nulled.
   */
  private View btnOkView;

  private View wrongTimeLeftView;

  private View wrongTimeRightView;

  public DiplomaSearchDialog_ViewBinding(final DiplomaSearchDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent from source or the view is not of the given class. A layout edit that drops one of
    // these ids therefore breaks construction here.
    target.rvMoth = Utils.findRequiredViewAsType(source, R.id.rv_moth, "field 'rvMoth'", RecyclerView.class);
    target.rv_higher_scope = Utils.findRequiredViewAsType(source, R.id.rv_higher_scope, "field 'rv_higher_scope'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomFontTextView.class);
    target.cftvTitleDes = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftvTitleDes'", CustomFontTextView.class);
    target.testType = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'testType'", RecyclerView.class);
    target.nsvPaperTrainHigher = Utils.findRequiredViewAsType(source, R.id.nsv_paper_train_higher, "field 'nsvPaperTrainHigher'", NestedScrollView.class);
    // The view is looked up once as a plain View, then cast for the field and reused as the click
    // target. The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_ok_2, "field 'btnOk' and method 'onClickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok_2, "field 'btnOk'", CustomFontTextView.class);
    btnOkView = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession before forwarding to
    // onClickView. That handler receives the tapped view and must tell the three sources apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mScreenTime = Utils.findRequiredViewAsType(source, R.id.m_screen_time, "field 'mScreenTime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.m_wrong_time_left, "field 'mWrongTimeLeft' and method 'onClickView'");
    target.mWrongTimeLeft = Utils.castView(view, R.id.m_wrong_time_left, "field 'mWrongTimeLeft'", ImageView.class);
    wrongTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wrong_time_right, "field 'mWrongTimeRight' and method 'onClickView'");
    target.mWrongTimeRight = Utils.castView(view, R.id.m_wrong_time_right, "field 'mWrongTimeRight'", ImageView.class);
    wrongTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.clDialogRoot = Utils.findRequiredViewAsType(source, R.id.cl_dialog_root, "field 'clDialogRoot'", ConstraintLayout.class);
    target.yearName = Utils.findRequiredViewAsType(source, R.id.year_name, "field 'yearName'", CustomFontTextView.class);
    target.rv_higher_testType = Utils.findRequiredViewAsType(source, R.id.rv_higher_test_type, "field 'rv_higher_testType'", RecyclerView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", CustomFontTextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tvTestType'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    DiplomaSearchDialog target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoth = null;
    target.rv_higher_scope = null;
    target.tvTitle = null;
    target.cftvTitleDes = null;
    target.testType = null;
    target.nsvPaperTrainHigher = null;
    target.btnOk = null;
    target.mScreenTime = null;
    target.mWrongTimeLeft = null;
    target.mWrongTimeRight = null;
    target.clDialogRoot = null;
    target.yearName = null;
    target.rv_higher_testType = null;
    target.tvScope = null;
    target.tvTestType = null;

    // The listeners are removed so the views stop holding the dialog through the anonymous
    // classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    wrongTimeLeftView.setOnClickListener(null);
    wrongTimeLeftView = null;
    wrongTimeRightView.setOnClickListener(null);
    wrongTimeRightView = null;
  }
}
