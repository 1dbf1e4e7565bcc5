/*
 * Connects AnswerQuestionChallengeAnswerCardActivity to its layout through ButterKnife. The
 * constructor finds the title, summary, grid and submit views, assigns them to the activity's
 * fields, and sends clicks on the submit button and the back area to onViewClicked. unbind undoes
 * this by clearing the fields and listeners, and it can run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyGridView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class AnswerQuestionChallengeAnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerQuestionChallengeAnswerCardActivity target;

  private View submitView;

  private View backView;

  public AnswerQuestionChallengeAnswerCardActivity_ViewBinding(
      final AnswerQuestionChallengeAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", CustomFontTextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // findRequiredView throws if the id is absent from source, so a layout lacking any of these
    // ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", MyTextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_back has no field, only a click listener; backView keeps a reference so unbind can remove
    // that listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerQuestionChallengeAnswerCardActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_info = null;
    target.gridView = null;
    target.tv_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
