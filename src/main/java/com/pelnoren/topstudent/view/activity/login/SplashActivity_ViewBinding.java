/*
 * Links the splash screen's start view to its activity: the constructor finds the view and sends
 * debounced clicks to onClickStart, and unbind releases both references.
 */
package com.pelnoren.topstudent.view.activity.login;

import android.view.View;

import com.pelnoren.topstudent.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View startView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mTvStart, "method 'onClickStart'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStart();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The click listener captured the activity, so removing it stops the view from keeping the
    // activity alive.
    startView.setOnClickListener(null);
    startView = null;
  }
}
