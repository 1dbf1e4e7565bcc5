/*
 * Connects QualificationChallengeFragment's annotated view fields and its filter-all click handler
 * to views found in the inflated layout, and unbind undoes both. The constructor fills the three
 * fields and keeps the filter-all view so unbind can remove its listener. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class QualificationChallengeFragment_ViewBinding implements Unbinder {
  private QualificationChallengeFragment target;

  private View filterAllView;

  public QualificationChallengeFragment_ViewBinding(final QualificationChallengeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the field
    // description goes into the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filterAll, "method 'onClickFilterAll'");
    filterAllView = view;
    // DebouncingOnClickListener drops clicks that come too soon after an accepted one, so a burst
    // of taps does not start several resetAndLoad requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilterAll();
      }
    });
  }

  @Override
  public void unbind() {
    QualificationChallengeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvInfo = null;

    filterAllView.setOnClickListener(null);
    filterAllView = null;
  }
}
