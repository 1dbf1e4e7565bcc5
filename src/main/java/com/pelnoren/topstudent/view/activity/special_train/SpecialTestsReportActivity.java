/*
 * Shows a test report. initView reads the submitted answers and the training data from the Intent
 * and shows placeholder text. It then builds class and grade ranking pages linked to tabs and
 * draws bar charts with zero values. onRefresh requests the report by classLogDetailId, and a
 * TestsReportBean arriving in onSuccess fills the score card, redraws the class and grade chart
 * pairs and passes each rank bean to its page. In each chart pair, the background chart has all
 * three bars at the total mark and the foreground chart has the real values on the same axis
 * range.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.contract.special.ReportView;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.limit_time_train.TestsReportBean;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardBean;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardRankBean;
import com.pelnoren.topstudent.bean.limit_time_train.MarksAnalysisBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.presenter.special.SpecialTestsPresenter;
import com.pelnoren.topstudent.other.ListAxisValueFormatter;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialTestsReportActivity extends BaseMvpActivity<SpecialTestsPresenter> implements ReportView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout; //部分需要刷新的页面，会需要这个控件。
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTotalScore)
    TextView tvTotalScore;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvReportHint)
    MyTextView tvReportHint;
    @BindView(R.id.classBarChartBg)
    BarChart classBarChartBg;
    @BindView(R.id.classBarChart)
    BarChart classBarChart;
    @BindView(R.id.gradeBarChartBg)
    BarChart gradeBarChartBg;
    @BindView(R.id.gradeBarChart)
    BarChart gradeBarChart;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.viewPager)
    ViewPagerForScrollView viewPager;
    /**
     * Both page fields are overwritten with what the adapter's instantiateItem returns, so rank
     * updates go to the instances the adapter really uses for pages 0 and 1.
     */
    private SpecialScoreRankingFragment classFragment;
    private SpecialScoreRankingFragment gradeFragment;
    /**
     * Comes from the Intent; its classLogDetailId keys the report request, and it is passed on
     * unchanged to the answer analysis screen together with limitTimeTrainBean.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;
    private LimitTimeTrainBean limitTimeTrainBean;

    @Override
    public int getLayoutId() {
        return R.menu.special_tests_report_activity_layout;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public ViewPagerForScrollView getViewPager() {
        return viewPager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化API请求管理者
        mPresenter = new SpecialTestsPresenter();
        // The presenter is attached before any refresh can call requestTestsReport.
        mPresenter.attachView(this);

        Intent intent = getIntent();
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        tvReportHint.setVisibility(View.GONE);
        // Uses the cached student's name until a report card supplies the name again.
        tvName.setText("亲爱的" + studentBean.stuName + "同学");
        tvReport.setText("本次测验正在统计...");

        List<Fragment> fragments = new ArrayList<Fragment>();
        classFragment = new SpecialScoreRankingFragment(viewPager, 0);
        gradeFragment = new SpecialScoreRankingFragment(viewPager, 1);
        fragments.add(classFragment);
        fragments.add(gradeFragment);
        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // startUpdate and finishUpdate bracket the instantiateItem calls, as the PagerAdapter
        // update protocol expects.
        pagerAdapter.startUpdate(viewPager);
        classFragment = (SpecialScoreRankingFragment) pagerAdapter.instantiateItem(viewPager, 0);
        gradeFragment = (SpecialScoreRankingFragment) pagerAdapter.instantiateItem(viewPager, 1);
        pagerAdapter.finishUpdate(viewPager);
        // With only two pages, a limit of 2 keeps both pages alive, so the grade page's views
        // exist when rank data arrives while the class tab is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.resetHeight(0);

        // Tab order must match the fragment order: index 0 is the class page and index 1 is the
        // grade page.
        final String[] mTitles = {
                "班级排名"
                , "年级排名"
        };
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // A final copy of the loop index, so each anonymous tab entry returns its own title.
            final int index = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.mipmap.ic_special_tab;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return R.mipmap.ic_special_tab;
                }
            });
        }
        commonTabLayout.setTabData(tabEntities);
        // Choosing a tab moves the pager, and the page listener below moves the tab back after a
        // swipe, so the two stay in step.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.resetHeight(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //统计图
        List<Double> values = new ArrayList<>();
        // Three zeros with a total of 100 give both charts a 0–100 range until the report replaces
        // them.
        values.add(0d);
        values.add(0d);
        values.add(0d);
        double totalMark = 100;
        initBarCharView(1, values, totalMark);
        initBarCharView(2, values, totalMark);

        //统计图-设置描述不可用
        initBarCharEnableDescription(classBarChartBg, false);
        initBarCharEnableDescription(classBarChart, false);
        initBarCharEnableDescription(gradeBarChartBg, false);
        initBarCharEnableDescription(gradeBarChart, false);
    }

    @OnClick({R.id.layoutBack})
    public void onBackClicked() {
        finish();
    }

    @OnClick({R.id.tvGoAnswerAnalysis})
    public void onGoAnswerAnalysisClicked() {
        goAnswerAnalysisActivity();
    }

    private void goAnswerAnalysisActivity() {
        Intent intent = new Intent(this, SpecialAnswerAnalysisActivity.class);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The report comes back through onSuccess, which refills the screen.
        mPresenter.requestTestsReport(submitAnswerAllBean.classLogDetailId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onSuccess(Object object) {
        // Other result types are ignored, but finishLoad still runs on every success.
        if (object instanceof TestsReportBean) {
            TestsReportBean testsReportBean = (TestsReportBean) object;
            initViewByTestsReportBean(testsReportBean);
        }
        finishLoad();
    }

    @Override
    public void onError(Object object) {
        super.onError(object);
    }

    private void initViewByTestsReportBean(TestsReportBean testsReportBean) {
        // Stays 0 when reportCard is null or empty; the report's charts then get an axis range of
        // 0 to 0.
        double totalMark = 0;
        //初始化成绩上报卡
        List<ReportCardBean> reportCardBeans = testsReportBean.reportCard;
        if (reportCardBeans != null && reportCardBeans.size() > 0) {
            // Only the first report card is used.
            ReportCardBean reportCardBean = testsReportBean.reportCard.get(0);
            tvName.setText("亲爱的" + reportCardBean.stuName + "同学");
            tvScore.setText(FormatUtils.formatDecimal(reportCardBean.marks) + "分");
            tvTotalScore.setText(FormatUtils.formatDecimal(reportCardBean.maxMarks) + "分");
            totalMark = reportCardBean.maxMarks;
            String html = "本次测验分数 <font color='#feb800'>" + FormatUtils.formatDecimal(reportCardBean.marks) + "分</font>，正确率 "
                    + "<font color='#feb800'>" + FormatUtils.formatDecimal(reportCardBean.currectRate) + "%</font>";
            tvReport.setText(Html.fromHtml(html));
            // The hint shows only while the current time is before endTime; since the comparison
            // is with currentTimeMillis, endTime is read as epoch milliseconds.
            tvReportHint.setVisibility(System.currentTimeMillis() < reportCardBean.endTime ? View.VISIBLE : View.GONE);
        }

        //初始化测验统计
        List<MarksAnalysisBean> marksAnalysisBeans = testsReportBean.marksAnalysis;
        if (marksAnalysisBeans != null) {
            for (MarksAnalysisBean marksAnalysisBean : marksAnalysisBeans) {
                List<Double> values = new ArrayList<>();
                // The order average, own score, top score matches the bar indices 0, 1 and 2 in
                // setData.
                values.add(marksAnalysisBean.avgMarks);
                values.add(marksAnalysisBean.marks);
                values.add(marksAnalysisBean.maxMarks);
                // Type 1 redraws the class charts and any other type redraws the grade charts, all
                // scaled to this report's maximum mark.
                initBarCharView(marksAnalysisBean.type, values, totalMark);
            }
        }

        //初始化排名分析
        List<ReportCardRankBean> rankAnalyseBeans = testsReportBean.reportCardRankAnalyse;
        if (rankAnalyseBeans != null) {
            for (ReportCardRankBean rankAnalyseBean : rankAnalyseBeans) {
                SpecialScoreRankingFragment currentFragment;
                // Rank beans are routed the same way: type 1 goes to the class page and any other
                // type to the grade page.
                if (rankAnalyseBean.type == 1) {
                    currentFragment = classFragment;
                } else {
                    currentFragment = gradeFragment;
                }
                currentFragment.updateRankInfo(rankAnalyseBean);
            }
        }
    }

    /**
     * Sets up the axes, the legend and the data for both charts in the pair; only the foreground
     * chart runs the 1000 ms rise animation.
     */
    private void initBarCharView(int type, List<Double> values, double totalMark) {
        if (type == 1) {
            setAxis(classBarChartBg, values, totalMark);
            setAxis(classBarChart, values, totalMark);

            setLegend(classBarChartBg);
            setLegend(classBarChart);

            setData(classBarChartBg, values, totalMark, true);
            setData(classBarChart, values, totalMark, false);
            classBarChart.animateY(1000);
            classBarChartBg.postInvalidate();
            classBarChart.postInvalidate();
        } else {
            setAxis(gradeBarChartBg, values, totalMark);
            setAxis(gradeBarChart, values, totalMark);

            setLegend(gradeBarChartBg);
            setLegend(gradeBarChart);

            setData(gradeBarChartBg, values, totalMark, true);
            setData(gradeBarChart, values, totalMark, false);
            gradeBarChart.animateY(1000);
            gradeBarChartBg.postInvalidate();
            gradeBarChart.postInvalidate();
        }
    }

    private void initBarCharEnableDescription(BarChart barChart, boolean enable) {
        // no description text
        barChart.getDescription().setEnabled(enable);
        barChart.animateY(0);
    }

    /**
     * Both Y axes are fixed to 0..totalMark and hidden, so the background and foreground charts
     * share one scale. For example, with maxMarks 150, a score of 120 fills 80% of the full
     * background bar.
     */
    private void setAxis(BarChart chart, List<Double> values, double totalMark) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(3);
        xAxis.setTextSize(12);
        xAxis.setTextColor(AppUtils.getColorFromContext(this, R.integer.dracula_primary));
        // The X labels are formatted from the same values list that holds the bar heights.
        xAxis.setValueFormatter(new ListAxisValueFormatter(values));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum((float) totalMark);
        rightAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum((float) totalMark);
        leftAxis.setAxisMinimum(0);
        leftAxis.setTextSize(12);
        leftAxis.setEnabled(false);
    }

    /**
     * A form size of 0 hides the colour boxes; the data set labels are empty strings.
     */
    private void setLegend(BarChart chart) {
        //是否图示
        Legend l = chart.getLegend();
        //是否展示颜色块
        l.setFormSize(0f);
        // 是否展示文字
        l.setTextSize(12f);
        l.setDrawInside(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }

    /**
     * Builds three single-entry data sets at x = 0, 1 and 2, each with its own colour. Background
     * bars all use totalMark as height; foreground bars read values 0 to 2, so values needs at
     * least three entries or get throws.
     */
    private void setData(BarChart chart, List<Double> values, double totalMark, boolean isBackground) {
        // Bars sit 1 unit apart on the X axis, so a width of 0.2 leaves wide gaps between them.
        float barWidth = 0.2f;
        List<IBarDataSet> dataSets = new ArrayList<>();
        List<BarEntry> yVals = new ArrayList<>();
        double y;
        if (isBackground) {
            y = totalMark;
        } else {
            y = values.get(0);
        }
        yVals.add(new BarEntry(0, (float) y));
        BarDataSet set = new BarDataSet(yVals, "");
        set.setDrawValues(false);
        int color;
        if (isBackground) {
            color = R.integer.color_33BAB3FF;
        } else {
            color = R.integer.color_C9FADF;
        }
        set.setColor(AppUtils.getColorFromContext(this, color));
        dataSets.add(set);

        yVals = new ArrayList<>();
        if (isBackground) {
            y = totalMark;
        } else {
            y = values.get(1);
        }
        yVals.add(new BarEntry(1, (float) y));
        set = new BarDataSet(yVals, "");
        set.setDrawValues(false);
        if (isBackground) {
            color = R.integer.color_339773EB;
        } else {
            color = R.integer.color_959595;
        }
        set.setColor(AppUtils.getColorFromContext(this, color));
        dataSets.add(set);

        yVals = new ArrayList<>();
        if (isBackground) {
            y = totalMark;
        } else {
            y = values.get(2);
        }
        yVals.add(new BarEntry(2, (float) y));
        set = new BarDataSet(yVals, "");
        set.setDrawValues(false);
        if (isBackground) {
            color = R.integer.color_33D4EDFF;
        } else {
            color = R.integer.color_D0D0D0_alpha_20;
        }
        set.setColor(AppUtils.getColorFromContext(this, color));
        dataSets.add(set);

        // Each bar is its own data set, so it can take its own colour.
        BarData data = new BarData(dataSets);

        data.setBarWidth(barWidth); // set custom bar width
        chart.setData(data);
    }
}
