/*
 * Binds the after-class training history screen's views from a source view into the activity's
 * fields, and sends clicks on five views to the activity's single onViewClicked handler through
 * ButterKnife's debouncing listener. The constructor looks each view up by id. A missing view, or
 * a view of the wrong type, makes ButterKnife's required-lookup helpers throw, and the quoted
 * description names the field or method that needed it. Each clickable view is also held in this
 * object's own fields so that unbind can detach its listener. unbind clears the target's view
 * fields and those listeners, and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class HomeAfterClassTrainHistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private HomeAfterClassTrainHistoryActivity target;

  /**
   * Held only so unbind can remove the click listener from the history view; the four fields below
   * serve the same purpose for their views.
   */
  private View viewHomeAfterHistory;

  private View viewLeftRb;

  private View viewRightRb;

  private View viewDown;

  private View viewHomeAfterPractice;

  /**
   * source is the hierarchy searched by id. Every lookup below is required, so the layout must
   * contain all of these ids.
   */
  public HomeAfterClassTrainHistoryActivity_ViewBinding(final HomeAfterClassTrainHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHomeAfterVp = Utils.findRequiredViewAsType(source, R.id.home_after_vp, "field 'mHomeAfterVp'", ViewPager.class);
    target.mHomeAfterTabLayout = Utils.findRequiredViewAsType(source, R.id.home_after_tab_layout, "field 'mHomeAfterTabLayout'", SlidingTabLayout.class);
    target.mSubjectTablayout = Utils.findRequiredViewAsType(source, R.id.subject_tablayout, "field 'mSubjectTablayout'", SlidingTabLayout.class);
    target.mHomeAfterSubjectVp = Utils.findRequiredViewAsType(source, R.id.home_after_subject_vp, "field 'mHomeAfterSubjectVp'", ViewPager.class);
    target.passTest = Utils.findRequiredViewAsType(source, R.id.pass_test, "field 'passTest'", CustomFontTextView.class);
    target.mRootViewHistory = Utils.findRequiredViewAsType(source, R.id.rootView_history, "field 'mRootViewHistory'", LinearLayoutCompat.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.home_after_history, "field 'mHomeAfterHistory' and method 'onViewClicked'");
    target.mHomeAfterHistory = Utils.castView(view, R.id.home_after_history, "field 'mHomeAfterHistory'", LinearLayout.class);
    viewHomeAfterHistory = view;
    // The debouncing listener drops clicks that come in quick succession before it forwards the
    // clicked view to the shared handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_rb, "field 'leftRb' and method 'onViewClicked'");
    target.leftRb = Utils.castView(view, R.id.left_rb, "field 'leftRb'", RadioButton.class);
    viewLeftRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_rb, "field 'rightRb' and method 'onViewClicked'");
    target.rightRb = Utils.castView(view, R.id.right_rb, "field 'rightRb'", RadioButton.class);
    viewRightRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.RgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'RgGroup'", RadioGroup.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
    target.mAfterClassTitle = Utils.findRequiredViewAsType(source, R.id.after_class_title, "field 'mAfterClassTitle'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.down, "field 'mDown' and method 'onViewClicked'");
    target.mDown = Utils.castView(view, R.id.down, "field 'mDown'", LinearLayout.class);
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_download_practice = Utils.findRequiredViewAsType(source, R.id.tv_download_practice, "field 'tv_download_practice'", TextView.class);
    // This view is bound for its click only and no activity field receives it, so
    // viewHomeAfterPractice is the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.home_after_practice, "method 'onViewClicked'");
    viewHomeAfterPractice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeAfterClassTrainHistoryActivity target = this.target;
    // Reading the field into a local and checking for null makes a second unbind fail fast instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before anything else, so unbind runs at most once even if a later line
    // throws.
    this.target = null;

    target.mHomeAfterVp = null;
    target.mHomeAfterTabLayout = null;
    target.mSubjectTablayout = null;
    target.mHomeAfterSubjectVp = null;
    target.passTest = null;
    target.mRootViewHistory = null;
    target.mHomeAfterHistory = null;
    target.leftRb = null;
    target.rightRb = null;
    target.RgGroup = null;
    target.xEmptyView = null;
    target.mAfterClassTitle = null;
    target.mDown = null;
    target.tv_download_practice = null;

    // Removing the listeners drops the anonymous listeners' references to the activity; the fields
    // are then nulled so this binding holds no views either.
    viewHomeAfterHistory.setOnClickListener(null);
    viewHomeAfterHistory = null;
    viewLeftRb.setOnClickListener(null);
    viewLeftRb = null;
    viewRightRb.setOnClickListener(null);
    viewRightRb = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
    viewHomeAfterPractice.setOnClickListener(null);
    viewHomeAfterPractice = null;
  }
}
