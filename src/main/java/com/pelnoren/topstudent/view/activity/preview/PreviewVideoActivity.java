/*
 * Shows one preview set or weakness-assessment set: a horizontal row of videos played in an
 * embedded player, and a grid of practice questions, with buttons that open the practice,
 * answer-detail and reward flows. The intent extras read in initView decide which request apiData
 * sends, and onSuccess passes a returned PreviewVideoBean to initViewByPreviewVideoBean, which
 * fills the shared videoList and practiceList and loads the first video. Watch progress is kept
 * per video and per student in a PreviewData record whose boolean segments each cover ten seconds.
 * The player's progress listener marks those segments, and apiVideoWatch saves the record and
 * reports it when the user switches videos, stops, leaves fullscreen, refreshes, pauses or closes
 * the screen. A successful report copies the stored progress back into the list item so its
 * percentage badge updates.
 */
package com.pelnoren.topstudent.view.activity.preview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.api2.StudentRequests2;
import com.pelnoren.topstudent.base.AppDataManager;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseApplication;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.MinClassBean;
import com.norbelix.app.library.dialog.CommonDialog;
import com.norbelix.app.library.net.exception.ApiException;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.ClickThrottle;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.main.StudentBean;
import com.pelnoren.topstudent.bean.preview.PreviewVideoBean;
import com.pelnoren.topstudent.bean.preview.QuestionInfosBean;
import com.pelnoren.topstudent.bean.sign_in.RewardGetBean;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.bean.video.VideoViewBean;
import com.pelnoren.topstudent.entity.PreviewData;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.preview.PracticeViewModel;
import com.pelnoren.topstudent.view.dialog.RewardGetCenterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for its PracticeViewModel presenter and for the StudentRequests2 calls, so
 * results arrive through onSuccess and onError; most screen state lives in the fields below and is
 * reset by onRefresh.
 */
public class PreviewVideoActivity extends BaseMvpActivity<PracticeViewModel> implements BaseView {

  /**
   * 分片保存每10秒进度一份
   */
  private static final int SEGMENT_TIME = 10;

  @BindView(R.id.cftv_preview_detail)
  CustomFontTextView cftv_preview_detail;
  @BindView(R.id.cftv_preview_detail_endTime)
  CustomFontTextView cftv_preview_detail_endTime;
  @BindView(R.id.smart_refresh_layout)
  InterceptSmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.root_view)
  RelativeLayout rootView;
  @BindView(R.id.ll_preview_detail_endTime)
  LinearLayout ll_preview_detail_endTime;
  @BindView(R.id.llBtns)
  LinearLayout llBtns;
  @BindView(R.id.cftv_preview_practice_title)
  CustomFontTextView cftv_preview_practice_title;
  @BindView(R.id.mll_video_list)
  MyLinearLayout mll_video_list;
  @BindView(R.id.rvIndicator)
  RecyclerView rvIndicator;
  @BindView(R.id.rv_video_list)
  RecyclerView rv_video_list;
  @BindView(R.id.gp_video_state)
  Group gp_video_state;
  @BindView(R.id.tv_video_name)
  CustomFontTextView tv_video_name;
  @BindView(R.id.actv_video_record)
  AppCompatTextView actv_video_record;
  @BindView(R.id.ll_video_detail_practice)
  LinearLayout ll_video_detail_practice;
  @BindView(R.id.aciv_exercises)
          AppCompatImageView aciv_exercises;
  @BindView(R.id.mll_video_detail_practice)
  MyLinearLayout mll_video_detail_practice;
  @BindView(R.id.cftv_video_detail_practice_count)
  CustomFontTextView cftv_video_detail_practice_count;
  @BindView(R.id.cftv_video_detail_practice_total)
  CustomFontTextView cftv_video_detail_practice_total;
  @BindView(R.id.cftv_video_detail_practice_correct)
  CustomFontTextView cftv_video_detail_practice_correct;
  @BindView(R.id.cftv_video_detail_practice_error)
  CustomFontTextView cftv_video_detail_practice_error;
  @BindView(R.id.rv_video_detail_practice)
  RecyclerView rv_video_detail_practice;
  @BindView(R.id.sgvPlayer)
  StandardGSYVideoPlayer standardGSYVideoPlayer;
  @BindView(R.id.fl_get_reward) //领奖
          FrameLayout flGetReward;
  @BindView(R.id.tv_title)
          TextView tvTitle;

  @BindView(R.id.fl_preview_video_bg)
          FrameLayout fl_preview_video_bg;
  //领奖弹窗
  RewardGetCenterDialog rewardGetCenterDialog;



  /**
   * Request code for the practice screen; onActivityResult reacts only to an OK result under this
   * code.
   */
  public final int REQUEST_1 = 101;
  private boolean playVideo;
  private int previewId;    //预习id
  private int secondTreeId; //知识点标签id
  private long starTime;    //预习开始时间
  private long endTime;     //预习结束时间
  /**
   * Set by the RecordBean event and cleared in onActivityResult after it triggers one more
   * refresh, so an OK return from practice reloads again only if such an event arrived meanwhile.
   */
  private boolean refreshPage;

  private BaseQuickAdapter<MinClassBean, BaseViewHolder> indicatorAdapter;  //指示器
  private BaseQuickAdapter<MinClassBean, BaseViewHolder> videoBaseQuickAdapter;  //视频列表
  /**
   * One list instance backs both the video adapter and the indicator adapter, so each change to it
   * is followed by notifying both.
   */
  private List<MinClassBean> videoList = new ArrayList<>();
  /**
   * -1 means nothing is selected; kept in step with currentVideoItemBean, which holds the item at
   * this index.
   */
  private int selectVideoPos = -1;  //当前选中的视频角标

  private BaseQuickAdapter<QuestionInfosBean, BaseViewHolder> practiceBaseQuickAdapter;  //习题列表
  private List<QuestionInfosBean> practiceList = new ArrayList<>();

  /**
   * Index of the last question tapped in the grid; for weakness assessments the detail button
   * reuses it as the start page.
   */
  private int curSelQuestion; //已选择的练习题角标
  private int previewType = 0; //是否课前预习 0课前预习，1弱点测评
  private PreviewVideoBean previewVideoBean;//预习信息
  private OrientationUtils orientationUtils;
  private boolean isPlay;
  private boolean isPause;
  private int videoW;//视频要展示的宽度
  private int videoH;//视频要展示的高度

  /**
   * Passed unchanged to the watch report of preview sets; stays 1 when the intent does not carry
   * it.
   */
  private int isHistory = 1;//是否是历史条目

  /**
   * Progress record of the video currently loaded in the player, replaced in onPrepared; the
   * progress listener, onAutoComplete and apiVideoWatch all read or write this same object.
   */
  private PreviewData previewData;
  private boolean isFullScreen;
  /**
   * Set when fullscreen is left and consumed by onRefreshPreviewVideoEvent, which then reloads the
   * whole page after the watch report succeeds.
   */
  private boolean isQuitFullScreen;
  private MinClassBean currentVideoItemBean;
  private String showStarTime;
  private String showEndTime;

  //验证数据是否被删除 3000错误 3001
  private void showPreviewDeletedDialog() {
    // The dialog has only an OK button and cannot be cancelled, so the user leaves it only through
    // onConfirm.
    CommonDialog commonDialog = new CommonDialog(this);
    commonDialog.setTitleText("提示");
    commonDialog.setContentText("该套预习已经被"+WordReplaceUtils.getTeacherLabel()+"删除，请等待重新发布");
    commonDialog.setOkText("知道了");
    commonDialog.hideCancelAndLine();
    commonDialog.setCancelable(false);
    commonDialog.setListener(new CommonDialog.CommonDialogListener() {

      @Override
      public void onConfirm() {
        // The refresh event is posted before finishing so listening screens can reload and drop
        // the deleted set.
        EventBus.getDefault().post(new RecordBean());
        finish();
      }

      @Override
      public void onCancel() { }

    });
    commonDialog.show();
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return smartRefreshLayout;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_preview_video;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    StatusBarKt.setBlackStatusBar(this);
    mPresenter = new PracticeViewModel();
    mPresenter.attachView(this);
    // Missing extras fall back to defaults: type 0, ids 0, isHistory 1 and null display times.
    Intent intent = getIntent();
     if (intent != null) {
      previewType = intent.getIntExtra("previewType", 0);
      previewId = intent.getIntExtra("previewId", 0);
      secondTreeId = intent.getIntExtra("secondTreeId", 0);
      showStarTime = intent.getStringExtra("showStarTime");
      showEndTime = intent.getStringExtra("showEndTime");
      starTime = intent.getLongExtra("starTime", 0);
      endTime = intent.getLongExtra("endTime", 0);
      isHistory = intent.getIntExtra("isHistory", 1);

    }
    // Both branches apply the same background layout and colours; previewType still decides the
    // request, the detail texts and the tap gates later on.
    if (previewType == 1) {
      //弱点测评
      fl_preview_video_bg.removeAllViews();
      View bg = LayoutInflater.from(mBaseActivity).inflate(R.layout.view_linear_background_ruo_dian_ce_ping, null);
      fl_preview_video_bg.addView(bg);

      mll_video_list.setBackgroundColor(AppUtils.getColorRes(R.color.colorWhite));
      mll_video_detail_practice.setBackgroundColor( AppUtils.getColorRes(R.color.colorWhite));
      cftv_preview_practice_title.setTextColor(AppUtils.getColorRes(R.color.white));
    } else {
      //课前预习
      fl_preview_video_bg.removeAllViews();
      View bg = LayoutInflater.from(mBaseActivity).inflate(R.layout.view_linear_background_ruo_dian_ce_ping, null);
      fl_preview_video_bg.addView(bg);
      mll_video_list.setBackgroundColor(AppUtils.getColorRes(R.color.colorWhite));
      mll_video_detail_practice.setBackgroundColor( AppUtils.getColorRes(R.color.colorWhite));
      cftv_preview_practice_title.setTextColor(AppUtils.getColorRes(R.color.white));
    }
    //默认练习题(一)
    cftv_preview_practice_title.setText(WordReplaceUtils.getPracticeLabel()+"("+AppUtils.numberToChinese(1)+")");

    //视频显示的宽高
    videoW = DensityUtils.getScreenWidth();
    // The height is 16:9 of the screen width; for example, 1080 px gives 1080 * 9 / 16 = 607.5,
    // which is truncated to 607.
    videoH = (int) (videoW * 9 / 16f);
    ConstraintLayout.LayoutParams playLayoutParams = (ConstraintLayout.LayoutParams) standardGSYVideoPlayer.getLayoutParams();
    // videoW and videoH must be set before initVideoPalyer, which sizes the thumbnail from them;
    // the cast needs the player to sit in a ConstraintLayout.
    playLayoutParams.width = videoW;
    playLayoutParams.height = videoH;
    //视频播放器
    initVideoPalyer();
    //数据请求
    loadData();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the request code and refreshPage must match; the flag is cleared so later returns do
    // not refresh again.
    if (resultCode == RESULT_OK && requestCode == REQUEST_1) {
      if (refreshPage) {
        smartRefreshLayout.autoRefresh();
        refreshPage = false;
      }
    }
  }

  //刷新预习数据事件
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshPreviewHomeEvent(RecordBean previewBean) {
    // Marks the page for a refresh after practice and also asks the refresh layout to refresh
    // right away.
    refreshPage = true;
    smartRefreshLayout.autoRefresh();

  }

  //返回后刷新视频列表进度
  public void onRefreshPreviewVideoEvent(int pos) {
    //刷新视频进度
    if(isQuitFullScreen){
      // After leaving fullscreen the whole page is reloaded; apiData empties videoList at once, so
      // the copy-back below finds no data and is skipped.
      isQuitFullScreen = false;
      apiData();
    }

    // Copies the stored progress of the item at pos back into its list bean; pos comes from
    // apiVideoWatch and names the item that was just reported.
    if (videoBaseQuickAdapter != null && videoBaseQuickAdapter.getData() != null && videoBaseQuickAdapter.getData().size() > 0) {
      MinClassBean videoBean = videoBaseQuickAdapter.getData().get(pos);
      StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
      if(studentBean == null) return;
      // Records are keyed by video id together with the current student's ids, so another student
      // reads a different record.
      PreviewData dataBean = AppDataManager.getInstance().findPreviewData(videoBean.id,studentBean.stuId,studentBean.gradeId,studentBean.classId,studentBean.subId);
      if (dataBean != null){
        videoBean.playbackProgress = dataBean.getCurrentPosition();
        // curProgress takes the segment-based seconds, while playbackProgress takes the raw
        // position in milliseconds; the badge percentage uses the first, the badge colour and the
        // resume text use the second.
        videoBean.curProgress = dataBean.getSegmentSeconds();
        videoBean.duration = dataBean.getDuration();

      }
      videoBaseQuickAdapter.notifyDataSetChanged();
      indicatorAdapter.notifyDataSetChanged();
    }


  }

  /**
   * Resets the header and counters to an empty state before a load; the lists themselves are
   * emptied in apiData.
   */
  private void initPage() {
    //视频条目
    tv_video_name.setText("");
    mll_video_list.setVisibility(View.GONE);
    llBtns.setVisibility(View.GONE);
    //练习题布局
    cftv_video_detail_practice_count.setText("共0题");
    AppUtils.setHtmlText(cftv_video_detail_practice_total, "已答 <font color='#00C0FF'>" + 0 + "</font> 题");
    AppUtils.setHtmlText(cftv_video_detail_practice_correct, "答对 <font color='#34BF3A'>" + 0 + "</font> 题");
    AppUtils.setHtmlText(cftv_video_detail_practice_error, "答错 <font color='#FF8000'>" + 0 + "</font> 题");
  }

  /**
   * Rotates through OrientationUtils and then opens the player's window fullscreen; any exception
   * is printed and swallowed, so a failed switch does not crash the screen.
   */
  private void FullScreenPlay() {
    try {
      orientationUtils.resolveByClick();
      standardGSYVideoPlayer.startWindowFullscreen(mBaseActivity, true, true);
      //post是因为播放器内部还会进行设置，导致顺序后发效果不同
      standardGSYVideoPlayer.postDelayed(new Runnable() {
        @Override
        public void run() {
          // In fullscreen the current player is the fullscreen instance, so its button gets the
          // styling here.
          if (standardGSYVideoPlayer.getCurrentPlayer() != null) {
            AppUtils.styleImageIcon(standardGSYVideoPlayer.getCurrentPlayer().getFullscreenButton());
          }
        }
      }, 200);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  private void initVideoPalyer() {

    // A thumbnail is created only when the player has none; setCurrentVideoPlayer later casts it
    // to RoundedImageView to load each cover.
    if (standardGSYVideoPlayer.getThumbImageView() == null) {
      RoundedImageView imageView = new RoundedImageView(this);
      imageView.setLayoutParams(new RelativeLayout.LayoutParams(videoW, videoH));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      standardGSYVideoPlayer.setThumbImageView(imageView);
    }

    // Hides the player's own title and back button, sets fullscreen to follow the video size,
    // keeps the player when audio focus is lost, and turns off touch gestures in the embedded
    // view.
    standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
    standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
    standardGSYVideoPlayer.setAutoFullWithSize(true);
    standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
    standardGSYVideoPlayer.setShowFullAnimation(true);
    standardGSYVideoPlayer.setIsTouchWiget(false);
  }

  /**
   * isSubmitAll is true when correct plus wrong answers equal the question count, for example 6 +
   * 4 with 10 questions; this needs previewVideoBean and its questionInfos to be loaded.
   */
  private void goPreviewPracticeActivity(int curPage) {
    startActivityForResult(new Intent(mBaseActivity, PreviewPracticeActivity.class)
        .putExtra("previewType", previewType)   //预习or弱点测评
        .putExtra("previewId", previewId)    //预习id
        .putExtra("secondTreeId", secondTreeId)    //标签id
        .putExtra("curPage",curPage)
        .putExtra("isSubmitAll",(previewVideoBean.correctNumber+previewVideoBean.errorNumber)==previewVideoBean.questionInfos.size()),REQUEST_1);
  }

  /**
   * Empties both lists and notifies the adapters before requesting, so old rows are gone while the
   * request runs; previewType 0 requests the preview, 1 requests the knowledge detail, and any
   * other value sends nothing.
   */
  private void apiData() {
    videoList.clear();
    videoBaseQuickAdapter.notifyDataSetChanged();
    indicatorAdapter.notifyDataSetChanged();

    practiceList.clear();
    practiceBaseQuickAdapter.notifyDataSetChanged();
    if(previewType == 0){
      StudentRequests2.getPreviewVideo(this, previewId);//课前预习
    }else if(previewType == 1){
      StudentRequests2.getKnowledgeDetail(this, secondTreeId);//弱点测评
    }
  }

  /**
   * Builds the three adapters once; apiData, the click handlers and the player callbacks all call
   * them, so this must run before any result arrives.
   */
  private void loadData() {
    initPage();

    rv_video_list.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    rvIndicator.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    // Indicator rows only show a dot for the selected item, and they read the same videoList as
    // the video row.
    indicatorAdapter = new BaseQuickAdapter<MinClassBean, BaseViewHolder>(R.layout.item_preview_indicator, videoList) {
      @Override
      protected void convert(BaseViewHolder helper, MinClassBean itemData) {
        helper.setVisible(R.id.civ_indicator, itemData.select);
      }
    };
    // Applies each horizontal scroll delta of the video row to the indicator row, so the dots stay
    // under their videos; both rows use the same 8 dp spacing.
    rv_video_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        rvIndicator.scrollBy(dx, 0);
      }
    });
    rvIndicator.setAdapter(indicatorAdapter);
    rvIndicator.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dp2px(8.0F)));
    rv_video_list.addItemDecoration(new ListSpacingDecoration(0, 0, DensityUtils.dp2px(8.0F)));
    videoBaseQuickAdapter = new BaseQuickAdapter<MinClassBean, BaseViewHolder>(R.layout.list_item_preview_video_home, videoList) {
      @Override
      protected void convert(BaseViewHolder helper, MinClassBean item) {
        helper.addOnClickListener(R.id.fl_root);
        GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.drawable.video_item_place_holder, helper.getView(R.id.civ_1));
        // setGone shows the view when the flag is true and hides it otherwise, so only the
        // selected video shows the selection frame.
        helper.setGone(R.id.civ_select, item.select);
        helper.setText(R.id.tv_count, item.pos + "");
        helper.setImageResource(R.id.iv_play_state, item.playState == 1 ? R.mipmap.ic_play_pause : R.mipmap.ic_play_blue);
        // rewardStatus 1 and 3 hide the reward badge, 2 shows it with the open icon, and any other
        // value shows it with the layout's default icon.
        if (item.rewardStatus == 1) {
          helper.setGone(R.id.iv_reward_bg, false);
        }else{
          helper.setGone(R.id.iv_reward_bg, true);
          if(item.rewardStatus == 2){
            helper.setImageResource(R.id.iv_reward, R.mipmap.ic_reward_open);
          }else if(item.rewardStatus == 3){
            helper.setGone(R.id.iv_reward_bg, false);
          }
        }

        // The selected item that is playing shows a fixed label in the main colour instead of a
        // percentage.
        if (item.select && item.playState == 1) {
          helper.setText(R.id.tv_total_question, "播放中");
          helper.setTextColor(R.id.tv_count,AppUtils.getColorRes(R.color.mainColor));
          helper.setBackgroundColor(R.id.ll_state,AppUtils.getColorRes(R.color.mainColor));
        } else  {
          if (item.duration <= 0) {
            //视频时长
            helper.setText(R.id.tv_total_question, "0%");
            helper.setTextColor(R.id.tv_count,AppUtils.getColorRes(R.color.colorUnUsed));
            helper.setBackgroundColor(R.id.ll_state,AppUtils.getColorRes(R.color.colorUnUsed));
          } else {
            // curProgress is multiplied by 1000 to match duration in milliseconds, then floored
            // and capped at 100; for example, 30 s of 95400 ms gives 3,000,000 / 95400 = 31.4,
            // shown as 31%.
            helper.setText(R.id.tv_total_question,
                Math.min(100, (int)Math.floor(item.curProgress * 1000 * 100f / item.duration)) + "%");
            // The colour shows whether any position was stored at all, whatever the percentage.
            if(item.playbackProgress >0){
              helper.setTextColor(R.id.tv_count,AppUtils.getColorRes(R.color.subjectColor));
              helper.setBackgroundColor(R.id.ll_state,AppUtils.getColorRes(R.color.subjectColor));
            }else{
              helper.setTextColor(R.id.tv_count,AppUtils.getColorRes(R.color.colorUnUsed));
              helper.setBackgroundColor(R.id.ll_state,AppUtils.getColorRes(R.color.colorUnUsed));
            }
          }
        }
      }
    };
    videoBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.fl_root) {
        // Taps past the end of the list and taps on the video already selected are ignored.
        if (position > videoList.size() - 1) {
          return;
        }
        if (selectVideoPos == position) {
          return;
        }
        //切换之前记录上一视频播放现象
        apiVideoWatch(selectVideoPos,currentVideoItemBean);
        // The report just above must run before these fields change, because it reads the previous
        // index and item.
        selectVideoPos = position;
        // Every item is reset so the old playing flag clears; only the newly tapped item is then
        // marked selected.
        for (MinClassBean minClassBean : videoList) {
          minClassBean.select = false;
          minClassBean.playState = 0; //上一个视频重置
        }

        // The exercise number follows the video, so position 0 shows exercise one.
        cftv_preview_practice_title.setText(WordReplaceUtils.getPracticeLabel()+"(" + AppUtils.numberToChinese(position + 1) + ")");
        videoList.get(position).select = true;

        currentVideoItemBean = videoList.get(position);
        videoBaseQuickAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();
        //切换到当前播放的
        setCurrentVideoPlayer(position, currentVideoItemBean);
      }
    });
    rv_video_list.setAdapter(videoBaseQuickAdapter);
    videoBaseQuickAdapter.bindToRecyclerView(rv_video_list);

    rv_video_detail_practice.setLayoutManager(new XGridLayoutManager(this, 5));
    rv_video_detail_practice.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(16.0F), DensityUtils.dp2px(12.0F), false));
    practiceBaseQuickAdapter = new BaseQuickAdapter<QuestionInfosBean, BaseViewHolder>(R.layout.list_item_preview_practice, practiceList) {
      @Override
      protected void convert(BaseViewHolder helper, QuestionInfosBean item) {
        helper.setText(R.id.tv_no, item.pos + "");
        // Questions that are not completed show the neutral icon with a dark number; completed
        // ones show the correct or wrong outline with a white number.
        if (!item.completed) {
          helper.setImageResource(R.id.civ_type, R.mipmap.ic_exercises_1);
          helper.setTextColor(R.id.tv_no, ContextCompat.getColor(mBaseActivity, R.color.colorDark50));
        } else {
          if (item.correct) {
            helper.setImageResource(R.id.civ_type, R.mipmap.ic_correct_outline);
          } else {
            helper.setImageResource(R.id.civ_type, R.mipmap.ic_error_outline);
          }
          helper.setTextColor(R.id.tv_no, ContextCompat.getColor(mBaseActivity, R.color.colorWhite));
        }
      }
    };
    practiceBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Preview sets block the tap with a toast until data has loaded and status is not 0;
      // weakness assessments open the practice directly.
      if(previewType == 0){
        if (previewVideoBean == null || previewVideoBean.status == 0) {
          AppUtils.showTextToast("别急，还没到时间呢~");
          return;
        }
      }
      curSelQuestion = position;
      goPreviewPracticeActivity(curSelQuestion);
    });
    rv_video_detail_practice.setAdapter(practiceBaseQuickAdapter);
    practiceBaseQuickAdapter.bindToRecyclerView(rv_video_detail_practice);
  }

  /**
   * Loads one video into the embedded player and registers every player listener again; those
   * callbacks read videoBean from this call, so they always act on the latest video set up.
   */
  private void setCurrentVideoPlayer(int position, MinClassBean videoBean) {
    GSYVideoManager.releaseAllVideos();//需要等释放了，才能改状态
    tv_video_name.setText(videoBean.videoName);
    // The resume hint shows only when both a position and a duration are stored; a position at or
    // past the duration shows the finished text, otherwise it shows the formatted position.
    if(videoBean.playbackProgress > 0 && videoBean.duration >0) {
      gp_video_state.setVisibility(View.VISIBLE);
      if (videoBean.playbackProgress >= videoBean.duration) {
        actv_video_record.setText(R.string.str_recently_watched_state_over);
      } else {
        actv_video_record.setText(String.format(getString(R.string.str_recently_watched_state_watched), TimeUtils.formatTime(videoBean.playbackProgress)));
      }
    }else{
      gp_video_state.setVisibility(View.GONE);
      actv_video_record.setText("");
    }


    // The cast relies on the RoundedImageView installed by initVideoPalyer.
    GlideUtil.loadPlaceholderCenterCrop(videoBean.coverUrl, R.mipmap.home_video_bg, (RoundedImageView) standardGSYVideoPlayer.getThumbImageView());
    standardGSYVideoPlayer.setUp(videoBean.videoUrl, true, videoBean.videoName);
    // Only the finger lift is checked: for a preview that is not loaded or has status 0 it shows a
    // toast and returns true, so the player does not start; returning false lets the player handle
    // all other touches.
    standardGSYVideoPlayer.getStartButton().setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP){
          if(previewType == 0){
            if (previewVideoBean == null || previewVideoBean.status == 0) {
              AppUtils.showTextToast("别急，还没到时间呢~");
              return true;
            }
          }
        }
        return false;
      }
    });
    //设置旋转
    if (orientationUtils == null) {
      orientationUtils = new OrientationUtils(mBaseActivity, standardGSYVideoPlayer);
    }
    orientationUtils.setEnable(false);

    //锁屏
    standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
      @Override
      public void onClick(View view, boolean lock) {
        // Locking the screen stops orientation tracking and unlocking turns it back on.
        if (orientationUtils != null) {
          //配合下方的onConfigurationChanged
          orientationUtils.setEnable(!lock);
        }
      }
    });

    AppUtils.styleImageIcon(standardGSYVideoPlayer.getFullscreenButton());
    standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FullScreenPlay();
      }
    });


    //按分片记录播放进度
    standardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {

      @Override
      public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        handleTimeShow();

        if (currentPosition < 0) {
          currentPosition = 0;
        }
        // The position in milliseconds is rounded up to whole seconds and divided by SEGMENT_TIME:
        // 25300 ms gives 26 s and segment 2, exactly 20000 ms gives 20 s and segment 2, and 10001
        // ms gives 11 s and segment 1.
        int segment =( (currentPosition / 1000) + (currentPosition % 1000 >0 ? 1 : 0))/SEGMENT_TIME;
        // Positions past the last segment are ignored, and nothing is tracked until onPrepared has
        // set previewData.
        if (previewData != null && previewData.getSegments().length > segment){
          previewData.getSegments()[segment] = true;
          previewData.setCurrentPosition(currentPosition);
          previewData.setDuration(duration);
        }

        LogUtils.error("progress:"+progress+",secProgress:"+secProgress+",currentPosition:"+currentPosition+",duration:"+duration);
      }
    });
    standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
      @Override
      public void onStartPrepared(String url, Object... objects) {

      }

      @Override
      public void onPrepared(String url, Object... objects) {

        // Rotation is allowed only from this point on.
        orientationUtils.setEnable(true);
        StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
        if(studentBean == null) return;
        // An existing record resumes from its stored position; a new record starts from the
        // player's current position.
        previewData = AppDataManager.getInstance().findPreviewData(videoBean.id,studentBean.stuId,studentBean.gradeId,studentBean.classId,studentBean.subId);
        if(previewData == null){
          // The duration is rounded up to seconds and then up to whole segments: 95400 ms gives 96
          // s, so 9 + 1 = 10 segments, and a zero duration gives an empty array.
          int duration = (standardGSYVideoPlayer.getDuration()/1000)+(standardGSYVideoPlayer.getDuration() % 1000 >0 ? 1 : 0);
          int currentPosition = (standardGSYVideoPlayer.getCurrentPositionWhenPlaying()/1000);
          int time = standardGSYVideoPlayer.getCurrentPositionWhenPlaying() % 1000;
          boolean[] segments = new boolean[(duration/SEGMENT_TIME + (duration % SEGMENT_TIME >0 ? 1: 0))];
          previewData = new PreviewData();
          previewData.setDuration(standardGSYVideoPlayer.getDuration());
          previewData.setCurrentPosition(standardGSYVideoPlayer.getCurrentPositionWhenPlaying());
          previewData.setSegments(segments);

          // The first segment counts as watched as soon as playback is prepared.
          if (segments.length > 0) {
            previewData.getSegments()[0] = true;
          }
          previewData.setVideoId(videoBean.id);
          previewData.setStuId(studentBean.stuId);
          previewData.setSubId(studentBean.subId);
          previewData.setGradeId(studentBean.gradeId);
          previewData.setClassId(studentBean.classId);
          // The record is saved at once so that later lookups in apiVideoWatch find it.
          AppDataManager.getInstance().savePreviewData(previewData);

        }else{
          // A record at or past its end, as onAutoComplete leaves it, restarts from zero instead
          // of seeking to the end.
          if(previewData.getCurrentPosition() >= previewData.getDuration()){
            previewData.setCurrentPosition(0);
          }
          if(standardGSYVideoPlayer != null){
            standardGSYVideoPlayer.seekTo(previewData.getCurrentPosition());
          }
        }
        // Hides the resume hint and marks the item as playing; playVideo makes back post a refresh
        // event, and isPlay lets onConfigurationChanged act.
        gp_video_state.setVisibility(View.GONE);
        changeVideoState(1);
        playVideo = true;
        isPlay = true;
        videoBaseQuickAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();
        // Enters fullscreen by performing a click on the fullscreen button, which runs the same
        // handler as a user tap.
        if (!isFullScreen) {
          standardGSYVideoPlayer.getFullscreenButton().performClick();
        }
      }

      @Override
      public void onClickStartIcon(String url, Object... objects) {

      }

      @Override
      public void onClickStartError(String url, Object... objects) {

      }

      @Override
      public void onClickStop(String url, Object... objects) {
       // Stopping marks the item as not playing and reports progress right away.
       changeVideoState(0);
       apiVideoWatch(selectVideoPos,currentVideoItemBean);
       videoBaseQuickAdapter.notifyDataSetChanged();
       indicatorAdapter.notifyDataSetChanged();
      }

      @Override
      public void onClickStopFullscreen(String url, Object... objects) {

      }

      @Override
      public void onClickResume(String url, Object... objects) {
        // Resuming marks the item as playing again and goes back to fullscreen if the player is
        // not already in it.
        changeVideoState(1);
        if (!isFullScreen) {
          standardGSYVideoPlayer.getFullscreenButton().performClick();
        }
      }

      @Override
      public void onClickResumeFullscreen(String url, Object... objects) {

      }

      @Override
      public void onClickSeekbar(String url, Object... objects) {

      }

      @Override
      public void onClickSeekbarFullscreen(String url, Object... objects) {

      }

      @Override
      public void onAutoComplete(String url, Object... objects) {
        // Completion marks the last segment and moves the position to the end, so the next
        // onPrepared restarts this video from zero.
        if(previewData != null){
          if (previewData.getSegments().length > 0) {
            previewData.getSegments()[previewData.getSegments().length -1 ] = true;
          }
          previewData.setCurrentPosition(previewData.getDuration());
        }
        gp_video_state.setVisibility(View.VISIBLE);
        changeVideoState(0);
        actv_video_record.setText(R.string.str_recently_watched_state_over);

        apiVideoWatch(selectVideoPos,currentVideoItemBean);
      }

      @Override
      public void onEnterFullscreen(String url, Object... objects) {
        // Clearing isQuitFullScreen here keeps a report that finishes later from reloading the
        // page while fullscreen is showing.
        isFullScreen = true;
        isQuitFullScreen = false;
      }

      @Override
      public void onQuitFullscreen(String url, Object... objects) {

        // Returns to portrait, then reports progress; when the report succeeds, the flag makes
        // onRefreshPreviewVideoEvent reload the page.
        if (orientationUtils != null) {
          orientationUtils.backToProtVideo();
        }
        isFullScreen = false;
        isQuitFullScreen = true;

        apiVideoWatch(selectVideoPos,currentVideoItemBean);
      }

      @Override
      public void onEnterSmallWidget(String url, Object... objects) {

      }

      @Override
      public void onQuitSmallWidget(String url, Object... objects) {

      }

      @Override
      public void onTouchScreenSeekVolume(String url, Object... objects) {

      }

      @Override
      public void onTouchScreenSeekPosition(String url, Object... objects) {

      }

      @Override
      public void onTouchScreenSeekLight(String url, Object... objects) {

      }

      @Override
      public void onPlayError(String url, Object... objects) {

      }

      @Override
      public void onClickStartThumb(String url, Object... objects) {

      }

      @Override
      public void onClickBlank(String url, Object... objects) {

      }

      @Override
      public void onClickBlankFullscreen(String url, Object... objects) {

      }
    });
  }
  //当前时间超过总时长时显示总时长
  private void handleTimeShow(){
    // Runs on every progress tick and looks up the player's own time labels by id in its layout.
    TextView timeTextView = standardGSYVideoPlayer.findViewById(R.id.current);
    TextView timeTotalTextView = standardGSYVideoPlayer.findViewById(R.id.total);
    // Compares the displayed texts as parsed times, and copies the total over the current time
    // when the current time is later.
    if(TimeUtils.parseTimeText(timeTextView.getText().toString()) > TimeUtils.parseTimeText(timeTotalTextView.getText().toString())){
      timeTextView.setText(timeTotalTextView.getText());
    }
  }
  //检测当前视频进度，并记录状态
  private void apiVideoWatch(int previousPos,MinClassBean previousItem) {

    // The current record is saved first, even with no selected item; the server report below needs
    // a selected item, a current student and a stored record for that item.
    if(previewData != null){
      AppDataManager.getInstance().savePreviewData(previewData);
    }
    if (previousItem == null) {
      return;
    }
    StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
      if(studentBean == null) {
        return;
    }
    // The record is read back by the previous item's id; when called before a switch, previewData
    // still belongs to that video.
    PreviewData dataBean = AppDataManager.getInstance().findPreviewData(previousItem.id,studentBean.stuId,studentBean.gradeId,studentBean.classId,studentBean.subId);
    if (dataBean == null) {
      return;
    }

    // Sends the watched segment seconds and the duration in whole seconds (95400 ms becomes 95);
    // preview sets also send the preview id and isHistory, weakness assessments the tag id, and
    // other types send nothing.
    if(previewType == 0){
      //课前预习
      StudentRequests2.playVideo(new ApiListener() {
        @Override
        public void onSuccess(Object data) {
          onRefreshPreviewVideoEvent(previousPos);
        }
      }, previousItem.id, dataBean.getSegmentSeconds(), dataBean.getDuration()/1000, previewId,isHistory);
    }else if(previewType == 1){
      //弱点测评
      StudentRequests2.recordVideo(new ApiListener() {
        @Override
        public void onSuccess(Object data) {
          onRefreshPreviewVideoEvent(previousPos);
        }
      }, previousItem.id,dataBean.getSegmentSeconds(), dataBean.getDuration()/1000, secondTreeId);
    }
  }
  //改变视频状态
  private void changeVideoState(int state) {
    // Only an index inside the list is updated, so a call while nothing is selected (-1) does
    // nothing.
    if (selectVideoPos > -1 && selectVideoPos < videoList.size()) {
      videoList.get(selectVideoPos).playState = state;
      videoBaseQuickAdapter.notifyDataSetChanged();
      indicatorAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onSuccess(Object data) {
    // Only a PreviewVideoBean result ends the loading state; a MinClassBean result only broadcasts
    // its view count.
    if (data instanceof PreviewVideoBean) {
      //课前预习
      initViewByPreviewVideoBean((PreviewVideoBean) data);
      finishLoad();
    }else if (data instanceof MinClassBean) {
      MinClassBean videoViewBean = (MinClassBean) data;
      //更新视频观看人数
      EventBus.getDefault().post(new VideoViewBean(videoViewBean.id,videoViewBean.videoView));
    }
  }
  @SuppressLint("SetTextI18n")
  private void initViewByPreviewVideoBean(PreviewVideoBean previewVideoBean) {
    // The bean is kept for the tap gates and button handlers; the counters show 0 when it is null.
    this.previewVideoBean = previewVideoBean;

    AppUtils.setHtmlText(cftv_video_detail_practice_total, "已答 <font color='#00C0FF'>" + (previewVideoBean == null ? 0 : previewVideoBean.questionNumber) + "</font> 题");
    AppUtils.setHtmlText(cftv_video_detail_practice_correct, "答对 <font color='#34BF3A'>" + (previewVideoBean == null ? 0 : previewVideoBean.correctNumber) + "</font> 题");
    AppUtils.setHtmlText(cftv_video_detail_practice_error, "答错 <font color='#FF8000'>" + (previewVideoBean == null ? 0 : previewVideoBean.errorNumber) + "</font> 题");
    if (previewVideoBean == null) {
      return;
    }
    String title = previewVideoBean.displayName;
    tvTitle.setText(title);

    int padding = DensityUtils.dp2px(12.0F);
    cftv_preview_detail.setBackgroundResource(R.drawable.circle_6d9bd8_96);
    //领取奖励入口
    if(previewVideoBean.rewardStatus == 2){
      flGetReward.setVisibility(View.VISIBLE);
    }else{
      flGetReward.setVisibility(View.GONE);
    }
    if (previewType == 1) {
      //弱点测评详情
      ll_preview_detail_endTime.setVisibility(View.GONE);
      llBtns.setVisibility(previewVideoBean.status == 3 ? View.VISIBLE :View.GONE);
      // The bottom padding leaves room for the button bar: 84 dp when the bar shows and 36 dp
      // otherwise.
      mll_video_detail_practice.setPadding(padding, padding, padding, DensityUtils.dp2px(previewVideoBean.status == 3 ? 84.0F : 36.0F));
    } else {
      //课前预习详情
      ll_preview_detail_endTime.setVisibility(View.VISIBLE);
      // The range is built from the intent strings exactly as passed, so it prints null when one
      // is missing.
      cftv_preview_detail_endTime.setText("截止时间："+showStarTime+" 至 "+showEndTime);
      llBtns.setVisibility(View.VISIBLE);
      mll_video_detail_practice.setPadding(padding, padding, padding, DensityUtils.dp2px(84.0F));
      // The button text follows status; status 0 also hides the button bar, and the player and
      // grid gates check the same value.
      if (previewVideoBean.status == 1) {
        cftv_preview_detail.setText("开始答题");
      } else if (previewVideoBean.status == 2) {
        cftv_preview_detail.setText("继续答题");
      } else if (previewVideoBean.status == 3) {
        cftv_preview_detail.setText("答题详情");
      } else if (previewVideoBean.status == 0) {
        cftv_preview_detail.setText("还未到预习时间");
        llBtns.setVisibility(View.GONE);
      }
    }
    List<MinClassBean> videoBeanList = previewVideoBean.videoInfos;
    if (videoBeanList != null && videoBeanList.size() > 0) {
      mll_video_list.setVisibility(View.VISIBLE);
      StudentBean studentBean = ParentConfigCache.getInstance().getCurrentStudent();
      // Without a current student the method stops here, leaving the video and question lists
      // empty.
      if(studentBean == null) return;

      for (int i = 0; i < videoBeanList.size(); i++) {
        // Stored local progress replaces the server values on each bean that has a record.
        PreviewData dataBean = AppDataManager.getInstance().findPreviewData(videoBeanList.get(i).id,studentBean.stuId,studentBean.gradeId,studentBean.classId,studentBean.subId);
        if(dataBean !=null ){
          videoBeanList.get(i).playbackProgress = dataBean.getCurrentPosition();
          videoBeanList.get(i).curProgress = dataBean.getSegmentSeconds();
          videoBeanList.get(i).duration = dataBean.getDuration();
        }

      }

      // Items are numbered from 1 and the first is marked selected; addAll appends, so apiData
      // must have emptied videoList first.
      for (int i = 0; i < videoBeanList.size(); i++) {
        if (i == 0) {
          videoBeanList.get(i).select = true;
        }
        videoBeanList.get(i).pos = i + 1;
      }
      videoList.addAll(videoBeanList);
      // The selection fields are set before the player is loaded so that later reports refer to
      // this first item.
      selectVideoPos = 0;
      currentVideoItemBean = videoList.get(0);
      setCurrentVideoPlayer(0, currentVideoItemBean);
      videoBaseQuickAdapter.notifyDataSetChanged();
      indicatorAdapter.notifyDataSetChanged();
    }

    List<QuestionInfosBean> practiceBeanList = previewVideoBean.questionInfos;
    if (practiceBeanList != null && practiceBeanList.size() > 0) {
      for (int i = 0; i < practiceBeanList.size(); i++) {
        // Questions are numbered from 1 for the grid labels.
        practiceBeanList.get(i).pos = i + 1;
      }
      practiceList.addAll(practiceBeanList);
      practiceBaseQuickAdapter.notifyDataSetChanged();
    }
    // The total counts only the questions added above, so it is 0 when the bean has none.
    cftv_video_detail_practice_count.setText("共" + practiceList.size() + "题");
  }

  @Override
  public void onRefresh() {
    //下拉刷新
    apiVideoWatch(selectVideoPos,currentVideoItemBean);
    initPage();
    selectVideoPos =-1;
    currentVideoItemBean = null;
    apiData();
  }

  @Override
  public void onLoadMore() {

  }
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    //如果旋转了就全屏
    if (isPlay && !isPause) {
      // Rotations are passed to the player only after a video has been prepared and while the
      // activity is not paused.
      standardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);

    }
  }

  /**
   * 获取奖励
   */
  private void getReward(){
    // Sends the request through the presenter with 3 and previewId; the result is cast to a reward
    // list without a check, shown in a dialog, and a HomeRefreshEvent follows.
    showLoading();
    mPresenter.loadPracticeQuestions(new ApiListener() {
      @Override
      public void onSuccess(Object data) {
        finishLoad();
        List<RewardGetBean> rewardGetBeans = (List<RewardGetBean>) data;
        //领取奖励后弹窗显示
        showRewardGetDialog(rewardGetBeans);
        //领取奖励完成后 刷新首页数据
        EventBus.getDefault().post(new HomeRefreshEvent());
      }
    },3 , previewId);
  }

  private void showRewardGetDialog(List<RewardGetBean> data) {

    // Dismissing the dialog hides the reward entry and reloads the page data.
    rewardGetCenterDialog = new RewardGetCenterDialog.Builder(this)
        .setRewards(data)
        .setListener(new RewardGetCenterDialog.ConfirmListener() {
          @Override
          public void onConfirm() {
          }
        }).show(new com.lxj.xpopup.interfaces.XPopupCallback() {
          @Override
          public void onCreated(BasePopupView popupView) {

          }

          @Override
          public boolean onBackPressed(BasePopupView popupView) {
            return false;
          }

          @Override
          public void beforeShow(BasePopupView popupView) {

          }

          @Override
          public void onDrag(BasePopupView popupView, int position, float positionOffset, boolean positionOffsetPixels) {

          }

          @Override
          public void onKeyBoardStateChanged(BasePopupView popupView, int position) {

          }

          @Override
          public void onDismiss(BasePopupView popupView) {
            //弹出框消失
            flGetReward.setVisibility(View.GONE);
            //刷新数据
            apiData();
          }

          @Override
          public void onShow(BasePopupView popupView) {

          }

          @Override
          public void beforeDismiss(BasePopupView popupView) {

          }

    }).build();
  }

  @Override
  public void onDestroy() {
    // The report runs before super.onDestroy while the fields still hold the selection; the
    // orientation listener and all players are released afterwards.
    apiVideoWatch(selectVideoPos,currentVideoItemBean);
    super.onDestroy();
    //释放所有
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
    }
    GSYVideoManager.releaseAllVideos();
  }

  @Override
  public void onError(Object data) {
    // Error codes 3000 and 3001 open the blocking deleted dialog; every error is still passed to
    // the base handler.
    if(data instanceof ApiException) {
      switch (((ApiException) data).getErrorCode()) {
        case 3000:
        case 3001:
          //课前预习已经被老师删除
          showPreviewDeletedDialog();
          break;
      }
    }
    super.onError(data);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pauses playback and reports progress; isPause makes rotations ignored until onResume clears
    // it.
    GSYVideoManager.onPause();
    apiVideoWatch(selectVideoPos,currentVideoItemBean);
    isPause = true;
  }
  @Override
  protected void onResume() {
    super.onResume();
    isPause = false;
  }

  @OnClick({R.id.ivBack, R.id.cftv_preview_detail, R.id.fl_get_reward})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.cftv_preview_detail:
        // Weakness assessments open the answer details at status 3 and otherwise the practice at
        // the last tapped question.
        if (previewType == 1) {
          if (previewVideoBean.status == 3) {
            //答题详情
            goPreviewAnswerDetailActivity();
          } else {
            //开始答题
            goPreviewPracticeActivity(curSelQuestion);
          }
        } else {
          if (previewVideoBean.status == 3) {
            //答题详情
            goPreviewAnswerDetailActivity();
          } else if (previewVideoBean.status == 0) {
            AppUtils.showTextToast("别急，还没到时间呢~");
          } else {
            // Preview sets start at the first question not completed: with completed flags true,
            // true, false it opens page 2, and when all are done it opens page 0.
            int curPage = 0;
            for (int i = 0; i < practiceList.size(); i++) {
              if (!practiceList.get(i).completed) {
                curPage = i;
                break;
              }
            }
            goPreviewPracticeActivity(curPage);
          }
        }
        break;
      case R.id.fl_get_reward:
        //点击领取奖励
        if (!ClickThrottle.isFastClick()) {
          getReward();
        }
        break;
    }
  }

  private void goPreviewAnswerDetailActivity() {
    LimitTimeTrainBean limitTimeTrainBean = new LimitTimeTrainBean();
    // The id depends on previewType; any other type leaves the bean's default id.
    if(previewType == 1){
      limitTimeTrainBean.id = secondTreeId;
    }else if(previewType == 0){
      limitTimeTrainBean.id = previewId;
    }
    startActivity(new Intent(BaseApplication.getAppContext(), PreviewAnswerDetailActivity.class)
        .putExtra("previewType", previewType)   //预习or弱点测评
        .putExtra("LimitTimeTrainBean", limitTimeTrainBean)
        .putExtra("previewId", previewId)    //预习id
        .putExtra("secondTreeId", secondTreeId));    //标签id

  }

  @Override
  public void onBackPressed() {
    // The refresh event is posted once after a video has been prepared, so the previous screen can
    // reload progress.
    if (playVideo) {
      //返回后刷新动态列表
      playVideo = false;
      EventBus.getDefault().post(new RecordBean());
    }
    if (orientationUtils != null) {
      orientationUtils.backToProtVideo();
    }
    // If the player was fullscreen, this back press only leaves fullscreen and the activity stays
    // open.
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    super.onBackPressed();
  }

  /**
   * 延迟恢复系统UI显示
   */

  private void showVirtualKey() {
    // Resets the system UI flags after 200 ms; SYSTEM_UI_FLAG_VISIBLE is 0, so both branches set
    // the same value.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
          View v = getWindow().getDecorView();
          v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          View decorView = getWindow().getDecorView();
          int uiOptions = 0 | 0;

          decorView.setSystemUiVisibility(uiOptions);
        }
      }
    },200);
  }
}
