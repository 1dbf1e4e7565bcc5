/*
 * Connects the activity's layout views to its fields and routes clicks on six controls to
 * onViewClicked, then undoes both in unbind. The constructor looks up each view by id; the last,
 * next and rotate image views are stored in fields and also given listeners, while back, download
 * and share only get listeners. Each listener is a DebouncingOnClickListener, which filters rapid
 * repeated clicks before calling the activity. The view references kept here exist so unbind can
 * detach those listeners.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.NoScrollViewPager;

public class InClassNoteDraftGalleryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private InClassNoteDraftGalleryActivity target;

    private View lastView;
    private View nextView;
    private View rotateView;
    private View backView;
    private View downloadView;
    private View shareView;

    public InClassNoteDraftGalleryActivity_ViewBinding(final InClassNoteDraftGalleryActivity target, View view) {
        this.target = target;

        // Utils throws with the given description if a required view is missing or has the wrong
        // type.
        target.cftv_title = Utils.findRequiredViewAsType(view, R.id.cftv_title, "field 'cftv_title'", CustomFontTextView.class);
        target.cftv_title2 = Utils.findRequiredViewAsType(view, R.id.cftv_title2, "field 'cftv_title2'", CustomFontTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description names both the field and the method, so a missing view reports
        // everything that depends on it.
        View view_iv_last = Utils.findRequiredView(view, R.id.iv_last, "field 'iv_last' and method 'onViewClicked'");
        target.iv_last = Utils.castView(view_iv_last, R.id.iv_last, "field 'iv_last'", ImageView.class);
        lastView = view_iv_last;
        view_iv_last.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view_iv_next = Utils.findRequiredView(view, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view_iv_next, R.id.iv_next, "field 'iv_next'", ImageView.class);
        nextView = view_iv_next;
        view_iv_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view_iv_rotate = Utils.findRequiredView(view, R.id.iv_rotate, "field 'iv_rotate' and method 'onViewClicked'");
        target.iv_rotate = Utils.castView(view_iv_rotate, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
        rotateView = view_iv_rotate;
        view_iv_rotate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Back, download and share have no activity field; only their click listeners are set.
        View view_iv_back = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView = view_iv_back;
        view_iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view_tv_down_load = Utils.findRequiredView(view, R.id.tv_down_load, "method 'onViewClicked'");
        downloadView = view_tv_down_load;
        view_tv_down_load.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view_tv_share = Utils.findRequiredView(view, R.id.tv_share, "method 'onViewClicked'");
        shareView = view_tv_share;
        view_tv_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Clears the activity's view fields, then removes each listener so the views no longer call
     * into the activity.
     */
    @Override
    public void unbind() {
        // Copies the target first, because this.target is nulled before the fields are cleared
        // through the copy.
        InClassNoteDraftGalleryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cftv_title = null;
        target.cftv_title2 = null;
        target.viewPager = null;
        target.recyclerView = null;
        target.iv_last = null;
        target.iv_next = null;
        target.iv_rotate = null;

        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
