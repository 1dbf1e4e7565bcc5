/*
 * Fills the activity's title, refresh-layout and list fields from its view by id, each required to
 * exist with the given type. It also routes clicks on the back view through a
 * DebouncingOnClickListener into onViewClicked. unbind nulls the fields and removes that listener,
 * and a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class WrongSubjectMinClassActivity_ViewBinding implements Unbinder {
  private WrongSubjectMinClassActivity target;

  /**
   * The back view is kept so that unbind can detach its click listener.
   */
  private View backView;

  public WrongSubjectMinClassActivity_ViewBinding(final WrongSubjectMinClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops further clicks that come in quick succession, so one tap does
    // not close the screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WrongSubjectMinClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener also drops the listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
