/*
 * Binds the fragment's views with ButterKnife: the constructor finds each view by id in source and
 * stores it in the matching fragment field, then hooks the "next" button to OnViewClicked. A
 * required view that is missing or of the wrong type makes the lookup fail with the given
 * description. unbind releases everything and may run only once; a second call throws.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;

public class PaperAnalysisPlusFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PaperAnalysisPlusFragment3 target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewNext;

  public PaperAnalysisPlusFragment3_ViewBinding(final PaperAnalysisPlusFragment3 target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field and appears in the error if the view cannot be found
    // or cast.
    target.cftv_analysis_plus_paper_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_paper_name, "field 'cftv_analysis_plus_paper_name'", CustomFontTextView.class);
    target.svga_analysis_plus_cask = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_cask, "field 'svga_analysis_plus_cask'", SVGAImageView.class);
    target.cftv_analysis_plus_ability_1_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_ability_1_name, "field 'cftv_analysis_plus_ability_1_name'", CustomFontTextView.class);
    target.aciv_analysis_plus_ability_1_img = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_ability_1_img, "field 'aciv_analysis_plus_ability_1_img'", AppCompatImageView.class);
    target.cftv_analysis_plus_ability_1_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_ability_1_score, "field 'cftv_analysis_plus_ability_1_score'", CustomFontTextView.class);
    target.rv_analysis_plus_ability_weak = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_ability_weak, "field 'rv_analysis_plus_ability_weak'", RecyclerView.class);
    target.ll_analysis_plus_ability_weak1 = Utils.findRequiredViewAsType(source, R.id.ll_analysis_plus_ability_weak1, "field 'll_analysis_plus_ability_weak1'", LinearLayout.class);
    target.mtv_analysis_plus_ability_1_weak = Utils.findRequiredViewAsType(source, R.id.mtv_analysis_plus_ability_1_weak, "field 'mtv_analysis_plus_ability_1_weak'", MyTextView.class);
    // This one is bound as a plain View, so no type check is made.
    target.vi_analysis_plus_ability_1_line = Utils.findRequiredView(source, R.id.vi_analysis_plus_ability_1_line, "field 'vi_analysis_plus_ability_1_line'");
    target.rv_analysis_plus_6_ability_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_6_ability_list, "field 'rv_analysis_plus_6_ability_list'", RecyclerView.class);
    target.cl_analysis_plus_multiple_ability = Utils.findRequiredViewAsType(source, R.id.cl_analysis_plus_multiple_ability, "field 'cl_analysis_plus_multiple_ability'", ConstraintLayout.class);
    target.rv_analysis_plus_multiple_ability_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_multiple_ability_list, "field 'rv_analysis_plus_multiple_ability_list'", RecyclerView.class);
    // This view is not stored in the fragment; it is only needed to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_analysis_plus_multiple_next, "method 'OnViewClicked'");
    viewNext = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaperAnalysisPlusFragment3 target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, callbacks that run later, such as the SVGA parse completion, see
    // null and skip touching views.
    target.cftv_analysis_plus_paper_name = null;
    target.svga_analysis_plus_cask = null;
    target.cftv_analysis_plus_ability_1_name = null;
    target.aciv_analysis_plus_ability_1_img = null;
    target.cftv_analysis_plus_ability_1_score = null;
    target.rv_analysis_plus_ability_weak = null;
    target.ll_analysis_plus_ability_weak1 = null;
    target.mtv_analysis_plus_ability_1_weak = null;
    target.vi_analysis_plus_ability_1_line = null;
    target.rv_analysis_plus_6_ability_list = null;
    target.cl_analysis_plus_multiple_ability = null;
    target.rv_analysis_plus_multiple_ability_list = null;

    // Removing the listener drops its reference to the fragment held by the view.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
