/*
 * Connects SpecialPromoteAnswerDetailActivity's five view fields through ButterKnife and sends
 * back-button clicks to onViewClicked through a debounced listener. The back view is also kept in
 * a field of this class, so unbind can remove its listener after clearing the activity's fields. A
 * second unbind call throws.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.NoScrollViewPager;

public class SpecialPromoteAnswerDetailActivity_ViewBinding implements Unbinder {
	private SpecialPromoteAnswerDetailActivity target;

	private View view2131297629;

	public SpecialPromoteAnswerDetailActivity_ViewBinding(final SpecialPromoteAnswerDetailActivity target, View source) {
		this.target = target;

		View view;
		target.fl_page_bg = Utils.findRequiredViewAsType(source, R.id.fl_page_bg, "field 'fl_page_bg'", FrameLayout.class);
		target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
		// iv_back is looked up once and used for both the field and the click binding, so
		// onViewClicked receives that same view.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
		target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
		view2131297629 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
	}

	@Override
	public void unbind() {
		SpecialPromoteAnswerDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fl_page_bg = null;
		target.slidingTabLayout = null;
		target.viewPager = null;
		target.iv_back = null;
		target.tv_title = null;

		// Removing the listener ends the view's reference, through the anonymous listener, to the
		// activity.
		view2131297629.setOnClickListener(null);
		view2131297629 = null;
	}
}
