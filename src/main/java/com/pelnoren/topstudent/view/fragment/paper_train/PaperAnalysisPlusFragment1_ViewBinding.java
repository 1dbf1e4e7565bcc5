/*
 * Connects the fragment's annotated fields and its click method to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target. Three views also get a debouncing click listener that
 * forwards to OnViewClicked. unbind may run only once: it nulls every field the constructor set,
 * removes the three listeners and drops its own reference to the target.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.PaperAnalysisPieChart;

public class PaperAnalysisPlusFragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the guard against a second call.
   */
  private PaperAnalysisPlusFragment1 target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   * tv_paper_analysis_event and mtv_analysis_plus_ratio_list have no field on the fragment.
   */
  private View pieChartView;
  private View eventView;
  private View ratioListView;

  public PaperAnalysisPlusFragment1_ViewBinding(final PaperAnalysisPlusFragment1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the layout lacks the
    // id or the view has another type. A layout change therefore fails here, not later with a
    // null.
    target.cftv_analysis_plus_paper_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_paper_name, "field 'cftv_analysis_plus_paper_name'", CustomFontTextView.class);
    target.cftv_analysis_plus_stu_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_stu_name, "field 'cftv_analysis_plus_stu_name'", CustomFontTextView.class);
    target.cftv_analysis_plus_level = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_level, "field 'cftv_analysis_plus_level'", CustomFontTextView.class);
    target.svga_analysis_plus_level1 = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_level1, "field 'svga_analysis_plus_level1'", SVGAImageView.class);
    target.svga_analysis_plus_level2 = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_level2, "field 'svga_analysis_plus_level2'", SVGAImageView.class);
    target.cftv_analysis_plus_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_score, "field 'cftv_analysis_plus_score'", CustomFontTextView.class);
    target.aciv_analysis_plus_state = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_state, "field 'aciv_analysis_plus_state'", AppCompatImageView.class);
    target.cftv_analysis_plus_state_des = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_state_des, "field 'cftv_analysis_plus_state_des'", CustomFontTextView.class);
    target.cftv_analysis_plus_area = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_area, "field 'cftv_analysis_plus_area'", CustomFontTextView.class);
    target.cftv_analysis_plus_number = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_number, "field 'cftv_analysis_plus_number'", CustomFontTextView.class);
    target.cftv_analysis_plus_rank_text = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_rank_text, "field 'cftv_analysis_plus_rank_text'", CustomFontTextView.class);
    target.cftv_analysis_plus_rank_des = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_rank_des, "field 'cftv_analysis_plus_rank_des'", CustomFontTextView.class);
    target.cftv_analysis_plus_average_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_average_score, "field 'cftv_analysis_plus_average_score'", CustomFontTextView.class);
    // This view is both a field and a click target, so it is found untyped first and then cast.
    // The same reference also receives the listener.
    view = Utils.findRequiredView(source, R.id.mtv_analysis_plus_piechart, "field 'mtv_analysis_plus_piechart' and method 'OnViewClicked'");
    target.mtv_analysis_plus_piechart = Utils.castView(view, R.id.mtv_analysis_plus_piechart, "field 'mtv_analysis_plus_piechart'", MyTextView.class);
    pieChartView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled on the main thread. A fast double tap therefore calls OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.rv_analysis_plus_ratio = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_ratio, "field 'rv_analysis_plus_ratio'", RecyclerView.class);
    target.pie_analysis_plus_ratio = Utils.findRequiredViewAsType(source, R.id.pie_analysis_plus_ratio, "field 'pie_analysis_plus_ratio'", PaperAnalysisPieChart.class);
    // Only the click is wanted here, so the view is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_paper_analysis_event, "method 'OnViewClicked'");
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_analysis_plus_ratio_list, "method 'OnViewClicked'");
    ratioListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaperAnalysisPlusFragment1 target = this.target;
    // A second unbind throws here instead of failing on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's animation callbacks test these fields for null, so after this point they stop
    // touching views.
    target.cftv_analysis_plus_paper_name = null;
    target.cftv_analysis_plus_stu_name = null;
    target.cftv_analysis_plus_level = null;
    target.svga_analysis_plus_level1 = null;
    target.svga_analysis_plus_level2 = null;
    target.cftv_analysis_plus_score = null;
    target.aciv_analysis_plus_state = null;
    target.cftv_analysis_plus_state_des = null;
    target.cftv_analysis_plus_area = null;
    target.cftv_analysis_plus_number = null;
    target.cftv_analysis_plus_rank_text = null;
    target.cftv_analysis_plus_rank_des = null;
    target.cftv_analysis_plus_average_score = null;
    target.mtv_analysis_plus_piechart = null;
    target.rv_analysis_plus_ratio = null;
    target.pie_analysis_plus_ratio = null;

    // Each listener captures the fragment, so clearing them cuts the link from the released views
    // back to it.
    pieChartView.setOnClickListener(null);
    pieChartView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    ratioListView.setOnClickListener(null);
    ratioListView = null;
  }
}
