/*
 * Connects the sixteen view fields of WrongTopicRankFragment2 to views found in a given root view,
 * and releases them again. The constructor looks up each view by its id and casts it to the
 * field's type. unbind drops the fragment reference and nulls every field, and it may run only
 * once per binding.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class WrongTopicRankFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null the binding counts as used up.
   */
  private WrongTopicRankFragment2 target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent from source or
   * the view has another type, and the quoted field name appears in that message. So a layout
   * lacking any of these sixteen ids fails here, not later when the field is first used.
   */
  public WrongTopicRankFragment2_ViewBinding(WrongTopicRankFragment2 target, View source) {
    this.target = target;

    target.riv_rank_top1 = Utils.findRequiredViewAsType(source, R.id.riv_rank_top1, "field 'riv_rank_top1'", RoundedImageView.class);
    target.riv_rank_top2 = Utils.findRequiredViewAsType(source, R.id.riv_rank_top2, "field 'riv_rank_top2'", RoundedImageView.class);
    target.riv_rank_top3 = Utils.findRequiredViewAsType(source, R.id.riv_rank_top3, "field 'riv_rank_top3'", RoundedImageView.class);
    target.cftv_rank_top1_name = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top1_name, "field 'cftv_rank_top1_name'", CustomFontTextView.class);
    target.cftv_rank_top2_name = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top2_name, "field 'cftv_rank_top2_name'", CustomFontTextView.class);
    target.cftv_rank_top3_name = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top3_name, "field 'cftv_rank_top3_name'", CustomFontTextView.class);
    target.cftv_rank_top1_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top1_text1, "field 'cftv_rank_top1_text1'", CustomFontTextView.class);
    target.cftv_rank_top1_text2 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top1_text2, "field 'cftv_rank_top1_text2'", CustomFontTextView.class);
    target.cftv_rank_top1_text3 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top1_text3, "field 'cftv_rank_top1_text3'", CustomFontTextView.class);
    target.cftv_rank_top2_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top2_text1, "field 'cftv_rank_top2_text1'", CustomFontTextView.class);
    target.cftv_rank_top2_text2 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top2_text2, "field 'cftv_rank_top2_text2'", CustomFontTextView.class);
    target.cftv_rank_top2_text3 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top2_text3, "field 'cftv_rank_top2_text3'", CustomFontTextView.class);
    target.cftv_rank_top3_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top3_text1, "field 'cftv_rank_top3_text1'", CustomFontTextView.class);
    target.cftv_rank_top3_text2 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top3_text2, "field 'cftv_rank_top3_text2'", CustomFontTextView.class);
    target.cftv_rank_top3_text3 = Utils.findRequiredViewAsType(source, R.id.cftv_rank_top3_text3, "field 'cftv_rank_top3_text3'", CustomFontTextView.class);
    target.rv_wrong_topic_rank_list = Utils.findRequiredViewAsType(source, R.id.rv_wrong_topic_rank_list, "field 'rv_wrong_topic_rank_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so that this.target can be cleared before the fields; a second
    // unbind then finds null and throws.
    WrongTopicRankFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the views, so any later use of
    // these fields throws NullPointerException.
    target.riv_rank_top1 = null;
    target.riv_rank_top2 = null;
    target.riv_rank_top3 = null;
    target.cftv_rank_top1_name = null;
    target.cftv_rank_top2_name = null;
    target.cftv_rank_top3_name = null;
    target.cftv_rank_top1_text1 = null;
    target.cftv_rank_top1_text2 = null;
    target.cftv_rank_top1_text3 = null;
    target.cftv_rank_top2_text1 = null;
    target.cftv_rank_top2_text2 = null;
    target.cftv_rank_top2_text3 = null;
    target.cftv_rank_top3_text1 = null;
    target.cftv_rank_top3_text2 = null;
    target.cftv_rank_top3_text3 = null;
    target.rv_wrong_topic_rank_list = null;
  }
}
