/*
 * Wires DiplomaShowActivity to its layout: it finds mBtn and mDiplomaImage, routes button clicks
 * to onclick, and undoes all of this on unbind. The button view is also held separately so its
 * listener can be removed after the activity's fields are cleared.
 */
package com.pelnoren.topstudent.view.activity.diploma;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

public class DiplomaShowActivity_ViewBinding implements Unbinder {
  private DiplomaShowActivity target;

  private View mBtnView;

  public DiplomaShowActivity_ViewBinding(final DiplomaShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBtn, "field 'mBtn' and method 'onclick'");
    target.mBtn = Utils.castView(view, R.id.mBtn, "field 'mBtn'", Button.class);
    mBtnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap normally starts one save instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.mDiplomaImage = Utils.findRequiredViewAsType(source, R.id.mDiplomaImage, "field 'mDiplomaImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiplomaShowActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
    target.mDiplomaImage = null;

    // Removing the listener breaks the link from the button back to the activity.
    mBtnView.setOnClickListener(null);
    mBtnView = null;
  }
}
