/*
 * Binds MainHomeFragment to its layout by storing 11 views into the fragment's fields and
 * attaching debounced click listeners to five views that call the fragment's handlers. The binding
 * keeps those five views itself, including ivJiaYuan and view_6, which the fragment has no field
 * for, so unbind can detach their listeners. Each lookup throws at construction if the id is
 * missing or the view has the wrong type. unbind may run only once: it nulls the fragment's fields
 * and then removes each listener.
 */
package com.pelnoren.topstudent.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  /**
   * These five fields hold the clicked views and are used only to remove their listeners in
   * unbind.
   */
  private View cftvHomeLoginView;
  private View changeStuView;
  private View messageNumberView;
  private View clickTargetView;
  private View messageButtonView;

  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_2, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.cl_navigation_bar, "field 'navigationBar'", ConstraintLayout.class);
    // cftv_home_login and ll_change_stu both call onViewClicked with the clicked view, as does
    // ivJiaYuan below, so that handler has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.cftv_home_login, "field 'cftv_home_login' and method 'onViewClicked'");
    target.cftv_home_login = Utils.castView(view, R.id.cftv_home_login, "field 'cftv_home_login'", CustomFontTextView.class);
    cftvHomeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_stu, "field 'll_change_stu' and method 'onViewClicked'");
    target.ll_change_stu = Utils.castView(view, R.id.ll_change_stu, "field 'll_change_stu'", ConstraintLayout.class);
    changeStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stuName = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'stuName'", TextView.class);
    // vRedDot is bound as a plain View, so no type check is made for it.
    target.vRedDot = Utils.findRequiredView(source, R.id.v_red_dot, "field 'vRedDot'");
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowView'", ImageView.class);
    // The message counter and view_6 below both call onClickMessage, which gives two tap targets
    // for the same action.
    view = Utils.findRequiredView(source, R.id.mtv_msg_number, "field 'mtvMsgNumber' and method 'onClickMessage'");
    target.mtvMsgNumber = Utils.castView(view, R.id.mtv_msg_number, "field 'mtvMsgNumber'", MyTextView.class);
    messageNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessage();
      }
    });
    target.clMessage = Utils.findRequiredViewAsType(source, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
    target.flHome = Utils.findRequiredViewAsType(source, R.id.flHome, "field 'flHome'", FrameLayout.class);
    // Bound for clicks only; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.ivJiaYuan, "method 'onViewClicked'");
    clickTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_6, "method 'onClickMessage'");
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessage();
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind throws here because the first call cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.navigationBar = null;
    target.cftv_home_login = null;
    target.ll_change_stu = null;
    target.stuName = null;
    target.vRedDot = null;
    target.arrowView = null;
    target.mtvMsgNumber = null;
    target.clMessage = null;
    target.flHome = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // on to it after unbind.
    cftvHomeLoginView.setOnClickListener(null);
    cftvHomeLoginView = null;
    changeStuView.setOnClickListener(null);
    changeStuView = null;
    messageNumberView.setOnClickListener(null);
    messageNumberView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;
  }
}
