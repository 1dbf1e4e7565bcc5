/*
 * Shows one practice's videos in a player with a horizontal episode list, and below it the answer
 * card of practice questions for the selected video, with like, unlock and report actions. The
 * host calls setData after initView2 has built the adapters and observers; setData requests the
 * question list and binds the videos, which plays the first one. Choosing another episode saves
 * the outgoing video's progress, plays the new one and reloads its questions. Player callbacks and
 * saveProgress share currentIndex, currentVideo, playbackProgress and videoDurationSeconds.
 * Presenter results arrive through LiveData observed in observeData, which drives the answer card,
 * the unlock popup and like updates.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.lib.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.ListSpacingDecoration;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.XGridLayoutManager;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.norbelix.app.library.view.swipe_recyclerview.widget.GridSpacingItemDecoration;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.bean.special_promote.PracticeBean;
import com.pelnoren.topstudent.bean.special_promote.VideoInfoBean;
import com.pelnoren.topstudent.presenter2.SpecialPromotePresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.dialog.NotUnlockBeanPopupView;
import com.pelnoren.topstudent.view.dialog.UnlockBeanPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SpecialPromoteVideoExcerciseFragment extends BaseLazyFragment<SpecialPromotePresenter> {
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer standardGSYVideoPlayer;
    @BindView(R.id.aciv_exercises)
    AppCompatImageView aciv_exercises;
    @BindView(R.id.mll_video_list)
    MyLinearLayout mll_video_list;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.clVideoBox)
    ConstraintLayout clVideoBox;
    @BindView(R.id.flVideo)
    FrameLayout flVideo;
    @BindView(R.id.gp_video_state)
    Group gp_video_state;
    @BindView(R.id.cftv_preview_practice_title)
    CustomFontTextView cftv_preview_practice_title;
    @BindView(R.id.rv_video_detail_practice)
    RecyclerView rv_video_detail_practice;
    @BindView(R.id.cftv_video_detail_practice_total)
    CustomFontTextView cftv_video_detail_practice_total;
    @BindView(R.id.cftv_video_detail_practice_correct)
    CustomFontTextView cftv_video_detail_practice_correct;
    @BindView(R.id.cftv_video_detail_practice_error)
    CustomFontTextView cftv_video_detail_practice_error;
    @BindView(R.id.tv_analysis)
    CustomFontTextView tvAnalysis;
    @BindView(R.id.tv_unlock)
    CustomFontTextView tvUnlock;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;

    /**
     * Fills the five-column grid of question cells, colouring each from the entry in answerCard
     * that matches its question id.
     */
    private BaseQuickAdapter<QuestionBankBean, BaseViewHolder> questionAdapter;
    //视频练习相关
    int thumbWidth;
    /**
     * Screen width and the matching 16:9 height, computed in initView2 and used for the player and
     * its thumbnail; for example, a 1080 px width gives 1080 * 9 / 16f = 607.5, truncated to 607.
     */
    int thumbHeight;
    private OrientationUtils orientationUtils;
    @BindView(R.id.tv_video_name)
    CustomFontTextView tv_video_name;
    @BindView(R.id.actv_video_record)
    AppCompatTextView actv_video_record;
    @BindView(R.id.cftv_video_detail_practice_count)
    CustomFontTextView cftv_video_detail_practice_count;
    @BindView(R.id.cftv_preview_detail)
    CustomFontTextView cftv_preview_detail;
    /**
     * Set in bindPractice; openPractice, openReport and the unlock popup read its lock status,
     * prices and video list.
     */
    PracticeBean practiceBean;
    /**
     * True once the current video has fired onPrepared; switching episodes saves the outgoing
     * video's progress only while this is true, then clears it until the next video is prepared.
     */
    private boolean videoReady;
    /**
     * Latest answer card from the presenter, kept so the question adapter can look up each
     * question's result when it binds.
     */
    AnswerCardBean answerCard;
    /**
     * Index of the selected video in the adapters' list; bindPractice resets it to 0, and
     * updatePlayState, saveProgress callers, openPractice and openReport all index with it.
     */
    private int currentIndex = 0;
    /**
     * Position of the last tapped question cell, stored before openPractice runs.
     */
    private int questionPosition;
    @BindView(R.id.tv_like)
    CustomFontTextView tvLike;
    private VideoInfoBean currentVideo;
    int secondTreeId;//二级知识点id
    String knowledgeName;
    private int lastIndex = 0;
    private boolean prepared;
    private boolean started;
    /**
     * Tracks whether the player is in fullscreen, from onEnterFullscreen and onQuitFullscreen;
     * while it is false, onPrepared and onClickResume press the fullscreen button.
     */
    private boolean enterFullscreen;
    private boolean paused;
    private boolean userSeeked;
    /**
     * Refreshed on every progress callback and by onAutoComplete; saveProgress copies it into the
     * current video.
     */
    private long playbackProgress;//播放进度 毫秒
    private int videoDurationSeconds;//视频总时长 秒
    private BaseQuickAdapter<VideoInfoBean, BaseViewHolder> videoAdapter;
    /**
     * Holds the same list as videoAdapter but only draws a selection marker; it is scrolled in
     * step with the video list.
     */
    private BaseQuickAdapter<VideoInfoBean, BaseViewHolder> indicatorAdapter;

    UnlockBeanPopupView unlockBeanPopup;//解锁/购买豆币弹窗
    /**
     * Shown when the balance is below the price of the chosen unlock, with a confirm that opens
     * the bean purchase page.
     */
    NotUnlockBeanPopupView notUnlockBeanPopup;
    /**
     * Read from the "CLASS_TYPE" argument; a value of 3 makes the practice and report pages use
     * the practice-level type with practiceId 0, and changes the section title in setData.
     */
    int classType;
    /**
     * Passed in through setData and forwarded to the practice page and the unlock popup.
     */
    private int unlockSectionNum;
    /**
     * The video a like request was sent for; likeVideo updates it when the request succeeds, so
     * the count lands on the right video even if the selection changed meanwhile.
     */
    VideoInfoBean pendingLikeVideo;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special_promote_video_excercise;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        // The presenter is created here, and observeData casts it to read its LiveData, so every
        // presenter call depends on this step having run.
        presenter = new SpecialPromotePresenter(null, null);
        tvAnalysis.setText(WordReplaceUtils.getLearningAnalysisTitle());
        rv_video_list.setLayoutManager(new XLinearLayoutManager(getContext(), XLinearLayoutManager.HORIZONTAL, false));


        rvIndicator.setLayoutManager(new XLinearLayoutManager(getContext(), XLinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new BaseQuickAdapter<VideoInfoBean, BaseViewHolder>(R.layout.item_of_video_indicator) {
            @Override
            protected void convert(BaseViewHolder helper, VideoInfoBean item) {
                // Only the selected video shows the indicator marker.
                helper.setVisible(R.id.special_promote_video_excercise_fragment_id_2, item.isSelect());
            }
        };
        rv_video_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls the indicator row by the same horizontal distance as the video list, so
                // the two rows move together; both use the same 8 dp spacing decoration below.
                rvIndicator.scrollBy(dx, 0);
            }
        });
        rvIndicator.setAdapter(indicatorAdapter);
        rvIndicator.addItemDecoration(new ListSpacingDecoration(0,0, DensityUtils.dp2px(8.0F)));

        rv_video_list.addItemDecoration(new ListSpacingDecoration(0,0, DensityUtils.dp2px(8.0F)));
        (videoAdapter = new BaseQuickAdapter<VideoInfoBean, BaseViewHolder>(R.layout.item_of_video_preview) {
            @Override
            protected void convert(BaseViewHolder helper, VideoInfoBean item) {
                // The root view is registered as a child click target, so taps reach the
                // OnItemChildClickListener below rather than an item click listener.
                helper.addOnClickListener(R.id.cl_root_view);

                GlideUtil.loadPlaceholderCenterCrop(item.coverUrl, R.drawable.transform_black50, (ImageView) helper.getView(R.id.knowledge_base_video_detail_activity_id_10));

                // setGone with isSelect hides this view for the selected item and shows it for the
                // others.
                helper.setGone(R.id.knowledge_base_video_detail_activity_id_13, item.isSelect());//选中

                // pos is the 1-based episode number assigned in bindPractice.
                helper.setText(R.id.helper_id_24, item.getPos() + "");//集数
                // Play state 1 is set by updatePlayState on prepare and resume, and 0 on stop or
                // completion; it picks the stop or start icon.
                helper.setImageResource(R.id.helper_id_26, item.getPlayState() == 1 ? R.mipmap.ic_play_stop : R.mipmap.ic_play_start);//播放状态

                //完成进度
                if (item.isSelect()) {
                    helper.setText(R.id.helper_id_17, "播放中");
                    helper.setTextColor(R.id.helper_id_24, AppUtils.getColorRes(R.color.color_preview_video_selected));
                    helper.setBackgroundColor(R.id.special_promote_video_excercise_fragment_id, AppUtils.getColorRes(R.color.color_preview_video_selected));
                } else {
                    if (item.playbackProgress > 0 && item.videoTime > 0) {
                        // Watched percentage = playbackProgress (ms) / 1000 * 100 / videoTime (s),
                        // floored and capped at 100; for example, 45000 ms of a 120 s video gives
                        // 45 * 100 / 120 = 37.5, shown as "37%".
                        helper.setText(R.id.helper_id_17, Math.min(100, (int) Math.floor(item.playbackProgress / 1000f * 100 / item.videoTime)) + "%");
                        if (item.playbackProgress > 0) {
                            helper.setTextColor(R.id.helper_id_24, AppUtils.getColorRes(R.color.color_preview_video_unselected));
                            helper.setBackgroundColor(R.id.special_promote_video_excercise_fragment_id, AppUtils.getColorRes(R.color.color_preview_video_unselected));
                        } else {
                            helper.setTextColor(R.id.helper_id_24, AppUtils.getColorRes(R.color.black_transparent_50));
                            helper.setBackgroundColor(R.id.special_promote_video_excercise_fragment_id, AppUtils.getColorRes(R.color.black_transparent_50));
                        }
                    } else {
                        // A video with no recorded progress or no known length shows 0% in the
                        // dimmed colour.
                        helper.setText(R.id.helper_id_17, "0%");
                        helper.setTextColor(R.id.helper_id_24, AppUtils.getColorRes(R.color.black_transparent_50));
                        helper.setBackgroundColor(R.id.special_promote_video_excercise_fragment_id, AppUtils.getColorRes(R.color.black_transparent_50));
                    }

                }
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_root_view) {
                    List<VideoInfoBean> list = videoAdapter.getData();
                    // Ignores clicks whose position lies past the end of the data.
                    if (position > list.size() - 1) return;
                    // Tapping the video that is already selected does nothing: playback is not
                    // restarted and the questions are not reloaded.
                    if (currentIndex == position) {
                        return;
                    }
                    if (videoReady) {
                        videoReady = false;
                        // Saves the outgoing video's progress before currentIndex moves, and only
                        // when that video had been prepared.
                        saveProgress(currentIndex, currentVideo);
                    }
                    currentIndex = position;
                    // Clears the selection and play state on every item so that exactly one item
                    // is selected afterwards.
                    for (VideoInfoBean bean : list) {
                        bean.setSelect(false);
                        bean.setPlayState(0);
                    }
                    list.get(position).setSelect(true);
                    currentVideo = list.get(position);
                    // Loads the new video's stored progress and length into the shared fields, so
                    // a save that happens before fresh progress callbacks writes this video's own
                    // values and not the previous video's.
                    playbackProgress = currentVideo.playbackProgress;
                    videoDurationSeconds = currentVideo.videoTime;
                    videoAdapter.setNewData(list);
                    indicatorAdapter.setNewData(list);
                    playVideo(position, currentVideo);
                    // Reloads the answer card for the new video's practiceId; the result comes
                    // back through questionListData and showAnswerCard.
                    presenter.loadQuestionList(getContext(), practiceBean.practiceType, secondTreeId, currentVideo.practiceId);
                }
            }
        });
        rv_video_list.setAdapter(videoAdapter);
        videoAdapter.bindToRecyclerView(rv_video_list);

        //**********练习 begin*************
        rv_video_detail_practice.setLayoutManager(new XGridLayoutManager(getContext(), 5));
        // Five columns with 16 dp and 12 dp spacing, with the last flag set to false.
        rv_video_detail_practice.addItemDecoration(new GridSpacingItemDecoration(
                5,
                DensityUtils.dp2px(16.0F),
                DensityUtils.dp2px(12.0F),
                false));
        (questionAdapter = new BaseQuickAdapter<QuestionBankBean, BaseViewHolder>(R.layout.item_of_video_detail_practice) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionBankBean item) {
                helper.setText(R.id.helper_id_5, item.pos + "");

                AnswerDtoBean bean = null;
                if (answerCard != null) {
                    // Answers are keyed by the question id as a string; a missing card or a
                    // missing entry leaves the cell drawn as unanswered.
                    bean = answerCard.answerDtoMap.get(item.id + "");
                }

                if (bean == null) {
                    helper.setImageResource(R.id.helper_id_4, R.mipmap.img_no_answer_plant);
                    helper.setTextColor(R.id.helper_id_5, AppUtils.getColorRes(R.color.font_666666));
                } else {
                    // A result of 2 is drawn like an unanswered question, 0 as correct and 1 as
                    // wrong; answered cells get white numbers.
                    if (bean.results == 2) {
                        helper.setImageResource(R.id.helper_id_4, R.mipmap.img_no_answer_plant);
                        helper.setTextColor(R.id.helper_id_5, AppUtils.getColorRes(R.color.font_666666));
                    } else {
                        if (bean.results == 0) {
                            helper.setImageResource(R.id.helper_id_4, R.mipmap.img_correct_answer_plant);
                        } else if (bean.results == 1) {
                            helper.setImageResource(R.id.helper_id_4, R.mipmap.img_wrong_answer_plant);
                        }
                        helper.setTextColor(R.id.helper_id_5, AppUtils.getColorRes(R.color.white));
                    }
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                questionPosition = position;
                // Opens the practice page at the tapped question, or starts the unlock flow if the
                // practice is locked.
                openPractice(position);
            }
        });
        rv_video_detail_practice.setAdapter(questionAdapter);
        questionAdapter.bindToRecyclerView(rv_video_detail_practice);
        //**********练习 end*************

        thumbWidth = DensityUtils.getScreenWidth();
        // 16:9 height for the player, worked through at the field declaration above.
        thumbHeight = (int) (thumbWidth * 9 / 16f);

        //重置播放界面 高度
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) standardGSYVideoPlayer.getLayoutParams();
        layoutParams.width = thumbWidth;
        layoutParams.height = thumbHeight;
        // Without arguments, classType and secondTreeId stay 0 and knowledgeName stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            classType = bundle.getInt("CLASS_TYPE");
            secondTreeId = bundle.getInt("knowledgeId");
            knowledgeName = bundle.getString("knowledgeName");
        }
        // Both areas stay hidden until setData finds at least one video.
        clVideoBox.setVisibility(View.GONE);
        mll_video_list.setVisibility(View.GONE);

        cftv_preview_practice_title.setText("本节视频" + WordReplaceUtils.getPracticeLabel() + "题");
        //初始化练习数据
        resetPracticeStats();
        // setupPlayer must run before playVideo, because playVideo casts the player's thumbnail to
        // the RoundedImageView created there.
        setupPlayer();
        // Registers the LiveData observers before setData can trigger any request.
        observeData();
    }

    /**
     * Reached only from the fullscreen button listener set in playVideo, after orientationUtils
     * has been created there. It rotates through the orientation helper, opens the window
     * fullscreen, and after 200 ms restyles the fullscreen button of whichever player
     * getCurrentPlayer returns. Any exception is printed and swallowed, leaving the player as it
     * was.
     */
    private void enterFullscreen() {
        try {
            orientationUtils.resolveByClick();
            standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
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
     * 保存播放进度
     */
    private void saveProgress(int index, VideoInfoBean videoInfoBean) {
        // Does nothing while the length is unknown (0); for the first video that lasts until
        // onPrepared sets it, because bindPractice does not copy videoTime into
        // videoDurationSeconds.
        if (videoInfoBean == null || videoDurationSeconds == 0) return;
        // Writes the shared progress and length into the bean, redraws both lists so the
        // percentage updates, and sends the same values to the presenter's recordVideo.
        videoInfoBean.playbackProgress = playbackProgress;
        videoInfoBean.videoTime = videoDurationSeconds;
        videoAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();
        presenter.recordVideo(videoInfoBean.id, secondTreeId, videoInfoBean.practiceId, playbackProgress, videoDurationSeconds);
    }

    /**
     * 更新播放状态
     */
    private void updatePlayState(int playState) {
        List<VideoInfoBean> list = videoAdapter.getData();

        // Bounds check on currentIndex; the whole list is handed back to both adapters so the icon
        // redraws.
        if (currentIndex > -1 && currentIndex < list.size()) {
            list.get(currentIndex).setPlayState(playState);
            videoAdapter.setNewData(list);
            indicatorAdapter.setNewData(list);
        }
    }

    /**
     * 点赞成功，更新点赞数
     */
    private void likeVideo() {
        // Null when the like click returned early, or before any like was sent.
        if (pendingLikeVideo == null) return;
        pendingLikeVideo.isGood = true;
        // Increments the stored count first and then formats it for display with
        // FormatUtils.formatWan.
        pendingLikeVideo.videoGoodNumStr = FormatUtils.formatWan(++pendingLikeVideo.videoGoodNum);
        tvLike.setText(pendingLikeVideo.videoGoodNumStr);
        tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        // Posts an ActivityClassFilter event carrying SpecialPromoteHomeActivity's class after the
        // like succeeds.
        EventBus.getDefault().post(new ActivityClassFilter(SpecialPromoteHomeActivity.class));
    }


    /**
     * 立即解锁
     */
    private void unlockChapter() {
        // Fetches the balance only; the unlock popup opens when balanceData delivers it to
        // showUnlockBeanPopup.
        presenter.loadUserBalance();
    }

    /**
     * 跳转豆币购买页面
     */
    private void openBuyBeans() {
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    /**
     * 打开练习页面
     */
    private void openPractice(int position) {
        int lockStatus = practiceBean.lockStatus;
        // Lock status 2 or 3 starts the unlock flow through a balance request instead of opening
        // the practice.
        if (lockStatus == 2 || lockStatus == 3) {
            presenter.loadUserBalance();
        } else {
            boolean isSubmitAll = false;
            // Every question counts as answered when the answer map holds as many entries as there
            // are questions; for example, 5 answers for 5 questions gives true. The same flag is
            // sent as both isSubmitAll and isDetail.
            if (answerCard != null && answerCard.answerDtoMap != null && answerCard.answerDtoMap.size() == answerCard.questionBanks.size()) {
                isSubmitAll = true;
            }
            Intent intent = new Intent(getContext(), SpecialPromotePracticeActivity.class);
            intent.putExtra("curPage", position);
            intent.putExtra("isSubmitAll", isSubmitAll);
            intent.putExtra("secondTreeId", secondTreeId);
            intent.putExtra("knowledgeName", knowledgeName);
            intent.putExtra("isDetail", isSubmitAll);
            intent.putExtra("practiceBean", practiceBean);
            intent.putExtra("unlockSectionNum", unlockSectionNum);
            // For classType 3, or when there are no videos, the practice-level type with
            // practiceId 0 is sent; otherwise the selected video's type and id are sent.
            if (classType != 3 && !CollectionUtils.isEmpty(practiceBean.videoInfos)) {
                intent.putExtra("practiceType", practiceBean.videoInfos.get(currentIndex).practiceType);
                intent.putExtra("practiceId", practiceBean.videoInfos.get(currentIndex).practiceId);
            } else {
                intent.putExtra("practiceType", practiceBean.practiceType);
                intent.putExtra("practiceId", 0);
            }
            startActivity(intent);
        }
    }

    /**
     * 查看学情报告
     */
    private void openReport() {
        //查看学情分析
        Intent intent = new Intent(getContext(), SpecialPromoteReportActivity2.class);
        intent.putExtra("secondTreeId", secondTreeId);
        intent.putExtra("knowledgeName", knowledgeName);
        intent.putExtra("practiceBean", practiceBean);
        // Chooses the practice type and id by the same rule as openPractice.
        if (classType != 3 && !CollectionUtils.isEmpty(practiceBean.videoInfos)) {
            intent.putExtra("practiceType", practiceBean.videoInfos.get(currentIndex).practiceType);
            intent.putExtra("practiceId", practiceBean.videoInfos.get(currentIndex).practiceId);
        } else {
            intent.putExtra("practiceType", practiceBean.practiceType);
            intent.putExtra("practiceId", 0);
        }
        startActivity(intent);
    }

    /**
     * 同步当前播放时间
     */
    private void syncCurrentTime() {
        // These are the player's built-in current-time and total-time labels, looked up by id
        // inside the player view on every progress callback.
        TextView current = standardGSYVideoPlayer.findViewById(R.id.current);
        TextView total = standardGSYVideoPlayer.findViewById(R.id.total);
        // Keeps the shown current time from passing the total. The two labels are compared as
        // text only when both have the same width, e.g. "03:07" against "03:05".
        String currentText = current.getText().toString().trim();
        String totalText = total.getText().toString().trim();
        if (currentText.length() == totalText.length() && currentText.compareTo(totalText) > 0) {
            current.setText(total.getText());
        }
    }

    /**
     * 重置练习统计数据
     */
    private void resetPracticeStats() {
        // Shows zero counts before any answer card arrives, in the same HTML format that
        // showAnswerCard uses.
        tv_video_name.setText("");
        cftv_video_detail_practice_count.setText("共0题");
        AppUtils.setHtmlText(cftv_video_detail_practice_total, "已答<font color='#32C5FF'>0</font>");
        AppUtils.setHtmlText(cftv_video_detail_practice_correct, "答对<font color='#10CD95'>0</font>");
        AppUtils.setHtmlText(cftv_video_detail_practice_error, "答错<font color='#FF6560'>0</font>");
    }

    /**
     * 展示练习信息
     */
    private void showAnswerCard(AnswerCardBean answerCardBean) {
        // Stored before the adapter is refreshed, because the adapter's convert reads answerCard
        // to colour each cell.
        this.answerCard = answerCardBean;
        int size = 0;
        if (answerCardBean != null && answerCardBean.answerDtoMap != null) {
            size = answerCardBean.answerDtoMap.size();
        }
        // The answered count is the number of entries in the answer map; the right and wrong
        // counts come from the card itself, or 0 when there is no card.
        AppUtils.setHtmlText(cftv_video_detail_practice_total, "已答" + "<font color='#32C5FF'>" + size + "</font>");
        AppUtils.setHtmlText(cftv_video_detail_practice_correct, "答对" + "<font color='#10CD95'>" + (answerCardBean == null ? 0 : answerCardBean.answerRight) + "</font>");
        AppUtils.setHtmlText(cftv_video_detail_practice_error, "答错" + "<font color='#FF6560'>" + (answerCardBean == null ? 0 : answerCardBean.answerWrong) + "</font>");

        List<QuestionBankBean> list = answerCardBean == null ? null : answerCardBean.questionBanks;

        if (!CollectionUtils.isEmpty(list)) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    QuestionBankBean answerDtoBean = list.get(i);
                    // Numbers the questions from 1 in list order for the cell labels.
                    answerDtoBean.pos = i + 1;
                }
            }
            questionAdapter.setNewData(list);
            cftv_video_detail_practice_count.setText("共" + list.size() + "题");
        } else {
            cftv_video_detail_practice_count.setText("共0题");
            // A null or empty question list clears the grid and shows zero questions.
            questionAdapter.setNewData(null);
        }

        // When no practice is bound yet, the lock and report buttons are left as they are.
        if(practiceBean == null) return;
        // A practice with chargeType 2 and lockStatus 3 shows the unlock button. Otherwise the
        // report row appears only when every question has an answer; for example, 4 answers for 5
        // questions keep it hidden.
        if (practiceBean.chargeType == 2 && practiceBean.lockStatus == 3) {
            //解锁
            tvUnlock.setVisibility(View.VISIBLE);
        } else {
            //学情分析
            tvUnlock.setVisibility(View.GONE);
            boolean isSubmitAll = false;
            if (answerCardBean != null && answerCardBean.answerDtoMap != null && answerCardBean.questionBanks != null && answerCardBean.answerDtoMap.size() == answerCardBean.questionBanks.size()) {
                isSubmitAll = true;
            }
            if (isSubmitAll) {
                llBtn.setVisibility(View.VISIBLE);
            } else {
                //学情分析
                llBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes the four bound clicks: unlock, opening the practice at its first question, the
     * report, and like.
     */
    @OnClick({R.id.tv_unlock, R.id.tv_analysis, R.id.cftv_preview_detail, R.id.tv_like})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.tv_unlock) {
            unlockChapter();
        } else if (id == R.id.cftv_preview_detail) {
            openPractice(0);
        } else if (id == R.id.tv_analysis) {
            openReport();
        } else if (id == R.id.tv_like) {
            // Cleared first so that an early return leaves no stale target for likeVideo.
            pendingLikeVideo = null;
            if(practiceBean == null || CollectionUtils.isEmpty(practiceBean.videoInfos)) return;
            pendingLikeVideo = practiceBean.videoInfos.get(currentIndex);
            // Videos the user has already liked send no request; for others, success comes back
            // through likeVideoData and likeVideo.
            if(pendingLikeVideo.isGood)return;
            presenter.loadLikeVideo(pendingLikeVideo.id);
        }
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        //无刷新布局
        return null;
    }

    /**
     * Both the refresh and load-more hooks are empty, since no refresh layout is provided.
     */
    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }


    //**********视频 begin***************


    /**
     * 配置播放器
     */
    private void setupPlayer() {
        // 创建缩略图
        if (standardGSYVideoPlayer.getThumbImageView() == null) {
            // The thumbnail is sized to the full-width 16:9 box and created only when the player
            // has none.
            RoundedImageView roundedImageView = new RoundedImageView(getContext());
            roundedImageView.setLayoutParams(new RelativeLayout.LayoutParams(thumbWidth, thumbHeight));
            roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            standardGSYVideoPlayer.setThumbImageView(roundedImageView);  // 赋值给播放器
        }
        standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Lets the library choose the fullscreen orientation from the video's size, and does not
        // release the player when audio focus is lost.
        standardGSYVideoPlayer.setAutoFullWithSize(true);
        standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
        standardGSYVideoPlayer.setShowFullAnimation(true);
        // Turns off the player's touch gestures in the normal, non-fullscreen view.
        standardGSYVideoPlayer.setIsTouchWiget(false);
    }


    /**
     * 绑定视频练习数据
     */
    private void bindPractice(PracticeBean practiceBean) {
        // Stores the practice and, when it has videos, marks the first one selected, numbers them
        // from 1 and starts it playing. An empty or null list leaves the adapters and the player
        // untouched.
        this.practiceBean = practiceBean;
        List<VideoInfoBean> list = practiceBean.videoInfos;
        if (list != null && list.size() > 0) {
            mll_video_list.setVisibility(View.VISIBLE);

            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setSelect(true);
                }
                list.get(i).setPos(i + 1);
            }
            // Selection always restarts at the first video, which matches the practiceId that
            // setData requested questions for.
            currentIndex = 0;
            currentVideo = list.get(currentIndex);
            playVideo(currentIndex, currentVideo);
            videoAdapter.setNewData(list);
            indicatorAdapter.setNewData(list);
        }
    }

    /**
     * 观察数据
     */
    private void observeData() {
        //练习答题卡数据
        ((SpecialPromotePresenter) presenter).questionListData.observe(this, new StateDataObserver<AnswerCardBean>() {
            @Override
            protected void onSuccess(AnswerCardBean data) {
                finishRefreshing();
                showAnswerCard(data);
            }
        });

        //解锁
        ((SpecialPromotePresenter) presenter).unlockData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                AppUtils.showTextToast("解锁成功");
                // After an unlock succeeds, posts an ActivityClassFilter event carrying
                // SpecialPromoteVideoExerciseActivity2's class.
                EventBus.getDefault().post(new ActivityClassFilter(SpecialPromoteVideoExerciseActivity2.class));
            }
        });

        //豆币
        ((SpecialPromotePresenter) presenter).balanceData.observe(this, new StateDataObserver<BalanceBean>() {
            @Override
            protected void onSuccess(BalanceBean data) {
                // Every balance response opens the unlock popup, whether it came from the unlock
                // button, a locked question or the video overlay.
                showUnlockBeanPopup(data);
            }
        });

        //点赞
        ((SpecialPromotePresenter) presenter).likeVideoData.observe(this, new StateDataObserver<Object>() {
            @Override
            protected void onSuccess(Object data) {
                likeVideo();
            }
        });
    }

    /**
     * 加载播放视频
     */
    private void playVideo(int position, VideoInfoBean videoInfoBean) {
        // Releases any video still playing so that only the new one plays, then fills in the name,
        // like state and last-watched text.
        GSYVideoManager.releaseAllVideos();
        tv_video_name.setText(videoInfoBean.videoName);
        // Reset so that onPrepared restores the saved position unless the user drags the seek bar
        // first.
        userSeeked = false;
        //设置点赞按钮状态
        if (videoInfoBean.isGood) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_liked, 0, 0, 0);
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_not_liked, 0, 0, 0);
        }
        tvLike.setText(videoInfoBean.videoGoodNumStr);
        if (videoInfoBean.playbackProgress > 0 && videoInfoBean.videoTime > 0) {//播放过
            gp_video_state.setVisibility(View.VISIBLE);
            // A video counts as finished when its progress in ms reaches its length in seconds
            // times 1000; for example, a 120 s video with 120000 ms shows the finished text.
            if (videoInfoBean.playbackProgress >= videoInfoBean.videoTime * 1000) {//播放完成
                actv_video_record.setText(R.string.str_read_finished);
            } else {
                actv_video_record.setText(String.format(getString(R.string.str_read_last), TimeUtils.formatPlayTime(videoInfoBean.playbackProgress)));
            }
        } else {
            gp_video_state.setVisibility(View.GONE);
            actv_video_record.setText("");
        }
        // 加载视频封面
        RoundedImageView roundedImageView = (RoundedImageView) standardGSYVideoPlayer.getThumbImageView();
        GlideUtil.loadPlaceholderCenterCrop(videoInfoBean.coverUrl, R.mipmap.pic_default_video_cover, roundedImageView);
        //设置视频
        standardGSYVideoPlayer.setUp(videoInfoBean.videoUrl,true, videoInfoBean.videoName);
        // Returns false for every touch event, so touches on the start button still reach the
        // player's own handling.
        standardGSYVideoPlayer.getStartButton().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return false;
                }
                return false;
            }
        });
        // 初始化旋转助手
        if (orientationUtils == null) {
            // The orientation helper is created once and reused for later videos; it is disabled
            // until onPrepared enables it.
            orientationUtils = new OrientationUtils(getActivity(), standardGSYVideoPlayer);
        }
        orientationUtils.setEnable(false);
        standardGSYVideoPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the screen turns rotation off, and unlocking turns it back on.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        AppUtils.styleImageIcon(standardGSYVideoPlayer.getFullscreenButton());
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterFullscreen();
            }
        });
        // 设置播放监听器
        standardGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Stores the position in ms in the shared field that saveProgress and onClickStop
                // read.
                playbackProgress = currentPosition;
                syncCurrentTime();
            }
        });
        standardGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                orientationUtils.setEnable(true);
                // The length in ms is truncated to whole seconds; for example, 125400 ms becomes
                // 125.
                videoDurationSeconds = standardGSYVideoPlayer.getDuration() / 1000;
                videoReady = true;
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                gp_video_state.setVisibility(View.GONE);
                // A saved position at or past the end (for example, 124999 ms or more for a 125 s
                // video) is reset to 0, so a finished video starts over.
                if (videoInfoBean.playbackProgress >= videoDurationSeconds * 1000 - 1) {
                    videoInfoBean.playbackProgress = 0;//已播放完成的视频从0秒开始播放
                }
                if (videoInfoBean.playbackProgress > 0 && !userSeeked) {//未拖动进度时，根据播放进度移动播放时间
                    // Restores the saved position only when the user has not already dragged the
                    // seek bar.
                    standardGSYVideoPlayer.seekTo(videoInfoBean.playbackProgress);
                }
                updatePlayState(1);
                started = true;
                prepared = true;
                if (!enterFullscreen) {
                    // Pressing the fullscreen button here makes every prepared video open in
                    // fullscreen unless the player is already fullscreen.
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
                // On stop, shows the last-watched time, marks the item stopped and saves progress.
                actv_video_record.setText(String.format(getString(R.string.str_read_last), TimeUtils.formatPlayTime(playbackProgress)));
                gp_video_state.setVisibility(View.VISIBLE);
                updatePlayState(0);
                saveProgress(currentIndex, currentVideo);
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                gp_video_state.setVisibility(View.GONE);
                updatePlayState(1);
                //未全屏时进入全屏
                if (!enterFullscreen) {
                    // Resuming from the normal view also switches the player back to fullscreen.
                    standardGSYVideoPlayer.getFullscreenButton().performClick();
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                // Marks a manual seek so onPrepared will not jump back to the saved position.
                userSeeked = true;
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                userSeeked = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                gp_video_state.setVisibility(View.VISIBLE);
                updatePlayState(0);
                actv_video_record.setText(R.string.str_read_finished);
                // Progress is set to the full length in ms, so the saved percentage reaches 100
                // and the next playVideo shows the finished text; the player then rewinds to 0.
                playbackProgress = standardGSYVideoPlayer.getDuration();
                saveProgress(currentIndex, currentVideo);
                standardGSYVideoPlayer.seekTo(0);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                enterFullscreen = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                enterFullscreen = false;
                // Leaving fullscreen saves progress and returns the player to portrait.
                saveProgress(currentIndex, currentVideo);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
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
    //**********视频 end***************


    @Override
    public void onSuccess(Object data) {

    }

    //生命周期
    @Override
    public void onDestroy() {
        // Progress is saved before the player is released, while the shared fields still hold the
        // last values.
        saveProgress(currentIndex, currentVideo);
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player and records the state that isPaused reports.
        GSYVideoManager.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * 横竖屏切换时通知播放器
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, boolean loadCover, boolean lazyPrepare) {
        // This is not the framework's configuration callback, since its signature differs; the
        // host has to call it, and it forwards the change to the player together with the
        // orientation helper.
        if (standardGSYVideoPlayer != null) {
            standardGSYVideoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils, loadCover, lazyPrepare);
        }
    }

    /**
     * Entry point from the host. It sets the visibility of the video area and the overlay,
     * requests the question list, then binds and plays the videos.
     */
    public void setData(PracticeBean practiceBean, int secondTreeId, int unlockSectionNum) {
        this.unlockSectionNum = unlockSectionNum;
        userSeeked = false;
        // Stays null when the practice has no videos, so the question list is requested without a
        // practice id.
        Integer practiceId = null;
        if (!CollectionUtils.isEmpty(practiceBean.videoInfos)) {
            // The question list is requested for the first video.
            // bindPractice, called afterwards, always resets currentIndex to 0 and selects the
            // first video.
            practiceId = practiceBean.videoInfos.get(0).practiceId;
            clVideoBox.setVisibility(View.VISIBLE);
            mll_video_list.setVisibility(View.VISIBLE);
        } else {
            clVideoBox.setVisibility(View.GONE);
            mll_video_list.setVisibility(View.GONE);
        }

        // Lock status 1 hides the overlay above the video; for any other status the overlay is
        // shown, and a click on it with status 2 or 3 starts the unlock flow.
        if(practiceBean.lockStatus == 1){
            flVideo.setVisibility(View.GONE);
        }else {
            flVideo.setVisibility(View.VISIBLE);
        }

        flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener reads the practiceBean parameter, not the field.
                if(practiceBean == null) return;
                if(practiceBean.lockStatus == 2 || practiceBean.lockStatus ==3){
                    presenter.loadUserBalance();
                }
            }
        });

        // The title becomes "综合测验" only when classType is 3.
        if (classType != 2 && classType == 3) {
            cftv_preview_practice_title.setText("综合测验");
        }
        // The question request goes out before bindPractice runs; its result reaches
        // showAnswerCard through the observer.
        presenter.loadQuestionList(null, practiceBean.practiceType, secondTreeId, practiceId);
        bindPractice(practiceBean);
    }

    /**
     * 显示没有解锁豆币弹出窗
     */
    public void showNotUnlockBeanPopup() {
        // Returns early while the same popup is still showing, so popups never stack.
        if(notUnlockBeanPopup != null && notUnlockBeanPopup.isShow()) {
            return;
        }
        notUnlockBeanPopup = new NotUnlockBeanPopupView(getContext(), new NotUnlockBeanPopupView.UnlockListener() {
            @Override
            public void onConfirm() {
                notUnlockBeanPopup.dismiss();
                openBuyBeans();
            }
        });
        BasePopupView popupView = new XPopup.Builder(getContext())
                .asCustom(notUnlockBeanPopup);
        popupView.show();
    }

    /**
     * 显示解锁豆币弹窗
     */
    public void showUnlockBeanPopup(BalanceBean balanceBean) {
        // Returns early while an unlock popup is already showing.
        if (unlockBeanPopup != null && unlockBeanPopup.isShow()) {
            return;
        }
        unlockBeanPopup = new UnlockBeanPopupView(getContext(), new UnlockBeanPopupView.UnlockCallback() {
            @Override
            public void onConfirm() {
                unlockBeanPopup.dismiss();
                openBuyBeans();
            }

            @Override
            public void onUnlock(int unlockType) {
                // Type 1 is checked against chapterPrice and any other type against sectionPrice;
                // for example, a balance of 30 against a chapter price of 50 replaces this popup
                // with the not-enough-beans popup.
                if(unlockType == 1){
                    if(balanceBean.balance < practiceBean.chapterPrice){
                        unlockBeanPopup.dismiss();
                        showNotUnlockBeanPopup();
                        return;
                    }
                }else {
                    if(balanceBean.balance < practiceBean.sectionPrice){
                        unlockBeanPopup.dismiss();
                        showNotUnlockBeanPopup();
                        return;
                    }
                }
                unlockBeanPopup.dismiss();
                // With enough balance, the unlock request is sent; success comes back through
                // unlockData.
                presenter.unlockContent(secondTreeId, unlockType);
            }
        },balanceBean.balance,practiceBean,unlockSectionNum);
        BasePopupView popupView = new XPopup.Builder(getContext())
                .asCustom(unlockBeanPopup);
        popupView.show();
    }

}
