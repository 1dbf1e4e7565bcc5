/*
 * ButterKnife binder that fills CreateOrderActivity's annotated view fields from the inflated
 * layout and wires its click handlers. The constructor looks each view up by id and keeps the two
 * clickable views so that unbind can detach their listeners. unbind then nulls every field and may
 * run only once.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.NumberAddSubtractLayout;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private CreateOrderActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewTotalPrice;

  private View viewBack;

  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_ability_name = Utils.findRequiredViewAsType(source, R.id.tv_ability_name, "field 'tv_ability_name'", TextView.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.tv_level_name = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tv_level_name'", TextView.class);
    target.tv_difficulty_name = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_name, "field 'tv_difficulty_name'", TextView.class);
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_time_consuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tv_time_consuming'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
    // The total bar is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_total_price, "field 'll_total_price' and method 'onClickPrice'");
    target.ll_total_price = Utils.castView(view, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
    viewTotalPrice = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClickPrice runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrice();
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.numberAddSubtractLayout = Utils.findRequiredViewAsType(source, R.id.numberAddSubtractLayout, "field 'numberAddSubtractLayout'", NumberAddSubtractLayout.class);
    target.ivAbility = Utils.findRequiredViewAsType(source, R.id.iv_ability, "field 'ivAbility'", ImageView.class);
    target.tv_bind_student = Utils.findRequiredViewAsType(source, R.id.tv_bind_student, "field 'tv_bind_student'", TextView.class);
    // The back view has no field; it is held in viewBack only for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickBack' and method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both methods bound to ll_back run on one click, in this order, and each calls finish.
        target.onClickBack();
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind hits this check, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_ability_name = null;
    target.tv_subject_name = null;
    target.tv_level_name = null;
    target.tv_difficulty_name = null;
    target.tv_exam_type = null;
    target.tv_video = null;
    target.tv_time_consuming = null;
    target.tv_price = null;
    target.tv_phone = null;
    target.tv_student = null;
    target.ll_total_price = null;
    target.tv_total_price = null;
    target.numberAddSubtractLayout = null;
    target.ivAbility = null;
    target.tv_bind_student = null;

    // Removing the listeners leaves the views with no reference back to the activity after
    // unbinding.
    viewTotalPrice.setOnClickListener(null);
    viewTotalPrice = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
