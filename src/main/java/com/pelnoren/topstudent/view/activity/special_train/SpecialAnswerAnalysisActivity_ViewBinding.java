/*
 * Connects SpecialAnswerAnalysisActivity's annotated fields and its back-button handler to views
 * found in the given root, and undoes this in unbind. Back taps go through a debouncing listener
 * to onBackClicked.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialAnswerAnalysisActivity_ViewBinding implements Unbinder {
  private SpecialAnswerAnalysisActivity target;

  /**
   * The back view is kept only so that unbind can remove its click listener.
   */
  private View backView;

  public SpecialAnswerAnalysisActivity_ViewBinding(final SpecialAnswerAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAnswerAnalysisActivity target = this.target;
    // unbind may run only once. The target is cleared on the next line, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
