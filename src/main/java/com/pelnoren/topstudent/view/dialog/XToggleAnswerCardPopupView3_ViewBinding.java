/*
 * Connects an XToggleAnswerCardPopupView3 to its inflated layout. The constructor finds each view
 * by id, checks its type and stores it in the popup's fields, then sends clicks on the close icon
 * to onClickView. unbind clears those fields and the close icon's listener, and works only once.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class XToggleAnswerCardPopupView3_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value there means the bindings were already cleared.
   */
  private XToggleAnswerCardPopupView3 target;

  /**
   * The popup keeps no field for the close icon, so this reference is the only way unbind can
   * reach it.
   */
  private View closeView;

  public XToggleAnswerCardPopupView3_ViewBinding(final XToggleAnswerCardPopupView3 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the view is missing or of another type, naming the field in its
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.aciv_answer_card_icon = Utils.findRequiredViewAsType(source, R.id.aciv_answer_card_icon, "field 'aciv_answer_card_icon'", AppCompatImageView.class);
    target.ctv_test_number = Utils.findRequiredViewAsType(source, R.id.ctv_test_number, "field 'ctv_test_number'", CustomFontTextView.class);
    target.switch_button_title = Utils.findRequiredViewAsType(source, R.id.switch_button_title, "field 'switch_button_title'", CustomFontTextView.class);
    target.ctv_correct_number = Utils.findRequiredViewAsType(source, R.id.ctv_correct_number, "field 'ctv_correct_number'", CustomFontTextView.class);
    target.ctv_wrong_number = Utils.findRequiredViewAsType(source, R.id.ctv_wrong_number, "field 'ctv_wrong_number'", CustomFontTextView.class);
    target.ctv_uanswered = Utils.findRequiredViewAsType(source, R.id.ctv_uanswered, "field 'ctv_uanswered'", CustomFontTextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    // Debounced, so a click arriving too soon after the previous one is ignored before reaching
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XToggleAnswerCardPopupView3 target = this.target;
    // Calling unbind again throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.aciv_answer_card_icon = null;
    target.ctv_test_number = null;
    target.switch_button_title = null;
    target.ctv_correct_number = null;
    target.ctv_wrong_number = null;
    target.ctv_uanswered = null;
    target.switch_button = null;

    // Removes the close icon's listener so later clicks no longer reach the popup.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
