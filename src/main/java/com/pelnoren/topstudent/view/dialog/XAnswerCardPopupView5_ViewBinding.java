/*
 * Binds the flat answer card popup's recycler list and summary text onto its fields, and routes
 * close-icon taps to onClickView through a debounced listener. unbind clears both fields and the
 * listener once. A second call throws because the target is already null.
 */
package com.pelnoren.topstudent.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class XAnswerCardPopupView5_ViewBinding implements Unbinder {
  private XAnswerCardPopupView5 target;

  private View closeView;

  public XAnswerCardPopupView5_ViewBinding(final XAnswerCardPopupView5 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", CustomFontTextView.class);
    // The close icon is located only to attach the listener; the popup keeps no field for it.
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
    XAnswerCardPopupView5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvInfo = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
