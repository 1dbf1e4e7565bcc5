/*
 * Connects a PaperTrainLearningAnalysisPlusActivity2 to its inflated layout. The constructor looks
 * up thirty-eight views by resource id, casts them and stores them in the activity's fields. It
 * then attaches debounced click listeners to four more views, and each of those listeners forwards
 * to the activity's OnViewClicked. unbind reverses this: it nulls every field the constructor set
 * and detaches each listener, and it may run only once per binding. The layout must already be
 * present under source when the constructor runs, and the activity's fields hold these views only
 * between construction and unbind.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class PaperTrainLearningAnalysisPlusActivity2_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the activity's fields; unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private PaperTrainLearningAnalysisPlusActivity2 target;

    /**
     * These four views are kept because their click listeners hold the activity, and unbind needs
     * them to remove those listeners; the activity itself gets no field for them.
     */
    private View titleBackView;
    private View secondClickView;
    private View thirdClickView;
    private View fourthClickView;

    /**
     * Every lookup here is required. If an id is absent from source, or the view found has the
     * wrong type, ButterKnife's Utils throws IllegalStateException naming the quoted field or
     * method. A layout change that drops or retypes one of these views therefore fails at bind
     * time rather than later through a null field.
     */
    public PaperTrainLearningAnalysisPlusActivity2_ViewBinding(final PaperTrainLearningAnalysisPlusActivity2 target, View source) {
        this.target = target;

        // Scratch variable reused for each click target before it is copied into its own field.
        View view;
        target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        target.nsv_analysis_plus2 = Utils.findRequiredViewAsType(source, R.id.nsv_analysis_plus2, "field 'nsv_analysis_plus2'", NestedScrollView.class);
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
        target.rv_analysis_plus_ratio = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_ratio, "field 'rv_analysis_plus_ratio'", RecyclerView.class);
        target.cftv_analysis_plus_rank_tips = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_rank_tips, "field 'cftv_analysis_plus_rank_tips'", CustomFontTextView.class);
        target.rv_analysis_plus_rank = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_rank, "field 'rv_analysis_plus_rank'", RecyclerView.class);
        target.cftv_analysis_plus_myscore = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_myscore, "field 'cftv_analysis_plus_myscore'", CustomFontTextView.class);
        target.pb_analysis_plus_myscore = Utils.findRequiredViewAsType(source, R.id.pb_analysis_plus_myscore, "field 'pb_analysis_plus_myscore'", ContentLoadingProgressBar.class);
        target.cftv_analysis_plus_rank2 = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_rank2, "field 'cftv_analysis_plus_rank2'", CustomFontTextView.class);
        target.cftv_analysis_plus_time = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_time, "field 'cftv_analysis_plus_time'", CustomFontTextView.class);
        target.cftv_analysis_plus_score2 = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_score2, "field 'cftv_analysis_plus_score2'", CustomFontTextView.class);
        target.aciv_analysis_plus_king_img = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_king_img, "field 'aciv_analysis_plus_king_img'", AppCompatImageView.class);
        target.cftv_analysis_plus_king = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_king, "field 'cftv_analysis_plus_king'", CustomFontTextView.class);
        target.svga_analysis_plus_think = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_think, "field 'svga_analysis_plus_think'", SVGAImageView.class);
        target.svga_analysis_plus_cask = Utils.findRequiredViewAsType(source, R.id.svga_analysis_plus_cask, "field 'svga_analysis_plus_cask'", SVGAImageView.class);
        target.cftv_analysis_plus_ability_1_name = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_ability_1_name, "field 'cftv_analysis_plus_ability_1_name'", CustomFontTextView.class);
        target.aciv_analysis_plus_ability_1_img = Utils.findRequiredViewAsType(source, R.id.aciv_analysis_plus_ability_1_img, "field 'aciv_analysis_plus_ability_1_img'", AppCompatImageView.class);
        target.cftv_analysis_plus_ability_1_score = Utils.findRequiredViewAsType(source, R.id.cftv_analysis_plus_ability_1_score, "field 'cftv_analysis_plus_ability_1_score'", CustomFontTextView.class);
        target.rv_analysis_plus_ability_weak = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_ability_weak, "field 'rv_analysis_plus_ability_weak'", RecyclerView.class);
        target.ll_analysis_plus_ability_weak1 = Utils.findRequiredViewAsType(source, R.id.ll_analysis_plus_ability_weak1, "field 'll_analysis_plus_ability_weak1'", LinearLayout.class);
        target.mtv_analysis_plus_ability_1_weak = Utils.findRequiredViewAsType(source, R.id.mtv_analysis_plus_ability_1_weak, "field 'mtv_analysis_plus_ability_1_weak'", MyTextView.class);
        // Looked up with findRequiredView instead of the typed variant, so any View subclass is
        // accepted and no cast can fail here; only a missing id throws.
        target.vi_analysis_plus_ability_1_line = Utils.findRequiredView(source, R.id.vi_analysis_plus_ability_1_line, "field 'vi_analysis_plus_ability_1_line'");
        target.rv_analysis_plus_6_ability_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_6_ability_list, "field 'rv_analysis_plus_6_ability_list'", RecyclerView.class);
        target.cl_analysis_plus_multiple_ability = Utils.findRequiredViewAsType(source, R.id.cl_analysis_plus_multiple_ability, "field 'cl_analysis_plus_multiple_ability'", ConstraintLayout.class);
        target.rv_analysis_plus_multiple_ability_list = Utils.findRequiredViewAsType(source, R.id.rv_analysis_plus_multiple_ability_list, "field 'rv_analysis_plus_multiple_ability_list'", RecyclerView.class);
        // The activity stores none of these click-only views. Their description string names the
        // handler, so a missing id reports which method binding failed.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'OnViewClicked'");
        titleBackView = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled in the same main-thread pass, so a fast double tap invokes
        // OnViewClicked once. The debounce is shared across all such listeners, so tapping two of
        // these views together also fires only one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the clicked View itself, since all four listeners call the same handler
                // and that argument is the only thing telling them apart.
                target.OnViewClicked(v);
            }
        });
        // Same pattern as the back button; view_30, view_23 and view_8 are the remaining ids
        // routed to OnViewClicked.
        view = Utils.findRequiredView(source, R.id.view_30, "method 'OnViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_23, "method 'OnViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_8, "method 'OnViewClicked'");
        fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        PaperTrainLearningAnalysisPlusActivity2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the guard above trips on any later call even if a step
        // below throws.
        this.target = null;

        // Nulls each field the constructor assigned, in the same order, so the activity stops
        // referencing views from this layout; any field added in the constructor needs a matching
        // line here.
        target.fl_page_bg = null;
        target.tv_title = null;
        target.nsv_analysis_plus2 = null;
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
        target.rv_analysis_plus_ratio = null;
        target.cftv_analysis_plus_rank_tips = null;
        target.rv_analysis_plus_rank = null;
        target.cftv_analysis_plus_myscore = null;
        target.pb_analysis_plus_myscore = null;
        target.cftv_analysis_plus_rank2 = null;
        target.cftv_analysis_plus_time = null;
        target.cftv_analysis_plus_score2 = null;
        target.aciv_analysis_plus_king_img = null;
        target.cftv_analysis_plus_king = null;
        target.svga_analysis_plus_think = null;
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

        // Removing the listeners drops each anonymous listener, and with it its captured reference
        // to the activity, from the views. Nulling the fields afterward lets this binding stop
        // holding the views.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
    }
}
