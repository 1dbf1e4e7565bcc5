/*
 * Binds four required views of the certificate fragment into its fields by id. Butter Knife
 * throws, naming the quoted field, if a view is missing or has the wrong type. No click listeners
 * are attached. unbind nulls those fields so the fragment no longer holds the destroyed views, and
 * it may run only once.
 */
package com.pelnoren.topstudent.view.fragment.diploma;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class MyCertificateDiplomaFragment_ViewBinding implements Unbinder {
    private MyCertificateDiplomaFragment target;

    public MyCertificateDiplomaFragment_ViewBinding(MyCertificateDiplomaFragment target, View source) {
        this.target = target;

        target.mMyDiplomaRv = Utils.findRequiredViewAsType(source, R.id.m_my_diploma_rv, "field 'mMyDiplomaRv'", RecyclerView.class);
        target.mTotalText = Utils.findRequiredViewAsType(source, R.id.m_total_text, "field 'mTotalText'", CustomFontTextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_3, "field 'smartRefreshLayout'", InterceptSmartRefreshLayout.class);
        target.cftv_tips = Utils.findRequiredViewAsType(source, R.id.cftv_tips, "field 'cftv_tips'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        MyCertificateDiplomaFragment target = this.target;
        // Clearing target first makes any second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyDiplomaRv = null;
        target.mTotalText = null;
        target.smartRefreshLayout = null;
        target.cftv_tips = null;

    }
}
