/*
 * Connects SpecialAnswerCardActivity to its layout with ButterKnife. The constructor looks up each
 * required view in the source view and writes it into the activity's fields. It also attaches
 * click listeners that call onClickedStartAnswer and onClickedBack. The two clicked views are kept
 * so that unbind can detach their listeners before it clears the activity's fields.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;

public class SpecialAnswerCardActivity_ViewBinding implements Unbinder {
  private SpecialAnswerCardActivity target;

  /**
   * Held only so that unbind can remove the start button's listener.
   */
  private View startAnswerView;

  private View backView;

  public SpecialAnswerCardActivity_ViewBinding(final SpecialAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.drawable.special_id_smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.drawable.special_id_grid_view, "field 'gridView'", GridView.class);
    // The same view serves as the btnStart field and as the click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.drawable.picture_checkbox_selector, "field 'btnStart' and method 'onClickedStartAnswer'");
    target.btnStart = Utils.castView(view, R.drawable.picture_checkbox_selector, "field 'btnStart'", CustomFontTextView.class);
    startAnswerView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not run onClickedStartAnswer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedStartAnswer();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cftv_answer_card_knowledge_name = Utils.findRequiredViewAsType(source, R.drawable.progress_video_second_no_max, "field 'cftv_answer_card_knowledge_name'", com.norbelix.app.library.view.CustomFontTextView.class);
    target.cftv_answer_card_start_end_time = Utils.findRequiredViewAsType(source, R.drawable.progress_white_green, "field 'cftv_answer_card_start_end_time'", com.norbelix.app.library.view.CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.drawable.special_id_back, "method 'onClickedBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedBack();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialAnswerCardActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.gridView = null;
    target.btnStart = null;
    target.title = null;
    target.cftv_answer_card_knowledge_name = null;
    target.cftv_answer_card_start_end_time = null;

    // The listeners are removed so that these views no longer reach the activity.
    startAnswerView.setOnClickListener(null);
    startAnswerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
