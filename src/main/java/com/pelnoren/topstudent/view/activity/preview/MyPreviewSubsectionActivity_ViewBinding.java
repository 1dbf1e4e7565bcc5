/*
 * Connects MyPreviewSubsectionActivity to its layout. The constructor looks up the refresh layout,
 * list and title by id and stores them in the activity's fields, then wires the back button to
 * onClickedBack through a debouncing listener. unbind reverses this and may be called only once.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class MyPreviewSubsectionActivity_ViewBinding implements Unbinder {
  private MyPreviewSubsectionActivity target;

  private View backView;

  public MyPreviewSubsectionActivity_ViewBinding(final MyPreviewSubsectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the view is missing or of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
    // The back view is kept only here, since the activity has no field for it, so unbind can
    // detach its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyPreviewSubsectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
