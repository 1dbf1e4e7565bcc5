/*
 * Connects HappyPracticeActivity's layout to its fields and click handler. The constructor looks
 * up each required view by id, casts it into the activity's field, and wires the three clickable
 * views to OnViewClicked through debouncing listeners. unbind undoes this in reverse: it clears
 * the fields and detaches the listeners, and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class HappyPracticeActivity_ViewBinding implements Unbinder {
  private HappyPracticeActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View tvTitleView;
  private View answerCardView;

  /**
   * A view that is missing or of the wrong type makes the lookup throw; the quoted description
   * names the field or method in that error. Each click goes through DebouncingOnClickListener,
   * which drops repeat clicks that arrive too quickly.
   */
  public HappyPracticeActivity_ViewBinding(final HappyPracticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'OnViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.ll_practice_progress = Utils.findRequiredViewAsType(source, R.id.ll_practice_progress, "field 'll_practice_progress'", LinearLayout.class);
    target.pb_happy_practice_progress = Utils.findRequiredViewAsType(source, R.id.pb_happy_practice_progress, "field 'pb_happy_practice_progress'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // answerCardView has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.answerCardView, "method 'OnViewClicked'");
    answerCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  /**
   * target is set to null first, so a second call throws IllegalStateException instead of clearing
   * twice. The activity fields and listeners are then released.
   */
  @Override
  public void unbind() {
    HappyPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.ll_practice_progress = null;
    target.pb_happy_practice_progress = null;
    target.viewPager = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    answerCardView.setOnClickListener(null);
    answerCardView = null;
  }
}
