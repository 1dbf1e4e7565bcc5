/*
 * Assigns AnswerDetailTopicView's single text field by id from a source view and nulls it on
 * unbind, which succeeds only once.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class AnswerDetailTopicView_ViewBinding implements Unbinder {
  private AnswerDetailTopicView target;

  @UiThread
  public AnswerDetailTopicView_ViewBinding(AnswerDetailTopicView target, View source) {
    this.target = target;

    // Throws if cftv_content is missing from the source or is not a CustomFontTextView.
    target.cftv_content = Utils.findRequiredViewAsType(source, R.id.cftv_content, "field 'cftv_content'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailTopicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_content = null;
  }
}
