/*
 * Connects a StudyGiftHelpActivity to its inflated views through ButterKnife. The constructor
 * finds the help TextView and puts a debounced click listener on the back view that forwards to
 * onClickView. unbind then clears both, so the activity and the view stop referencing each other.
 */
package com.pelnoren.topstudent.view.activity.sign_in;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class StudyGiftHelpActivity_ViewBinding implements Unbinder {
	private StudyGiftHelpActivity target;

	private View view2131297629;

	public StudyGiftHelpActivity_ViewBinding(final StudyGiftHelpActivity target, View source) {
		this.target = target;

		View view;
		target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
		view2131297629 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickView(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StudyGiftHelpActivity target = this.target;
		// A second unbind call throws here, because the first one has already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHelp = null;

		view2131297629.setOnClickListener(null);
		view2131297629 = null;
	}
}
