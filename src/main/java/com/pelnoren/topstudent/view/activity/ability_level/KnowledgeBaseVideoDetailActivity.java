/*
 * Shows the videos and practice questions for one knowledge node, chosen by the lastTreeId intent
 * extra, and plays the selected video in an embedded GSY player. getLastExamDetail asks
 * LastExamViewModel for the detail, and the LiveData observer hands the result to showDetailData,
 * which fills three adapter-backed lists: base videos, promoted videos and practice questions.
 * Picking a list item or loading data calls setCurrentVideoPlayer, whose player callbacks keep the
 * shared selection indices, currentVideoItemBean and currentVideoPosition up to date.
 * apiVideoWatch reads those fields to upload watch progress on switch, pause, stop, completion,
 * leaving full screen, refresh and destroy. VIP status (vipStatus 2) unlocks promoted playback and
 * the practice screen.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.ability.LastExamViewModel;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.base.AppConstants;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.LastExamDetailBean;
import com.pelnoren.topstudent.bean.ability_level.PracticeBean;
import com.pelnoren.topstudent.bean.tag.TagStatBean;
import com.pelnoren.topstudent.bean.vip.VipInfoBean;
import com.pelnoren.topstudent.event.ability_level.AbilityIndexEvent;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelUpdateEvent;
import com.pelnoren.topstudent.event.ability_level.ExamTypeEvent;
import com.pelnoren.topstudent.event.main.HomeRefreshEvent;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.view.activity.sign_in.StudyGiftCenterActivity2;
import com.pelnoren.topstudent.view.activity.vip.VipActivity2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is created and attached in initView, so every presenter call below assumes initView
 * has already run.
 */
public class KnowledgeBaseVideoDetailActivity extends BaseMvpActivity<LastExamViewModel> implements BaseView {
    /**
     * rv 基础视频
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_11)
    RecyclerView rv_video_detail_base;
    /**
     * rv 提升视频
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_12)
    RecyclerView rv_video_detail_promote;
    /**
     * rv 专项训练
     */
    @BindView(R.id.rv_video_detail_practice)
    RecyclerView rv_video_detail_practice;
    /**
     * 跳转成为vip
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_2)
    AppCompatImageView aciv_video_detail_vip_bottom;
    /**
     * 调升抽奖
     */
    @BindView(R.id.m_get_reward)
    SVGAImageView mGetReward;
    /**
     * 视频学习记录
     */
    @BindView(R.id.actv_video_record)
    AppCompatTextView actv_video_record;
    /**
     * 学科
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_9)
    MyTextView mtv_video_subject;
    /**
     * 等级
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_8)
    MyTextView mtv_video_level;
    /**
     * 时长
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_7)
    MyTextView mtv_video_alltime;
    /**
     * ll 点赞
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_5)
    LinearLayout ll_video_detail_like;
    /**
     * ll 点赞数
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_4)
    CustomFontTextView cftv_video_detail_like_count;
    /**
     * iv点赞数
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id)
    AppCompatImageView aciv_video_detail_like;
    /**
     * cl 提升视频 背景
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_6)
    MyLinearLayout mll_video_detail_promote;
    /**
     * 专项
     */
    @BindView(R.id.knowledge_base_video_detail_activity_id_3)
    CustomFontTextView cftv_practice_tag;
    /**
     * 专项训练题目数
     */
    @BindView(R.id.cftv_video_detail_practice_count)
    CustomFontTextView cftv_video_detail_practice_count;
    /**
     * 作答题目数
     */
    @BindView(R.id.cftv_video_detail_practice_total)
    CustomFontTextView cftv_video_detail_practice_total;
    /**
     * 回答正确题目数
     */
    @BindView(R.id.cftv_video_detail_practice_correct)
    CustomFontTextView cftv_video_detail_practice_correct;
    /**
     * 回答错误题目书
     */
    @BindView(R.id.cftv_video_detail_practice_error)
    CustomFontTextView cftv_video_detail_practice_error;
    /**
     * 提示 奖励发放
     */
    @BindView(R.id.cl_video_detail_tips)
    ConstraintLayout cl_video_detail_tips;
    /**
     * video播放器
     */
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer standardGSYVideoPlayer;
    /**
     * 视频加载状态 icon
     */
    @BindView(R.id.gp_video_state)
    Group gp_video_state;
    /**
     * 智能刷新
     */
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;

    /**
     * Request code for the practice screen, matched in onActivityResult to decide whether to
     * refresh the page.
     */
    public final int REQUEST_1 = 101;

    /**
     * Latest detail response, replaced on each successful load; goHappyPracticeActivity reads its
     * answer totals and question list.
     */
    private LastExamDetailBean lastExamDetailBean;

    /**
     * Each list is the same object passed to its adapter in loadData, so code mutates the list and
     * then calls notifyDataSetChanged instead of handing the adapter new data.
     */
    private List<LastExamDetailBean.VideoItemBean> promoteVideoList = new ArrayList<>();
    private BaseQuickAdapter<LastExamDetailBean.VideoItemBean, BaseViewHolder> promoteVideoBaseQuickAdapter;
    private List<LastExamDetailBean.VideoItemBean> baseVideoList = new ArrayList<>();
    private BaseQuickAdapter<LastExamDetailBean.VideoItemBean, BaseViewHolder> baseVideoBaseQuickAdapter;
    private List<PracticeBean> practiceList = new ArrayList<>();
    private BaseQuickAdapter<PracticeBean, BaseViewHolder> practiceBaseQuickAdapter;

    /**
     * Player size in pixels, set in initView from the screen width at a 16:9 ratio, and reused for
     * the cover image created in initVideoPalyer.
     */
    private int videoW, videoH;

    /**
     * Taken from the intent (default 0) and passed unchanged as the ability position when the
     * challenge screen is opened.
     */
    private int abilityIndex;
    /**
     * Node id from the intent (default 0); it keys the detail request and is forwarded to the
     * practice screen.
     */
    private int lastTreeId;

    //生命周期相关
    private boolean isPlay, isPause;
    /**
     * Created lazily the first time a video is set up and shared by every later setup, the lock
     * listener, back handling and rotation.
     */
    private OrientationUtils orientationUtils;

    //内容状态相关
    private boolean isFullScreen, clickSeekBar;

    /**
     * Length in seconds of the last prepared video; it stays 0 until the first onPrepared, and
     * apiVideoWatch uploads nothing while it is 0.
     */
    private int totalDuration;
    /**
     * Index of the selected item in each list, or -1 when that list has nothing selected; only the
     * list named by currentVideoType holds a live selection.
     */
    private int baseSelectPos, promoteSelectPos = -1;
    private int currentVideoType = 0;//0 基础  1提升
    // 视频记录开始
    private int currentVideoPosition;
    /**
     * Video now loaded in the player; null after a reset until showDetailData picks the first base
     * or promoted item.
     */
    private LastExamDetailBean.VideoItemBean currentVideoItemBean;
    /**
     * Set in onPrepared and cleared by a list click, so switching items uploads the previous
     * video's progress once, and only if it actually got prepared.
     */
    private boolean upLoadOld;
    //专项练习返回后刷新页面
    private boolean refreshPage;
    //vip
    private VipInfoBean vipInfoBean;

    /**
     * Rotates via orientationUtils and opens the player's window full screen with action bar and
     * status bar hidden; failures are printed and otherwise ignored.
     */
    private void FullScreenPlay() {
        try {
            orientationUtils.resolveByClick();
            standardGSYVideoPlayer.startWindowFullscreen(mBaseActivity, true, true);
            // The full-screen player is a separate instance from standardGSYVideoPlayer, so after
            // 200 ms its own full-screen button is styled through getCurrentPlayer.
            standardGSYVideoPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (standardGSYVideoPlayer.getCurrentPlayer() != null) {
                        AppUtils.styleImageIcon(standardGSYVideoPlayer.getCurrentPlayer().getFullscreenButton());
                    }
                }
            }, 200);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a like for the current video, only when it exists and is not already liked, which
     * blocks duplicate likes from repeated taps.
     */
    private void apiVideoGood() {
        if (currentVideoItemBean != null && !currentVideoItemBean.isGood) {
            // The liked item and its list type are captured now, because the user may switch
            // videos before the response arrives; the icon and count are updated only if that item
            // is still current.
            final LastExamDetailBean.VideoItemBean likedBean = currentVideoItemBean;
            final boolean likedPromote = currentVideoType == 1;
            mPresenter.loadQuestionList(new ApiListener() {
                @Override
                public void onSuccess(Object success) {
                    try {
                        likedBean.isGood = true;
                        boolean stillCurrent = likedBean == currentVideoItemBean;

                        if (stillCurrent) {
                            aciv_video_detail_like.setImageResource(R.mipmap.ic_liked);
                        }
                        // Counts already abbreviated with "万" cannot be incremented locally, so
                        // only a plain integer string is parsed and bumped, e.g. "99" becomes 100
                        // before formatting. The flag, and the icon if still shown, switch to liked.
                        if (!likedBean.virtualGoodNumStr.endsWith("万")) {
                            // If the count string is not a number, NumberFormatException skips
                            // every list and adapter update below, while the icon and the liked
                            // item's isGood have already changed.
                            int result = Integer.parseInt(likedBean.virtualGoodNumStr) + 1;
                            String formatResult = FormatUtils.formatWan(result);
                            likedBean.virtualGoodNumStr = formatResult;
                            if (stillCurrent) {
                                cftv_video_detail_like_count.setText(formatResult);
                                cftv_video_detail_like_count.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.white));
                            }
                        }
                        // Redraws the list that held the liked item when the tap happened, not the
                        // list that is current when the response arrives.
                        if (likedPromote) {
                            promoteVideoBaseQuickAdapter.notifyDataSetChanged();
                        } else {
                            baseVideoBaseQuickAdapter.notifyDataSetChanged();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }, currentVideoItemBean.videoId);
        }
    }

    /**
     * Uploads how far a video was watched, sending its treeId and videoId, the watched position
     * and totalDuration. On success the matching list entry gets the new progress so its row and a
     * later resume reflect it.
     */
    private void apiVideoWatch(LastExamDetailBean.VideoItemBean videoItemBean, int watchTime, boolean isPromoteVideo, int selectPos) {
        // A null item or totalDuration of 0 (nothing prepared yet) means there is no meaningful
        // progress to send.
        if (videoItemBean == null || totalDuration == 0) {
            return;
        }
        mPresenter.loadStudyRecord(new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object o) {
                // Only a NullObject response counts as stored; any other success payload leaves
                // the local list untouched.
                if (o instanceof NullObject) {
                    String minute = TimeUtils.formatSeconds(watchTime);
                    if (isPromoteVideo) {
                        // The row is updated only if selectPos is still in range and still holds
                        // the same videoId, because a refresh may have cleared or refilled the
                        // list while the request was in flight.
                        if (selectPos > -1 && selectPos < promoteVideoList.size()) {
                            if (videoItemBean.videoId == promoteVideoList.get(selectPos).videoId) {
                                promoteVideoList.get(selectPos).playbackProgress = watchTime;
                                promoteVideoList.get(selectPos).playbackProgressStr = minute;
                                promoteVideoBaseQuickAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        if (selectPos > -1 && selectPos < baseVideoList.size()) {
                            if (videoItemBean.videoId == baseVideoList.get(selectPos).videoId) {
                                baseVideoList.get(selectPos).playbackProgress = watchTime;
                                baseVideoList.get(selectPos).playbackProgressStr = minute;
                                baseVideoBaseQuickAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }, videoItemBean.treeId, videoItemBean.videoId, watchTime, totalDuration);
    }

    /**
     * Opens the ability challenge screen with the ability home data held in the static
     * AppConstants field, the given position and the exam type.
     */
    private void goAbilityChallengeActivity(int pos, int abilityType) {
        if (AppConstants.abilityIndexHomeBean == null) {
            // When the static field is empty it is reloaded from ParentConfigCache and kept there
            // for later calls; if the cache is empty too, a toast is shown and nothing opens.
            AppConstants.abilityIndexHomeBean = (AbilityIndexHomeBean) ParentConfigCache.getInstance().getCache(AbilityIndexHomeBean.class);
            if (AppConstants.abilityIndexHomeBean == null) {
                AppUtils.showTextToast("缺少能力数据");
                return;
            }
        }

        Intent intent = new Intent(mBaseActivity, AbilityChallengeActivity.class);
        intent.putExtra("IndexHomeBean", AppConstants.abilityIndexHomeBean);
        intent.putExtra("abilityIndex", pos);
        intent.putExtra("examType", abilityType);
        startActivity(intent);
    }

    /**
     * 专项 说明
     */
    private void goHappyPracticeActivity(int curPage) {
        // Opens the practice screen at the tapped question page; callers reach this only after a
        // detail response, so lastExamDetailBean is set.
        Intent intent = new Intent(this, HappyPracticeActivity.class);
        intent.putExtra("lastTreeId", lastTreeId);
        intent.putExtra("curPage", curPage);
        // isSubmitAll is true when answered count equals question count, e.g. answerTotal 8 with 8
        // questions.
        intent.putExtra("isSubmitAll", lastExamDetailBean.answerTotal == lastExamDetailBean.questionInfo.size());
        // Started for a result so onActivityResult can refresh the page when the practice screen
        // returns RESULT_OK.
        startActivityForResult(intent, REQUEST_1);
    }

    /**
     * 学豆中心
     */
    private void goStudyGiftCenterActivity() {
        Intent intent = new Intent(this, StudyGiftCenterActivity2.class);
        startActivity(intent);
    }

    private void goVipActivity() {
        Intent intent = new Intent(this, VipActivity2.class);
        startActivity(intent);
    }

    /**
     * Sets playState on the selected promoted row (1 shows the stop icon, 0 the start icon); it
     * does nothing for base videos or an out-of-range selection.
     */
    private void changePromoteVideoState(boolean change, int playState) {
        if (change) {
            if (promoteSelectPos > -1 && promoteSelectPos < promoteVideoList.size()) {
                promoteVideoList.get(promoteSelectPos).playState = playState;
                promoteVideoBaseQuickAdapter.notifyDataSetChanged();
            }
        }
    }

    private void changeVideoLayout() {
        for (int i = 0; i < promoteVideoBaseQuickAdapter.getData().size(); i++) {
            RoundedImageView icon = (RoundedImageView) promoteVideoBaseQuickAdapter.getViewByPosition(i, R.id.knowledge_base_video_detail_activity_id_10);
            if (icon != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
                layoutParams.width = DensityUtils.dpToPx(88);
                layoutParams.height = DensityUtils.dpToPx(50);
                icon.requestLayout();
            }
        }
    }

    /**
     * Reloads the page: the current video's progress is uploaded first, while its selection index
     * and position are still valid, and only then is the state reset.
     */
    private void getLastExamDetail() {
        int oldSelect = currentVideoType == 1 ? promoteSelectPos : baseSelectPos;
        apiVideoWatch(currentVideoItemBean, currentVideoPosition, currentVideoType == 1, oldSelect);
        initPage();
        clickSeekBar = false;
        // After a reset nothing is selected in either list and currentVideoItemBean is null, which
        // lets showDetailData choose the first item again.
        baseSelectPos = 0;
        promoteSelectPos = -1;
        currentVideoItemBean = null;
        currentVideoPosition = 0;

        // Lists are cleared because showDetailData appends and numbers items from the current list
        // size; without clearing, a refresh would duplicate every item.
        baseVideoList.clear();
        baseVideoBaseQuickAdapter.notifyDataSetChanged();
        promoteVideoList.clear();
        promoteVideoBaseQuickAdapter.notifyDataSetChanged();
        practiceList.clear();
        practiceBaseQuickAdapter.notifyDataSetChanged();

        // The result does not come back here; it arrives through the videoLiveData observer set up
        // in initObserveData.
        mPresenter.loadLastExamDetail(lastTreeId);
    }

    /**
     * Fetches the VIP info through the presenter; any success payload that is not a VipInfoBean is
     * ignored and leaves vipInfoBean as it was.
     */
    private void getVipInfo() {
        mPresenter.loadChapterTree(new ApiListener() {
            @Override
            public void onSuccess(Object success) {
                if (success instanceof VipInfoBean) {
                    vipInfoBean = (VipInfoBean) success;
                    // vipStatus 2 hides the become-VIP button; every other value shows it.
                    if (vipInfoBean.vipStatus == 2) {
                        aciv_video_detail_vip_bottom.setVisibility(View.GONE);
                    } else {
                        aciv_video_detail_vip_bottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Compares the time strings as times in seconds and clamps the shown current time to the
     * total when it is later, e.g. "05:12" vs "04:59".
     */
    private void handleTimeShow() {
        TextView curShow = standardGSYVideoPlayer.findViewById(R.id.current);
        TextView allShow = standardGSYVideoPlayer.findViewById(R.id.total);

        // The current time is clamped only when the total parses to a non-negative value, so an
        // unreadable total text leaves the display alone.
        long total = TimeUtils.parseTimeText(allShow.getText().toString());
        if (total >= 0 && TimeUtils.parseTimeText(curShow.getText().toString()) > total) {
            curShow.setText(allShow.getText());
        }
    }

    private void haveQualification() {
        StudentRequests.loadStudentData(new ApiListener(this) {
            @Override
            public void onError(Object error) {
                super.onError(error);
                finishLoadingInActivity(KnowledgeBaseVideoDetailActivity.this);
            }

            @Override
            public void onSuccess(Object success) {
                finishLoadingInActivity(KnowledgeBaseVideoDetailActivity.this);
                if (success instanceof Boolean) {
                    if ((boolean) success) {
                        //有资格，弹出
                        EventBus.getDefault().post(new ExamTypeEvent());
                    } else {
                        //刷新页面，更新能力等级
                        EventBus.getDefault().post(new AbilityIndexEvent());
                    }
                }
            }
        });
    }

    /**
     * Routes detail results into the page: both outcomes stop the loading indicator, and only
     * success stores the bean and fills the lists.
     */
    private void initObserveData() {
        ((LastExamViewModel) mPresenter).videoLiveData.observe(this, new StateDataObserver<LastExamDetailBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(LastExamDetailBean data) {
                finishLoad();
                lastExamDetailBean = data;
                showDetailData(lastExamDetailBean);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initPage() {
        //提升视频 布局有默认 padding
        mll_video_detail_promote.setPadding(0, 0, 0, 0);
        // Hidden until data arrives: getVipInfo later decides whether the VIP button shows, and
        // showDetailData decides whether the tips panel shows.
        aciv_video_detail_vip_bottom.setVisibility(View.GONE);
        cl_video_detail_tips.setVisibility(View.GONE);

        // Resets the practice counters to zero so a refresh does not show the previous node's
        // numbers while the request runs.
        cftv_video_detail_practice_count.setText("0");
        AppUtils.setHtmlText(cftv_video_detail_practice_total, "已答 <font color='#ffffff'>" + 0 + "</font> 题");
        AppUtils.setHtmlText(cftv_video_detail_practice_correct, "答对 <font color='#34BF3A'>" + 0 + "</font> 题");
        AppUtils.setHtmlText(cftv_video_detail_practice_error, "答错 <font color='#FF8000'>" + 0 + "</font> 题");
    }

    /**
     * Prepares the player once: adds a cover view if none exists, hides title and back button, and
     * sets full-screen and audio behaviour.
     */
    private void initVideoPalyer() {
        //增加封面
        if (standardGSYVideoPlayer.getThumbImageView() == null) {
            // setCurrentVideoPlayer casts the thumb view to RoundedImageView, so the cover created
            // here must be that type; it is sized with videoW and videoH, which initView sets
            // before calling this method.
            RoundedImageView roundedImageView = new RoundedImageView(this);
            roundedImageView.setLayoutParams(new RelativeLayout.LayoutParams(videoW, videoH));
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            standardGSYVideoPlayer.setThumbImageView(roundedImageView);
        }

        //隐藏标题和返回按钮
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        //全屏相关设置
        standardGSYVideoPlayer.setAutoFullWithSize(true);
        standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
        standardGSYVideoPlayer.setShowFullAnimation(true);
        // Turns off touch gestures in the inline player, so dragging over it does not change
        // progress, volume or brightness.
        standardGSYVideoPlayer.setIsTouchWiget(false);
    }

    /**
     * Builds the three lists, adapters and click handlers; it must run before any refresh, because
     * getLastExamDetail and showDetailData notify these adapters.
     */
    private void loadData() {
        initPage();
        rv_video_detail_base.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_video_detail_base.addItemDecoration(new ListSpacingDecoration(DensityUtils.dpToPx(16)));
        // Base rows are labelled with the item's pos number and alias; the selected row gets warm
        // highlight colours and the others muted ones.
        baseVideoBaseQuickAdapter = new BaseQuickAdapter<LastExamDetailBean.VideoItemBean, BaseViewHolder>(R.layout.item_of_video_base, baseVideoList) {
            @Override
            protected void convert(BaseViewHolder helper, LastExamDetailBean.VideoItemBean item) {
                helper.addOnClickListener(R.id.cl_root_view);
                helper.setText(R.id.helper_id_23, "基础" + item.pos);
                helper.setText(R.id.helper_id_16, item.videoAlias);
                if (item.select) {
                    helper.setTextColor(R.id.helper_id_23, Color.parseColor("#A54F34"));
                    helper.setBackgroundColor(R.id.helper_id_23, Color.parseColor("#FFD485"));
                    helper.setTextColor(R.id.helper_id_16, Color.parseColor("#ffffff"));
                    helper.setTextColor(R.id.helper_id_15, Color.parseColor("#99ffffff"));
                } else {
                    helper.setTextColor(R.id.helper_id_23, Color.parseColor("#6A6A6A"));
                    helper.setBackgroundColor(R.id.helper_id_23, Color.parseColor("#D8D8D8"));
                    helper.setTextColor(R.id.helper_id_16, Color.parseColor("#66ffffff"));
                    helper.setTextColor(R.id.helper_id_15, Color.parseColor("#33ffffff"));
                }

            }
        };
        // Selecting a base video uploads the old video's progress if needed, moves the selection,
        // loads the new video into the player and clears every promoted selection.
        baseVideoBaseQuickAdapter.setOnItemChildClickListener((adapter, view, positions) -> {
            if (view.getId() == R.id.cl_root_view) {
                // Ignores positions beyond the list, which can happen while a refresh is clearing
                // and refilling the data.
                if (positions > baseVideoList.size() - 1) {
                    return;
                }
                // Tapping the row that is already selected does nothing, so the running video is
                // not reloaded.
                if (baseSelectPos == positions) {
                    return;
                } else {
                    // When the previous video was prepared, its progress is sent before
                    // currentVideoPosition is overwritten by the new video's progress callbacks.
                    if (upLoadOld) {
                        upLoadOld = false;

                        if (currentVideoType == 1) {
                            LastExamDetailBean.VideoItemBean old = promoteVideoList.get(promoteSelectPos);
                            apiVideoWatch(old, currentVideoPosition, true, promoteSelectPos);
                        } else {
                            LastExamDetailBean.VideoItemBean old = baseVideoList.get(baseSelectPos);
                            apiVideoWatch(old, currentVideoPosition, false, baseSelectPos);
                        }
                    }
                }

                // Exactly one base row is marked selected; the item's select flag drives the
                // colours in convert.
                baseSelectPos = positions;
                for (LastExamDetailBean.VideoItemBean tempBean : baseVideoList) {
                    tempBean.select = false;
                }

                baseVideoList.get(positions).select = true;
                currentVideoType = 0;
                currentVideoItemBean = baseVideoList.get(positions);
                baseVideoBaseQuickAdapter.notifyDataSetChanged();
                // This releases the current playback and sets up the new URL; playback itself
                // starts only when the user presses start.
                setCurrentVideoPlayer(false, positions, currentVideoItemBean);

                // Only one list holds a live selection, so promoted rows lose their highlight and
                // play icon.
                promoteSelectPos = -1;
                for (LastExamDetailBean.VideoItemBean tempBean : promoteVideoList) {
                    tempBean.select = false;
                    tempBean.playState = 0;
                }
                promoteVideoBaseQuickAdapter.notifyDataSetChanged();
            }
        });
        rv_video_detail_base.setAdapter(baseVideoBaseQuickAdapter);
        baseVideoBaseQuickAdapter.bindToRecyclerView(rv_video_detail_base);

        rv_video_detail_promote.setLayoutManager(new XLinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        // Promoted rows show a cover image, a highlight overlay, a play/stop icon from playState,
        // a tag and a reward icon.
        promoteVideoBaseQuickAdapter = new BaseQuickAdapter<LastExamDetailBean.VideoItemBean, BaseViewHolder>(R.layout.item_of_video_promote, promoteVideoList) {
            @Override
            protected void convert(BaseViewHolder helper, LastExamDetailBean.VideoItemBean item) {
                helper.addOnClickListener(R.id.cl_root_view);
                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.drawable.transform, (ImageView) helper.getView(R.id.knowledge_base_video_detail_activity_id_10));

                // The overlay is visible only on the selected row and removed from layout on the
                // others.
                helper.setGone(R.id.knowledge_base_video_detail_activity_id_13, item.select);
                helper.setImageResource(R.id.helper_id_26, item.playState == 1 ? R.mipmap.ic_play_stop : R.mipmap.ic_play_start);

                helper.setImageResource(R.id.helper_id_6, item.select ? R.mipmap.img_enhance_video_yellow_tag : R.mipmap.img_enhance_video_blue_tag);

                helper.setBackgroundColor(R.id.helper_id_25, ContextCompat.getColor(mBaseActivity, item.select ? R.color.color_video_selected : R.color.color_video_unselected));
                helper.setText(R.id.helper_id_25, "提升" + item.pos);

                // Reward icon shows only for rewardStatus 2; other rows keep their space, because
                // setVisible hides without collapsing.
                if (item.rewardStatus == 2) {
                    helper.setVisible(R.id.ivReward, true);
                } else {
                    helper.setVisible(R.id.ivReward, false);
                }
            }
        };
        // Mirrors the base click handler for promoted videos, also resetting every promoted
        // playState to 0 before the new selection is made.
        promoteVideoBaseQuickAdapter.setOnItemChildClickListener((adapter, view, positions) -> {
            if (view.getId() == R.id.cl_root_view) {
                if (positions > promoteVideoList.size() - 1) {
                    return;
                }
                if (promoteSelectPos == positions) {
                    return;
                } else {
                    if (upLoadOld) {
                        upLoadOld = false;
                        //上传旧的播放记录
                        if (currentVideoType == 1) {
                            LastExamDetailBean.VideoItemBean old = promoteVideoList.get(promoteSelectPos);
                            apiVideoWatch(old, currentVideoPosition, true, promoteSelectPos);
                        } else {
                            LastExamDetailBean.VideoItemBean old = baseVideoList.get(baseSelectPos);
                            apiVideoWatch(old, currentVideoPosition, false, baseSelectPos);
                        }
                    }
                }

                // The new selection is stored before setCurrentVideoPlayer, so later callbacks for
                // this video use the right index.
                promoteSelectPos = positions;
                for (LastExamDetailBean.VideoItemBean tempBean : promoteVideoList) {
                    tempBean.select = false;
                    tempBean.playState = 0;
                }

                promoteVideoList.get(positions).select = true;
                currentVideoType = 1;
                currentVideoItemBean = promoteVideoList.get(positions);
                promoteVideoBaseQuickAdapter.notifyDataSetChanged();
                setCurrentVideoPlayer(true, positions, currentVideoItemBean);

                // Clears the base selection to -1 so upload and reload logic treats the promoted
                // list as the only live one.
                baseSelectPos = -1;
                for (LastExamDetailBean.VideoItemBean tempBean : baseVideoList) {
                    tempBean.select = false;
                    tempBean.playState = 0;
                }
                baseVideoBaseQuickAdapter.notifyDataSetChanged();
            }
        });
        rv_video_detail_promote.setAdapter(promoteVideoBaseQuickAdapter);
        promoteVideoBaseQuickAdapter.bindToRecyclerView(rv_video_detail_promote);

        // Questions are laid out in a four-column grid with 30 dp horizontal and 16 dp vertical
        // spacing.
        rv_video_detail_practice.setLayoutManager(new XGridLayoutManager(this, 4));
        rv_video_detail_practice.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dpToPx(30), DensityUtils.dpToPx(16), false));
        practiceBaseQuickAdapter = new BaseQuickAdapter<PracticeBean, BaseViewHolder>(R.layout.item_of_video_detail_practice, practiceList) {
            @Override
            protected void convert(BaseViewHolder helper, PracticeBean item) {
                helper.setText(R.id.helper_id_5, item.pos + "");
                // answerResults 0 uses the correct-answer image, 1 the wrong-answer image, and any
                // other value the unanswered image with grey text.
                if (item.answerResults == 0) {
                    helper.setTextColor(R.id.helper_id_5, ContextCompat.getColor(mBaseActivity, R.color.white));
                    helper.setImageResource(R.id.helper_id_4, R.mipmap.img_correct_answer_plant);
                } else if (item.answerResults == 1) {
                    helper.setTextColor(R.id.helper_id_5, ContextCompat.getColor(mBaseActivity, R.color.white));
                    helper.setImageResource(R.id.helper_id_4, R.mipmap.img_wrong_answer_plant);
                } else {
                    helper.setTextColor(R.id.helper_id_5, ContextCompat.getColor(mBaseActivity, R.color.font_666666));
                    helper.setImageResource(R.id.helper_id_4, R.mipmap.img_no_answer_plant);
                }
            }
        };
        // The practice screen opens only for vipStatus 2; a missing VIP response counts as non-VIP
        // and shows the upgrade dialog.
        practiceBaseQuickAdapter.setOnItemClickListener((adapter, view, positions) -> {
            //问题 vip 弹框
            if (vipInfoBean != null && vipInfoBean.vipStatus == 2) {
                goHappyPracticeActivity(positions);
            } else {
                showNotVipDialog();
            }
        });
        rv_video_detail_practice.setAdapter(practiceBaseQuickAdapter);
        practiceBaseQuickAdapter.bindToRecyclerView(rv_video_detail_practice);

    }

    /**
     * 设置播放信息
     */
    private void setCurrentVideoPlayer(boolean isPromote, int position, LastExamDetailBean.VideoItemBean item) {
        //停止播放
        GSYVideoManager.releaseAllVideos();
        // Loads one video's metadata, cover and URL into the player and installs its callbacks;
        // position and isPromote are captured, so later callbacks update the row this setup was
        // made for.
        ll_video_detail_like.setVisibility(View.VISIBLE);
        aciv_video_detail_like.setImageResource(item.isGood ? R.mipmap.ic_liked : R.mipmap.ic_not_liked);
        cftv_video_detail_like_count.setText(item.virtualGoodNumStr);
        cftv_video_detail_like_count.setTextColor(ContextCompat.getColor(mBaseActivity, item.isGood ? R.color.white : R.color.color_white_alpha_60));
        //学习状态
        if (item.playbackProgress > 0) {
            if (item.videoDuration > 0) {
                // playbackProgress is compared with videoDuration * 1000, so with videoDuration
                // 120 a progress of 120000 or more shows finished, and anything lower shows the
                // last position text.
                if (item.playbackProgress >= item.videoDuration * 1000) {
                    actv_video_record.setText(R.string.str_read_finished);
                } else {
                    actv_video_record.setText(String.format(getString(R.string.str_read_last), item.playbackProgressStr));
                }
            } else {
                actv_video_record.setText("");
            }
        } else {
            actv_video_record.setText("");
        }

        mtv_video_subject.setText(item.subjectName);
        mtv_video_level.setText(item.levelName);
        // The duration badge gets a translucent black background only when there is duration text
        // to show.
        mtv_video_alltime.setBackgroundColor(ContextCompat.getColor(mBaseActivity, TextUtils.isEmpty(item.videoDurationStr) ? R.color.transparent : R.color.black_transparent_50));
        mtv_video_alltime.setText(item.videoDurationStr);
        gp_video_state.setVisibility(View.VISIBLE);
        //视频封面
        GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.mipmap.pic_default_video_cover, (RoundedImageView) standardGSYVideoPlayer.getThumbImageView());
        //视频地址
        standardGSYVideoPlayer.setUp(item.videoUrl, true, item.videoAlias);
        //视频权限
        standardGSYVideoPlayer.getStartButton().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift on the start button is checked: for a promoted video without
                // vipStatus 2, the touch is consumed and the upgrade dialog opens, so the player
                // never starts; returning false lets the player handle the tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (currentVideoType == 1) {
                        if (vipInfoBean != null && vipInfoBean.vipStatus == 2) {
                            return false;
                        }
                        showNotVipDialog();
                        return true;
                    }
                }
                return false;
            }
        });

        // One OrientationUtils instance is kept across video switches instead of creating a new
        // one for each.
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils(mBaseActivity, standardGSYVideoPlayer);
        }
        // Rotation handling stays off until onPrepared enables it, so the page cannot rotate
        // before a video is ready.
        orientationUtils.setEnable(false);
        //加载锁
        standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged 方法监听
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // The full-screen button is restyled on every setup and routed to FullScreenPlay instead
        // of the player's default handler.
        AppUtils.styleImageIcon(standardGSYVideoPlayer.getFullscreenButton());
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullScreenPlay();
            }
        });
        //视频播放进度回调
        standardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Stores the position reported by the player, which later calls upload as the
                // watched time, and clamps the shown current time to the total.
                currentVideoPosition = currentPosition;
                handleTimeShow();
            }
        });

        standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Runs when the video is ready: enables rotation, marks progress as worth
                // uploading, hides the like bar and loading icons, and records the duration.
                orientationUtils.setEnable(true);
                upLoadOld = true;
                ll_video_detail_like.setVisibility(View.GONE);
                gp_video_state.setVisibility(View.GONE);
                // The millisecond duration is cut to whole seconds, e.g. 95500 becomes 95.
                totalDuration = (int) standardGSYVideoPlayer.getDuration() / 1000;
                // A stored position at or past the end is reset to 0, so a finished video restarts
                // from the beginning instead of seeking to its end.
                if (item.playbackProgress >= standardGSYVideoPlayer.getDuration()) {
                    item.playbackProgress = 0;
                }
                // The saved position is applied only if the user has not already touched the seek
                // bar for this load.
                if (item.playbackProgress > 0 && !clickSeekBar) {
                    standardGSYVideoPlayer.seekTo(item.playbackProgress);
                }
                changePromoteVideoState(isPromote, 1);
                // Asks the presenter about this video once it is prepared; the result is not read
                // in this method.
                mPresenter.loadLastExamStatus(item.videoId);
                isPlay = true;
                // Playback always moves to full screen when it starts inline, by clicking the
                // full-screen button programmatically.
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
                // A stop tap shows the like bar again, resets the promoted play icon and uploads
                // the progress reached so far.
                ll_video_detail_like.setVisibility(View.VISIBLE);
                changePromoteVideoState(isPromote, 0);
                apiVideoWatch(item, currentVideoPosition, isPromote, position);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                // Resuming hides the like bar, restores the stop icon and re-enters full screen,
                // as onPrepared does.
                ll_video_detail_like.setVisibility(View.GONE);
                changePromoteVideoState(isPromote, 1);

                if (!isFullScreen) {
                    standardGSYVideoPlayer.getFullscreenButton().performClick();
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                // Remembered so a later onPrepared does not seek away from the user's chosen
                // position.
                clickSeekBar = true;
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                clickSeekBar = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // On completion the record text switches to finished and the full duration is
                // uploaded as the watched position.
                ll_video_detail_like.setVisibility(View.VISIBLE);
                gp_video_state.setVisibility(View.VISIBLE);
                changePromoteVideoState(isPromote, 0);
                actv_video_record.setText(R.string.str_read_finished);
                // Sets the position to the full length, so the upload marks the whole video as
                // watched even if the last progress tick came early.
                currentVideoPosition = (int) standardGSYVideoPlayer.getDuration();
                apiVideoWatch(item, currentVideoPosition, isPromote, position);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                isFullScreen = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving full screen uploads progress and turns the screen back to portrait.
                isFullScreen = false;
                apiVideoWatch(item, currentVideoPosition, isPromote, position);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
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
            public void onClickBlank(String url, Object... objects) {
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
            }
        });
    }

    /**
     * Fills the page from a detail response: the answer counters first (0 for a null response),
     * then reward marker, videos, practice questions and the all-correct tip.
     */
    private void showDetailData(LastExamDetailBean examDetailBean) {
        AppUtils.setHtmlText(cftv_video_detail_practice_total, "已答 <font color='#ffffff'>" + (examDetailBean == null ? 0 : examDetailBean.answerTotal) + "</font> 题");
        AppUtils.setHtmlText(cftv_video_detail_practice_correct, "答对 <font color='#34BF3A'>" + (examDetailBean == null ? 0 : examDetailBean.answerRight) + "</font> 题");
        AppUtils.setHtmlText(cftv_video_detail_practice_error, "答错 <font color='#FF8000'>" + (examDetailBean == null ? 0 : examDetailBean.answerWrong) + "</font> 题");

        // A null response stops after the counters, leaving lists and player as they are.
        if (examDetailBean == null) {
            return;
        }

        // The reward animation view shows only for rewardStatus 2.
        if (examDetailBean.rewardStatus == 2) {
            mGetReward.setVisibility(View.VISIBLE);
        } else {
            mGetReward.setVisibility(View.GONE);
        }

        //对于视频 知识点填充
        List<LastExamDetailBean.VideoItemBean> baseVideoList = examDetailBean.baseVideoList;
        // New items are appended and numbered from the current size, e.g. with 2 items already
        // listed, 3 new ones get pos 3, 4 and 5.
        int currentBaseVideoListSize = this.baseVideoList.size();
        if (baseVideoList != null && baseVideoList.size() > 0) {
            for (int i = 0; i < baseVideoList.size(); i++) {
                // The first incoming item is marked selected only when the list was empty, keeping
                // a single highlighted row.
                if (i == 0 && currentBaseVideoListSize == 0) {
                    baseVideoList.get(i).select = true;
                }
                baseVideoList.get(i).pos = currentBaseVideoListSize + i + 1;
            }
            this.baseVideoList.addAll(baseVideoList);
            // Whenever base videos arrive, the first base row becomes current and is loaded into
            // the player, so base videos take priority.
            baseSelectPos = 0;
            currentVideoItemBean = this.baseVideoList.get(baseSelectPos);
            currentVideoType = 0;
            setCurrentVideoPlayer(false, baseSelectPos, currentVideoItemBean);
            baseVideoBaseQuickAdapter.notifyDataSetChanged();
        }
        List<LastExamDetailBean.VideoItemBean> promoteVideoList = examDetailBean.highVideoList;
        if (promoteVideoList != null && promoteVideoList.size() > 0) {
            for (int i = 0; i < promoteVideoList.size(); i++) {
                // A promoted video is selected only when no base video was chosen above, i.e. when
                // the response had no base videos.
                if (i == 0 && currentVideoItemBean == null) {
                    promoteVideoList.get(i).select = true;
                }
                // Promoted items are numbered from 1 for each response rather than continuing the
                // current size.
                promoteVideoList.get(i).pos = i + 1;
            }
            this.promoteVideoList.addAll(promoteVideoList);
            if (currentVideoItemBean == null) {
                promoteSelectPos = 0;
                currentVideoItemBean = this.promoteVideoList.get(promoteSelectPos);
                currentVideoType = 1;
                setCurrentVideoPlayer(true, promoteSelectPos, currentVideoItemBean);
            }
            promoteVideoBaseQuickAdapter.notifyDataSetChanged();
        }
        // The promoted area gets 6 dp padding only when it has items; initPage sets it back to 0.
        if (this.promoteVideoList.size() > 0) {
            //提升视频 布局有默认 padding
            int padding = DensityUtils.dpToPx(6);
            mll_video_detail_promote.setPadding(padding, padding, padding, padding);
        }
        //对专项 进行填充
        List<PracticeBean> practiceBeans = examDetailBean.questionInfo;
        // Practice items are numbered from the existing size, like base videos.
        int currentPracticeSize = practiceList.size();
        if (practiceBeans != null && practiceBeans.size() > 0) {
            for (int i = 0; i < practiceBeans.size(); i++) {
                practiceBeans.get(i).pos = currentPracticeSize + i + 1;
            }
            practiceList.addAll(practiceBeans);
            practiceBaseQuickAdapter.notifyDataSetChanged();
        }

        // The tip panel below shows only when there is at least one question and every one was
        // answered right, e.g. 5 questions with answerRight 5.
        cftv_video_detail_practice_count.setText(practiceList.size() + "");
        //显示去使用奖励卡
        cl_video_detail_tips.setVisibility(practiceList.size() > 0 && practiceList.size() == examDetailBean.answerRight ? View.VISIBLE : View.GONE);
    }

    /**
     * 成为 VIP
     */
    private void showNotVipDialog() {
        // Upgrade prompt with only an OK button that opens the VIP screen; the cancel callback is
        // empty.
        CommonHeadDialog dialog = new CommonHeadDialog(this);
        dialog.setContentText("本资源只有VIP才能享受，现在就去成为VIP吧～");
        dialog.setContentColor("#646C7E");
        dialog.setSubtitleVisibility(View.GONE);
        dialog.hideCancel();
        dialog.setOkText("成为VIP");
        // Back or an outside tap cannot close the dialog, so the OK button is the only way out.
        dialog.setCancelable(false);
        dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
            @Override
            public void onOkClick() {
                goVipActivity();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * 恢复系统栏显示，并调整提升视频封面尺寸
     */
    private void showVirtualKey() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion < 19) {
                    getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                } else if (currentapiVersion >= 19) {
                    getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                }
                changeVideoLayout();
            }
        }, 200);
    }

    /**
     * Single click handler for back, like, the VIP button, the challenge entry and the reward
     * animation, dispatched by view id.
     */
    @OnClick({R.id.aciv_video_detail_back, R.id.ll_video_detail_like, R.id.aciv_video_detail_vip_bottom, R.id.view_29, R.id.mGetReward})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.aciv_video_detail_back:
                onBackPressed();
                break;
            case R.id.aciv_video_detail_vip_bottom:
                goVipActivity();
                break;
            case R.id.ll_video_detail_like:
                apiVideoGood();
                break;
            case R.id.view_29:
                // Opens the challenge with the page's abilityIndex and exam type 1.
                goAbilityChallengeActivity(abilityIndex, 1);
                break;
            case R.id.mGetReward:
                goStudyGiftCenterActivity();
                break;
        }

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Hands the refresh layout to the base activity.
        return smartRefreshLayout;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_basevideo_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: the player is sized before initVideoPalyer builds its cover, and the
        // observer and adapters exist before any refresh can deliver data.
        StatusBarKt.setBlackStatusBar(this);
        // Adds 10 dp top padding to the refresh layout when MyApplication.isStatusBarHeight is
        // set.
        if (MyApplication.isStatusBarHeight) {
            smartRefreshLayout.setPadding(0, DensityUtils.dpToPx(10), 0, 0);
        }
        // The view model is created and attached here rather than injected, so presenter calls
        // work only after this line.
        mPresenter = new LastExamViewModel();
        mPresenter.attachView(this);
        // Missing extras default to 0 for both the node id and the ability position.
        lastTreeId = getIntent().getIntExtra("lastTreeId", 0);
        abilityIndex = getIntent().getIntExtra("abilityIndex", 0);

        //视频比例 9：16
        videoW = DensityUtils.getScreenWidth();
        // Height is 9/16 of the width, truncated, e.g. a width of 1080 gives 607.
        videoH = (int) (9.0f * videoW / 16.0f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) standardGSYVideoPlayer.getLayoutParams();
        layoutParams.width = videoW;
        layoutParams.height = videoH;

        cftv_practice_tag.setText(WordReplaceUtils.getPracticeLabel() + "题");
        initVideoPalyer();
        initObserveData();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the practice screen returned RESULT_OK and an
        // AbilityLevelUpdateEvent arrived meanwhile; the flag is cleared so a later return without
        // a new event does not refresh again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_1) {
            if (refreshPage) {
                smartRefreshLayout.autoRefresh();
                refreshPage = false;
            }
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // The screen is returned to portrait first; if the player was in window full screen,
            // back only leaves full screen and the page stays open.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Closing the page reports RESULT_OK to the screen that opened it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Rotation is forwarded to the player only while a video has been prepared and the
            // page is not paused, letting it switch full screen with the new orientation.
            standardGSYVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Progress is uploaded before the players are released, while the current item and
        // position are still set.
        apiVideoWatch(currentVideoItemBean, currentVideoPosition, currentVideoType == 1, currentVideoType == 1 ? promoteSelectPos : baseSelectPos);
        super.onDestroy();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        GSYVideoManager.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRewardEvent(HomeRefreshEvent event) {
        // A HomeRefreshEvent reloads the whole page through onRefresh.
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses playback and uploads the progress so far; isPause then keeps
        // rotation from being forwarded until onResume.
        GSYVideoManager.onPause();
        //暂时停止计算
        apiVideoWatch(currentVideoItemBean, currentVideoPosition, currentVideoType == 1, currentVideoType == 1 ? promoteSelectPos : baseSelectPos);
        isPause = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPracticeRefreshEvent(AbilityLevelUpdateEvent event) {
        // Only sets a flag; the reload happens in onActivityResult when the practice screen
        // returns.
        refreshPage = true;
    }

    @Override
    public void onRefresh() {
        // Reloads the detail and the VIP status together, so the lock on practice and promoted
        // videos follows the latest status.
        getLastExamDetail();
        getVipInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the pause flag so rotation is again forwarded to the player.
        isPause = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipRefresh(TagStatBean event) {
        // A TagStatBean event only refreshes the VIP status, not the rest of the page.
        getVipInfo();
    }

    @Override
    public void onSuccess(Object data) {

    }
}
