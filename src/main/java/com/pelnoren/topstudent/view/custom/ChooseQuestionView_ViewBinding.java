/*
 * Connects a ChooseQuestionView's twelve fields to views found by id under a source view, and
 * clears them again on unbind. Each lookup requires the id to exist with the given widget type;
 * otherwise it fails at once, naming the field. unbind works once per instance; after that, the
 * cleared target reference makes any further call throw.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvelin.googboys.parent.R;

public class ChooseQuestionView_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind. Null afterwards means the bindings are already cleared.
   */
  private ChooseQuestionView target;

  @UiThread
  public ChooseQuestionView_ViewBinding(ChooseQuestionView target, View source) {
    this.target = target;

    // The string names the field for the error raised if this id is absent or is not a
    // LinearLayout. The same rule holds for each lookup below with its own type.
    target.mChooseItem1 = Utils.findRequiredViewAsType(source, R.id.chooseItem1, "field 'mChooseItem1'", LinearLayout.class);
    target.mImgItemA = Utils.findRequiredViewAsType(source, R.id.imgItemA, "field 'mImgItemA'", ImageView.class);
    target.mItemA = Utils.findRequiredViewAsType(source, R.id.itemA, "field 'mItemA'", TextView.class);
    target.mChooseItem2 = Utils.findRequiredViewAsType(source, R.id.chooseItem2, "field 'mChooseItem2'", LinearLayout.class);
    target.mImgItemB = Utils.findRequiredViewAsType(source, R.id.imgItemB, "field 'mImgItemB'", ImageView.class);
    target.mItemB = Utils.findRequiredViewAsType(source, R.id.itemB, "field 'mItemB'", TextView.class);
    target.mChooseItem3 = Utils.findRequiredViewAsType(source, R.id.chooseItem3, "field 'mChooseItem3'", LinearLayout.class);
    target.mImgItemC = Utils.findRequiredViewAsType(source, R.id.imgItemC, "field 'mImgItemC'", ImageView.class);
    target.mItemC = Utils.findRequiredViewAsType(source, R.id.itemC, "field 'mItemC'", TextView.class);
    target.mChooseItem4 = Utils.findRequiredViewAsType(source, R.id.chooseItem4, "field 'mChooseItem4'", LinearLayout.class);
    target.mImgItemD = Utils.findRequiredViewAsType(source, R.id.imgItemD, "field 'mImgItemD'", ImageView.class);
    target.mItemD = Utils.findRequiredViewAsType(source, R.id.itemD, "field 'mItemD'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseQuestionView target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the target's setData or resetOptions would throw NullPointerException on the
    // first field they touch.
    target.mChooseItem1 = null;
    target.mImgItemA = null;
    target.mItemA = null;
    target.mChooseItem2 = null;
    target.mImgItemB = null;
    target.mItemB = null;
    target.mChooseItem3 = null;
    target.mImgItemC = null;
    target.mItemC = null;
    target.mChooseItem4 = null;
    target.mImgItemD = null;
    target.mItemD = null;
  }
}
