/*
 * Connects the sixteen view fields of WrongTopicRankFragment to the views under a root view, using
 * the same ids and types as the binding for WrongTopicRankFragment2. The constructor looks up and
 * casts each view in turn. unbind drops the fragment and nulls every field, and a second call
 * throws instead of clearing again.
 */
package com.pelnoren.topstudent.view.fragment.wrong_topic_book;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

public class WrongTopicRankFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private WrongTopicRankFragment target;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, if source has no view with
   * that id or the view is not of the expected class. A mismatched layout therefore fails as soon
   * as the binding is created.
   */
  public WrongTopicRankFragment_ViewBinding(WrongTopicRankFragment target, View source) {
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
    // Taken into a local so the instance field can be cleared first; any later unbind sees null
    // and throws.
    WrongTopicRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop referring to the views; code that reads them after
    // this point gets null.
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
