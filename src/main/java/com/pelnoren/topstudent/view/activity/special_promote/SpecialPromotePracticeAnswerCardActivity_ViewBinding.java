/*
 * Connects the answer card activity to its layout. The constructor looks up each required view and
 * casts it into the activity's fields. It gives the back button, the analysis label and view_16
 * click listeners that all call onViewClicked. It keeps references to those three clickable views
 * so that unbind can remove their listeners and clear every field it filled; after unbind the
 * binding cannot be used again.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class SpecialPromotePracticeAnswerCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private SpecialPromotePracticeAnswerCardActivity target;
    /**
     * Clickable views are held so unbind can remove the listeners set in the constructor.
     */
    private View ivBackView;
    private View analysisView;
    /**
     * view_16 has no field in the activity, so this reference exists only for unbinding.
     */
    private View practiceDetailView;

    public SpecialPromotePracticeAnswerCardActivity_ViewBinding(final SpecialPromotePracticeAnswerCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method from the description
        // string if the layout lacks this id. A missing id therefore fails at binding time rather
        // than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops a quick second tap instead of starting a second
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
        target.aciv_close = Utils.findRequiredViewAsType(source, R.id.aciv_close, "field 'aciv_close'", AppCompatImageView.class);
        target.aciv_happy_practice_card_icon = Utils.findRequiredViewAsType(source, R.id.aciv_happy_practice_card_icon, "field 'aciv_happy_practice_card_icon'", AppCompatImageView.class);
        target.cftv_happy_practice_card_title = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_title, "field 'cftv_happy_practice_card_title'", CustomFontTextView.class);
        target.cftv_happy_practice_card_total = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_total, "field 'cftv_happy_practice_card_total'", CustomFontTextView.class);
        target.cftv_happy_practice_card_correct = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_correct, "field 'cftv_happy_practice_card_correct'", CustomFontTextView.class);
        target.cftv_happy_practice_card_wrong = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_wrong, "field 'cftv_happy_practice_card_wrong'", CustomFontTextView.class);
        target.cftv_happy_practice_card_undo = Utils.findRequiredViewAsType(source, R.id.cftv_happy_practice_card_undo, "field 'cftv_happy_practice_card_undo'", CustomFontTextView.class);
        target.rv_happy_practice_card = Utils.findRequiredViewAsType(source, R.id.rv_happy_practice_card, "field 'rv_happy_practice_card'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cftv_special_practice_analysis, "field 'cftv_special_practice_analysis' and method 'onViewClicked'");
        target.cftv_special_practice_analysis = Utils.castView(view, R.id.cftv_special_practice_analysis, "field 'cftv_special_practice_analysis'", CustomFontTextView.class);
        analysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a method is bound here, so the view is neither cast nor stored in the activity.
        view = Utils.findRequiredView(source, R.id.view_16, "method 'onViewClicked'");
        practiceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SpecialPromotePracticeAnswerCardActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.fl_page_bg = null;
        target.aciv_close = null;
        target.aciv_happy_practice_card_icon = null;
        target.cftv_happy_practice_card_title = null;
        target.cftv_happy_practice_card_total = null;
        target.cftv_happy_practice_card_correct = null;
        target.cftv_happy_practice_card_wrong = null;
        target.cftv_happy_practice_card_undo = null;
        target.rv_happy_practice_card = null;
        target.cftv_special_practice_analysis = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through the callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        analysisView.setOnClickListener(null);
        analysisView = null;
        practiceDetailView.setOnClickListener(null);
        practiceDetailView = null;

        // Set last; this null target is what the guard at the start of unbind detects.
        this.target = null;
    }
}
