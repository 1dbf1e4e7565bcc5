/*
 * Binds views from a layout root into fields of WrongTopicBookHomeActivity and sends clicks on
 * five of those views to the activity's single onViewClicked method. The constructor looks up
 * every view by resource ID, casts it to the field's type and assigns it directly on the target.
 * It also keeps its own references to the clickable views so it can detach their listeners later.
 * The constructor is meant to run once per binding, and unbind is meant to run once afterwards; a
 * second unbind throws.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class WrongTopicBookHomeActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, which unbind sets to null; that null is the "already cleared"
   * marker checked on the next unbind.
   */
  private WrongTopicBookHomeActivity target;

  /**
   * The five clickable views are held here as well as on the target because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View checkTestTypeView;

  private View trainMidLastTestBackView;

  private View rankListView;

  private View wrongMonthNewspaperView;

  private View btnWrongDetailView;

  public WrongTopicBookHomeActivity_ViewBinding(final WrongTopicBookHomeActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view so one View object can be both cast into the
    // target field and stored for later listener removal.
    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given class. The quoted description names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.passTest = Utils.findRequiredViewAsType(source, R.id.pass_test, "field 'passTest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_test_type, "field 'mCheckTestType' and method 'onViewClicked'");
    target.mCheckTestType = Utils.castView(view, R.id.check_test_type, "field 'mCheckTestType'", LinearLayout.class);
    checkTestTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All five listeners funnel into the
    // same onViewClicked, so the activity must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, so its getId() identifies which of the five bound IDs
        // fired.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_mid_last_test_back, "field 'mTrainMidLastTestBack' and method 'onViewClicked'");
    target.mTrainMidLastTestBack = Utils.castView(view, R.id.train_mid_last_test_back, "field 'mTrainMidLastTestBack'", ImageView.class);
    trainMidLastTestBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMidLastTestTitleName = Utils.findRequiredViewAsType(source, R.id.midLastTest_titleName, "field 'mMidLastTestTitleName'", TextView.class);
    target.mMidLastTestTitle2 = Utils.findRequiredViewAsType(source, R.id.midLastTest_title2_rate, "field 'mMidLastTestTitle2'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.trainMidLastTest_TitleView, "field 'mTitleView'", ConstraintLayout.class);
    // Only the RecyclerView is bound here. Its adapter and layout manager are left to the
    // activity.
    target.mWrongTopicRv = Utils.findRequiredViewAsType(source, R.id.wrongTopic_rv, "field 'mWrongTopicRv'", RecyclerView.class);
    target.mWrongQuestionCount = Utils.findRequiredViewAsType(source, R.id.wrong_question_count, "field 'mWrongQuestionCount'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.rank_list, "field 'mRankList' and method 'onViewClicked'");
    target.mRankList = Utils.castView(view, R.id.rank_list, "field 'mRankList'", ImageView.class);
    rankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_month_newspaper, "field 'mWrongMonthNewspaper' and method 'onViewClicked'");
    target.mWrongMonthNewspaper = Utils.castView(view, R.id.wrong_month_newspaper, "field 'mWrongMonthNewspaper'", LinearLayoutCompat.class);
    wrongMonthNewspaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrong_detail, "field 'btnWrongDetail' and method 'onViewClicked'");
    target.btnWrongDetail = Utils.castView(view, R.id.btn_wrong_detail, "field 'btnWrongDetail'", LinearLayoutCompat.class);
    btnWrongDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCollectQuestionNum = Utils.findRequiredViewAsType(source, R.id.collect_question_num, "field 'mCollectQuestionNum'", CustomFontTextView.class);
    // The tab layout and the pager are bound independently. Nothing in this file connects them to
    // each other.
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, R.id.myTabLayout, "field 'mMyTabLayout'", SlidingTabLayout.class);
    target.mWrongTopicHomeVp = Utils.findRequiredViewAsType(source, R.id.wrongTopic_home_vp, "field 'mWrongTopicHomeVp'", ViewPager.class);
    // Non-clickable views such as this one get no listener and no extra reference, so unbind only
    // has to null the target field.
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
    target.mHasRewardsTag = Utils.findRequiredViewAsType(source, R.id.has_rewards_tag, "field 'mHasRewardsTag'", CustomFontTextView.class);
    target.cftv_wrong_month_paper = Utils.findRequiredViewAsType(source, R.id.cftv_wrong_month_paper, "field 'cftv_wrong_month_paper'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    WrongTopicBookHomeActivity target = this.target;
    // A second unbind lands here because target was already nulled, and it throws instead of
    // failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected independently of the activity.
    target.smartRefreshLayout = null;
    target.passTest = null;
    target.mCheckTestType = null;
    target.mTrainMidLastTestBack = null;
    target.mMidLastTestTitleName = null;
    target.mMidLastTestTitle2 = null;
    target.titleIcon = null;
    target.mTitleView = null;
    target.mWrongTopicRv = null;
    target.mWrongQuestionCount = null;
    target.mRankList = null;
    target.mWrongMonthNewspaper = null;
    target.btnWrongDetail = null;
    target.mCollectQuestionNum = null;
    target.mMyTabLayout = null;
    target.mWrongTopicHomeVp = null;
    target.xEmptyView = null;
    target.mHasRewardsTag = null;
    target.cftv_wrong_month_paper = null;

    // Each anonymous listener holds the activity, so leaving it attached would keep the activity
    // reachable from any view that outlives it.
    checkTestTypeView.setOnClickListener(null);
    checkTestTypeView = null;
    trainMidLastTestBackView.setOnClickListener(null);
    trainMidLastTestBackView = null;
    rankListView.setOnClickListener(null);
    rankListView = null;
    wrongMonthNewspaperView.setOnClickListener(null);
    wrongMonthNewspaperView = null;
    btnWrongDetailView.setOnClickListener(null);
    btnWrongDetailView = null;
  }
}
