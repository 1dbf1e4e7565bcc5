/*
 * Binds StudyGiftCenterRecordActivity2 to its layout by looking up the refresh layout and list by
 * id and storing them in the activity's fields. Clicks on back and help are routed through
 * DebouncingOnClickListener to onViewClicked. unbind reverses all of this once.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class StudyGiftCenterRecordActivity2_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled in unbind; a second unbind finds it null and throws.
   */
  private StudyGiftCenterRecordActivity2 target;

  private View backView;

  private View helpView;

  public StudyGiftCenterRecordActivity2_ViewBinding(final StudyGiftCenterRecordActivity2 target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in ButterKnife's error when the view is missing or of the
    // wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHelp, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyGiftCenterRecordActivity2 target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from holding a path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
