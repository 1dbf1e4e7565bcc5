/*
 * Binds an InClassSubscribeFragment to its layout. The constructor finds each required view by id
 * and stores it in the fragment's fields. Four of those views, the grade, subject and week-day
 * filters and the subscribe button, are wired to the fragment's single onViewClicked handler
 * through debouncing listeners. These four views are also kept in this object's own fields, so
 * that unbind can detach their listeners after it nulls the fragment's fields. unbind works only
 * once; a second call throws.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class InClassSubscribeFragment_ViewBinding implements Unbinder {
  private InClassSubscribeFragment target;

  /**
   * The clickable views are held here as well as in the fragment, so unbind can still reach them
   * to remove listeners after the fragment's fields are nulled.
   */
  private View viewFilterGrade;

  private View viewFilterSubject;

  private View viewFilterWeekDay;

  private View viewSubscribeClass;

  /**
   * target is final because the anonymous listeners below capture it and call the fragment
   * directly, not through this.target.
   */
  public InClassSubscribeFragment_ViewBinding(final InClassSubscribeFragment target, View source) {
    this.target = target;

    target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
    target.mll_teacher = Utils.findRequiredViewAsType(source, R.id.mll_teacher, "field 'mll_teacher'", MyLinearLayout.class);
    target.mll_class = Utils.findRequiredViewAsType(source, R.id.mll_class, "field 'mll_class'", MyLinearLayout.class);
    target.mll_course = Utils.findRequiredViewAsType(source, R.id.mll_course, "field 'mll_course'", MyLinearLayout.class);
    target.cftv_select_teacher = Utils.findRequiredViewAsType(source, R.id.cftv_select_teacher, "field 'cftv_select_teacher'", CustomFontTextView.class);
    target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
    target.cftv_teacher_tips = Utils.findRequiredViewAsType(source, R.id.cftv_teacher_tips, "field 'cftv_teacher_tips'", CustomFontTextView.class);
    target.cftv_class_tips = Utils.findRequiredViewAsType(source, R.id.cftv_class_tips, "field 'cftv_class_tips'", CustomFontTextView.class);
    target.cftv_course_tips = Utils.findRequiredViewAsType(source, R.id.cftv_course_tips, "field 'cftv_course_tips'", CustomFontTextView.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
    target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    // For clickable views the lookup and the cast are separate steps. This keeps the raw View for
    // unbind, and the description names both the field and the method so a failed lookup reports
    // both.
    View view = Utils.findRequiredView(source, R.id.cftv_filter_grade, "field 'cftv_filter_grade' and method 'onViewClicked'");
    target.cftv_filter_grade = Utils.castView(view, R.id.cftv_filter_grade, "field 'cftv_filter_grade'", CustomFontTextView.class);
    viewFilterGrade = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled. All
    // four views pass the clicked View to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_filter_subject, "field 'cftv_filter_subject' and method 'onViewClicked'");
    target.cftv_filter_subject = Utils.castView(view, R.id.cftv_filter_subject, "field 'cftv_filter_subject'", CustomFontTextView.class);
    viewFilterSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_filter_weekDay, "field 'cftv_filter_weekDay' and method 'onViewClicked'");
    target.cftv_filter_weekDay = Utils.castView(view, R.id.cftv_filter_weekDay, "field 'cftv_filter_weekDay'", CustomFontTextView.class);
    viewFilterWeekDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_bottom has no click handler, so it is only cast and needs no saved view.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayoutCompat.class);
    // This is the last clickable view: its field is filled, and its raw view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.mtv_subscribe_class, "field 'mtv_subscribe_class' and method 'onViewClicked'");
    target.mtv_subscribe_class = Utils.castView(view, R.id.mtv_subscribe_class, "field 'mtv_subscribe_class'", MyTextView.class);
    viewSubscribeClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The fragment fields are cleared first, then each saved view loses its listener and is dropped.
   * Each listener holds the fragment, so removing it stops a view from keeping the fragment
   * reachable.
   */
  @Override
  public void unbind() {
    InClassSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_filter = null;
    target.mll_teacher = null;
    target.mll_class = null;
    target.mll_course = null;
    target.cftv_select_teacher = null;
    target.rv_teacher = null;
    target.cftv_teacher_tips = null;
    target.cftv_class_tips = null;
    target.cftv_course_tips = null;
    target.rv_class = null;
    target.rv_course = null;
    target.cftv_filter_grade = null;
    target.cftv_filter_subject = null;
    target.cftv_filter_weekDay = null;
    target.ll_bottom = null;
    target.mtv_subscribe_class = null;

    viewFilterGrade.setOnClickListener(null);
    viewFilterGrade = null;
    viewFilterSubject.setOnClickListener(null);
    viewFilterSubject = null;
    viewFilterWeekDay.setOnClickListener(null);
    viewFilterWeekDay = null;
    viewSubscribeClass.setOnClickListener(null);
    viewSubscribeClass = null;
  }
}
