/*
 * Connects RoundDetailActivity to its layout. The constructor stores viewPager and attaches a
 * DebouncingOnClickListener to iv_back that calls onBackClicked. unbind clears the field and
 * detaches the listener, and throws IllegalStateException if it runs twice.
 */
package com.pelnoren.topstudent.view.activity.roundpractice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class RoundDetailActivity_ViewBinding implements Unbinder {
  private RoundDetailActivity target;

  private View backView;

  public RoundDetailActivity_ViewBinding(final RoundDetailActivity target, View source) {
    this.target = target;

    View view;
    // The cast to ViewPager matches the type of the activity's field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // iv_back is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoundDetailActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
