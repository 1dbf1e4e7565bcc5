/*
 * Connects InClassNoteDraftActivity to its layout. The constructor stores six views in the
 * activity's fields: the two count texts, the arrow, the divider, the draft list and the refresh
 * layout. It gives the back, upload, notes and draft views debouncing listeners that all call
 * `onViewClicked`, which tells them apart by view id. `unbind` nulls the six fields, removes the
 * four listeners and marks the binding as released. A second `unbind` call throws.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;

public class InClassNoteDraftActivity_ViewBinding implements Unbinder {
    private InClassNoteDraftActivity target;
    /**
     * These four clickable views are kept only so their listeners can be removed in `unbind`.
     */
    private View ivBackView;
    private View tvUploadView;
    private View rlNotesView;
    private View rlDraftView;

    public InClassNoteDraftActivity_ViewBinding(final InClassNoteDraftActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.tv_note_count = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'tv_note_count'", CustomFontTextView.class);
        target.tv_draft_count = Utils.findRequiredViewAsType(source, R.id.tv_draft_count, "field 'tv_draft_count'", CustomFontTextView.class);
        target.iv_draft_arrow = Utils.findRequiredViewAsType(source, R.id.iv_draft_arrow, "field 'iv_draft_arrow'", ImageView.class);
        // The divider is bound as a plain View, so no cast is needed; the activity only toggles
        // its visibility.
        target.vi_line = Utils.findRequiredView(source, R.id.vi_line, "field 'vi_line'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back, upload, notes and draft views share one handler, so each listener passes the
        // clicked view and the activity switches on its id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // The debouncing listener suppresses rapid repeated taps. This keeps a quick double tap on
        // upload from starting the upload screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
        tvUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notes, "method 'onViewClicked'");
        rlNotesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_draft, "method 'onViewClicked'");
        rlDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InClassNoteDraftActivity target = this.target;
        // Releasing is allowed once; once `target` is null, further calls fail with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.tv_note_count = null;
        target.tv_draft_count = null;
        target.iv_draft_arrow = null;
        target.vi_line = null;
        target.recyclerView = null;

        // The listeners are removed after the activity fields are cleared, so the anonymous
        // listeners, which hold the activity, stop being referenced by the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        rlNotesView.setOnClickListener(null);
        rlNotesView = null;
        rlDraftView.setOnClickListener(null);
        rlDraftView = null;
    }
}
