/*
 * Connects OpentVipHistoryActivity to its layout: the constructor looks up the refresh layout,
 * list and title by ID, stores them in the activity's fields, and routes clicks on the back button
 * to onClickView. unbind reverses this and may be called only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpentVipHistoryActivity_ViewBinding implements Unbinder {
	private OpentVipHistoryActivity target;

	/**
	 * Kept so unbind can remove the click listener it set.
	 */
	private View backView;

	public OpentVipHistoryActivity_ViewBinding(final OpentVipHistoryActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the ID is missing from source or the view has a
		// different type.
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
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
	}

	@Override
	public void unbind() {
		OpentVipHistoryActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.smartRefreshLayout = null;
		target.recyclerView = null;
		target.tv_title = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
