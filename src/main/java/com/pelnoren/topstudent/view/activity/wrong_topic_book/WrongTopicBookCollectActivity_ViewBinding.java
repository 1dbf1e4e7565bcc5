/*
 * Binds the views of WrongTopicBookCollectActivity from a source view into its fields and routes
 * clicks on the back arrow and the rank icon to onViewClicked. The constructor looks up every
 * required view, and for the two clickable ones it also keeps the View so that unbind can remove
 * their listeners. unbind nulls every bound field and listener, and throws if called after the
 * target has already been cleared.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;

public class WrongTopicBookCollectActivity_ViewBinding implements Unbinder {
  private WrongTopicBookCollectActivity target;

  /**
   * Raw reference to the back arrow and, below, to the rank icon. Unbind uses these to detach
   * listeners after the activity's fields are nulled.
   */
  private View backView;

  private View rankListView;

  /**
   * A missing id or a view of the wrong type throws here, with the quoted field description in the
   * message.
   */
  public WrongTopicBookCollectActivity_ViewBinding(final WrongTopicBookCollectActivity target,
      View source) {
    this.target = target;

    View view;
    target.passTest = Utils.findRequiredViewAsType(source, R.id.pass_test, "field 'passTest'", TextView.class);
    target.mCheckTestType = Utils.findRequiredViewAsType(source, R.id.m_check_test_type, "field 'mCheckTestType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_train_mid_last_test_back, "field 'mTrainMidLastTestBack' and method 'onViewClicked'");
    target.mTrainMidLastTestBack = Utils.castView(view, R.id.m_train_mid_last_test_back, "field 'mTrainMidLastTestBack'", ImageView.class);
    backView = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMidLastTestTitleName = Utils.findRequiredViewAsType(source, R.id.m_mid_last_test_title_name, "field 'mMidLastTestTitleName'", TextView.class);
    target.mMidLastTestTitle2 = Utils.findRequiredViewAsType(source, R.id.m_mid_last_test_title2, "field 'mMidLastTestTitle2'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.m_title_view, "field 'mTitleView'", ConstraintLayout.class);
    target.mWrongQuestionCount = Utils.findRequiredViewAsType(source, R.id.m_wrong_question_count, "field 'mWrongQuestionCount'", CustomFontTextView.class);
    target.mWrongTopicRv = Utils.findRequiredViewAsType(source, R.id.m_wrong_topic_rv, "field 'mWrongTopicRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.m_my_tab_layout, "field 'mMyTabLayout'", SlidingTabLayout.class);
    // The rank icon is an SVGAImageView. The cast fails if the layout uses another view type under
    // m_rank_list.
    view = Utils.findRequiredView(source, R.id.m_rank_list, "field 'mRankList' and method 'onViewClicked'");
    target.mRankList = Utils.castView(view, R.id.m_rank_list, "field 'mRankList'", SVGAImageView.class);
    rankListView = view;
    // Both listeners call the same onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is bound last, but it must already be set by the time the activity's initView
    // builds its adapter.
    target.mWrongTopicHomeCollectVp = Utils.findRequiredViewAsType(source, R.id.m_wrong_topic_home_collect_vp, "field 'mWrongTopicHomeCollectVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before anything else makes a second unbind throw instead of
    // running on stale fields.
    WrongTopicBookCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity no longer holds the view tree.
    target.passTest = null;
    target.mCheckTestType = null;
    target.mTrainMidLastTestBack = null;
    target.mMidLastTestTitleName = null;
    target.mMidLastTestTitle2 = null;
    target.titleIcon = null;
    target.mTitleView = null;
    target.mWrongQuestionCount = null;
    target.mWrongTopicRv = null;
    target.smartRefreshLayout = null;
    target.mMyTabLayout = null;
    target.mRankList = null;
    target.mWrongTopicHomeCollectVp = null;

    // Listeners are removed through the saved references, because the matching activity fields
    // were just set to null.
    backView.setOnClickListener(null);
    backView = null;
    rankListView.setOnClickListener(null);
    rankListView = null;
  }
}
