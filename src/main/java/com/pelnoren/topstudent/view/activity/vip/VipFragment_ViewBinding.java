/*
 * Connects a VipFragment to its layout. The constructor looks up each required view under the
 * given root, stores it in the fragment's fields, and wires four views to the fragment's single
 * onClickView handler. unbind reverses this: it clears every field it set, removes the four click
 * listeners, and may run only once per binding. The constructor must run after the layout is
 * inflated, because a missing or wrongly typed view makes the lookup throw instead of leaving a
 * field null.
 */
package com.pelnoren.topstudent.view.activity.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.view.CustomFontTextView;

public class VipFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it is set to null on unbind, which is how a
     * repeated unbind is detected.
     */
    private VipFragment target;

    /**
     * The four views that received click listeners, kept so unbind can detach those listeners,
     * including the two that have no field on the fragment.
     */
    private View viewMtvOpenVip;
    private View viewTvRight;
    private View viewIvLeft;
    private View viewLlAgreement;

    public VipFragment_ViewBinding(final VipFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws an exception naming the quoted field if the id
        // is absent or the view is not of the given class, so a layout change shows up at bind
        // time rather than as a later null pointer.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerViewVip, "field 'recyclerViewVip'", RecyclerView.class);
        target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.svgaVip = Utils.findRequiredViewAsType(source, R.id.svga_vip, "field 'svgaVip'", SVGAImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_right is looked up once and used both as a field and as a click source; the
        // description names both uses so that a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        viewTvRight = view;
        // Every click listener here forwards to the same onClickView, so the fragment must tell
        // the views apart by the View it receives; the debouncing listener drops rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_open_vip, "field 'mtvOpenVip' and method 'onClickView'");
        target.mtvOpenVip = Utils.castView(view, R.id.mtv_open_vip, "field 'mtvOpenVip'", TextView.class);
        viewMtvOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
        target.ctvTitle = Utils.findRequiredViewAsType(source, R.id.ctv_title, "field 'ctvTitle'", CustomFontTextView.class);
        // iv_left and ll_agreement are only click sources: no fragment field receives them, so
        // their only reference is the stored view kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClickView'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClickView'");
        viewLlAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipFragment target = this.target;
        // Clearing target on the first call makes a second unbind fail with this exception rather
        // than touching views that were already released.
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
        target.cbChoose = null;
        target.ctvTitle = null;

        // Listeners are removed so the detached views no longer hold the anonymous listeners,
        // which capture the fragment.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewMtvOpenVip.setOnClickListener(null);
        viewMtvOpenVip = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewLlAgreement.setOnClickListener(null);
        viewLlAgreement = null;
    }
}
