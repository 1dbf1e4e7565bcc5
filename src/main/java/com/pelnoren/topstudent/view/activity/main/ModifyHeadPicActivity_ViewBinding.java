/*
 * Binds the title, current-head image and picture grid into ModifyHeadPicActivity, and sends back
 * and confirm clicks to its onViewClicked through debouncing listeners. Both buttons are held here
 * so unbind can detach them. unbind nulls the bound fields and throws if it is called a second
 * time.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class ModifyHeadPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there makes a repeated call throw.
   */
  private ModifyHeadPicActivity target;

  private View viewBack;

  private View viewConfirm;

  public ModifyHeadPicActivity_ViewBinding(final ModifyHeadPicActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.aciv_current_head = Utils.findRequiredViewAsType(source, R.id.aciv_current_head, "field 'aciv_current_head'", AppCompatImageView.class);
    target.rv_modify_head_pic = Utils.findRequiredViewAsType(source, R.id.rv_modify_head_pic, "field 'rv_modify_head_pic'", RecyclerView.class);
    // The buttons have no field on the activity. The clicked view is passed to onViewClicked,
    // whose switch on the view id tells them apart.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyHeadPicActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.aciv_current_head = null;
    target.rv_modify_head_pic = null;

    // Removing both listeners drops their references to the activity before the held views are
    // released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
