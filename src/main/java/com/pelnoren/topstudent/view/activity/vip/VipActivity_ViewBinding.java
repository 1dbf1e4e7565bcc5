/*
 * Finds the VIP page's views in the source view, assigns them to VipActivity's fields, and routes
 * clicks on four views to onClickView through debouncing listeners. Each clickable view is also
 * kept here so unbind can detach its listener. Unbind clears every bound field and every listener
 * and may run only once.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;

/**
 * Find the childs in the view
 *
 */
public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the back and agreement views have no
     * field on the activity.
     */
    private View viewTvRight;
    private View viewMtvOpenVip;
    private View viewIvBack;
    private View viewTvAgreement;

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field when the id is not in the layout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerViewVip, "field 'recyclerViewVip'", RecyclerView.class);
        target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.svgaVip = Utils.findRequiredViewAsType(source, R.id.svga_vip, "field 'svgaVip'", SVGAImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is both a bound field and a click source, so it is cast to TextView and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        // The debouncing listener drops taps that come in quick succession before passing the view
        // on, so onClickView can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_openVip, "field 'mtvOpenVip' and method 'onClickView'");
        target.mtvOpenVip = Utils.castView(view, R.id.mtv_openVip, "field 'mtvOpenVip'", TextView.class);
        viewMtvOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.ctvTitle = Utils.findRequiredViewAsType(source, R.id.ctv_title, "field 'ctvTitle'", CustomFontTextView.class);
        // The back view is only a click source; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickView'");
        viewTvAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // Guards against a second unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerViewVip = null;
        target.recyclerViewRight = null;
        target.iv_head = null;
        target.ivVip = null;
        target.svgaVip = null;
        target.tv_name = null;
        target.tvEndTime = null;
        target.tv_title = null;
        target.tv_right = null;
        target.mtvOpenVip = null;
        target.ctvTitle = null;

        // Removing the listeners means the views no longer reference the activity through the
        // anonymous click handlers.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewMtvOpenVip.setOnClickListener(null);
        viewMtvOpenVip = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAgreement.setOnClickListener(null);
        viewTvAgreement = null;
    }
}
