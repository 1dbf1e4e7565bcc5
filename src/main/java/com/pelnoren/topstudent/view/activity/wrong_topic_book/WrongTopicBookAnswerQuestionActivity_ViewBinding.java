/*
 * Binds views from a source view into the fields of a WrongTopicBookAnswerQuestionActivity and
 * wires five of them to the activity's OnClickView handler. The constructor does all lookups and
 * listener wiring in one pass. It also keeps its own View references for the clickable views, so
 * that unbind can detach their listeners after the activity's fields have been nulled. Calling
 * unbind a second time throws IllegalStateException, because the stored target has already been
 * cleared.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class WrongTopicBookAnswerQuestionActivity_ViewBinding implements Unbinder {
  private WrongTopicBookAnswerQuestionActivity target;

  /**
   * Raw reference to the back button, kept so unbind can remove its click listener once
   * target.iv_back is null. The other *View fields below do the same for their views.
   */
  private View ivBackView;

  private View tvRightView;

  private View ivFavoritesView;

  private View answerCardView;

  private View ivCollectView;

  /**
   * Each lookup searches source by id. ButterKnife's Utils throws IllegalStateException when a
   * required id is missing or has the wrong type, and uses the quoted description in the message,
   * so a layout without any of these ids fails here.
   */
  public WrongTopicBookAnswerQuestionActivity_ViewBinding(final WrongTopicBookAnswerQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClickView'");
    // castView checks that the view already found is an ImageView. This lets one lookup serve both
    // the field assignment and the listener wiring.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views forward to the same OnClickView, so the activity has to tell
        // them apart by the id of v.
        target.OnClickView(v);
      }
    });
    // Views that are only displayed are found and cast in one call, and no separate View reference
    // is kept because they have no listener to remove.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'OnClickView'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.ll_practice_progress = Utils.findRequiredViewAsType(source, R.id.ll_practice_progress, "field 'll_practice_progress'", LinearLayout.class);
    target.pb_happy_practice_progress = Utils.findRequiredViewAsType(source, R.id.pb_happy_practice_progress, "field 'pb_happy_practice_progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivFavorites, "field 'ivFavorites' and method 'OnClickView'");
    target.ivFavorites = Utils.castView(view, R.id.ivFavorites, "field 'ivFavorites'", ImageView.class);
    ivFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.cftv_happy_practice_answer_card, "field 'cftv_happy_practice_answer_card' and method 'OnClickView'");
    target.cftv_happy_practice_answer_card = Utils.castView(view, R.id.cftv_happy_practice_answer_card, "field 'cftv_happy_practice_answer_card'", CustomFontTextView.class);
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCollect, "field 'ivCollect' and method 'OnClickView'");
    target.ivCollect = Utils.castView(view, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the rest of this call
    // still works on the activity while any later unbind sees null and throws.
    WrongTopicBookAnswerQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the view hierarchy after unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tabLayout = null;
    target.ll_practice_progress = null;
    target.pb_happy_practice_progress = null;
    target.ivFavorites = null;
    target.tvInfo = null;
    target.cftv_happy_practice_answer_card = null;
    target.ivCollect = null;
    target.viewPager = null;

    // Listeners are removed through the saved references, since the activity's own fields were
    // cleared just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivFavoritesView.setOnClickListener(null);
    ivFavoritesView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
