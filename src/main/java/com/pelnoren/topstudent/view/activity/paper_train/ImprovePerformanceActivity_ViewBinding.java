/*
 * Binds ImprovePerformanceActivity's view fields to the views in its inflated layout and routes
 * clicks on the back and go buttons to onViewClicked. Every listed id must be present in source
 * with the expected type, or the Butterknife lookup throws. The constructor keeps the two
 * clickable views so that unbind can detach their listeners. unbind also clears every bound field,
 * and the binding may be unbound only once.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.norbelix.app.library.view.CustomFontTextView;

public class ImprovePerformanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target marks the binding as already cleared.
     */
    private ImprovePerformanceActivity target;

    /**
     * These two clickable views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View goView;

    public ImprovePerformanceActivity_ViewBinding(final ImprovePerformanceActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        backView = view;
        // The debouncing listener collapses rapid repeated taps into one call, so back and go each
        // run once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CustomFontTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", CustomFontTextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
        target.mLock = Utils.findRequiredViewAsType(source, R.id.mLock, "field 'mLock'", ImageView.class);
        target.cftvTips1 = Utils.findRequiredViewAsType(source, R.id.cftv_tips_1, "field 'cftvTips1'", CustomFontTextView.class);
        target.clNext2 = Utils.findRequiredViewAsType(source, R.id.cl_next2, "field 'clNext2'", ConstraintLayout.class);
        target.mVideoName = Utils.findRequiredViewAsType(source, R.id.mVideoName, "field 'mVideoName'", CustomFontTextView.class);
        target.mImprovePerformanceRv = Utils.findRequiredViewAsType(source, R.id.mImprovePerformanceRv, "field 'mImprovePerformanceRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mGo, "field 'mGo' and method 'onViewClicked'");
        target.mGo = Utils.castView(view, R.id.mGo, "field 'mGo'", ImageView.class);
        goView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRemindText = Utils.findRequiredViewAsType(source, R.id.mRemindText, "field 'mRemindText'", CustomFontTextView.class);
        target.improveRoot=Utils.findRequiredViewAsType(source,R.id.improveRoot,"field 'improveRoot'",ConstraintLayout.class);
    }

    @Override
    public void unbind() {

        // Reads target and clears it first, so a second unbind call throws instead of clearing
        // fields again.
        ImprovePerformanceActivity target = this.target;
        if (target != null) {
            this.target = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llTitle = null;
        target.mVp = null;
        target.mLock = null;
        target.cftvTips1 = null;
        target.clNext2 = null;
        target.mVideoName = null;
        target.mImprovePerformanceRv = null;
        target.mGo = null;
        target.mRemindText = null;
        target.improveRoot=null;
        // The listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        goView.setOnClickListener(null);
        goView = null;

    }
}
