/*
 * Shows the result report for a timed training. initView reads the training type and two beans
 * from the launching Intent, draws both rank bars as neutral equal thirds and attaches the two
 * three-column histogram grids. When onRefresh runs, apiResultReport asks the presenter for the
 * report, and the success callback passes the TestsReportBean to initViewByTestsReportBean. That
 * method fills the header with name, score and correct rate, refills list1 and list2 for the
 * grids, and renders the class and grade rank text and bars through setProgressBarValues. The type
 * and beans read in initView are sent with the request and passed on again when the
 * answer-analysis screen is opened.
 */
package com.pelnoren.topstudent.view.activity.limit_time_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MultiPartIndicatorProgressBar;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.pelnoren.topstudent.bean.limit_time_train.MarksAnalysisBean;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardBean;
import com.pelnoren.topstudent.bean.limit_time_train.ReportCardRankBean;
import com.pelnoren.topstudent.bean.limit_time_train.TestsReportBean;
import com.pelnoren.topstudent.bean.paper_train.LearningHistogramBean;
import com.pelnoren.topstudent.presenter.limit_time_train.LimitSpecialReportPresenter;
import com.pelnoren.topstudent.view.papertrain.LearningHistogramAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the BaseView of the presenter it creates and attaches itself in initView, and also
 * supplies the refresh layout that drives onRefresh.
 */
public class LimitSpecialReportActivity extends BaseMvpActivity<LimitSpecialReportPresenter> implements BaseView {


    @BindView(R.id.smartRefreshLayout)
    InterceptSmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.nsv_report_analysis)
    NestedScrollView nsv_report_analysis;
    @BindView(R.id.cftv_analysis_name)
    CustomFontTextView cftv_analysis_name;
    @BindView(R.id.cftv_analysis_des)
    CustomFontTextView cftv_analysis_des;
    @BindView(R.id.cftv_analysis_score)
    CustomFontTextView cftv_analysis_score;
    @BindView(R.id.cftv_analysis_correct_rate)
    CustomFontTextView cftv_analysis_correct_rate;
    @BindView(R.id.rv_report_score_analysis1)
    RecyclerView rv_report_score_analysis1;
    @BindView(R.id.rv_report_score_analysis2)
    RecyclerView rv_report_score_analysis2;
    @BindView(R.id.cftv_report_class_rank)
    CustomFontTextView cftv_report_class_rank;
    @BindView(R.id.cftv_report_grade_rank)
    CustomFontTextView cftv_report_grade_rank;
    @BindView(R.id.progressBar)
    MultiPartIndicatorProgressBar progressBar;
    @BindView(R.id.tv_surpass_me)
    TextView tvSurpassMe;
    @BindView(R.id.tv_behind_me)
    TextView tvBehindMe;
    @BindView(R.id.ll_behind_me)
    LinearLayout llBehindMe;
    @BindView(R.id.ll_surpass_me)
    LinearLayout llSurpassMe;
    @BindView(R.id.progressBarGrade)
    MultiPartIndicatorProgressBar progressBarGrade;
    @BindView(R.id.tv_surpass_me_grade)
    TextView tvSurpassMeGrade;
    @BindView(R.id.tv_behind_me_grade)
    TextView tvBehindMeGrade;
    @BindView(R.id.ll_behind_me_grade)
    LinearLayout llBehindMeGrade;
    @BindView(R.id.ll_surpass_me_grade)
    LinearLayout llSurpassMeGrade;

    /**
     * Read from the Intent and needed by apiResultReport, which reads its classLogDetailId without
     * a null check, so callers must supply this extra.
     */
    private LimitTimeTrainBean limitTimeTrainBean;
    /**
     * Defaults to 1 when the extra is absent; it is sent with the report request and forwarded
     * unchanged to the answer-analysis screen.
     */
    private int type;
    /**
     * Backing list of learningAdapter1. It is cleared and refilled in place and then notified, so
     * it must stay the same instance the adapter was built with; list2 follows the same rule for
     * learningAdapter2.
     */
    private List<LearningHistogramBean> list1 = new ArrayList<>();
    private List<LearningHistogramBean> list2 = new ArrayList<>();
    private LearningHistogramAdapter learningAdapter1;
    private LearningHistogramAdapter learningAdapter2;
    /**
     * Holds color resource ids rather than resolved colors; index 0 colors the average bar, 1 the
     * student's own score and 2 the highest score.
     */
    private List<Integer> colorList = Arrays.asList(R.color.color_FBB03B, R.color.color_00B7FF, R.color.color_FF876D);
    /**
     * Only carried through to the answer-analysis screen; nothing in this activity reads its
     * contents.
     */
    private SubmitAnswerAllBean submitAnswerAllBean;


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_limit_special_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before anything else so that mPresenter exists once
        // apiResultReport runs.
        mPresenter = new LimitSpecialReportPresenter();
        mPresenter.attachView(this);
        Intent intent = getIntent();
        // Without an Intent the screen closes at once and the fields stay unset.
        if (intent == null) {
            finish();
            return;
        }
        type = intent.getIntExtra("type", 1);
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean) intent.getSerializableExtra("LimitTimeTrainBean");
        tv_title.setText(R.string.str_answer_report_title);

        // Placeholder bar: three equal segments with progress 0, so both rank bars draw in a
        // neutral state until real percentages arrive.
        float[] values = new float[]{20, 20, 20};
        int[] colors = new int[]{AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_FBB03B),
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_32C5FF),
                AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_FF876D)};
        progressBar.setColors(colors, values);
        progressBar.setProgress(0);

        progressBarGrade.setColors(colors, values);
        progressBarGrade.setProgress(0);

        // The adapters must exist before any report is rendered, because initViewByTestsReportBean
        // calls notifyDataSetChanged on them.
        initData1();
    }

    private void initData1() {
        // Three columns, one for each bar that a score analysis adds: average, own score and
        // highest.
        rv_report_score_analysis1.setLayoutManager(new XGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        learningAdapter1 = new LearningHistogramAdapter(R.layout.layout_item_histogram_text2, list1);
        rv_report_score_analysis1.setAdapter(learningAdapter1);
        rv_report_score_analysis2.setLayoutManager(new XGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        learningAdapter2 = new LearningHistogramAdapter(R.layout.layout_item_histogram_text2, list2);
        rv_report_score_analysis2.setAdapter(learningAdapter2);
    }

    /**
     * The report arrives as one response, so there is nothing further to load.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Each refresh requests the whole report again and redraws every section from the
        // response.
        apiResultReport();
    }

    /**
     * 模考结果报告
     */
    private void apiResultReport() {
        // Both callbacks call finishLoad2 before anything else, so the loading state ends on
        // success and on error alike.
        showLoading();
        mPresenter.startLimitTimeTrain(new ApiListener() {
            @Override
            public void onSuccess(Object o) {
                finishLoad2();
                // The presenter's success result is cast directly; a null result is allowed, since
                // initViewByTestsReportBean returns early on null.
                TestsReportBean testsReportBean = (TestsReportBean) o;
                initViewByTestsReportBean(testsReportBean);
            }

            @Override
            public void onError(Object o) {
                finishLoad2();
                super.onError(o);
            }
        }, type, limitTimeTrainBean.classLogDetailId);
    }


    /**
     * Renders the report in three independent sections: header, score histograms and rankings. Any
     * section whose list is missing or has the wrong size is skipped and keeps whatever it showed
     * before.
     */
    private void initViewByTestsReportBean(TestsReportBean testsReportBean) {
        if (testsReportBean == null) {
            return;
        }

        //初始化报告头部视图
        List<ReportCardBean> reportCardList = testsReportBean.reportCard;
        // Only the first report card is used, even when the list holds more than one.
        if (reportCardList != null && reportCardList.size() > 0) {
            //这里开始显示数据到视图
            ReportCardBean reportCardBean = testsReportBean.reportCard.get(0);
            // Appends the classmate label only when the name does not already end with the student
            // or classmate label, so the label is never shown twice.
            if (reportCardBean.stuName.endsWith(WordReplaceUtils.getStudentLabel()) || reportCardBean.stuName.endsWith(WordReplaceUtils.getClassmateLabel())) {
                cftv_analysis_name.setText(reportCardBean.stuName);
            } else {
                cftv_analysis_name.setText(reportCardBean.stuName + WordReplaceUtils.getClassmateLabel());
            }
            // endTime is compared with the current epoch milliseconds; the description is shown
            // only while that end time lies in the future.
            if (System.currentTimeMillis() >= reportCardBean.endTime) {
                cftv_analysis_des.setVisibility(View.GONE);
            } else {
                cftv_analysis_des.setVisibility(View.VISIBLE);
            }

            // Builds markup with a custom myfont tag: the value is in the primary color at 18dp
            // and the unit at 12dp, and both sizes are converted to pixels. The marks are shown
            // with one decimal place.
            String result = "考试得分：<myfont color='" + AppUtils.getResString(R.color.colorPrimary) + "'" + " size='" + DensityUtils.dpToPx(18f) + "'>" + FormatUtils.formatOneDecimal(reportCardBean.marks) + "</myfont>" +
                    "<myfont color='" + AppUtils.getResString(R.color.colorPrimary) + "'" + " size='" + DensityUtils.dpToPx(12f) + "'>分</myfont>";
            AppUtils.setHtmlTextPlain(cftv_analysis_score, result, false);
            String correctRateHtml = "正确率：<myfont color='" + AppUtils.getResString(R.color.colorPrimary) + "'" + " size='" + DensityUtils.dpToPx(18f) + "'>"
                    + FormatUtils.formatOneDecimal(reportCardBean.currectRate) + "</myfont>" +
                    "<myfont color='" + AppUtils.getResString(R.color.colorPrimary) + "'" + " size='" + DensityUtils.dpToPx(12f) + "'>%</myfont>";
            AppUtils.setHtmlTextPlain(cftv_analysis_correct_rate, correctRateHtml, false);
        }

        //初始化成绩分析
        List<MarksAnalysisBean> marksAnalysis = testsReportBean.marksAnalysis;

        // Exactly two analyses are expected; any other count leaves both histograms as they were.
        if (marksAnalysis != null && marksAnalysis.size() == 2) {
            for (MarksAnalysisBean marksAnalysisBean : testsReportBean.marksAnalysis) {
                // This local type shadows the activity's type field, which is the training type
                // and not the analysis kind.
                int type = marksAnalysisBean.type;
                // Kind 1 fills the first grid and kind 2 the second; any other value is ignored.
                if (type == 1) {
                    list1.clear();
                    // Each bar's height is its value divided by maxMarks, so the highest-score bar
                    // is always full height. When maxMarks is 0 every height becomes 0 instead of
                    // dividing by zero.
                    list1.add(new LearningHistogramBean(marksAnalysisBean.maxMarks == 0 ? 0 : marksAnalysisBean.avgMarks / marksAnalysisBean.maxMarks, colorList.get(0), "平均分",
                            FormatUtils.formatDecimal(marksAnalysisBean.avgMarks)));
                    list1.add(new LearningHistogramBean(marksAnalysisBean.maxMarks == 0 ? 0 : marksAnalysisBean.marks / marksAnalysisBean.maxMarks, colorList.get(1), "我的分数",
                            FormatUtils.formatDecimal(marksAnalysisBean.marks)));
                    list1.add(new LearningHistogramBean(marksAnalysisBean.maxMarks == 0 ? 0 : marksAnalysisBean.maxMarks / marksAnalysisBean.maxMarks, colorList.get(2), "最高分",
                            FormatUtils.formatDecimal(marksAnalysisBean.maxMarks)));
                    // The adapter holds list1 itself, so a notify after the refill is enough to
                    // redraw the grid.
                    learningAdapter1.notifyDataSetChanged();
                } else if (type == 2) {
                    list2.clear();
                    list2.add(new LearningHistogramBean(marksAnalysisBean.maxMarks == 0 ? 0 : marksAnalysisBean.avgMarks / marksAnalysisBean.maxMarks, colorList.get(0), "平均分",
                            FormatUtils.formatDecimal(marksAnalysisBean.avgMarks)));
                    list2.add(new LearningHistogramBean(marksAnalysisBean.maxMarks == 0 ? 0 : marksAnalysisBean.marks / marksAnalysisBean.maxMarks, colorList.get(1), "我的分数",
                            FormatUtils.formatDecimal(marksAnalysisBean.marks)));
                    list2.add(new LearningHistogramBean(marksAnalysisBean.maxMarks == 0 ? 0 : marksAnalysisBean.maxMarks / marksAnalysisBean.maxMarks, colorList.get(2), "最高分",
                            FormatUtils.formatDecimal(marksAnalysisBean.maxMarks)));
                    learningAdapter2.notifyDataSetChanged();
                }
            }
        }

        //排名解析
        List<ReportCardRankBean> reportCardRankAnalyse = testsReportBean.reportCardRankAnalyse;
        // As with the score analysis, exactly two rank entries are required: type 1 for the class
        // and type 2 for the grade.
        if (reportCardRankAnalyse != null && reportCardRankAnalyse.size() == 2) {
            for (ReportCardRankBean reportCardRankBean : testsReportBean.reportCardRankAnalyse) {
                int type = reportCardRankBean.type;
                if (type == 1) {
                    //班级排名
                    String rankHtml = "<myfont color='" + AppUtils.getResString(R.color.color_FF8A2A) + "'>" + reportCardRankBean.rank + "</myfont>名";
                    // rankPercentage is the share of students this student beat, shown with one
                    // decimal place.
                    String percentageHtml = "<myfont color='" + AppUtils.getResString(R.color.color_FF8A2A) + "'>" + FormatUtils.formatOneDecimal(reportCardRankBean.rankPercentage) + "</myfont>%";
                    String result = WordReplaceUtils.getClassLabel() + "排名第" + rankHtml + "，击败了" + WordReplaceUtils.getClassLabel() + "内" + percentageHtml + "的" + WordReplaceUtils.getClassmateLabel() + "。";
                    AppUtils.setHtmlTextPlain(cftv_report_class_rank, result, false);
                    // setProgressBarValues chooses the class or grade bar from the entry's own
                    // type, so the call is the same in both branches.
                    setProgressBarValues(reportCardRankBean);
                } else if (type == 2) {
                    //年级排名
                    String rankHtml = "<myfont color='" + AppUtils.getResString(R.color.color_FF8A2A) + "'>" + reportCardRankBean.rank + "</myfont>名";
                    String percentageHtml = "<myfont color='" + AppUtils.getResString(R.color.color_FF8A2A) + "'>" + FormatUtils.formatOneDecimal(reportCardRankBean.rankPercentage) + "</myfont>%";
                    String result = WordReplaceUtils.getGradeLabel() + "排名第" + rankHtml + "，击败了" + WordReplaceUtils.getGradeLabel() + "内" + percentageHtml + "的" + WordReplaceUtils.getClassmateLabel() + "。";
                    AppUtils.setHtmlTextPlain(cftv_report_grade_rank, result, false);
                    setProgressBarValues(reportCardRankBean);
                }
            }
        }
    }

    /**
     * Chooses one of three bar layouts from the rank, then writes the surpass and behind
     * percentages and animates the class bar when rankings.type is 1, or the grade bar for any
     * other type.
     */
    public void setProgressBarValues(ReportCardRankBean rankings) {
        // 填充进度条颜色
        int[] colors;
        // 填充进度条占比
        float[] values;
        // The class label for type 1 and the grade label otherwise; it is woven into the rank
        // sentence.
        String emphasize = "";//强调的描述
        if (rankings.type == 1) {
            emphasize = WordReplaceUtils.getClassLabel();
        } else {
            emphasize = WordReplaceUtils.getGradeLabel();
        }
        String rankDes = "";
        // Both side labels are made visible first, so a label hidden by an earlier call comes back
        // before this call hides one again.
        if (rankings.type == 1) {
            llSurpassMe.setVisibility(View.VISIBLE);
            llBehindMe.setVisibility(View.VISIBLE);
        } else {
            llSurpassMeGrade.setVisibility(View.VISIBLE);
            llBehindMeGrade.setVisibility(View.VISIBLE);
        }
        // There are three bar layouts. A middle rank uses three segments: behind, self and ahead.
        // First place drops the "ahead" segment and hides "surpass me". Every other case drops the
        // "behind" segment and hides "behind me".
        if (rankings.rank != 1 && rankings.upRankPercentage < 99 && rankings.rankPercentage > 0) {
            // The middle case needs rank other than 1, upRankPercentage below 99 and
            // rankPercentage above 0. Example: 60 behind, 10 self and 30 ahead give three segments
            // of 60, 10 and 30 in that order.
            values = new float[]{(float) rankings.rankPercentage, (float) rankings.selfRankPercentage, (float) rankings.upRankPercentage};
            colors = new int[]{AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_FBB03B),
                    AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_32C5FF),
                    AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_FF876D)};
            rankDes = emphasize + "排名第<font color='#FEB800'>" + rankings.rank + "</font>名，击败了" + emphasize + "内<font color='#FEB800'>" + FormatUtils.formatOneDecimal(rankings.rankPercentage) + "</font>%的" + WordReplaceUtils.getMentorLabel() + "。\n"
                    + "前面还有<font color='#FEB800'>" + FormatUtils.formatOneDecimal(rankings.upRankPercentage) + "</font>%的" + WordReplaceUtils.getMentorLabel() + "需要追赶，加油！";
        } else if (rankings.rank == 1) {
            // Rank 1 always fails the first condition and lands here. Two segments are drawn,
            // behind and self, with no segment for those ahead.
            values = new float[]{(float) rankings.rankPercentage, (float) rankings.selfRankPercentage};
            colors = new int[]{AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_FBB03B),
                    AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_32C5FF)};
            //第一名隐藏掉进度条的"越过了你"布局
            if (rankings.type == 1) {
                llSurpassMe.setVisibility(View.GONE);
            } else {
                llSurpassMeGrade.setVisibility(View.GONE);
            }
            rankDes = emphasize + "排名第<font color='#FEB800'>" + rankings.rank + "</font>名，击败了" + emphasize + "内<font color='#FEB800'>" + FormatUtils.formatOneDecimal(rankings.rankPercentage) + "</font>%的" + WordReplaceUtils.getMentorLabel() + "。\n" +
                    "暂时的冠军可不能松懈，继续加油！";
        } else {
            // Reached when rank is not 1 but either upRankPercentage is at least 99 or
            // rankPercentage is 0 or less. Here nobody behind is drawn and the bar starts at the
            // student's own segment.
            if (rankings.type == 1) {
                llBehindMe.setVisibility(View.GONE);
            } else {
                llBehindMeGrade.setVisibility(View.GONE);
            }
            values = new float[]{(float) rankings.selfRankPercentage, (float) rankings.upRankPercentage};
            colors = new int[]{AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_32C5FF),
                    AppUtils.getColorFromContext(BaseApplication.getAppContext(), R.color.color_FF876D)};

            rankDes = emphasize + "排名太低了，前面还有<font color='#FEB800'>" + FormatUtils.formatOneDecimal(rankings.upRankPercentage) + "</font>%的" + WordReplaceUtils.getMentorLabel() + "。\n" +
                    "好成绩只会给努力的人，赶紧加油！";
        }

        // Both percentage labels are always written, even when one of their layouts has just been
        // hidden.
        if (rankings.type == 1) {
            tvSurpassMe.setText(FormatUtils.formatOneDecimal(Double.valueOf(rankings.upRankPercentage)) + "%");
            tvBehindMe.setText(FormatUtils.formatOneDecimal(Double.valueOf(rankings.rankPercentage)) + "%");
            progressBar.setColors(colors, values);
            // The indicator sits at the middle of the student's own segment: rankPercentage plus
            // half of selfRankPercentage, truncated to int. Example: 60 and 10 give 65.
            progressBar.setProgressAndStartAnim((int) (rankings.selfRankPercentage / 2 + rankings.rankPercentage));
            // Forces a redraw so the new colors and segment widths from setColors are painted.
            progressBar.postInvalidate();
        } else {
            tvSurpassMeGrade.setText(FormatUtils.formatOneDecimal(Double.valueOf(rankings.upRankPercentage)) + "%");
            tvBehindMeGrade.setText(FormatUtils.formatOneDecimal(Double.valueOf(rankings.rankPercentage)) + "%");
            progressBarGrade.setColors(colors, values);
            progressBarGrade.setProgressAndStartAnim((int) (rankings.selfRankPercentage / 2 + rankings.rankPercentage));
            progressBarGrade.postInvalidate();
        }
    }

    /**
     * Report data reaches this screen through the ApiListener in apiResultReport, not through this
     * BaseView callback.
     */
    @Override
    public void onSuccess(Object o) {

    }

    /**
     * Thin wrapper so that both report callbacks end loading through one method.
     */
    private void finishLoad2() {
        finishLoad();
    }

    //跳转答案解析
    private void goAnswerAnalysisActivity(int type) {
        // Uses the same extra keys that initView reads, so the analysis screen receives the same
        // beans and training type this screen was opened with.
        Intent intent = new Intent(this, LimitSpecialAnswerAnalysisActivity.class);
        intent.putExtra("SubmitAnswerAllBean", submitAnswerAllBean);
        intent.putExtra("LimitTimeTrainBean", limitTimeTrainBean);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Both ids are wired to this method by the generated view binding, which removes rapid repeat
     * clicks; the view id selects the action.
     */
    @OnClick({R.id.tv_back, R.id.cftv_answer_analysis})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.cftv_answer_analysis://答案解析
                // Passes on the training type field, not any report kind.
                goAnswerAnalysisActivity(type);
                break;
        }
    }
}
