/*
 * Copies thirteen views of an InClassStudyDetailFragment, looked up in its root view by resource
 * id, into the fragment's fields when constructed, and sets those fields back to null when unbind
 * is called. The constructor and unbind share the target reference, and clearing it is how a
 * second unbind is detected.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.R;

public class InClassStudyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards, which marks the bindings
   * as already cleared.
   */
  private InClassStudyDetailFragment target;

  /**
   * Each lookup must find a view of the stated type under source, or it fails with an exception
   * whose message carries the quoted field description, so every id here has to exist in the
   * layout.
   */
  public InClassStudyDetailFragment_ViewBinding(InClassStudyDetailFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.cl_1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl_1'", ConstraintLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.cl_2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'cl_2'", ConstraintLayout.class);
    target.rg_rank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rg_rank'", RadioGroup.class);
    target.nsp_viewpager = Utils.findRequiredViewAsType(source, R.id.nsp_viewpager, "field 'nsp_viewpager'", NoScrollViewPager.class);
    target.cl_3 = Utils.findRequiredViewAsType(source, R.id.cl_3, "field 'cl_3'", ConstraintLayout.class);
    target.mll_3 = Utils.findRequiredViewAsType(source, R.id.mll_3, "field 'mll_3'", MyLinearLayout.class);
    target.recyclerView31 = Utils.findRequiredViewAsType(source, R.id.recyclerView31, "field 'recyclerView31'", RecyclerView.class);
    target.recyclerView32 = Utils.findRequiredViewAsType(source, R.id.recyclerView32, "field 'recyclerView32'", RecyclerView.class);
    target.cl_4 = Utils.findRequiredViewAsType(source, R.id.cl_4, "field 'cl_4'", ConstraintLayout.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    // rb_rank1 is found by in_class_study_detail_fragment_id_4, not by an id matching its field
    // name; a change to either must keep the two aligned.
    target.rb_rank1 = Utils.findRequiredViewAsType(source, R.id.in_class_study_detail_fragment_id_4, "field 'rb_rank1'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InClassStudyDetailFragment target = this.target;
    // A second call throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call stops at the check above.
    this.target = null;

    // Dropping the view references keeps the fragment from holding the old view tree after unbind.
    target.smartRefreshLayout = null;
    target.cl_1 = null;
    target.recyclerView1 = null;
    target.cl_2 = null;
    target.rg_rank = null;
    target.nsp_viewpager = null;
    target.cl_3 = null;
    target.mll_3 = null;
    target.recyclerView31 = null;
    target.recyclerView32 = null;
    target.cl_4 = null;
    target.recyclerView4 = null;
    target.rb_rank1 = null;
  }
}
