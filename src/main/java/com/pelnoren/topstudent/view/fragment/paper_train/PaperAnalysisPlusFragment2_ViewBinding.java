/*
 * Connects the fragment's fields to views in an inflated layout. The constructor looks up each
 * required id in source, casts it to the field's type and assigns it to the target. It then routes
 * taps on cl_next_2 through a debouncing listener to OnViewClicked. unbind reverses this once,
 * setting every view field and the click listener to null.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class PaperAnalysisPlusFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PaperAnalysisPlusFragment2 target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View clickView;

  public PaperAnalysisPlusFragment2_ViewBinding(final PaperAnalysisPlusFragment2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another type, naming
    // the field in its message.
    target.cftv_analysis_plus_paper_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_paper_name, "field 'cftv_analysis_plus_paper_name'", CustomFontTextView.class);
    target.cftv_analysis_plus_rank_tips = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_rank_tips, "field 'cftv_analysis_plus_rank_tips'", CustomFontTextView.class);
    target.ll_analysis_plus_demoLL = Utils.findRequiredViewAsType(source, R.id.ll_analysis_plus_demoLL, "field 'll_analysis_plus_demoLL'", LinearLayout.class);
    target.cftv_analysis_plus_myscore = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_myscore, "field 'cftv_analysis_plus_myscore'", CustomFontTextView.class);
    target.pb_analysis_plus_myscore = Utils.findRequiredViewAsType(source, R.id.pb_analysis_plus_myscore, "field 'pb_analysis_plus_myscore'", ContentLoadingProgressBar.class);
    target.cftv_analysis_plus_rank2 = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_rank2, "field 'cftv_analysis_plus_rank2'", CustomFontTextView.class);
    target.cftv_analysis_plus_time = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_time, "field 'cftv_analysis_plus_time'", CustomFontTextView.class);
    target.cftv_analysis_plus_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_score, "field 'cftv_analysis_plus_score'", CustomFontTextView.class);
    target.aciv_analysis_plus_king_img = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_king_img, "field 'aciv_analysis_plus_king_img'", AppCompatImageView.class);
    target.cftv_analysis_plus_king = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_king, "field 'cftv_analysis_plus_king'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.cl_next_2, "method 'OnViewClicked'");
    clickView = view;
    // DebouncingOnClickListener drops taps that follow a handled one until it re-enables itself on
    // the main thread, so a quick double tap runs OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaperAnalysisPlusFragment2 target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cftv_analysis_plus_paper_name = null;
    target.cftv_analysis_plus_rank_tips = null;
    target.ll_analysis_plus_demoLL = null;
    target.cftv_analysis_plus_myscore = null;
    target.pb_analysis_plus_myscore = null;
    target.cftv_analysis_plus_rank2 = null;
    target.cftv_analysis_plus_time = null;
    target.cftv_analysis_plus_score = null;
    target.aciv_analysis_plus_king_img = null;
    target.cftv_analysis_plus_king = null;

    // Removing the listener means the view no longer holds the anonymous listener, which
    // references the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
