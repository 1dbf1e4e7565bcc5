/*
 * Binds PaperTrainHomeActivity's views by id into its fields and sends clicks on mPaperMainBack
 * and backButton to its onViewClicked. unbind undoes the fields and listeners once and throws if
 * it is called again.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class PaperTrainHomeActivity_ViewBinding implements Unbinder {
  private PaperTrainHomeActivity target;

  /**
   * References to the two clickable views are kept so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewPaperMainBack;

  private View viewBackButton;

  public PaperTrainHomeActivity_ViewBinding(final PaperTrainHomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. A missing id throws IllegalStateException
    // naming both uses.
    view = Utils.findRequiredView(source, R.id.mPaperMainBack, "field 'mPaperMainBack' and method 'onViewClicked'");
    target.mPaperMainBack = Utils.castView(view, R.id.mPaperMainBack, "field 'mPaperMainBack'", ImageView.class);
    viewPaperMainBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", CustomFontTextView.class);
    target.learningVp = Utils.findRequiredViewAsType(source, R.id.learningVp, "field 'learningVp'", ViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.mMyTabLayout, "field 'mMyTabLayout'", SlidingTabLayout.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyViewRoot, "field 'xEmptyView'", XEmptyView.class);
    // backButton has no field in the activity, only a listener, so this binding class holds the
    // only reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaperTrainHomeActivity target = this.target;
    // Calling unbind twice throws rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaperMainBack = null;
    target.mTitle = null;
    target.learningVp = null;
    target.smartRefreshLayout = null;
    target.mMyTabLayout = null;
    target.xEmptyView = null;

    // Clearing the listeners stops the views from referencing the activity through the captured
    // target.
    viewPaperMainBack.setOnClickListener(null);
    viewPaperMainBack = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
