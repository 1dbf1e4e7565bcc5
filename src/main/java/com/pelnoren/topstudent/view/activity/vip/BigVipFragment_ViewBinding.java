/*
 * Wires the views of BigVipFragment's inflated layout into the fragment's fields and routes taps
 * on six views to its single onClickView, then undoes all of it in unbind. The constructor has to
 * run after the layout exists, because every lookup is a required one and ButterKnife throws if an
 * id is missing or the view has another type. Each clickable view is also kept in a field of this
 * class so that unbind can detach its listener later. unbind may be called once only.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;

public class BigVipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private BigVipFragment target;

  private View myBigvipView;

  private View rightView;

  private View selectClassView;

  private View clickViewOne;

  private View clickViewTwo;

  private View backView;

  public BigVipFragment_ViewBinding(final BigVipFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is looked up once with findRequiredView,
    // optionally cast into a fragment field, then stored here and given a listener.
    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name'", TextView.class);
    target.iv_vip_img = Utils.findRequiredViewAsType(source, R.id.iv_vip_img, "field 'iv_vip_img'", ImageView.class);
    // The description string only feeds the error message ButterKnife raises when the id is not
    // found or the cast fails.
    view = Utils.findRequiredView(source, R.id.tv_my_bigvip, "field 'tv_my_bigvip' and method 'onClickView'");
    target.tv_my_bigvip = Utils.castView(view, R.id.tv_my_bigvip, "field 'tv_my_bigvip'", TextView.class);
    myBigvipView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable task runs on the
    // main thread, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cftv_select_class, "field 'cftv_select_class' and method 'onClickView'");
    target.cftv_select_class = Utils.castView(view, R.id.cftv_select_class, "field 'cftv_select_class'", CustomFontTextView.class);
    selectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    // view_31, view_21 and iv_back are bound for clicks only, with no field on the fragment, so
    // onClickView has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.view_31, "method 'onClickView'");
    clickViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_21, "method 'onClickView'");
    clickViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be cleared before anything else, so a second call
    // hits the exception instead of running again.
    BigVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that is being torn
    // down.
    target.smartRefreshLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.iv_vip_img = null;
    target.tv_my_bigvip = null;
    target.recyclerViewVip = null;
    target.recyclerViewRight = null;
    target.tv_title = null;
    target.tv_right = null;
    target.cftv_select_class = null;
    target.cbChoose = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the fragment, so a view still holding one would keep the fragment reachable.
    myBigvipView.setOnClickListener(null);
    myBigvipView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    selectClassView.setOnClickListener(null);
    selectClassView = null;
    clickViewOne.setOnClickListener(null);
    clickViewOne = null;
    clickViewTwo.setOnClickListener(null);
    clickViewTwo = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
