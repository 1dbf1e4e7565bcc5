/*
 * Connects WrongTopicBookAnalysisFragment's 28 view fields to the views with matching ids inside
 * source, and undoes that in unbind. The constructor looks up each view as a required view and
 * casts it to the field's type. It also attaches debounced click listeners to six of them: the
 * detail image goes to OnViewClicked, and the five star CheckBoxes all go to onStarClicked. Those
 * six views are also kept in private fields. After nulling every bound field and the target
 * reference, unbind uses them to remove their listeners.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class WrongTopicBookAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses its null state to detect a
   * repeated call.
   */
  private WrongTopicBookAnalysisFragment target;

  private View detailView;

  /**
   * One field per star CheckBox, matching mAnalysisStart1 to mAnalysisStart5, so each listener can
   * be detached separately in unbind.
   */
  private View star1View;

  private View star2View;

  private View star3View;

  private View star4View;

  private View star5View;

  /**
   * source must contain every id looked up below. Utils.findRequiredView throws when one is
   * missing, and the quoted text names the field and method in that error.
   */
  public WrongTopicBookAnalysisFragment_ViewBinding(final WrongTopicBookAnalysisFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the found view can be
    // cast for the field and also stored for unbind.
    View view;
    target.ll_wrong_topic_analysis_empty = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_analysis_empty, "field 'll_wrong_topic_analysis_empty'", LinearLayout.class);
    target.ll_wrong_topic_analysis_content = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_analysis_content, "field 'll_wrong_topic_analysis_content'", LinearLayout.class);
    // The detail image is found as a plain View first, and castView then checks that it is an
    // AppCompatImageView before it is stored. A layout using another view type therefore fails
    // here rather than at a later use.
    view = Utils.findRequiredView(source, R.id.aciv_wrong_topic_analysis_detail, "field 'aciv_wrong_topic_analysis_detail' and method 'OnViewClicked'");
    target.aciv_wrong_topic_analysis_detail = Utils.castView(view, R.id.aciv_wrong_topic_analysis_detail, "field 'aciv_wrong_topic_analysis_detail'", AppCompatImageView.class);
    detailView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread post. A second tap that arrives before then is dropped, even when it
    // lands on a different view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The views from here down to the six-ability list are plain field bindings with a type check
    // and no listener.
    target.cftv_wrong_topic_analysis_accuracy = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_topic_analysis_accuracy, "field 'cftv_wrong_topic_analysis_accuracy'", CustomFontTextView.class);
    target.svga_wrong_topic_analysis_bg = Utils.findRequiredViewAsType(source, R.id.svga_wrong_topic_analysis_bg, "field 'svga_wrong_topic_analysis_bg'", SVGAImageView.class);
    target.svga_wrong_topic_analysis_star = Utils.findRequiredViewAsType(source, R.id.svga_wrong_topic_analysis_star, "field 'svga_wrong_topic_analysis_star'", SVGAImageView.class);
    target.svga_wrong_topic_analysis_star_plus = Utils.findRequiredViewAsType(source, R.id.svga_wrong_topic_analysis_star_plus, "field 'svga_wrong_topic_analysis_star_plus'", SVGAImageView.class);
    target.cftv_wrong_topic_analysis_cycle = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_topic_analysis_cycle, "field 'cftv_wrong_topic_analysis_cycle'", CustomFontTextView.class);
    target.cftv_wrong_topic_analysis_correct = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_topic_analysis_correct, "field 'cftv_wrong_topic_analysis_correct'", CustomFontTextView.class);
    target.cftv_wrong_topic_analysis_error = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_topic_analysis_error, "field 'cftv_wrong_topic_analysis_error'", CustomFontTextView.class);
    target.cftv_wrong_topic_analysis_time = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_topic_analysis_time, "field 'cftv_wrong_topic_analysis_time'", CustomFontTextView.class);
    target.ll_wrong_topic_analysis_ability = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_analysis_ability, "field 'll_wrong_topic_analysis_ability'", LinearLayout.class);
    target.rv_wrong_topic_analysis_weak = Utils.findRequiredViewAsType(source, R.id.rv_wrong_topic_analysis_weak, "field 'rv_wrong_topic_analysis_weak'", RecyclerView.class);
    target.ll_wrong_topic_analysis_weak1 = Utils.findRequiredViewAsType(source, R.id.ll_wrong_topic_analysis_weak1, "field 'll_wrong_topic_analysis_weak1'", LinearLayout.class);
    target.mtv_analysis_plus_ability_1_weak = Utils.findRequiredViewAsType(source, R.id.mtv_analysis_plus_ability_1_weak, "field 'mtv_analysis_plus_ability_1_weak'", MyTextView.class);
    target.aciv_analysis_plus_ability_1_challenge = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_ability_1_challenge, "field 'aciv_analysis_plus_ability_1_challenge'", AppCompatImageView.class);
    // This line view is looked up without a type, so the field receives a plain View and no cast
    // check runs.
    target.vi_analysis_plus_ability_1_line = Utils.findRequiredView(source, R.id.vi_analysis_plus_ability_1_line, "field 'vi_analysis_plus_ability_1_line'");
    target.cftv_analysis_plus_ability_1_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_ability_1_name, "field 'cftv_analysis_plus_ability_1_name'", CustomFontTextView.class);
    target.aciv_analysis_plus_ability_1_img = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_ability_1_img, "field 'aciv_analysis_plus_ability_1_img'", AppCompatImageView.class);
    target.cftv_analysis_plus_ability_1_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_ability_1_score, "field 'cftv_analysis_plus_ability_1_score'", CustomFontTextView.class);
    // The list is bound only as a RecyclerView; no adapter or layout manager is set here.
    target.rv_wrong_topic_analysis_6_ability_list = Utils.findRequiredViewAsType(source, R.id.rv_wrong_topic_analysis_6_ability_list, "field 'rv_wrong_topic_analysis_6_ability_list'", RecyclerView.class);
    // The five stars repeat one pattern: find, cast to CheckBox, store for unbind, then forward
    // clicks to the shared onStarClicked.
    view = Utils.findRequiredView(source, R.id.mAnalysisStart1, "field 'mAnalysisStart1' and method 'onStarClicked'");
    target.mAnalysisStart1 = Utils.castView(view, R.id.mAnalysisStart1, "field 'mAnalysisStart1'", CheckBox.class);
    star1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every star calls the same method, so p0 is the only thing that tells onStarClicked which
        // of the five stars was tapped.
        target.onStarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAnalysisStart2, "field 'mAnalysisStart2' and method 'onStarClicked'");
    target.mAnalysisStart2 = Utils.castView(view, R.id.mAnalysisStart2, "field 'mAnalysisStart2'", CheckBox.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAnalysisStart3, "field 'mAnalysisStart3' and method 'onStarClicked'");
    target.mAnalysisStart3 = Utils.castView(view, R.id.mAnalysisStart3, "field 'mAnalysisStart3'", CheckBox.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAnalysisStart4, "field 'mAnalysisStart4' and method 'onStarClicked'");
    target.mAnalysisStart4 = Utils.castView(view, R.id.mAnalysisStart4, "field 'mAnalysisStart4'", CheckBox.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAnalysisStart5, "field 'mAnalysisStart5' and method 'onStarClicked'");
    target.mAnalysisStart5 = Utils.castView(view, R.id.mAnalysisStart5, "field 'mAnalysisStart5'", CheckBox.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClicked(p0);
      }
    });
    // The two tip text views are bound last and have no listeners, so unbind only nulls their
    // fields.
    target.cftv_empty_tips = Utils.findRequiredViewAsType(source, R.id.cftv_empty_tips, "field 'cftv_empty_tips'", CustomFontTextView.class);
    target.cftv_tips = Utils.findRequiredViewAsType(source, R.id.cftv_tips, "field 'cftv_tips'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    WrongTopicBookAnalysisFragment target = this.target;
    // For example, if unbind is called twice, the first call sets this.target to null, and the
    // second reaches this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the fragment no longer holds views from the
    // released layout.
    target.ll_wrong_topic_analysis_empty = null;
    target.ll_wrong_topic_analysis_content = null;
    target.aciv_wrong_topic_analysis_detail = null;
    target.cftv_wrong_topic_analysis_accuracy = null;
    target.svga_wrong_topic_analysis_bg = null;
    target.svga_wrong_topic_analysis_star = null;
    target.svga_wrong_topic_analysis_star_plus = null;
    target.cftv_wrong_topic_analysis_cycle = null;
    target.cftv_wrong_topic_analysis_correct = null;
    target.cftv_wrong_topic_analysis_error = null;
    target.cftv_wrong_topic_analysis_time = null;
    target.ll_wrong_topic_analysis_ability = null;
    target.rv_wrong_topic_analysis_weak = null;
    target.ll_wrong_topic_analysis_weak1 = null;
    target.mtv_analysis_plus_ability_1_weak = null;
    target.aciv_analysis_plus_ability_1_challenge = null;
    target.vi_analysis_plus_ability_1_line = null;
    target.cftv_analysis_plus_ability_1_name = null;
    target.aciv_analysis_plus_ability_1_img = null;
    target.cftv_analysis_plus_ability_1_score = null;
    target.rv_wrong_topic_analysis_6_ability_list = null;
    target.mAnalysisStart1 = null;
    target.mAnalysisStart2 = null;
    target.mAnalysisStart3 = null;
    target.mAnalysisStart4 = null;
    target.mAnalysisStart5 = null;
    target.cftv_empty_tips = null;
    target.cftv_tips = null;

    // Each stored view drops its listener, because those listeners capture target and would
    // otherwise keep the fragment reachable from the views.
    detailView.setOnClickListener(null);
    detailView = null;
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
  }
}
