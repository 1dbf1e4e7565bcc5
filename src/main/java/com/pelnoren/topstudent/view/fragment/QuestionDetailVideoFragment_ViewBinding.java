/*
 * Binds the views of a question detail video fragment. The constructor looks up five required
 * views by id in the source view and stores each one in a field of the target fragment. It also
 * puts a debouncing click listener on the practice row, and that listener forwards clicks to the
 * fragment's onViewClicked. unbind reverses this by nulling those fields and detaching the
 * listener.
 */
package com.pelnoren.topstudent.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;

public class QuestionDetailVideoFragment_ViewBinding implements Unbinder {
  private QuestionDetailVideoFragment target;

  /**
   * Holds the practice row separately so unbind can still reach it to remove the listener after
   * the fragment's fields are cleared.
   */
  private View practiceView;

  public QuestionDetailVideoFragment_ViewBinding(final QuestionDetailVideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cftv_detail_video_knowledge = Utils.findRequiredViewAsType(source, R.id.cftv_detail_video_knowledge, "field 'cftv_detail_video_knowledge'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.mll_detail_video_practice, "field 'mll_detail_video_practice' and method 'onViewClicked'");
    target.mll_detail_video_practice = Utils.castView(view, R.id.mll_detail_video_practice, "field 'mll_detail_video_practice'", MyLinearLayout.class);
    practiceView = view;
    // A debouncing listener forwards one click from a burst of rapid taps to target.onViewClicked,
    // passing the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cftv_detail_video_practice_count = Utils.findRequiredViewAsType(source, R.id.cftv_detail_video_practice_count, "field 'cftv_detail_video_practice_count'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailVideoFragment target = this.target;
    // Clearing target first makes a second unbind call throw here instead of dereferencing a null
    // practiceView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.cftv_detail_video_knowledge = null;
    target.mll_detail_video_practice = null;
    target.cftv_detail_video_practice_count = null;

    practiceView.setOnClickListener(null);
    practiceView = null;
  }
}
