/*
 * Binds the certificate screen's views to fields of a MyCertificateFragment and routes four
 * clickable views to its rule, challenge, save and share handlers. The constructor finds each view
 * by id inside the given source view and stores it on the target. It also keeps the four clickable
 * views so their listeners can be removed later. unbind undoes all of this and works only once per
 * binding; a second call throws.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnoren.topstudent.R;
import com.youth.banner.Banner;
import com.pelnoren.topstudent.view.custom.XEmptyView;

public class MyCertificateFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private MyCertificateFragment target;
    /**
     * The four clickable views are kept only so unbind can remove the listeners, which capture
     * target.
     */
    private View viewRule;
    private View viewSave;
    private View viewShare;
    private View viewGoChallenge;

    public MyCertificateFragment_ViewBinding(final MyCertificateFragment target, View source) {
        this.target = target;
        // Each required lookup throws, naming the field, if the id is missing from source or the
        // view has another type, so the layout and the fragment's fields must stay in step.
        target.ll_index = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'll_index'", LinearLayout.class);
        target.ll_share_save = Utils.findRequiredViewAsType(source, R.id.ll_share_save, "field 'll_share_save'", LinearLayout.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // empty_no_data is found as a plain View, with no type check.
        target.empty_no_data = Utils.findRequiredView(source, R.id.empty_no_data, "field 'empty_no_data'");
        // The field name differs from its id cl_root_view_2; the description string carries the
        // field name so error messages point at the field.
        target.clRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view_2, "field 'clRootView'", ConstraintLayout.class);
        target.ivTitleNoData = Utils.findRequiredViewAsType(source, R.id.ivTitleNoData, "field 'ivTitleNoData'", AppCompatImageView.class);
        target.flTitleBgNoData = Utils.findRequiredViewAsType(source, R.id.flTitleBgNoData, "field 'flTitleBgNoData'", FrameLayout.class);
        target.ivLevelNoData = Utils.findRequiredViewAsType(source, R.id.ivLevelNoData, "field 'ivLevelNoData'", AppCompatImageView.class);
        target.rlContainerBgNoData = Utils.findRequiredViewAsType(source, R.id.rl_container_bg_no_data, "field 'rlContainerBgNoData'", RelativeLayout.class);
        target.xEmptyView = Utils.findRequiredViewAsType(source, R.id.x_empty_view, "field 'xEmptyView'", XEmptyView.class);
        View view = Utils.findRequiredView(source, R.id.fl_rule, "method 'onClickRule'");
        this.viewRule = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap calls onClickRule once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule();
            }
        });
        // The view with id view_33 is the trigger for onClickGoChallenge.
        view = Utils.findRequiredView(source, R.id.view_33, "method 'onClickGoChallenge'");
        this.viewGoChallenge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGoChallenge();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_save, "method 'onClickSave'");
        this.viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_share, "method 'onClickShare'");
        this.viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local so it can be nulled first while the target's fields are
        // still reachable through the local.
        MyCertificateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before anything else makes any later unbind call fail the check above.
        this.target = null;
        target.ll_index = null;
        target.ll_share_save = null;
        target.tv_index = null;
        target.tv_total = null;
        target.banner = null;
        target.empty_no_data = null;
        target.clRootView = null;
        target.ivTitleNoData = null;
        target.flTitleBgNoData = null;
        target.ivLevelNoData = null;
        target.rlContainerBgNoData = null;
        target.xEmptyView = null;
        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep the fragment reachable.
        this.viewRule.setOnClickListener(null);
        this.viewRule = null;
        this.viewGoChallenge.setOnClickListener(null);
        this.viewGoChallenge = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
    }
}
