/*
 * Binds the self-study room layout into the target activity's fields and sends taps on twelve
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id
 * in source. findRequiredView and findRequiredViewAsType throw if an id is missing, and the cast
 * fails if a view has another type, so the layout must hold every listed view. The binding keeps
 * its own reference to each clickable view so that unbind can detach the listeners after it has
 * cleared the target's fields. Binding and unbinding happen once per instance.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.suke.widget.SwitchButton;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class InClassSelfStudyRoomActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  private InClassSelfStudyRoomActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners. For views with
   * no target field, this is the binding's only handle on them.
   */
  private View view2131297662;

  private View view2131297635;

  private View view2131297680;

  private View view2131297681;

  private View view2131297655;

  private View view2131297633;

  private View view2131297657;

  private View view2131297730;

  private View view2131297672;

  private View view2131297735;

  private View view2131297732;

  private View view2131297703;

  /**
   * A view missing from source makes this constructor throw at bind time. The activity never sees
   * a null field for a missing view.
   */
  public InClassSelfStudyRoomActivity_ViewBinding(final InClassSelfStudyRoomActivity target,
      View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view before it is cast and stored.
    View view;
    target.iv_close_clear_screen = Utils.findRequiredViewAsType(source, R.id.iv_close_clear_screen, "field 'iv_close_clear_screen'", ImageView.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    // A view that is both a field and a click target is found once. castView then checks its type.
    // The description string names both uses, so an error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_hands_up, "field 'iv_hands_up' and method 'onViewClicked'");
    target.iv_hands_up = Utils.castView(view, R.id.iv_hands_up, "field 'iv_hands_up'", ImageView.class);
    view2131297662 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target forwards to the same onViewClicked(View), so the activity must branch
        // on v.getId() to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onViewClicked'");
    target.iv_call = Utils.castView(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
    view2131297635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.sb_clear_screen = Utils.findRequiredViewAsType(source, R.id.sb_clear_screen, "field 'sb_clear_screen'", SwitchButton.class);
    target.cftv_clear_screen_text1 = Utils.findRequiredViewAsType(source, R.id.cftv_clear_screen_text1, "field 'cftv_clear_screen_text1'", MyTextView.class);
    target.cftv_clear_screen_text2 = Utils.findRequiredViewAsType(source, R.id.cftv_clear_screen_text2, "field 'cftv_clear_screen_text2'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_label1, "field 'iv_label1' and method 'onViewClicked'");
    target.iv_label1 = Utils.castView(view, R.id.iv_label1, "field 'iv_label1'", ImageView.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_label2, "field 'iv_label2' and method 'onViewClicked'");
    target.iv_label2 = Utils.castView(view, R.id.iv_label2, "field 'iv_label2'", ImageView.class);
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vi_menu_bg = Utils.findRequiredView(source, R.id.vi_menu_bg, "field 'vi_menu_bg'");
    target.hsv_menu_content = Utils.findRequiredViewAsType(source, R.id.hsv_menu_content, "field 'hsv_menu_content'", HorizontalScrollView.class);
    target.nsv_content2 = Utils.findRequiredViewAsType(source, R.id.nsv_content2, "field 'nsv_content2'", NestedScrollView.class);
    target.cl_content_check_work = Utils.findRequiredViewAsType(source, R.id.cl_content_check_work, "field 'cl_content_check_work'", ConstraintLayout.class);
    target.cl_content_base_info = Utils.findRequiredViewAsType(source, R.id.cl_content_base_info, "field 'cl_content_base_info'", ConstraintLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view4, "field 'recyclerView4'", RecyclerView.class);
    target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", CustomFontTextView.class);
    target.tv_info_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_info_teacher_name, "field 'tv_info_teacher_name'", CustomFontTextView.class);
    target.tv_info_headmaster_name = Utils.findRequiredViewAsType(source, R.id.tv_info_headmaster_name, "field 'tv_info_headmaster_name'", CustomFontTextView.class);
    target.tv_info_date = Utils.findRequiredViewAsType(source, R.id.tv_info_date, "field 'tv_info_date'", CustomFontTextView.class);
    target.tv_info_intro = Utils.findRequiredViewAsType(source, R.id.tv_info_intro, "field 'tv_info_intro'", CustomFontTextView.class);
    // From here on, views are bound only for their click. The target gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_emoji, "method 'onViewClicked'");
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buqian, "method 'onViewClicked'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exercises, "method 'onViewClicked'");
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rank_list, "method 'onViewClicked'");
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hudong, "method 'onViewClicked'");
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onViewClicked'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ready_list, "method 'onViewClicked'");
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_note_draft, "method 'onViewClicked'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields can still be
    // cleared. A second call finds null and throws instead of touching views again.
    InClassSelfStudyRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity, so it no longer holds views after unbind. Code that
    // reads these fields later gets null.
    target.iv_close_clear_screen = null;
    target.cl_bottom = null;
    target.iv_hands_up = null;
    target.iv_call = null;
    target.et_comment = null;
    target.sb_clear_screen = null;
    target.cftv_clear_screen_text1 = null;
    target.cftv_clear_screen_text2 = null;
    target.iv_label1 = null;
    target.iv_label2 = null;
    target.vi_menu_bg = null;
    target.hsv_menu_content = null;
    target.nsv_content2 = null;
    target.cl_content_check_work = null;
    target.cl_content_base_info = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.tv_info_title = null;
    target.tv_info_teacher_name = null;
    target.tv_info_headmaster_name = null;
    target.tv_info_date = null;
    target.tv_info_intro = null;

    // Each listener captures target, so it is removed from its view before the binding drops its
    // own reference.
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
