/*
 * Binds GiftIntroduceActivity to its inflated layout for ButterKnife. The constructor fills the
 * image list field and routes clicks on the back and share views to the activity's onclick. unbind
 * undoes all of this.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class GiftIntroduceActivity_ViewBinding implements Unbinder {
  private GiftIntroduceActivity target;

  private View backView;

  private View shareView;

  public GiftIntroduceActivity_ViewBinding(final GiftIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, and its message names the field
    // or method that needed it.
    target.ll_gift_img_list = Utils.findRequiredViewAsType(source, R.id.ll_gift_img_list, "field 'll_gift_img_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_intro_back, "method 'onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_intro_share, "method 'onclick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftIntroduceActivity target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_gift_img_list = null;

    // Clearing the listeners drops their captured references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
