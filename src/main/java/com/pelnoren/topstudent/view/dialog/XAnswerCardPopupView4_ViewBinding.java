/*
 * Binds the answer card popup's recycler list and its two summary texts onto the popup's fields.
 * It also routes taps on the close icon to onClickView through a debounced listener. unbind clears
 * these fields and the listener, and throws if it is called a second time.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class XAnswerCardPopupView4_ViewBinding implements Unbinder {
  private XAnswerCardPopupView4 target;

  private View closeView;

  public XAnswerCardPopupView4_ViewBinding(final XAnswerCardPopupView4 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", CustomFontTextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'tvInfo2'", MyTextView.class);
    // The close icon has no field on the popup. It is found only so the listener can be attached
    // and later removed.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XAnswerCardPopupView4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above rather than touching
    // views that were already released.
    this.target = null;

    target.recyclerView = null;
    target.tvInfo = null;
    target.tvInfo2 = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
