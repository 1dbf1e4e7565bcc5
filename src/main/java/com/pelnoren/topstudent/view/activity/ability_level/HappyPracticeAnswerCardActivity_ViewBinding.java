/*
 * Connects HappyPracticeAnswerCardActivity to its layout. The constructor looks up each annotated
 * view in source by id, checks its type and stores it in the activity's field, and it routes
 * clicks on the back icon and the bottom button to OnViewClicked. unbind undoes this by clearing
 * the fields and both click listeners, and a second call throws IllegalStateException. The
 * constructor needs the layout to be inflated already, because each required lookup fails if its
 * id is missing.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class HappyPracticeAnswerCardActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; once it is null, the bindings count as cleared.
     */
    private HappyPracticeAnswerCardActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields have been nulled.
     */
    private View ivBackView;
    private View bottomView;

    public HappyPracticeAnswerCardActivity_ViewBinding(final HappyPracticeAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method, and it appears in the
        // error raised when the id is not found.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap calls OnViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        // Views that have no click handler need only a typed lookup.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        target.aciv_close = Utils.findRequiredViewAsType(source, R.id.aciv_close, "field 'aciv_close'", AppCompatImageView.class);
        target.cftv_happy_practice_card_title = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_title, "field 'cftv_happy_practice_card_title'", CustomFontTextView.class);
        target.cftv_happy_practice_card_total = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_total, "field 'cftv_happy_practice_card_total'", CustomFontTextView.class);
        target.cftv_happy_practice_card_correct = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_correct, "field 'cftv_happy_practice_card_correct'", CustomFontTextView.class);
        target.cftv_happy_practice_card_wrong = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_wrong, "field 'cftv_happy_practice_card_wrong'", CustomFontTextView.class);
        target.cftv_happy_practice_card_undo = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_undo, "field 'cftv_happy_practice_card_undo'", CustomFontTextView.class);
        target.rv_happy_practice_card = Utils.findRequiredViewAsType(source, R.id.rv_happy_practice_card, "field 'rv_happy_practice_card'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cftv_happy_practice_bottom, "field 'cftv_happy_practice_bottom' and method 'OnViewClicked'");
        target.cftv_happy_practice_bottom = Utils.castView(view, R.id.cftv_happy_practice_bottom, "field 'cftv_happy_practice_bottom'", CustomFontTextView.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HappyPracticeAnswerCardActivity target = this.target;
        // Stops a second unbind, which would otherwise work on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_back = null;
        target.tv_title = null;
        target.aciv_close = null;
        target.cftv_happy_practice_card_title = null;
        target.cftv_happy_practice_card_total = null;
        target.cftv_happy_practice_card_correct = null;
        target.cftv_happy_practice_card_wrong = null;
        target.cftv_happy_practice_card_undo = null;
        target.rv_happy_practice_card = null;
        target.cftv_happy_practice_bottom = null;

        // Removing the listeners means the views no longer reach back to the activity through
        // them.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
