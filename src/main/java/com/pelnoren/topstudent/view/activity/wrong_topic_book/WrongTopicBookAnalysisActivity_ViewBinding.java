/*
 * Binds WrongTopicBookAnalysisActivity to its layout. The constructor finds each required view in
 * the root view, casts it and stores it in the activity's fields. The back icon and the history
 * label get debounced click listeners that both call OnViewClicked, which tells them apart by view
 * id. unbind nulls every field and detaches the two listeners, and clearing target first makes a
 * second call throw.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class WrongTopicBookAnalysisActivity_ViewBinding implements Unbinder {
  private WrongTopicBookAnalysisActivity target;

  /**
   * Kept only so unbind can detach its listener, as viewHistory is for the history label.
   */
  private View viewIvBack;

  private View viewHistory;

  public WrongTopicBookAnalysisActivity_ViewBinding(final WrongTopicBookAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // layout or the view has a different type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a click that follows another too closely. For the history
    // label this comes on top of the ClickThrottle check inside OnViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view carries both a field and the click method, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.cftv_wrong_topic_analysis_history, "field 'cftv_wrong_topic_analysis_history' and method 'OnViewClicked'");
    target.cftv_wrong_topic_analysis_history = Utils.castView(view, R.id.cftv_wrong_topic_analysis_history, "field 'cftv_wrong_topic_analysis_history'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_wrong_topic_analysis_subject, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.vp_wrong_topic_analysis = Utils.findRequiredViewAsType(source, R.id.vp_wrong_topic_analysis, "field 'vp_wrong_topic_analysis'", ViewPager.class);
    target.ll_wrong_topic_analysis_empty = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_analysis_empty, "field 'll_wrong_topic_analysis_empty'", LinearLayout.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
    target.cftv_empty_tips = Utils.findRequiredViewAsType(source, R.id.cftv_empty_tips, "field 'cftv_empty_tips'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    WrongTopicBookAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.cl_root = null;
    target.fl_page_bg = null;
    target.iv_back = null;
    target.tv_title = null;
    target.cftv_wrong_topic_analysis_history = null;
    target.slidingTabLayout = null;
    target.vp_wrong_topic_analysis = null;
    target.ll_wrong_topic_analysis_empty = null;
    target.xEmptyView = null;
    target.cftv_empty_tips = null;

    // Listeners are removed through the stored views because the activity's matching fields were
    // already nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
