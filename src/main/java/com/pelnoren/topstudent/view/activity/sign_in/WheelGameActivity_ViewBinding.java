/*
 * Connects a WheelGameActivity's views through ButterKnife and sends the clicks of four views to
 * its single onClickView handler. The constructor stores four views in target fields and keeps the
 * four clickable views in fields of this class, so unbind can detach their listeners later. unbind
 * must run only once: afterwards target is null and a repeat call throws. Each listener is a
 * DebouncingOnClickListener, which ignores a rapid second tap before it reaches onClickView.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.pelnoren.topstudent.view.custom.AbilitySievaView;
import com.pelnoren.topstudent.view.custom.WheelView;

public class WheelGameActivity_ViewBinding implements Unbinder {
	private WheelGameActivity target;

	/**
	 * These are the clickable views, including two the activity never stores, kept so unbind can
	 * remove their listeners.
	 */
	private View view2131296536;
	private View view2131298345;
	private View view2131298326;
	private View view2131298347;

	public WheelGameActivity_ViewBinding(final WheelGameActivity target, View source) {
		this.target = target;

		View view;
		target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'mWheelView'", WheelView.class);
		target.mShareRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'mShareRootView'", ConstraintLayout.class);
		// A single lookup serves both the asvScore field and the click binding, and castView then
		// checks that the view is an AbilitySievaView.
		view = Utils.findRequiredView(source, R.id.asvScore, "field 'asvScore' and method 'onClickView'");
		target.asvScore = Utils.castView(view, R.id.asvScore, "field 'asvScore'", AbilitySievaView.class);
		view2131296536 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mWeChatShareView, "field 'mSignInShare' and method 'onClickView'");
		target.mSignInShare = Utils.castView(view, R.id.mWeChatShareView, "field 'mSignInShare'", LinearLayout.class);
		view2131298345 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		// mPointTopView and mWheelMask are bound only for clicks, and no target field holds them.
		view = Utils.findRequiredView(source, R.id.mPointTopView, "method 'onClickView'");
		view2131298326 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mWheelMask, "method 'onClickView'");
		view2131298347 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
	}

	@Override
	public void unbind() {
		WheelGameActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWheelView = null;
		target.mShareRootView = null;
		target.asvScore = null;
		target.mSignInShare = null;

		// Clearing the listeners stops these views from holding anonymous listeners that reference
		// the activity.
		view2131296536.setOnClickListener(null);
		view2131296536 = null;
		view2131298345.setOnClickListener(null);
		view2131298345 = null;
		view2131298326.setOnClickListener(null);
		view2131298326 = null;
		view2131298347.setOnClickListener(null);
		view2131298347 = null;
	}
}
