/*
 * Binds the fragment's questionView3 field to the required view with that id in the source view,
 * and clears it in unbind, which throws IllegalStateException if called a second time.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.question.QuestionView3;

public class PreviewPracticeQuestionFragment_ViewBinding implements Unbinder {
  private PreviewPracticeQuestionFragment target;

  public PreviewPracticeQuestionFragment_ViewBinding(PreviewPracticeQuestionFragment target, View source) {
    this.target = target;

    target.questionView3 = Utils.findRequiredViewAsType(source, R.id.questionView3, "field 'questionView3'", QuestionView3.class);
  }

  @Override
  public void unbind() {
    PreviewPracticeQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionView3 = null;

  }
}
