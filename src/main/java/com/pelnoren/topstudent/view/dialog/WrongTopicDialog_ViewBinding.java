/*
 * Connects WrongTopicDialog's @BindView fields to the views in a given view tree, and releases
 * them again. The constructor looks up each id in source with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws an exception naming the field when an id is
 * missing or its view has another type, so the layout must hold all 28 ids. unbind nulls the
 * target reference and every bound field, and a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.MyStarView;

/**
 * Holds the dialog until unbind. A null target is what marks the binding as cleared.
 */
public class WrongTopicDialog_ViewBinding implements Unbinder {
  private WrongTopicDialog target;

  /**
   * All binding happens in this constructor, so the dialog's fields are set as soon as
   * ButterKnife.bind in its onCreate creates this object. Each lookup is independent, and each
   * result is cast to the declared field type.
   */
  public WrongTopicDialog_ViewBinding(WrongTopicDialog target, View source) {
    this.target = target;

    target.mWrongTopicName = Utils.findRequiredViewAsType(source, R.id.mWrongTopicName, "field 'mWrongTopicName'", CustomFontTextView.class);
    target.mKnowledgeName = Utils.findRequiredViewAsType(source, R.id.mKnowledgeName, "field 'mKnowledgeName'", CustomFontTextView.class);
    target.mTopic = Utils.findRequiredViewAsType(source, R.id.mTopic, "field 'mTopic'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.mAnswer, "field 'mAnswer'", CustomFontTextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.mCollect, "field 'mCollect'", ImageView.class);
    target.mStartDo = Utils.findRequiredViewAsType(source, R.id.mStartDo, "field 'mStartDo'", ImageView.class);
    target.mMyAnswer = Utils.findRequiredViewAsType(source, R.id.mMyAnswer, "field 'mMyAnswer'", TextView.class);
    // onCreate reads this root view again through findViewById to change its height, so this id
    // must stay on the popup's root layout.
    target.clDialogRoot = Utils.findRequiredViewAsType(source, R.id.clDialogRoot, "field 'clDialogRoot'", ConstraintLayout.class);
    target.mgvCorrectAnswers = Utils.findRequiredViewAsType(source, R.id.mgvCorrectAnswers, "field 'mgvCorrectAnswers'", MyGridView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.mNestedScroll, "field 'mNestedScroll'", NestedScrollView.class);
    target.mSourceName = Utils.findRequiredViewAsType(source, R.id.mSourceName, "field 'mSourceName'", MyTextView.class);
    target.mStartView = Utils.findRequiredViewAsType(source, R.id.mStartView, "field 'mStartView'", MyStarView.class);
    target.mItemMidLl = Utils.findRequiredViewAsType(source, R.id.mItemMidLl, "field 'mItemMidLl'", LinearLayoutCompat.class);
    target.rbChooseA = Utils.findRequiredViewAsType(source, R.id.rbChooseA, "field 'rbChooseA'", TextView.class);
    target.rbChooseB = Utils.findRequiredViewAsType(source, R.id.rbChooseB, "field 'rbChooseB'", TextView.class);
    target.rbChooseC = Utils.findRequiredViewAsType(source, R.id.rbChooseC, "field 'rbChooseC'", TextView.class);
    target.rbChooseD = Utils.findRequiredViewAsType(source, R.id.rbChooseD, "field 'rbChooseD'", TextView.class);
    target.rgSingleChoose = Utils.findRequiredViewAsType(source, R.id.rgSingleChoose, "field 'rgSingleChoose'", LinearLayout.class);
    target.flSingleChooseAnswer = Utils.findRequiredViewAsType(source, R.id.flSingleChooseAnswer, "field 'flSingleChooseAnswer'", FrameLayout.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tvTrue, "field 'tvTrue'", TextView.class);
    target.tvFalse = Utils.findRequiredViewAsType(source, R.id.tvFalse, "field 'tvFalse'", TextView.class);
    target.rgLlTrueFalse = Utils.findRequiredViewAsType(source, R.id.rgLlTrueFalse, "field 'rgLlTrueFalse'", LinearLayout.class);
    target.mChooseItem = Utils.findRequiredViewAsType(source, R.id.mChooseItem, "field 'mChooseItem'", ConstraintLayout.class);
    target.myChooseAnswer = Utils.findRequiredViewAsType(source, R.id.myChooseAnswer, "field 'myChooseAnswer'", TextView.class);
    target.mChooseLl = Utils.findRequiredViewAsType(source, R.id.mChooseLl, "field 'mChooseLl'", LinearLayout.class);
    target.mCollect2 = Utils.findRequiredViewAsType(source, R.id.mCollect2, "field 'mCollect2'", ImageView.class);
    target.mMyAnswerCorrect = Utils.findRequiredViewAsType(source, R.id.mMyAnswerCorrect, "field 'mMyAnswerCorrect'", CustomFontTextView.class);
  }

  /**
   * Copying target into a local and nulling the field before the clearing makes a repeated call
   * fail at the check.
   */
  @Override
  public void unbind() {
    WrongTopicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so bindData, setImgCollect or the click
    // handlers must not run on it any more.
    target.mWrongTopicName = null;
    target.mKnowledgeName = null;
    target.mTopic = null;
    target.mAnswer = null;
    target.mCollect = null;
    target.mStartDo = null;
    target.mMyAnswer = null;
    target.clDialogRoot = null;
    target.mgvCorrectAnswers = null;
    target.mClose = null;
    target.mNestedScroll = null;
    target.mSourceName = null;
    target.mStartView = null;
    target.mItemMidLl = null;
    target.rbChooseA = null;
    target.rbChooseB = null;
    target.rbChooseC = null;
    target.rbChooseD = null;
    target.rgSingleChoose = null;
    target.flSingleChooseAnswer = null;
    target.tvTrue = null;
    target.tvFalse = null;
    target.rgLlTrueFalse = null;
    target.mChooseItem = null;
    target.myChooseAnswer = null;
    target.mChooseLl = null;
    target.mCollect2 = null;
    target.mMyAnswerCorrect = null;
  }
}
