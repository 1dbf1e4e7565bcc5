/*
 * Binds the empty view, list and input box of the message screen into InClassSendMessageActivity.
 * Taps on the back, camera and send views go to its onViewClicked. Lookups throw when an id is
 * missing from source. The three clickable views are kept here only so that unbind can detach
 * their listeners. unbind clears the fields and listeners once and throws if it is called again.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class InClassSendMessageActivity_ViewBinding implements Unbinder {
  private InClassSendMessageActivity target;

  private View view2131297629;

  private View view2131297530;

  private View view2131298611;

  public InClassSendMessageActivity_ViewBinding(final InClassSendMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.x_empty_view, "field 'xEmptyView'", XEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
    // These three views are bound only for their click and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCamera, "method 'onViewClicked'");
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_22, "method 'onViewClicked'");
    view2131298611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InClassSendMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind throw rather than clear the views again.
    this.target = null;

    target.xEmptyView = null;
    target.recyclerView = null;
    target.etMessage = null;

    // Listeners capture target, so each is removed before the binding drops its reference to the
    // view.
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131298611.setOnClickListener(null);
    view2131298611 = null;
  }
}
