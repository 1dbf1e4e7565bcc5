/*
 * ButterKnife binding for XPreviewPublicFilterPopView. The constructor looks up each annotated
 * view in source, stores it in the popup's fields, and routes clicks on btn_ok and iv_close to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the click listeners, and
 * it can succeed only once per binding.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class XPreviewPublicFilterPopView_ViewBinding implements Unbinder {
  private XPreviewPublicFilterPopView target;

  /**
   * Kept so unbind can detach this click listener after the target's own field has been cleared.
   */
  private View btnOkView;

  private View ivCloseView;

  public XPreviewPublicFilterPopView_ViewBinding(XPreviewPublicFilterPopView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, so
    // the layout and the fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_select_material = Utils.findRequiredViewAsType(source, R.id.tv_select_material, "field 'tv_select_material'", TextView.class);
    target.hsvTextbook = Utils.findRequiredViewAsType(source, R.id.hsv_textbook, "field 'hsvTextbook'", HorizontalScrollView.class);
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.hsvGrade = Utils.findRequiredViewAsType(source, R.id.hsv_grade, "field 'hsvGrade'", HorizontalScrollView.class);
    target.llExamType = Utils.findRequiredViewAsType(source, R.id.ll_exam_type, "field 'llExamType'", LinearLayout.class);
    target.tv_select_grade = Utils.findRequiredViewAsType(source, R.id.tv_select_grade, "field 'tv_select_grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
    // runs, so a fast double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, com.umeng.umlink.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XPreviewPublicFilterPopView target = this.target;
    // A second unbind throws instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_select_material = null;
    target.hsvTextbook = null;
    target.llSubject = null;
    target.hsvGrade = null;
    target.llExamType = null;
    target.tv_select_grade = null;
    target.btnOk = null;
    target.scrollView = null;
    target.ivClose = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
