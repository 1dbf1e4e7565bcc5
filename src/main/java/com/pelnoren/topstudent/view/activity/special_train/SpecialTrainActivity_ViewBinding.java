/*
 * Binds a SpecialTrainActivity to its layout. The constructor fills the tab layout, pager and
 * title fields from source by id and routes debounced btnBack clicks to onBackClicked. unbind
 * clears those fields and the listener, and throws if it runs a second time.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

public class SpecialTrainActivity_ViewBinding implements Unbinder {
  private SpecialTrainActivity target;

  private View backView;

  public SpecialTrainActivity_ViewBinding(final SpecialTrainActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
    // btnBack has no activity field, so it is held in backView only so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialTrainActivity target = this.target;
    // A null target means unbind already ran; target is cleared before the fields so a repeat call
    // always stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.titleName = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
