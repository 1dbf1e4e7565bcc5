/*
 * Looks up the pie chart and the detail text view by id under the source view and assigns them to
 * PaperAnalysisPieChart's fields, then sets both back to null on unbind.
 */
package com.pelnoren.topstudent.view.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.other.MyPieChart;

public class PaperAnalysisPieChart_ViewBinding implements Unbinder {
    private PaperAnalysisPieChart target;

    @UiThread
    public PaperAnalysisPieChart_ViewBinding(PaperAnalysisPieChart target, View source) {
        this.target = target;

        target.myPieChart = Utils.findRequiredViewAsType(source, R.id.myPieChart, "field 'myPieChart'", MyPieChart.class);
        target.detailMTV = Utils.findRequiredViewAsType(source, R.id.detailMTV, "field 'detailMTV'", MyTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperAnalysisPieChart target = this.target;
        // Unbinding twice throws here, since the first call nulls target before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myPieChart = null;
        target.detailMTV = null;
    }
}
