/*
 * Binds QACouponsActivity's list and title fields to views found by ID in source, and routes
 * clicks on the back, record and VIP buttons to the single onClickView method, which switches on
 * the view ID. Each clickable view is kept in its own field so unbind can detach its listener;
 * unbind clears every field and throws if called twice.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class QACouponsActivity_ViewBinding implements Unbinder {
	private QACouponsActivity target;

	private View recordView;

	private View vipView;

	private View backView;

	public QACouponsActivity_ViewBinding(final QACouponsActivity target, View source) {
		this.target = target;

		// Reused for each clickable view in turn, while the fields above keep each one for unbind.
		View view;
		// findRequiredViewAsType and findRequiredView throw when the layout lacks an ID or the
		// type does not match, so the layout must contain all five views.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
		backView = view;
		// The debouncing listener drops a repeat click that arrives before the previous click has
		// been reset.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_recode, "method 'onClickView'");
		recordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClickView'");
		vipView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickView(v);
			}
		});
	}

	@Override
	public void unbind() {
		QACouponsActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.tv_title = null;

		backView.setOnClickListener(null);
		backView = null;
		recordView.setOnClickListener(null);
		recordView = null;
		vipView.setOnClickListener(null);
		vipView = null;
	}
}
