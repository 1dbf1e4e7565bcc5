package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

/**
 * Binds the views of AfterClassAnswerQuestionActivity's annotations. Back, the answer card and next
 * all go to onViewClicked, which tells them apart by id.
 */
public class AfterClassAnswerQuestionActivity_ViewBinding implements Unbinder {
    private AfterClassAnswerQuestionActivity target;

    private View backView;
    private View allCardView;
    private View nextView;

    public AfterClassAnswerQuestionActivity_ViewBinding(final AfterClassAnswerQuestionActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cftv_challenge_time_down = Utils.findRequiredViewAsType(source, R.id.cftv_challenge_time_down, "field 'cftv_challenge_time_down'", CustomFontTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_all_card, "method 'onViewClicked'");
        allCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AfterClassAnswerQuestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.cftv_challenge_time_down = null;
        target.progressBar = null;
        target.viewPager = null;

        backView.setOnClickListener(null);
        backView = null;
        allCardView.setOnClickListener(null);
        allCardView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
