/*
 * Connects PreviewTrainingHomeActivity to its layout. The constructor fills the five view fields
 * and sends taps on the "my preview" and back buttons to onClickedMyPreview and onClickedBack
 * through debounced listeners. unbind reverses this by nulling the fields and detaching both
 * listeners, and it can run only once. A view missing from the source makes the lookup throw
 * during construction.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class PreviewTrainingHomeActivity_ViewBinding implements Unbinder {
    private PreviewTrainingHomeActivity bindingTarget;

    /**
     * Kept so unbind can remove the listener it sets.
     */
    private View myPreviewButtonView;

    private View backButtonView;

    public PreviewTrainingHomeActivity_ViewBinding(PreviewTrainingHomeActivity bindingTarget, View source) {
        this.bindingTarget = bindingTarget;
        bindingTarget.tvChapterNumber = Utils.findRequiredViewAsType(source, R.id.tv_chapter_number, "field 'tvChapterNumber'", TextView.class);
        bindingTarget.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        bindingTarget.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // Looked up as InterceptSmartRefreshLayout to match the field's type;
        // getSmartRefreshLayout returns it to the base class as a SmartRefreshLayout.
        bindingTarget.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        bindingTarget.xEmptyView = Utils.findRequiredViewAsType(source, R.id.xEmptyView, "field 'xEmptyView'", XEmptyView.class);
        myPreviewButtonView = Utils.findRequiredView(source, R.id.tv_my_preview, "method 'onClickedMyPreview'");
        // Debounced, so a fast double tap opens one screen or one dialog, not two.
        myPreviewButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bindingTarget.onClickedMyPreview();
            }
        });
        backButtonView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickedBack'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                bindingTarget.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewTrainingHomeActivity target = this.bindingTarget;
        if (target == null) {
            // bindingTarget is cleared on the first call, so a second unbind throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.bindingTarget = null;
        target.tvChapterNumber = null;
        target.tvTitle = null;
        target.listView = null;
        target.smartRefreshLayout = null;
        target.xEmptyView = null;

        // Both listeners are removed before the references are dropped, so the button views no
        // longer point to the activity.
        myPreviewButtonView.setOnClickListener(null);
        myPreviewButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
