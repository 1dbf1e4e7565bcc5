/*
 * Connects MyPracticeActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the six bound fields. It also gives five views a debouncing
 * click listener that calls onViewClicked. Those five views are kept in their own fields so that
 * unbind can detach the listeners. unbind then clears the activity's fields and its own, and
 * throws if it has already run.
 */
package com.pelnoren.topstudent.view.activity.my_practice;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;

public class MyPracticeActivity_ViewBinding implements Unbinder {
  private MyPracticeActivity activity;

  /**
   * Views that carry click listeners. The back, compose, record and filter views are bound only
   * for clicks, so the activity has no field for them.
   */
  private View downView;

  private View backView;

  private View composePaperView;

  private View recordView;

  private View filterView;

  public MyPracticeActivity_ViewBinding(final MyPracticeActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.cl_top = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'cl_top'", ConstraintLayout.class);
    activity.cftv_title = Utils.findRequiredViewAsType(source, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // mDown is both a field and a click target, so the same view is cast into the field and also
    // kept in downView.
    view = Utils.findRequiredView(source, R.id.mDown, "field 'mDown' and method 'onViewClicked'");
    activity.mDown = Utils.castView(view, R.id.mDown, "field 'mDown'", DragConstraintLayout2.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.tv_download_practice = Utils.findRequiredViewAsType(source, R.id.tv_download_practice, "field 'tv_download_practice'", TextView.class);
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_one_key_compose_paper, "method 'onViewClicked'");
    composePaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_my_practice_record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set_up, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPracticeActivity activity = this.activity;
    // A cleared activity reference marks an earlier unbind; a second call throws instead of
    // clearing again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.cl_top = null;
    activity.cftv_title = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.mDown = null;
    activity.tv_download_practice = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    downView.setOnClickListener(null);
    downView = null;
    backView.setOnClickListener(null);
    backView = null;
    composePaperView.setOnClickListener(null);
    composePaperView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
