/*
 * Connects an InClassStudyDetailRankFragment to the views of its layout. The constructor looks up
 * each view by id in the given source view, checks its class and stores it in the matching
 * fragment field. unbind later sets those same fields back to null. The fields must not be read
 * before the constructor runs, and unbind may run only once per binding object.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class InClassStudyDetailRankFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private InClassStudyDetailRankFragment target;

  /**
   * Every lookup here is required. If an id is missing from source, or its view is of another
   * class, the Butter Knife helper throws, and the quoted field name goes into the error message.
   * The layout and the field types must therefore match this list.
   */
  public InClassStudyDetailRankFragment_ViewBinding(InClassStudyDetailRankFragment target,
      View source) {
    this.target = target;

    // The view is found by the id smart_refresh_layout_3, not by the field name, so renaming the
    // field does not change which view is bound.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", CustomFontTextView.class);
    target.rg_rank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rg_rank'", RadioGroup.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.cftv_rank_num = Utils.findRequiredViewAsType(source, R.id.cftv_rank_num, "field 'cftv_rank_num'", CustomFontTextView.class);
    target.iv_rank_num = Utils.findRequiredViewAsType(source, R.id.iv_rank_num, "field 'iv_rank_num'", ImageView.class);
    target.iv_rank_head = Utils.findRequiredViewAsType(source, R.id.iv_rank_head, "field 'iv_rank_head'", RoundedImageView.class);
    target.cftv_rank_name = Utils.findRequiredViewAsType(source, R.id.cftv_rank_name, "field 'cftv_rank_name'", CustomFontTextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayoutCompat.class);
    target.cftv_rank_score = Utils.findRequiredViewAsType(source, R.id.cftv_rank_score, "field 'cftv_rank_score'", CustomFontTextView.class);
    target.cftv_rank_consuming = Utils.findRequiredViewAsType(source, R.id.cftv_rank_consuming, "field 'cftv_rank_consuming'", CustomFontTextView.class);
    target.cftv_rank_flower = Utils.findRequiredViewAsType(source, R.id.cftv_rank_flower, "field 'cftv_rank_flower'", CustomFontTextView.class);
    target.cftv_rank_handup = Utils.findRequiredViewAsType(source, R.id.cftv_rank_handup, "field 'cftv_rank_handup'", CustomFontTextView.class);
    target.cftv_rank_like = Utils.findRequiredViewAsType(source, R.id.cftv_rank_like, "field 'cftv_rank_like'", CustomFontTextView.class);
  }

  /**
   * Takes the target, clears this object's reference to it, and then nulls each field the
   * constructor set, so the fragment stops holding these views. A second call finds target null
   * and throws IllegalStateException instead of clearing anything again.
   */
  @Override
  public void unbind() {
    InClassStudyDetailRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.cl_content = null;
    target.ll_empty_view = null;
    target.iv_image = null;
    target.tv_text = null;
    target.rg_rank = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.cftv_rank_num = null;
    target.iv_rank_num = null;
    target.iv_rank_head = null;
    target.cftv_rank_name = null;
    target.ll_answer = null;
    target.cftv_rank_score = null;
    target.cftv_rank_consuming = null;
    target.cftv_rank_flower = null;
    target.cftv_rank_handup = null;
    target.cftv_rank_like = null;
  }
}
