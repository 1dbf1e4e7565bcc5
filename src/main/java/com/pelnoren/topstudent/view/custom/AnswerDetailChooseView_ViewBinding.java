/*
 * Assigns AnswerDetailChooseView's three child question views by id from a source view, checking
 * each type, and nulls them on unbind so the target no longer keeps them reachable.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class AnswerDetailChooseView_ViewBinding implements Unbinder {
  private AnswerDetailChooseView target;

  @UiThread
  public AnswerDetailChooseView_ViewBinding(AnswerDetailChooseView target, View source) {
    this.target = target;

    // The layout must declare these ids with these view classes, or the lookup throws before
    // setData can ever run.
    target.mChooseQuestionView = Utils.findRequiredViewAsType(source, R.id.m_chooseQuestionView, "field 'mChooseQuestionView'", ChooseQuestionView.class);
    target.mTrueOrFalseQuestionView = Utils.findRequiredViewAsType(source, R.id.m_trueOrFalseQuestionView, "field 'mTrueOrFalseQuestionView'", TrueOrFalseQuestionView.class);
    target.mGapFillingView = Utils.findRequiredViewAsType(source, R.id.m_gapFillingView, "field 'mGapFillingView'", GapFillingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailChooseView target = this.target;
    // Guards against a repeated unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseQuestionView = null;
    target.mTrueOrFalseQuestionView = null;
    target.mGapFillingView = null;
  }
}
