/*
 * Binds the paper-train activity's layout views into the activity's fields, as the annotations on
 * those fields declare. Four clickable views also get debounced click listeners that forward to
 * the activity's onViewClicked. The constructor must run before the activity touches any bound
 * field. unbind clears those fields and removes the listeners, and a second call fails.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class PaperTrainMidLastTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PaperTrainMidLastTestActivity target;

  /**
   * The four click-bound views are kept here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View viewCheckTestType;

  private View viewTrainMidLastTestBack;

  private View viewMidLastTestTitleName;

  private View viewMidLastTestTitle2;

  public PaperTrainMidLastTestActivity_ViewBinding(final PaperTrainMidLastTestActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, and the message
    // includes the quoted description.
    target.mMidLastTestRg = Utils.findRequiredViewAsType(source, R.id.midLastTestRg, "field 'mMidLastTestRg'", RadioGroup.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    // The view is found first and cast afterwards, because the same view needs both the field
    // assignment and a click listener.
    view = Utils.findRequiredView(source, R.id.checkTestType, "field 'mCheckTestType' and method 'onViewClicked'");
    target.mCheckTestType = Utils.castView(view, R.id.checkTestType, "field 'mCheckTestType'", LinearLayout.class);
    viewCheckTestType = view;
    // The debouncing listener drops rapid repeated clicks before forwarding the view to the
    // activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_mid_last_test_back, "field 'mTrainMidLastTestBack' and method 'onViewClicked'");
    target.mTrainMidLastTestBack = Utils.castView(view, R.id.train_mid_last_test_back, "field 'mTrainMidLastTestBack'", ImageView.class);
    viewTrainMidLastTestBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mid_last_test_title_name, "field 'mMidLastTestTitleName' and method 'onViewClicked'");
    target.mMidLastTestTitleName = Utils.castView(view, R.id.mid_last_test_title_name, "field 'mMidLastTestTitleName'", TextView.class);
    viewMidLastTestTitleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mid_last_test_title_2, "field 'mMidLastTestTitle2' and method 'onViewClicked'");
    target.mMidLastTestTitle2 = Utils.castView(view, R.id.mid_last_test_title_2, "field 'mMidLastTestTitle2'", TextView.class);
    viewMidLastTestTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound as fields only, with no listeners attached.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", ConstraintLayout.class);
    target.midTest = Utils.findRequiredViewAsType(source, R.id.midTest, "field 'midTest'", RadioButton.class);
    target.lastTest = Utils.findRequiredViewAsType(source, R.id.lastTest, "field 'lastTest'", RadioButton.class);
    target.mMidLastBottom = Utils.findRequiredViewAsType(source, R.id.mid_last_bottom, "field 'mMidLastBottom'", LinearLayoutCompat.class);
    target.passTest = Utils.findRequiredViewAsType(source, R.id.passTest, "field 'passTest'", TextView.class);
    target.mTopHidePage = Utils.findRequiredViewAsType(source, R.id.top_hide_page, "field 'mTopHidePage'", LinearLayoutCompat.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'titleIcon'", ImageView.class);
    target.midLastVp = Utils.findRequiredViewAsType(source, R.id.midLastVp, "field 'midLastVp'", ViewPager.class);
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
  }

  @Override
  public void unbind() {
    PaperTrainMidLastTestActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any field is reset, so a failure part way through still
    // marks the bindings as released.
    this.target = null;

    target.mMidLastTestRg = null;
    target.smartRefreshLayout = null;
    target.mCheckTestType = null;
    target.mTrainMidLastTestBack = null;
    target.mMidLastTestTitleName = null;
    target.mMidLastTestTitle2 = null;
    target.mTitleView = null;
    target.midTest = null;
    target.lastTest = null;
    target.mMidLastBottom = null;
    target.passTest = null;
    target.mTopHidePage = null;
    target.titleIcon = null;
    target.midLastVp = null;
    target.xEmptyView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewCheckTestType.setOnClickListener(null);
    viewCheckTestType = null;
    viewTrainMidLastTestBack.setOnClickListener(null);
    viewTrainMidLastTestBack = null;
    viewMidLastTestTitleName.setOnClickListener(null);
    viewMidLastTestTitleName = null;
    viewMidLastTestTitle2.setOnClickListener(null);
    viewMidLastTestTitle2 = null;
  }
}
