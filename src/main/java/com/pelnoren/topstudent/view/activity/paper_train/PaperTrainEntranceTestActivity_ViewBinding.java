/*
 * Binds the views of PaperTrainEntranceTestActivity's layout to its fields, sends clicks on four
 * of them to its onViewClicked, and undoes all of this in unbind. The constructor runs once on an
 * inflated view tree that must contain every listed id. unbind may then run once. The constructor
 * and unbind share the target reference and the four clickable-view fields.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class PaperTrainEntranceTestActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Once it is null the bindings are cleared, and a second
   * unbind throws.
   */
  private PaperTrainEntranceTestActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewCheckTestType;

  private View viewTrainMidLastTestBack;

  private View viewMidLastTestTitleName;

  private View viewMidLastTestTitle2;

  public PaperTrainEntranceTestActivity_ViewBinding(final PaperTrainEntranceTestActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has the
    // wrong type. The quoted description names the field in that error.
    target.mEntranceRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mEntranceRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    // The view is looked up once as a plain View, so the same reference serves both the cast into
    // the field and the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.checkTestType, "field 'mCheckTestType' and method 'onViewClicked'");
    target.mCheckTestType = Utils.castView(view, R.id.checkTestType, "field 'mCheckTestType'", LinearLayout.class);
    viewCheckTestType = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views route to the same onViewClicked, which has to tell them apart
        // by v.getId().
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
    view = Utils.findRequiredView(source, R.id.mid_last_test_title2, "field 'mMidLastTestTitle2' and method 'onViewClicked'");
    target.mMidLastTestTitle2 = Utils.castView(view, R.id.mid_last_test_title2, "field 'mMidLastTestTitle2'", TextView.class);
    viewMidLastTestTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views only get a field and no click handling, so no extra reference is kept for
    // them.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", ConstraintLayout.class);
    target.passTest = Utils.findRequiredViewAsType(source, R.id.passTest, "field 'passTest'", TextView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'titleIcon'", ImageView.class);
    target.xEmptyViewRoot = Utils.findRequiredViewAsType(source, R.id.xEmptyViewRoot, "field 'xEmptyViewRoot'", XEmptyView.class);
  }

  @Override
  public void unbind() {
    PaperTrainEntranceTestActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.mEntranceRv = null;
    target.smartRefreshLayout = null;
    target.mCheckTestType = null;
    target.mTrainMidLastTestBack = null;
    target.mMidLastTestTitleName = null;
    target.mMidLastTestTitle2 = null;
    target.mTitleView = null;
    target.passTest = null;
    target.titleIcon = null;
    target.xEmptyViewRoot = null;

    // Removing each listener stops the view from holding the anonymous listener that captures
    // target.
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
