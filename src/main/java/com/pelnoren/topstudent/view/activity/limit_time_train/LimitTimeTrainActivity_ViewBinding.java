package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;

/**
 * Connects LimitTimeTrainActivity's bound fields and its click method to the inflated views, and
 * undoes that in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and routes taps on both the title and the back button through debouncing listeners
 * to onClickeView. It keeps both clicked views so that unbind can later detach their listeners.
 */
public class LimitTimeTrainActivity_ViewBinding implements Unbinder {
  private LimitTimeTrainActivity target;

  private View titleView;

  private View backView;

  public LimitTimeTrainActivity_ViewBinding(final LimitTimeTrainActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_trend, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", ViewPager.class);
    // The title is both the titleName field and a click target, so it is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'titleName' and method 'onClickeView'");
    target.titleName = Utils.castView(view, R.id.tv_title, "field 'titleName'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickeView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickeView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickeView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LimitTimeTrainActivity target = this.target;
    // A second unbind call fails here because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.titleName = null;

    titleView.setOnClickListener(null);
    titleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
