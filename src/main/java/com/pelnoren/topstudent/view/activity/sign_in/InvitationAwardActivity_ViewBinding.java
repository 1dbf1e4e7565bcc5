/*
 * Binds InvitationAwardActivity to its inflated layout for ButterKnife. The constructor fills the
 * web view field and routes clicks on the close icon to onClickView. unbind clears the field and
 * the listener, and it may be called only once.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.listener.MyWebView;
import com.pelnoren.topstudent.R;

public class InvitationAwardActivity_ViewBinding implements Unbinder {
  private InvitationAwardActivity target;

  private View closeView;

  public InvitationAwardActivity_ViewBinding(final InvitationAwardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or that view is not a MyWebView.
    target.myWebWiew = Utils.findRequiredViewAsType(source, R.id.myWebWiew, "field 'myWebWiew'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationAwardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebWiew = null;

    // Removing the listener drops its captured reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
