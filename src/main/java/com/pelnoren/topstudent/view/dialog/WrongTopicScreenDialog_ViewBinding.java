/*
 * Binds the views of the wrong-topic screening dialog's layout onto the dialog's fields. It also
 * wires four clickable views to the dialog's single onClickView handler. The constructor looks up
 * each view under the given source view, casts it to the declared widget type and stores it on the
 * target, so it must run after that layout is inflated. unbind reverses this once: it clears every
 * bound field, detaches the four click listeners and drops its own references. A second call to
 * unbind throws.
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

public class WrongTopicScreenDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields get filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WrongTopicScreenDialog target;

  /**
   * This view and the three below are held only so unbind can remove the click listeners set on
   * them.
   */
  private View btnOkView;

  private View wrongTimeLeftView;

  private View wrongTimeRightView;

  private View closeView;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has another type. A layout change that drops or retypes one of these ids therefore fails here,
   * at bind time.
   */
  public WrongTopicScreenDialog_ViewBinding(final WrongTopicScreenDialog target, View source) {
    this.target = target;

    View view;
    target.rv_higher_special = Utils.findRequiredViewAsType(source, R.id.rv_higher_special, "field 'rv_higher_special'", RecyclerView.class);
    target.rv_higher_kind = Utils.findRequiredViewAsType(source, R.id.rv_higher_kind, "field 'rv_higher_kind'", RecyclerView.class);
    target.rv_higher_difficult = Utils.findRequiredViewAsType(source, R.id.rv_higher_difficult, "field 'rv_higher_difficult'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomFontTextView.class);
    target.cftvTitleDes = Utils.findRequiredViewAsType(source, R.id.cftv_title_des, "field 'cftvTitleDes'", CustomFontTextView.class);
    target.testType = Utils.findRequiredViewAsType(source, R.id.test_type, "field 'testType'", RecyclerView.class);
    target.nsvPaperTrainHigher = Utils.findRequiredViewAsType(source, R.id.nsv_paper_train_higher, "field 'nsvPaperTrainHigher'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok_2, "field 'btnOk' and method 'onClickView'");
    target.btnOk = Utils.castView(view, R.id.btn_ok_2, "field 'btnOk'", CustomFontTextView.class);
    btnOkView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mScreenTime = Utils.findRequiredViewAsType(source, R.id.m_screen_time, "field 'mScreenTime'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.m_wrong_time_left, "field 'mWrongTimeLeft' and method 'onClickView'");
    target.mWrongTimeLeft = Utils.castView(view, R.id.m_wrong_time_left, "field 'mWrongTimeLeft'", ImageView.class);
    wrongTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_wrong_time_right, "field 'mWrongTimeRight' and method 'onClickView'");
    target.mWrongTimeRight = Utils.castView(view, R.id.m_wrong_time_right, "field 'mWrongTimeRight'", ImageView.class);
    wrongTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.clDialogRoot = Utils.findRequiredViewAsType(source, R.id.cl_dialog_root, "field 'clDialogRoot'", ConstraintLayout.class);
    target.yearName = Utils.findRequiredViewAsType(source, R.id.year_name, "field 'yearName'", CustomFontTextView.class);
    target.abilityType = Utils.findRequiredViewAsType(source, R.id.ability_type, "field 'abilityType'", RecyclerView.class);
    // The close icon has no field on the dialog. It is looked up only to attach the listener, and
    // onClickView tells it apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongTopicScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above instead of
    // nulling the fields a second time.
    this.target = null;

    target.rv_higher_special = null;
    target.rv_higher_kind = null;
    target.rv_higher_difficult = null;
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
    target.abilityType = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // keeps a reference to the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    wrongTimeLeftView.setOnClickListener(null);
    wrongTimeLeftView = null;
    wrongTimeRightView.setOnClickListener(null);
    wrongTimeRightView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
