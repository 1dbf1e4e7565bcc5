/*
 * Connects the fragment's refresh layout and RecyclerView through ButterKnife, with no click
 * handlers. unbind nulls both fields and throws if called again, so the fragment must not use them
 * after unbinding.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialPromoteAnswerDetailAllFragment_ViewBinding implements Unbinder {
	private SpecialPromoteAnswerDetailAllFragment fragment;

	public SpecialPromoteAnswerDetailAllFragment_ViewBinding(SpecialPromoteAnswerDetailAllFragment fragment, View source) {
		this.fragment = fragment;

		// Both views are required, so a missing id or a wrong view type fails here instead of
		// later.
		fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SpecialPromoteAnswerDetailAllFragment fragment = this.fragment;
		if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
		this.fragment = null;

		fragment.smartRefreshLayout = null;
		fragment.recyclerView = null;
	}
}
