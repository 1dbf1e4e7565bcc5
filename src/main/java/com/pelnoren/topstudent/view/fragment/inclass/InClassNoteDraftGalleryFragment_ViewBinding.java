/*
 * Connects InClassNoteDraftGalleryFragment's view fields to views in an inflated layout and clears
 * them again, following ButterKnife's Unbinder contract.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lxj.xpopup.photoview.PhotoView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;

public class InClassNoteDraftGalleryFragment_ViewBinding implements Unbinder {
    private InClassNoteDraftGalleryFragment target;

    /**
     * Each lookup throws if the id is missing from the source view or the view is not of the
     * stated class; the quoted string names the field in that error.
     */
    public InClassNoteDraftGalleryFragment_ViewBinding(InClassNoteDraftGalleryFragment target, View source) {
        this.target = target;

        target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
        target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
        target.mll_like = Utils.findRequiredViewAsType(source, R.id.mll_like, "field 'mll_like'", MyLinearLayout.class);
        target.cftv_like_count = Utils.findRequiredViewAsType(source, R.id.cftv_like_count, "field 'cftv_like_count'", CustomFontTextView.class);
    }

    /**
     * Clears the target's view fields, which is why rotatePhoto checks photo_view for null. A
     * second call throws, because target is already null.
     */
    @Override
    public void unbind() {
        InClassNoteDraftGalleryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo_view = null;
        target.iv_label = null;
        target.mll_like = null;
        target.cftv_like_count = null;
    }
}
