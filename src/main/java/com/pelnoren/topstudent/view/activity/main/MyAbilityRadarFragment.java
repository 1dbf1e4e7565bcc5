/*
 * Shows one ability group as a radar chart plus six rows, each with a name, a trend icon and a
 * rate text. The host activity passes the group as a serialized TreeChildrenBean under
 * ARGUMENT_KEY. initView2 reads that bean, attaches its own HomePresenter and collects the row
 * views. When the page is selected, refreshData2 asks the presenter for the group's records by id.
 * onSuccess stores an incoming ability list and calls refreshRadarChart, which sets the axes from
 * the first bean's range, plots every bean and fills the rows.
 */
package com.pelnoren.topstudent.view.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.TreeChildrenBean;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.ExamReportBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.ability_level.AbilityIndexEvent;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.other.MyRadarChart;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAbilityRadarFragment extends BaseLazyFragment<HomePresenter> implements ReportView {

    /**
     * The chart stays hidden behind the cover text below until refreshRadarChart has drawn data,
     * then the two swap visibility.
     */
    @BindView(R.id.rc_ability_radar)
    MyRadarChart rc_ability_radar;
    @BindView(R.id.rc_ability_radar_cover)
    TextView rc_ability_radar_cover;
    /**
     * Six rows numbered 0 to 5, each a container, a name text, a trend icon and a rate text;
     * bindItemViews copies them into the lists below by number.
     */
    @BindView(R.id.rl_ability_radar_0)
    RelativeLayout rl_ability_radar_0;
    @BindView(R.id.tv_ability_radar_text_0)
    TextView tv_ability_radar_text_0;
    @BindView(R.id.iv_ability_radar_img_0)
    ImageView iv_ability_radar_img_0;
    @BindView(R.id.tv_ability_radar_des_0)
    TextView tv_ability_radar_des_0;
    @BindView(R.id.rl_ability_radar_1)
    RelativeLayout rl_ability_radar_1;
    @BindView(R.id.tv_ability_radar_text_1)
    TextView tv_ability_radar_text_1;
    @BindView(R.id.iv_ability_radar_img_1)
    ImageView iv_ability_radar_img_1;
    @BindView(R.id.tv_ability_radar_des_1)
    TextView tv_ability_radar_des_1;
    @BindView(R.id.rl_ability_radar_2)
    RelativeLayout rl_ability_radar_2;
    @BindView(R.id.tv_ability_radar_text_2)
    TextView tv_ability_radar_text_2;
    @BindView(R.id.iv_ability_radar_img_2)
    ImageView iv_ability_radar_img_2;
    @BindView(R.id.tv_ability_radar_des_2)
    TextView tv_ability_radar_des_2;
    @BindView(R.id.rl_ability_radar_3)
    RelativeLayout rl_ability_radar_3;
    @BindView(R.id.tv_ability_radar_text_3)
    TextView tv_ability_radar_text_3;
    @BindView(R.id.iv_ability_radar_img_3)
    ImageView iv_ability_radar_img_3;
    @BindView(R.id.tv_ability_radar_des_3)
    TextView tv_ability_radar_des_3;
    @BindView(R.id.rl_ability_radar_4)
    RelativeLayout rl_ability_radar_4;
    @BindView(R.id.tv_ability_radar_text_4)
    TextView tv_ability_radar_text_4;
    @BindView(R.id.iv_ability_radar_img_4)
    ImageView iv_ability_radar_img_4;
    @BindView(R.id.tv_ability_radar_des_4)
    TextView tv_ability_radar_des_4;
    @BindView(R.id.rl_ability_radar_5)
    RelativeLayout rl_ability_radar_5;
    @BindView(R.id.tv_ability_radar_text_5)
    TextView tv_ability_radar_text_5;
    @BindView(R.id.iv_ability_radar_img_5)
    ImageView iv_ability_radar_img_5;
    @BindView(R.id.tv_ability_radar_des_5)
    TextView tv_ability_radar_des_5;

    /**
     * Group read from the arguments; while it is null, refreshData2 returns without making a
     * request.
     */
    private TreeChildrenBean treeBean;

    /**
     * Bundle key shared with MyAbilityStatisticsActivity, which stores each child bean under it.
     */
    public static String ARGUMENT_KEY = "TreeChildrenBean";
    /**
     * Parallel lists filled by bindItemViews, where position i in every list belongs to row i.
     */
    private List<RelativeLayout> radarLayouts = new ArrayList<>();
    private List<TextView> radarTextViews = new ArrayList<>();
    private List<ImageView> radarImageViews = new ArrayList<>();
    private List<TextView> radarDescViews = new ArrayList<>();
    /**
     * Latest ability list accepted by onSuccess, replaced as a whole each time; its element 0
     * supplies the axis range.
     */
    private List<ExamReportBean.AbilityBean> abilityBeans = new ArrayList<>();


    /**
     * The axis top is the maximum plus a quarter of the range, the same quarter that drawRadarData
     * adds to every point. With min 0 and max 100 the axis runs from 0 to 125, so a full score
     * reaches the outer web.
     */
    private void setupChart(MyRadarChart chart, int minAbilityValue, int maxAbilityValue) {
        chart.setWebLineWidthInner(2F);
        chart.setWebColorInner(Color.parseColor("#FFCA28"));
        chart.setWebLineWidth(2F);
        chart.setWebColor(Color.parseColor("#FFBF00"));
        chart.setWebAlpha(100);

        // 设置雷达图动画
        chart.animateXY(
                1400, 1400,
                Easing.EaseInOutQuad,
                Easing.EaseInOutQuad);

        // 设置X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(5, true); // true的意思是“强制计算所有标签”
        // Both axes get the same minimum and padded maximum, so the web and the plotted points
        // share one scale.
        xAxis.setAxisMinimum(minAbilityValue);
        xAxis.setAxisMaximum(maxAbilityValue + (maxAbilityValue - minAbilityValue) / 4F);
        xAxis.setTextSize(13F);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                chart.getXAxis().setTextColor(Color.parseColor("#FF8A2A"));
                return super.getFormattedValue(value);
            }

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // An empty label hides the text at the end of every spoke; the row views show the
                // names instead.
                return "";
            }
        });

        // 设置Y轴
        YAxis yAxis = chart.getYAxis();
        yAxis.setLabelCount(5, true); // true的意思是“强制计算所有标签”
        yAxis.setAxisMinimum(minAbilityValue);
        yAxis.setAxisMaximum(maxAbilityValue + (maxAbilityValue - minAbilityValue) / 4F);
        yAxis.setDrawTopYLabelEntry(false);
        yAxis.setTextSize(13F);
        yAxis.setTextColor(Color.parseColor("#FF8A2A"));
        // Ring values are not drawn, so the chart shows only the shape of the scores.
        yAxis.setDrawLabels(false);

        // 是否绘制网格
        chart.setDrawWeb(true);
        // 设置是否可以旋转（默认可以旋转）
        chart.setRotationEnabled(false);
        // 设置描述
        chart.getDescription().setEnabled(false);
        // 设置图例
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * This must run after the views are bound, because it copies the bound fields and they are
     * null before that. Each call replaces the lists' contents with the currently bound views.
     */
    private void bindItemViews() {
        radarLayouts.clear();
        radarTextViews.clear();
        radarImageViews.clear();
        radarDescViews.clear();
        radarLayouts.add(rl_ability_radar_0);
        radarLayouts.add(rl_ability_radar_1);
        radarLayouts.add(rl_ability_radar_2);
        radarLayouts.add(rl_ability_radar_3);
        radarLayouts.add(rl_ability_radar_4);
        radarLayouts.add(rl_ability_radar_5);

        radarTextViews.add(tv_ability_radar_text_0);
        radarTextViews.add(tv_ability_radar_text_1);
        radarTextViews.add(tv_ability_radar_text_2);
        radarTextViews.add(tv_ability_radar_text_3);
        radarTextViews.add(tv_ability_radar_text_4);
        radarTextViews.add(tv_ability_radar_text_5);

        radarImageViews.add(iv_ability_radar_img_0);
        radarImageViews.add(iv_ability_radar_img_1);
        radarImageViews.add(iv_ability_radar_img_2);
        radarImageViews.add(iv_ability_radar_img_3);
        radarImageViews.add(iv_ability_radar_img_4);
        radarImageViews.add(iv_ability_radar_img_5);

        radarDescViews.add(tv_ability_radar_des_0);
        radarDescViews.add(tv_ability_radar_des_1);
        radarDescViews.add(tv_ability_radar_des_2);
        radarDescViews.add(tv_ability_radar_des_3);
        radarDescViews.add(tv_ability_radar_des_4);
        radarDescViews.add(tv_ability_radar_des_5);
    }

    /**
     * @description 绘制雷达图
     */
    private void drawRadarData(MyRadarChart chart, List<ExamReportBean.AbilityBean> abilityBeans, int minAbilityValue, int maxAbilityValue) {
        // Rows are filled first. That step does nothing when fewer than six beans arrive, yet the
        // loop below still plots every bean.
        fillAbilityItems(abilityBeans);

        List<RadarEntry> entries = new ArrayList<>();
        for (ExamReportBean.AbilityBean abilityBean : abilityBeans) {
            // Each point is the value capped at the maximum, then raised by a quarter of the range
            // to match the axis padding. With min 0, max 100 and a value of 60, the point sits at
            // 60 + 25 = 85; a value of 130 is capped to 100 and lands on 125.
            float mul = (float) Math.min(abilityBean.abilityValue, maxAbilityValue) + (maxAbilityValue - minAbilityValue) / 4F;
            entries.add(new RadarEntry(mul));
        }

        // 为每组数据进行配置
        RadarDataSet dataSet = new RadarDataSet(entries, "");
        dataSet.setDrawValues(false);
        dataSet.setColor(Color.parseColor("#FFB803"));
        dataSet.setLineWidth(2F);// 折线宽度
        dataSet.setFillColor(Color.parseColor("#FFCA28"));
        dataSet.setFillAlpha(80);// 填充颜色透明度
        dataSet.setDrawFilled(true);// 开启填充颜色设置
        dataSet.setDrawHighlightCircleEnabled(false);
        dataSet.setHighlightCircleFillColor(Color.parseColor("#FFCA28"));
        dataSet.setHighlightCircleStrokeAlpha(40);
        dataSet.setHighlightCircleInnerRadius(10f);
        dataSet.setHighlightCircleOuterRadius(8f);

        // New data replaces any earlier data set, and invalidate redraws the chart with it.
        chart.setData(new RadarData(dataSet));
        chart.invalidate();
    }

    /**
     * Fills the rows from the first six beans and needs at least six. With null or fewer than six,
     * the rows keep whatever they showed before, and beans after the sixth get no row.
     */
    private void fillAbilityItems(List<ExamReportBean.AbilityBean> abilityBeans) {
        if (abilityBeans == null || abilityBeans.size() < 6) return;
        List<ExamReportBean.AbilityBean> beans = abilityBeans.subList(0, 6);
        for (int i = 0; i < beans.size(); i++) {
            ExamReportBean.AbilityBean abilityBean = beans.get(i);

            radarLayouts.get(i).setVisibility(View.VISIBLE);
            final int index = i;
            // The click posts this row's index through the final copy above, because the changing
            // loop variable cannot be captured by the listener.
            radarLayouts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AbilityIndexEvent(index, 1));
                }
            });

            String itemText = abilityBean.treeName;
            // A name ending in 能力 loses those two characters, so 阅读能力 shows as 阅读; other names
            // show unchanged.
            radarTextViews.get(i).setText(itemText.endsWith("能力") ? itemText.substring(0, itemText.length() - 2) : itemText);

            String treeName = abilityBean.trendStatus;
            // Trend status 2 shows the down icon and 3 shows the up icon. Any other value, null
            // included, shows the no-change icon, since the comparisons are called on the
            // literals.
            if ("2".equalsIgnoreCase(treeName))
                radarImageViews.get(i).setImageResource(R.mipmap.icon_ability_radar_down);
            else if ("3".equalsIgnoreCase(treeName))
                radarImageViews.get(i).setImageResource(R.mipmap.icon_ability_radar_up);
            else
                radarImageViews.get(i).setImageResource(R.mipmap.icon_ability_radar_nochange);

            radarDescViews.get(i).setText(abilityBean.backwardRatePercentage);
        }
    }

    /**
     * Uses the first bean's min and max for the whole chart. Any exception during setup or drawing
     * is printed and swallowed. Because the visibility changes come last, the cover then stays
     * shown and the chart stays hidden.
     */
    private void refreshRadarChart() {
        try {
            setupChart(rc_ability_radar, abilityBeans.get(0).minAbilityValue, abilityBeans.get(0).maxAbilityValue);
            drawRadarData(rc_ability_radar, abilityBeans, abilityBeans.get(0).minAbilityValue, abilityBeans.get(0).maxAbilityValue);
            rc_ability_radar_cover.setVisibility(View.GONE);
            rc_ability_radar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_ability_radar;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // Arguments may be absent; then treeBean stays null and no data is ever requested.
        Bundle arguments = getArguments();
        if (arguments != null)
            treeBean = (TreeChildrenBean) arguments.getSerializable(ARGUMENT_KEY);

        // The fragment creates and attaches its own presenter, separate from the activity's.
        presenter = new HomePresenter();
        presenter.attachView(this);

        bindItemViews();
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void onSuccess(Object bean) {
        // Loading ends on every result, even one that the check below rejects.
        finishRefreshing();
        // Only the first element's type is checked. A non-empty list starting with an AbilityBean
        // is taken; anything else, an empty list included, leaves the previous data and chart
        // unchanged.
        if (bean instanceof List
                && ((List) bean).size() > 0
                && ((List) bean).get(0) instanceof ExamReportBean.AbilityBean) {
            abilityBeans.clear();
            abilityBeans.addAll((List) bean);
            refreshRadarChart();
        }
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // Every selection requests fresh data, so returning to a tab reloads it.
        refreshData2();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void refreshData2() {
        if (treeBean==null){
            return;
        }
        // The host must be MyAbilityStatisticsActivity. The loading view is shown only after that
        // activity's opening animation has ended.
        if (((MyAbilityStatisticsActivity) getActivity()).isAnimationEnd()) {
            showLoading();
        }
        presenter.loadStudyRecord(treeBean.id);
    }
}
