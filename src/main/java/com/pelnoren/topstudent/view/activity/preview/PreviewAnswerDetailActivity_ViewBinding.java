/*
 * Connects PreviewAnswerDetailActivity to its layout by looking up the background container, tab
 * strip, pager, back button and title by id and storing them in the activity's fields. The back
 * button is stored as a field and also given a debouncing click listener. That listener calls
 * onViewClicked with the clicked view, which the activity checks by id. unbind clears every field
 * and the listener, and it throws if called a second time.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.NoScrollViewPager;

public class PreviewAnswerDetailActivity_ViewBinding implements Unbinder {
  private PreviewAnswerDetailActivity target;

  private View backView;

  public PreviewAnswerDetailActivity_ViewBinding(final PreviewAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView checks that the view already found is an ImageView, so one lookup serves both the
    // field and the click listener.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell the control apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewAnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.fl_page_bg = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.iv_back = null;
    target.tv_title = null;

    // The listener is removed because the activity has no reference through which to clear it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
