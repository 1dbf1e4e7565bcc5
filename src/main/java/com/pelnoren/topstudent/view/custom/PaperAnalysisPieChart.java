/*
 * Wraps the item_paper_analysis_pie_chart layout and hands its pie chart and detail text view to
 * callers through two getters; the caller fills them, since the view sets no data itself. Each
 * constructor runs initView, which binds both fields.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbelix.app.library.view.MyTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.view.other.MyPieChart;

public class PaperAnalysisPieChart extends ConstraintLayout {
    @BindView(R.id.myPieChart)
    MyPieChart myPieChart;
    @BindView(R.id.detailMTV)
    MyTextView detailMTV;

    public PaperAnalysisPieChart(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Turning off child clipping lets the inflated children draw outside this view's bounds.
        setClipChildren(false);
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_paper_analysis_pie_chart, this, true);
        // Inflating into this view with attachToRoot true returns this view, so the bind fills its
        // own two fields.
        ButterKnife.bind(rootView);
    }

    public PaperAnalysisPieChart(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaperAnalysisPieChart(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyTextView getDetailMTV() {
        return detailMTV;
    }

    public MyPieChart getMyPieChart() {
        return myPieChart;
    }
}
