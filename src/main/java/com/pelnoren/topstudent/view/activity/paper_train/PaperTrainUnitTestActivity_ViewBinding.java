/*
 * Binds the unit-test activity's layout to its fields with ButterKnife. The constructor looks up
 * each required view in the source view, stores it on the activity, and routes clicks on the grade
 * panel, back button and second icon to the activity's single OnViewClicked handler. unbind
 * reverses this, nulling the view fields and detaching all three listeners, and it may run only
 * once.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

/**
 * 单元测试
 */
public class PaperTrainUnitTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a cleared binding is recognised.
   */
  private PaperTrainUnitTestActivity target;

  /**
   * Click targets are kept here as well so unbind can remove their listeners; iv_back and
   * iv_second have no activity field at all.
   */
  private View viewClGrade;

  private View viewBack;

  private View viewSecond;

  public PaperTrainUnitTestActivity_ViewBinding(final PaperTrainUnitTestActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into the exception it throws when the id is missing
    // or the view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
    target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_grade, "field 'cl_grade' and method 'OnViewClicked'");
    target.cl_grade = Utils.castView(view, R.id.cl_grade, "field 'cl_grade'", ConstraintLayout.class);
    viewClGrade = view;
    // All three click targets share one handler, which can tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    target.cftv_title1 = Utils.findRequiredViewAsType(source, R.id.cftv_title1, "field 'cftv_title1'", CustomFontTextView.class);
    target.cftv_title2 = Utils.findRequiredViewAsType(source, R.id.cftv_title2, "field 'cftv_title2'", CustomFontTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_second, "method 'OnViewClicked'");
    viewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaperTrainUnitTestActivity target = this.target;
    // A second call fails here instead of reaching the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.fl_page_bg = null;
    target.cl_grade = null;
    target.cftv_title1 = null;
    target.cftv_title2 = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous listener's reference back to the activity.
    viewClGrade.setOnClickListener(null);
    viewClGrade = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
  }
}
