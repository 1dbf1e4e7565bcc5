/*
 * Connects SpecialPromoteHomeActivity's annotated view fields to views found under a given root,
 * and sends taps on the subject selector, the grade selector and the back button to onClickView.
 * The constructor looks up each required view by id and casts it to the field's type. unbind
 * clears those fields and detaches the three listeners, and may be called only once.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class SpecialPromoteHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call detects this and throws.
   */
  private SpecialPromoteHomeActivity target;

  /**
   * These view references are kept only so that unbind can detach their click listeners.
   */
  private View clSubjectView;

  private View clGradeView;

  private View ivBackView;

  public SpecialPromoteHomeActivity_ViewBinding(final SpecialPromoteHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the root view or has the wrong type, so a
    // layout mismatch fails during binding.
    target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.navtitle = Utils.findRequiredViewAsType(source, R.id.navtitle, "field 'navtitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject_2, "field 'tvSubject'", TextView.class);
    target.ivTitleArrow = Utils.findRequiredViewAsType(source, R.id.ivTitleArrow, "field 'ivTitleArrow'", ImageView.class);
    target.ivSubjectArrow = Utils.findRequiredViewAsType(source, R.id.ivSubjectArrow, "field 'ivSubjectArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_subject, "field 'clSubject' and method 'onClickView'");
    target.clSubject = Utils.castView(view, R.id.cl_subject, "field 'clSubject'", ConstraintLayout.class);
    clSubjectView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_grade_2, "field 'clGrade' and method 'onClickView'");
    target.clGrade = Utils.castView(view, R.id.cl_grade_2, "field 'clGrade'", ConstraintLayout.class);
    clGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The back button has only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialPromoteHomeActivity target = this.target;
    // A second unbind call fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_page_bg = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.navtitle = null;
    target.tvSubject = null;
    target.ivTitleArrow = null;
    target.ivSubjectArrow = null;
    target.clSubject = null;
    target.clGrade = null;

    // Listeners are detached so the views no longer reference the activity.
    clSubjectView.setOnClickListener(null);
    clSubjectView = null;
    clGradeView.setOnClickListener(null);
    clGradeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
