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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;

/**
 * Binds thirteen view fields and routes back and rank clicks to onViewClicked, which switches on
 * the view id.
 */
public class WrongTopicBookCollectActivity_ViewBinding implements Unbinder {
  private WrongTopicBookCollectActivity target;

  /**
   * Clickable views are held here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View backView;

  private View rankListView;

  public WrongTopicBookCollectActivity_ViewBinding(final WrongTopicBookCollectActivity target,
      View source) {
    this.target = target;

    View view;
    target.passTest = Utils.findRequiredViewAsType(source, 2131298790, "field 'passTest'", TextView.class);
    target.mCheckTestType = Utils.findRequiredViewAsType(source, 2131298062, "field 'mCheckTestType'", LinearLayout.class);
    // Throws if source lacks this id. The message string names both the field and the handler
    // method.
    view = Utils.findRequiredView(source, 2131298428, "field 'mTrainMidLastTestBack' and method 'onViewClicked'");
    target.mTrainMidLastTestBack = Utils.castView(view, 2131298428, "field 'mTrainMidLastTestBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMidLastTestTitleName = Utils.findRequiredViewAsType(source, 2131298245, "field 'mMidLastTestTitleName'", TextView.class);
    target.mMidLastTestTitle2 = Utils.findRequiredViewAsType(source, 2131298244, "field 'mMidLastTestTitle2'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, 2131299258, "field 'titleIcon'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, 2131298419, "field 'mTitleView'", ConstraintLayout.class);
    target.mWrongQuestionCount = Utils.findRequiredViewAsType(source, 2131298451, "field 'mWrongQuestionCount'", CustomFontTextView.class);
    target.mWrongTopicRv = Utils.findRequiredViewAsType(source, 2131298459, "field 'mWrongTopicRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131299101, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mMyTabLayout = Utils.findRequiredViewAsType(source, 2131298264, "field 'mMyTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, 2131298298, "field 'mRankList' and method 'onViewClicked'");
    target.mRankList = Utils.castView(view, 2131298298, "field 'mRankList'", SVGAImageView.class);
    rankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWrongTopicHomeCollectVp = Utils.findRequiredViewAsType(source, 2131298456, "field 'mWrongTopicHomeCollectVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WrongTopicBookCollectActivity target = this.target;
    // A second unbind() throws. this.target is cleared before the fields, so the binding already
    // reads as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners drops their captured reference to target.
    backView.setOnClickListener(null);
    backView = null;
    rankListView.setOnClickListener(null);
    rankListView = null;
  }
}
