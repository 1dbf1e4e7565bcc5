/*
 * Links MainVideoFragment to its layout by finding the search box, tab bar and pager by id and
 * assigning them to the fragment's fields. It routes taps on the search label to onSearchClicked.
 * unbind reverses both steps and may be called only once.
 */
package com.pelnoren.topstudent.view;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnoren.topstudent.R;

public class MainVideoFragment_ViewBinding implements Unbinder {
  private MainVideoFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewSearch;

  public MainVideoFragment_ViewBinding(final MainVideoFragment target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has the wrong type, so a layout without
    // these ids fails here.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClicked'");
    viewSearch = view;
    // The debouncing listener drops rapid repeat taps, so one burst triggers a single search
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainVideoFragment target = this.target;
    // Clearing target first makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.slidingTabLayout = null;
    target.mViewPager = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
