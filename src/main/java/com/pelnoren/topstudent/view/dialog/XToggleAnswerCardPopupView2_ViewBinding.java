/*
 * Connects an XToggleAnswerCardPopupView2 to its inflated layout. The constructor looks up each
 * view by id, checks its type and stores it in the popup's package-private fields, then routes
 * clicks on the close icon to onClickView. unbind reverses this by clearing those fields and the
 * close icon's click listener, and may run only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class XToggleAnswerCardPopupView2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which marks the bindings as cleared.
   */
  private XToggleAnswerCardPopupView2 target;

  /**
   * Kept only so unbind can remove the click listener set on the close icon.
   */
  private View closeView;

  public XToggleAnswerCardPopupView2_ViewBinding(final XToggleAnswerCardPopupView2 target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has another type, naming the
    // field in its message.
    target.aciv_happy_practice_card_icon = Utils.findRequiredViewAsType(source, R.id.aciv_happy_practice_card_icon, "field 'aciv_happy_practice_card_icon'", AppCompatImageView.class);
    target.cftv_happy_practice_card_title = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_title, "field 'cftv_happy_practice_card_title'", CustomFontTextView.class);
    target.cftv_happy_practice_card_total = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_total, "field 'cftv_happy_practice_card_total'", CustomFontTextView.class);
    target.cftv_happy_practice_card_correct = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_correct, "field 'cftv_happy_practice_card_correct'", CustomFontTextView.class);
    target.cftv_happy_practice_card_wrong = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_wrong, "field 'cftv_happy_practice_card_wrong'", CustomFontTextView.class);
    target.cftv_happy_practice_card_undo = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_undo, "field 'cftv_happy_practice_card_undo'", CustomFontTextView.class);
    target.rv_happy_practice_card = Utils.findRequiredViewAsType(source, R.id.rv_happy_practice_card, "field 'rv_happy_practice_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aciv_close, "field 'aciv_close' and method 'onClickView'");
    target.aciv_close = Utils.castView(view, R.id.aciv_close, "field 'aciv_close'", AppCompatImageView.class);
    closeView = view;
    // The debouncing listener drops a click that follows another too closely, then calls
    // onClickView with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XToggleAnswerCardPopupView2 target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aciv_happy_practice_card_icon = null;
    target.cftv_happy_practice_card_title = null;
    target.cftv_happy_practice_card_total = null;
    target.cftv_happy_practice_card_correct = null;
    target.cftv_happy_practice_card_wrong = null;
    target.cftv_happy_practice_card_undo = null;
    target.rv_happy_practice_card = null;
    target.aciv_close = null;
    target.llRootView = null;

    // Detaches the click listener so the close icon no longer calls into the cleared popup.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
