/*
 * Shows a student's test report: greeting, score, total score, a summary line with score and
 * correct rate, one bar-chart pair each for class and grade, and a two-tab pager of ranking
 * fragments. initView reads the submitted-answer and training beans from the Intent, builds the
 * fragments and tabs, and draws zero-valued placeholder charts. onRefresh asks the presenter for
 * the report of the cached current student. onSuccess hands a TestsReportBean to
 * initViewByTestsReportBean, which fills the text, redraws each chart pair and passes rank data to
 * the matching fragment. Each chart pair is a background chart with three bars at maxMarks under a
 * foreground chart with the real values.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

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
import com.github.mikephil.charting.components.Description;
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
import com.pelnoren.topstudent.mvp.view.TestsReportView;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.limit_time_train.MarksAnalysisBean;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardRankBean;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardBean;
import com.pelnoren.topstudent.bean.limit_time_train.TestsReportBean;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.other.ListAxisValueFormatter;
import com.pelnoren.topstudent.presenter.limit_time_train.TestsReportPresenter;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 测试报告
 */
public class TestsReportActivity extends BaseMvpActivity<TestsReportPresenter> implements TestsReportView {

    /**
     * Every field annotated with BindView is assigned by the generated
     * TestsReportActivity_ViewBinding, so these views are non-null only between binding and
     * unbind.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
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

    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTotalScore)
    TextView tvTotalScore;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvReportHint)
    MyTextView tvReportHint;

    private ScoreRankingFragment classFragment;//班级排名
    private ScoreRankingFragment gradeFragment;//年级排名
    /**
     * Read from the launching Intent; onRefresh dereferences its classLogDetailId, so the extra
     * must be present before a refresh runs.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;
    /**
     * Only carried through to the answer-analysis screen under the same extra key.
     */
    private LimitTimeTrainBean limitTimeTrainBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_sheet;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an Intent neither bean can be read, so the screen closes before any view setup.
        if (intent == null) {
            finish();
            return;
        }
        // The presenter is created and attached here, before onRefresh can call loadTestsReport on
        // it.
        mPresenter = new TestsReportPresenter();
        mPresenter.attachView(this);
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        // The cached student's name fills the greeting until a report card supplies its own
        // stuName.
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        // The hint stays hidden until a report card shows that its endTime has not yet passed.
        tvReportHint.setVisibility(View.GONE);
        tvName.setText("亲爱的"+studentBean.stuName+"同学");
        tvReport.setText("本次测验正在统计...");
        List<Fragment> fragmentList = new ArrayList<>();
        classFragment = new ScoreRankingFragment(viewPager, 0);
        gradeFragment = new ScoreRankingFragment(viewPager, 1);
        fragmentList.add(classFragment);
        fragmentList.add(gradeFragment);
        FragmentPagerListAdapter commonFragmentPagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(commonFragmentPagerAdapter);
        // Wrapping instantiateItem in startUpdate/finishUpdate makes the fields hold the instances
        // the adapter attaches for positions 0 and 1, which later receive setRankAnalyse.
        commonFragmentPagerAdapter.startUpdate(viewPager);
        classFragment = (ScoreRankingFragment) commonFragmentPagerAdapter.instantiateItem(viewPager, 0);
        gradeFragment = (ScoreRankingFragment) commonFragmentPagerAdapter.instantiateItem(viewPager, 1);
        commonFragmentPagerAdapter.finishUpdate(viewPager);
        // A limit of 2 keeps both ranking pages attached, so rank data can be set on the page that
        // is not showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setHeightByPosition(0);
        final String[] titles = {"班级排名", "年级排名"};
        ArrayList<CustomTabEntity> tabTitles = new ArrayList<>();
        // The bound 2 matches the length of titles; both tabs use the same image for the selected
        // and unselected states.
        for (int i = 0; i < 2; i++) {
            final int index = i;
            tabTitles.add(new CustomTabEntity() {

                @Override
                public String getTabTitle() {
                    return titles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return R.mipmap.report_sheet_bg;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return R.mipmap.report_sheet_bg;
                }
            });
        }
        commonTabLayout.setTabData(tabTitles);
        // Tapping a tab calls setHeightByPosition before switching the page; the page-change
        // listener below moves the tab back in step when the user swipes.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setHeightByPosition(position);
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
        // Three zeros stand for average, own marks and max in the order used later, and the axis
        // top is 100, so empty charts appear before data arrives.
        List<Double> list = new ArrayList<>();
        list.add(0d);
        list.add(0d);
        list.add(0d);
        initBarCharView(1, list, 100);
        initBarCharView(2, list, 100);
        // The helper disables the description, sets a zero-length Y animation and turns off clicks
        // on each of the four charts.
        initBarCharEnableDescription(classBarChartBg, false);
        initBarCharEnableDescription(classBarChart, false);
        initBarCharEnableDescription(gradeBarChartBg, false);
        initBarCharEnableDescription(gradeBarChart, false);
    }

    /**
     * Uses the cached student's stuId and schoolId and the submitted test's classLogDetailId; a
     * TestsReportBean result is handled in onSuccess.
     */
    @Override
    public void onRefresh() {
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        mPresenter.loadTestsReport(studentBean.stuId,studentBean.schoolId,submitAnswerAllBean.classLogDetailId);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Objects of any other type are ignored, but finishLoad runs for every result.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof TestsReportBean) {
            initViewByTestsReportBean((TestsReportBean) obj);
        }
        finishLoad();
    }

    /**
     * maxMarks stays 0 unless reportCard has an entry, so without one both charts get an axis of 0
     * to 0 and the background bars have zero height.
     */
    private void initViewByTestsReportBean(TestsReportBean testsReportBean) {
        double maxMarks = 0;
        if (testsReportBean.reportCard!=null&&testsReportBean.reportCard.size()>0){
            // Only the first report card is read; any further entries are ignored.
            ReportCardBean reportCardBean = testsReportBean.reportCard.get(0);
            tvName.setText("亲爱的"+reportCardBean.stuName+"同学");
            tvScore.setText(FormatUtils.formatDecimal(reportCardBean.marks)+"分");
            tvTotalScore.setText(FormatUtils.formatDecimal(reportCardBean.maxMarks)+"分");
            maxMarks = reportCardBean.maxMarks;
            // For marks 85 and currectRate 85 the line reads the score and then the correct rate,
            // each value in a colored font tag that Html.fromHtml renders as styled text.
            String reportHtml = "本次测验分数 <font color='#feb800'>"+FormatUtils.formatDecimal(reportCardBean.marks)+"分</font>" +
                    "，正确率 <font color='#feb800'>"+ FormatUtils.formatDecimal(reportCardBean.currectRate)+"%</font>";
            tvReport.setText(Html.fromHtml(reportHtml));
            // endTime is compared with System.currentTimeMillis, so it is epoch milliseconds; the
            // hint shows only while the test's end time is still ahead.
            tvReportHint.setVisibility(System.currentTimeMillis() >= reportCardBean.endTime ? View.GONE : View.VISIBLE);
        }
        if (testsReportBean.marksAnalysis!=null){
            for (MarksAnalysisBean marksAnalysisBean:testsReportBean.marksAnalysis){
                List<Double> values = new ArrayList<>();
                // This order (average, own marks, max) puts them at x positions 0, 1 and 2 in
                // setData.
                values.add(marksAnalysisBean.avgMarks);
                values.add(marksAnalysisBean.marks);
                values.add(marksAnalysisBean.maxMarks);
                initBarCharView(marksAnalysisBean.type,values,maxMarks);
            }
        }
        if (testsReportBean.reportCardRankAnalyse!=null){
            // Type 1 goes to the class fragment and every other type to the grade fragment; a
            // later entry of the same type replaces an earlier one.
            for (ReportCardRankBean rankAnalyseBean:testsReportBean.reportCardRankAnalyse){
                (rankAnalyseBean.type == 1?classFragment:gradeFragment).setRankAnalyse(rankAnalyseBean);
            }
        }
    }

    @OnClick({R.id.barChartView, R.id.barChartBgView})
    public void onClickBarChart() {
    }

    private void initBarCharEnableDescription(BarChart barChart, boolean enabled) {
        Description description = barChart.getDescription();
        description.setEnabled(false);
        barChart.animateY(0);
        barChart.setClickable(false);
    }

    /**
     * Type 1 draws the class pair and any other value the grade pair. Both charts of a pair get
     * the same axes, so each foreground bar is drawn against a background bar at full maxMarks
     * height. Only the foreground chart animates; postInvalidate requests a redraw of both.
     */
    private void initBarCharView(int type, List<Double> values,double maxMarks) {
        if (type == 1) {//班级
            setAxis(classBarChartBg, values, maxMarks);
            setAxis(classBarChart, values, maxMarks);
            setLegend(classBarChartBg);
            setLegend(classBarChart);
            setData(classBarChartBg, values, maxMarks, true);
            setData(classBarChart, values, maxMarks, false);
            //创建个动画，设置动画速度
            classBarChart.animateY(1000);
            //更新
            classBarChartBg.postInvalidate();
            classBarChart.postInvalidate();
        } else {//年级
            setAxis(gradeBarChartBg, values, maxMarks);
            setAxis(gradeBarChart, values, maxMarks);
            setLegend(gradeBarChartBg);
            setLegend(gradeBarChart);
            setData(gradeBarChartBg, values, maxMarks, true);
            setData(gradeBarChart, values, maxMarks, false);
            //创建个动画，设置动画速度
            gradeBarChart.animateY(1000);
            //更新
            gradeBarChartBg.postInvalidate();
            gradeBarChart.postInvalidate();
        }

    }

    /**
     * Both Y axes span 0 to maxMarks and are hidden, so bar heights are relative to maxMarks: with
     * maxMarks 100 and an average of 60 the first bar reaches 60% of its background bar. The X
     * labels come from a formatter built on the same values list.
     */
    private void setAxis(BarChart barChart, List<Double> values, double maxMarks) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false); // 是否显示网格竖线
        xAxis.setLabelCount(3);//设置X轴的刻度数量
        xAxis.setTextSize(12f);// 设置字体大小
        xAxis.setTextColor(AppUtils.getColorFromContext(this,R.color.black));// 设置字体颜色
        xAxis.setValueFormatter(new ListAxisValueFormatter(values));

        YAxis axisRight = barChart.getAxisRight();
        axisRight.setAxisMaximum((float) maxMarks);
        axisRight.setAxisMinimum(0f);
        axisRight.setEnabled(false);

        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setAxisMaximum((float) maxMarks);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextSize(12);
        axisLeft.setEnabled(false);
    }

    /**
     * Each bar is its own single-entry data set at x 0, 1 or 2 so that each can take its own
     * color. The background variant puts all three at maxMarks; the foreground variant reads
     * values indexes 0 to 2, so values must hold at least three items.
     */
    private void setData(BarChart lineChart, List<Double> values, double maxMarks, boolean ifBackGround) {
        List<IBarDataSet> iLineDataSets = new ArrayList<>();
        List<BarEntry> entries1 = new ArrayList<>();
        if (ifBackGround) {
            entries1.add(new BarEntry(0, (float) maxMarks));
        } else {
            double d = values.get(0);
            entries1.add(new BarEntry(0, (float) d));
        }
        BarDataSet barDataSet1 = new BarDataSet(entries1, "");
        barDataSet1.setDrawValues(false);
        barDataSet1.setColor(AppUtils.getColorFromContext(this,ifBackGround?R.color.c40bdf4:R.color.c3bcaad));// 设置柱状条的颜色
        iLineDataSets.add(barDataSet1);


        List<BarEntry> entries2 = new ArrayList<>();
        if (ifBackGround) {
            entries2.add(new BarEntry(1, (float) maxMarks));
        } else {
            double d = values.get(1);
            entries2.add(new BarEntry(1, (float) d));
        }
        BarDataSet barDataSet2 = new BarDataSet(entries2, "");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(AppUtils.getColorFromContext(this,ifBackGround?R.color.c31b7f3:R.color.c3b79a3));// 设置柱状条的颜色
        iLineDataSets.add(barDataSet2);

        List<BarEntry> entries3 = new ArrayList<>();
        if (ifBackGround) {
            entries3.add(new BarEntry(2, (float) maxMarks));
        } else {
            double d = values.get(2);
            entries3.add(new BarEntry(2, (float) d));
        }
        BarDataSet barDataSet3 = new BarDataSet(entries3, "");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(AppUtils.getColorFromContext(this,ifBackGround?R.color.c48c697:R.color.bar_max_marks));// 设置柱状条的颜色
        iLineDataSets.add(barDataSet3);
        BarData mBarData = new BarData(iLineDataSets);
        //设置柱状的宽度，范围在（0，1）之间。1为不留空隙
        float barWidth = 0.2f;
        mBarData.setBarWidth(barWidth);
        lineChart.setData(mBarData);
    }

    /**
     * The data sets have empty labels and the form size is 0, so the legend draws no shapes next
     * to them.
     */
    private void setLegend(BarChart barChart) {
        Legend l = barChart.getLegend();
        l.setFormSize(0); // set the size of the legend forms/shapes
        l.setTextSize(12f);
        l.setDrawInside(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }

    @OnClick({R.id.backView})
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.goAnswerAnalysisView)
    public void onGoAnswerAnalysisClicked() {
        goAnswerAnalysisActivity();
    }

    /**
     * Forwards the same two beans under the same keys this screen was started with.
     */
    private void goAnswerAnalysisActivity(){
        Intent intent = new Intent(this, LimitSpecialAnswerAnalysisActivity.class);
        intent.putExtra("SubmitAnswerAllBean",submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean",limitTimeTrainBean);
        startActivity(intent);
    }

}
