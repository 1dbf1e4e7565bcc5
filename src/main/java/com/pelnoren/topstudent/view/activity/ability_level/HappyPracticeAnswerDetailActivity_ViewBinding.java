/*
 * Binds HappyPracticeAnswerDetailActivity's views by id into its fields and sends back-icon clicks
 * through a debouncing listener to OnViewClicked. unbind clears those fields and the listener, and
 * it throws IllegalStateException if it is called a second time.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;

public class HappyPracticeAnswerDetailActivity_ViewBinding implements Unbinder {
    private HappyPracticeAnswerDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's field has been
     * cleared.
     */
    private View ivBackView;

    public HappyPracticeAnswerDetailActivity_ViewBinding(final HappyPracticeAnswerDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomFontTextView.class);
        // This is a required lookup, so a layout without this id fails at bind time even though
        // the activity only hides the view.
        target.ll_practice_progress = Utils.findRequiredViewAsType(source, R.id.ll_practice_progress, "field 'll_practice_progress'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mtv_happy_practice_bottom = Utils.findRequiredViewAsType(source, R.id.mtv_happy_practice_bottom, "field 'mtv_happy_practice_bottom'", MyTextView.class);
    }

    @Override
    public void unbind() {
        HappyPracticeAnswerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_back = null;
        target.tv_title = null;
        target.ll_practice_progress = null;
        target.viewPager = null;
        target.mtv_happy_practice_bottom = null;

        // Detaching the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
