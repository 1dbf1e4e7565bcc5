/*
 * Connects PreviewPracticeAnswerCardActivity's annotated fields to views found by id in a source
 * view. It routes clicks from the back button, the reward frame and the answer-analysis button to
 * target.onViewClicked. The constructor finds each required view and casts it to the field's type.
 * unbind nulls those fields and detaches the three listeners, and it may run only once.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class PreviewPracticeAnswerCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the binding as released, so a
   * second unbind throws IllegalStateException.
   */
  private PreviewPracticeAnswerCardActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View flGetRewardView;
  private View answerDetailView;

  public PreviewPracticeAnswerCardActivity_ViewBinding(final PreviewPracticeAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses a repeat click arriving right after one it just
    // handled, then calls doClick, which passes the view on so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fl_preview_card_bg = Utils.findRequiredViewAsType(source, R.id.fl_preview_card_bg, "field 'fl_preview_card_bg'", FrameLayout.class);
    target.aciv_close = Utils.findRequiredViewAsType(source, R.id.aciv_close, "field 'aciv_close'", AppCompatImageView.class);
    target.aciv_happy_practice_card_icon = Utils.findRequiredViewAsType(source, R.id.aciv_happy_practice_card_icon, "field 'aciv_happy_practice_card_icon'", AppCompatImageView.class);
    target.cftv_happy_practice_card_title = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_title, "field 'cftv_happy_practice_card_title'", CustomFontTextView.class);
    target.cftv_happy_practice_card_total = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_total, "field 'cftv_happy_practice_card_total'", CustomFontTextView.class);
    target.cftv_happy_practice_card_correct = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_correct, "field 'cftv_happy_practice_card_correct'", CustomFontTextView.class);
    target.cftv_happy_practice_card_wrong = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_wrong, "field 'cftv_happy_practice_card_wrong'", CustomFontTextView.class);
    target.cftv_happy_practice_card_undo = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_undo, "field 'cftv_happy_practice_card_undo'", CustomFontTextView.class);
    target.rv_happy_practice_card = Utils.findRequiredViewAsType(source, R.id.rv_happy_practice_card, "field 'rv_happy_practice_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_get_reward, "field 'flGetReward' and method 'onViewClicked'");
    target.flGetReward = Utils.castView(view, R.id.fl_get_reward, "field 'flGetReward'", FrameLayout.class);
    flGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button has no field on the activity, so only its listener is set, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.cftv_happy_practice_card_go_answer, "method 'onViewClicked'");
    answerDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewPracticeAnswerCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above instead of touching
    // released fields.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.fl_preview_card_bg = null;
    target.aciv_close = null;
    target.aciv_happy_practice_card_icon = null;
    target.cftv_happy_practice_card_title = null;
    target.cftv_happy_practice_card_total = null;
    target.cftv_happy_practice_card_correct = null;
    target.cftv_happy_practice_card_wrong = null;
    target.cftv_happy_practice_card_undo = null;
    target.rv_happy_practice_card = null;
    target.flGetReward = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flGetRewardView.setOnClickListener(null);
    flGetRewardView = null;
    answerDetailView.setOnClickListener(null);
    answerDetailView = null;
  }
}
