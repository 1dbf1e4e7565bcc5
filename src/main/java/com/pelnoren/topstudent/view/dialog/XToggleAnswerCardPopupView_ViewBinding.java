/*
 * Binds an XToggleAnswerCardPopupView to its inflated layout: the constructor fills the popup's
 * list, count, switch and title fields by id with type checks, and wires the close icon to
 * onClickView. unbind nulls those fields, drops the close icon's listener and refuses a second
 * call.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class XToggleAnswerCardPopupView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private XToggleAnswerCardPopupView target;

  /**
   * Held only so unbind can take back the close icon's click listener, since the popup has no
   * field for it.
   */
  private View closeView;

  public XToggleAnswerCardPopupView_ViewBinding(final XToggleAnswerCardPopupView target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail with the field's name in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ctv_test_number = Utils.findRequiredViewAsType(source, R.id.ctv_test_number, "field 'ctv_test_number'", CustomFontTextView.class);
    target.switch_button_title = Utils.findRequiredViewAsType(source, R.id.switch_button_title, "field 'switch_button_title'", CustomFontTextView.class);
    target.ctv_correct_number = Utils.findRequiredViewAsType(source, R.id.ctv_correct_number, "field 'ctv_correct_number'", CustomFontTextView.class);
    target.ctv_wrong_number = Utils.findRequiredViewAsType(source, R.id.ctv_wrong_number, "field 'ctv_wrong_number'", CustomFontTextView.class);
    target.ctv_uanswered = Utils.findRequiredViewAsType(source, R.id.ctv_uanswered, "field 'ctv_uanswered'", CustomFontTextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    // The debouncing wrapper ignores a click that follows the last one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XToggleAnswerCardPopupView target = this.target;
    // Throws when the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ctv_test_number = null;
    target.switch_button_title = null;
    target.ctv_correct_number = null;
    target.ctv_wrong_number = null;
    target.ctv_uanswered = null;
    target.switch_button = null;

    // Clears the close icon's listener so it stops calling onClickView on the released popup.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
