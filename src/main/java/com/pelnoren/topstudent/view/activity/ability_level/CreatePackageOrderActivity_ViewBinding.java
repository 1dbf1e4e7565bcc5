/*
 * Binds the views of a CreatePackageOrderActivity layout to the activity's fields and connects two
 * click handlers, then undoes both in unbind. The constructor looks up each view by id inside the
 * given source view and keeps the two clickable views so unbind can later detach their listeners.
 * unbind can run only once, because it clears target and a second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.NumberAddSubtractLayout;

public class CreatePackageOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private CreatePackageOrderActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View viewTotalPrice;
    private View viewBack;

    /**
     * The source view is searched for every id, so it must contain the whole layout; the
     * constructor fails on the first missing or mistyped view and leaves the rest unbound.
     */
    public CreatePackageOrderActivity_ViewBinding(final CreatePackageOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tv_bind_student = Utils.findRequiredViewAsType(source, R.id.tv_bind_student, "field 'tv_bind_student'", TextView.class);
        target.tv_ability_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_1, "field 'tv_ability_name_1'", TextView.class);
        target.tv_ability_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_2, "field 'tv_ability_name_2'", TextView.class);
        target.tv_ability_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_3, "field 'tv_ability_name_3'", TextView.class);
        target.tv_ability_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_4, "field 'tv_ability_name_4'", TextView.class);
        target.tv_ability_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_5, "field 'tv_ability_name_5'", TextView.class);
        target.tv_ability_name_6 = Utils.findRequiredViewAsType(source, R.id.tv_ability_name_6, "field 'tv_ability_name_6'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
        target.tv_difficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_student = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tv_student'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
        // Looked up once as a plain View so the same instance can be cast into the field and also
        // given the click listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.ll_total_price, "field 'll_total_price' and method 'onClickTotalPrice'");
        target.ll_total_price = Utils.castView(view, R.id.ll_total_price, "field 'll_total_price'", LinearLayout.class);
        viewTotalPrice = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap calls onClickTotalPrice once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTotalPrice();
            }
        });
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.ll_ability_line2 = Utils.findRequiredViewAsType(source, R.id.ll_ability_line2, "field 'll_ability_line2'", LinearLayout.class);
        target.numberAddSubtractLayout = Utils.findRequiredViewAsType(source, R.id.numberAddSubtractLayout, "field 'numberAddSubtractLayout'", NumberAddSubtractLayout.class);
        // btnReturn has no field on the activity; only its click handler is bound, so this binding
        // keeps the only reference to it.
        view = Utils.findRequiredView(source, R.id.btnReturn, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, so the check can tell a
        // repeated call apart.
        CreatePackageOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they are not reached
        // through the activity after unbind.
        target.tv_bind_student = null;
        target.tv_ability_name_1 = null;
        target.tv_ability_name_2 = null;
        target.tv_ability_name_3 = null;
        target.tv_ability_name_4 = null;
        target.tv_ability_name_5 = null;
        target.tv_ability_name_6 = null;
        target.tv_subject = null;
        target.tv_level = null;
        target.tv_exam_type = null;
        target.tv_difficulty = null;
        target.tv_price = null;
        target.tv_phone = null;
        target.tv_student = null;
        target.tv_title = null;
        target.tv_video = null;
        target.ll_total_price = null;
        target.tv_total_price = null;
        target.ll_ability_line2 = null;
        target.numberAddSubtractLayout = null;

        // Removing the listeners stops these views from calling back into the activity, since each
        // listener still holds the captured target.
        viewTotalPrice.setOnClickListener(null);
        viewTotalPrice = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
