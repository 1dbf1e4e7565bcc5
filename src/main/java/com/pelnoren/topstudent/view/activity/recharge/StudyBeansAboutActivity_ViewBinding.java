/*
 * Connects StudyBeansAboutActivity to its inflated layout using ButterKnife. The constructor looks
 * up each view in source, casts it, and stores it in the activity's fields. It also attaches
 * DebouncingOnClickListeners to iv_back and view_32, which pass the clicked View on to
 * onClickView. unbind can run only once: it clears the fields and detaches both listeners, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.pelnoren.topstudent.view.activity.recharge;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;

public class StudyBeansAboutActivity_ViewBinding implements Unbinder {
  private StudyBeansAboutActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View backView;

  private View clickAreaView;

  public StudyBeansAboutActivity_ViewBinding(final StudyBeansAboutActivity target, View source) {
    this.target = target;

    View view;
    target.fl_navigation_bar = Utils.findRequiredViewAsType(source, R.id.fl_navigation_bar, "field 'fl_navigation_bar'", FrameLayout.class);
    // One lookup serves as both the iv_back field and the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickView'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.rv_about_content = Utils.findRequiredViewAsType(source, R.id.rv_about_content, "field 'rv_about_content'", RecyclerView.class);
    target.tv_about_des = Utils.findRequiredViewAsType(source, R.id.tv_about_des, "field 'tv_about_des'", TextView.class);
    // view_32 has no field in the activity; only its listener is set, and the view is held in
    // clickAreaView.
    view = Utils.findRequiredView(source, R.id.view_32, "method 'onClickView'");
    clickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    StudyBeansAboutActivity target = this.target;
    // target becomes null after the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_navigation_bar = null;
    target.iv_back = null;
    target.tvTitle = null;
    target.rv_about_content = null;
    target.tv_about_des = null;

    backView.setOnClickListener(null);
    backView = null;
    clickAreaView.setOnClickListener(null);
    clickAreaView = null;
  }
}
