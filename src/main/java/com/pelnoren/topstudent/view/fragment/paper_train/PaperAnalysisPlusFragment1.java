/*
 * Shows one student's analysis of one paper. The paper id comes from the fragment arguments and
 * the view model is asked to load it. The observed result is kept in analysisBean and written into
 * the bound text views, a level animation and a pie chart of test-site percentages. Two SVGA views
 * play in turn: the first plays once, then a second later the second one loops. Clicks switch
 * between the pie chart and a bar list built lazily from the same bean, or post a page jump event,
 * so both toggles rely on data having arrived first.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.PaperAnalysisPlusBean1;
import com.pelnoren.topstudent.event.paper_train.PageJumpEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.papertrain.SiteAnalysisBarAdapter;
import com.pelnoren.topstudent.view.custom.PaperAnalysisPieChart;
import com.pelnoren.topstudent.view.other.MyPieChart;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能描述： 试卷分析相关的主界面
 */
@Deprecated
public class PaperAnalysisPlusFragment1 extends BaseLazyFragment<PaperTrainDataViewModel> implements BaseView {
  /**
   * Read from the "paperId" argument. It stays 0 when no arguments were passed, and refreshData2
   * then sends that 0 to the view model.
   */
  private long paperId;
  //图表页面
  @BindView(R.id.cftv_analysis_plus_paper_name)
  CustomFontTextView cftv_analysis_plus_paper_name;
  @BindView(R.id.cftv_analysis_plus_stu_name)
  CustomFontTextView cftv_analysis_plus_stu_name;
  @BindView(R.id.cftv_analysis_plus_level)
  CustomFontTextView cftv_analysis_plus_level;
  @BindView(R.id.svga_analysis_plus_level1)
  SVGAImageView svga_analysis_plus_level1;
  @BindView(R.id.svga_analysis_plus_level2)
  SVGAImageView svga_analysis_plus_level2;
  @BindView(R.id.cftv_analysis_plus_score)
  CustomFontTextView cftv_analysis_plus_score;
  @BindView(R.id.aciv_analysis_plus_state)
  AppCompatImageView aciv_analysis_plus_state;
  @BindView(R.id.cftv_analysis_plus_state_des)
  CustomFontTextView cftv_analysis_plus_state_des;
  @BindView(R.id.cftv_analysis_plus_area)
  CustomFontTextView cftv_analysis_plus_area;
  @BindView(R.id.cftv_analysis_plus_number)
  CustomFontTextView cftv_analysis_plus_number;
  @BindView(R.id.cftv_analysis_plus_rank_text)
  CustomFontTextView cftv_analysis_plus_rank_text;
  @BindView(R.id.cftv_analysis_plus_rank_des)
  CustomFontTextView cftv_analysis_plus_rank_des;
  @BindView(R.id.cftv_analysis_plus_average_score)
  CustomFontTextView cftv_analysis_plus_average_score;
  @BindView(R.id.mtv_analysis_plus_piechart)
  MyTextView mtv_analysis_plus_piechart;
  @BindView(R.id.rv_analysis_plus_ratio)
  RecyclerView rv_analysis_plus_ratio;
  @BindView(R.id.pie_analysis_plus_ratio)
  PaperAnalysisPieChart pie_analysis_plus_ratio;

  /**
   * Created only the first time showRatioList finds paperTypeItems empty and the bean has a list.
   * It is null until then.
   */
  private SiteAnalysisBarAdapter paperTypeAdapter;
  /**
   * One slice per entry of paperTypeList, holding only its testSitePercentage. bindAnalysisData
   * rebuilds it, and showPieChart fills it lazily if it is still empty.
   */
  private List<MyPieChart.PieSlice> pieChartData = new ArrayList<>();
  /**
   * Backing list handed to paperTypeAdapter. Once filled it is not refilled, so the bar list keeps
   * the first bean's entries.
   */
  private List<PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean> paperTypeItems=new ArrayList<>();
  /**
   * Last result delivered by the observer. It is a fragment field, so it survives a rebuilt view
   * for as long as the fragment instance lives.
   */
  private PaperAnalysisPlusBean1 analysisBean;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_papertrain_analysis_plus;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return null;
  }

  @Override
  protected void initView2(Bundle savedInstanceState, View rootView) {
    // A new view model is made on each view creation and this fragment is attached to it.
    // requestAnalysisData needs presenter set, so it must come after this.
    presenter = new PaperTrainDataViewModel();
    presenter.attachView(this);
    Bundle bundle = getArguments();
    if (bundle != null) {
      // getLong yields 0 when the key is absent.
      paperId = bundle.getLong("paperId");
    }

    // The observer is registered before the load is triggered so the result cannot be missed.
    // analysisBean outlives a recreated view, so in that case the stored data is bound again
    // instead of loading again.
    requestAnalysisData();
    if(analysisBean==null){
      refreshData2();
    }else {
      bindAnalysisData(analysisBean);
    }


  }

  /**
   * Decodes the named asset, shows it in the first SVGA view for one loop and hides the second
   * view. An empty name returns at once, and decode failures reach the empty onError, so neither
   * view changes.
   */
  private void loadLevelAnimation(String res) {
    if (TextUtils.isEmpty(res)) return;
    SVGAParser mParser = new SVGAParser(getContext());
    mParser.decodeFromAssets(res, new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        // The decode callback can arrive after unbind has nulled the views. Returning here keeps
        // it from touching a released layout.
        if(null==svga_analysis_plus_level1) return;
        svga_analysis_plus_level1.setVisibility(View.VISIBLE);
        svga_analysis_plus_level2.setVisibility(View.GONE);
        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
        svga_analysis_plus_level1.setImageDrawable(drawable);
        svga_analysis_plus_level1.setScaleType(ImageView.ScaleType.FIT_START);
        // Keeps the last frame on screen after the single loop ends, instead of clearing it.
        svga_analysis_plus_level1.setClearsAfterStop(false);
        svga_analysis_plus_level1.setLoops(1);
        svga_analysis_plus_level1.startAnimation();
        // 1秒后切换到循环播放的第二段动画
        handler3.postDelayed(()->loadLevel2Animation(res.replace("1", "2")),1000);
      }

      @Override
      public void onError() {
      }
    });
  }

  /**
   * Bound to the Looper of the thread that constructs the fragment. It is used only for the
   * delayed switch to the looped animation.
   */
  Handler handler3 = new Handler();

  /**
   * Swaps to the second SVGA view and loops it. It is called only from the delayed task in
   * loadLevelAnimation.
   */
  final void loadLevel2Animation(String paths) {
    if (TextUtils.isEmpty(paths)) return;
    SVGAParser mParser = new SVGAParser(getContext());
    mParser.decodeFromAssets(paths, new SVGAParser.ParseCompletion() {
      @Override
      public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        // Checking only level2 is enough, because unbind clears both SVGA views together.
        if(null==svga_analysis_plus_level2) return;
        svga_analysis_plus_level1.setVisibility(View.GONE);
        svga_analysis_plus_level2.setVisibility(View.VISIBLE);
        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
        svga_analysis_plus_level2.setImageDrawable(drawable);
        svga_analysis_plus_level2.setScaleType(ImageView.ScaleType.FIT_START);
        svga_analysis_plus_level2.setClearsAfterStop(false);
        // Loops as many times as an int allows, which on screen acts as endless.
        svga_analysis_plus_level2.setLoops(Integer.MAX_VALUE);
        svga_analysis_plus_level2.startAnimation();
      }

      @Override
      public void onError() {
      }
    });
  }

  /**
   * Only subscribes and fetches nothing. Each success state from PaperAnalysisPlusData1 ends
   * refreshing, stores the bean and rebinds the views, with this fragment passed as owner.
   */
  private void requestAnalysisData() {
    presenter.PaperAnalysisPlusData1.observeState(this, new StateDataObserver<PaperAnalysisPlusBean1>() {

      @Override
      protected void onSuccess(PaperAnalysisPlusBean1 o) {
        finishRefreshing();
        analysisBean = o;
        bindAnalysisData(analysisBean);
      }
    });
  }

  private void bindAnalysisData(PaperAnalysisPlusBean1 bean) {
    // A null result leaves the views as they were.
    if (bean == null) return;
    cftv_analysis_plus_paper_name.setText(bean.pageName);
    // A null name is set as is, and a name already ending in the student or classmate label is
    // shown unchanged. Any other name gets the classmate label appended, so the label never
    // appears twice.
    if(bean.stuName==null || bean.stuName.endsWith(WordReplaceUtils.getStudentLabel())
                        || bean.stuName.endsWith(WordReplaceUtils.getClassmateLabel())){
      cftv_analysis_plus_stu_name.setText(bean.stuName);
    }else{
      cftv_analysis_plus_stu_name.setText(bean.stuName+WordReplaceUtils.getClassmateLabel());
    }

    loadLevelAnimation(PushNotificationHandler.getRankSvgaName(bean.ratingId));
    // The myfont size is given in pixels, converted here from 18dp so the rating keeps its size
    // across screen densities.
    String levelStr = "恭喜你在本次考试中成绩获得<myfont color='#FF8A2A' size='" + DensityUtils.dp2px(18.0F) + "'>" + bean.ratingName + "</myfont>评级！";
    AppUtils.setHtmlTextPlain(cftv_analysis_plus_level, levelStr, false);
    String scoreStr = "考试得分：<font color='#32C5FF'>" + bean.score + "</font>" +
            "<myfont color='#32C5FF' size='" + DensityUtils.dp2px(12.0F) + "'>分</myfont>";
    AppUtils.setHtmlTextPlain(cftv_analysis_plus_score, scoreStr, false);
    aciv_analysis_plus_state.setVisibility(View.VISIBLE);
    cftv_analysis_plus_state_des.setVisibility(View.VISIBLE);
    // A value of 1 or 2 picks the rise or decline icon with its message. Any other value, 0
    // included, hides both the icon and its text.
    if (bean.scoreCompared == 1) {
      aciv_analysis_plus_state.setImageResource(R.mipmap.icon_paper_analysis_rise);
      cftv_analysis_plus_state_des.setText("比上次分数高哦~");
    } else if (bean.scoreCompared == 2) {
      aciv_analysis_plus_state.setImageResource(R.mipmap.icon_paper_analysis_decline);
      cftv_analysis_plus_state_des.setText("比上次分数低哦~");
    } else {
      aciv_analysis_plus_state.setVisibility(View.GONE);
      cftv_analysis_plus_state_des.setVisibility(View.GONE);
    }

    // Province and city are joined by one space, and a null field prints as "null".
    String areaStr = "所属地区：<font color='#32C5FF'>" + bean.provinceName + " " + bean.cityName + "</font>";
    AppUtils.setHtmlTextPlain(cftv_analysis_plus_area, areaStr, false);
    String numberStr = "参与人数：<font color='#32C5FF'>" + bean.referenceNumber + "</font>" +
            "<myfont color='#32C5FF' size='" + DensityUtils.dp2px(12.0F) + "'>人次</myfont>";

    AppUtils.setHtmlTextPlain(cftv_analysis_plus_number, numberStr, false);

    // Rank and percentage are concatenated as given. For example, ranking 5 and percentage 10 give
    // 第5名(前10%).
    cftv_analysis_plus_rank_text.setText("第" + bean.examRanking + "名(前" + bean.examRankingercentage + "%)");
    cftv_analysis_plus_rank_des.setText("还有"+bean.beyondNumber+"人等你去超越！");
    String scoreStr2 = "平均得分：" +
            "<myfont color='#32C5FF' size='" + DensityUtils.dp2px(18.0F) + "'>" + bean.averageScore + "</myfont>" +
            "<myfont color='#32C5FF' size='" + DensityUtils.dp2px(12.0F) + "'>分</myfont>";
    AppUtils.setHtmlTextPlain(cftv_analysis_plus_average_score, scoreStr2, false);

    // Cleared first so a rebind doesn't append to the previous slices. With a null or empty list
    // the chart itself is not updated, although pieChartData is now empty.
    pieChartData.clear();
    if (bean.paperTypeList != null && bean.paperTypeList.size() > 0) {
      for (PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean testSiteBean : bean.paperTypeList) {
        MyPieChart.PieSlice pieSlice=new MyPieChart.PieSlice();
        pieSlice.ratio=testSiteBean.testSitePercentage;
        pieChartData.add(pieSlice);
      }
      pie_analysis_plus_ratio.getMyPieChart().setData(pieChartData);
    }
  }

  /**
   * One handler serves three ids, and the clicked view's id picks the branch.
   */
  @OnClick({R.id.mtv_analysis_plus_piechart, R.id.mtv_analysis_plus_ratio_list, R.id.tv_paper_analysis_event})
  public void OnViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mtv_analysis_plus_ratio_list:
        showRatioList();
        break;
      case R.id.mtv_analysis_plus_piechart:
        showPieChart();
        break;
      case R.id.tv_paper_analysis_event:
        // Posts on the default EventBus with 1 as its argument. This fragment does not subscribe
        // to that event itself.
        EventBus.getDefault().post(new PageJumpEvent(1));
        break;
    }
  }

  /**
   * Shows the list, hides the pie and shows the pie toggle. The adapter is built once, from the
   * first bean that has a list, and any later call only switches visibility.
   */
  private void showRatioList() {
    rv_analysis_plus_ratio.setVisibility(View.VISIBLE);
    pie_analysis_plus_ratio.setVisibility(View.GONE);
    mtv_analysis_plus_piechart.setVisibility(View.VISIBLE);
    // Before data arrives analysisBean is null, so nothing is built and the RecyclerView shows
    // empty. A later call tries again.
    if (paperTypeItems.size() == 0 && analysisBean != null && analysisBean.paperTypeList != null) {
      paperTypeItems.addAll(analysisBean.paperTypeList);
      paperTypeAdapter = new SiteAnalysisBarAdapter(R.layout.item_paper_analysis_point_chart, paperTypeItems);
      rv_analysis_plus_ratio.setLayoutManager(new XLinearLayoutManager(getContext()));
      rv_analysis_plus_ratio.setAdapter(paperTypeAdapter);
    }
  }

  /**
   * The mirror of showRatioList: shows the pie and hides its own toggle.
   */
  private void showPieChart() {
    rv_analysis_plus_ratio.setVisibility(View.GONE);

    pie_analysis_plus_ratio.setVisibility(View.VISIBLE);
    mtv_analysis_plus_piechart.setVisibility(View.GONE);
    // Slices are rebuilt here only if bindAnalysisData left none, for example when the bean's list
    // was empty. setData below then runs even with an empty list.
    if (pieChartData.size() == 0 && analysisBean != null) {
      if (analysisBean.paperTypeList != null && analysisBean.paperTypeList.size() > 0) {
        for (PaperAnalysisPlusBean1.PaperAnalysisTestSiteBean testSiteBean : analysisBean.paperTypeList) {
          MyPieChart.PieSlice pieSlice=new MyPieChart.PieSlice();
          pieSlice.ratio=testSiteBean.testSitePercentage;
          pieChartData.add(pieSlice);
        }
      }
    }
    pie_analysis_plus_ratio.getMyPieChart().setData(pieChartData);
  }

  @Override
  public void refreshData2() {
    // The result comes back through the observer registered in requestAnalysisData, not as a
    // return value.
    presenter.loadPaperAnalysis1(paperId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void loadMoreData() {

  }

  @Override
  public void onSuccess(Object data) {

  }

}
